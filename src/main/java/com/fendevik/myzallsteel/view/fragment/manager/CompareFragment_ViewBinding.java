/*
 * Fills CompareFragment's sixteen view fields, which cover text labels, a bar chart, an arrow
 * image and two proportion views, with the views found by id in the fragment's layout. unbind
 * nulls every field again and works only once. Create the binding on the UI thread after the
 * layout is inflated, and do not let the fragment touch these fields after unbind.
 */
package com.fendevik.myzallsteel.view.fragment.manager;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.github.mikephil.charting.charts.BarChart;
import com.fendevik.myzallsteel.R;
import com.fendevik.myzallsteel.view.ui.custom.PowerCompareView;

public class CompareFragment_ViewBinding implements Unbinder {
    /**
     * Holds the fragment until unbind; null here is how a repeated unbind is detected.
     */
    public CompareFragment target;

    @UiThread
    public CompareFragment_ViewBinding(CompareFragment target, View source) {
        this.target = target;

        // Each lookup throws, with the quoted field name in its message, if source has no view
        // with this id or the view is not the stated class, so a layout missing any of these ids
        // fails when the binding is created.
        target.weightTitleTv = Utils.findRequiredViewAsType(source, R.id.weight_title_tv, "field 'weightTitleTv'", TextView.class);
        target.weightCountTv = Utils.findRequiredViewAsType(source, R.id.weight_count_tv, "field 'weightCountTv'", TextView.class);
        target.buyMoneyTitleTv = Utils.findRequiredViewAsType(source, R.id.buy_money_title_tv, "field 'buyMoneyTitleTv'", TextView.class);
        target.buyMoneyCountTv = Utils.findRequiredViewAsType(source, R.id.buy_money_count_tv, "field 'buyMoneyCountTv'", TextView.class);
        target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
        target.tvWeightToday = Utils.findRequiredViewAsType(source, R.id.tv_weight_today, "field 'tvWeightToday'", TextView.class);
        target.tvWeightHb = Utils.findRequiredViewAsType(source, R.id.tv_weight_hb, "field 'tvWeightHb'", TextView.class);
        target.tvWeightZtb = Utils.findRequiredViewAsType(source, R.id.tv_weight_ztb, "field 'tvWeightZtb'", TextView.class);
        target.tvPriceToday = Utils.findRequiredViewAsType(source, R.id.tv_price_today, "field 'tvPriceToday'", TextView.class);
        target.tvPriceHb = Utils.findRequiredViewAsType(source, R.id.tv_price_hb, "field 'tvPriceHb'", TextView.class);
        target.tvPriceZtb = Utils.findRequiredViewAsType(source, R.id.tv_price_ztb, "field 'tvPriceZtb'", TextView.class);
        target.barChart = Utils.findRequiredViewAsType(source, R.id.bar_chart, "field 'barChart'", BarChart.class);
        target.ivRiseFall = Utils.findRequiredViewAsType(source, R.id.iv_rise_fall, "field 'ivRiseFall'", ImageView.class);
        target.tvPercent = Utils.findRequiredViewAsType(source, R.id.tv_percent, "field 'tvPercent'", TextView.class);
        target.pcvMonth = Utils.findRequiredViewAsType(source, R.id.pcv_month, "field 'pcvMonth'", PowerCompareView.class);
        target.pcvLastMonth = Utils.findRequiredViewAsType(source, R.id.pcv_last_month, "field 'pcvLastMonth'", PowerCompareView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        CompareFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // The target is cleared before the fields, so a second call throws at the guard above
        // instead of repeating the work.
        this.target = null;

        // Nulling the fields drops the fragment's references to the old view tree, so those views
        // can be collected while the fragment object is kept.
        target.weightTitleTv = null;
        target.weightCountTv = null;
        target.buyMoneyTitleTv = null;
        target.buyMoneyCountTv = null;
        target.tvTime = null;
        target.tvWeightToday = null;
        target.tvWeightHb = null;
        target.tvWeightZtb = null;
        target.tvPriceToday = null;
        target.tvPriceHb = null;
        target.tvPriceZtb = null;
        target.barChart = null;
        target.ivRiseFall = null;
        target.tvPercent = null;
        target.pcvMonth = null;
        target.pcvLastMonth = null;
    }
}
