/*
 * Assigns OrderDataFragment's tab strip and pager fields from the inflated layout, throwing if
 * either id is absent or has the wrong type; unbind sets both fields to null again.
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

public class OrderDataFragment_ViewBinding implements Unbinder {
    public OrderDataFragment target;

    @UiThread
    public OrderDataFragment_ViewBinding(OrderDataFragment target, View source) {
        this.target = target;

        target.slidingTabLayout = Utils.findRequiredViewAsType(source, R.id.sale_data_sliding_tab_layout, "field 'slidingTabLayout'", SlidingTabLayout.class);
        target.viewpager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'viewpager'", ViewPager.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        OrderDataFragment target = this.target;
        if (target == null) {
            // Calling unbind a second time throws here.
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.slidingTabLayout = null;
        target.viewpager = null;
    }
}
