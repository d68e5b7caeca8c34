/*
 * Connects a PurchaseDataActivity to its inflated layout. The constructor looks up the back
 * button, tab strip, pager and switch button under the given root view and stores them in the
 * activity's fields. It also routes both buttons' clicks to the activity's single onViewClicked,
 * so that method must tell them apart by view id. unbind reverses all of this and may run only
 * once per binding.
 */
package com.fendevik.myzallsteel.view.activity.manager;

import android.view.View;
import android.widget.Button;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.flyco.tablayout.SlidingTabLayout;
import com.fendevik.myzallsteel.R;
import com.fendevik.myzallsteel.view.ui.viewpager.NoScrollViewPager;

public class PurchaseDataActivity_ViewBinding implements Unbinder {
  public PurchaseDataActivity target;

  /**
   * Kept apart from the activity's titleBack field so unbind can still detach the click listener
   * after that field has been nulled.
   */
  public View viewTitleBack;

  public View viewBtnSwitch;

  @UiThread
  public PurchaseDataActivity_ViewBinding(final PurchaseDataActivity target, View source) {
    this.target = target;

    View view;
    // Throws if the layout has no view with this id; the quoted text names the field and method in
    // that error.
    view = Utils.findRequiredView(source, R.id.title_back, "field 'titleBack' and method 'onViewClicked'");
    target.titleBack = Utils.castView(view, R.id.title_back, "field 'titleBack'", Button.class);
    viewTitleBack = view;
    // Debounced listener: a second click that arrives before the first has been handled is
    // dropped, so one tap gives one onViewClicked call.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.slidingTabLayout = Utils.findRequiredViewAsType(source, R.id.sliding_tab_layout, "field 'slidingTabLayout'", SlidingTabLayout.class);
    target.viewpager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'viewpager'", NoScrollViewPager.class);
    view = Utils.findRequiredView(source, R.id.btn_switch, "field 'btnSwitch' and method 'onViewClicked'");
    target.btnSwitch = Utils.castView(view, R.id.btn_switch, "field 'btnSwitch'", Button.class);
    viewBtnSwitch = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    PurchaseDataActivity target = this.target;
    // The first unbind nulls target, so a second call fails here instead of touching cleared
    // fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;
    target.titleBack = null;
    target.slidingTabLayout = null;
    target.viewpager = null;
    target.btnSwitch = null;

    // Listeners are removed through the retained views because the activity's button fields were
    // just nulled above.
    viewTitleBack.setOnClickListener(null);
    viewTitleBack = null;
    viewBtnSwitch.setOnClickListener(null);
    viewBtnSwitch = null;
  }
}
