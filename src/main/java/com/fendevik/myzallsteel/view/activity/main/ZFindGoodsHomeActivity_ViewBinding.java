/*
 * Finds the search row, the content list and the refresh layout in a source view and stores them
 * on a ZFindGoodsHomeActivity. It also sends debounced clicks on the search row to the activity's
 * onViewClicked. The constructor does all the binding at once. unbind reverses it and may run only
 * once, because a second call finds target already null and throws.
 */
package com.fendevik.myzallsteel.view.activity.main;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.fendevik.myzallsteel.R;

public class ZFindGoodsHomeActivity_ViewBinding implements Unbinder {
    public ZFindGoodsHomeActivity target;

    public View searchRlView;

    @UiThread
    public ZFindGoodsHomeActivity_ViewBinding(final ZFindGoodsHomeActivity target, View source) {
        this.target = target;

        View view;
        view = Utils.findRequiredView(source, R.id.search_rl, "field 'searchRl' and method 'onViewClicked'");
        target.searchRl = Utils.castView(view, R.id.search_rl, "field 'searchRl'", RelativeLayout.class);
        // Keeps its own reference to the search row so unbind can detach the click listener after
        // the activity's field has been nulled.
        searchRlView = view;
        // The debouncing listener drops repeated taps that arrive in quick succession, then
        // forwards one click to the activity.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.rvContent = Utils.findRequiredViewAsType(source, R.id.rv_content, "field 'rvContent'", RecyclerView.class);
        target.srlContent = Utils.findRequiredViewAsType(source, R.id.srl_content, "field 'srlContent'", SmartRefreshLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        // The target is copied to a local before this.target is cleared, so the fields below can
        // still be reset and any later call fails the null check.
        ZFindGoodsHomeActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.searchRl = null;
        target.rvContent = null;
        target.srlContent = null;

        searchRlView.setOnClickListener(null);
        searchRlView = null;

    }
}
