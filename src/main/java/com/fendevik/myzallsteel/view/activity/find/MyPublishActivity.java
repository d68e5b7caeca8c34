/*
 * Lists the current user's own published topics with pull-to-refresh and paging, and lets the user
 * delete one with a long press. requestTopicList sends the base-class page and pageSize under
 * "queryTopicService". onDataSuccess handles only non-null replies whose status is "200",
 * replacing the rows for page 1 and appending later pages. A long press stores the row position
 * and topic id in fields, and a single reused confirm dialog sends "delTopicService"; that reply
 * removes the row. A title-bar action opens the publishing screen, and a "refreshTopic" event
 * reloads page 1.
 */
package com.fendevik.myzallsteel.view.activity.find;

import android.graphics.drawable.Drawable;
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
import com.fendevik.myzallsteel.view.adapter.PublishListAdapter;
import com.fendevik.myzallsteel.view.ui.dialog.MyConfirmDialog;

import org.simple.eventbus.Subscriber;

/**
 * 我的发表
 */
public class MyPublishActivity extends BaseActivity {
    @BindView(R.id.rv_content)
    public RecyclerView rvContent;
    @BindView(R.id.srl_content)
    public SmartRefreshLayout srlContent;

    public PublishListAdapter adapter;

    /**
     * Created on the first long press and reused afterwards, so its callbacks read topicId from
     * the field at confirm time rather than a captured value.
     */
    public MyConfirmDialog confirmDialog=null;
    /**
     * Id of the topic chosen for deletion; showDeleteDialog sets it and requestDeleteTopic sends
     * it.
     */
    public Long topicId;
    /**
     * Adapter position of the topic chosen for deletion, or -1 when none; the delete success
     * branch removes this row.
     */
    public int selectedPosition = -1;

    @Override
    public String getPageTitle() {
        return "我的发表";
    }

    @Override
    public int getLayoutId() {
        return R.layout.common_list;
    }

    @Override
    public void initListener() {
        showRightTextWithListener("发话题", view -> openPublish(view));
        Drawable drawable = getResources().getDrawable(R.mipmap.send_topic_white);
        // setCompoundDrawables draws nothing unless the drawable has bounds, so its minimum size
        // is set before it is placed left of the right-hand title text.
        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
        getRightText().setCompoundDrawables(drawable, null, null, null);

        srlContent.setOnRefreshListener(refreshLayout -> reloadFirstPage(refreshLayout));
        srlContent.setOnLoadMoreListener(refreshLayout -> loadNextPage(refreshLayout));
        initAdapter();
    }

    public final void initAdapter() {
        adapter = new PublishListAdapter(this, true);
        rvContent.setAdapter(adapter);
        adapter.setOnItemClickListener((adapter, view, position) -> openTopicDetail(adapter, view, position));
        adapter.setOnItemLongClickListener((adapter1, view, position) -> onTopicLongPress(adapter1, view, position));
    }

    /**
     * Returning true reports the long press as handled to the view that received it.
     */
    private boolean onTopicLongPress(BaseQuickAdapter adapter, View view, int position) {
        showDeleteDialog(position);
        return true;
    }

    public final void showDeleteDialog(int position) {
        // Both values are stored before the dialog opens, because the confirm callback runs later
        // and reads them from fields.
        selectedPosition=position;
        topicId = adapter.getData().get(position).getId();
        if (null==confirmDialog) {
            confirmDialog = new MyConfirmDialog(this, new MyConfirmDialog.IMyConfirmDialogCallBack() {
                @Override
                public void onCancel() {
                    confirmDialog.dismiss();
                }
                @Override
                public void onConfirm() {
                    //确认删除
                    requestDeleteTopic();
                }
            });
        }
        // On the first call this shows the dialog just built; later calls reuse it and only reset
        // the title.
        confirmDialog.setTitleText("删除该条发表记录").show();
    }

