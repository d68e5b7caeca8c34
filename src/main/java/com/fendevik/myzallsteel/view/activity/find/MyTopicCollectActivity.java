/*
 * Shows the user's collected topics as a paged, pull-to-refresh list; a tap opens a topic, and a
 * long press offers to delete the collection entry. requestCollectList sends page number and size
 * under "queryCTopicService". onDataSuccess replaces the rows for page 1 or appends later pages,
 * and it switches load-more off when the first page is short. Deletion stores the row and topic
 * id, confirms through a dialog built once and reused, and sends "delCTopicService"; that reply
 * removes the row. A "refreshTopicList" event reloads page 1.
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
import com.fendevik.myzallsteel.requestentity.ReTopicCollectData;
import com.fendevik.myzallsteel.requestentity.ReTopicListData;
import com.fendevik.myzallsteel.utils.ToastUtil;
import com.fendevik.myzallsteel.utils.Tools;
import com.fendevik.myzallsteel.view.activity.base.BaseActivity;
import com.fendevik.myzallsteel.view.adapter.PublishListAdapter;
import com.fendevik.myzallsteel.view.ui.dialog.MyConfirmDialog;

import org.simple.eventbus.Subscriber;

/**
 * 我的收藏
 */
public class MyTopicCollectActivity extends BaseActivity {
    @BindView(R.id.rv_content)
    public RecyclerView rvContent;
    @BindView(R.id.srl_content)
    public SmartRefreshLayout srlContent;

    public PublishListAdapter adapter;

    /**
     * Built on the first long press and reused after that; its confirm callback reads topicId from
     * the field, so topicId must be set before each show.
     */
    public MyConfirmDialog confirmDialog=null;
    public Long topicId;
    /**
     * Row chosen for removal, or -1 when none; it is reset after the delete reply.
     */
    public int selectedPosition = -1;

    @Override
    public String getPageTitle() {
        return "我的收藏";
    }

    @Override
    public int getLayoutId() {
        return R.layout.common_list;
    }

    @Override
    public void initListener() {

        srlContent.setOnRefreshListener(refreshLayout -> reloadFirstPage(refreshLayout));
        srlContent.setOnLoadMoreListener(refreshLayout -> loadNextPage(refreshLayout));

        adapter = new PublishListAdapter(this);
        rvContent.setAdapter(adapter);
        adapter.setOnItemClickListener((adapter, view, position) -> openTopicDetail(adapter, view, position));
        adapter.setOnItemLongClickListener((adapter1, view, position) -> onCollectLongPress(adapter1, view, position));
    }

    private boolean onCollectLongPress(BaseQuickAdapter adapter, View view, int position) {
        showDeleteDialog(position);
        return true;
    }

    public final void showDeleteDialog(int position) {
        // Recorded before the dialog shows, because the confirm callback runs later.
        topicId = adapter.getData().get(position).getId();
        selectedPosition = position;
        if (null == confirmDialog) {
            confirmDialog = new MyConfirmDialog(context, new MyConfirmDialog.IMyConfirmDialogCallBack() {
                @Override
                public void onCancel() {
                    confirmDialog.dismiss();
                }

                @Override
                public void onConfirm() {
                    //确认删除
                    sendDeleteCollect();
                }
            });
        }
        confirmDialog.setTitleText("删除该条收藏记录").show();
    }

    public final void sendDeleteCollect() {
        ReTopicCollectData reTopicCollectData = new ReTopicCollectData();
        reTopicCollectData.setData(new ReTopicCollectData.DataBean(topicId));
        // The reply returns as BaseData under "delCTopicService" and is handled in onDataSuccess.
        NetUtils.postJsonList(this,context,BaseData.class, reTopicCollectData, "delCTopicService");
    }

    @Override
    public void onDataFinished(BaseData data, String taskFlag) {
        super.onDataFinished(data, taskFlag);
        switch (taskFlag){
            case "delRTopicService":
                selectedPosition=-1;
                break;
        }
    }

    @Override
    public void onDataSuccess(BaseData data, String taskFlag) {
        super.onDataSuccess(data, taskFlag);
        switch (taskFlag) {
            case "queryCTopicService":
                TopicListData topicListData = (TopicListData) data;
                // The server-reported page count and current page replace the local values used by
                // loadNextPage.
                count = topicListData.getData().getPages();
                page = topicListData.getData().getPageNum();
                if (page == 1) {
                    if (!Tools.isListEmpty(topicListData.getData().getList())) {
                        adapter.setNewData(topicListData.getData().getList());
                        // A short first page, for example 4 rows with a pageSize of 10, means
                        // there is no further page, so load-more ends at once.
                        if (topicListData.getData().getList().size() < pageSize) {
                            finishRefreshOrNoMoreData(srlContent);
                        }
                    } else {
                        adapter.setNewData(null);
                        // An empty first page clears old rows and shows the shared empty view.
                        adapter.setEmptyView(Tools.getEmptyView(context));
                    }
                } else {
                    if (!Tools.isListEmpty(topicListData.getData().getList())) {
                        adapter.addData(topicListData.getData().getList());
                    } else {
                        // An empty later page only shows a toast and keeps the current rows.
                        ToastUtil.showToastRes(context,R.string.no_more_data);
                    }
                }
                break;
            case "delCTopicService":
                if (selectedPosition != -1) {
                    // Removes the row chosen at long press; when none remain, the empty view is
                    // set again.
                    adapter.remove(selectedPosition);
                    if (adapter.getData().size() == 0) {
                        adapter.setEmptyView(Tools.getEmptyView(context));
                    }
                }
                selectedPosition=-1;
                break;
        }
    }

    @Override
    public void onRequestFinish(String taskFlag) {
        switch (taskFlag) {
            case "queryCTopicService":
                // Only the list request stops the refresh or load-more indicator.
                finishRefreshOrLoadMore(srlContent);
                break;
        }
    }

    @Override
    public void loadData() {
        requestCollectList();
    }

    private void reloadFirstPage(RefreshLayout refreshLayout) {
        page = 1;
        requestCollectList();
    }

    private void loadNextPage(RefreshLayout refreshLayout) {
        // With page 2 and count 2 no request is sent and load-more is ended.
        if (page < count) {
            page++;
            requestCollectList();
        } else {
            finishRefreshOrNoMoreData(srlContent);
        }
    }

    public final void requestCollectList() {
        ReTopicListData reTopicListData = new ReTopicListData();
        ReTopicListData.DataEntity dataEntity = new ReTopicListData.DataEntity();
        // Only the paging values are set in the request body.
        dataEntity.setPageNum(page);
        dataEntity.setPageSize(pageSize);
        reTopicListData.setData(dataEntity);
        NetUtils.postJson(this,context,TopicListData.class, reTopicListData, "queryCTopicService");
    }

    private void openTopicDetail(BaseQuickAdapter adapter, View view, int position) {
        // Passes the tapped topic's id under "id" to the detail screen.
        long topicId = this.adapter.getData().get(position).getId();
        Bundle bundle = new Bundle();
        bundle.putLong("id", topicId);
        openActivityWithExtras(TopicDetailActivity.class, bundle);
    }

    @Override
    public boolean isLoginRequired() {
        return true;
    }

    @Override
    public void initView() {

    }

    /**
     * Reloads from page 1 whenever a "refreshTopicList" event is delivered to this activity.
     */
    @Subscriber(tag = "refreshTopicList")
    public void refreshTopicList(String str){
        page=1;
        requestCollectList();
    }
}
