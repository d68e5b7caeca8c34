/*
 * Wires PriceMapActivity's tab layout and view pager to the views with the matching ids in the
 * given root view, and clears them again in unbind. ButterKnife's findRequiredViewAsType throws
 * when a view is missing or has the wrong type, so a layout change breaks this binding at screen
 * creation.
 */
package com.fendevik.myzallsteel.view.activity.price;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.flyco.tablayout.CommonTabLayout;
import com.fendevik.myzallsteel.R;
import com.fendevik.myzallsteel.view.ui.viewpager.NoScrollNoAnimationViewPager;

public class PriceMapActivity_ViewBinding implements Unbinder {
  public PriceMapActivity target;

  @UiThread
  public PriceMapActivity_ViewBinding(PriceMapActivity target, View source) {
    this.target = target;

    target.commonTabLayout = Utils.findRequiredViewAsType(source, R.id.common_tab_layout, "field 'commonTabLayout'", CommonTabLayout.class);
    target.frameContainer = Utils.findRequiredViewAsType(source, R.id.frame_container, "field 'frameContainer'", NoScrollNoAnimationViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PriceMapActivity target = this.target;
    // Throws on a second unbind, because target is nulled on the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.commonTabLayout = null;
    target.frameContainer = null;
  }
}
