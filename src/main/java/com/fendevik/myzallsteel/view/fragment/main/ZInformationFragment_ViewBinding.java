/*
 * Binds the tab strip and ViewPager of ZInformationFragment's layout to its fields and nulls them
 * again in unbind. unbind can succeed only once, because it clears target and throws on a second
 * call.
 */
package com.fendevik.myzallsteel.view.fragment.main;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.flyco.tablayout.SlidingTabLayout;
import com.fendevik.myzallsteel.R;

public class ZInformationFragment_ViewBinding implements Unbinder {
  public ZInformationFragment target;

  @UiThread
  public ZInformationFragment_ViewBinding(ZInformationFragment target, View source) {
    this.target = target;

    // Each lookup throws with the field name if the id is missing or the view has another type.
    target.slidingTabLayout = Utils.findRequiredViewAsType(source, R.id.sliding_tab_layout, "field 'slidingTabLayout'", SlidingTabLayout.class);
    target.viewpager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'viewpager'", ViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ZInformationFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.slidingTabLayout = null;
    target.viewpager = null;
  }
}
