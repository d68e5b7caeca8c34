package com.fendevik.myzallsteel.view.fragment.find;

import android.animation.ObjectAnimator;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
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
import com.fendevik.myzallsteel.view.adapter.TopicListAdapter;
import com.fendevik.myzallsteel.view.fragment.base.BaseFragment;
import com.fendevik.myzallsteel.view.ui.dialog.MyConfirmDialog;

import java.util.List;

import org.simple.eventbus.EventBus;
import org.simple.eventbus.Subscriber;

public class FindCircleFragment extends BaseFragment {

    @BindView(R.id.rv_content)
    public RecyclerView rvContent;
    @BindView(R.id.srl_content)
    public SmartRefreshLayout srlContent;
    @BindView(R.id.iv_publish_topic)
    public ImageView ivPublishTopic;

    public TopicListAdapter adapter;
    public long focusCreatorId;
    public long unfocusId;

    private void onFocusButtonClick(BaseQuickAdapter adapter1, View view, int i) {
        if (view.getId() == R.id.tv_focus) {
            executeWithLogin(mContext, () -> focusCreator(i));
        }
    }
    private void focusCreator(int i){
        focusCreatorId = adapter.getData().get(i).getCreatorId();
        saveFocus(focusCreatorId);
    }
    private void openTopicDetail(BaseQuickAdapter adapter1, View view, int i) {
        long id = adapter.getData().get(i).getId();
        Bundle bundle = new Bundle();
        bundle.putLong("id", id);
        openActivityWithBundle(TopicDetailActivity.class, bundle);
    }

    private void onUnfocusRequested(long userId) {
        unfocusId = userId;
        confirmCancelFocus();
    }
    public final void saveFocus(long userId) {
        ReFocusData request = new ReFocusData();
        request.setData(new ReFocusData.DataBean(userId));
        NetUtils.postJsonList(this, mContext, BaseData.class, request, "saveFocusService");
    }
    private void cancelFocus() {
        ReFocusData request = new ReFocusData();
        request.setData(new ReFocusData.DataBean(unfocusId));
        NetUtils.postJsonList(this, mContext, BaseData.class, request, "delFocusService");
    }

    public final void cancelFocusWithLogin() {
        executeWithLogin(mContext, () -> cancelFocus());
    }


    @Override
    public boolean shouldShowLoading() {
        return true;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_topic_recommend;
    }

    @Override
    public String getRequestTag() {
        return "圈子";
    }

