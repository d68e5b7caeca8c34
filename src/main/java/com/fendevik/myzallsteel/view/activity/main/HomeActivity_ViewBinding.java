/*
 * Binds HomeActivity's tab layout and ViewPager fields to views found by id in the layout, and
 * clears them again in unbind.
 */
package com.fendevik.myzallsteel.view.activity.main;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.flyco.tablayout.CommonTabLayout;
import com.fendevik.myzallsteel.R;
import com.fendevik.myzallsteel.view.ui.viewpager.NoScrollNoAnimationViewPager;

/**
 * @Description 类描述：HomeActivity界面视图绑定
 */
public class HomeActivity_ViewBinding implements Unbinder {
    public HomeActivity target;

    @UiThread
    public HomeActivity_ViewBinding(HomeActivity target, View source) {
        this.target = target;

        // findRequiredViewAsType looks up the view by id and casts it to the given class. It
        // throws, naming the field, if the view is absent or of the wrong type.
        target.commonTabLayout = Utils.findRequiredViewAsType(source, R.id.common_tab_layout, "field 'commonTabLayout'", CommonTabLayout.class);
        target.frameContainer = Utils.findRequiredViewAsType(source, R.id.frame_container, "field 'frameContainer'", NoScrollNoAnimationViewPager.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        HomeActivity target = this.target;
        // A second unbind call finds target already null and throws instead of silently doing
        // nothing.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.commonTabLayout = null;
        target.frameContainer = null;
    }
}
