/*
 * Binds the back button, tab strip and ViewPager into ZOrderListActivity and routes back-button
 * taps to onViewClicked. unbind clears those fields and removes the click listener. Views are
 * looked up with ButterKnife's required-view helpers, which throw when an id is missing or has the
 * wrong type.
 */
package com.fendevik.myzallsteel.view.activity.manager;

import android.view.View;
import android.widget.Button;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.flyco.tablayout.SlidingTabLayout;
import com.fendevik.myzallsteel.R;

public class ZOrderListActivity_ViewBinding implements Unbinder {
  public ZOrderListActivity target;

  /**
   * Kept separately so unbind can detach the click listener after target.titleBack has been
   * nulled.
   */
  public View titleBackView;

  @UiThread
  public ZOrderListActivity_ViewBinding(final ZOrderListActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.title_back, "field 'titleBack' and method 'onViewClicked'");
    target.titleBack = Utils.castView(view, R.id.title_back, "field 'titleBack'", Button.class);
    titleBackView = view;
    // ButterKnife's DebouncingOnClickListener drops rapid repeat taps before forwarding to
    // onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.stlHead = Utils.findRequiredViewAsType(source, R.id.stl_head, "field 'stlHead'", SlidingTabLayout.class);
    target.viewpager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'viewpager'", ViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ZOrderListActivity target = this.target;
    // The first unbind nulls target, so a repeated unbind throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleBack = null;
    target.stlHead = null;
    target.viewpager = null;

    // Uses the saved view rather than target.titleBack, which was already set to null above.
    titleBackView.setOnClickListener(null);
    titleBackView = null;
  }
}
