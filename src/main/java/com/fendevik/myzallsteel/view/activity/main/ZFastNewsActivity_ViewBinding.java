/*
 * Binds ZFastNewsActivity's tab strip and pager fields to their views, and throws if either is
 * missing or has the wrong type. unbind clears both fields and marks the binding as released, so a
 * second call throws.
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

public class ZFastNewsActivity_ViewBinding implements Unbinder {
    public ZFastNewsActivity target;

    @UiThread
    public ZFastNewsActivity_ViewBinding(ZFastNewsActivity target, View source) {
        this.target = target;

        target.slidingTabLayout = Utils.findRequiredViewAsType(source, R.id.sliding_tab_layout, "field 'slidingTabLayout'", SlidingTabLayout.class);
        // This pager is looked up under the viewpager ID, not the vp_content ID used by the
        // service screen's binding.
        target.viewpager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'viewpager'", ViewPager.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        ZFastNewsActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.slidingTabLayout = null;
        target.viewpager = null;
    }
}
