/*
 * Lists the user's collected news items with paging. A tap opens an item, and a long press
 * followed by a confirm dialog deletes it. requestCollectionList posts page and pageSize under
 * "queryCollectionService", and the reply in onDataSuccess sets count and page from the server and
 * replaces or extends the adapter's list. A long press records the row's id and position, and
 * confirming sends a delete under "dCollectionService". When that delete succeeds, the row at the
 * recorded position is removed. An event tagged "refreshCollectNews" reloads from page 1.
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
import com.fendevik.myzallsteel.entity.ZNewsListData;
import com.fendevik.myzallsteel.netbuild.NetUtils;
import com.fendevik.myzallsteel.requestentity.ReNewsCollectData;
import com.fendevik.myzallsteel.requestentity.ReZNewsListData;
import com.fendevik.myzallsteel.utils.ToastUtil;
import com.fendevik.myzallsteel.utils.Tools;
import com.fendevik.myzallsteel.view.activity.base.BaseActivity;
import com.fendevik.myzallsteel.view.activity.main.ZNewsDetailActivity;
import com.fendevik.myzallsteel.view.adapter.ZInformationCategoryListAdapter;
import com.fendevik.myzallsteel.view.ui.dialog.MyConfirmDialog;

import org.simple.eventbus.Subscriber;

/**
 * 我的资讯
 */
public class MyNewsCollectActivity extends BaseActivity {

    @BindView(R.id.rv_content) public RecyclerView rvContent;
    @BindView(R.id.srl_content) public SmartRefreshLayout srlContent;

    public ZInformationCategoryListAdapter newsAdapter;

    /**
     * Built on the first long press and reused afterwards. Its callback calls deleteCollection,
     * which reads selectedNewsId at confirm time, so each showing acts on the latest row chosen.
     */
    public MyConfirmDialog confirmDialog = null;
    /**
     * The row to remove after a delete succeeds; -1 means none, and it goes back to -1 once the
     * delete reply is handled.
     */
    public int selectedPosition = -1;
    /**
     * Id of the news item last long-pressed; deleteCollection sends it.
     */
    public Long selectedNewsId;

    @Override public String getPageTitle() {
        return "我的资讯";
    }

    @Override public int getLayoutId() {
        return R.layout.activity_my_news;
    }

    @Override public void initView() {

    }

    @Override public void loadData() {

    }

    @Override public void initListener() {
        // The adapter is set before the first request so the reply has a list to fill.
        initRefreshListeners();
        initAdapter();
        requestCollectionList();
    }

    public final void initRefreshListeners() {
        srlContent.setOnRefreshListener(this::onRefresh);
        srlContent.setOnLoadMoreListener(this::onLoadMore);
    }

    private void onRefresh(RefreshLayout refreshLayout) {
        page = 1;
        requestCollectionList();
    }

    private void onLoadMore(RefreshLayout refreshLayout) {
        // With count = 3, a load-more at page 3 sends nothing and only marks the footer as
        // finished. At page 2 it asks for page 3, and page stays 2 until that reply sets it.
        if (page < count) {
            page++;
            requestCollectionList();
            page--;
        } else {
            finishRefreshOrNoMoreData(srlContent);
        }
    }

    public final void initAdapter() {
        newsAdapter = new ZInformationCategoryListAdapter(context);
        rvContent.setAdapter(newsAdapter);
        newsAdapter.setOnItemClickListener(this::onNewsItemClick);
        newsAdapter.setOnItemLongClickListener(this::onNewsItemLongClick);
    }

    private void onNewsItemClick(BaseQuickAdapter adapter, View view, int position) {
        // The item's id goes to the news detail screen under the key "id".
        long id = newsAdapter.getData().get(position).getId();
        Bundle bundle = new Bundle();
        bundle.putLong("id", id);
        openActivityWithExtras(ZNewsDetailActivity.class, bundle);
    }

