/*
 * Shows a paged list of popular shops that needs a logged-in user, with pull-to-refresh and
 * load-more. The page, count and pageSize fields come from the superclass: `requestList` sends the
 * current page, and `onDataSuccess` replaces both page and count with the values the server
 * returns. Refresh resets to page 1. Load-more advances only while the page is below the total
 * page count. `onRequestFinish` stops the refresh animation when a request finishes, and tapping a
 * shop opens its detail page.
 */
package com.fendevik.myzallsteel.view.activity.main;

import android.os.Bundle;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.fendevik.myzallsteel.R;
import com.fendevik.myzallsteel.entity.BaseData;
import com.fendevik.myzallsteel.entity.HotShopListData;
import com.fendevik.myzallsteel.netbuild.NetUtils;
import com.fendevik.myzallsteel.requestentity.ReCommonPagesData;
import com.fendevik.myzallsteel.utils.GlideLoader;
import com.fendevik.myzallsteel.utils.ToastUtil;
import com.fendevik.myzallsteel.utils.Tools;
import com.fendevik.myzallsteel.view.activity.base.BaseActivity;
import com.fendevik.myzallsteel.view.adapter.HotShopListAdapter;

/**
 * 人气旺铺列表
 */

public class HotShopListActivity extends BaseActivity {
    @BindView(R.id.iv_head)
    public ImageView ivHead;
    @BindView(R.id.rv_content)
    public RecyclerView rvContent;
    @BindView(R.id.srl_content)
    public SmartRefreshLayout srlContent;

    public HotShopListAdapter adapter;

    @Override
    public String getPageTitle() {
        return "人气旺铺";
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_hot_shop_list;
    }

    @Override
    public void loadData() {
        requestList();
    }

    @Override
    public void initView() {

    }

    @Override
    public void initListener() {
        GlideLoader.loadImage(context, ivHead, "http://cdn.app-host.example/APP/imgs/banner/hot_head_icon.png");
        initRefreshListeners();
        adapter = new HotShopListAdapter(this);
        rvContent.setAdapter(adapter);
        initItemClickListener();
    }

    @Override
    public boolean isLoginRequired() {
        return true;
    }

    @Override
    public void onDataSuccess(BaseData data, String tag) {
        // The superclass handler runs before the list is updated.
        super.onDataSuccess(data, tag);
        switch (tag) {
            case "queryMoodsShopService":
                HotShopListData hotShopListData = (HotShopListData) data;
                // `count` holds the total number of pages and `page` the page number the server
                // actually returned, so later load-more checks use the server's figures.
                count = hotShopListData.getData().getPages();
                page = hotShopListData.getData().getPageNum();
                if (page == 1) {
                    if (!Tools.isListEmpty(hotShopListData.getData().getList())) {
                        adapter.setNewData(hotShopListData.getData().getList());
                        // A first page shorter than `pageSize` means every record has been loaded,
                        // so load-more is closed right away. For example, 7 items with a page size
                        // of 10 closes it.
                        if (hotShopListData.getData().getList().size() < pageSize) {//没了
                            finishRefreshOrNoMoreData(srlContent);
                        }
                    } else {//空视图
                        // An empty first page clears old rows before the empty view is shown, so a
                        // refresh that returns nothing does not leave stale shops on screen.
                        adapter.setNewData(null);
                        adapter.setEmptyView(Tools.getEmptyView(context));
                    }
                } else {
                    // Later pages are appended. An empty later page leaves the list as it is and
                    // only shows a toast.
                    if (!Tools.isListEmpty(hotShopListData.getData().getList())) {
                        adapter.addData(hotShopListData.getData().getList());
                    } else {
                        ToastUtil.showToastRes(context, R.string.no_more_data);
                    }
                }
                break;
        }
    }

    /**
     * 请求列表数据
     */
    public final void requestList() {
        ReCommonPagesData reCommonPagesData = new ReCommonPagesData();
        ReCommonPagesData.DataBean dataBean = new ReCommonPagesData.DataBean();
        dataBean.setPageNum(page);
        dataBean.setPageSize(pageSize);
        reCommonPagesData.setData(dataBean);
        // The page number and size are sent as they stand at call time, so callers must set `page`
        // before calling.
        NetUtils.postJson(this, context, HotShopListData.class, reCommonPagesData, "queryMoodsShopService");
    }

    @Override
    public void onRequestFinish(String tag) {
        switch (tag) {
            case "queryMoodsShopService":
                // This runs when the request finishes, separately from `onDataSuccess`, and stops
                // whichever refresh or load-more animation is running.
                finishRefreshOrLoadMore(srlContent);
                break;
        }
    }

    private void onRefresh(RefreshLayout layout) {
        page = 1;
        requestList();
    }

    private void onLoadMore(RefreshLayout layout) {
        // Example: with `page` 2 and `count` 3, this requests page 3. With `page` 3 and `count` 3,
        // it marks that no more data is left and sends no request.
        if (page < count) {
            page++;
            requestList();
        } else {
            finishRefreshOrNoMoreData(srlContent);
        }
    }

    public final void initRefreshListeners() {
        srlContent.setOnRefreshListener(layout -> onRefresh(layout));
        srlContent.setOnLoadMoreListener(layout -> onLoadMore(layout));
    }

    public final void initItemClickListener() {
        adapter.setOnItemClickListener((adapter, view, position) -> {
            // The shop is read from the activity's adapter field, not from the lambda's `adapter`
            // parameter, which shadows it.
            HotShopListData.DataBean.ListBean bean = this.adapter.getData().get(position);
            long shopId = bean.getId();
            Bundle bundle = new Bundle();
            bundle.putLong("shopId", shopId);
            openActivityWithExtras(ShopDetailActivity.class, bundle);
        });
    }
}
