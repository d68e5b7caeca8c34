/*
 * Finds ZFindGoodsListActivity's pager, tab bar and search box by id in a source view and stores
 * them in its fields. findRequiredViewAsType throws if an id is missing or has the wrong view
 * type. unbind nulls those fields and may run only once; a second call throws
 * IllegalStateException.
 */
package com.fendevik.myzallsteel.view.activity.main;

import android.view.View;
import android.widget.EditText;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.flyco.tablayout.CommonTabLayout;
import com.fendevik.myzallsteel.R;

public class ZFindGoodsListActivity_ViewBinding implements Unbinder {
    public ZFindGoodsListActivity target;

    @UiThread
    public ZFindGoodsListActivity_ViewBinding(ZFindGoodsListActivity target, View source) {
        this.target = target;

        target.viewpager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'viewpager'", ViewPager.class);
        target.commonTabLayout = Utils.findRequiredViewAsType(source, R.id.common_tab_layout, "field 'commonTabLayout'", CommonTabLayout.class);
        target.etSearchContent = Utils.findRequiredViewAsType(source, R.id.et_search_content, "field 'etSearchContent'", EditText.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        ZFindGoodsListActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Clearing target first makes any repeat call to unbind fail the null check above.
        this.target = null;

        target.viewpager = null;
        target.commonTabLayout = null;
        target.etSearchContent = null;

    }
}
