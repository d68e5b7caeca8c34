/*
 * Connects ZBuyerIntentionCategoryListFragment to its inflated layout. The constructor looks up
 * each id in source, casts it to the declared type and stores it in the fragment's public field.
 * For ten clickable views it also installs a listener that forwards the click to onViewClicked,
 * and keeps the view in its own field. unbind reverses this: it nulls the fragment's fields,
 * detaches the listeners through the saved views and clears its own references. It throws if
 * called a second time.
 */
package com.fendevik.myzallsteel.view.fragment.manager;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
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

public class ZBuyerIntentionCategoryListFragment_ViewBinding implements Unbinder {
    /**
     * Non-null from construction until unbind; a null value marks the bindings as already cleared.
     */
    public ZBuyerIntentionCategoryListFragment target;

    /**
     * These views are kept only so unbind can detach their click listeners. searchView is the only
     * reference to btn_search, because the fragment has no field for it.
     */
    public View startTimeView;
    public View endTimeView;
    public View goBindView;
    public View takeApplyView;
    public View allView;
    public View waitView;
    public View partView;
    public View completeView;
    public View completeProcessView;
    public View searchView;

    @UiThread
    public ZBuyerIntentionCategoryListFragment_ViewBinding(final ZBuyerIntentionCategoryListFragment target, View source) {
        this.target = target;

        View view;
        // The descriptive string names the field and method, and appears in the error if the view
        // is missing or of the wrong type.
        view = Utils.findRequiredView(source, R.id.tv_start_time, "field 'tvStartTime' and method 'onViewClicked'");
        target.tvStartTime = Utils.castView(view, R.id.tv_start_time, "field 'tvStartTime'", TextView.class);
        startTimeView = view;
        // The debouncing listener filters out rapid repeat clicks before forwarding to
        // onViewClicked. This keeps, for example, a double tap on a date view from opening two
        // pickers.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_end_time, "field 'tvEndTime' and method 'onViewClicked'");
        target.tvEndTime = Utils.castView(view, R.id.tv_end_time, "field 'tvEndTime'", TextView.class);
        endTimeView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        // Views with no click handler are found and cast in one call and are not kept here,
        // because unbind only needs to null the fragment's fields for them.
        target.rvContent = Utils.findRequiredViewAsType(source, R.id.rv_content, "field 'rvContent'", RecyclerView.class);
        target.srlContent = Utils.findRequiredViewAsType(source, R.id.srl_content, "field 'srlContent'", SmartRefreshLayout.class);
        view = Utils.findRequiredView(source, R.id.tv_go_bind, "field 'tvGoBind' and method 'onViewClicked'");
        target.tvGoBind = Utils.castView(view, R.id.tv_go_bind, "field 'tvGoBind'", TextView.class);
        goBindView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        target.llNoBind = Utils.findRequiredViewAsType(source, R.id.ll_no_bind, "field 'llNoBind'", LinearLayout.class);
        target.llContent = Utils.findRequiredViewAsType(source, R.id.ll_content, "field 'llContent'", LinearLayout.class);
        target.tvSelCount = Utils.findRequiredViewAsType(source, R.id.tv_sel_count, "field 'tvSelCount'", TextView.class);
        view = Utils.findRequiredView(source, R.id.btn_take_apply, "field 'btnTakeApply' and method 'onViewClicked'");
        target.btnTakeApply = Utils.castView(view, R.id.btn_take_apply, "field 'btnTakeApply'", Button.class);
        takeApplyView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        target.rlBottom = Utils.findRequiredViewAsType(source, R.id.rl_bottom, "field 'rlBottom'", RelativeLayout.class);
        view = Utils.findRequiredView(source, R.id.btn_all, "field 'btnAll' and method 'onViewClicked'");
        target.btnAll = Utils.castView(view, R.id.btn_all, "field 'btnAll'", Button.class);
        allView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_wait, "field 'btnWait' and method 'onViewClicked'");
        target.btnWait = Utils.castView(view, R.id.btn_wait, "field 'btnWait'", Button.class);
        waitView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_part, "field 'btnPart' and method 'onViewClicked'");
        target.btnPart = Utils.castView(view, R.id.btn_part, "field 'btnPart'", Button.class);
        partView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_complete, "field 'btnComplete' and method 'onViewClicked'");
        target.btnComplete = Utils.castView(view, R.id.btn_complete, "field 'btnComplete'", Button.class);
        completeView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_complete_process, "field 'btnCompleteProcess' and method 'onViewClicked'");
        target.btnCompleteProcess = Utils.castView(view, R.id.btn_complete_process, "field 'btnCompleteProcess'", Button.class);
        completeProcessView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        target.llFilter = Utils.findRequiredViewAsType(source, R.id.ll_filter, "field 'llFilter'", LinearLayout.class);
        // btn_search is bound only for its click, so the view is not cast or stored on the
        // fragment.
        view = Utils.findRequiredView(source, R.id.btn_search, "method 'onViewClicked'");
        searchView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        ZBuyerIntentionCategoryListFragment target = this.target;
        // Reading target into a local and nulling the field first makes a second unbind fail fast
        // with IllegalStateException instead of touching released views.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // The fragment outlives its views, so its fields are nulled to stop it from holding a view
        // hierarchy that has been torn down.
        target.tvStartTime = null;
        target.tvEndTime = null;
        target.rvContent = null;
        target.srlContent = null;
        target.tvGoBind = null;
        target.llNoBind = null;
        target.llContent = null;
        target.tvSelCount = null;
        target.btnTakeApply = null;
        target.rlBottom = null;
        target.btnAll = null;
        target.btnWait = null;
        target.btnPart = null;
        target.btnComplete = null;
        target.btnCompleteProcess = null;
        target.llFilter = null;

        // Each listener captures target, so the listeners are removed from the saved views to drop
        // that reference before the views themselves are released.
        startTimeView.setOnClickListener(null);
        startTimeView = null;
        endTimeView.setOnClickListener(null);
        endTimeView = null;
        goBindView.setOnClickListener(null);
        goBindView = null;
        takeApplyView.setOnClickListener(null);
        takeApplyView = null;
        allView.setOnClickListener(null);
        allView = null;
        waitView.setOnClickListener(null);
        waitView = null;
        partView.setOnClickListener(null);
        partView = null;
        completeView.setOnClickListener(null);
        completeView = null;
        completeProcessView.setOnClickListener(null);
        completeProcessView = null;
        searchView.setOnClickListener(null);
        searchView = null;
    }
}
