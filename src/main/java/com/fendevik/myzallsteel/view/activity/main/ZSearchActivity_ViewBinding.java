/*
 * Connects ZSearchActivity's annotated fields and click handler to its layout. The constructor
 * looks up each required view by id in source and assigns it into the activity. Clicks on the
 * cancel, voice and delete views are routed to onViewClicked through DebouncingOnClickListener.
 * unbind undoes this once: it nulls the activity's view fields and detaches the three listeners,
 * and a second call throws IllegalStateException.
 */
package com.fendevik.myzallsteel.view.activity.main;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fendevik.myzallsteel.R;
import com.zhy.view.flowlayout.TagFlowLayout;

public class ZSearchActivity_ViewBinding implements Unbinder {
    /**
     * Becomes null in unbind, which marks this binding as cleared.
     */
    public ZSearchActivity target;

    /**
     * The clickable views are kept only so that unbind can remove their listeners.
     */
    public View viewCancel;

    public View viewRecordSearch;

    public View viewDelete;

    @UiThread
    public ZSearchActivity_ViewBinding(final ZSearchActivity target, View source) {
        this.target = target;

        View view;
        // The lookup fails when the id is absent or the view has another type; the quoted text
        // names the field in that error.
        target.recentlySearchFl = Utils.findRequiredViewAsType(source, R.id.recently_search_fl, "field 'recentlySearchFl'", TagFlowLayout.class);
        target.hotSearchFl = Utils.findRequiredViewAsType(source, R.id.hot_search_fl, "field 'hotSearchFl'", TagFlowLayout.class);
        target.etSearchContent = Utils.findRequiredViewAsType(source, R.id.et_search_content, "field 'etSearchContent'", EditText.class);
        target.rvRank = Utils.findRequiredViewAsType(source, R.id.rv_rank, "field 'rvRank'", RecyclerView.class);
        target.llRecentSearch = Utils.findRequiredViewAsType(source, R.id.ll_recent_search, "field 'llRecentSearch'", LinearLayout.class);
        target.rvSearchResult = Utils.findRequiredViewAsType(source, R.id.rv_search_result, "field 'rvSearchResult'", RecyclerView.class);
        view = Utils.findRequiredView(source, R.id.cancel_tv, "method 'onViewClicked'");
        viewCancel = view;
        // DebouncingOnClickListener drops a click that follows another too quickly, so a double
        // tap on cancel calls onViewClicked once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_record_search, "method 'onViewClicked'");
        viewRecordSearch = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_delete, "method 'onViewClicked'");
        viewDelete = view;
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
        ZSearchActivity target = this.target;
        // Guards against a second unbind, after which the view fields below are already null.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.recentlySearchFl = null;
        target.hotSearchFl = null;
        target.etSearchContent = null;
        target.rvRank = null;
        target.llRecentSearch = null;
        target.rvSearchResult = null;

        viewCancel.setOnClickListener(null);
        viewCancel = null;
        viewRecordSearch.setOnClickListener(null);
        viewRecordSearch = null;
        viewDelete.setOnClickListener(null);
        viewDelete = null;
    }
}
