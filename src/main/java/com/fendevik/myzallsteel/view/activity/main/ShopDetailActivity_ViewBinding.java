/*
 * Connects ShopDetailActivity's annotated fields and click handler to the views of the inflated
 * layout. The constructor looks up each required view, assigns it to the activity field, and
 * routes clicks on the price-sort, filter and shop-title views into onViewClicked through
 * debounced listeners. It keeps the three clickable views here so that unbind can detach their
 * listeners. After unbind the activity's view fields are null, and a second call is rejected.
 */
package com.fendevik.myzallsteel.view.activity.main;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.fendevik.myzallsteel.R;

public class ShopDetailActivity_ViewBinding implements Unbinder {
    /**
     * Set to null by unbind, which is how a second unbind call is detected.
     */
    public ShopDetailActivity target;

    /**
     * Held only so unbind can clear the click listener on the price-sort view; the next two fields
     * do the same for the filter and shop-title views.
     */
    public View trainingView;
    public View training3View;
    public View trainingView1;

    @UiThread
    public ShopDetailActivity_ViewBinding(final ShopDetailActivity target, View source) {
        this.target = target;

        View view;
        // Each required lookup throws an exception naming the field if the layout lacks the ID or
        // the view has another type, rather than leaving the field null.
        target.ivLogo = Utils.findRequiredViewAsType(source, R.id.iv_logo, "field 'ivLogo'", ImageView.class);
        target.tvCompanyName = Utils.findRequiredViewAsType(source, R.id.tv_company_name, "field 'tvCompanyName'", TextView.class);
        target.ivSort = Utils.findRequiredViewAsType(source, R.id.iv_sort, "field 'ivSort'", ImageView.class);
        view = Utils.findRequiredView(source, R.id.ll_price_sort, "field 'llPriceSort' and method 'onViewClicked'");
        target.llPriceSort = Utils.castView(view, R.id.ll_price_sort, "field 'llPriceSort'", LinearLayout.class);
        trainingView = view;
        // The debouncing listener drops a repeat click that arrives before the first one has been
        // released, so a quick double tap does not send two requests or open two screens.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.tvScreening = Utils.findRequiredViewAsType(source, R.id.tv_screening, "field 'tvScreening'", TextView.class);
        view = Utils.findRequiredView(source, R.id.ll_screening, "field 'llScreening' and method 'onViewClicked'");
        target.llScreening = Utils.castView(view, R.id.ll_screening, "field 'llScreening'", LinearLayout.class);
        training3View = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.rvContent = Utils.findRequiredViewAsType(source, R.id.rv_content, "field 'rvContent'", RecyclerView.class);
        target.srlContent = Utils.findRequiredViewAsType(source, R.id.srl_content, "field 'srlContent'", SmartRefreshLayout.class);
        // The shop-title view has a click handler but no field on the activity, so only its
        // listener is wired here.
        view = Utils.findRequiredView(source, R.id.ll_shop_title, "method 'onViewClicked'");
        trainingView1 = view;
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
        ShopDetailActivity target = this.target;
        // A second unbind throws instead of silently doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.ivLogo = null;
        target.tvCompanyName = null;
        target.ivSort = null;
        target.llPriceSort = null;
        target.tvScreening = null;
        target.llScreening = null;
        target.rvContent = null;
        target.srlContent = null;

        // Removing the listeners stops the views from holding a reference back to the activity
        // through the click handlers.
        trainingView.setOnClickListener(null);
        trainingView = null;
        training3View.setOnClickListener(null);
        training3View = null;
        trainingView1.setOnClickListener(null);
        trainingView1 = null;
    }
}
