/*
 * Binds the activity's tab layout and ViewPager from the inflated layout and nulls them again on
 * unbind. ButterKnife's findRequiredViewAsType throws if either id is missing or has another view
 * type.
 */
package com.fendevik.myzallsteel.view.activity.manager;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.flyco.tablayout.SlidingTabLayout;
import com.fendevik.myzallsteel.R;

public class ZBuyerOrderDetailActivity_ViewBinding implements Unbinder {
  public ZBuyerOrderDetailActivity target;

  @UiThread
  public ZBuyerOrderDetailActivity_ViewBinding(ZBuyerOrderDetailActivity target, View source) {
    this.target = target;

    target.slidingTabLayout = Utils.findRequiredViewAsType(source, R.id.sliding_tab_layout, "field 'slidingTabLayout'", SlidingTabLayout.class);
    target.viewpager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'viewpager'", ViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ZBuyerOrderDetailActivity target = this.target;
    // The first unbind nulls target, so a second call fails here instead of clearing fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.slidingTabLayout = null;
    target.viewpager = null;
  }
}
