/*
 * Shows the logged-in user's followed topics as a paged, pull-to-refresh list, with a login prompt
 * in its place for logged-out users. Every fetch goes through requestTopics using the inherited
 * pageIndex and pageSize; onDataSuccess replaces the list for page 1 and appends later pages.
 * Login, follow, unfollow and refresh events reset to page 1 and fetch again, and an unfollow
 * confirmed in the dialog reloads the list once the server replies. A floating publish button
 * slides away while the list is dragged and returns when scrolling stops.
 */
package com.fendevik.myzallsteel.view.fragment.find;

import android.animation.ObjectAnimator;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.fendevik.myzallsteel.R;
import com.fendevik.myzallsteel.entity.BaseData;
import com.fendevik.myzallsteel.entity.TopicListData;
import com.fendevik.myzallsteel.netbuild.NetUtils;
import com.fendevik.myzallsteel.requestentity.ReFocusData;
import com.fendevik.myzallsteel.requestentity.ReTopicListData;
import com.fendevik.myzallsteel.utils.PhoneInfoUtil;
import com.fendevik.myzallsteel.utils.ToastUtil;
import com.fendevik.myzallsteel.utils.Tools;
import com.fendevik.myzallsteel.view.activity.find.PublishTopicActivity;
import com.fendevik.myzallsteel.view.activity.find.TopicDetailActivity;
import com.fendevik.myzallsteel.view.activity.user.LoginActivity;
import com.fendevik.myzallsteel.view.adapter.TopicListAdapter;
import com.fendevik.myzallsteel.view.fragment.base.BaseFragment;
import com.fendevik.myzallsteel.view.ui.dialog.MyConfirmDialog;

import org.simple.eventbus.Subscriber;

/**
 * @Description 发现-专题-关注
 */
public class FindTopicFocusFragment extends BaseFragment {
    @BindView(R.id.ll_no_login)
    public LinearLayout llNoLogin;                  //没登陆
    @BindView(R.id.srl_content)
    public SmartRefreshLayout srlContent;           //刷新布局
    @BindView(R.id.rv_content)
    public RecyclerView rvContent;                  //话题列表
    @BindView(R.id.iv_publish_topic)
    public ImageView ivPublishTopic;                //发布话题

    /**
     * Created in setupTopicList during initViews; every reply handler writes into this one
     * adapter.
     */
    public TopicListAdapter topicAdapter;

    //region init

    @Override
    public String getRequestTag() {
        return "关注";
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_topic_focus;
    }

    @Override
    public boolean shouldShowLoading() {
        return false;
    }

