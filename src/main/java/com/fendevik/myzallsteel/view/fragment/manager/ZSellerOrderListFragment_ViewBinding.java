/*
 * Binds the tab strip and pager of the order-list host fragment from its layout, and clears both
 * on unbind. unbind throws if called twice, because target is nulled first.
 */
package com.fendevik.myzallsteel.view.fragment.manager;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.flyco.tablayout.SlidingTabLayout;
import com.fendevik.myzallsteel.R;

public class ZSellerOrderListFragment_ViewBinding implements Unbinder {
    public ZSellerOrderListFragment target;

    @UiThread
    public ZSellerOrderListFragment_ViewBinding(ZSellerOrderListFragment target, View source) {
        this.target = target;

        // Each found view is cast to the expected class, so a layout using another class for these
        // ids fails here.
        target.slidingTabLayout = Utils.findRequiredViewAsType(source, R.id.sliding_tab_layout, "field 'slidingTabLayout'", SlidingTabLayout.class);
        target.viewpager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'viewpager'", ViewPager.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        ZSellerOrderListFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.slidingTabLayout = null;
        target.viewpager = null;
    }
}
