/*
 * Shows a paged list of users matching a keyword, and lets the user open a person's detail screen
 * or follow and unfollow them from the list. Every request goes through NetUtils with a string
 * key, and onDataSuccess and onRequestFinish switch on that same key to decide what to update.
 * Paging uses pageIndex, totalCount and pageSize inherited from the base fragment.
 * focusingPosition ties a pending follow request to the row it must update when the reply arrives.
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
import com.fendevik.myzallsteel.entity.MyFansFocusListData;
import com.fendevik.myzallsteel.netbuild.NetUtils;
import com.fendevik.myzallsteel.requestentity.ReFocusData;
import com.fendevik.myzallsteel.requestentity.ReSearchUserData;
import com.fendevik.myzallsteel.utils.KvUtils;
import com.fendevik.myzallsteel.utils.ToastUtil;
import com.fendevik.myzallsteel.utils.Tools;
import com.fendevik.myzallsteel.view.activity.find.FansFocusDetailActivity;
import com.fendevik.myzallsteel.view.adapter.MyFansFocusAdapter;
import com.fendevik.myzallsteel.view.fragment.base.BaseFragment;

import org.simple.eventbus.Subscriber;

public class SearchUserResultFragment extends BaseFragment {


    @BindView(R.id.rv_content)
    public RecyclerView rvContent;
    @BindView(R.id.srl_content)
    public SmartRefreshLayout srlContent;

    public MyFansFocusAdapter adapter;
    /**
     * Index of the row whose follow or unfollow request is in flight, or -1 when none; the success
     * handler flips that row and then resets it.
     */
    public int focusingPosition = -1;
    public String searchKeyword;

    @Override
    public void initAdapter() {

    }

    @Override
    public void loadData() {
        loadSearchResults();
    }

    @Override
    public int getLayoutId() {
        return R.layout.common_list;
    }

    @Override
    public void initViews() {
        // The keyword comes from the "searchContent" argument and is read before any load, so the
        // first request has a term to send.
        searchKeyword = getArguments().getString("searchContent");

        // Order matters: setupItemClicks attaches listeners to the adapter, so the adapter has to
        // exist first.
        setupAdapter();
        setupItemClicks();
        setupRefresh();
    }

    /**
     * Retry action of the empty view; it reloads with whatever pageIndex currently holds.
     */
    private void reload() {
        loadSearchResults();
    }

    private void onItemClicked(BaseQuickAdapter adp, View view, int position) {
        executeWithLogin(mContext, () -> openUserDetail(position));
    }

    private void onItemChildClicked(BaseQuickAdapter adp, View view, int position) {
        executeWithLogin(mContext, () -> toggleFocus(position));
    }

    @Override
    public void initListeners() {

    }

    private void refreshFirstPage(RefreshLayout refreshLayout) {
        pageIndex = 1;
        loadSearchResults();
    }

    private void loadNextPage(RefreshLayout refreshLayout) {
        // totalCount holds the page count from the last reply. With pageIndex 2 and totalCount 3,
        // page 3 is requested; at 3 of 3, the footer stops and no more data is marked.
        if (pageIndex < totalCount) {
            pageIndex++;
            loadSearchResults();
        } else {
            finishRefreshOrNoMoreData(srlContent);
        }
    }

    private void openUserDetail(int position) {
        MyFansFocusListData.DataBean.ListBean user = adapter.getData().get(position);
        Bundle bundle = new Bundle();
        bundle.putLong("id", user.getId());
        openActivityWithBundle(FansFocusDetailActivity.class, bundle);
    }

    private void toggleFocus(int position) {
        focusingPosition = position;
        Long userId = adapter.getData().get(position).getId();
        // A row holding the signed-in user's own id gets a short toast and no request.
        long currentUserId = KvUtils.getLong(mContext, "com.fendevik.myzallsteel.userid");
        if (currentUserId == userId) {
            ToastUtil.showShortToast(mContext, "不能关注自己");
            return;
        }
        if (adapter.getData().get(position).isFocus()) {
            cancelFocus(userId);
        } else {
            addFocus(userId);
        }
    }

    /**
     * cancelFocus and addFocus send the same body, only the target id. They differ only in the
     * request key, which onDataSuccess switches on.
     */
    public final void cancelFocus(Long userId) {
        ReFocusData reFocusData = new ReFocusData();
        reFocusData.setData(new ReFocusData.DataBean(userId));
        NetUtils.postJsonList(this, mContext, BaseData.class, reFocusData, "delFocusService");
    }

    public final void addFocus(Long userId) {
        ReFocusData reFocusData = new ReFocusData();
        reFocusData.setData(new ReFocusData.DataBean(userId));
        NetUtils.postJsonList(this, mContext, BaseData.class, reFocusData, "saveFocusService");
    }

    @Override
    public void onDataSuccess(BaseData baseData, String url) {
        super.onDataSuccess(baseData, url);
        switch (url) {
            case "delFocusService":
                // Flips only the stored row and redraws that item, then resets the marker so a
                // later reply cannot touch it.
                if (focusingPosition != -1) {
                    adapter.getData().get(focusingPosition).setFocus(false);
                    adapter.notifyItemChanged(focusingPosition);
                }
                focusingPosition = -1;
                break;
            case "saveFocusService":
                if (focusingPosition != -1) {
                    adapter.getData().get(focusingPosition).setFocus(true);
                    adapter.notifyItemChanged(focusingPosition);
                }
                focusingPosition = -1;
                break;
            case "queryUserService":
                MyFansFocusListData myFansFocusListData = (MyFansFocusListData) baseData;
                // The server's pages and pageNum overwrite the local paging state, so the page
                // actually returned decides whether the list is replaced or appended to.
                totalCount = myFansFocusListData.getData().getPages();
                pageIndex = myFansFocusListData.getData().getPageNum();
                // Page 1 replaces the list. A non-empty page smaller than pageSize, say 4 rows for
                // a size of 10, also marks that no more pages exist.
                if (pageIndex == 1) {
                    if (!Tools.isListEmpty(myFansFocusListData.getData().getList())) {
                        adapter.setNewData(myFansFocusListData.getData().getList());
                        if (myFansFocusListData.getData().getList().size() < pageSize) {
                            finishRefreshOrNoMoreData(srlContent);
                        }
                    } else {
                        // An empty first page clears the list and shows an empty view whose retry
                        // calls reload.
                        adapter.setNewData(null);
                        adapter.setEmptyView(Tools.getSearchEmptyViewWithReload(mContext, "暂无相关用户", this::reload));
                    }
                } else {
                    //上拉加载
                    if (!Tools.isListEmpty(myFansFocusListData.getData().getList())) {
                        // Later pages append; an empty later page only shows a toast.
                        adapter.addData(myFansFocusListData.getData().getList());
                    } else {
                        ToastUtil.showToastRes(mContext, R.string.no_more_data);
                    }
                }

                break;
        }
    }

    @Override
    public void onRequestFinish(String url) {
        switch (url) {
            case "queryUserService":
                finishRefreshOrLoadMore(srlContent);
                break;
        }
    }

    @Subscriber(tag = "searchTopic")
    public void searchTopic(String searchContent) {
        this.searchKeyword = searchContent;
        pageIndex = 1;
        loadSearchResults();
    }

    /**
     * 收到刷新关注事件后重新加载第一页
     *
     */
    @Subscriber(tag = "refreshFocusTopic")
    public void refreshFocusTopic(String tag) {
        // The event string is ignored; page 1 is requested again with the current keyword.
        pageIndex = 1;
        loadSearchResults();
    }

    /**
     * Every load path ends here: the current keyword, pageIndex and pageSize are posted under the
     * queryUserService key, and a MyFansFocusListData reply is expected.
     */
    public final void loadSearchResults() {
        ReSearchUserData reSearchUserData = new ReSearchUserData();
        ReSearchUserData.DataBean dataBean = new ReSearchUserData.DataBean();
        dataBean.setName(searchKeyword);
        dataBean.setPageNum(pageIndex);
        dataBean.setPageSize(pageSize);
        reSearchUserData.setData(dataBean);
        NetUtils.postJsonList(this, mContext, MyFansFocusListData.class, reSearchUserData, "queryUserService");
    }

    /**
     * 适配器初始化
     */
    public final void setupAdapter() {
        adapter = new MyFansFocusAdapter(mContext);
        rvContent.setAdapter(adapter);
    }

    /**
     * RecyclerView item点击，以及子控件点击
     */
    public final void setupItemClicks() {
        adapter.setOnItemClickListener((adapter, view, position) -> onItemClicked(adapter, view, position));
        adapter.setOnItemChildClickListener((adapter, view, position) -> onItemChildClicked(adapter, view, position));
    }

    /**
     * 刷新，加载多页
     */
    public final void setupRefresh() {
        srlContent.setOnRefreshListener(this::refreshFirstPage);
        srlContent.setOnLoadMoreListener(this::loadNextPage);
    }
}
