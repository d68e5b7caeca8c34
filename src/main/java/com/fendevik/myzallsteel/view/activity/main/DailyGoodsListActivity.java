/*
 * Shows a paged list of daily new steel goods to logged-in users, with sorting and filtering. Each
 * change to the list calls requestGoodsList after setting page. The changes are pull to refresh,
 * load more, a price-sort click, and a filter reset or submit from FilterSteel3Activity arriving
 * by event bus tag. requestGoodsList builds the request from page, pageSize, sortType and
 * filterCategory and posts it under the tag querySteelItemService. onDataSuccess replaces the
 * adapter data on page 1 and appends it on later pages, and onRequestFinish then stops the refresh
 * or load-more animation.
 */
package com.fendevik.myzallsteel.view.activity.main;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.fendevik.myzallsteel.R;
import com.fendevik.myzallsteel.application.MyApplication;
import com.fendevik.myzallsteel.entity.BaseData;
import com.fendevik.myzallsteel.entity.FilterCategoryData;
import com.fendevik.myzallsteel.entity.PopSteelData;
import com.fendevik.myzallsteel.netbuild.NetUtils;
import com.fendevik.myzallsteel.requestentity.RePopSteelItemData;
import com.fendevik.myzallsteel.utils.GlideLoader;
import com.fendevik.myzallsteel.utils.LogUtils;
import com.fendevik.myzallsteel.utils.ToastUtil;
import com.fendevik.myzallsteel.utils.Tools;
import com.fendevik.myzallsteel.view.activity.base.BaseActivity;
import com.fendevik.myzallsteel.view.adapter.RecommendGoodsListAdapter;

import org.simple.eventbus.Subscriber;

public class DailyGoodsListActivity extends BaseActivity {

    /**
     * Values of sortType; requestGoodsList maps DEFAULT to newest createTime first and the other
     * two to price ascending or descending.
     */
    private static final int SORT_DEFAULT = 0;
    private static final int SORT_ASC = 1;
    private static final int SORT_DESC = 2;

    @BindView(R.id.iv_head)
    public ImageView ivHead;
    @BindView(R.id.iv_sort)
    public ImageView ivSort;
    @BindView(R.id.tv_screening)
    public TextView tvScreening;
    @BindView(R.id.rv_content)
    public RecyclerView rvContent;
    @BindView(R.id.srl_content)
    public SmartRefreshLayout srlContent;

    public RecommendGoodsListAdapter adapter;

    /**
     * Last selection from the filter screen; null means no category, spec or material constraint
     * is sent.
     */
    public FilterCategoryData filterCategory;
    public int sortType = SORT_DEFAULT;

    @Override
    public String getPageTitle() {
        return "每日上新";
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_daily_goods_list;
    }

    @Override
    public void initView() {

    }

    /**
     * Sets the default filter label, loads the banner, and wires the adapter and refresh
     * listeners; loadData then fetches the first page.
     */
    @Override
    public void initListener() {
        tvScreening.setText("全部分类");
        GlideLoader.loadImage(context, ivHead, "http://cdn.example/APP/imgs/banner/icon_daily_banner.png");
        setupAdapter();
        setupRefreshListeners();
    }

    @Override
    public void loadData() {
        requestGoodsList();
    }

    @Override
    public boolean isLoginRequired() {
        return true;
    }

    /**
     * Price sort cycles DEFAULT to ASC to DESC to ASC, so after the first click it only alternates
     * between ascending and descending; each change restarts from page 1.
     */
    @OnClick
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_price_sort:
                page = 1;
                if (sortType == SORT_DEFAULT) {
                    sortType = SORT_ASC;
                    ivSort.setImageResource(R.mipmap.sort_arrow_up);
                } else if (sortType == SORT_ASC) {
                    sortType = SORT_DESC;
                    ivSort.setImageResource(R.mipmap.sort_arrow_down);
                } else if (sortType == SORT_DESC) {
                    sortType = SORT_ASC;
                    ivSort.setImageResource(R.mipmap.sort_arrow_up);
                }
                requestGoodsList();
                break;

            // Opens FilterSteel3Activity; its choice comes back through the two subscriber methods
            // below.
            case R.id.ll_screening:
                openActivityReorderToFront(FilterSteel3Activity.class);
                break;

