/*
 * Shows a paged, pull-to-refresh list of either the users the current user follows or the user's
 * followers, chosen by the "type" intent extra, and lets each row change its follow state. Refresh
 * and load-more gestures set the base-class page counter and call requestList, whose
 * "queryFocusService" reply reaches onDataSuccess and replaces or extends the adapter data. A
 * row's follow button records selectedPosition, then sends a follow request, or an unfollow
 * request after a confirm dialog. That reply flips the row's focus flag and posts a
 * "refreshFocusTopic" event, which refreshFocusTopic answers by reloading page 1.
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
import com.fendevik.myzallsteel.entity.MyFansFocusListData;
import com.fendevik.myzallsteel.netbuild.NetUtils;
import com.fendevik.myzallsteel.requestentity.ReFocusData;
import com.fendevik.myzallsteel.requestentity.ReMyFansFocusListData;
import com.fendevik.myzallsteel.utils.ToastUtil;
import com.fendevik.myzallsteel.utils.Tools;
import com.fendevik.myzallsteel.view.activity.base.BaseActivity;
import com.fendevik.myzallsteel.view.adapter.MyFansFocusAdapter;
import com.fendevik.myzallsteel.view.ui.dialog.MyConfirmDialog;

import org.simple.eventbus.EventBus;
import org.simple.eventbus.Subscriber;

/**
 * 我的粉丝、我关注的列表
 */
public class MyFansFocusListActivity extends BaseActivity {
    @BindView(R.id.rv_content)
    public RecyclerView rvContent;
    @BindView(R.id.srl_content)
    public SmartRefreshLayout srlContent;

    public MyFansFocusAdapter adapter;

    /**
     * Raw "type" extra, -1 when absent; requestList sends it to the server, and it also picks the
     * title, where 1 means the followed list and any other value means the followers list.
     */
    public int listType;
    public MyConfirmDialog confirmDialog;
    /**
     * Row whose follow button was tapped last, or -1 when no follow change is pending; the save
     * and delete success branches read it and then reset it to -1.
     */
    public int selectedPosition = -1;

    @Override
    public String getPageTitle() {
        return "";
    }

    @Override
    public int getLayoutId() {
        return R.layout.common_list;
    }

    @Override
    public void initListener() {
        // Read here, before loadData runs, because requestList sends this value with every list
        // request.
        listType = getIntent().getIntExtra("type", -1);

        srlContent.setOnRefreshListener(refreshLayout -> reloadFirstPage(refreshLayout));
        srlContent.setOnLoadMoreListener(refreshLayout -> loadNextPage(refreshLayout));

        adapter = new MyFansFocusAdapter(this);
        rvContent.setAdapter(adapter);
        adapter.setOnItemClickListener((adapter, view, position) -> openFocusDetail(adapter, view, position));
        adapter.setOnItemChildClickListener((adapter, view, position) -> toggleFocus(adapter, view, position));

        setTitleText(listType == 1 ? "我关注的" : "我的粉丝");
    }

    /**
     * Pull-to-refresh restarts at page 1; the reply's pageNum is then 1, so onDataSuccess replaces
     * the rows instead of appending.
     */
    private void reloadFirstPage(RefreshLayout refreshLayout) {
        page = 1;
        finishRefreshOrLoadMore(srlContent);
        requestList();
    }

    private void loadNextPage(RefreshLayout refreshLayout) {
        // count holds the total page count from the last reply. With page 2 and count 3 this
        // requests page 3; a later swipe at page 3 only signals that there is no more data and
        // sends nothing.
        if (page < count) {
            page++;
            finishRefreshOrLoadMore(srlContent);
            requestList();
        } else {
            finishRefreshOrNoMoreData(srlContent);
        }
    }

    private void openFocusDetail(BaseQuickAdapter adapter, View view, int position) {
        // Passes the tapped row's id under "id" to the detail screen.
        MyFansFocusListData.DataBean.ListBean itemBean = this.adapter.getData().get(position);
        Bundle bundle = new Bundle();
        bundle.putLong("id", itemBean.getId());
        openActivityWithExtras(FansFocusDetailActivity.class, bundle);
    }

    /**
     * Remembers the row so the reply can update it, then unfollows a followed user only after
     * confirmation and follows an unfollowed user at once.
     */
    private void toggleFocus(BaseQuickAdapter adapter, View view, int position) {
        selectedPosition=position;
        final Long id = this.adapter.getData().get(position).getId();
        MyFansFocusListData.DataBean.ListBean itemBean = this.adapter.getData().get(position);
        if (itemBean.isFocus()) {//"已关注"，点击取消关注
            showCancelFocusDialog(id);
        } else {
            sendFocus(id);
        }
    }

