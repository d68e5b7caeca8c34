/*
 * Finds ZIndexActivity's sliding tab layout and pager by id in a source view and stores them in
 * its fields. A missing id or a wrong view type throws. unbind nulls both fields and may run only
 * once.
 */
package com.fendevik.myzallsteel.view.activity.main;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.flyco.tablayout.SlidingTabLayout;
import com.fendevik.myzallsteel.R;

public class ZIndexActivity_ViewBinding implements Unbinder {
    public ZIndexActivity target;

    @UiThread
    public ZIndexActivity_ViewBinding(ZIndexActivity target, View source) {
        this.target = target;

        target.slidingTabLayout = Utils.findRequiredViewAsType(source, R.id.sliding_tab_layout, "field 'slidingTabLayout'", SlidingTabLayout.class);
        target.viewpager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'viewpager'", ViewPager.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        ZIndexActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Nulling target before the fields makes a second unbind call throw instead of clearing
        // twice.
        this.target = null;

        target.slidingTabLayout = null;
        target.viewpager = null;

    }
}
