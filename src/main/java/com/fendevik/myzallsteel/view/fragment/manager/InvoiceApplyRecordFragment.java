/*
 * Shows a paged, filterable list of invoice applications. initAdapter sets up the adapter, the
 * refresh listeners and the status labels, then runs the first query. Every later query goes
 * through queryRecords, which reads the shared startTime, endTime and status label and posts a
 * "queryHasInvoiceService" request. These queries come from pull-to-refresh, load-more, a date or
 * status pick, the search button or an "applyInvoiceSuccess" event. The reply reaches
 * onDataSuccess, which replaces the list on page 1 and appends on later pages, and onRequestFinish
 * then ends the refresh indicator. The inherited pageIndex and totalCount link each query to the
 * load-more check.
 */
package com.fendevik.myzallsteel.view.fragment.manager;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.fendevik.myzallsteel.R;
import com.fendevik.myzallsteel.entity.BaseData;
import com.fendevik.myzallsteel.entity.InvoiceApplyRecordData;
import com.fendevik.myzallsteel.netbuild.NetUtils;
import com.fendevik.myzallsteel.requestentity.ReInvoiceApplyRecordData;
import com.fendevik.myzallsteel.utils.DateUtils;
import com.fendevik.myzallsteel.utils.ToastUtil;
import com.fendevik.myzallsteel.utils.Tools;
import com.fendevik.myzallsteel.view.activity.manager.InvoiceApplyDetailActivity;
import com.fendevik.myzallsteel.view.adapter.InvoiceApplyRecordAdapter;
import com.fendevik.myzallsteel.view.fragment.base.BaseFragment;

import java.util.ArrayList;
import java.util.List;

import org.simple.eventbus.Subscriber;

/**
 * "申请开票记录页面"
 */
public class InvoiceApplyRecordFragment extends BaseFragment {

    @BindView(R.id.tv_start_time)
    public TextView tvStartTime;
    @BindView(R.id.tv_end_time)
    public TextView tvEndTime;
    @BindView(R.id.btn_search)
    public Button btnSearch;
    @BindView(R.id.rv_content)
    public RecyclerView rvContent;
    @BindView(R.id.srl_content)
    public SmartRefreshLayout srlContent;
    @BindView(R.id.tv_sys_type)
    public TextView tvSysType;
    @BindView(R.id.rl_sys_type)
    public RelativeLayout rlSysType;
    // RecordAdapter
    public InvoiceApplyRecordAdapter recordAdapter;
    /**
     * Text copied from the date views by validateAndSearch or searchOrReset; an empty value means
     * queryRecords sends no bound on that side.
     */
    public String startTime, endTime;
    /**
     * Status code sent with each request; null means no status filter. Only queryRecords rewrites
     * it, so it keeps the last value that was matched.
     */
    public Integer status = null;
    // 系统类型
    public List<String> sysTypeOptions = new ArrayList<>();

    @Override
    public void initViews() {

    }

    @Override
    public void initAdapter() {
        // 初始化Adapter
        initRecordAdapter();
        // 初始化刷新加载监听
        initRefreshListeners();
        // 初始化选择器数据
        sysTypeOptions.add("全部");
        // These labels must match the case strings in queryRecords exactly, because the chosen
        // label's text is what gets mapped to a status code.
        sysTypeOptions.add("打回");
        sysTypeOptions.add("已取消");
        sysTypeOptions.add("待财务审核");
        sysTypeOptions.add("待财务开票");
        sysTypeOptions.add("财务已开票");
        sysTypeOptions.add("已作废");
        // 查询开票记录
        queryRecords();
    }

    @Override
    public void initListeners() {

    }

    @Override
    public void loadData() {

    }