            default:
                break;
        }
    }

    /**
     * Handles the event posted with tag filterSteelActivity3_reset: drops the filter, restores the
     * default label and reloads from page 1.
     */
    @Subscriber(tag = "filterSteelActivity3_reset")
    public void filterSteelActivityReset(String msg) {
        tvScreening.setText("全部分类");
        filterCategory = null;
        page = 1;
        requestGoodsList();
    }

    /**
     * The label joins steel name, breed, spec (or keyword when spec is empty) and material. A null
     * payload leaves the label as it was but still clears filterCategory, so the reload is
     * unfiltered.
     */
    @Subscriber(tag = "filterSteelActivity3_submit")
    public void filterSteelActivitySubmit(FilterCategoryData data) {
        filterCategory = data;
        LogUtils.logJson(new Gson().toJson(data));
        if (data != null) {
            if (!TextUtils.isEmpty(data.getSpec())) {
                tvScreening.setText(String.format("%s%s%s%s", data.getSteelName(), data.getBreedName(), data.getSpec(),
                        data.getMaterial()));
            } else {
                tvScreening.setText(String.format("%s%s%s%s", data.getSteelName(), data.getBreedName(), data.getKeyword(),
                        data.getMaterial()));
            }
        }
        page = 1;
        requestGoodsList();
    }

    @Override
    public void finish() {
        //关闭可能存在的三级钢材筛选界面
        MyApplication.finishFirstOfClass(FilterSteel3Activity.class);
        super.finish();
    }

    /**
     * The server's pages and pageNum overwrite count and page, so later load-more decisions follow
     * the server's numbers rather than the local counter.
     */
    @Override
    public void onDataSuccess(BaseData data, String tag) {
        super.onDataSuccess(data, tag);
        switch (tag) {
            case "querySteelItemService":
                PopSteelData popSteelData = (PopSteelData) data;
                //分页数据
                count = popSteelData.getData().getPages();
                page = popSteelData.getData().getPageNum();
                // Page 1 replaces the list and resets the no-more-data flag; a page shorter than
                // pageSize marks the end, e.g. pageSize 10 with 7 items returned disables further
                // loading.
                if (page == 1) {
                    srlContent.setNoMoreData(false);
                    //返回数据为空数组
                    if (Tools.isListEmpty(popSteelData.getData().getList())) {
                        //显示空布局
                        adapter.setNewData(null);
                        adapter.setEmptyView(Tools.getEmptyView(context));
                    } else {
                        adapter.setNewData(popSteelData.getData().getList());
                        //判断是否还有更多数据
                        if (popSteelData.getData().getList().size() < pageSize) {
                            finishRefreshOrNoMoreData(srlContent);
                        }
                    }
                } else {
                    //加载更多返回数据为空数组时，表示已加载完全部数据
                    if (Tools.isListEmpty(popSteelData.getData().getList())) {
                        ToastUtil.showShortToast(context, "暂无更多数据");
                    } else {
                        // Non-empty later pages are appended after the items already shown.
                        adapter.addData(popSteelData.getData().getList());
                    }
                }
                break;

            default:
                break;
        }
    }

    @Override
    public void onRequestFinish(String tag) {
        switch (tag) {
            case "querySteelItemService":
                //结束下拉刷新、上拉加载
                finishRefreshOrLoadMore(srlContent);
                break;

            default:
                break;
        }
    }

    /**
     * Builds the request from the shared page, pageSize, sortType and filterCategory state, so
     * callers must set page before calling. The spec field falls back to the keyword when no spec
     * was chosen, matching the label built in filterSteelActivitySubmit.
     */
    public final void requestGoodsList() {
        RePopSteelItemData requestData = new RePopSteelItemData();
        RePopSteelItemData.DataEntity dataEntity = new RePopSteelItemData.DataEntity();
        dataEntity.setPageNum(page);
        dataEntity.setPageSize(pageSize);
        if (sortType == SORT_ASC) {
            dataEntity.setSortField("price");
            dataEntity.setSortOrder("asc");
        } else if (sortType == SORT_DESC) {
            dataEntity.setSortField("price");
            dataEntity.setSortOrder("desc");
        } else if (sortType == SORT_DEFAULT) {
            dataEntity.setSortField("createTime");
            dataEntity.setSortOrder("desc");
        }
        if (filterCategory != null) {
            dataEntity.setFirstCategoryCode(filterCategory.getSteelCode());
            dataEntity.setSecondCategoryCode(filterCategory.getBreedCode());
            if (!TextUtils.isEmpty(filterCategory.getSpec())) {
                dataEntity.setSpecName(filterCategory.getSpec());
            } else {
                dataEntity.setSpecName(filterCategory.getKeyword());
            }
            dataEntity.setMaterialName(filterCategory.getMaterial());
        }
        requestData.setData(dataEntity);
        NetUtils.postJson(DailyGoodsListActivity.this, context,
                PopSteelData.class, requestData,
                "querySteelItemService");
    }

    public final void setupAdapter() {
        adapter = new RecommendGoodsListAdapter(context);
        rvContent.setAdapter(adapter);
    }

    /**
     * Pull to refresh restarts at page 1. Load more advances only while page < count; e.g. with
     * count 3 and page 3 it marks no more data instead of requesting page 4.
     */
    public final void setupRefreshListeners() {
        srlContent.setOnRefreshListener(refreshLayout -> {
            page = 1;
            requestGoodsList();
        });
        srlContent.setOnLoadMoreListener(refreshLayout -> {
            if (page < count) {
                page++;
                requestGoodsList();
            } else {
                finishRefreshOrNoMoreData(srlContent);
            }
        });
    }
}
