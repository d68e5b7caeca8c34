/*
 * Binds tvName, llMore and tfTag of a FilterSteelLayout by required id lookups in source, and
 * makes a click on llMore call target.onViewClicked through ButterKnife's debouncing listener. The
 * clicked view is kept in moreView so unbind can detach that listener after nulling the fields.
 */
package com.fendevik.myzallsteel.view.ui.itemLayout;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fendevik.myzallsteel.R;
import com.zhy.view.flowlayout.TagFlowLayout;

public class FilterSteelLayout_ViewBinding implements Unbinder {
    public FilterSteelLayout target;

    public View moreView;

    @UiThread
    public FilterSteelLayout_ViewBinding(final FilterSteelLayout target, View source) {
        this.target = target;

        target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
        View view;
        // llMore is looked up as a plain view first so the same object can receive the click
        // listener, then cast to LinearLayout.
        target.llMore = Utils.castView(view = Utils.findRequiredView(source, R.id.ll_more, "field 'llMore' and method 'onViewClicked'"), R.id.ll_more, "field 'llMore'", LinearLayout.class);
        moreView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked();
            }
        });
        target.tfTag = Utils.findRequiredViewAsType(source, R.id.tf_tag, "field 'tfTag'", TagFlowLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        FilterSteelLayout target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // target is cleared first, so a second unbind throws before reaching moreView, which is
        // null by then.
        this.target = null;

        target.tvName = null;
        target.llMore = null;
        target.tfTag = null;

        moreView.setOnClickListener(null);
        moreView = null;
    }
}