    @Override
    public void onDataSuccess(BaseData data, String apiName) {
        super.onDataSuccess(data, apiName);
        switch (apiName) {
            case "queryHasInvoiceService":
                InvoiceApplyRecordData recordData = (InvoiceApplyRecordData) data;
                // The reply's page count becomes totalCount and its page number becomes pageIndex,
                // so the load-more check compares against what the server reports, not against the
                // page that was requested.
                totalCount = recordData.getData().getPages();
                pageIndex = recordData.getData().getPageNum();
                // Page 1 means a fresh query, so the no-more-data mark left by an earlier search
                // is cleared first.
                if (pageIndex == 1) {
                    // 去掉"没有更多数据了..."
                    srlContent.setNoMoreData(false);
                    // An empty first page clears the old rows and shows the empty view, instead of
                    // leaving the previous search's results on screen.
                    if (Tools.isListEmpty(recordData.getData().getList())) {
                        recordAdapter.setNewData(null);
                        recordAdapter.setEmptyView(Tools.getEmptyView(mContext));
                    } else {
                        recordAdapter.setNewData(recordData.getData().getList());
                        // A first page shorter than pageSize means nothing more can be loaded. For
                        // example, with pageSize 10 and 4 rows returned, the layout is finished at
                        // once.
                        if (recordData.getData().getList().size() < pageSize) {
                            finishRefreshOrNoMoreData(srlContent);
                        }
                    }
                } else {
                    // Later pages are appended; an empty one only shows a toast and leaves the
                    // list as it is.
                    if (!Tools.isListEmpty(recordData.getData().getList())) {
                        recordAdapter.addData(recordData.getData().getList());
                    } else {
                        ToastUtil.showShortToast(mContext, "暂无更多数据");
                    }
                }
                break;
            default:
                break;
        }
    }

