/*
 * Attaches the tab strip and ViewPager from the inflated layout to the fragment and detaches them
 * on unbind. A second unbind throws.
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

public class ZFastInformationFragment_ViewBinding implements Unbinder {
  private ZFastInformationFragment target;

  @UiThread
  public ZFastInformationFragment_ViewBinding(ZFastInformationFragment target, View source) {
    this.target = target;

    // Required lookups fail at once if the layout lacks either id, before initViews uses them.
    target.slidingTabLayout = Utils.findRequiredViewAsType(source, R.id.sliding_tab_layout, "field 'slidingTabLayout'", SlidingTabLayout.class);
    target.viewpager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'viewpager'", ViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ZFastInformationFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fields lets the fragment outlive its view without holding on to it.
    target.slidingTabLayout = null;
    target.viewpager = null;
  }
}