    public final void requestDeleteTopic() {
        ReTopicDetailData reTopicDetailData = new ReTopicDetailData();
        reTopicDetailData.setData(new ReTopicDetailData.DataBean(topicId));
        // The BaseData reply comes back under "delTopicService".
        NetUtils.postJsonList(this,context,BaseData.class, reTopicDetailData, "delTopicService");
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
        // Every branch below runs only when the reply exists and its status string equals "200";
        // other replies get only the base handling.
        if (null!=data&&data.getStatus().equals("200")) {
            switch (taskFlag) {
                case "queryTopicService":
                    TopicListData topicListData = (TopicListData) data;
                    count = topicListData.getData().getPages();
                    // Takes the server's page count and current page, so loadNextPage compares
                    // server values.
                    page = topicListData.getData().getPageNum();
                    if (page == 1) {
                        if (!Tools.isListEmpty(topicListData.getData().getList())) {
                            adapter.setNewData(topicListData.getData().getList());
                        } else {
                            // No rows on page 1: drop the stale rows and show the topic empty
                            // view.
                            adapter.setNewData(null);
                            adapter.setEmptyView(Tools.getTopicEmptyView(context));
                        }
                    } else {
                        if (!Tools.isListEmpty(topicListData.getData().getList())) {
                            adapter.addData(topicListData.getData().getList());
                        } else {
                            ToastUtil.showShortToast(context,"暂无更多数据");
                        }
                    }
                    break;
                case "delTopicService":
                    if (selectedPosition != -1) {
                        // Removes the row recorded at long-press time; if it was the last one, the
                        // empty view is set again.
                        adapter.remove(selectedPosition);
                        if (adapter.getData().size() == 0) {
                            adapter.setEmptyView(Tools.getTopicEmptyView(context));
                        }
                    }
                    selectedPosition=-1;
                    break;
            }
        }
    }

    @Override
    public void onRequestFinish(String taskFlag) {
        switch (taskFlag) {
            case "queryTopicService":
                finishRefreshOrLoadMore(srlContent);
                break;
        }
    }

    @Override
    public void loadData() {
        requestTopicList();
    }

    /**
     * Restarts from page 1; onRequestFinish stops the indicator when the list request ends.
     */
    private void reloadFirstPage(RefreshLayout refreshLayout) {
        page = 1;
        requestTopicList();
    }

    private void loadNextPage(RefreshLayout refreshLayout) {
        // With page 1 and count 1 there is nothing more, so load-more ends without a request.
        if (page < count) {
            page++;
            requestTopicList();
        } else {
            finishRefreshOrNoMoreData(srlContent);
        }
    }

    public final void requestTopicList() {
        ReTopicListData reTopicListData = new ReTopicListData();
        ReTopicListData.DataEntity dataEntity = new ReTopicListData.DataEntity();
        // Sends a fixed type of 3 with the paging values; the reply is parsed as TopicListData.
        dataEntity.setType(3);
        dataEntity.setPageNum(page);
        dataEntity.setPageSize(pageSize);
        reTopicListData.setData(dataEntity);
        NetUtils.postJson(this,context,TopicListData.class, reTopicListData, "queryTopicService");
    }

    //发表话题
    private void openPublish(View view) {
        openActivity(PublishTopicActivity.class);
    }

    /**
     * Passes the tapped topic's id under "id" to the detail screen.
     */
    private void openTopicDetail(BaseQuickAdapter adapter, View view, int position) {
        long topicId = this.adapter.getData().get(position).getId();
        Bundle bundle = new Bundle();
        bundle.putLong("id", topicId);
        openActivityWithExtras(TopicDetailActivity.class, bundle);
        this.adapter.getData().get(position).setDyMsg(false);//打开后，将新动态标志设置为false
        // Redraws only that row so the cleared flag shows at once without reloading the list.
        this.adapter.notifyItemChanged(position);
    }

    @Override
    public boolean isLoginRequired() {
        return true;
    }

    @Override
    public void initView() {

    }

    /**
     * Reloads from page 1 whenever a "refreshTopic" event is delivered to this activity.
     */
    @Subscriber(tag = "refreshTopic")
    public void refreshTopic(String str){
        page=1;
        requestTopicList();
    }
}
