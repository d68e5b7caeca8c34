/*
 * Shows two bar charts of yearly values: chartFahuo for the query built in queryAllData, and
 * chartDaohuo for the area picked in the tlArea tabs. loadData sends both requests. The area
 * request is tagged "querySouthYearValueServiceArea" and the other uses
 * "querySouthYearValueService", and onDataSuccess uses that tag to send each response to
 * showDaohuoData or showFahuoData. Selecting a tab repeats only the area query, so chartFahuo
 * keeps the result it was first given. Both BarChartManagers share the two-entry colorPairs and
 * are created, together with the tab listener, in initAdapter.
 */
package com.fendevik.myzallsteel.view.fragment.main;

import android.util.Pair;
import android.util.SparseArray;

import butterknife.BindView;

import com.github.mikephil.charting.charts.BarChart;
import com.github.mikephil.charting.data.BarDataSet;
import com.google.android.material.tabs.TabLayout;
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

public class NSTransportFragment extends BaseFragment {
    @BindView(R.id.chart_daohuo)
    public BarChart chartDaohuo;
    @BindView(R.id.tl_area)
    public TabLayout tlArea;
    @BindView(R.id.chart_fahuo)
    public BarChart chartFahuo;

    public BarChartManager daohuoChartManager;
    public BarChartManager fahuoChartManager;

    /**
     * Only keys 0 and 1 exist, and both colors in each pair are equal.
     */
    public SparseArray<Pair<String, String>> colorPairs = new SparseArray<>(2);

    @Override
    public int getLayoutId() {
        return R.layout.fragment_ns_transport;
    }

    @Override
    public void initViews() {
        initColors();
    }


    public void queryAreaData() {
        // Each tab position from 0 to 3 sets exactly one area flag to 1. Any other value, such as
        // -1 when no tab is selected, sets no flag and sends only recentYear.
        int selectedTabPosition = tlArea.getSelectedTabPosition();
        ReSouthYearData param = new ReSouthYearData();
        ReSouthYearData.DataEntity data = new ReSouthYearData.DataEntity();
        switch (selectedTabPosition) {
            case 0:
                data.setBhSdArea(1);
                break;
            case 1:
                data.setHnArea(1);
                break;
            case 2:
                data.setZhArea(1);
                break;
            case 3:
                data.setSwCjArea(1);
                break;
        }
        // Both queries send recentYear 2.
        data.setRecentYear(2);
        param.setData(data);

        // The last argument is the tag onDataSuccess matches to route this response to
        // showDaohuoData and chartDaohuo.
        NetUtils.postJsonListWithSubCmd(this, mContext, SouthYearValueData.class, param, "querySouthYearValueService", "querySouthYearValueServiceArea");
    }

    public void queryAllData() {
        ReSouthYearData param = new ReSouthYearData();
        ReSouthYearData.DataEntity data = new ReSouthYearData.DataEntity();
        data.setBfArea(1);
        data.setRecentYear(2);
        param.setData(data);

        // No separate tag is passed here; onDataSuccess sends results tagged
        // "querySouthYearValueService" to showFahuoData.
        NetUtils.postJson(this, mContext, SouthYearValueData.class, param, "querySouthYearValueService");
    }

    public final void initColors() {
        colorPairs.put(0, new Pair<>("#FF8B57", "#FF8B57"));
        colorPairs.put(1, new Pair<>("#589AF8", "#589AF8"));
    }

    @Override
    public void initListeners() {

    }

    @Override
    public void loadData() {
        queryAreaData();
        queryAllData();
    }

    public final void showFahuoData(SouthYearValueData resultData) {
        // Missing data or an empty series list returns early and leaves the chart unchanged.
        if (null == resultData.getData() || Tools.isListEmpty(resultData.getData().getYAxisDetailList())) {
            return;
        }

        // More than one label takes the grouped path. Otherwise the single-series path reads label
        // 0, so it needs at least one label. For example, labels ["a","b"] with two Y lists give
        // two sets created with indices 0 and 1.
        if (resultData.getData().getLableNameList().size() > 1) {
            fahuoChartManager.setXAxisLabels(resultData.getData().getXAxisList());
            List<BarDataSet> dataSets = new ArrayList<>();
            // The loop runs over the Y lists but reads label i, so the label list must be at least
            // as long. Index i is also the colorPairs key, and only keys 0 and 1 exist.
            for (int i = 0; i < resultData.getData().getYAxisDetailList().size(); i ++) {
                BarDataSet dataSet = fahuoChartManager.createDataSet(
                        resultData.getData().getYAxisDetailList().get(i),
                        resultData.getData().getLableNameList().get(i),
                        i
                );
                dataSets.add(dataSet);
            }
            fahuoChartManager.setChartData(dataSets);
        } else {
            // With a single label, only the first Y series is drawn, and the x-axis list is passed
            // as an array.
            fahuoChartManager.showSingleCompareData(resultData.getData().getYAxisDetailList().get(0),
                    resultData.getData().getXAxisList().toArray(new String[0]),
                    resultData.getData().getLableNameList().get(0));
        }
    }

    /**
     * Same steps as showFahuoData, but for the area response and chartDaohuo.
     */
    public final void showDaohuoData(SouthYearValueData resultData) {
        if (null == resultData.getData() || Tools.isListEmpty(resultData.getData().getYAxisDetailList())) {
            return;
        }

        if (resultData.getData().getLableNameList().size() > 1) {
            daohuoChartManager.setXAxisLabels(resultData.getData().getXAxisList());
            List<BarDataSet> dataSets = new ArrayList<>();
            for (int i = 0; i < resultData.getData().getYAxisDetailList().size(); i ++) {
                BarDataSet dataSet = daohuoChartManager.createDataSet(
                        resultData.getData().getYAxisDetailList().get(i),
                        resultData.getData().getLableNameList().get(i),
                        i
                );
                dataSets.add(dataSet);
            }
            daohuoChartManager.setChartData(dataSets);
        } else {
            daohuoChartManager.showSingleCompareData(resultData.getData().getYAxisDetailList().get(0),
                    resultData.getData().getXAxisList().toArray(new String[0]),
                    resultData.getData().getLableNameList().get(0));
        }
    }

    @Override
    public void onDataSuccess(BaseData resultData, String subCmd) {
        switch (subCmd) {
            case "querySouthYearValueService":
                showFahuoData((SouthYearValueData) resultData);
                break;
            case "querySouthYearValueServiceArea":
                showDaohuoData((SouthYearValueData) resultData);
                break;
        }
    }

    @Override
    public void initAdapter() {
        daohuoChartManager = new BarChartManager(chartDaohuo, colorPairs);
        // Both managers receive the same colorPairs instance, so indices 0 and 1 give the same
        // colors on both charts.
        fahuoChartManager = new BarChartManager(chartFahuo, colorPairs);

        // Only a newly selected tab triggers a request. Reselecting the current tab or unselecting
        // one sends nothing.
        tlArea.addOnTabSelectedListener(new TabLayout.BaseOnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                queryAreaData();
            }
            @Override
            public void onTabUnselected(TabLayout.Tab tab) {}
            @Override
            public void onTabReselected(TabLayout.Tab tab) {}
        });
    }
}
