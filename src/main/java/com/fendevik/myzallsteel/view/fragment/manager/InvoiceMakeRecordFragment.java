/*
 * Shows a paged list of issued invoices, filtered only by a date range. initAdapter wires the
 * adapter and refresh listeners and runs the first query. Pull-to-refresh, load-more, the date
 * pickers and the search button all end in queryRecords, which posts a "queryInvoiceService"
 * request built from the shared startTime and endTime and the inherited pageIndex. onDataSuccess
 * replaces the rows on page 1 and appends later pages, and onRequestFinish stops the layout's
 * indicator.
 */
package com.fendevik.myzallsteel.view.fragment.manager;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.fendevik.myzallsteel.R;
import com.fendevik.myzallsteel.entity.BaseData;
import com.fendevik.myzallsteel.entity.MakeInvoiceListData;
import com.fendevik.myzallsteel.netbuild.NetUtils;
import com.fendevik.myzallsteel.requestentity.ReMakeInvoiceListData;
import com.fendevik.myzallsteel.utils.DateUtils;
import com.fendevik.myzallsteel.utils.ToastUtil;
import com.fendevik.myzallsteel.utils.Tools;
import com.fendevik.myzallsteel.view.activity.manager.MakeInvoiceDetailActivity;
import com.fendevik.myzallsteel.view.adapter.MakeInvoiceListAdapter;
import com.fendevik.myzallsteel.view.fragment.base.BaseFragment;

/**
 * 开票记录页面
 */
public class InvoiceMakeRecordFragment extends BaseFragment {

    @BindView(R.id.tv_start_time)
    public TextView tvStartTime;
    @BindView(R.id.tv_end_time)
    public TextView tvEndTime;
    @BindView(R.id.rv_content)
    public RecyclerView rvContent;
    @BindView(R.id.srl_content)
    public SmartRefreshLayout srlContent;
    // RecordAdapter
    public MakeInvoiceListAdapter recordAdapter;
    // 开始结束时间
    public String startTime, endTime;

    @Override
    public void initViews() {

    }

    @Override
    public void initAdapter() {
        initRecordAdapter();
        initRefreshListeners();
        // 查询开票历史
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
            case "queryInvoiceService":
                MakeInvoiceListData recordData = (MakeInvoiceListData) data;
                totalCount = recordData.getData().getPages();
                // The page count and page number come from the reply, so load-more continues from
                // the page the server returned.
                pageIndex = recordData.getData().getPageNum();
                if (pageIndex == 1) {
                    // Page 1 is a new query, so the no-more-data mark from an earlier search is
                    // reset before the list is filled.
                    srlContent.setNoMoreData(false);
                    if (Tools.isListEmpty(recordData.getData().getList())) {
                        recordAdapter.setNewData(null);
                        recordAdapter.setEmptyView(Tools.getEmptyView(mContext));
                    } else {
                        recordAdapter.setNewData(recordData.getData().getList());
                        // A short first page marks the list as complete at once; for example, 3
                        // rows with pageSize 10. Here the flag is set directly rather than through
                        // finishRefreshOrNoMoreData.
                        if (recordData.getData().getList().size() < pageSize) {
                            srlContent.setNoMoreData(true);
                        }
                    }
                } else {
                    // An empty later page leaves the rows untouched and only shows a toast.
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
            case "queryInvoiceService":
                // Ends the refresh or load-more state whenever this request name finishes.
                finishRefreshOrLoadMore(srlContent);
                break;
            default:
                break;
        }
    }

    @Override
    public int getLayoutId() {
        // The binding expects this layout to hold tv_start_time, tv_end_time, btn_search,
        // rv_content and srl_content.
        return R.layout.activity_make_invoice_list;
    }

