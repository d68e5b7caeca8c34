/*
 * Shows recently viewed topics on a screen that requires login, with pull-to-refresh, paged
 * loading, tap to open a topic, and long press to delete an entry after confirming. The list query
 * and the delete both go through NetUtils with a string tag, and onDataSuccess, onDataFinished and
 * onRequestFinish switch on that tag. Paging depends on the page and count fields, which each
 * query response overwrites. Deletion depends on selectedId and selectedPosition, which
 * showDeleteConfirm sets before the dialog opens.
 */
package com.fendevik.myzallsteel.view.activity.find;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.fendevik.myzallsteel.R;
import com.fendevik.myzallsteel.entity.BaseData;
import com.fendevik.myzallsteel.entity.TopicListData;
import com.fendevik.myzallsteel.netbuild.NetUtils;
import com.fendevik.myzallsteel.requestentity.ReTopicDetailData;
import com.fendevik.myzallsteel.requestentity.ReTopicListData;
import com.fendevik.myzallsteel.utils.ToastUtil;
import com.fendevik.myzallsteel.utils.Tools;
import com.fendevik.myzallsteel.view.activity.base.BaseActivity;
import com.fendevik.myzallsteel.view.adapter.ScanHistoryAdapter;
import com.fendevik.myzallsteel.view.ui.dialog.MyConfirmDialog;

/**
 * 浏览记录
 */

public class ScanHistoryActivity extends BaseActivity {
    @BindView(R.id.rv_content)
    public RecyclerView rvContent;
    @BindView(R.id.srl_content)
    public SmartRefreshLayout srlContent;
    public ScanHistoryAdapter adapter;
    public MyConfirmDialog confirmDialog = null;
    /**
     * -1 means no row is waiting to be deleted; it is reset to -1 after each delete response.
     */
    public int selectedPosition = -1;
    /**
     * Id sent by deleteHistory; set together with selectedPosition.
     */
    public Long selectedId;

    @Override
    public int getLayoutId() {
        return R.layout.common_list;
    }

    @Override
    public void initView() {

    }

    @Override
    public void loadData() {
        loadHistory();
    }

    @Override
    public String getPageTitle() {
        return "最近浏览";
    }

    @Override
    public boolean isLoginRequired() {
        return true;
    }

    @Override
    public void initListener() {
        setRefreshListeners();
        adapter = new ScanHistoryAdapter(this);
        rvContent.setAdapter(adapter);
        setItemListeners();
    }

    public final void setRefreshListeners() {
        // 下拉刷新
        srlContent.setOnRefreshListener(this::onRefresh);
        // 上拉加载更多
        srlContent.setOnLoadMoreListener(this::onLoadMore);
    }

    /**
     * 刷新列表
     *
     * @param refreshLayout 刷新控件
     */
    private void onRefresh(RefreshLayout refreshLayout) {
        // A refresh always restarts at page 1 so the response replaces the list rather than
        // appending to it.
        page = 1;
        loadHistory();
    }

    /**
     * 加载更多
     *
     * @param refreshLayout 刷新控件
     */
    private void onLoadMore(RefreshLayout refreshLayout) {
        // count holds the total pages from the last response: with count 3, page 2 goes on to load
        // page 3, while page 3 ends in the no-more-data state.
        if (page < count) {
            page++;
            loadHistory();
        } else {
            finishRefreshOrNoMoreData(srlContent);
        }
    }

    public final void setItemListeners() {
        // item点击监听事件
        adapter.setOnItemClickListener(this::onItemClick);
        // 长按事件删除
        adapter.setOnItemLongClickListener(this::onItemLongClick);
    }

    private boolean onItemLongClick(BaseQuickAdapter adapter, View view, int position) {
        showDeleteConfirm(position);
        // Returning true marks the long press as handled.
        return true;
    }

