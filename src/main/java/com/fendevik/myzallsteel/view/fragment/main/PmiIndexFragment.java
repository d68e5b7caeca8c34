/*
 * Shows six PMI series in a line chart and one chosen index as a paged table with its average.
 * loadData sends one request for all six series and one for a table page. onDataSuccess routes
 * each reply by its request tag, either to showChartData or to showSelectedTable. Six check boxes
 * add or remove prebuilt data sets from displayedDataSets, and the chart is redrawn after every
 * change. pageIndex is shared by the load-more listener, the search and the index picker: a search
 * or a new index choice resets it to 1, and each load-more raises it by one.
 */
package com.fendevik.myzallsteel.view.fragment.main;

import android.graphics.Color;
import android.text.TextUtils;
import android.util.Pair;
import android.util.SparseArray;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.data.LineDataSet;
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.fendevik.myzallsteel.R;
import com.fendevik.myzallsteel.entity.BaseData;
import com.fendevik.myzallsteel.entity.BreedDataEntity;
import com.fendevik.myzallsteel.entity.PmiData;
import com.fendevik.myzallsteel.entity.PmiTableData;
import com.fendevik.myzallsteel.netbuild.NetUtils;
import com.fendevik.myzallsteel.requestentity.ReIndexData;
import com.fendevik.myzallsteel.requestentity.ReQueryPriceData;
import com.fendevik.myzallsteel.utils.DateUtils;
import com.fendevik.myzallsteel.utils.ToastUtil;
import com.fendevik.myzallsteel.utils.Tools;
import com.fendevik.myzallsteel.view.adapter.IndexAdapter;
import com.fendevik.myzallsteel.view.fragment.base.BaseFragment;
import com.fendevik.myzallsteel.view.ui.chart.LineChartManager;

import java.util.ArrayList;
import java.util.List;

public class PmiIndexFragment extends BaseFragment {
    @BindView(R.id.ll_start_time)
    public LinearLayout llStartTime;
    @BindView(R.id.chart_price)
    public LineChart chartPrice;
    @BindView(R.id.ll_steel)
    public LinearLayout llSteel;
    @BindView(R.id.rv_content)
    public RecyclerView rvContent;
    @BindView(R.id.srl_content)
    public SmartRefreshLayout srlContent;
    @BindView(R.id.tv_steel_name)
    public TextView tvSteelName;
    @BindView(R.id.tv_avg)
    public TextView tvAvg;
    @BindView(R.id.tv_start_time)
    public TextView tvStartTime;
    @BindView(R.id.ll_end_time)
    public LinearLayout llEndTime;
    @BindView(R.id.tv_end_time)
    public TextView tvEndTime;
    @BindView(R.id.tv_search)
    public TextView tvSearch;
    @BindView(R.id.cb_zzy)
    public CheckBox cbZzy;
    @BindView(R.id.cb_sc)
    public CheckBox cbSc;
    @BindView(R.id.cb_xdd)
    public CheckBox cbXdd;
    @BindView(R.id.cb_ccp)
    public CheckBox cbCcp;
    @BindView(R.id.cb_ycl)
    public CheckBox cbYcl;
    @BindView(R.id.cb_xck)
    public CheckBox cbXck;
    /**
     * Created in initAdapter from chartPrice and lineColors; every redraw of the chart goes
     * through it.
     */
    public LineChartManager chartManager;
    /**
     * The six data set fields are built in showChartData and kept there so the check box listeners
     * can put a set back on the chart without a new request.
     */
    public LineDataSet pmiDataSet;
    public LineDataSet productDataSet;
    public LineDataSet newOrderDataSet;
    public LineDataSet productStockDataSet;
    public LineDataSet sourceStockDataSet;
    public LineDataSet newOrderOutDataSet;
    /**
     * Keyed 0 to 5. The same index is passed to createDataSet and is used for the matching check
     * box's text colour. Both halves of each pair hold the same colour, and only the second half
     * is read here.
     */
    public SparseArray<Pair<String, String>> lineColors = new SparseArray<>(6);
    /**
     * The sets currently drawn; showChartData replaces it with a new list holding only the two
     * default sets.
     */
    public List<ILineDataSet> displayedDataSets = new ArrayList<>();
    /**
     * The last table reply, kept so showSelectedTable can read it again.
     */
    public PmiTableData tableData;
    public IndexAdapter indexAdapter;
    /**
     * The six keys sent with every chart request, filled in initAdapter, so one reply carries
     * every series.
     */
    public List<String> pmiIndexNames;

