/*
 * Binds ten views of FilterPreferenceActivity into its fields and routes clicks on reset and OK to
 * onViewClicked. It keeps those two clickable views so that unbind can detach their listeners and
 * release the activity.
 */
package com.fendevik.myzallsteel.view.activity.main;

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

public class FilterPreferenceActivity_ViewBinding implements Unbinder {
    public FilterPreferenceActivity target;

    /**
     * These are held only so that unbind can remove the click listeners; they are the same objects
     * as tvReset and tvOk.
     */
    public View resetView;
    public View okView;

    @UiThread
    public FilterPreferenceActivity_ViewBinding(FilterPreferenceActivity target, View source) {
        this.target = target;

        target.tvSortType = Utils.findRequiredViewAsType(source, R.id.tv_sort_type, "field 'tvSortType'", TextView.class);
        target.tvDiscount = Utils.findRequiredViewAsType(source, R.id.tv_discount, "field 'tvDiscount'", TextView.class);
        target.tfDiscount = Utils.findRequiredViewAsType(source, R.id.tf_discount, "field 'tfDiscount'", TagFlowLayout.class);
        target.tvWeightRegion = Utils.findRequiredViewAsType(source, R.id.tv_weight_region, "field 'tvWeightRegion'", TextView.class);
        target.tfWeight = Utils.findRequiredViewAsType(source, R.id.tf_weight, "field 'tfWeight'", TagFlowLayout.class);
        target.tvPriceRegion = Utils.findRequiredViewAsType(source, R.id.tv_price_region, "field 'tvPriceRegion'", TextView.class);
        target.tfPrice = Utils.findRequiredViewAsType(source, R.id.tf_price, "field 'tfPrice'", TagFlowLayout.class);
        View view;
        // The view is found once and then cast, because the same instance serves both as the field
        // and as the click source. The description string is used in the error if the id is
        // missing.
        view = Utils.findRequiredView(source, R.id.tv_reset, "field 'tvReset' and method 'onViewClicked'");
        target.tvReset = Utils.castView(view, R.id.tv_reset, "field 'tvReset'", TextView.class);
        resetView = view;
        // DebouncingOnClickListener ignores a second click that arrives before the first has been
        // handled, so a fast double tap doesn't post twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                // This calls the constructor's target parameter, not the field, so clicks keep
                // reaching the activity until unbind removes the listener.
                target.onViewClicked(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_ok, "field 'tvOk' and method 'onViewClicked'");
        target.tvOk = Utils.castView(view, R.id.tv_ok, "field 'tvOk'", TextView.class);
        okView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        // llBottom is bound last but has no listener, so unbind only has to null it.
        target.llBottom = Utils.findRequiredViewAsType(source, R.id.ll_bottom, "field 'llBottom'", LinearLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        FilterPreferenceActivity target = this.target;
        // Unbinding is allowed once: a second call fails here, because target was already cleared.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvSortType = null;
        target.tvDiscount = null;
        target.tfDiscount = null;
        target.tvWeightRegion = null;
        target.tfWeight = null;
        target.tvPriceRegion = null;
        target.tfPrice = null;
        target.tvReset = null;
        target.tvOk = null;
        target.llBottom = null;

        // Removing the anonymous listeners stops the views from holding a reference to the
        // activity through them once unbinding is done.
        resetView.setOnClickListener(null);
        resetView = null;
        okView.setOnClickListener(null);
        okView = null;
    }
}
