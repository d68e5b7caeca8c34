/*
 * Shows steel price indices as a line chart with one checkbox-toggled series per steel type, plus
 * a paged table of prices for one selected type. loadData and search each send a chart query and a
 * table query. Replies come back through onDataSuccess, which routes by api tag to showChartData,
 * or to bindPriceTable and then showTableData. Every series built from the last chart reply is
 * kept in its own field, while dataSets holds only the visible ones, so the checkbox handlers add
 * or remove entries and redraw. Table paging shares pageIndex with the load-more listener: a new
 * search or type change resets it to 1 and replaces the list, and later pages append.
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
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.fendevik.myzallsteel.R;
import com.fendevik.myzallsteel.entity.BaseData;
import com.fendevik.myzallsteel.entity.BreedDataEntity;
import com.fendevik.myzallsteel.entity.PriceTableData;
import com.fendevik.myzallsteel.entity.QueryPriceData;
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

/**
 * 报价指数
 */

public class PriceIndexFragment extends BaseFragment {
    @BindView(R.id.tv_start_time)
    public TextView tvStartTime;
    @BindView(R.id.ll_start_time)
    public LinearLayout llStartTime;
    @BindView(R.id.tv_end_time)
    public TextView tvEndTime;
    @BindView(R.id.ll_end_time)
    public LinearLayout llEndTime;
    @BindView(R.id.tv_search)
    public TextView tvSearch;
    @BindView(R.id.chart_price)
    public LineChart chartPrice;
    @BindView(R.id.cb_luowen)
    public CheckBox cbLuowen;
    @BindView(R.id.cb_rezha)
    public CheckBox cbRezha;
    @BindView(R.id.cb_zhongban)
    public CheckBox cbZhongban;
    @BindView(R.id.cb_tanggang)
    public CheckBox cbTangGang;
    @BindView(R.id.cb_lengzha)
    public CheckBox cbLengzha;
    @BindView(R.id.tv_avg)
    public TextView tvAvg;
    @BindView(R.id.tv_steel_name)
    public TextView tvSteelName;
    @BindView(R.id.ll_steel)
    public LinearLayout llSteel;
    @BindView(R.id.rv_content)
    public RecyclerView rvContent;
    @BindView(R.id.srl_content)
    public SmartRefreshLayout srlContent;

