/*
 * Lists the user's own published items with pull-to-refresh and paged load-more. initListener
 * wires the refresh layout, creates the adapter, then requests the first page. requestList sends
 * the page and pageSize fields from the base class. onDataSuccess replaces or appends rows
 * depending on the page number the server echoes back. onRequestFinish stops the refresh
 * indicator. A "refreshMyPublish" event restarts the list from page 1, and tapping a row opens
 * ZFastDetailActivity with that row's id.
 */
package com.fendevik.myzallsteel.view.activity.user;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.fendevik.myzallsteel.R;
import com.fendevik.myzallsteel.entity.BaseData;
import com.fendevik.myzallsteel.entity.NewsFastMyPublishData;
import com.fendevik.myzallsteel.netbuild.NetUtils;
import com.fendevik.myzallsteel.requestentity.ReNewsFastMyPublishData;
import com.fendevik.myzallsteel.utils.ToastUtil;
import com.fendevik.myzallsteel.utils.Tools;
import com.fendevik.myzallsteel.view.activity.base.BaseActivity;
import com.fendevik.myzallsteel.view.adapter.MyNewsPublishAdapter;

import org.simple.eventbus.Subscriber;

public class ZFastMyPublishActivity extends BaseActivity {

    @BindView(R.id.rv_content)
    public RecyclerView rvContent;
    @BindView(R.id.srl_content)
    public SmartRefreshLayout srlContent;
    public MyNewsPublishAdapter adapter;

    @Override
    public void loadData() {

    }

    @Override
    public String getPageTitle() {
        return "我的发布";
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_my_news_publish;
    }

    @Override
    public void initView() {
    }

    /**
     * Runs when another screen posts with this tag, such as the edit screen after a successful
     * save. The string payload is ignored.
     */
    @Subscriber(tag = "refreshMyPublish")
    public void refreshMyPublish(String s) {
        page = 1;
        requestList();
    }

    @Override
    public void initListener() {
        // The adapter must exist before requestList runs, because the response handler writes into
        // it.
        initListeners();
        initAdapter();
        requestList();
    }

    public final void requestList() {
        ReNewsFastMyPublishData requestData = new ReNewsFastMyPublishData();
        ReNewsFastMyPublishData.DataBean dataBean = new ReNewsFastMyPublishData.DataBean();
        dataBean.setPageNum(page);
        dataBean.setPageSize(pageSize);
        // Status is fixed at 1 for every page of this list.
        dataBean.setStatus(1);
        requestData.setData(dataBean);
        NetUtils.postJsonList(this, context, NewsFastMyPublishData.class, requestData, "queryMyOwnMsgService");
    }

    @Override
    public void onDataSuccess(BaseData data, String tag) {
        super.onDataSuccess(data, tag);
        switch (tag) {
            case "queryMyOwnMsgService":
                NewsFastMyPublishData publishData = (NewsFastMyPublishData) data;
                // count keeps the total page count. page is overwritten with the page number the
                // server returned, so load-more continues from what was actually received.
                count = publishData.getData().getPages();
                page = publishData.getData().getPageNum();
                // Page 1 replaces the rows and shows an empty view when nothing came back. Later
                // pages append, and an empty later page only shows a toast.
                if (page == 1) {
                    if (!Tools.isListEmpty(publishData.getData().getList())) {
                        adapter.setNewData(publishData.getData().getList());
                    } else {
                        adapter.setNewData(null);
                        adapter.setEmptyView(Tools.getEmptyView(context));
                    }
                } else {
                    if (!Tools.isListEmpty(publishData.getData().getList())) {
                        adapter.addData(publishData.getData().getList());
                    } else {
                        ToastUtil.showShortToast(context, "暂无更多数据");
                    }
                }
                break;
        }
    }

    public final void initListeners() {
        srlContent.setOnRefreshListener(refreshLayout -> onRefresh(refreshLayout));
        srlContent.setOnLoadMoreListener(refreshLayout -> onLoadMore(refreshLayout));
    }

    public final void initAdapter() {
        adapter = new MyNewsPublishAdapter();
        rvContent.setAdapter(adapter);
        adapter.setOnItemClickListener(this::onItemClick);
    }

    private void onItemClick(BaseQuickAdapter baseQuickAdapter, View view, int position) {
        NewsFastMyPublishData.DataBean.ListBean listBean = adapter.getData().get(position);
        long id = listBean.getId();
        Bundle bundle = new Bundle();
        bundle.putLong("id", id);
        openActivityWithExtras(ZFastDetailActivity.class, bundle);
    }

    private void onRefresh(RefreshLayout refreshLayout) {
        page = 1;
        requestList();
    }

    private void onLoadMore(RefreshLayout refreshLayout) {
        // Example: with page 2 and count 3, the next request asks for page 3. At page 3 of 3, no
        // request is sent and the layout is told that no more data remains.
        if (page < count) {
            page++;
            requestList();
        } else {
            finishRefreshOrNoMoreData(srlContent);
        }
    }

    @Override
    public void onRequestFinish(String tag) {
        switch (tag) {
            case "queryMyOwnMsgService":
                // Ends the refresh or load-more indicator once the list request has finished.
                finishRefreshOrLoadMore(srlContent);
                break;
        }
    }
}
