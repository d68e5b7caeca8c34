/*
 * Shows purchase or sales totals for one period as two summary numbers, a price trend line chart
 * and a weight chart, and lets the user page through days, weeks or months. newInstance packs the
 * breed code and type into the arguments. initViews reads them, builds the chart managers and
 * selects the month tab, whose listener sets the date range and calls shiftDate. shiftDate moves
 * startDate and endDate, updates the period label and requests data. buildQueryRequest turns those
 * strings, plus type, breedCode and memberId, into the request, and onDataSuccess routes the reply
 * to handleQueryOrderData, which fills the text views and charts.
 */
package com.fendevik.myzallsteel.view.fragment.manager;

import android.os.Bundle;
import android.text.TextUtils;
import android.util.Pair;
import android.util.SparseArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.OnClick;

import com.github.mikephil.charting.charts.HorizontalBarChart;
import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.data.LineDataSet;
import com.google.android.material.tabs.TabLayout;
import com.fendevik.myzallsteel.R;
import com.fendevik.myzallsteel.entity.BaseData;
import com.fendevik.myzallsteel.entity.QueryOrderData;
import com.fendevik.myzallsteel.netbuild.NetUtils;
import com.fendevik.myzallsteel.requestentity.ReQueryOrderData;
import com.fendevik.myzallsteel.utils.DateUtils;
import com.fendevik.myzallsteel.utils.Tools;
import com.fendevik.myzallsteel.view.fragment.base.BaseFragment;
import com.fendevik.myzallsteel.view.ui.chart.HorizontalBarChartManager;
import com.fendevik.myzallsteel.view.ui.chart.LineChartManager;

import org.simple.eventbus.Subscriber;

public class SaleDataCategoryFragment extends BaseFragment {
    /**
     * Seven palette entries keyed 0 to 6, filled by initChartColors and handed to all three chart
     * managers; each pair holds the same hex color twice.
     */
    public SparseArray<Pair<String, String>> chartColors = new SparseArray<>(7);
    @BindView(R.id.weight_title_tv)
    public TextView weightTitleTv;
    @BindView(R.id.weight_count_tv)
    public TextView weightCountTv;
    @BindView(R.id.buy_money_title_tv)
    public TextView buyMoneyTitleTv;
    @BindView(R.id.buy_money_count_tv)
    public TextView buyMoneyCountTv;
    @BindView(R.id.iv_previous)
    public ImageView ivPrevious;
    @BindView(R.id.iv_next)
    public ImageView ivNext;
    @BindView(R.id.tv_time)
    public TextView tvTime;
    @BindView(R.id.tv_price)
    public TextView tvPrice;
    @BindView(R.id.line_chart_price)
    public LineChart lineChartPrice;
    @BindView(R.id.tv_weight)
    public TextView tvWeight;
    @BindView(R.id.bar_chart_weight)
    public HorizontalBarChart barChartWeight;
    @BindView(R.id.line_chart_weight)
    public LineChart lineChartWeight;
    @BindView(R.id.tl_time_type)
    public TabLayout tlTimeType;
    @BindView(R.id.iv_arrow)
    public ImageView ivArrow;
    public LineChartManager priceChartManager;
    public LineChartManager weightChartManager;
    public HorizontalBarChartManager barChartManager;
    /**
     * An empty breed code means no breed filter: the request omits it, and the weight area shows
     * the horizontal bar chart instead of the weight line chart.
     */
    public String breedCode = "";
    public int type = 1;
    /**
     * Decides how shiftDate moves the range: 5 steps the start by single days and keeps no end
     * date, 7 steps both ends by a week, and 2 steps the start by a month and recomputes the end.
     * Each tab sets its own value before calling shiftDate.
     */
    public int timeType = 2;//按周按月，按天
    /**
     * Holds dates in the string form that DateUtils.formatDate writes and parseDate reads.
     * startDate must hold a parseable date before any request is built, and an empty endDate makes
     * the query end at the current moment.
     */
    public String startDate = "";
    public String endDate = "";
    /**
     * A negative value means no member is chosen; only a purchase query with a positive id sends
     * it.
     */
    public long memberId = -1;
    /**
     * Puts the tag, breed code and type into the arguments bundle; initViews reads breedCode and
     * type back from it, so a fragment created without this factory has no arguments to read.
     */
    public static SaleDataCategoryFragment newInstance(String tag, String breedCode, int type) {
        SaleDataCategoryFragment fragment = new SaleDataCategoryFragment();
        Bundle bundle = new Bundle();
        fragment.setTag(tag);
        bundle.putString("", tag);
        bundle.putString("breedCode", breedCode);
        bundle.putInt("type", type);//1采购，2销售
        fragment.setArguments(bundle);
        return fragment;
    }