    public IndexAdapter indexAdapter;
    public LineChartManager chartManager;
    /**
     * Series currently drawn on the chart, a subset of the five fields below; showChartData
     * rebuilds it and the checkbox handlers edit it.
     */
    public List<ILineDataSet> dataSets;
    /**
     * Latest series built for each steel type; each stays null until a chart reply has data for
     * that type, and keeps its previous value when a later reply has none.
     */
    public LineDataSet luowenDataSet, rezhaDataSet, zhongbanDataSet, tangGangDataSet, lengzhaDataSet;
    /**
     * Colors keyed 0 to 4, one per steel type, in the same order as the index passed to
     * createDataSet; the checkbox labels read the second element of each pair.
     */
    public SparseArray<Pair<String, String>> lineColors = new SparseArray<>(5);
    /**
     * Last table reply, kept so bindPriceTable can read the slice for whichever steel type is
     * selected.
     */
    public PriceTableData priceTableData;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_price_index;
    }

    @Override
    public boolean shouldShowLoading() {
        return true;
    }

    @Override
    public void initListeners() {

    }

    /**
     * 螺纹钢选项框
     */
    private void onLuowenChecked(CompoundButton compoundButton, boolean checked) {
        // A series is drawn only when its box is checked and its data set exists. Unchecking the
        // box, or checking it before any chart reply has built the set, removes the set and greys
        // the label. The chart is redrawn in either case.
        if (checked && !dataSets.contains(luowenDataSet) && luowenDataSet != null) {
            dataSets.add(luowenDataSet);
            cbLuowen.setTextColor(Color.parseColor(lineColors.get(0).second));
        } else {
            dataSets.remove(luowenDataSet);
            cbLuowen.setTextColor(ContextCompat.getColor(mContext, R.color.color999999));
        }
        chartManager.showDataWithBottomLegend(dataSets);
    }

    /**
     * 热轧钢选项框
     */
    private void onRezhaChecked(CompoundButton compoundButton, boolean checked) {
        // Same rule as the 螺纹钢 box, for the series at color index 1.
        if (checked && !dataSets.contains(rezhaDataSet) && rezhaDataSet != null) {
            dataSets.add(rezhaDataSet);
            cbRezha.setTextColor(Color.parseColor(lineColors.get(1).second));
        } else {
            dataSets.remove(rezhaDataSet);
            cbRezha.setTextColor(ContextCompat.getColor(mContext, R.color.color999999));
        }
        chartManager.showDataWithBottomLegend(dataSets);
    }

    /**
     * 中板钢选项框
     */
    private void onZhongbanChecked(CompoundButton compoundButton, boolean checked) {
        // Same rule as the 螺纹钢 box, for the series at color index 2.
        if (checked && !dataSets.contains(zhongbanDataSet) && zhongbanDataSet != null) {
            dataSets.add(zhongbanDataSet);
            cbZhongban.setTextColor(Color.parseColor(lineColors.get(2).second));
        } else {
            dataSets.remove(zhongbanDataSet);
            cbZhongban.setTextColor(ContextCompat.getColor(mContext, R.color.color999999));
        }
        chartManager.showDataWithBottomLegend(dataSets);
    }

    /**
     * 唐钢钢选项框
     */
    private void onTangGangChecked(CompoundButton compoundButton, boolean checked) {
        // Same rule as the 螺纹钢 box, for the series at color index 3.
        if (checked && !dataSets.contains(tangGangDataSet) && tangGangDataSet != null) {
            dataSets.add(tangGangDataSet);
            cbTangGang.setTextColor(Color.parseColor(lineColors.get(3).second));
        } else {
            dataSets.remove(tangGangDataSet);
            cbTangGang.setTextColor(ContextCompat.getColor(mContext, R.color.color999999));
        }
        chartManager.showDataWithBottomLegend(dataSets);
    }

    /**
     * 冷轧钢选项框
     */
    private void onLengzhaChecked(CompoundButton compoundButton, boolean checked) {
        // Same rule as the 螺纹钢 box, for the series at color index 4.
        if (checked && !dataSets.contains(lengzhaDataSet) && lengzhaDataSet != null) {
            dataSets.add(lengzhaDataSet);
            cbLengzha.setTextColor(Color.parseColor(lineColors.get(4).second));
        } else {
            dataSets.remove(lengzhaDataSet);
            cbLengzha.setTextColor(ContextCompat.getColor(mContext, R.color.color999999));
        }
        chartManager.showDataWithBottomLegend(dataSets);
    }

    @Override
    public void initViews() {
        initLineColors();
        // Table pages hold 20 rows; pull-to-refresh is turned off, so only load-more changes
        // pageIndex from this listener.
        pageSize = 20;
        srlContent.setEnableRefresh(false);
        srlContent.setEnableLoadMoreWhenContentNotFull(false);
        srlContent.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshlayout) {
                // The page is advanced before the request because showTableData treats any page
                // other than 1 as an append.
                pageIndex++;
                requestPriceTable();
            }
        });
    }

    /**
     * 进入Fragment获取该价格指数图和列表数据
     */
    @Override
    public void loadData() {
        // queryPrice also sends the table request, so one call fills both the chart and the table.
        queryPrice();
    }

    /**
     * 查询指数图数据
     */
    public void queryPrice() {
        ReQueryPriceData reQueryPriceData = new ReQueryPriceData();
        ReQueryPriceData.DataEntity dataEntity = new ReQueryPriceData.DataEntity();
        // An empty date field leaves that bound unset in the request.
        if (!TextUtils.isEmpty(tvStartTime.getText().toString())) {
            dataEntity.setStartDate(DateUtils.parseDate(tvStartTime.getText().toString()).getTime() + "");
        }
        if (!TextUtils.isEmpty(tvEndTime.getText().toString())) {
            // The end date is moved to 23:59:59 of that day, so the chart range covers the whole
            // last day.
            dataEntity.setEndDate(DateUtils.parseDateWithFormat(tvEndTime.getText().toString() + " 23:59:59", DateUtils.fullDateTimeFormat).getTime() + "");
        }
        reQueryPriceData.setData(dataEntity);
        NetUtils.postJson(this, mContext, QueryPriceData.class, reQueryPriceData, "queryPriceService");
        // 表格数据请求
        requestPriceTable();
    }

    /**
     * 查询表格数据
     */
    public final void requestPriceTable() {
        ReIndexData reIndexData = new ReIndexData();
        ReIndexData.DataEntity dataEntity = new ReIndexData.DataEntity();
        dataEntity.setPageNum(pageIndex);
        dataEntity.setPageSize(pageSize);
        // Here the end date is parsed as entered, without the 23:59:59 the chart query adds.
        dataEntity.setStartDate(DateUtils.parseDate(tvStartTime.getText().toString()).getTime());
        dataEntity.setEndDate(DateUtils.parseDate(tvEndTime.getText().toString()).getTime());
        // pageSize is 20 after initViews, so this branch runs: the average text on screen is sent
        // in the field for the steel type named in tvSteelName, and a name outside the five cases
        // sends no average.
        if (pageSize > 1) {
            switch (tvSteelName.getText().toString()) {
                case "螺纹钢":
                    dataEntity.setLuowenAvg(tvAvg.getText().toString());
                    break;
                case "热轧":
                    dataEntity.setRezhaAvg(tvAvg.getText().toString());
                    break;
                case "中板":
                    dataEntity.setZhongAvg(tvAvg.getText().toString());
                    break;
                case "唐山钢坯":
                    dataEntity.setTangshanggangAvg(tvAvg.getText().toString());
                    break;
                case "冷轧":
                    dataEntity.setLengzhaAvg(tvAvg.getText().toString());
                    break;
            }
        }
        reIndexData.setData(dataEntity);
        NetUtils.postJsonSilent(this, mContext, PriceTableData.class, reIndexData, "queryPriceTableService");
    }

    /**
     * 设置可选框
     */
    public final void setupCheckBoxes() {
        // The boxes are set before any listener is attached, so these calls fire no handler. Only
        // 螺纹钢 and 热轧 start checked, which matches showChartData adding only the checked series.
        cbLuowen.setChecked(true);
        cbRezha.setChecked(true);
        cbZhongban.setChecked(false);
        cbTangGang.setChecked(false);
        cbLengzha.setChecked(false);

        cbLuowen.setTextColor(Color.parseColor(lineColors.get(0).second));
        cbRezha.setTextColor(Color.parseColor(lineColors.get(1).second));

        cbLuowen.setOnCheckedChangeListener(this::onLuowenChecked);
        cbRezha.setOnCheckedChangeListener(this::onRezhaChecked);
        cbZhongban.setOnCheckedChangeListener(this::onZhongbanChecked);
        cbTangGang.setOnCheckedChangeListener(this::onTangGangChecked);
        cbLengzha.setOnCheckedChangeListener(this::onLengzhaChecked);
    }

    /**
     * 设置曲线的颜色样式
     */
    public final void initLineColors() {
        // Both elements of each pair hold the same color string; the keys match the index argument
        // that showChartData passes to createDataSet.
        lineColors.put(0, new Pair<>("#FF3F3F", "#FF3F3F"));
        lineColors.put(1, new Pair<>("#FFB664", "#FFB664"));
        lineColors.put(2, new Pair<>("#169E4C", "#169E4C"));
        lineColors.put(3, new Pair<>("#9131B2", "#9131B2"));
        lineColors.put(4, new Pair<>("#589AF8", "#589AF8"));
    }

    @OnClick({R.id.ll_start_time, R.id.ll_end_time, R.id.tv_search, R.id.ll_steel})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_start_time:
                // The date picker is given search as its callback, so choosing a date starts a new
                // query.
                Tools.showDatePickerFrom2018(mContext, tvStartTime, this::search);
                break;
            case R.id.ll_end_time:
                Tools.showDatePickerFrom2018(mContext, tvEndTime, this::search);
                break;
            case R.id.tv_search:
                search();
                break;
            case R.id.ll_steel:
                // Changing the steel type only reloads the table from page 1; the chart is not
                // queried again.
                Tools.showStringPickerWithCallback(mContext, tvSteelName, Tools.getSteelTypes(), this::reloadFirstPage);
                break;
        }
    }

    /**
     * 类型选择回調
     */
    private void reloadFirstPage() {
        // Resetting to page 1 makes showTableData replace the list rather than append to it.
        pageIndex = 1;
        requestPriceTable();
    }

    /**
     * 调用搜索请求
     */
    public void search() {
        String startDate = tvStartTime.getText().toString();
        String endDate = tvEndTime.getText().toString();
        // Both dates must be set, or neither. Equal dates pass the check below; only a start later
        // than the end is rejected.
        if (!TextUtils.isEmpty(startDate) && TextUtils.isEmpty(endDate)) {
            ToastUtil.showShortToast(mContext, "请选择结束时间");
            return;
        }
        if (TextUtils.isEmpty(startDate) && !TextUtils.isEmpty(endDate)) {
            ToastUtil.showShortToast(mContext, "请选择开始时间");
            return;
        }
        if (!TextUtils.isEmpty(startDate)
                && !TextUtils.isEmpty(endDate)) {
            if (DateUtils.parseDateWithFormat(startDate, DateUtils.ymdformat).getTime() >
                    DateUtils.parseDateWithFormat(endDate, DateUtils.ymdformat).getTime()) {
                ToastUtil.showShortToast(mContext, "请选择正确的时间");
                return;
            }
        }
        // 开启搜索
        ReQueryPriceData reQueryPriceData = new ReQueryPriceData();
        ReQueryPriceData.DataEntity dataEntity = new ReQueryPriceData.DataEntity();
        if (!TextUtils.isEmpty(startDate))
            dataEntity.setStartDate(DateUtils.parseDate(startDate).getTime() + "");
        if (!TextUtils.isEmpty(endDate))
            dataEntity.setEndDate(DateUtils.parseDateWithFormat(endDate + " 23:59:59", DateUtils.fullDateTimeFormat).getTime() + "");
        reQueryPriceData.setData(dataEntity);
        NetUtils.postJsonList(this, mContext, QueryPriceData.class, reQueryPriceData, "queryPriceService");
        // 表格数据请求
        pageIndex = 1;
        requestPriceTable();
    }

    @Override
    public void initAdapter() {
        // The chart manager, the data set list and the adapter are created here; the checkbox
        // handlers and showChartData use them, so this must run before either.
        chartManager = new LineChartManager(mContext, chartPrice, lineColors);
        dataSets = new ArrayList<>();
        // The name is seeded so that the first table request and bindPriceTable both match the 螺纹钢
        // case.
        tvSteelName.setText("螺纹钢");
        indexAdapter = new IndexAdapter(mContext);
        rvContent.setAdapter(indexAdapter);
        setupCheckBoxes();
    }

    @Override
    public void onDataSuccess(BaseData data, String apiTag) {
        // Replies are routed by the api tag given to NetUtils; other tags are ignored.
        switch (apiTag) {
            case "queryPriceService":
                QueryPriceData queryPriceData = (QueryPriceData) data;
                // 显示指数图
                showChartData(queryPriceData);
                break;
            case "queryPriceTableService":
                priceTableData = (PriceTableData) data;
                bindPriceTable();
                break;
        }
    }

    /**
     * 显示表格数据
     */
    public final void showTableData(String priceAvg, List<BreedDataEntity> dataList) {
        // The average is shown only when present. Example: page 1 with an empty list and an empty
        // average clears tvAvg to an empty string, while an empty list with an average of "3500"
        // leaves "3500" shown. The text shown here is sent back in the next table request.
        String avgText = "";
        if (!TextUtils.isEmpty(priceAvg)) {
            avgText = priceAvg;
            tvAvg.setText(avgText);
        }
        // Page 1 replaces the list, and null clears it; later pages append, and an empty later
        // page only shows a toast.
        if (pageIndex == 1) {
            // 更新适配器
            if (!Tools.isListEmpty(dataList)) {
                indexAdapter.setNewData(dataList);
            } else {
                tvAvg.setText(avgText);
                indexAdapter.setNewData(null);
            }
        } else {
            if (!Tools.isListEmpty(dataList)) {
                indexAdapter.addData(dataList);
            } else {
                ToastUtil.showShortToast(mContext, "暂无更多数据");
            }
        }
    }

    /**
     * 绑定表格
     */
    public final void bindPriceTable() {
        // A reply with no body is ignored, so the table keeps its previous rows.
        if (priceTableData == null || priceTableData.getData() == null) {
            return;
        }
        // The reply carries data for all five types, and the one named in tvSteelName decides
        // which average and rows are shown; an unknown name shows nothing.
        switch (tvSteelName.getText().toString()) {
            case "螺纹钢":
                showTableData(priceTableData.getData().getLuowenAvg(), priceTableData.getData().getLuowendata());
                break;
            case "热轧":
                showTableData(priceTableData.getData().getRezhaAvg(), priceTableData.getData().getRezhadata());
                break;
            case "中板":
                showTableData(priceTableData.getData().getZhongAvg(), priceTableData.getData().getZhongbandata());
                break;
            case "唐山钢坯":
                showTableData(priceTableData.getData().getTangshanggangAvg(), priceTableData.getData().getTangshanggangdata());
                break;
            case "冷轧":
                showTableData(priceTableData.getData().getLengzhaAvg(), priceTableData.getData().getLengzhadata());
                break;
            default:
                break;
        }
    }

    /**
     * 显示the Chart data
     */
    public final void showChartData(QueryPriceData data) {
        // A reply without series leaves the chart and the stored sets as they were.
        if (data.getData() == null || data.getData().getOptionSeries() == null) return;
        // The visible list is rebuilt on every reply from the checked boxes. Only 螺纹钢 and 热轧 are
        // checked at first. All sets are built and kept for the checkboxes to add later.
        dataSets.clear();
        // When a type's list is empty its set is neither rebuilt nor added, but the field keeps
        // the previous set, which a later check of its box can still add.
        if (!Tools.isListEmpty(data.getData().getOptionSeries().getLuowendata())) {
            luowenDataSet = chartManager.createDataSet(data.getData().getOptionSeries().getLuowendata(), "螺纹钢", 0);
            if (cbLuowen.isChecked()) dataSets.add(luowenDataSet); // add the datasets
        }
        if (!Tools.isListEmpty(data.getData().getOptionSeries().getRezhadata())) {
            rezhaDataSet = chartManager.createDataSet(data.getData().getOptionSeries().getRezhadata(), "热轧", 1);
            if (cbRezha.isChecked()) dataSets.add(rezhaDataSet); // add the datasets
        }
        if (!Tools.isListEmpty(data.getData().getOptionSeries().getZhongbandata())) {
            zhongbanDataSet = chartManager.createDataSet(data.getData().getOptionSeries().getZhongbandata(), "中板", 2);
            if (cbZhongban.isChecked()) dataSets.add(zhongbanDataSet);
        }
        if (!Tools.isListEmpty(data.getData().getOptionSeries().getTangshanggangdata())) {
            tangGangDataSet = chartManager.createDataSet(data.getData().getOptionSeries().getTangshanggangdata(), "唐钢", 3);
            if (cbTangGang.isChecked()) dataSets.add(tangGangDataSet);
        }
        if (!Tools.isListEmpty(data.getData().getOptionSeries().getLengzhadata())) {
            lengzhaDataSet = chartManager.createDataSet(data.getData().getOptionSeries().getLengzhadata(), "冷轧", 4);
            if (cbLengzha.isChecked()) dataSets.add(lengzhaDataSet);
        }
        // set x axis's labels
        chartManager.setXAxisLabels(data.getData().getOptionXAxis());
        // bind data and reset
        chartManager.showDataWithBottomLegend(dataSets);
    }

    @Override
    public void onRequestFinish(String apiTag) {
        // Only the table request stops the load-more indicator; the chart request has no finish
        // handling here.
        switch (apiTag) {
            case "queryPriceTableService":
                finishRefreshOrLoadMore(srlContent);
                break;
        }
    }
}
