/*
 * Draws a bar chart of shipment values fetched from the server. loadData sends one silent JSON
 * request tagged querySouthYearValueService, and the response comes back through onDataSuccess
 * under that same tag. showSouthYearData then builds one bar data set per Y-axis series and passes
 * them all to chartManager. chartManager is created in initAdapter with the chartColors map, which
 * initChartColors fills with six colour pairs keyed 0 to 5.
 */
package com.fendevik.myzallsteel.view.fragment.main;

import android.util.Pair;
import android.util.SparseArray;

import butterknife.BindView;

import com.github.mikephil.charting.charts.BarChart;
import com.github.mikephil.charting.data.BarDataSet;
import com.fendevik.myzallsteel.R;
import com.fendevik.myzallsteel.entity.BaseData;
import com.fendevik.myzallsteel.entity.SouthYearValueData;
import com.fendevik.myzallsteel.netbuild.NetUtils;
import com.fendevik.myzallsteel.requestentity.ReSouthYearData;
import com.fendevik.myzallsteel.utils.Tools;
import com.fendevik.myzallsteel.view.fragment.base.BaseFragment;
import com.fendevik.myzallsteel.view.ui.chart.BarChartManager;

import java.util.ArrayList;
import java.util.List;

public class MainNSTransportFragment
        extends BaseFragment  {

    @BindView(R.id.chart_fahuo)
    public BarChart chartFahuo;

    /**
     * Wraps chartFahuo and stays null until initAdapter runs, so showSouthYearData relies on
     * initAdapter having been called before a response arrives.
     */
    public BarChartManager chartManager;

    public SparseArray<Pair<String, String>> chartColors = new SparseArray<>(6);

    @Override
    public void onDataSuccess(BaseData entity, String callFlag) {
        // The tag matches the one passed to NetUtils.postJsonSilent in loadSouthYearData;
        // responses with any other tag are ignored.
        switch (callFlag) {
            case "querySouthYearValueService":
                showSouthYearData((SouthYearValueData) entity);
                break;
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_main_ns_transport;
    }

    @Override
    public void initAdapter() {
        chartManager = new BarChartManager(chartFahuo, chartColors);
    }

    @Override
    public void initViews() {

        initChartColors();
    }

    @Override
    public void loadData() {
        loadSouthYearData();
    }

    @Override
    public void initListeners() {
    }

    public void loadSouthYearData() { // 南北发货量

        ReSouthYearData data = new ReSouthYearData();
        ReSouthYearData.DataEntity entity = new ReSouthYearData.DataEntity();
        entity.setBfArea(1);
        entity.setRecentYear(2);
        data.setData(entity);

        NetUtils.postJsonSilent(this, mContext, SouthYearValueData.class, data, "querySouthYearValueService");
    }

    public final void initChartColors() {

        chartColors.put(0, new Pair<>("#999999", "#CCCCCC"));
        chartColors.put(1, new Pair<>("#4FACFE", "#4FACFE"));
        chartColors.put(2, new Pair<>("#FFEFF1", "#CC1637"));
        chartColors.put(3, new Pair<>("#FFE7D9", "#FF5B1A"));
        chartColors.put(4, new Pair<>("#D9FDFF", "#35BEC9"));
        chartColors.put(5, new Pair<>("#F0AD4E", "#F0AD4E"));
    }

    public final void showSouthYearData(SouthYearValueData southYearValueData) {

        // With no data or an empty series list the method returns early, and the chart keeps
        // whatever it showed before.
        if (southYearValueData.getData() == null || Tools.isListEmpty(southYearValueData.getData().getYAxisDetailList())) {
            return;
        }

        chartManager.setXAxisLabels(southYearValueData.getData().getXAxisList());

        List<BarDataSet> mDataSets = new ArrayList<>();
        // Series i takes its label from the same index of getLableNameList, so that list must be
        // at least as long as the Y-axis list. The index i is also passed to createDataSet, and
        // chartColors holds keys 0 to 5.
        for (int i = 0; i < southYearValueData.getData().getYAxisDetailList().size(); i++) {
            mDataSets.add(chartManager.createDataSet(
                    southYearValueData.getData().getYAxisDetailList().get(i),
                    southYearValueData.getData().getLableNameList().get(i), i));
        }

        chartManager.setChartData(mDataSets);
    }
}
