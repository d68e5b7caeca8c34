/*
 * Shows a paged list of popular steel goods and reloads it from the server whenever the filter,
 * the sort order or a pull gesture changes. Every path ends in loadGoods, which builds one request
 * from the current page, sortMode and filterData and posts it under the key
 * "queryMoodsSteelItemService". onDataSuccess then replaces the list for page 1 or appends to it
 * for later pages, and onRequestFinish stops the refresh animation. Filter choices arrive as
 * EventBus events tagged for FilterSteel3Activity. The inherited page and count fields are shared
 * by the request builder, the response handler and the load-more listener, so all three must agree
 * on their meaning.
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
import com.scwang.smartrefresh.layout.api.RefreshLayout;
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

/**
 * 热门物资列表页
 */
public class RecommendGoodsListActivity extends BaseActivity {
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

    /**
     * Created in setupAdapter; onDataSuccess replaces or appends rows through it.
     */
    public RecommendGoodsListAdapter adapter;

    //筛选实体类
    public FilterCategoryData filterData;

    //筛选类型  0-默认 1-价格上升 2-降序
    public int sortMode = 0;

    @Override
    public String getPageTitle() {
        return "热门物资";
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_recommend_goods_list;
    }

    @Override
    public void initView() {

    }

    @Override
    public void loadData() {
        loadGoods();
    }

    @Override
    public void initListener() {
        tvScreening.setText("全部分类");
        // The header banner is loaded from a fixed remote image.
        GlideLoader.loadImage(context, ivHead, "http://cdn.example/APP/imgs/banner/recommend_banner.png");
        setupAdapter();
        setupRefreshListeners();
    }

    /**
     * 重置筛选数据
     * @param resetSign
     */
    @Subscriber(tag = "filterSteelActivity3_reset")
    public void filterSteelActivityReset(String resetSign) {
        // Clearing the filter and resetting to page 1 makes the next response replace the list
        // instead of appending to it.
        tvScreening.setText("全部分类");
        filterData = null;
        page = 1;
        loadGoods();
    }

    /**
     * 确定筛选数据
     * @param filterData
     */
    @Subscriber(tag = "filterSteelActivity3_submit")
    public void filterSteelActivitySubmit(FilterCategoryData filterData) {
        // The field is stored even when the event carries null; the label is then left as it was,
        // but the next request drops all filter fields.
        this.filterData = filterData;
        LogUtils.log(new Gson().toJson(filterData));
        if (filterData != null) {
            // The label joins four values with no separator. It uses the spec when one is set and
            // otherwise the typed keyword, the same choice loadGoods makes for specName.
            if (!TextUtils.isEmpty(filterData.getSpec())) {
                tvScreening.setText(String.format("%s%s%s%s",filterData.getSteelName(),filterData.getBreedName(),filterData.getSpec(),filterData.getMaterial()));
            } else {
                tvScreening.setText(String.format("%s%s%s%s",filterData.getSteelName(),filterData.getBreedName(),filterData.getKeyword(),filterData.getMaterial()));
            }
        }
        page = 1;
        loadGoods();
    }

