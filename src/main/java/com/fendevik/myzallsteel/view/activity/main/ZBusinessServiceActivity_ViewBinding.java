/*
 * Binds ZBusinessServiceActivity's tab strip and pager fields to their views in the layout. It
 * throws an exception if either view is missing or has another type. unbind clears both fields and
 * the stored activity, and calling it a second time throws.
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

public class ZBusinessServiceActivity_ViewBinding implements Unbinder {
    /**
     * Cleared by unbind. Its null value marks the binding as already released.
     */
    public ZBusinessServiceActivity target;

    @UiThread
    public ZBusinessServiceActivity_ViewBinding(ZBusinessServiceActivity target, View source) {
        this.target = target;

        target.slidingTabLayout = Utils.findRequiredViewAsType(source, R.id.sliding_tab_layout, "field 'slidingTabLayout'", SlidingTabLayout.class);
        target.vpContent = Utils.findRequiredViewAsType(source, R.id.vp_content, "field 'vpContent'", ViewPager.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        ZBusinessServiceActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.slidingTabLayout = null;
        target.vpContent = null;
    }
}
