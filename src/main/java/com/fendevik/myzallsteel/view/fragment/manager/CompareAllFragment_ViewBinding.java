/*
 * Fills CompareAllFragment's tab strip and ViewPager fields with the views found by id in the
 * layout, throwing if either is missing or has the wrong class. unbind nulls both fields and works
 * only once: the target is cleared first, so a second call throws.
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

public class CompareAllFragment_ViewBinding implements Unbinder {
    public CompareAllFragment target;

    @UiThread
    public CompareAllFragment_ViewBinding(CompareAllFragment target, View source) {
        this.target = target;

        target.slidingTabLayout = Utils.findRequiredViewAsType(source, R.id.sale_data_sliding_tab_layout, "field 'slidingTabLayout'", SlidingTabLayout.class);
        target.viewpager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'viewpager'", ViewPager.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        CompareAllFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.slidingTabLayout = null;
        target.viewpager = null;
    }
}