    @Override
    public void initViews() {
        initRefreshListeners();
        initTopicAdapter();
        // 圈子浮层显示动画
        ObjectAnimator animator1 = ObjectAnimator.ofFloat(ivPublishTopic, "translationX",
                PhoneInfoUtil.dp2px(60.0F), 0.0F);
        animator1.setDuration(500);
        // 圈子浮层隐藏动画
        ObjectAnimator animator2 = ObjectAnimator.ofFloat(ivPublishTopic, "translationX",
                0.0F, PhoneInfoUtil.dp2px(60.0F));
        animator2.setDuration(500);

        rvContent.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                switch (newState) {
                    case RecyclerView.SCROLL_STATE_IDLE: {
                        animator1.start();
                        break;
                    }
                    case RecyclerView.SCROLL_STATE_DRAGGING: {
                        animator2.start();
                        break;
                    }
                }
            }
        });
    }

    public final void initRefreshListeners() {
        srlContent.setOnRefreshListener(this::onRefresh);
        srlContent.setOnLoadMoreListener(this::onLoadMore);
    }

    @Override
    public void initAdapter() {

    }

    public final void initTopicAdapter() {
        adapter = new TopicListAdapter(mContext);
        rvContent.setAdapter(adapter);
        adapter.setOnItemClickListener((adapter, view, i) -> openTopicDetail(adapter, view, i));
        adapter.setOnItemChildClickListener((adapter, view, i) -> onFocusButtonClick(adapter, view, i));
        adapter.setCancelFocusListener(userId -> onUnfocusRequested(userId));
    }

    @Override
    public void initListeners() {

    }

    @Override
    public void loadData() {
        loadTopics();
    }

    public final void loadTopics() {
        ReTopicListData request = new ReTopicListData();
        ReTopicListData.DataEntity entity = new ReTopicListData.DataEntity();
        entity.setType(1);
        entity.setPageNum(pageIndex);
        entity.setPageSize(pageSize);
        request.setData(entity);
        NetUtils.postJson(this, mContext, TopicListData.class, request, "queryTopicService");
    }

    private void onRefresh(RefreshLayout refreshlayout) {
        pageIndex = 1;
        loadTopics();
    }

    private void onLoadMore(RefreshLayout refreshlayout) {
        if (pageIndex < totalCount) {
            pageIndex++;
            loadTopics();
        } else {
            finishRefreshOrNoMoreData(srlContent);
        }
    }

    @Override
    public void onDataSuccess(BaseData data, String flag) {
        switch (flag) {
            case "queryTopicService": {
                TopicListData r = (TopicListData) data;
                totalCount = r.getData().getPages();
                pageIndex = r.getData().getPageNum();
                if (pageIndex == 1) {
                    if (!Tools.isListEmpty(r.getData().getList())) {
                        adapter.setNewData(r.getData().getList());
                        if(r.getData().getList().size()<pageSize){
                            finishRefreshOrNoMoreData(srlContent);
                        }
                    } else {
                        adapter.setNewData(null);
                        adapter.setEmptyView(Tools.getEmptyView(mContext));
                    }
                } else {
                    if (!Tools.isListEmpty(r.getData().getList())) {
                        adapter.addData(r.getData().getList());
                    } else {
                        ToastUtil.showToastRes(mContext, R.string.no_more_data);
                    }
                }
                break;
            }
            case "saveFocusService": {
                updateFocusState(focusCreatorId, true);
                EventBus.getDefault().post("","refreshFocusTopic");
                break;
            }
            case "delFocusService": {
                updateFocusState(unfocusId, false);
                EventBus.getDefault().post("","refreshFocusTopic");
                break;
            }
        }
    }
    @Subscriber(tag = "refreshTopic")
    public void refreshTopic(String message){
        /**刷新圈子数据**/
        pageIndex =1;
        loadTopics();
    }
    @Override
    public void onRequestFinish(String flag) {
        switch (flag) {
            case "queryTopicService": {
                finishRefreshOrLoadMore(srlContent);
                break;
            }
        }
    }

    @Subscriber(tag = "loginSuccess")
    public void loginSuccess(String successFlag) {
        /**刷新圈子数据**/
        pageIndex = 1;
        loadTopics();
    }

    public final void confirmCancelFocus() {
        MyConfirmDialog dialog = new MyConfirmDialog(mContext, new MyConfirmDialog.IMyConfirmDialogCallBack() {
            @Override
            public void onConfirm() {
                cancelFocusWithLogin();
            }

            @Override
            public void onCancel() {

            }
        });
        dialog.setMessageText("确定不再关注？");
        dialog.show();
    }

    public final void updateFocusState(Long userId, boolean focus) {
        List<TopicListData.DataEntity.ListBean> list = adapter.getData();
        for (TopicListData.DataEntity.ListBean b : list) {
            if (b.getCreatorId() == userId) {
                b.setFocus(focus);
            }
        }
        adapter.notifyDataSetChanged();
    }

    @OnClick({R.id.iv_publish_topic})
    public void onViewClicked(View view) {
        if(view.getId() == R.id.iv_publish_topic) {
            executeWithLogin(mContext, () -> openPublishTopic());
        }
    }

    private void openPublishTopic() {
        openActivity(PublishTopicActivity.class);
    }

    /**关注成功**/
    @Subscriber(tag = "focusSuccess")
    public void focusSuccess(Long userId) {
        updateFocusState(userId, true);
    }

    /**取消关注成功**/
    @Subscriber(tag = "cancelFocusSuccess")
    public void cancelFocusSuccess(Long userId) {
        updateFocusState(userId, false);
    }
}
