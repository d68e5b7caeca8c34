/*
 * Binds MakeInvoiceListActivity's views from an inflated layout. The constructor finds the
 * start-time and end-time TextViews, the RecyclerView and the SmartRefreshLayout. It also gives
 * the start-time, end-time and search views debounced click listeners that all forward to the
 * activity's onViewClicked. Those three clicked views are kept in fields so that unbind can detach
 * their listeners, and unbind also nulls the activity's view fields.
 */
package com.fendevik.myzallsteel.view.activity.manager;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.fendevik.myzallsteel.R;

public class MakeInvoiceListActivity_ViewBinding implements Unbinder {
    public MakeInvoiceListActivity target;

    /**
     * Held only so that unbind can remove the click listener attached in the constructor.
     */
    public View viewStartTime;
    public View viewEndTime;
    public View viewSearch;

    @UiThread
    public MakeInvoiceListActivity_ViewBinding(final MakeInvoiceListActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredView throws if the id is absent, and the quoted text names the field and
        // method in that error. The same view is then cast into the activity field, remembered
        // here and given the click listener.
        view = Utils.findRequiredView(source, R.id.tv_start_time, "field 'tvStartTime' and method 'onViewClicked'");
        target.tvStartTime = Utils.castView(view, R.id.tv_start_time, "field 'tvStartTime'", TextView.class);
        viewStartTime = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_end_time, "field 'tvEndTime' and method 'onViewClicked'");
        target.tvEndTime = Utils.castView(view, R.id.tv_end_time, "field 'tvEndTime'", TextView.class);
        viewEndTime = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // These two views get no listener, so they are only assigned and never stored in this
        // class.
        target.rvContent = Utils.findRequiredViewAsType(source, R.id.rv_content, "field 'rvContent'", RecyclerView.class);
        target.srlContent = Utils.findRequiredViewAsType(source, R.id.srl_content, "field 'srlContent'", SmartRefreshLayout.class);
        // The search button is bound only for its click, so the activity has no field for it and
        // unbind clears just the listener.
        view = Utils.findRequiredView(source, R.id.btn_search, "method 'onViewClicked'");
        viewSearch = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        MakeInvoiceListActivity target = this.target;
        // Taking the target and then nulling it makes a second unbind throw here instead of
        // touching views that were already cleared.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvStartTime = null;
        target.tvEndTime = null;
        target.rvContent = null;
        target.srlContent = null;

        // All three views share one handler, and each listener must be removed or the old activity
        // stays reachable through it.
        viewStartTime.setOnClickListener(null);
        viewStartTime = null;
        viewEndTime.setOnClickListener(null);
        viewEndTime = null;
        viewSearch.setOnClickListener(null);
        viewSearch = null;
    }
}