    public final ReQueryOrderData buildQueryRequest() {
        ReQueryOrderData reQueryOrderData = new ReQueryOrderData();
        ReQueryOrderData.DataEntity dataEntity = new ReQueryOrderData.DataEntity();
        // Widens the chosen days to whole days. The start date gets midnight appended and the end
        // date 23:59:59, and both are parsed with the full date-time format into epoch
        // milliseconds, so a week range runs from the first second of its first day to the last
        // second of its last day.
        String filterStartDate = startDate + " 00:00:00";
        dataEntity.setStartDate(DateUtils.parseDateWithFormat(filterStartDate, DateUtils.fullDateTimeFormat).getTime());
        if (!TextUtils.isEmpty(endDate)) {
            String filterEndDate = endDate + " 23:59:59";
            dataEntity.setEndDate(DateUtils.parseDateWithFormat(filterEndDate, DateUtils.fullDateTimeFormat).getTime());
        } else {
            dataEntity.setEndDate(DateUtils.getCurrentTimeMillis());
        }

        dataEntity.setType(type);//1采购，2销售
        if (!TextUtils.isEmpty(breedCode)) {
            dataEntity.setBreedCode(breedCode);
        }
        // memberId starts at -1, so a purchase query carries no member until
        // purchaseChangeMemberId delivers a positive id; sales queries never carry one.
        if (type == 1 && memberId > 0) {//采购
            dataEntity.setMemberId(memberId);
        }
        reQueryOrderData.setData(dataEntity);
        return reQueryOrderData;
    }

    /**
     * Must run before the chart managers are constructed in initViews, since they are given this
     * array.
     */
    public final void initChartColors() {
        chartColors.put(0, new Pair<>("#F19C9A", "#F19C9A"));
        chartColors.put(1, new Pair<>("#B8E27C", "#B8E27C"));
        chartColors.put(2, new Pair<>("#497BC2", "#497BC2"));
        chartColors.put(3, new Pair<>("#7FCAA8", "#7FCAA8"));
        chartColors.put(4, new Pair<>("#995ED1", "#995ED1"));
        chartColors.put(5, new Pair<>("#93CDFA", "#93CDFA"));
        chartColors.put(6, new Pair<>("#F4C370", "#F4C370"));
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_sale_data_categrory;
    }