    public final void showDeleteConfirm(int position) {
        selectedId = adapter.getData().get(position).getId();
        selectedPosition = position;
        // The dialog is built once and reused; its confirm callback reads selectedId only when
        // pressed, so a reused dialog still deletes the row pressed most recently.
        if (confirmDialog == null) {
            confirmDialog = new MyConfirmDialog(this, new MyConfirmDialog.IMyConfirmDialogCallBack() {
                @Override
                public void onConfirm() {
                    deleteHistory();
                }

                @Override
                public void onCancel() {
                    confirmDialog.dismiss();
                }
            });
        }
        confirmDialog.setTitleText("删除该条浏览记录").show();
    }

    private void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // The history entry's id is passed on as the topic id under the key id.
        long topicId = this.adapter.getData().get(position).getId();
        Bundle bundle = new Bundle();
        bundle.putLong("id", topicId);
        openActivityWithExtras(TopicDetailActivity.class, bundle);
    }

    @Override
    public void onDataSuccess(BaseData dataFromServer, String url) {
        super.onDataSuccess(dataFromServer, url);
        switch (url) {
            case "queryRTopicService":
                TopicListData qZRTopicData = (TopicListData) dataFromServer;
                // Page number and page count are taken from the server, so the local page value
                // always matches what was actually returned.
                count = qZRTopicData.getData().getPages();
                page = qZRTopicData.getData().getPageNum();
                if (page == 1) {
                    if (!Tools.isListEmpty(qZRTopicData.getData().getList())) {
                        adapter.setNewData(qZRTopicData.getData().getList());
                        // A first page shorter than pageSize is also the last, e.g. 7 rows with
                        // pageSize 10, so load-more is turned off at once.
                        if (qZRTopicData.getData().getList().size() < pageSize) {
                            finishRefreshOrNoMoreData(srlContent);
                        }
                    } else {
                        // An empty first page clears old rows and shows the empty view.
                        adapter.setNewData(null);
                        adapter.setEmptyView(Tools.getEmptyView(context));
                    }
                } else {
                    if (!Tools.isListEmpty(qZRTopicData.getData().getList())) {
                        adapter.addData(qZRTopicData.getData().getList());
                    } else {
                        // An empty later page keeps the current rows and only shows a toast.
                        ToastUtil.showToastRes(context, R.string.no_more_data);
                    }
                }
                break;
            case "delRTopicService":
                if (selectedPosition != -1) {
                    // Removes the row at the remembered position, and shows the empty view once
                    // the last row is gone.
                    adapter.remove(selectedPosition);
                    if (adapter.getData().size() == 0) {
                        adapter.setEmptyView(Tools.getEmptyView(context));
                    }
                }
                selectedPosition = -1;
                break;
        }
    }

    @Override
    public void onDataFinished(BaseData dataFromServer, String url) {
        super.onDataFinished(dataFromServer, url);
        switch (url) {
            case "delRTopicService":
                selectedPosition = -1;
                break;
        }
    }

    @Override
    public void onRequestFinish(String url) {
        switch (url) {
            case "queryRTopicService":
                // Ends the refresh or load-more indicator when the list query finishes.
                finishRefreshOrLoadMore(srlContent);
                break;
        }
    }

    /**
     * 发送请求
     */
    public final void loadHistory() {
        ReTopicListData topicData = new ReTopicListData();
        ReTopicListData.DataEntity dataEntity = new ReTopicListData.DataEntity();
        // Sends the current page; onRefresh and onLoadMore set page before calling this.
        dataEntity.setPageNum(page);
        dataEntity.setPageSize(pageSize);
        topicData.setData(dataEntity);
        NetUtils.postJson(this, context, TopicListData.class, topicData, "queryRTopicService");
    }

    /**
     * 发送请求
     */
    public final void deleteHistory() {
        ReTopicDetailData reTopicDetailData = new ReTopicDetailData();
        // Wraps only selectedId, which showDeleteConfirm must have set first.
        reTopicDetailData.setData(new ReTopicDetailData.DataBean(selectedId));
        NetUtils.postJsonList(this, context, TopicListData.class, reTopicDetailData, "delRTopicService");
    }

}