    @Override
    public void initViews() {
        initLineColors();
        // Used both as the requested page size and as the threshold for deciding that the first
        // page was also the last.
        pageSize = 20;
        // Pull-to-refresh is off; the layout is used only to load further table pages.
        srlContent.setEnableRefresh(false);
        srlContent.setEnableLoadMoreWhenContentNotFull(false);
        srlContent.setOnLoadMoreListener(this::onLoadMore);
    }

    @Override
    public boolean shouldShowLoading() {
        return true;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_pmi_index;
    }

    @Override
    public void loadData() {
        requestPmiData();
    }

    public void requestPmiData() {
        ReQueryPriceData reQueryPriceData = new ReQueryPriceData();
        ReQueryPriceData.DataEntity dataEntity = new ReQueryPriceData.DataEntity();
        // With empty text, startDate is left unset; otherwise it is sent as a millisecond string.
        if (!TextUtils.isEmpty(tvStartTime.getText().toString()))
            dataEntity.setStartDate(DateUtils.parseDate(tvStartTime.getText().toString()).getTime() + "");
        if (!TextUtils.isEmpty(tvEndTime.getText().toString()))
            dataEntity.setEndDate(DateUtils.parseDateWithFormat(tvEndTime.getText().toString() + " 23:59:59", DateUtils.fullDateTimeFormat).getTime() + "");
        dataEntity.setPmiIndexs(pmiIndexNames);
        reQueryPriceData.setData(dataEntity);
        NetUtils.postJson(this, mContext, PmiData.class, reQueryPriceData, "queryPMIService");
        // The table request reuses the current pageIndex; this method does not reset it.
        requestTableData();
    }

    public final void requestTableData() {
        ReIndexData reIndexData = new ReIndexData();
        ReIndexData.DataEntity data = new ReIndexData.DataEntity();
        data.setPageNum(pageIndex);
        data.setPageSize(pageSize);
        // Unlike the chart request, both table bounds go through parseDate, so the end bound
        // carries no end-of-day time.
        data.setStartDate(DateUtils.parseDate(tvStartTime.getText().toString()).getTime());
        data.setEndDate(DateUtils.parseDate(tvEndTime.getText().toString()).getTime());
        // Later pages send back the average shown for the selected index
        if (pageIndex > 1) {
            // The name must be one of the six strings that showSelectedTable also switches on; any
            // other name sends no average.
            switch (tvSteelName.getText().toString()) {
                case "PMI":
                    data.setPMIAvg(tvAvg.getText().toString());
                    break;
                case "生产指数":
                    data.setProductAvg(tvAvg.getText().toString());
                    break;
                case "新订单指数":
                    data.setNewOrderAvg(tvAvg.getText().toString());
                    break;
                case "产成品库存指数":
                    data.setProductStockAvg(tvAvg.getText().toString());
                    break;
                case "原材料库存指数":
                    data.setSourceStockAvg(tvAvg.getText().toString());
                    break;
                case "新出口订单指数":
                    data.setNewOrderOutAvg(tvAvg.getText().toString());
                    break;
            }
        }
        reIndexData.setData(data);
        NetUtils.postJsonSilent(this, mContext, PmiTableData.class, reIndexData, "queryPMITableService");
    }

