/*
 * Binds FindSearchResultActivity's search box, tab strip and pager to the inflated layout. It also
 * sends clicks on the finish button to the activity's onViewClicked through a debouncing listener.
 * unbind clears the fields and the listener once; a second call throws.
 */
package com.fendevik.myzallsteel.view.activity.find;

import android.view.View;
import android.widget.EditText;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.flyco.tablayout.SlidingTabLayout;
import com.fendevik.myzallsteel.R;

public class FindSearchResultActivity_ViewBinding implements Unbinder {
  public FindSearchResultActivity target;

  /**
   * Kept so unbind can detach the finish button's listener.
   */
  public View finishView;

  @UiThread
  public FindSearchResultActivity_ViewBinding(final FindSearchResultActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup fails if the id is missing or the view has another type.
    target.etSearchContent = Utils.findRequiredViewAsType(source, R.id.et_search_content, "field 'etSearchContent'", EditText.class);
    target.slidingTabLayout = Utils.findRequiredViewAsType(source, R.id.sliding_tab_layout, "field 'slidingTabLayout'", SlidingTabLayout.class);
    target.viewpager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'viewpager'", ViewPager.class);
    view = Utils.findRequiredView(source, R.id.rl_finish, "method 'onViewClicked'");
    finishView = view;
    // Debouncing drops quick repeat taps on the finish button.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    FindSearchResultActivity target = this.target;
    // Guards against a second unbind after target has been cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etSearchContent = null;
    target.slidingTabLayout = null;
    target.viewpager = null;

    finishView.setOnClickListener(null);
    finishView = null;
  }
}