    /**
     * 查询开票记录
     */
    public final void queryRecords() {
        ReMakeInvoiceListData data = new ReMakeInvoiceListData();
        ReMakeInvoiceListData.DataBean dataBean = new ReMakeInvoiceListData.DataBean();
        // The caller must set pageIndex first: 1 for a new search, or incremented for load-more.
        dataBean.setPageNum(pageIndex);
        dataBean.setPageSize(pageSize);
        if (!TextUtils.isEmpty(startTime)) {
            dataBean.setStartTime(DateUtils.parseDate(startTime).getTime());
        }
        // The end bound is pushed to 23:59:59 of the chosen day, so records from that whole day
        // are included.
        if (!TextUtils.isEmpty(endTime)) dataBean.setEndTime(DateUtils.parseDateWithFormat(endTime + " 23:59:59", DateUtils.fullDateTimeFormat).getTime());
        data.setData(dataBean);
        // This name is also the apiName matched in onDataSuccess and onRequestFinish.
        NetUtils.postJsonList(this, mContext, MakeInvoiceListData.class, data, "queryInvoiceService");
    }

    /**
     * 初始化Adapter
     */
    public final void initRecordAdapter() {
        recordAdapter = new MakeInvoiceListAdapter(mContext);
        rvContent.setAdapter(recordAdapter);
        recordAdapter.setOnItemClickListener((adapter, view, position) -> {
            // 跳转开票详情
            Bundle bundle = new Bundle();
            // Passes the clicked row's id to the detail screen under the key "id".
            bundle.putLong("id", recordAdapter.getData().get(position).getId());
            openActivityWithBundle(MakeInvoiceDetailActivity.class, bundle);
        });
    }

    /**
     * 初始化下拉刷新和加载更多
     */
    public final void initRefreshListeners() {
        srlContent.setOnRefreshListener(refreshLayout -> {
            pageIndex = 1;
            queryRecords();
        });
        srlContent.setOnLoadMoreListener(refreshLayout -> {
            // Another page is requested only while pageIndex is below the page count from the last
            // reply.
            if (pageIndex < totalCount) {
                pageIndex++;
                queryRecords();
            } else {
                finishRefreshOrNoMoreData(srlContent);
            }
        });
    }

    @OnClick({R.id.tv_start_time, R.id.tv_end_time, R.id.btn_search})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_start_time:
                // Either date view opens the picker with validateAndSearch as its callback.
                Tools.showDatePickerFrom2018(mContext, tvStartTime, this::validateAndSearch);
                break;
            case R.id.tv_end_time:
                Tools.showDatePickerFrom2018(mContext, tvEndTime, this::validateAndSearch);
                break;
            case R.id.btn_search:
                validateAndSearch();
                break;
        }
    }

    /**
     * 验证并搜索
     */
    public final void validateAndSearch() {
        // The fields are copied from the views before any check, and queryRecords reads them from
        // here.
        startTime = tvStartTime.getText().toString();
        endTime = tvEndTime.getText().toString();
        // A half-filled range is refused with a toast naming the missing side.
        if (!TextUtils.isEmpty(startTime) && TextUtils.isEmpty(endTime)) {
            ToastUtil.showShortToast(mContext, "请选择结束时间");
            return;
        }
        if (TextUtils.isEmpty(startTime) && !TextUtils.isEmpty(endTime)) {
            ToastUtil.showShortToast(mContext, "请选择开始时间");
            return;
        }

        // With both dates set, a start later than the end is refused and equal dates pass. With
        // both empty, this check is skipped and the search covers all dates.
        if (!TextUtils.isEmpty(startTime) && !TextUtils.isEmpty(endTime)) {
            if (DateUtils.parseDateWithFormat(startTime, DateUtils.ymdformat).getTime()
                    > DateUtils.parseDateWithFormat(endTime, DateUtils.ymdformat).getTime()) {
                ToastUtil.showShortToast(mContext, "请选择正确的时间");
                return;
            }
        }
        // Every accepted search starts at page 1.
        pageIndex = 1;
        queryRecords();
    }
}
