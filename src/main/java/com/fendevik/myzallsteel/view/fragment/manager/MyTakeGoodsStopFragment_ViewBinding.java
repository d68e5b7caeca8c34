/*
 * Binds MyTakeGoodsStopFragment's view fields to the views in its inflated layout and routes
 * clicks on the two date fields, the search button and the status row to its onViewClicked. The
 * constructor runs on the UI thread once the layout exists, and each lookup throws if an id is
 * missing or has the wrong type. unbind reverses every field assignment and detaches the four
 * click listeners; it can succeed only once.
 */
package com.fendevik.myzallsteel.view.fragment.manager;

import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.fendevik.myzallsteel.R;

public class MyTakeGoodsStopFragment_ViewBinding implements Unbinder {
    /**
     * Set to null in unbind; a null value marks the binding as already released.
     */
    public MyTakeGoodsStopFragment target;

    /**
     * These four views are kept so that unbind can remove the click listeners installed on them.
     */
    public View viewStartTime;
    public View viewEndTime;
    public View viewSearch;
    public View viewSysType;

    @UiThread
    public MyTakeGoodsStopFragment_ViewBinding(MyTakeGoodsStopFragment target, View source) {
        this.target = target;

        View view;
        view = Utils.findRequiredView(source, R.id.tv_start_time, "field 'tvStartTime' and method 'onViewClicked'");
        target.tvStartTime = Utils.castView(view, R.id.tv_start_time, "field 'tvStartTime'", TextView.class);
        viewStartTime = view;
        // A debouncing listener drops rapid repeat taps, so a quick double tap does not start two
        // pickers or two searches.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_end_time, "field 'tvEndTime' and method 'onViewClicked'");
        target.tvEndTime = Utils.castView(view, R.id.tv_end_time, "field 'tvEndTime'", TextView.class);
        viewEndTime = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_search, "field 'btnSearch' and method 'onViewClicked'");
        target.btnSearch = Utils.castView(view, R.id.btn_search, "field 'btnSearch'", Button.class);
        viewSearch = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // These three views only receive field assignments; the list and the refresh layout get no
        // click handler, and the status TextView is clicked through its parent row.
        target.rvContent = Utils.findRequiredViewAsType(source, R.id.rv_content, "field 'rvContent'", RecyclerView.class);
        target.srlContent = Utils.findRequiredViewAsType(source, R.id.srl_content, "field 'srlContent'", SmartRefreshLayout.class);
        target.tvSysType = Utils.findRequiredViewAsType(source, R.id.tv_sys_type, "field 'tvSysType'", TextView.class);
        view = Utils.findRequiredView(source, R.id.rl_sys_type, "field 'rlSysType' and method 'onViewClicked'");
        target.rlSysType = Utils.castView(view, R.id.rl_sys_type, "field 'rlSysType'", RelativeLayout.class);
        viewSysType = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        MyTakeGoodsStopFragment target = this.target;
        if (target == null) {
            // A second unbind fails here, before it can touch the views that are already null.
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.tvStartTime = null;
        target.tvEndTime = null;
        target.btnSearch = null;
        target.rvContent = null;
        target.srlContent = null;
        target.tvSysType = null;
        target.rlSysType = null;

        // The listeners are detached so the views no longer hold the fragment through the
        // anonymous listener classes.
        viewStartTime.setOnClickListener(null);
        viewStartTime = null;
        viewEndTime.setOnClickListener(null);
        viewEndTime = null;
        viewSearch.setOnClickListener(null);
        viewSearch = null;
        viewSysType.setOnClickListener(null);
        viewSysType = null;
    }
}