    @Override
    public void initListeners() {

    }

    /**
     * Puts the boxes into their default state, with PMI and production checked, before any data
     * exists. The listeners are attached only after setChecked, so these calls trigger no redraw.
     * lineColors must already be filled, because entries 0 and 1 are read here.
     */
    public final void initCheckBoxes() {
        cbZzy.setChecked(true);
        cbSc.setChecked(true);
        cbXdd.setChecked(false);
        cbCcp.setChecked(false);
        cbYcl.setChecked(false);
        cbXck.setChecked(false);
        cbZzy.setTextColor(Color.parseColor(lineColors.get(0).second));
        cbSc.setTextColor(Color.parseColor(lineColors.get(1).second));
        cbZzy.setOnCheckedChangeListener((buttonView, isChecked) -> onZzyCheckedChanged(buttonView, isChecked));
        cbSc.setOnCheckedChangeListener((buttonView, isChecked) -> onScCheckedChanged(buttonView, isChecked));
        cbXdd.setOnCheckedChangeListener((buttonView, isChecked) -> onXddCheckedChanged(buttonView, isChecked));
        cbCcp.setOnCheckedChangeListener((buttonView, isChecked) -> onCcpCheckedChanged(buttonView, isChecked));
        cbYcl.setOnCheckedChangeListener((buttonView, isChecked) -> onYclCheckedChanged(buttonView, isChecked));
        cbXck.setOnCheckedChangeListener((buttonView, isChecked) -> onXckCheckedChanged(buttonView, isChecked));
    }