    @Override
    public void initViews() {
        // The arguments come from newInstance. A missing breedCode key leaves breedCode null,
        // which TextUtils.isEmpty treats the same as empty.
        Bundle bundle = getArguments();
        breedCode = bundle.getString("breedCode");
        type = bundle.getInt("type");//1采购，2销售
        if (type == 1) {
            weightTitleTv.setText("累计采购重量");
            buyMoneyTitleTv.setText("累计采购金额");
        } else {
            weightTitleTv.setText("累计销售重量");
            buyMoneyTitleTv.setText("累计销售金额");
        }
        initChartColors();
        // This current-date label is replaced when selecting the month tab below runs the listener
        // and shiftDate rewrites tvTime.
        startDate = DateUtils.getCurrentDate();
        tvTime.setText(startDate);
        priceChartManager = new LineChartManager(mContext, lineChartPrice, chartColors);
        weightChartManager = new LineChartManager(mContext, lineChartWeight, chartColors);
        barChartManager = new HorizontalBarChartManager(barChartWeight, chartColors);
        // Each tab resets the range to the period that contains today, then calls shiftDate(0).
        // That call leaves the day and week dates unchanged but rewrites the label and fires a
        // request; in month mode it also recomputes endDate from startDate.
        tlTimeType.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                if (tab.getPosition() == 0) {
                    timeType = 5;
                    startDate = DateUtils.formatDate(DateUtils.getTodayStart());
                    endDate = "";
                    ivArrow.setVisibility(View.INVISIBLE);
                }
                if (tab.getPosition() == 1) {
                    timeType = 7;
                    startDate = DateUtils.formatDate(DateUtils.getWeekStart());
                    endDate = DateUtils.formatDate(DateUtils.getWeekEnd());
                    ivArrow.setVisibility(View.VISIBLE);
                }
                if (tab.getPosition() == 2) {
                    timeType = 2;
                    startDate = DateUtils.formatDate(DateUtils.getMonthStart());
                    endDate = DateUtils.formatDate(DateUtils.getMonthEnd());
                    ivArrow.setVisibility(View.VISIBLE);
                }
                shiftDate(0);
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
        // Selecting the tab after the listener is attached makes the listener run for the month
        // tab, which sets the first range and issues the first request.
        tlTimeType.getTabAt(2).select();
        // This choice of weight chart mirrors handleQueryOrderData: with no breed the bar chart is
        // shown, and with a breed the weight trend line chart is shown.
        if (TextUtils.isEmpty(breedCode)) {
            barChartWeight.setVisibility(View.VISIBLE);
            lineChartWeight.setVisibility(View.GONE);
        } else {
            barChartWeight.setVisibility(View.GONE);
            lineChartWeight.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public boolean shouldShowLoading() {
        return true;
    }

    @Override
    public void initAdapter() {
    }

    @Override
    public void initListeners() {

    }

    /**
     * Sends the same request as requestData but through postJson. Both use the queryOrderService
     * tag, so either reply lands in onDataSuccess.
     */
    @Override
    public void loadData() {
        NetUtils.postJson(this, mContext, QueryOrderData.class, buildQueryRequest(), "queryOrderService");
    }

    /**
     * Without data the views keep the previous period's values. The count data is read without a
     * null check, so a reply that has data must also carry count data.
     */
    public final void handleQueryOrderData(QueryOrderData queryOrderData) {
        if (queryOrderData.getData() == null) {
            return;
        }

        weightCountTv.setText(queryOrderData.getData().getCountData().getTotalWeight());
        buyMoneyCountTv.setText(queryOrderData.getData().getCountData().getTotalAmt());

        if (queryOrderData.getData().getAmtTrend() != null) {
            tvPrice.setText(queryOrderData.getData().getAmtTrend().getOrderTotalAmt());
        }
        // The total is shown whenever the trend exists, but the chart is drawn only when its point
        // list is non-empty. Otherwise the chart is cleared so the previous period's line does not
        // stay on screen.
        if (queryOrderData.getData().getAmtTrend() != null && !Tools.isListEmpty(queryOrderData.getData().getAmtTrend().getOrderAmt())) {
            LineDataSet dataSet = priceChartManager.createColoredDataSet(queryOrderData.getData().getAmtTrend().getOrderAmt(), "", "#74A9EE");
            dataSet.setCubicIntensity(1f);
            dataSet.setMode(LineDataSet.Mode.LINEAR);
            dataSet.setFillAlpha(0);
            dataSet.setFillDrawable(ContextCompat.getDrawable(mContext, R.drawable.line_chart_gradient));
            dataSet.setDrawFilled(true);
            priceChartManager.setXAxisLabels(queryOrderData.getData().getAmtTrend().getOrderX());
            priceChartManager.showSingleSalesData(dataSet, "#74A9EE");
        } else {
            lineChartPrice.clear();
        }
        // The weight total comes from the trend when a breed is set and from the bar data
        // otherwise, matching the chart that initViews made visible. Both weight charts are still
        // updated or cleared from the reply, whichever one is visible.
        if (!TextUtils.isEmpty(breedCode) && queryOrderData.getData().getWeigthTrend() != null) {
            tvWeight.setText(queryOrderData.getData().getWeigthTrend().getOrderTotalWeigth());
        }
        if (queryOrderData.getData().getWeigthTrend() != null && !Tools.isListEmpty(queryOrderData.getData().getWeigthTrend().getOrderWeigth())) {
            LineDataSet dataSet = weightChartManager.createColoredDataSet(queryOrderData.getData().getWeigthTrend().getOrderWeigth(), "", "#74A9EE");
            dataSet.setCubicIntensity(1f);
            dataSet.setMode(LineDataSet.Mode.LINEAR);
            dataSet.setFillAlpha(0);
            dataSet.setFillDrawable(ContextCompat.getDrawable(mContext, R.drawable.line_chart_gradient));
            weightChartManager.setXAxisLabels(queryOrderData.getData().getWeigthTrend().getOrderX());
            weightChartManager.showSingleSalesDataNoLegend(dataSet, "#74A9EE");
        } else {
            lineChartWeight.clear();
        }
        if (TextUtils.isEmpty(breedCode) && queryOrderData.getData().getWeigthBar() != null) {
            tvWeight.setText(queryOrderData.getData().getWeigthBar().getBarTotalWeigth());
        }
        if (queryOrderData.getData().getWeigthBar() != null && !Tools.isListEmpty(queryOrderData.getData().getWeigthBar().getWeigthY())) {
            barChartManager.setBarData(queryOrderData.getData().getWeigthBar().getWeigthY(), queryOrderData.getData().getWeigthBar().getBreedX());
        } else {
            barChartWeight.clear();
        }
    }


    /**
     * Previous and next move the range one period back or forward, in whichever mode timeType
     * holds.
     */
    @OnClick({R.id.iv_previous, R.id.iv_next})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_previous:
                shiftDate(-1);
                break;
            case R.id.iv_next:
                shiftDate(1);
                break;
        }
    }

