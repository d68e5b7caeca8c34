/*
 * Lists the stop-delivery records of one order as a paged list with pull-to-refresh and load-more.
 * loadStopList posts the order code from the launch bundle, the inherited page and pageSize, and
 * an audit status of -1 under the api code queryMyStopDeliveryService. onDataSuccess replaces the
 * list for page 1 and appends any later page, and onRequestFinish ends the refresh or load-more
 * state. The page number and page count in each response overwrite the inherited page and count
 * fields, which refresh and loadMore use. Tapping a row passes the whole row object to
 * TakeGoodsStopDetailActivity.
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
import com.fendevik.myzallsteel.entity.TakeGoodsStopListData;
import com.fendevik.myzallsteel.netbuild.NetUtils;
import com.fendevik.myzallsteel.requestentity.ReTakeGoodsStopListData;
import com.fendevik.myzallsteel.utils.ToastUtil;
import com.fendevik.myzallsteel.utils.Tools;
import com.fendevik.myzallsteel.view.activity.base.BaseActivity;
import com.fendevik.myzallsteel.view.adapter.TakeGoodsStopListAdapter;

import java.io.Serializable;

/**
 * 终止出库单详情
 */
public class DetailTakeGoodsStopActivity extends BaseActivity {
    private TakeGoodsStopListAdapter adapter;
    @BindView(R.id.rv_content)
    RecyclerView rvContent;
    @BindView(R.id.srl_content)
    SmartRefreshLayout srlContent;
    private String orderCode;

    @Override
    public void readExtras(Bundle bundle) {
        super.readExtras(bundle);
        // Null if the launching bundle has no orderCode entry; the value is sent unchanged in
        // every request.
        orderCode = bundle.getString("orderCode");
    }

    @Override
    public void initListener() {
        // Registering the listeners before the adapter exists works, because refresh and loadMore
        // only build requests and never touch the adapter. Both are in place before the first
        // load.
        setupListeners();
        setupAdapter();
        loadStopList();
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
            case "queryMyStopDeliveryService":
                TakeGoodsStopListData stopListData = (TakeGoodsStopListData) data;
                // For example, a response with pages 2 and pageNum 1 sets count to 2 and page to
                // 1. The next load-more then fetches page 2, and the one after that marks no more
                // data.
                count = stopListData.getData().getPages();
                page = stopListData.getData().getPageNum();
                if (page == 1) {
                    // Resets the footer's no-more-data flag so that a refresh after reaching the
                    // end allows loading again.
                    srlContent.setNoMoreData(false);
                    if (!Tools.isListEmpty(stopListData.getData().getList())) {
                        adapter.setNewData(stopListData.getData().getList());
                        // A short first page, such as 7 rows against a pageSize of 10, ends paging
                        // at once.
                        if (stopListData.getData().getList().size() < pageSize)
                            finishRefreshOrNoMoreData(srlContent);
                    } else {
                        // Passing null empties the adapter before the empty-order message view is
                        // attached.
                        adapter.setNewData(null);
                        adapter.setEmptyView(Tools.getEmptyViewWithText(context, "暂无此订单的终止出库单信息"));
                    }
                } else {
                    if (!Tools.isListEmpty(stopListData.getData().getList())) {
                        adapter.addData(stopListData.getData().getList());
                    } else {
                        ToastUtil.showShortToast(context, "暂无更多数据");
                    }
                }
                break;
        }
    }

    /**
     * 终止出库列表
     */
    private void loadStopList() {
        ReTakeGoodsStopListData data = new ReTakeGoodsStopListData();
        ReTakeGoodsStopListData.DataBean dataBean = new ReTakeGoodsStopListData.DataBean();
        dataBean.setPageNum(page);
        dataBean.setPageSize(pageSize);
        dataBean.setOrderCode(orderCode);
        // Every request sends -1 as the audit status, whatever the page.
        dataBean.setAuditStatus(-1);
        data.setData(dataBean);
        NetUtils.postJsonList(this, context, TakeGoodsStopListData.class, data, "queryMyStopDeliveryService");
    }

    @Override
    public void onRequestFinish(String apiCode) {
        switch (apiCode) {
            case "queryMyStopDeliveryService":
                finishRefreshOrLoadMore(srlContent);
                break;
        }
    }

    private void setupAdapter() {
        adapter = new TakeGoodsStopListAdapter(context);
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
        return "终止出库单";
    }

    @Override
    public int getLayoutId() {
        return R.layout.common_list;
    }

    private void refresh(RefreshLayout refreshLayout) {
        page = 1;
        loadStopList();
    }

    private void loadMore(RefreshLayout refreshLayout) {
        // Compares the last page number the server returned with its page count, so no request
        // goes out once the final page has loaded.
        if (page < count) {
            page++;
            loadStopList();
        } else {
            finishRefreshOrNoMoreData(srlContent);
        }
    }

    private void onItemClick(BaseQuickAdapter adapter1, View view, int position) {
        Bundle bun = new Bundle();
        // The row item is cast to Serializable so it can travel in the bundle under "data". The
        // list's item type must therefore implement Serializable, or this throws
        // ClassCastException.
        bun.putSerializable("data", (Serializable) adapter.getData().get(position));
        openActivityWithExtras(TakeGoodsStopDetailActivity.class, bun);
    }
}
