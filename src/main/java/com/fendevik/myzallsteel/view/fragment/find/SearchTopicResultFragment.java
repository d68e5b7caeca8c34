/*
 * Lists topics that match a search keyword, with paging and pull-to-refresh, and lets the user
 * follow or unfollow each topic's creator from the list. Topic queries go out under
 * queryTopicService from loadData, a pull-down, a load-more, and the login and searchTopic events.
 * onDataSuccess replaces or appends the page according to the returned page number. A tv_focus
 * click posts saveFocusService at once, while unfollowing needs a confirmation dialog before
 * delFocusService is posted. The creator id is kept in a field until the reply comes, then all
 * listed topics by that creator are updated and a refreshFocusTopic event is broadcast.
 */
package com.fendevik.myzallsteel.view.fragment.find;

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
import com.fendevik.myzallsteel.requestentity.ReFocusData;
import com.fendevik.myzallsteel.requestentity.ReTopicListData;
import com.fendevik.myzallsteel.utils.ToastUtil;
import com.fendevik.myzallsteel.utils.Tools;
import com.fendevik.myzallsteel.view.activity.find.TopicDetailActivity;
import com.fendevik.myzallsteel.view.adapter.TopicListAdapter;
import com.fendevik.myzallsteel.view.fragment.base.BaseFragment;
import com.fendevik.myzallsteel.view.ui.dialog.MyConfirmDialog;

import org.simple.eventbus.EventBus;
import org.simple.eventbus.Subscriber;

public class SearchTopicResultFragment extends BaseFragment {

    @BindView(R.id.rv_content)
    public RecyclerView rvContent;
    @BindView(R.id.srl_content)
    public SmartRefreshLayout srlContent;
    public TopicListAdapter adapter;
    public String keyword;
    /**
     * 要关注的用户id
     */
    public long focusCreatorId;
    /**
     * 要取消关注的用户id
     */
    public long unfollowCreatorId;

    @Override
    public int getLayoutId() {
        return R.layout.common_list;
    }

    @Override
    public void initViews() {
        initRefreshListeners();
        // Requires arguments holding searchContent; the keyword must be set before
        // initSearchAdapter passes it to the adapter.
        keyword = getArguments().getString("searchContent");
        initSearchAdapter();
    }

    @Override
    public void initAdapter() {

    }

    @Override
    public void loadData() {
        requestTopics();
    }

    public final void initSearchAdapter() {
        adapter = new TopicListAdapter(getActivity(), true);
        adapter.setKeyword(keyword);
        rvContent.setAdapter(adapter);
        // Row taps open topic details, child-view taps handle following, and the adapter's
        // cancel-focus callback supplies a creator id for unfollowing.
        adapter.setOnItemClickListener((adapter, view, position) -> onItemClick(adapter, view, position));
        adapter.setOnItemChildClickListener((adapter, view, position) -> onItemChildClick(adapter, view, position));
        adapter.setCancelFocusListener(l -> onUnfollowClick(l));
    }

    private void onItemClick(BaseQuickAdapter adapter1, View view, int position) {
        // The tapped row is found by position in the adapter's data, and its topic id goes to the
        // detail screen under the key id.
        long id = adapter.getData().get(position).getId();
        Bundle bundle = new Bundle();
        bundle.putLong("id", id);
        openActivityWithBundle(TopicDetailActivity.class, bundle);
    }

