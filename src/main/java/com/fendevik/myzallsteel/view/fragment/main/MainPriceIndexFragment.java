/*
 * Fetches steel price series from the "queryPriceService" endpoint and draws them as up to five
 * lines on one LineChart. loadData sends the request, and onDataSuccess routes the matching
 * response to showPriceData. showPriceData builds one data set per non-empty series and hands
 * them, with the x-axis labels, to the shared LineChartManager. initColors fills colorPairs with
 * five color pairs keyed 0 to 4, and each series is always created with the same fixed index
 * matching one of those keys. chartManager and dataSets are only created in initAdapter, so that
 * call must have run before any response is shown.
 */
package com.fendevik.myzallsteel.view.fragment.main;

import android.util.Pair;
import android.util.SparseArray;

import butterknife.BindView;

import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.data.LineDataSet;
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;
import com.fendevik.myzallsteel.R;
import com.fendevik.myzallsteel.entity.BaseData;
import com.fendevik.myzallsteel.entity.QueryPriceData;
import com.fendevik.myzallsteel.netbuild.NetUtils;
import com.fendevik.myzallsteel.requestentity.ReQueryPriceData;
import com.fendevik.myzallsteel.utils.Tools;
import com.fendevik.myzallsteel.view.fragment.base.BaseFragment;
import com.fendevik.myzallsteel.view.ui.chart.LineChartManager;

import java.util.ArrayList;
import java.util.List;

public class MainPriceIndexFragment extends BaseFragment {

    @BindView(R.id.chart_price)
    public LineChart chartPrice;

    public LineChartManager chartManager;
    /**
     * Keyed by series index 0 to 4, each value is a pair of hex color strings; this same
     * SparseArray instance is passed to chartManager in initAdapter.
     */
    public SparseArray<Pair<String, String>> colorPairs = new SparseArray<>(5);
    /**
     * Reused list of the sets currently drawn, cleared and refilled by every response that reaches
     * the drawing step.
     */
    public List<ILineDataSet> dataSets;
    /**
     * Each per-series field is reassigned only when its series is non-empty. After a response that
     * lacks that series, the field still refers to the earlier set, which is no longer in
     * dataSets.
     */
    public LineDataSet luowenSet;
    public LineDataSet rezhaSet;
    public LineDataSet zhongbanSet;
    public LineDataSet tangshanggangSet;
    public LineDataSet lengzhaSet;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_main_price_index;
    }

    @Override
    public void initViews() {
        initColors();
    }

    public void queryPrice() {
        ReQueryPriceData param = new ReQueryPriceData();
        param.setData(new ReQueryPriceData.DataEntity());
        // The request body carries only an empty DataEntity, and "queryPriceService" is the tag
        // onDataSuccess matches to route the result.
        NetUtils.postJsonSilent(this, mContext, QueryPriceData.class, param, "queryPriceService");
    }

    public final void initColors() {
        colorPairs.put(0, new Pair<>("#FFEFF1", "#CC1637"));
        colorPairs.put(1, new Pair<>("#FFE7D9", "#FF5B1A"));
        colorPairs.put(2, new Pair<>("#D9FDFF", "#35BEC9"));
        colorPairs.put(3, new Pair<>("#FFF3DA", "#FDAF1C"));
        colorPairs.put(4, new Pair<>("#D3E9FF", "#0E82F7"));
    }

    @Override
    public void initListeners() {

    }

    @Override
    public void loadData() {
        queryPrice();
    }

    public final void showPriceData(QueryPriceData priceData) {
        // A response with no data or no series object returns before clearing, so the chart keeps
        // whatever it showed before.
        if (null == priceData.getData() || null == priceData.getData().getOptionSeries()) {
            return;
        }

        // Clearing first makes a repeated response replace the drawn lines rather than add to
        // them.
        dataSets.clear();

        // Series are checked in a fixed order, each with its own index. For example, if only
        // getRezhadata and getLengzhadata are non-empty, dataSets holds two sets created with
        // indices 1 and 4, not 0 and 1.
        if (!Tools.isListEmpty(priceData.getData().getOptionSeries().getLuowendata())) {
            luowenSet = chartManager.createDataSet(priceData.getData().getOptionSeries().getLuowendata(),
                    "螺纹钢", 0);
            dataSets.add(luowenSet);
        }

        if (!Tools.isListEmpty(priceData.getData().getOptionSeries().getRezhadata())) {
            rezhaSet = chartManager.createDataSet(priceData.getData().getOptionSeries().getRezhadata(),
                    "热轧", 1);
            dataSets.add(rezhaSet);
        }

        if (!Tools.isListEmpty(priceData.getData().getOptionSeries().getZhongbandata())) {
            zhongbanSet = chartManager.createDataSet(priceData.getData().getOptionSeries().getZhongbandata(),
                    "中板", 2);
            dataSets.add(zhongbanSet);
        }

        if (!Tools.isListEmpty(priceData.getData().getOptionSeries().getTangshanggangdata())) {
            tangshanggangSet = chartManager.createDataSet(priceData.getData().getOptionSeries().getTangshanggangdata(),
                    "唐钢", 3);
            dataSets.add(tangshanggangSet);
        }

        if (!Tools.isListEmpty(priceData.getData().getOptionSeries().getLengzhadata())) {
            lengzhaSet = chartManager.createDataSet(priceData.getData().getOptionSeries().getLengzhadata(),
                    "冷轧", 4);
            dataSets.add(lengzhaSet);
        }

        // The x labels are set before the collected sets are passed on for display.
        chartManager.setXAxisLabels(priceData.getData().getOptionXAxis());
        chartManager.showDataWithTopLegend(dataSets);
    }

    @Override
    public void onDataSuccess(BaseData resultData, String subCmd) {
        // Only the "queryPriceService" tag is handled, and any other tag is ignored.
        switch (subCmd) {
            case "queryPriceService":
                showPriceData((QueryPriceData) resultData);
                break;
        }
    }

    @Override
    public void initAdapter() {
        chartManager = new LineChartManager(mContext, chartPrice, colorPairs);
        dataSets = new ArrayList<>();
    }
}
