/*
 * Copies the two views of SellerHomeActivity's layout into its fields and clears them again on
 * unbind.
 */
package com.fendevik.myzallsteel.view.activity;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.flyco.tablayout.CommonTabLayout;
import com.fendevik.myzallsteel.R;
import com.fendevik.myzallsteel.view.ui.viewpager.NoScrollNoAnimationViewPager;

public class SellerHomeActivity_ViewBinding implements Unbinder {
  public SellerHomeActivity target;

  @UiThread
  public SellerHomeActivity_ViewBinding(SellerHomeActivity target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing from the view tree or the view has another type.
    target.commonTabLayout = Utils.findRequiredViewAsType(source, R.id.common_tab_layout, "field 'commonTabLayout'", CommonTabLayout.class);
    target.frameContainer = Utils.findRequiredViewAsType(source, R.id.frame_container, "field 'frameContainer'", NoScrollNoAnimationViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SellerHomeActivity target = this.target;
    // A second unbind throws, because the first one nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.commonTabLayout = null;
    target.frameContainer = null;
  }
}
