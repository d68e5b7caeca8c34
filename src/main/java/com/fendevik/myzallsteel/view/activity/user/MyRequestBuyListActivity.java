/*
 * Shows the signed-in user's purchase requests as a paged list with pull-to-refresh and load-more,
 * and lets each row be deleted or opened to its match results. loadData and the refresh listeners
 * call requestBuyList with the current page. The reply comes back to onDataSuccess under the name
 * "queryDemandService_v1_3", which replaces the list on page 1 and appends to it on later pages,
 * and onRequestFinish then stops the refresh animation. A delete stores the row index in
 * deletePosition before it posts "modifyDemandService", so the reply can remove that row. An event
 * tagged "RequestBuySuccess" reloads the list from page 1.
 */
package com.fendevik.myzallsteel.view.activity.user;

import android.os.Bundle;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.fendevik.myzallsteel.R;
import com.fendevik.myzallsteel.entity.BaseData;
import com.fendevik.myzallsteel.entity.RequestBuyListData;
import com.fendevik.myzallsteel.netbuild.NetUtils;
import com.fendevik.myzallsteel.requestentity.ReCommonPagesData;
import com.fendevik.myzallsteel.requestentity.ReModifyDemandData;
import com.fendevik.myzallsteel.utils.ToastUtil;
import com.fendevik.myzallsteel.utils.Tools;
import com.fendevik.myzallsteel.view.activity.base.BaseActivity;
import com.fendevik.myzallsteel.view.adapter.RequestBuyListAdapter;
import com.fendevik.myzallsteel.view.ui.dialog.MyConfirmDialog;

import org.simple.eventbus.Subscriber;

/**
 * 我的采购
 */
public class MyRequestBuyListActivity extends BaseActivity {
    @BindView(R.id.rv_content)
    public RecyclerView rvContent;
    @BindView(R.id.srl_content)
    public SmartRefreshLayout srlContent;

    public RequestBuyListAdapter requestBuyAdapter;
    /**
     * Index of the row whose delete reply is awaited, with -1 meaning none; onDataSuccess reads it
     * to know which row to remove, and onRequestFinish resets it.
     */
    public int deletePosition = -1;

    @Override
    public String getPageTitle() {
        return "我的求购";
    }

    @Override
    public void onRightClick() {
        // Reached through the right-hand title text that initListener sets to the publish label.
        openActivity(PublishRequestBuyActivity.class);
    }

    @Override
    public boolean isLoginRequired() {
        return true;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_my_request_buy;
    }

    @Override
    public void initView() {

    }

    @Override
    public void loadData() {
        requestBuyList();
    }

