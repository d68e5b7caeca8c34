/*
 * Connects a SaleDataActivity to its layout: the back button, tab strip, pager and switch button
 * are found under the root view and written into the activity's fields. Both buttons send their
 * clicks to onViewClicked, which picks the action by view id. unbind clears fields and listeners
 * and rejects a second call.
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

public class SaleDataActivity_ViewBinding implements Unbinder {
  public SaleDataActivity target;

  /**
   * Retained only so unbind can remove this button's listener after the activity field is cleared.
   */
  public View viewTitleBack;

  public View viewBtnSwitch;

  @UiThread
  public SaleDataActivity_ViewBinding(final SaleDataActivity target, View source) {
    this.target = target;

    View view;
    // Fails with an error naming the field and method if the layout lacks this id.
    view = Utils.findRequiredView(source, R.id.title_back, "field 'titleBack' and method 'onViewClicked'");
    target.titleBack = Utils.castView(view, R.id.title_back, "field 'titleBack'", Button.class);
    viewTitleBack = view;
    // Debounced: a repeat click that arrives before the previous one has been handled is ignored.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Looks up the view and checks its class in one step; a missing view or wrong type throws.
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
    SaleDataActivity target = this.target;
    // Guards against a double unbind: target is null after the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;
    target.titleBack = null;
    target.slidingTabLayout = null;
    target.viewpager = null;
    target.btnSwitch = null;

    // Cleared through the stored views, since target's own button fields are already null.
    viewTitleBack.setOnClickListener(null);
    viewTitleBack = null;
    viewBtnSwitch.setOnClickListener(null);
    viewBtnSwitch = null;
  }
}
