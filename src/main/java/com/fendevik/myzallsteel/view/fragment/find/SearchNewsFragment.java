/*
 * Shows a paged, pull-to-refresh list of articles matching a search keyword, and opens an
 * article's detail screen when a row is tapped. The keyword comes from the arguments at start and
 * from searchTopic events later. loadData, a pull-down and a load-more each post the query under
 * queryArticleService with the current keyword, pageIndex and pageSize. onDataSuccess adopts the
 * returned page number and page count, and then replaces the list for page 1 or appends later
 * pages. onRequestFinish ends the refresh or load-more animation.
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
import com.fendevik.myzallsteel.entity.ZNewsListData;
import com.fendevik.myzallsteel.netbuild.NetUtils;
import com.fendevik.myzallsteel.requestentity.ReZNewsListData;
import com.fendevik.myzallsteel.utils.ToastUtil;
import com.fendevik.myzallsteel.utils.Tools;
import com.fendevik.myzallsteel.view.activity.main.ZNewsDetailActivity;
import com.fendevik.myzallsteel.view.adapter.ZInformationCategoryListAdapter;
import com.fendevik.myzallsteel.view.fragment.base.BaseFragment;

import org.simple.eventbus.Subscriber;

public class SearchNewsFragment extends BaseFragment {
    @BindView(R.id.rv_content)
    public RecyclerView rvContent;
    @BindView(R.id.srl_content)
    public SmartRefreshLayout srlContent;
    public ZInformationCategoryListAdapter adapter;
    public String keyword;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_find_search_news;
    }

    @Override
    public void initViews() {
        // Requires arguments holding searchContent; it is read before initSearchAdapter so the
        // adapter can highlight it from the start.
        keyword = getArguments().getString("searchContent");
        initRefreshListeners();
        initSearchAdapter();
    }

    @Override
    public void initAdapter() {

    }

    @Override
    public void loadData() {
        requestNews();
    }

    public final void initSearchAdapter() {
        adapter = new ZInformationCategoryListAdapter(mContext, true);
        adapter.setHighlightKeyword(keyword);
        rvContent.setAdapter(adapter);
        // Row taps are the only click handling; they lead to openNewsDetail.
        adapter.setOnItemClickListener((adapter1, view, position) -> openNewsDetail(adapter1, view, position));
    }

    @Override
    public void initListeners() {

    }

    private void openNewsDetail(BaseQuickAdapter adapter1, View view, int position) {
        // The tapped row is looked up by position in the adapter's data, and its id goes to the
        // detail screen under the key id.
        long id = adapter.getData().get(position).getId();
        Bundle bundle = new Bundle();
        bundle.putLong("id", id);
        openActivityWithBundle(ZNewsDetailActivity.class, bundle);
    }

    public final void initRefreshListeners() {
        srlContent.setOnRefreshListener(refreshLayout -> onRefresh(refreshLayout));
        srlContent.setOnLoadMoreListener(refreshLayout -> onLoadMore(refreshLayout));
    }

    private void onRefresh(RefreshLayout refreshLayout) {
        // Restarting at page 1 makes onDataSuccess replace the list rather than append.
        pageIndex = 1;
        requestNews();
    }


    private void onLoadMore(RefreshLayout refreshLayout) {
        // totalCount is the page count from the last reply; with 5 pages, pageIndex 4 fetches page
        // 5, and pageIndex 5 marks no more data.
        if (pageIndex < totalCount) {
            ++pageIndex;
            requestNews();
        } else {
            finishRefreshOrNoMoreData(srlContent);
        }
    }

    public final void requestNews() {
        ReZNewsListData requestEntity = new ReZNewsListData();
        ReZNewsListData.DataBean dataBean = new ReZNewsListData.DataBean();
        // Here the keyword is sent as the title field, whereas the fast-news search sends it as
        // content.
        dataBean.setTitle(keyword);
        dataBean.setPageNum(pageIndex);
        dataBean.setPageSize(pageSize);
        requestEntity.setData(dataBean);
        NetUtils.postJson(this, mContext, ZNewsListData.class, requestEntity, "queryArticleService");
    }


    @Override
    public void onDataSuccess(BaseData entity, String tag) {
        super.onDataSuccess(entity, tag);
        switch (tag) {
            case "queryArticleService":
                ZNewsListData zNewsListData = (ZNewsListData) entity;
                totalCount = zNewsListData.getData().getPages();
                // The server's page number replaces the local one, so the next load-more counts
                // from what was actually returned.
                pageIndex = zNewsListData.getData().getPageNum();
                if (pageIndex == 1) {
                    if (!Tools.isListEmpty(zNewsListData.getData().getList())) {
                        // Unlike the other two search lists, a short first page does not mark
                        // no-more-data here; the next load-more decides by comparing pageIndex
                        // with the page count.
                        adapter.setNewData(zNewsListData.getData().getList());
                    } else {
                        // Clearing first keeps results for an earlier keyword from showing behind
                        // the empty view.
                        adapter.setNewData(null);
                        adapter.setEmptyView(Tools.getSearchEmptyView(mContext, "暂未搜索到结果"));
                    }
                } else {
                    if (!Tools.isListEmpty(zNewsListData.getData().getList())) {
                        adapter.addData(zNewsListData.getData().getList());
                    } else {
                        // An empty later page leaves the list unchanged and only shows a toast.
                        ToastUtil.showShortToast(mContext, "暂无更多数据");
                    }
                }

                break;
        }
    }

    /**
     * Swaps in the keyword from the bus event, resets to page 1 and refetches; the highlight is
     * updated before the reply arrives.
     */
    @Subscriber(tag = "searchTopic")
    public void searchTopic(String searchContent) {
        keyword = searchContent;
        pageIndex = 1;
        adapter.setHighlightKeyword(searchContent);
        requestNews();
    }

    @Override
    public boolean shouldShowLoading() {
        return true;
    }

    @Override
    public void onRequestFinish(String tag) {
        // Only the article query tag stops the refresh or load-more animation.
        switch (tag) {
            case "queryArticleService":
                finishRefreshOrLoadMore(srlContent);
                break;
        }
    }
}