    private boolean onNewsItemLongClick(BaseQuickAdapter adapter, View view, int position) {
        showDeleteConfirm(position);
        // Returning true consumes the long press, so it is not also handled as a tap.
        return true;
    }

    public final void showDeleteConfirm(int position) {
        selectedNewsId = newsAdapter.getData().get(position).getId();
        selectedPosition = position;
        if (confirmDialog == null) {
            confirmDialog = new MyConfirmDialog(context, new MyConfirmDialog.IMyConfirmDialogCallBack() {
                @Override public void onConfirm() {
                    deleteCollection();
                }

                @Override public void onCancel() {
                    confirmDialog.dismiss();
                }
            });
        }
        confirmDialog.setTitleText("删除该条收藏记录").show();
    }

    @Override public void onDataFinished(BaseData data, String tag) {
        super.onDataFinished(data, tag);
        switch (tag) {
            case "dCollectionService":
                // Resets the recorded row when the delete reply finishes, so a later reply cannot
                // remove a stale position.
                selectedPosition = -1;
                break;
        }
    }

    @Override public void onDataSuccess(BaseData data, String tag) {
        super.onDataSuccess(data, tag);
        switch (tag) {
            case "queryCollectionService":
                ZNewsListData newsListData = (ZNewsListData) data;
                count = newsListData.getData().getPages();
                page = newsListData.getData().getPageNum();
                // Page 1 replaces the whole list. A first page shorter than pageSize, for example
                // 4 items with a pageSize of 10, marks the end at once.
                if (page == 1) {
                    if (!Tools.isListEmpty(newsListData.getData().getList())) {
                        newsAdapter.setNewData(newsListData.getData().getList());
                        if (newsListData.getData().getList().size() < pageSize) {
                            finishRefreshOrNoMoreData(srlContent);
                        }
                    } else {
                        newsAdapter.setNewData(null);
                        newsAdapter.setEmptyView(Tools.getEmptyView(context));
                    }
                } else {
                    if (!Tools.isListEmpty(newsListData.getData().getList())) {
                        newsAdapter.addData(newsListData.getData().getList());
                    } else {
                        ToastUtil.showShortToast(context, "暂无更多数据");
                    }
                }
                break;
            case "dCollectionService":
                if (selectedPosition != -1) {
                    // Removes by position, so this relies on the list not shifting between the
                    // long press and the reply. If the list is empty after removal, the empty view
                    // is shown.
                    newsAdapter.remove(selectedPosition);
                    if (newsAdapter.getData().size() == 0) {
                        newsAdapter.setEmptyView(Tools.getEmptyView(context));
                    }
                }
                selectedPosition = -1;
                break;
        }
    }

    @Subscriber(tag = "refreshCollectNews")
    public void refreshCollectNews(String msg) {
        page = 1;
        requestCollectionList();
    }

    @Override public void onRequestFinish(String tag) {
        switch (tag) {
            case "queryCollectionService":
                finishRefreshOrLoadMore(srlContent);
                break;
        }
    }

    /**
     * 删除收藏记录
     */
    public final void deleteCollection() {
        ReNewsCollectData collectData = new ReNewsCollectData();
        // Sends only selectedNewsId, which showDeleteConfirm set on the last long press.
        collectData.setData(new ReNewsCollectData.DataBean(selectedNewsId));

        NetUtils.postJsonList(this,context, BaseData.class,collectData,"dCollectionService");
    }

    /**
     * 获取收藏记录列表
     */
    public final void requestCollectionList() {
        ReZNewsListData rezNewsListData = new ReZNewsListData();
        ReZNewsListData.DataBean dataBean = new ReZNewsListData.DataBean();
        dataBean.setPageNum(page);
        dataBean.setPageSize(pageSize);
        rezNewsListData.setData(dataBean);
        // The tag routes the reply to the "queryCollectionService" cases in onDataSuccess and
        // onRequestFinish.
        NetUtils.postJsonList(this,context, ZNewsListData.class,rezNewsListData,"queryCollectionService");
    }
}
