/*
 * Connects the order-list fragment to its layout. The constructor finds each required view, stores
 * it in the fragment's field and attaches click handlers, and unbind undoes all of it. Clicks pass
 * through DebouncingOnClickListener, so rapid repeated taps reach the fragment once. Both date
 * fields and the search button call onViewClicked(View), which switches on the view id; the bind
 * link calls the no-argument overload. unbind can run only once, and a second call throws.
 */
package com.fendevik.myzallsteel.view.fragment.manager;

import android.view.View;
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

public class ZSellerListCategoryFragment_ViewBinding implements Unbinder {
    public ZSellerListCategoryFragment target;

    /**
     * Clickable views are kept here so that unbind can detach their listeners.
     */
    public View viewStartTime;
    public View viewEndTime;
    public View viewSearch;
    public View viewGoBind;

    @UiThread
    public ZSellerListCategoryFragment_ViewBinding(final ZSellerListCategoryFragment target, View source) {
        this.target = target;

        View view;
        // findRequiredView fails with a message naming this field and method when the layout lacks
        // the id, so binding breaks instead of leaving a null field.
        view = Utils.findRequiredView(source, R.id.tv_start_time, "field 'tvStartTime' and method 'onViewClicked'");
        target.tvStartTime = Utils.castView(view, R.id.tv_start_time, "field 'tvStartTime'", TextView.class);
        viewStartTime = view;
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
        target.rvContent = Utils.findRequiredViewAsType(source, R.id.rv_content, "field 'rvContent'", RecyclerView.class);
        target.srlContent = Utils.findRequiredViewAsType(source, R.id.srl_content, "field 'srlContent'", SmartRefreshLayout.class);
        target.rlBottom = Utils.findRequiredViewAsType(source, R.id.rl_bottom, "field 'rlBottom'", RelativeLayout.class);
        target.llNoBind = Utils.findRequiredViewAsType(source, R.id.ll_no_bind, "field 'llNoBind'", LinearLayout.class);
        target.llContent = Utils.findRequiredViewAsType(source, R.id.ll_content, "field 'llContent'", LinearLayout.class);
        // The search button has no field; only its click is bound.
        view = Utils.findRequiredView(source, R.id.btn_search, "method 'onViewClicked'");
        viewSearch = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_go_bind, "method 'onViewClicked'");
        viewGoBind = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        // target is cleared first, so a repeated unbind hits the null check and throws.
        ZSellerListCategoryFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvStartTime = null;
        target.tvEndTime = null;
        target.rvContent = null;
        target.srlContent = null;
        target.rlBottom = null;
        target.llNoBind = null;
        target.llContent = null;

        // Removing the listeners stops these views from calling into a fragment whose view fields
        // were released.
        viewStartTime.setOnClickListener(null);
        viewStartTime = null;
        viewEndTime.setOnClickListener(null);
        viewEndTime = null;
        viewSearch.setOnClickListener(null);
        viewSearch = null;
        viewGoBind.setOnClickListener(null);
        viewGoBind = null;
    }
}