    /**
     * Moves the range by interval periods, refreshes the label and requests data; an interval of 0
     * only refreshes. The week case shifts by seven times the day-case step, so an interval of -1
     * moves both dates back by seven of the units the day case moves by one. The month case shifts
     * only startDate and then derives endDate from the shifted start with getEndOfMonth, instead
     * of shifting the end.
     */
    public final void shiftDate(int interval) {
        if (timeType == 5) {//天
            startDate = DateUtils.formatDate(DateUtils.addToDate(3, interval, DateUtils.parseDate(startDate)));
        }
        if (timeType == 7) {//周
            startDate = DateUtils.formatDate(DateUtils.addToDate(3, 7 * interval, DateUtils.parseDate(startDate)));
            endDate = DateUtils.formatDate(DateUtils.addToDate(3, 7 * interval, DateUtils.parseDate(endDate)));
        }
        if (timeType == 2) {//月
            startDate = DateUtils.formatDate(DateUtils.addToDate(2, interval, DateUtils.parseDate(startDate)));
            endDate = DateUtils.formatDate(DateUtils.getEndOfMonth(DateUtils.parseDate(startDate)));
        }
        // The label shows the start date alone, or the start and end dates separated by spaces
        // when an end date exists.
        String timeTitle = "" + startDate;
        if (!TextUtils.isEmpty(endDate)) {
            timeTitle += ("      " + endDate);
        }
        tvTime.setText(timeTitle);
        requestData();
    }

    public final void requestData() {
        NetUtils.postJsonList(this, mContext, QueryOrderData.class, buildQueryRequest(), "queryOrderService");
    }

    @Override
    public void onDataSuccess(BaseData previewData, String tag) {
        switch (tag) {
            case "queryOrderService":
                handleQueryOrderData((QueryOrderData) previewData);
                break;
        }
    }

    /**
     * Receives the purchaseChangeMemberId event-bus tag, stores the id and reloads with the
     * current range; the id affects the request only when type is 1.
     */
    @Subscriber(tag = "purchaseChangeMemberId")
    public void purchaseChangeMemberId(int memberId) {
        this.memberId = memberId;
        loadData();
    }
}