    /**
     * A set is added only when its box is checked, it is not yet shown and it has been built.
     * Every other case removes it and greys the label; removing an absent set leaves the list
     * unchanged. The chart is then redrawn from displayedDataSets.
     */
    private void onZzyCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        if (isChecked && !displayedDataSets.contains(pmiDataSet) && pmiDataSet != null) {
            displayedDataSets.add(pmiDataSet);
            cbZzy.setTextColor(Color.parseColor(lineColors.get(0).second));
        } else {
            displayedDataSets.remove(pmiDataSet);
            cbZzy.setTextColor(ContextCompat.getColor(mContext, R.color.color999999));
        }
        chartManager.showDataWithoutLegend(displayedDataSets);
    }

    /**
     * Same rule as onZzyCheckedChanged, applied to productDataSet with colour index 1.
     */
    private void onScCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        if (isChecked && !displayedDataSets.contains(productDataSet) && productDataSet != null) {
            displayedDataSets.add(productDataSet);
            cbSc.setTextColor(Color.parseColor(lineColors.get(1).second));
        } else {
            displayedDataSets.remove(productDataSet);
            cbSc.setTextColor(ContextCompat.getColor(mContext, R.color.color999999));
        }
        chartManager.showDataWithoutLegend(displayedDataSets);
    }

    /**
     * Same rule, applied to newOrderDataSet with colour index 2.
     */
    private void onXddCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        if (isChecked && !displayedDataSets.contains(newOrderDataSet) && newOrderDataSet != null) {
            displayedDataSets.add(newOrderDataSet);
            cbXdd.setTextColor(Color.parseColor(lineColors.get(2).second));
        } else {
            displayedDataSets.remove(newOrderDataSet);
            cbXdd.setTextColor(ContextCompat.getColor(mContext, R.color.color999999));
        }
        chartManager.showDataWithoutLegend(displayedDataSets);
    }

    /**
     * Same rule, applied to productStockDataSet with colour index 3.
     */
    private void onCcpCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        if (isChecked && !displayedDataSets.contains(productStockDataSet) && productStockDataSet != null) {
            displayedDataSets.add(productStockDataSet);
            cbCcp.setTextColor(Color.parseColor(lineColors.get(3).second));
        } else {
            displayedDataSets.remove(productStockDataSet);
            cbCcp.setTextColor(ContextCompat.getColor(mContext, R.color.color999999));
        }
        chartManager.showDataWithoutLegend(displayedDataSets);
    }

    /**
     * Same rule, applied to sourceStockDataSet with colour index 4.
     */
    private void onYclCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        if (isChecked && !displayedDataSets.contains(sourceStockDataSet) && sourceStockDataSet != null) {
            displayedDataSets.add(sourceStockDataSet);
            cbYcl.setTextColor(Color.parseColor(lineColors.get(4).second));
        } else {
            displayedDataSets.remove(sourceStockDataSet);
            cbYcl.setTextColor(ContextCompat.getColor(mContext, R.color.color999999));
        }
        chartManager.showDataWithoutLegend(displayedDataSets);
    }

    /**
     * Same rule, applied to newOrderOutDataSet with colour index 5.
     */
    private void onXckCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        if (isChecked && !displayedDataSets.contains(newOrderOutDataSet) && newOrderOutDataSet != null) {
            displayedDataSets.add(newOrderOutDataSet);
            cbXck.setTextColor(Color.parseColor(lineColors.get(5).second));
        } else {
            displayedDataSets.remove(newOrderOutDataSet);
            cbXck.setTextColor(ContextCompat.getColor(mContext, R.color.color999999));
        }
        chartManager.showDataWithoutLegend(displayedDataSets);
    }

    /**
     * Must run before initCheckBoxes and before the chart manager is built, since both read these
     * entries. initViews calls it first.
     */
    public final void initLineColors() {
        lineColors.put(0, new Pair<>("#FF3F3F", "#FF3F3F"));
        lineColors.put(1, new Pair<>("#FFB664", "#FFB664"));
        lineColors.put(2, new Pair<>("#169E4C", "#169E4C"));
        lineColors.put(3, new Pair<>("#9131B2", "#9131B2"));
        lineColors.put(4, new Pair<>("#589AF8", "#589AF8"));
        lineColors.put(5, new Pair<>("#FF8B57", "#FF8B57"));
    }

    @OnClick({R.id.ll_start_time, R.id.ll_end_time, R.id.tv_search, R.id.ll_steel})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_start_time:
                // After a date is picked, validateAndSearch runs at once, so changing either date
                // reloads the chart and the table.
                Tools.showDatePickerFrom2018(mContext, tvStartTime, () -> PmiIndexFragment.this.validateAndSearch());
                break;
            case R.id.ll_end_time:
                Tools.showDatePickerFrom2018(mContext, tvEndTime, () -> PmiIndexFragment.this.validateAndSearch());
                break;
            case R.id.tv_search:
                validateAndSearch();
                break;
            case R.id.ll_steel:
                // A new index choice reloads only the table. The chart already holds all six
                // series.
                Tools.showStringPickerWithCallback(mContext, tvSteelName, Tools.getIndexNames(), this::reloadFirstPage);
                break;
            default:
                break;
        }
    }

    /**
     * Requires both dates or neither. Equal dates pass because only start > end is rejected. As in
     * requestPmiData, the end date is sent as 23:59:59 of the chosen day.
     */
    public void validateAndSearch() {
        String startTime = tvStartTime.getText().toString();
        String endTime = tvEndTime.getText().toString();
        if (!TextUtils.isEmpty(startTime) && TextUtils.isEmpty(endTime)) {
            ToastUtil.showShortToast(mContext, "请选择结束时间");
            return;
        }
        if (TextUtils.isEmpty(startTime) && !TextUtils.isEmpty(endTime)) {
            ToastUtil.showShortToast(mContext, "请选择开始时间");
            return;
        }
        if (!TextUtils.isEmpty(startTime) && !TextUtils.isEmpty(endTime)) {
            // Both strings are parsed to the start of their day. A start date later than the end
            // date is rejected, for example a start one month after the end.
            long startDate = DateUtils.parseDateWithFormat(startTime, DateUtils.ymdformat).getTime();
            long endDate = DateUtils.parseDateWithFormat(endTime, DateUtils.ymdformat).getTime();
            if (startDate > endDate) {
                ToastUtil.showShortToast(mContext, "请选择正确的时间");
                return;
            }
        }
        ReQueryPriceData reQueryPriceData = new ReQueryPriceData();
        ReQueryPriceData.DataEntity dataEntity = new ReQueryPriceData.DataEntity();
        if (!TextUtils.isEmpty(startTime))
            dataEntity.setStartDate(DateUtils.parseDate(startTime).getTime() + "");
        if (!TextUtils.isEmpty(endTime))
            dataEntity.setEndDate(DateUtils.parseDateWithFormat(endTime + " 23:59:59", DateUtils.fullDateTimeFormat).getTime() + "");
        dataEntity.setPmiIndexs(pmiIndexNames);
        reQueryPriceData.setData(dataEntity);
        // Sent through postJsonList, while the loadData path uses postJson. Both requests carry
        // the queryPMIService tag, so their replies reach showChartData.
        NetUtils.postJsonList(this, mContext, PmiData.class, reQueryPriceData, "queryPMIService");
        // Reset before the table request so that a new date range starts again from its first
        // page.
        pageIndex = 1;
        requestTableData();
    }

    /**
     * Bound in initViews as the load-more callback. It asks for the next page with the current
     * dates and index.
     */
    private void onLoadMore(RefreshLayout refreshLayout) {
        pageIndex++;
        requestTableData();
    }

    @Override
    public void onDataSuccess(BaseData data, String requestTag) {
        switch (requestTag) {
            case "queryPMIService":
                showChartData((PmiData) data);
                break;
            case "queryPMITableService":
                // Kept so that showSelectedTable works from the latest page.
                tableData = (PmiTableData) data;
                showSelectedTable();
                break;
        }
    }

    /**
     * Does nothing until a table reply with data has arrived. The text of tvSteelName selects
     * which average and which row list to show; a name outside the six cases shows nothing.
     */
    public final void showSelectedTable() {
        if (tableData == null || tableData.getData() == null) return;
        switch (tvSteelName.getText().toString()) {
            case "PMI":
                showAverageAndTable(tableData.getData().getPMIAvg(), tableData.getData().getPMIData());
                break;
            case "生产指数":
                showAverageAndTable(tableData.getData().getProductAvg(), tableData.getData().getProductData());
                break;
            case "新订单指数":
                showAverageAndTable(tableData.getData().getNewOrderAvg(), tableData.getData().getNewOrderData());
                break;
            case "产成品库存指数":
                showAverageAndTable(tableData.getData().getProductStockAvg(), tableData.getData().getProductStockData());
                break;
            case "原材料库存指数":
                showAverageAndTable(tableData.getData().getSourceStockAvg(), tableData.getData().getSourceStockData());
                break;
            case "新出口订单指数":
                showAverageAndTable(tableData.getData().getNewOrderOutAvg(), tableData.getData().getNewOrderOutData());
                break;
        }
    }

    /**
     * On page 1, a non-empty list replaces the rows. If it has fewer than pageSize rows, for
     * example 12 of 20, no more pages are loaded. An empty first page clears the rows and sets
     * tvAvg to average, which is empty unless avg had text. On later pages, rows are appended, or
     * a toast shows when none come back. tvAvg keeps its old text when avg is empty.
     */
    public final void showAverageAndTable(String avg, List<BreedDataEntity> data) {
        String average = "";
        if (!TextUtils.isEmpty(avg)) {
            average += avg;
            tvAvg.setText(average);
        }
        if (pageIndex == 1) {
            if (!Tools.isListEmpty(data)) {
                indexAdapter.setNewData(data);
                if (data.size() < pageSize)
                    finishRefreshOrNoMoreData(srlContent);
            } else {
                tvAvg.setText(average);
                indexAdapter.setNewData(null);
            }
        } else {
            if (!Tools.isListEmpty(data)) {
                indexAdapter.addData(data);
            } else {
                ToastUtil.showShortToast(mContext, "暂无更多数据");
            }
        }
    }

    public final void showChartData(PmiData data) {
        // The boxes are reset before the new sets are built. Their listeners therefore run against
        // the previous sets and displayedDataSets, and the list is then replaced below.
        cbZzy.setChecked(true);
        cbSc.setChecked(true);
        cbXdd.setChecked(false);
        cbCcp.setChecked(false);
        cbYcl.setChecked(false);
        cbXck.setChecked(false);
        if (data.getData() == null || data.getData().getOptionSeries() == null)
            return;
        // Only the PMI and production sets go on screen, matching the two boxes checked above. The
        // other four are built so that their boxes can add them later.
        displayedDataSets = new ArrayList<>();
        if (!Tools.isListEmpty(data.getData().getOptionSeries().getPmiList())) {
            pmiDataSet = chartManager.createDataSet(data.getData().getOptionSeries().getPmiList(), "制造业采购经理指数(PMI)", 0);
            displayedDataSets.add(pmiDataSet);
        }
        if (!Tools.isListEmpty(data.getData().getOptionSeries().getProductList())) {
            productDataSet = chartManager.createDataSet(data.getData().getOptionSeries().getProductList(), "生产指数", 1);
            displayedDataSets.add(productDataSet);
        }
        if (!Tools.isListEmpty(data.getData().getOptionSeries().getNewOrderList()))
            newOrderDataSet = chartManager.createDataSet(data.getData().getOptionSeries().getNewOrderList(), "新订单指数", 2);
        if (!Tools.isListEmpty(data.getData().getOptionSeries().getProductStockList()))
            productStockDataSet = chartManager.createDataSet(data.getData().getOptionSeries().getProductStockList(), "产成品库存指数", 3);
        if (!Tools.isListEmpty(data.getData().getOptionSeries().getSourceStockList()))
            sourceStockDataSet = chartManager.createDataSet(data.getData().getOptionSeries().getSourceStockList(), "原材料库存指数", 4);
        if (!Tools.isListEmpty(data.getData().getOptionSeries().getNewOrderOutList()))
            newOrderOutDataSet = chartManager.createDataSet(data.getData().getOptionSeries().getNewOrderOutList(), "新出口订单指数", 5);
        // The x-axis labels are set before the draw so that they belong to this reply's series.
        chartManager.setXAxisLabels(data.getData().getThisOptionXAxis());
        chartManager.showDataWithoutLegend(displayedDataSets);
    }

    @Override
    public void onRequestFinish(String requestTag) {
        switch (requestTag) {
            case "queryPMITableService":
                finishRefreshOrLoadMore(srlContent);
                break;
        }
    }

    @Override
    public void initAdapter() {
        // Created before initCheckBoxes, because every later listener call redraws through it.
        chartManager = new LineChartManager(mContext, chartPrice, lineColors);
        // Sets the default index so that the first table reply matches the PMI case in
        // showSelectedTable and in requestTableData.
        tvSteelName.setText("PMI");
        pmiIndexNames = new ArrayList<>();
        pmiIndexNames.add("pmi");
        pmiIndexNames.add("productIndex");
        pmiIndexNames.add("newOrderIndex");
        pmiIndexNames.add("productStockIndex");
        pmiIndexNames.add("sourceStockIndex");
        pmiIndexNames.add("newOrderOutIndex");
        indexAdapter = new IndexAdapter(mContext);
        rvContent.setAdapter(indexAdapter);
        initCheckBoxes();
    }

    /**
     * Called by the index picker. It resets paging and fetches only the table for the newly shown
     * name.
     */
    private void reloadFirstPage() {
        pageIndex = 1;
        requestTableData();
    }
}