    @Override
    public void initViews() {
        //1.设置话题刷新
        setupRefreshLayout();
        //2.设置话题列表
        setupTopicList();

        //3.设置发布话题效果
        ObjectAnimator inAnimator = ObjectAnimator.ofFloat(ivPublishTopic, "translationX", new float[]{PhoneInfoUtil.dpToPx(60.0f), 0.0f});
        // The in animation slides the button from 60dp right of its place back to 0 over 500 ms;
        // the out animation runs the same path in reverse.
        inAnimator.setDuration(500L);
        ObjectAnimator outAnimator = ObjectAnimator.ofFloat(ivPublishTopic, "translationX", new float[]{0.0f, PhoneInfoUtil.dpToPx(60.0f)});
        outAnimator.setDuration(500L);
        // Dragging starts the out animation and coming to rest starts the in animation; settling
        // changes nothing, so the button stays hidden while a fling coasts.
        rvContent.addOnScrollListener(new RecyclerView.OnScrollListener() {

            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                switch (newState) {
                    // The RecyclerView is not currently scrolling.
                    case RecyclerView.SCROLL_STATE_IDLE:
                        inAnimator.start();
                        break;
                    case RecyclerView.SCROLL_STATE_DRAGGING:
                        outAnimator.start();
                        break;
                    case RecyclerView.SCROLL_STATE_SETTLING:
                        break;
                }
            }
        });
    }

    @Override
    public void loadData() {
        // Logged-out users get no request; initAdapter shows the login prompt instead.
        if (Tools.isLoggedIn(mContext)) {
            requestTopics();
        }
    }

    @Override
    public void initListeners() {

    }

    /**
     * Was initData() under an older base; initAdapter is the present base's one-time hook,
     * run once the view is built, after initViews and initListeners.
     */
    @Override
    public void initAdapter() {
        // Only the visibility is set here; fetching the topics is left to loadData.
        setLoggedInView(Tools.isLoggedIn(mContext));
    }

    @Override
    public void onRequestFinish(String tag) {
        switch (tag) {
            case "queryTopicService":
                finishRefreshOrLoadMore(srlContent);
                break;
        }
    }

    @Override
    public void onDataSuccess(BaseData responseInfo, String tag) {
        super.onDataSuccess(responseInfo, tag);
        switch (tag) {
            // A successful unfollow reloads from page 1 so the removed topic drops out of the
            // list.
            case "delFocusService":
                pageIndex = 1;
                requestTopics();
                break;
            case "queryTopicService":
                TopicListData paperListData = (TopicListData) responseInfo;
                // totalCount holds the number of pages, not items, and pageIndex takes the
                // server's pageNum, so the next load-more follows the page actually returned.
                totalCount = paperListData.getData().getPages();
                pageIndex = paperListData.getData().getPageNum();
                // Page 1 replaces the list; fewer items than pageSize (say 7 of 10) marks the
                // layout as having no more data. An empty page 1 clears the list and shows the
                // empty view.
                if (pageIndex == 1) {
                    if (!Tools.isListEmpty(paperListData.getData().getList())) {
                        topicAdapter.setNewData(paperListData.getData().getList());
                        if (paperListData.getData().getList().size() < pageSize) {
                            finishRefreshOrNoMoreData(srlContent);
                        }
                    } else {
                        topicAdapter.setNewData(null);
                        topicAdapter.setEmptyView(Tools.getEmptyView(mContext));
                    }
                } else {
                    // Later pages append; an empty later page only shows a no-more-data toast.
                    if (!Tools.isListEmpty(paperListData.getData().getList())) {
                        topicAdapter.addData(paperListData.getData().getList());
                    } else {
                        ToastUtil.showToastRes(mContext, R.string.no_more_data);
                    }
                }
                break;
        }
    }

    //endregion init


    //刷新
    private void onRefreshTopics(final RefreshLayout refreshlayout) {
        pageIndex = 1;
        requestTopics();
    }

    //加载更多
    private void onLoadMoreTopics(final RefreshLayout refreshlayout) {
        // With 3 pages, pageIndex 2 moves to 3 and requests page 3; at pageIndex 3 no request is
        // sent and the layout is marked as having no more data.
        if (pageIndex < totalCount) {
            ++pageIndex;
            requestTopics();
        } else {
            finishRefreshOrNoMoreData(srlContent);
        }
    }

    @Subscriber(tag = "loginSuccess")
    public void loginSuccess(String normal) {
        // Switches to the list view first, then loads page 1 for the new account.
        setLoggedInView(true);

        pageIndex = 1;
        requestTopics();
    }

    @Subscriber(tag = "outLoginSuccess")
    public void outLoginSuccess(String normal) {
        // Only hides the list; the old rows stay in the adapter until the next load.
        setLoggedInView(false);
    }

    @Subscriber(tag = "focusSuccess")
    public void focusSuccess(Long result) {
        // Follow changes made on other screens reload from page 1 so this list matches the server.
        pageIndex = 1;
        requestTopics();
    }

    @Subscriber(tag = "cancelFocusSuccess")
    public void cancelFocusSuccess(Long result) {
        pageIndex = 1;
        requestTopics();
    }

    @Subscriber(tag = "refreshFocusTopic")
    public void refreshFocusTopic(String normal) {
        pageIndex = 1;
        requestTopics();
    }


    /**
     * Sends whatever pageIndex holds, so callers set it first; each caller here either resets it
     * to 1 or increments it.
     */
    public final void requestTopics() {
        ReTopicListData reTopicListData = new ReTopicListData();
        ReTopicListData.DataEntity dataEntity = new ReTopicListData.DataEntity();
        dataEntity.setType(2);  //关注
        dataEntity.setPageNum(pageIndex);
        dataEntity.setPageSize(pageSize);
        reTopicListData.setData(dataEntity);
        NetUtils.postJsonSilent(FindTopicFocusFragment.this, mContext, TopicListData.class, reTopicListData, "queryTopicService");
    }

    public final void setupTopicList() {
        topicAdapter = new TopicListAdapter(getActivity());
        rvContent.setAdapter(topicAdapter);
        topicAdapter.setOnItemClickListener((adapter, view, position) -> {
            // The clicked row's topic id goes to TopicDetailActivity under the id key.
            long id = topicAdapter.getData().get(position).getId();
            Bundle bundle = new Bundle();
            bundle.putLong("id", id);
            openActivityWithBundle(TopicDetailActivity.class, bundle);
        });
        // Unfollowing from a row asks for confirmation before any request is sent.
        topicAdapter.setCancelFocusListener(id -> {
            showUnfollowDialog(id);
        });
    }

    public final void setupRefreshLayout() {
        srlContent.setOnRefreshListener(this::onRefreshTopics);//刷新
        srlContent.setOnLoadMoreListener(this::onLoadMoreTopics);//加载更多
    }

    public final void setLoggedInView(boolean logged) {
        // The login prompt and the list are set to opposite states, so exactly one of them is
        // visible.
        llNoLogin.setVisibility(logged ? View.GONE : View.VISIBLE);
        srlContent.setVisibility(logged ? View.VISIBLE : View.GONE);
    }

    //弹窗提示
    public final void showUnfollowDialog(Long id) {
        MyConfirmDialog dialog = new MyConfirmDialog(mContext, new MyConfirmDialog.IMyConfirmDialogCallBack() {
            @Override
            public void onCancel() {

            }

            @Override
            public void onConfirm() {
                // id is unboxed to long when passed on, so a null id would throw here.
                sendUnfollowRequest(id);
            }
        });
        dialog.setMessageText("确定不再关注？");
        dialog.show();
    }

    public final void sendUnfollowRequest(long id) {
        ReFocusData reFocusData = new ReFocusData();
        ReFocusData.DataBean dataBean = new ReFocusData.DataBean(id);
        reFocusData.setData(dataBean);
        // The reply arrives under delFocusService, and onDataSuccess then reloads page 1.
        NetUtils.postJsonList(FindTopicFocusFragment.this, mContext, BaseData.class, reFocusData, "delFocusService");
    }


    @OnClick({R.id.tv_go_login, R.id.iv_publish_topic})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_go_login:
                openActivity(LoginActivity.class);
                break;
            case R.id.iv_publish_topic:
                //发布话题
                executeWithLogin(mContext, this::openPublishTopic);
                break;
        }
    }

    private void openPublishTopic() {
        openActivity(PublishTopicActivity.class);
    }
}