    @Override
    public void initListener() {
        showRightText("发布求购");
        setRefreshListeners();
        requestBuyAdapter = new RequestBuyListAdapter(MyRequestBuyListActivity.this);
        rvContent.setAdapter(requestBuyAdapter);
        requestBuyAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            switch (view.getId()){
                case R.id.btn_delete:
                    // The position comes from the click, so the row deleted is the one at that
                    // index when the user confirms.
                    new MyConfirmDialog(context, "确定删除这条记录吗", new MyConfirmDialog.IMyConfirmDialogCallBack() {
                        @Override
                        public void onConfirm() {
                            // Must be stored before the request goes out, because the reply
                            // handler reads it to pick the row to remove.
                            deletePosition = position;
                            requestModifyDemand(requestBuyAdapter.getData().get(position).getId());
                        }

                        @Override
                        public void onCancel() {

                        }
                    }).show();
                    break;
                case R.id.btn_match_result:
                    Bundle bundle = new Bundle();
                    // Passes the id and status so the match screen can load matches for this
                    // request and decide from the status whether to show its submit bar.
                    bundle.putLong("id", requestBuyAdapter.getData().get(position).getId());
                    bundle.putInt("status", requestBuyAdapter.getData().get(position).getStatus());
                    openActivityWithExtras(MyRequestBuyMatchListActivity.class, bundle);
                    break;
            }
        });
    }

    /**
     * Posted by the match screen after a successful submit; resetting page to 1 makes the reply
     * replace the whole list through setNewData.
     */
    @Subscriber(tag = "RequestBuySuccess")
    public void requestBuySuccess(String msg) {
        page = 1;
        requestBuyList();
    }

    @Override
    public void onDataSuccess(BaseData data, String requestUrl) {
        super.onDataSuccess(data, requestUrl);
        switch (requestUrl) {
            case "queryDemandService_v1_3":
                RequestBuyListData requestBuyListData = (RequestBuyListData) data;
                // The server's page total and current page overwrite local state, so load-more
                // compares against what the server reported; for example pages 3 and pageNum 1
                // lets load-more ask for page 2.
                count = requestBuyListData.getData().getPages();
                page = requestBuyListData.getData().getPageNum();
                if (page == 1) {
                    if (!Tools.isListEmpty(requestBuyListData.getData().getList())) {
                        requestBuyAdapter.setNewData(requestBuyListData.getData().getList());
                        // A first page shorter than pageSize means nothing further exists, so
                        // load-more is shut off at once; for example 4 items with a pageSize of
                        // 10.
                        if (requestBuyListData.getData().getList().size() < pageSize) {
                            finishRefreshOrNoMoreData(srlContent);
                        }
                    } else {
                        // Clears rows left from an earlier load before the empty view is shown.
                        requestBuyAdapter.setNewData(null);
                        requestBuyAdapter.setEmptyView(Tools.getEmptyView(context));
                    }
                } else {
                    if (!Tools.isListEmpty(requestBuyListData.getData().getList())) {
                        requestBuyAdapter.addData(requestBuyListData.getData().getList());
                    } else {
                        // An empty later page only shows a toast, and the rows already loaded
                        // stay.
                        ToastUtil.showToastRes(context, R.string.no_more_data);
                    }
                }
                break;
            case "modifyDemandService":
                // Removes the row recorded when the delete was confirmed.
                requestBuyAdapter.remove(deletePosition);
                break;
        }
    }

    @Override
    public void onRequestFinish(String requestUrl) {
        switch (requestUrl) {
            case "queryDemandService_v1_3":
                // Ends the refresh or load-more animation once the list request has finished.
                finishRefreshOrLoadMore(srlContent);
                break;
            case "modifyDemandService":
                deletePosition = -1;
                break;
        }
    }


    /**
     * 修改采购需求
     */
    public final void requestModifyDemand(long id) {
        ReModifyDemandData reModifyDemandData = new ReModifyDemandData();
        // Sends the record id with status code 4; the reply is parsed as BaseData and comes back
        // under "modifyDemandService".
        ReModifyDemandData.DataEntity dataEntity = new ReModifyDemandData.DataEntity(id, 4);
        reModifyDemandData.setData(dataEntity);
        NetUtils.postJson(this, context, BaseData.class, reModifyDemandData, "modifyDemandService");
    }

    /**
     * 请求我的采购列表
     */
    public final void requestBuyList() {
        ReCommonPagesData reCommonPagesData = new ReCommonPagesData();
        ReCommonPagesData.DataBean dataBean = new ReCommonPagesData.DataBean();
        // page is set by each caller before this runs, so this method only reads the shared paging
        // state.
        dataBean.setPageNum(page);
        dataBean.setPageSize(pageSize);
        reCommonPagesData.setData(dataBean);
        NetUtils.postJson(this, context, RequestBuyListData.class, reCommonPagesData, "queryDemandService_v1_3");
    }

    public final void setRefreshListeners() {
        //刷新监听
        srlContent.setOnRefreshListener(refreshLayout -> {
            page = 1;
            requestBuyList();
        });
        //加载更多 监听
        srlContent.setOnLoadMoreListener(refreshLayout -> {
            // count is the page total from the last reply; for example at page 2 of 3 this
            // requests page 3, and at page 3 it sends nothing and marks the list as having no more
            // data.
            if (page < count) {
                page = page + 1;
                requestBuyList();
            } else {
                finishRefreshOrNoMoreData(srlContent);
            }
        });
    }
}