    @OnClick({R.id.ll_price_sort, R.id.ll_screening})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_price_sort:
                // Each tap restarts at page 1 and moves sortMode from 0 to 1 (ascending), from 1
                // to 2 (descending), and from 2 back to 1. After the first tap, the order only
                // toggles between ascending and descending price.
                page = 1;
                if (sortMode == 0) {
                    sortMode = 1;
                    ivSort.setImageResource(R.mipmap.sort_arrow_up);
                } else if (sortMode == 1) {
                    sortMode = 2;
                    ivSort.setImageResource(R.mipmap.sort_arrow_down);
                } else if (sortMode == 2) {
                    sortMode = 1;
                    ivSort.setImageResource(R.mipmap.sort_arrow_up);
                }
                loadGoods();
                break;
            case R.id.ll_screening:
                openActivityReorderToFront(FilterSteel3Activity.class);
                break;
        }
    }

    @Override
    public void onDataSuccess(BaseData response, String requestUrlKey) {
        super.onDataSuccess(response, requestUrlKey);
        switch (requestUrlKey) {
            case "queryMoodsSteelItemService":
                PopSteelData popSteelData = (PopSteelData) response;
                // count keeps the total page count and page is taken from the server's pageNum, so
                // onLoadMore compares the page actually returned against the total.
                count = popSteelData.getData().getPages();
                page = popSteelData.getData().getPageNum();
                // Page 1 replaces the whole list and re-enables load-more. For example, with
                // pageSize 10 and 7 rows returned, the list is one short page, so no-more-data is
                // shown at once.
                if (page == 1) {
                    srlContent.setNoMoreData(false);
                    if (!Tools.isListEmpty(popSteelData.getData().getList())) {
                        adapter.setNewData(popSteelData.getData().getList());

                        if (popSteelData.getData().getList().size() < pageSize) {
                            //数据不满一页，则显示没有更多数据
                            finishRefreshOrNoMoreData(srlContent);
                        }

                    } else {
                        // An empty first page clears the rows and shows the shared empty view.
                        adapter.setNewData(null);
                        adapter.setEmptyView(Tools.getEmptyView(context));
                    }
                } else {
                    // Later pages append their rows; an empty later page only shows a toast and
                    // keeps the list.
                    if (!Tools.isListEmpty(popSteelData.getData().getList())) {
                        adapter.addData(popSteelData.getData().getList());
                    } else {
                        ToastUtil.showShortToast(context, "暂无更多数据");
                    }
                }
                break;
        }
    }

    @Override
    public void onRequestFinish(String requestUrlKey) {
        switch (requestUrlKey) {
            case "queryMoodsSteelItemService":
                // Ends whichever refresh or load-more gesture is pending for this request.
                finishRefreshOrLoadMore(srlContent);
                break;
        }
    }

    @Override
    public boolean isLoginRequired() {
        return true;
    }

    @Override
    public void finish() {
        // Before finishing, asks MyApplication to finish the first FilterSteel3Activity instance.
        MyApplication.finishFirstOfClass(FilterSteel3Activity.class);
        super.finish();
    }

    /**
     * 查询热门推荐商品
     */
    public final void loadGoods() {
        RePopSteelItemData rePopSteelItemData = new RePopSteelItemData();
        RePopSteelItemData.DataEntity dataEntity = new RePopSteelItemData.DataEntity();
        dataEntity.setPageNum(page);
        dataEntity.setPageSize(pageSize);
        // sortMode 0 sends no sort fields, leaving the order to the server; 1 and 2 both sort by
        // price, ascending or descending.
        if (sortMode == 1) {
            dataEntity.setSortField("price");
            dataEntity.setSortOrder("asc");
        } else if (sortMode == 2) {
            dataEntity.setSortField("price");
            dataEntity.setSortOrder("desc");
        }
        // With a filter, the spec goes into specName when present and otherwise the keyword,
        // matching the label built in filterSteelActivitySubmit.
        if (filterData != null) {
            dataEntity.setFirstCategoryCode(filterData.getSteelCode());
            dataEntity.setSecondCategoryCode(filterData.getBreedCode());
            if (!TextUtils.isEmpty(filterData.getSpec())) {
                dataEntity.setSpecName(filterData.getSpec());
            } else {
                dataEntity.setSpecName(filterData.getKeyword());
            }
            dataEntity.setMaterialName(filterData.getMaterial());
        }
        rePopSteelItemData.setData(dataEntity);
        NetUtils.postJson(this, context, PopSteelData.class, rePopSteelItemData, "queryMoodsSteelItemService");
    }

    /**
     * 设置适配器
     */
    public final void setupAdapter() {
        adapter = new RecommendGoodsListAdapter(context);
        rvContent.setAdapter(adapter);
    }

    public final void setupRefreshListeners() {
        srlContent.setOnRefreshListener(refreshLayout -> onRefresh(refreshLayout));
        srlContent.setOnLoadMoreListener(refreshLayout -> onLoadMore(refreshLayout));
    }

    private void onRefresh(RefreshLayout refreshLayout) {
        page = 1;
        loadGoods();
    }

    private void onLoadMore(RefreshLayout refreshLayout) {
        // Example: with count 3, page 2 requests page 3, while page 3 only marks no more data
        // without a request.
        if (page < count) {
            page++;
            loadGoods();
        } else {
            finishRefreshOrNoMoreData(srlContent);
        }
    }
}