    private void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        // Only the tv_focus child is handled; taps on any other child view do nothing.
        switch (view.getId()) {
            case R.id.tv_focus:
                // The id is stored because the success handler reads this field, not the request.
                focusCreatorId = this.adapter.getData().get(position).getCreatorId();
                followUser(focusCreatorId);
                break;
        }
    }

    @Override
    public void initListeners() {

    }

    /**
     * 点击取消关注
     */
    private void onUnfollowClick(long creatorId) {
        // The id is stored before the dialog opens, because the confirm path and the reply handler
        // read it from the field.
        unfollowCreatorId = creatorId;
        showUnfollowDialog();
    }

    public final void initRefreshListeners() {
        srlContent.setOnRefreshListener(refreshLayout -> onRefresh(refreshLayout));
        srlContent.setOnLoadMoreListener(refreshLayout -> onLoadMore(refreshLayout));
    }

    private void onRefresh(RefreshLayout refreshLayout) {
        pageIndex = 1;
        requestTopics();
    }


    private void onLoadMore(RefreshLayout refreshLayout) {
        // totalCount holds the page count; with 4 pages, pageIndex 3 loads page 4, and pageIndex 4
        // falls to the else branch.
        if (pageIndex < totalCount) {
            ++pageIndex;
            requestTopics();
        } else {
            // The loading state is ended first, and then the footer is switched to no-more-data.
            finishRefreshOrLoadMore(srlContent);
            srlContent.finishLoadMoreWithNoMoreData();
        }
    }

    /**
     * 关注用户
     */
    public final void followUser(long creatorId) {
        ReFocusData requestEntity = new ReFocusData();
        requestEntity.setData(new ReFocusData.DataBean(creatorId));
        // The saveFocusService tag is what onDataSuccess matches to apply the follow.
        NetUtils.postJsonList(this, mContext, BaseData.class, requestEntity, "saveFocusService");
    }

    public final void requestTopics() {
        ReTopicListData requestEntity = new ReTopicListData();
        ReTopicListData.DataEntity dataEntity = new ReTopicListData.DataEntity();
        dataEntity.setWord(keyword);
        dataEntity.setType(1);
        dataEntity.setPageNum(pageIndex);
        dataEntity.setPageSize(pageSize);
        requestEntity.setData(dataEntity);
        // The queryTopicService tag routes the reply to the list branch of onDataSuccess and to
        // onRequestFinish.
        NetUtils.postJson(this, mContext, TopicListData.class, requestEntity, "queryTopicService");
    }


    @Override
    public void onDataSuccess(BaseData entity, String tag) {
        super.onDataSuccess(entity, tag);
        switch (tag) {
            case "saveFocusService"://关注成功
                // The creator's rows are updated locally, and a refreshFocusTopic event lets other
                // subscribers reload.
                updateFocusState(focusCreatorId, true);
                EventBus.getDefault().post("", "refreshFocusTopic");
                break;
            case "delFocusService"://取消关注成功
                updateFocusState(unfollowCreatorId, false);
                EventBus.getDefault().post("", "refreshFocusTopic");
                break;
            case "queryTopicService":
                TopicListData topicListData = (TopicListData) entity;
                totalCount = topicListData.getData().getPages();
                // The server's page number overrides the local pageIndex, so load-more continues
                // from what was returned.
                pageIndex = topicListData.getData().getPageNum();
                if (pageIndex == 1) {
                    if (!Tools.isListEmpty(topicListData.getData().getList())) {
                        adapter.setNewData(topicListData.getData().getList());
                        // A first page shorter than pageSize has nothing after it; for example, 6
                        // topics with a pageSize of 10 disables load-more at once.
                        if (topicListData.getData().getList().size() < pageSize) {
                            finishRefreshOrNoMoreData(srlContent);
                        }
                    } else {
                        // Clearing first keeps results for an earlier keyword from showing behind
                        // the empty view.
                        adapter.setNewData(null);
                        adapter.setEmptyView(Tools.getSearchEmptyView(mContext, "暂未搜索到结果"));
                    }
                } else {
                    if (!Tools.isListEmpty(topicListData.getData().getList())) {
                        adapter.addData(topicListData.getData().getList());
                    } else {
                        // An empty later page only shows a toast and leaves the list unchanged.
                        ToastUtil.showToastRes(mContext, R.string.no_more_data);
                    }
                }
                break;
        }
    }

    @Subscriber(tag = "loginSuccess")
    public void loginSuccess(String string) {
        // After a login event the list is fetched again from page 1, so the reply replaces the
        // current rows.
        pageIndex = 1;
        requestTopics();
    }

    @Subscriber(tag = "focusSuccess")
    public void focusSuccess(Long uid) {
        // A follow posted elsewhere on the bus with a creator id updates the matching rows here,
        // without a request.
        updateFocusState(uid, true);
    }

    @Subscriber(tag = "cancelFocusSuccess")
    public void cancelFocusSuccess(Long uid) {
        // An unfollow posted elsewhere with a creator id clears the follow flag on the matching
        // rows, without a request.
        updateFocusState(uid, false);
    }


    /**
     * 更新关注状态
     */
    public final void updateFocusState(Long uid, boolean isFocus) {
        // Every topic by the matching creator is changed, so a follow marks all of that creator's
        // topics; three topics by creator 42 would all flip.
        for (TopicListData.DataEntity.ListBean listBean : adapter.getData()) {
            if (listBean.getCreatorId() == uid)
                listBean.setFocus(isFocus);
        }
        // A full redraw is used because any number of rows may have changed.
        adapter.notifyDataSetChanged();
    }

    /**
     * 显示取消关注的对话框
     */
    public final void showUnfollowDialog() {
        // Only onConfirm sends the unfollow request; cancelling leaves the state as it is.
        MyConfirmDialog dialog = new MyConfirmDialog(mContext, new MyConfirmDialog.IMyConfirmDialogCallBack() {
            @Override
            public void onConfirm() {
                sendUnfollow();
            }

            @Override
            public void onCancel() {

            }
        });
        dialog.setMessageText("确定不再关注？");
        dialog.show();
    }

    public final void sendUnfollow() {
        ReFocusData requestEntity = new ReFocusData();
        // Sends the id saved by onUnfollowClick, since the dialog callback receives no id.
        requestEntity.setData(new ReFocusData.DataBean(unfollowCreatorId));
        NetUtils.postJsonList(this, mContext, BaseData.class, requestEntity, "delFocusService");
    }

    @Subscriber(tag = "searchTopic")
    public void searchTopic(String s1) {
        keyword = s1;
        pageIndex = 1;
        adapter.setKeyword(keyword);
        requestTopics();
    }

    @Override
    public boolean shouldShowLoading() {
        return true;
    }

    @Override
    public void onRequestFinish(String tag) {
        // Only the topic query tag ends the refresh or load-more animation; the follow and
        // unfollow tags are not handled here.
        switch (tag) {
            case "queryTopicService":
                finishRefreshOrLoadMore(srlContent);
                break;
        }
    }
}
