/*
 * Binds MatchGoodsListActivity's views from an inflated layout. The constructor looks up each
 * annotated view and casts it into the activity's field. Seven of those views also get debounced
 * click listeners that all forward to onViewClicked, where the view id selects the action. Those
 * seven views are stored here so that unbind can remove their listeners and null every activity
 * field; a second unbind throws.
 */
package com.fendevik.myzallsteel.view.activity.manager;

import android.view.View;
import android.widget.ImageView;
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

public class MatchGoodsListActivity_ViewBinding implements Unbinder {
    public MatchGoodsListActivity target;

    /**
     * One field per clickable view, held only so that unbind can detach the listener attached in
     * the constructor.
     */
    public View viewTypeAll;
    public View viewTypeOuye;
    public View viewArea;
    public View viewPriceSort;
    public View viewScreening;
    public View viewBackChild;
    public View viewCart;

    @UiThread
    public MatchGoodsListActivity_ViewBinding(final MatchGoodsListActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredView throws if the id is absent, and the quoted text names the field and
        // method for that error. castView then checks the type before assigning the activity
        // field.
        view = Utils.findRequiredView(source, R.id.tv_type_all, "field 'tvTypeAll' and method 'onViewClicked'");
        target.tvTypeAll = Utils.castView(view, R.id.tv_type_all, "field 'tvTypeAll'", TextView.class);
        viewTypeAll = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_type_ouye, "field 'tvTypeOuye' and method 'onViewClicked'");
        target.tvTypeOuye = Utils.castView(view, R.id.tv_type_ouye, "field 'tvTypeOuye'", TextView.class);
        viewTypeOuye = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // Views bound without a click handler are only assigned, so there is nothing to keep for
        // unbind.
        target.ivSort = Utils.findRequiredViewAsType(source, R.id.iv_sort, "field 'ivSort'", ImageView.class);
        target.tvArea = Utils.findRequiredViewAsType(source, R.id.tv_area, "field 'tvArea'", TextView.class);
        view = Utils.findRequiredView(source, R.id.ll_area, "field 'llArea' and method 'onViewClicked'");
        target.llArea = Utils.castView(view, R.id.ll_area, "field 'llArea'", LinearLayout.class);
        viewArea = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_price_sort, "field 'llPriceSort' and method 'onViewClicked'");
        target.llPriceSort = Utils.castView(view, R.id.ll_price_sort, "field 'llPriceSort'", LinearLayout.class);
        viewPriceSort = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.tvScreening = Utils.findRequiredViewAsType(source, R.id.tv_screening, "field 'tvScreening'", TextView.class);
        view = Utils.findRequiredView(source, R.id.ll_screening, "field 'llScreening' and method 'onViewClicked'");
        target.llScreening = Utils.castView(view, R.id.ll_screening, "field 'llScreening'", LinearLayout.class);
        viewScreening = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.rvContent = Utils.findRequiredViewAsType(source, R.id.rv_content, "field 'rvContent'", RecyclerView.class);
        // The activity's onDataSuccess, onRequestFinish and refresh listeners read srlContent, so
        // this binding must be in place before any list request.
        target.srlContent = Utils.findRequiredViewAsType(source, R.id.srl_content, "field 'srlContent'", SmartRefreshLayout.class);
        target.ivHead = Utils.findRequiredViewAsType(source, R.id.iv_head, "field 'ivHead'", ImageView.class);
        view = Utils.findRequiredView(source, R.id.rl_back_child, "field 'rlBackChild' and method 'onViewClicked'");
        target.rlBackChild = Utils.castView(view, R.id.rl_back_child, "field 'rlBackChild'", RelativeLayout.class);
        viewBackChild = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // The red point is read and toggled by the cart replies in onDataSuccess, so it is bound
        // like any other field.
        target.ivRedPoint = Utils.findRequiredViewAsType(source, R.id.iv_red_point, "field 'ivRedPoint'", ImageView.class);
        view = Utils.findRequiredView(source, R.id.rl_cart, "field 'rlCart' and method 'onViewClicked'");
        target.rlCart = Utils.castView(view, R.id.rl_cart, "field 'rlCart'", RelativeLayout.class);
        viewCart = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // iv_area is bound last and only as a field, with no listener.
        target.ivArea = Utils.findRequiredViewAsType(source, R.id.iv_area, "field 'ivArea'", ImageView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        MatchGoodsListActivity target = this.target;
        // Nulling the target before clearing means a repeated unbind fails here rather than on
        // already-nulled views.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Every field assigned in the constructor is cleared, so the activity holds no view once
        // unbound.
        target.tvTypeAll = null;
        target.tvTypeOuye = null;
        target.ivSort = null;
        target.tvArea = null;
        target.llArea = null;
        target.llPriceSort = null;
        target.tvScreening = null;
        target.llScreening = null;
        target.rvContent = null;
        target.srlContent = null;
        target.ivHead = null;
        target.rlBackChild = null;
        target.ivRedPoint = null;
        target.rlCart = null;
        target.ivArea = null;

        // Each stored view loses its listener, because the listener's captured target would
        // otherwise keep the activity reachable.
        viewTypeAll.setOnClickListener(null);
        viewTypeAll = null;
        viewTypeOuye.setOnClickListener(null);
        viewTypeOuye = null;
        viewArea.setOnClickListener(null);
        viewArea = null;
        viewPriceSort.setOnClickListener(null);
        viewPriceSort = null;
        viewScreening.setOnClickListener(null);
        viewScreening = null;
        viewBackChild.setOnClickListener(null);
        viewBackChild = null;
        viewCart.setOnClickListener(null);
        viewCart = null;
    }
}
