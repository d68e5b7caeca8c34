/*
 * Connects SaleDataCategoryFragment's view fields to the views in an inflated layout and routes
 * the previous and next clicks to onViewClicked. The constructor looks up each id in source,
 * failing on a missing or wrongly typed view, and stores the two clickable views so that unbind
 * can detach their listeners. unbind reverses the constructor: it clears the target's fields and
 * the listeners, and it may run only once per binding.
 */
package com.fendevik.myzallsteel.view.fragment.manager;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.github.mikephil.charting.charts.HorizontalBarChart;
import com.github.mikephil.charting.charts.LineChart;
import com.google.android.material.tabs.TabLayout;
import com.fendevik.myzallsteel.R;

public class SaleDataCategoryFragment_ViewBinding implements Unbinder {
    /**
     * Cleared first in unbind, so a second call finds null and throws.
     */
    public SaleDataCategoryFragment target;
    /**
     * Kept only so that unbind can remove the listener set in the constructor.
     */
    public View ivPreviousView;
    public View ivNextView;
    @UiThread
    public SaleDataCategoryFragment_ViewBinding(final SaleDataCategoryFragment target, View source) {
        this.target = target;
        // findRequiredViewAsType throws if the id is missing from source or the view is not of the
        // given class; the quoted string names the field in that error.
        target.weightTitleTv = Utils.findRequiredViewAsType(source, R.id.weight_title_tv, "field 'weightTitleTv'", TextView.class);
        target.weightCountTv = Utils.findRequiredViewAsType(source, R.id.weight_count_tv, "field 'weightCountTv'", TextView.class);
        target.buyMoneyTitleTv = Utils.findRequiredViewAsType(source, R.id.buy_money_title_tv, "field 'buyMoneyTitleTv'", TextView.class);
        target.buyMoneyCountTv = Utils.findRequiredViewAsType(source, R.id.buy_money_count_tv, "field 'buyMoneyCountTv'", TextView.class);
        View view;
        view = Utils.findRequiredView(source, R.id.iv_previous, "field 'ivPrevious' and method 'onViewClicked'");
        target.ivPrevious = Utils.castView(view, R.id.iv_previous, "field 'ivPrevious'", ImageView.class);
        ivPreviousView = view;
        // Butterknife's debouncing listener drops a click that arrives right after another one, so
        // a quick double tap shifts the date range only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_next, "field 'ivNext' and method 'onViewClicked'");
        target.ivNext = Utils.castView(view, R.id.iv_next, "field 'ivNext'", ImageView.class);
        ivNextView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
        target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tvPrice'", TextView.class);
        target.lineChartPrice = Utils.findRequiredViewAsType(source, R.id.line_chart_price, "field 'lineChartPrice'", LineChart.class);
        target.tvWeight = Utils.findRequiredViewAsType(source, R.id.tv_weight, "field 'tvWeight'", TextView.class);
        target.barChartWeight = Utils.findRequiredViewAsType(source, R.id.bar_chart_weight, "field 'barChartWeight'", HorizontalBarChart.class);
        target.lineChartWeight = Utils.findRequiredViewAsType(source, R.id.line_chart_weight, "field 'lineChartWeight'", LineChart.class);
        target.tlTimeType = Utils.findRequiredViewAsType(source, R.id.tl_time_type, "field 'tlTimeType'", TabLayout.class);
        target.ivArrow = Utils.findRequiredViewAsType(source, R.id.iv_arrow, "field 'ivArrow'", ImageView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        SaleDataCategoryFragment target = this.target;
        // Throwing here marks a second unbind on the same binding.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;
        target.weightTitleTv = null;
        target.weightCountTv = null;
        target.buyMoneyTitleTv = null;
        target.buyMoneyCountTv = null;
        target.ivPrevious = null;
        target.ivNext = null;
        target.tvTime = null;
        target.tvPrice = null;
        target.lineChartPrice = null;
        target.tvWeight = null;
        target.barChartWeight = null;
        target.lineChartWeight = null;
        target.tlTimeType = null;
        target.ivArrow = null;
        // Listener removal uses the stored view references rather than the target's fields, so it
        // still works after those fields are nulled above.
        ivPreviousView.setOnClickListener(null);
        ivPreviousView = null;
        ivNextView.setOnClickListener(null);
        ivNextView = null;
    }
}
