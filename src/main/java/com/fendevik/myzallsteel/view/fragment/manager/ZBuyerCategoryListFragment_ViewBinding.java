/*
 * Connects ZBuyerCategoryListFragment's view fields to views in an inflated layout. It sends every
 * click on the start and end time views, the go-bind view and the take-apply, all, wait, part,
 * complete, complete-process and search buttons to the single onViewClicked method. The
 * constructor resolves each id from source, failing on a missing or mistyped view, and keeps every
 * clickable view in a field. unbind nulls the target's fields, then detaches those listeners, and
 * throws if it runs twice.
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

public class ZBuyerCategoryListFragment_ViewBinding implements Unbinder {
    /**
     * Nulled at the start of unbind; that null is what makes a repeat call throw.
     */
    public ZBuyerCategoryListFragment target;
    /**
     * The clickable views are held here, apart from the target's fields, because unbind still
     * needs them after it has nulled those fields.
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
    public ZBuyerCategoryListFragment_ViewBinding(final ZBuyerCategoryListFragment target, View source) {
        this.target = target;
        View view;
        // Clickable views use findRequiredView plus castView rather than findRequiredViewAsType,
        // so the same looked-up view can be cast into the target field and also kept for listener
        // removal.
        view = Utils.findRequiredView(source, R.id.tv_start_time, "field 'tvStartTime' and method 'onViewClicked'");
        target.tvStartTime = Utils.castView(view, R.id.tv_start_time, "field 'tvStartTime'", TextView.class);
        startTimeView = view;
        // Every listener forwards to the same onViewClicked, which has to tell the sources apart
        // by view id; the debouncing base drops a click that arrives right after another.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_end_time, "field 'tvEndTime' and method 'onViewClicked'");
        target.tvEndTime = Utils.castView(view, R.id.tv_end_time, "field 'tvEndTime'", TextView.class);
        endTimeView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // Views without click handlers are only assigned to the target, and no reference to them
        // is kept here.
        target.rvContent = Utils.findRequiredViewAsType(source, R.id.rv_content, "field 'rvContent'", RecyclerView.class);
        target.srlContent = Utils.findRequiredViewAsType(source, R.id.srl_content, "field 'srlContent'", SmartRefreshLayout.class);
        view = Utils.findRequiredView(source, R.id.tv_go_bind, "field 'tvGoBind' and method 'onViewClicked'");
        target.tvGoBind = Utils.castView(view, R.id.tv_go_bind, "field 'tvGoBind'", TextView.class);
        goBindView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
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
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.rlBottom = Utils.findRequiredViewAsType(source, R.id.rl_bottom, "field 'rlBottom'", RelativeLayout.class);
        view = Utils.findRequiredView(source, R.id.btn_all, "field 'btnAll' and method 'onViewClicked'");
        target.btnAll = Utils.castView(view, R.id.btn_all, "field 'btnAll'", Button.class);
        allView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_wait, "field 'btnWait' and method 'onViewClicked'");
        target.btnWait = Utils.castView(view, R.id.btn_wait, "field 'btnWait'", Button.class);
        waitView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_part, "field 'btnPart' and method 'onViewClicked'");
        target.btnPart = Utils.castView(view, R.id.btn_part, "field 'btnPart'", Button.class);
        partView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_complete, "field 'btnComplete' and method 'onViewClicked'");
        target.btnComplete = Utils.castView(view, R.id.btn_complete, "field 'btnComplete'", Button.class);
        completeView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_complete_process, "field 'btnCompleteProcess' and method 'onViewClicked'");
        target.btnCompleteProcess = Utils.castView(view, R.id.btn_complete_process, "field 'btnCompleteProcess'", Button.class);
        completeProcessView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.llFilter = Utils.findRequiredViewAsType(source, R.id.ll_filter, "field 'llFilter'", LinearLayout.class);
        // The search button is bound only for its click and has no target field, so searchView is
        // the only reference to it and the one unbind uses.
        view = Utils.findRequiredView(source, R.id.btn_search, "method 'onViewClicked'");
        searchView = view;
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
        ZBuyerCategoryListFragment target = this.target;
        // Throwing here marks a second unbind on the same binding.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;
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
        // Listeners are removed through the stored views, so these views stop holding listeners
        // that reference the target fragment.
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