    @Override
    public void onRequestFinish(String apiName) {
        switch (apiName) {
            case "queryHasInvoiceService":
                // Ends the layout's refresh or load-more state for this request name, so the
                // indicator stops after each reply handled here.
                finishRefreshOrLoadMore(srlContent);
                break;
            default:
                break;

        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_invoice_apply_record;
    }

    /**
     * 查询开票记录
     */
    public final void queryRecords() {
        ReInvoiceApplyRecordData data = new ReInvoiceApplyRecordData();
        ReInvoiceApplyRecordData.DataBean bean = new ReInvoiceApplyRecordData.DataBean();
        // Uses the inherited pageIndex as it stands, so callers set it to 1 before a new search or
        // raise it for load-more.
        bean.setPageNum(pageIndex);
        bean.setPageSize(pageSize);
        if (!TextUtils.isEmpty(startTime)) {
            bean.setStartTime(DateUtils.parseDate(startTime).getTime());
        }
        if (!TextUtils.isEmpty(endTime)) {
            // Appending 23:59:59 makes the end bound cover the whole chosen end day; the start
            // bound is just the parsed start date.
            bean.setEndTime(DateUtils.parseDateWithFormat(endTime + " 23:59:59", DateUtils.fullDateTimeFormat).getTime());
        }
        // 根据选择的类型设置状态，全部对应null
        String check = tvSysType.getText().toString();
        // Maps the label shown in tvSysType to the request status, with "全部" sending null. Text
        // not listed here, such as an empty label before the first pick, falls to default and
        // keeps the previous status, which starts as null.
        switch (check) {
            case "全部":
                status = null;
                break;
            case "打回":
                status = 1;
                break;
            case "已取消":
                status = 3;
                break;
            case "待财务审核":
                status = 4;
                break;
            case "待财务开票":
                status = 6;
                break;
            case "财务已开票":
                status = 5;
                break;
            case "已作废":
                status = 9;
                break;
            default:
                break;
        }
        bean.setStatus(status);
        data.setData(bean);
        // The request name is also the apiName that onDataSuccess and onRequestFinish switch on,
        // so all three strings must stay identical.
        NetUtils.postJsonList(this, mContext, InvoiceApplyRecordData.class, data, "queryHasInvoiceService");
    }

    /**
     * 初始化Adapter
     */
    public final void initRecordAdapter() {
        recordAdapter = new InvoiceApplyRecordAdapter(mContext);
        rvContent.setAdapter(recordAdapter);
        recordAdapter.setOnItemClickListener((adapter, view, position) -> {
            // 跳转申请详情
            Bundle bundle = new Bundle();
            // Passes the id of the row at the clicked position in the adapter's current data to
            // the detail screen under the key "id".
            bundle.putLong("id", recordAdapter.getData().get(position).getId());
            openActivityWithBundle(InvoiceApplyDetailActivity.class, bundle);
        });
    }

    /**
     * 初始化刷新加载监听
     */
    public final void initRefreshListeners() {
        // Pull-to-refresh always restarts from page 1 with the current filters.
        srlContent.setOnRefreshListener(refreshLayout -> {
            pageIndex = 1;
            queryRecords();
        });
        srlContent.setOnLoadMoreListener(refreshLayout -> {
            // Load-more requests the next page only while pageIndex is below the page count from
            // the last reply; otherwise it marks the list as having no more data.
            if (pageIndex < totalCount) {
                pageIndex++;
                queryRecords();
            } else {
                finishRefreshOrNoMoreData(srlContent);
            }
        });
    }

    /**
     * 验证数据并搜索
     */
    public final void validateAndSearch() {
        // start time validate
        startTime = tvStartTime.getText().toString();
        endTime = tvEndTime.getText().toString();
        // With both dates empty, the search runs without a time range.
        if (TextUtils.isEmpty(startTime) && TextUtils.isEmpty(endTime)) {
            pageIndex = 1;
            // 搜索
            queryRecords();
        } else {
            // If only one date is set, a toast is shown and no request is sent.
            if (TextUtils.isEmpty(startTime) || TextUtils.isEmpty(endTime)) {
                ToastUtil.showShortToast(mContext, "请选择要查询的时间段");
                return;
            }
            // Compares the two parsed dates. A start later than the end shows a toast and sends
            // nothing; equal dates are allowed.
            if (DateUtils.parseDateWithFormat(startTime, DateUtils.ymdformat).getTime()
                    > DateUtils.parseDateWithFormat(endTime, DateUtils.ymdformat).getTime()) {
                ToastUtil.showShortToast(mContext, "请选择正确的时间");
            } else {
                pageIndex = 1;
                // 搜索
                queryRecords();
            }
        }
    }

    /**
     * 时间段不完整时清空时间并搜索，否则验证后搜索
     */
    public final void searchOrReset() {
        startTime = tvStartTime.getText().toString();
        endTime = tvEndTime.getText().toString();
        // Unlike validateAndSearch, a half-filled range is dropped here. Both fields are cleared
        // so the status pick still searches, though the text views keep what they showed.
        if (TextUtils.isEmpty(startTime) || TextUtils.isEmpty(endTime)) {
            startTime = "";
            endTime = "";
            pageIndex = 1;
            // 搜索
            queryRecords();
        } else {
            if (DateUtils.parseDateWithFormat(startTime, DateUtils.ymdformat).getTime()
                    > DateUtils.parseDateWithFormat(endTime, DateUtils.ymdformat).getTime()) {
                ToastUtil.showShortToast(mContext, "请选择正确的时间");
            } else {
                pageIndex = 1;
                // 搜索
                queryRecords();
            }
        }
    }

    /**
     * 接收申请开票成功的通知
     */
    @Subscriber(tag = "applyInvoiceSuccess")
    public void applyInvoiceSuccess(String tag) {
        // Runs for events posted under this tag and reloads from page 1, so a newly submitted
        // application appears.
        pageIndex = 1;
        queryRecords();
    }

    @OnClick({R.id.tv_start_time, R.id.tv_end_time, R.id.btn_search, R.id.rl_sys_type})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_start_time:
                // Both date views open the picker with validateAndSearch as its callback.
                Tools.showDatePickerFrom2018(mContext, tvStartTime, this::validateAndSearch);
                break;
            case R.id.tv_end_time:
                Tools.showDatePickerFrom2018(mContext, tvEndTime, this::validateAndSearch);
                break;
            case R.id.btn_search:
                validateAndSearch();
                break;
            case R.id.rl_sys_type:
                // The picker writes the chosen label into tvSysType and calls back searchOrReset;
                // queryRecords then reads that label.
                Tools.showStringPickerWithCallback(mContext, tvSysType, sysTypeOptions, this::searchOrReset);
                break;
            default:
                break;
        }
    }

}
