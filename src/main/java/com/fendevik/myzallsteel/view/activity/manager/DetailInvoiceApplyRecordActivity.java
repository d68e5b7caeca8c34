/*
 * Shows the invoice application records of one order as a paged list with pull-to-refresh and
 * load-more. loadApplyRecords posts the order code from the launch bundle, together with the
 * inherited page and pageSize, under the api code queryHasInvoiceService. onDataSuccess replaces
 * the list for page 1 and appends any later page, and onRequestFinish ends the refresh or
 * load-more state. The page number and page count in each response overwrite the inherited page
 * and count fields, which refresh and loadMore then read. Tapping a row opens
 * InvoiceApplyDetailActivity with that record's id.
 */
package com.fendevik.myzallsteel.view.activity.manager;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.fendevik.myzallsteel.R;
import com.fendevik.myzallsteel.entity.BaseData;
import com.fendevik.myzallsteel.entity.InvoiceApplyRecordData;
import com.fendevik.myzallsteel.netbuild.NetUtils;
import com.fendevik.myzallsteel.requestentity.ReInvoiceApplyRecordData;
import com.fendevik.myzallsteel.utils.ToastUtil;
import com.fendevik.myzallsteel.utils.Tools;
import com.fendevik.myzallsteel.view.activity.base.BaseActivity;
import com.fendevik.myzallsteel.view.adapter.InvoiceApplyRecordAdapter;

/**
 * 发票申请记录 详情
 */
public class DetailInvoiceApplyRecordActivity extends BaseActivity {
    private InvoiceApplyRecordAdapter adapter;
    private String orderCode;
    @BindView(R.id.rv_content)
    RecyclerView rvContent;
    @BindView(R.id.srl_content)
    SmartRefreshLayout srlContent;

    @Override
    public void readExtras(Bundle bundle) {
        super.readExtras(bundle);
        // Bundle.getString returns null when the caller left out the key, and that null is sent as
        // the order code.
        orderCode = bundle.getString("orderCode");
    }

    @Override
    public void initListener() {
        // The adapter is created before the first load because onDataSuccess writes into it when
        // the response arrives.
        setupAdapter();
        setupListeners();
        loadApplyRecords();
    }

    @Override
    public void initView() {

    }

    @Override
    public void loadData() {

    }

    // 数据返回
    @Override
    public void onDataSuccess(BaseData data, String apiCode) {
        super.onDataSuccess(data, apiCode);
        switch (apiCode) {
            case "queryHasInvoiceService":
                InvoiceApplyRecordData recordData = (InvoiceApplyRecordData) data;
                // The server's page number replaces the local one, so loadMore continues from what
                // was actually returned. For example, pages 3 and pageNum 1 let two more load-more
                // calls fetch pages 2 and 3.
                count = recordData.getData().getPages();
                page = recordData.getData().getPageNum();
                if (page == 1) {
                    // Clears a no-more-data state left from an earlier load, so load-more works
                    // again after a refresh.
                    srlContent.setNoMoreData(false);
                    if (!Tools.isListEmpty(recordData.getData().getList())) {
                        adapter.setNewData(recordData.getData().getList());
                        // A first page shorter than pageSize means nothing follows it. For
                        // example, 4 rows with a pageSize of 10.
                        if (recordData.getData().getList().size() < pageSize)
                            finishRefreshOrNoMoreData(srlContent);
                    } else {
                        // The data is cleared before the empty view is set, so rows from an
                        // earlier refresh do not stay on screen.
                        adapter.setNewData(null);
                        adapter.setEmptyView(Tools.getEmptyViewWithText(context, "暂无此订单的申请记录信息"));
                    }
                } else {
                    if (!Tools.isListEmpty(recordData.getData().getList())) {
                        adapter.addData(recordData.getData().getList());
                    } else {
                        ToastUtil.showShortToast(context, "暂无更多数据");
                    }
                }
                break;
        }
    }

    /**
     * 申请记录
     */
    private void loadApplyRecords() {
        ReInvoiceApplyRecordData data = new ReInvoiceApplyRecordData();
        ReInvoiceApplyRecordData.DataBean dataBean = new ReInvoiceApplyRecordData.DataBean();
        dataBean.setPageNum(page);
        dataBean.setPageSize(pageSize);
        dataBean.setOrderCode(orderCode);
        data.setData(dataBean);
        NetUtils.postJsonList(this, context, InvoiceApplyRecordData.class, data, "queryHasInvoiceService");
    }

    @Override
    public void onRequestFinish(String apiCode) {
        switch (apiCode) {
            case "queryHasInvoiceService":
                finishRefreshOrLoadMore(srlContent);
                break;
        }
    }

    private void setupAdapter() {
        adapter = new InvoiceApplyRecordAdapter(context);
        rvContent.setAdapter(adapter);
        adapter.setOnItemClickListener((adapter1, view, position) -> onItemClick(adapter1, view, position));
    }

    //设置刷新和加载更多事件
    private void setupListeners() {
        srlContent.setOnRefreshListener(refreshLayout -> refresh(refreshLayout));
        srlContent.setOnLoadMoreListener(refreshLayout -> loadMore(refreshLayout));
    }

    @Override
    public String getPageTitle() {
        return "申请记录";
    }

    @Override
    public int getLayoutId() {
        return R.layout.common_list;
    }

    private void refresh(RefreshLayout refreshLayout) {
        page = 1;
        loadApplyRecords();
    }

    private void loadMore(RefreshLayout refreshLayout) {
        // On page 3 of 3 no request is sent, and the layout is marked as having no more data.
        if (page < count) {
            page++;
            loadApplyRecords();
        } else {
            finishRefreshOrNoMoreData(srlContent);
        }
    }

    private void onItemClick(BaseQuickAdapter adapter1, View view, int position) {
        Bundle bun = new Bundle();
        // Reads the row from the field adapter rather than adapter1. position indexes that
        // adapter's data list.
        bun.putLong("id", adapter.getData().get(position).getId());
        openActivityWithExtras(InvoiceApplyDetailActivity.class, bun);
    }
}
