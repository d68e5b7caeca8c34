/*
 * Shows a paged, pull-to-refresh list of fast-news items that match a search keyword. initViews
 * reads the keyword from the arguments, then sets up the adapter and the refresh listeners.
 * loadData, a pull-down, a load-more or a searchTopic event each build a request from keyword,
 * pageIndex and pageSize, and post it under the queryZGMessageService tag. onDataSuccess takes the
 * page number and page count from the reply, replacing the list for page 1 and appending to it for
 * later pages. onRequestFinish then stops the refresh indicator for that tag.
 */
package com.fendevik.myzallsteel.view.fragment.find;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.fendevik.myzallsteel.R;
import com.fendevik.myzallsteel.entity.BaseData;
import com.fendevik.myzallsteel.entity.FindFastNewsListData;
import com.fendevik.myzallsteel.netbuild.NetUtils;
import com.fendevik.myzallsteel.requestentity.ReFIndFastNewsData;
import com.fendevik.myzallsteel.utils.ToastUtil;
import com.fendevik.myzallsteel.utils.Tools;
import com.fendevik.myzallsteel.view.adapter.SearchFastNewsAdapter;
import com.fendevik.myzallsteel.view.fragment.base.BaseFragment;

import org.simple.eventbus.Subscriber;

public class SearchFastNewsFragment extends BaseFragment {

    @BindView(R.id.rv_content)
    public RecyclerView rvContent;
    @BindView(R.id.srl_content)
    public SmartRefreshLayout srlContent;
    public SearchFastNewsAdapter adapter;
    /**
     * Current search text, sent as the request content and passed to the adapter for marking; each
     * searchTopic event replaces it.
     */
    public String keyword;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_z_fast_information_category;
    }

    @Override
    public void initViews() {
        // Requires arguments holding searchContent, and it must run before initSearchAdapter so
        // the adapter gets the keyword.
        keyword = getArguments().getString("searchContent");
        initSearchAdapter();
        initRefreshListeners();
    }

    @Override
    public void initAdapter() {

    }

    @Override
    public void loadData() {
        requestNews();
    }

    public final void initSearchAdapter() {
        adapter = new SearchFastNewsAdapter(mContext, true);
        adapter.setKeyword(keyword);
        rvContent.setAdapter(adapter);
    }

    @Override
    public void initListeners() {

    }

    public final void initRefreshListeners() {
        srlContent.setOnRefreshListener(refreshLayout -> onRefresh(refreshLayout));
        srlContent.setOnLoadMoreListener(refreshLayout -> onLoadMore(refreshLayout));
    }

    private void onRefresh(RefreshLayout refreshLayout) {
        // A pull-down restarts at page 1, so onDataSuccess replaces the list instead of appending
        // to it.
        pageIndex = 1;
        requestNews();
    }


    private void onLoadMore(RefreshLayout refreshLayout) {
        // totalCount holds the page count from the last reply: with 3 pages, pageIndex 2 requests
        // page 3, while pageIndex 3 switches the footer to no-more-data.
        if (pageIndex < totalCount) {
            ++pageIndex;
            requestNews();
        } else {
            finishRefreshOrNoMoreData(srlContent);
        }
    }

    public final void requestNews() {
        ReFIndFastNewsData requestEntity = new ReFIndFastNewsData();
        ReFIndFastNewsData.DataBean dataBean = new ReFIndFastNewsData.DataBean();
        dataBean.setContent(keyword);
        dataBean.setPageNum(pageIndex);
        dataBean.setPageSize(pageSize);
        requestEntity.setData(dataBean);
        // The tag string routes the reply, so onDataSuccess and onRequestFinish must switch on
        // exactly this value.
        NetUtils.postJsonSilent(this, mContext, FindFastNewsListData.class, requestEntity, "queryZGMessageService");
    }


    @Override
    public void onDataSuccess(BaseData entity, String tag) {
        super.onDataSuccess(entity, tag);
        switch (tag) {
            case "queryZGMessageService":
                FindFastNewsListData findFastNewsListData = (FindFastNewsListData) entity;
                totalCount = findFastNewsListData.getData().getPages();
                // The server's page number overrides the local one, so later load-more steps
                // continue from what was returned.
                pageIndex = findFastNewsListData.getData().getPageNum();
                if (pageIndex == 1) {
                    if (!Tools.isListEmpty(findFastNewsListData.getData().getList())) {
                        adapter.setNewData(findFastNewsListData.getData().getList());
                        // A first page shorter than pageSize has nothing after it; for example, 7
                        // items with a pageSize of 10 disables load-more at once.
                        if (findFastNewsListData.getData().getList().size() < pageSize) {
                            finishRefreshOrNoMoreData(srlContent);
                        }
                    } else {
                        // Clearing the data first keeps hits from an earlier keyword from staying
                        // visible behind the empty view.
                        adapter.setNewData(null);
                        adapter.setEmptyView(Tools.getSearchEmptyView(mContext, "暂未搜索到结果"));
                    }
                } else {
                    if (!Tools.isListEmpty(findFastNewsListData.getData().getList())) {
                        adapter.addData(findFastNewsListData.getData().getList());
                    } else {
                        // An empty later page only shows a toast and leaves the list as it is.
                        ToastUtil.showToastRes(mContext, R.string.no_more_data);
                    }
                }

                break;
        }
    }

    /**
     * A new search posted on the bus swaps the keyword and restarts at page 1, so the reply
     * replaces the old results.
     */
    @Subscriber(tag = "searchTopic")
    public void searchTopic(String searchContent) {
        keyword = searchContent;
        pageIndex = 1;
        adapter.setKeyword(keyword);
        requestNews();
    }

    @Override
    public boolean shouldShowLoading() {
        return true;
    }

    @Override
    public void onRequestFinish(String tag) {
        // Only the news query tag ends the refresh or load-more animation; any other tag is
        // ignored.
        switch (tag) {
            case "queryZGMessageService":
                finishRefreshOrLoadMore(srlContent);
                break;
        }
    }
}