    /**
     * Builds a new dialog on every call; only onConfirm sends the unfollow, and onCancel does
     * nothing.
     */
    public final void showCancelFocusDialog(final Long id) {
        confirmDialog = new MyConfirmDialog(this.context, new MyConfirmDialog.IMyConfirmDialogCallBack() {
            @Override
            public void onConfirm() {
                sendCancelFocus(id);
            }

            @Override
            public void onCancel() {

            }
        });
        confirmDialog.setMessageText("确定不再关注？");
        confirmDialog.show();
    }

    public final void sendCancelFocus(Long id) {
        //取消关注
        ReFocusData reFocusData = new ReFocusData();
        reFocusData.setData(new ReFocusData.DataBean(id));
        // The "delFocusService" flag routes the reply to the matching branch of onDataSuccess.
        NetUtils.postJsonList(this,context,BaseData.class, reFocusData, "delFocusService");
    }

    public final void sendFocus(Long id) {
        //关注
        ReFocusData reFocusData = new ReFocusData();
        reFocusData.setData(new ReFocusData.DataBean(id));
        // The "saveFocusService" flag routes the reply to the branch that marks the row as
        // followed.
        NetUtils.postJsonList(this,context,BaseData.class, reFocusData, "saveFocusService");
    }

    @Override
    public void onRequestFinish(String taskFlag) {
        switch (taskFlag) {
            case "queryFocusService":
                // Only the list request stops the refresh or load-more indicator here; follow
                // replies do not pass through this switch.
                finishRefreshOrLoadMore(srlContent);
                break;
        }
    }

    @Override
    public void loadData() {
        requestList();
    }

    public final void requestList() {
        ReMyFansFocusListData reFocusListData = new ReMyFansFocusListData();
        ReMyFansFocusListData.DataBean dataBean = new ReMyFansFocusListData.DataBean();
        // Page number and size come from the base-class paging fields, so callers set page before
        // calling.
        dataBean.setType(listType);
        dataBean.setPageNum(page);
        dataBean.setPageSize(pageSize);
        reFocusListData.setData(dataBean);
        NetUtils.postJson(this,context,MyFansFocusListData.class, reFocusListData, "queryFocusService");
    }

    @Override
    public void onDataSuccess(BaseData data, String taskFlag) {
        super.onDataSuccess(data, taskFlag);
        switch (taskFlag) {
            case "queryFocusService":
                MyFansFocusListData focusListData = (MyFansFocusListData) data;
                // The server's pages and pageNum overwrite the local values, so page matches the
                // page just received.
                count = focusListData.getData().getPages();
                page = focusListData.getData().getPageNum();
                if (page == 1) {
                    if (!Tools.isListEmpty(focusListData.getData().getList())) {
                        adapter.setNewData(focusListData.getData().getList());
                        // A first page shorter than pageSize holds the whole list, for example 7
                        // rows with a pageSize of 10, so load-more is switched off at once.
                        if (focusListData.getData().getList().size() < pageSize) {
                            finishRefreshOrNoMoreData(srlContent);
                        }
                    } else {
                        // An empty first page clears the old rows and shows the shared empty view.
                        adapter.setNewData(null);
                        adapter.setEmptyView(Tools.getEmptyView(context));
                    }
                } else {
                    if (!Tools.isListEmpty(focusListData.getData().getList())) {
                        adapter.addData(focusListData.getData().getList());
                    } else {
                        // An empty later page only shows a toast and keeps the existing rows.
                        ToastUtil.showToastRes(context,R.string.no_more_data);
                    }
                }
                break;
            case "saveFocusService":
                if (selectedPosition != -1) {
                    // Marks the remembered row as followed and redraws only that row.
                    adapter.getData().get(selectedPosition).setFocus(true);
                    adapter.notifyItemChanged(selectedPosition);
                }
                selectedPosition=-1;
                // Notifies subscribers of this tag; refreshFocusTopic below is one of them and
                // reloads the list.
                EventBus.getDefault().post("", "refreshFocusTopic");
                break;
            case "delFocusService":
                if (selectedPosition != -1) {
                    adapter.getData().get(selectedPosition).setFocus(false);
                    adapter.notifyItemChanged(selectedPosition);
                }
                selectedPosition=-1;
                EventBus.getDefault().post("", "refreshFocusTopic");
                break;
        }
    }

    /**
     * Reloads from page 1 whenever a "refreshFocusTopic" event is delivered, so server data
     * replaces the local flag change.
     */
    @Subscriber(tag = "refreshFocusTopic")
    public void refreshFocusTopic(String str){
        page=1;
        requestList();
    }

    @Override
    public boolean isLoginRequired() {
        // Tells the base activity that this screen needs a logged-in user.
        return true;
    }

    @Override
    public void initView() {

    }
}
