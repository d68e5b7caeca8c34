/*
 * Shows one paged list of articles for a single news channel and opens the detail screen of an
 * article when its row is tapped. loadData and refreshNews request a page. onDataSuccess replaces
 * the list when the server reports page 1 and appends otherwise. The load-more listener asks for
 * the next page until the reported page count is reached. pageIndex and totalCount, shared with
 * the base fragment, carry the paging state between these calls.
 */
package com.fendevik.myzallsteel.view.fragment.main;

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

public class ZInformationCategoryFragment extends BaseFragment {
    @BindView(R.id.rv_content)
    public RecyclerView rvContent;
    @BindView(R.id.srl_content)
    public SmartRefreshLayout srlContent;

    /**
     * Set directly by newInstance and also saved in the arguments; requestArticles falls back to
     * the arguments when this field is null.
     */
    public Long channelId;
    public ZInformationCategoryListAdapter listAdapter;

    public void setChannelId(Long channelId) {
        this.channelId = channelId;
    }

    /**
     * The channel id is written both to the field and to the arguments because a fragment
     * recreated by the system gets its arguments back but not its field values.
     */
    public static ZInformationCategoryFragment newInstance(String tag, Long channelId) {
        ZInformationCategoryFragment fragment = new ZInformationCategoryFragment();
        Bundle args = new Bundle();
        args.putSerializable("channelId", channelId);
        fragment.setArguments(args);
        fragment.setTag(tag);
        fragment.setChannelId(channelId);
        return fragment;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_z_information_category;
    }

    @Override
    public void initAdapter() {

    }

    @Override
    public void initViews() {
        initRefresh();
        initArticleAdapter();
    }

    @Override
    public void loadData() {
        requestArticles();
    }

    public final void requestArticles() {
        ReZNewsListData data = new ReZNewsListData();
        ReZNewsListData.DataBean dataBean = new ReZNewsListData.DataBean();
        // Restores channelId from the arguments only when the field was lost; a non-null field
        // always takes precedence.
        if (channelId == null && getArguments() != null) {
            channelId = (Long) getArguments().getSerializable("channelId");
        }
        dataBean.setChannelId(channelId);
        dataBean.setPageNum(pageIndex);
        dataBean.setPageSize(pageSize);
        data.setData(dataBean);
        // The request code ties the response to the queryArticleService branches in
        // onRequestFinish and onDataSuccess.
        NetUtils.postJson(this,mContext, ZNewsListData.class,data,"queryArticleService");
    }

    @Override
    public void initListeners() {

    }

    @Override
    public void onRequestFinish(String requestCode) {
        switch (requestCode) {
            case "queryArticleService":
                // Ends the loading state of the refresh layout once a queryArticleService request
                // completes.
                finishRefreshOrLoadMore(srlContent);
                break;
        }
    }

    @Override
    public void onDataSuccess(BaseData data, String requestCode) {
        super.onDataSuccess(data, requestCode);
        switch (requestCode) {
            case "queryArticleService":
                ZNewsListData baseData=(ZNewsListData)data;
                // getPages gives a page count, so totalCount counts pages, not articles, and
                // onLoadMore compares it with pageIndex.
                totalCount=baseData.getData().getPages();
                pageIndex=baseData.getData().getPageNum();
                // The page number is taken from the response, so this branch follows the page the
                // server reports rather than the one requested.
                if(pageIndex==1){//刷新
                    if(!Tools.isListEmpty(baseData.getData().getList())) {
                        listAdapter.setNewData(baseData.getData().getList());
                    }else{
                        // An empty first page clears any old rows before the empty view is shown.
                        listAdapter.setNewData(null);
                        listAdapter.setEmptyView(Tools.getEmptyView(mContext));
                    }
                }else{
                    if(!Tools.isListEmpty(baseData.getData().getList())) {
                        listAdapter.addData(baseData.getData().getList());
                    }else{
                        // An empty later page leaves the current rows untouched and only shows a
                        // short toast.
                        ToastUtil.showShortToast(mContext,"暂无更多数据");
                    }
                }
                break;
        }
    }

    public final void initRefresh() {
        // Pull-to-refresh is turned off, so only load-more is handled here; a full reload comes
        // through refreshNews.
        srlContent.setEnableRefresh(false);
        srlContent.setOnLoadMoreListener(refreshLayout -> onLoadMore(refreshLayout));
    }

    private void onLoadMore(RefreshLayout refreshLayout) {
        // Example: with totalCount 3, a load-more at pageIndex 2 requests page 3; at pageIndex 3
        // the layout is told there is no more data.
        if(pageIndex<totalCount) {
            pageIndex++;
            requestArticles();
        }else{
            finishRefreshOrNoMoreData(srlContent);
        }
    }

    public final void initArticleAdapter() {
        listAdapter = new ZInformationCategoryListAdapter(mContext);
        rvContent.setAdapter(listAdapter);
        listAdapter.setOnItemClickListener((adapter,view,position)->onArticleItemClick(adapter,view,position));
    }

    private void onArticleItemClick(BaseQuickAdapter adapter, View view, int position) {
        // position indexes the adapter's own data, so the id is the one for the tapped row.
        long articleId=listAdapter.getData().get(position).getId();
        Bundle bundle=new Bundle();
        bundle.putLong("id",articleId);
        openActivityWithBundle(ZNewsDetailActivity.class,bundle);
    }
    /**
     * Setting pageIndex to 1 makes the response take the replace branch in onDataSuccess, so
     * previously appended pages are discarded.
     */
    @Subscriber(tag = "refreshNews")
    public void refreshNews(String str) {
        pageIndex=1;
        requestArticles();
    }

    @Override
    public boolean shouldShowLoading() {
        return true;
    }
}
