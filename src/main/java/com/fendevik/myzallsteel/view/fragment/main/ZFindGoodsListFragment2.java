/*
 * Variant of the steel-item list with four header filters: area, a sort mode, a price range and a
 * steel category. Each header tap opens a filter activity with the current choice in its Bundle,
 * and the activity answers through a tagged EventBus event handled here. Each handler stores the
 * new value, updates its label, resets pageIndex to 1 and calls requestItems. requestItems posts a
 * ReQuerySteelItemData built from every stored filter; the response reaches onDataSuccess under
 * the tag querySteelItemService, which replaces the list on page 1 and appends on later pages. The
 * inherited pageIndex and totalCount drive load-more, and onRequestFinish stops the spinners.
 */
package com.fendevik.myzallsteel.view.fragment.main;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.fendevik.myzallsteel.R;
import com.fendevik.myzallsteel.entity.BaseCheckData;
import com.fendevik.myzallsteel.entity.BaseData;
import com.fendevik.myzallsteel.entity.FilterCategoryData;
import com.fendevik.myzallsteel.entity.FilterPriceData;
import com.fendevik.myzallsteel.entity.SteelItemData;
import com.fendevik.myzallsteel.netbuild.NetUtils;
import com.fendevik.myzallsteel.requestentity.ReQuerySteelItemData;
import com.fendevik.myzallsteel.utils.LogUtils;
import com.fendevik.myzallsteel.utils.ToastUtil;
import com.fendevik.myzallsteel.utils.Tools;
import com.fendevik.myzallsteel.view.activity.main.FilterAreaActivity;
import com.fendevik.myzallsteel.view.activity.main.FilterIntelligentSortActivity;
import com.fendevik.myzallsteel.view.activity.main.FilterPreferenceActivity;
import com.fendevik.myzallsteel.view.activity.main.FilterSteelActivity;
import com.fendevik.myzallsteel.view.adapter.FindGoodsAdapter;
import com.fendevik.myzallsteel.view.fragment.base.BaseFragment;

import java.util.List;

import org.simple.eventbus.Subscriber;

import pub.devrel.easypermissions.EasyPermissions;

/**
 * 找货列表
 */

public class ZFindGoodsListFragment2 extends BaseFragment implements OnRefreshListener, OnLoadMoreListener, EasyPermissions.PermissionCallbacks {
    @BindView(R.id.tv_area)
    public TextView tvArea;
    @BindView(R.id.iv_area)
    public ImageView ivArea;
    @BindView(R.id.tv_intelligent)
    public TextView tvIntelligent;
    @BindView(R.id.iv_intelligent)
    public ImageView ivIntelligent;
    @BindView(R.id.tv_preference)
    public TextView tvPreference;
    @BindView(R.id.iv_preference)
    public ImageView ivPreference;
    @BindView(R.id.ll_preference)
    public LinearLayout llPreference;
    @BindView(R.id.tv_steel)
    public TextView tvSteel;
    @BindView(R.id.iv_steel)
    public ImageView ivSteel;
    @BindView(R.id.ll_steel)
    public LinearLayout llSteel;
    @BindView(R.id.rv_content)
    public RecyclerView rvContent;
    @BindView(R.id.srl_content)
    public SmartRefreshLayout srlContent;
    @BindView(R.id.ll_area)
    public LinearLayout llArea;
    @BindView(R.id.ll_intelligent)
    public LinearLayout llIntelligent;

    /**
     * The filter fields below stay null until their picker answers, and a null filter is left out
     * of the request.
     */
    public FindGoodsAdapter adapter;

    public FilterCategoryData filterCategory;
    public FilterPriceData priceFilter;
    public BaseCheckData intelligentSort;
    public String keyword = "";// 搜索关键字
    public String areaName = "";// 地区选择

    @Override
    public int getLayoutId() {
        return R.layout.fragment_z_find_goods_list2;
    }

    @Override
    public void initViews() {
        Bundle bundle = getArguments();
        // A missing searchContent leaves keyword null, which TextUtils.isEmpty treats as no
        // keyword.
        keyword = bundle.getString("searchContent");

        srlContent.setOnRefreshListener(this);
        srlContent.setOnLoadMoreListener(this);
        srlContent.setEnableLoadMoreWhenContentNotFull(false);
        adapter = new FindGoodsAdapter(mContext);
        // Draws a vertical divider between the item rows.
        rvContent.addItemDecoration(new DividerItemDecoration(mContext, DividerItemDecoration.VERTICAL));
        rvContent.setAdapter(adapter);
    }

    @Override
    public void initAdapter() {
    }

    @Override
    public void loadData() {
        requestItems();
    }

    /**
     * Sends every non-null or non-empty filter together, so the area, sort, price, category and
     * keyword filters combine in one query.
     */
    public final void requestItems() {
        ReQuerySteelItemData requst = new ReQuerySteelItemData();
        ReQuerySteelItemData.DataEntity data = new ReQuerySteelItemData.DataEntity();
        data.setPageNum(pageIndex);
        data.setPageSize(pageSize);
        if (filterCategory != null) {
            data.setFirstCategoryCode(filterCategory.getSteelCode());
            data.setSecondCategoryCode(filterCategory.getBreedCode());
            // The spec is sent as it is, even when empty; unlike the other list, there is no
            // keyword fallback.
            data.setSpecName(filterCategory.getSpec());
            data.setMaterialName(filterCategory.getMaterial());
        }
        if (!TextUtils.isEmpty(areaName)) {
            data.setAreaName(areaName);
        }
        if (intelligentSort != null) {
            // The sort code must be a decimal integer string, or parseInt throws
            // NumberFormatException.
            data.setType(Integer.parseInt(intelligentSort.getCode()));
        }
        if (priceFilter != null) {
            data.setMinPrice(priceFilter.getMinPrice());
            data.setMaxPrice(priceFilter.getMaxPrice());
        }
        if (!TextUtils.isEmpty(keyword)) {
            data.setKeywords(keyword);
        }
        requst.setData(data);
        // A first-page request goes through postJsonList, and a later page goes through
        // postJsonSilent; both use the same tag.
        if (pageIndex == 1) {
            NetUtils.postJsonList(this, mContext, SteelItemData.class, requst, "querySteelItemService");
        } else {
            NetUtils.postJsonSilent(this, mContext, SteelItemData.class, requst, "querySteelItemService");
        }
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        pageIndex = 1;
        requestItems();
    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        // Compares against the page count from the last response. For example, with pages = 2, a
        // load-more at pageIndex 2 reports no more data, while a load-more at pageIndex 1 requests
        // page 2.
        if (pageIndex >= totalCount) {
            finishRefreshOrNoMoreData(srlContent);
        } else {
            pageIndex++;
            requestItems();
        }
    }

    @Override
    public void initListeners() {
    }

    @Override
    public void onRequestFinish(String tag) {
        switch (tag) {
            case "querySteelItemService":
                finishRefreshOrLoadMore(srlContent);
                break;
        }
    }

    @Override
    public void onDataSuccess(BaseData data, String tag) {
        switch (tag) {
            case "querySteelItemService":
                SteelItemData steelItemData = (SteelItemData) data;
                totalCount = steelItemData.getData().getPages();
                // Taking pageNum from the response makes the branch below follow the page actually
                // returned.
                pageIndex = steelItemData.getData().getPageNum();
                if (pageIndex == 1) {
                    if (!Tools.isListEmpty(steelItemData.getData().getList())) {
                        adapter.setNewData(steelItemData.getData().getList());
                    } else {
                        // An empty first page clears the list so the empty view shows. With a
                        // keyword, that view can rerun the query.
                        adapter.setNewData(null);
                        if (!TextUtils.isEmpty(keyword)) {
                            adapter.setEmptyView(Tools.getSearchEmptyViewWithReload(mContext, "未搜索到数据", () -> requestItems()));
                        } else {
                            adapter.setEmptyView(Tools.getEmptyView(mContext));
                        }
                    }
                } else {
                    if (!Tools.isListEmpty(steelItemData.getData().getList())) {
                        adapter.addData(steelItemData.getData().getList());
                    } else {
                        // An empty later page leaves the existing rows in place and only shows a
                        // toast.
                        ToastUtil.showShortToast(mContext, "暂无更多数据");
                    }
                }
                break;
        }
    }

    /**
     * Each filter activity receives the current selection, when one exists, so it can open with
     * that choice preselected.
     */
    @OnClick({R.id.ll_area, R.id.ll_intelligent, R.id.ll_preference, R.id.ll_steel})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_area:
                openActivity(FilterAreaActivity.class);
                break;
            case R.id.ll_intelligent:
                Bundle bundle1 = new Bundle();
                if (intelligentSort != null) {
                    // Uses the same numeric parse as requestItems, so a non-numeric code throws
                    // here as well.
                    bundle1.putInt("intelligentCode", Integer.parseInt(intelligentSort.getCode()));
                }
                openActivityWithBundle(FilterIntelligentSortActivity.class, bundle1);
                break;
            case R.id.ll_preference:
                Bundle bundle2 = new Bundle();
                if (priceFilter != null) {
                    bundle2.putSerializable("filterPriceData", priceFilter);
                }
                openActivityWithBundle(FilterPreferenceActivity.class, bundle2);
                break;
            case R.id.ll_steel:
                Bundle bundle3 = new Bundle();
                if (filterCategory != null) {
                    bundle3.putSerializable("filterCategoryData", filterCategory);
                }
                openActivityWithBundle(FilterSteelActivity.class, bundle3);
                break;
        }
    }

    @Subscriber(tag = "searchRefresh")
    public void searchRefresh(String keyword) {
        // Unlike the other list, a new keyword keeps every filter already chosen.
        this.keyword = keyword;
        pageIndex = 1;
        requestItems();
    }

    @Subscriber(tag = "filterAreaCity")
    public void filterAreaCity(String cityNames) {
        this.areaName = cityNames;
        if (!TextUtils.isEmpty(areaName)) {
            tvArea.setText(areaName);
        } else {
            tvArea.setText("全部地区");
        }
        pageIndex = 1;
        requestItems();
    }

    @Subscriber(tag = "filterIntelligentSort")
    public void filterIntelligentSort(BaseCheckData baseCheckData) {
        // baseCheckData must not be null, because its name is read at once for the label.
        this.intelligentSort = baseCheckData;
        tvIntelligent.setText(baseCheckData.getName());
        pageIndex = 1;
        requestItems();
    }

    @Subscriber(tag = "filterPriceRange")
    public void filterPriceRange(FilterPriceData priceData) {
        this.priceFilter = priceData;
        // The label shows the price data's own display text for the chosen range.
        tvPreference.setText(priceData.getShowDetail());
        pageIndex = 1;
        requestItems();
    }

    @Subscriber(tag = "filterPriceRangeReset")
    public void filterPriceRangeReset(String value) {
        // Dropping the price filter removes both minPrice and maxPrice from the next request.
        priceFilter = null;
        tvPreference.setText("卓优选");
        pageIndex = 1;
        requestItems();
    }

    @Subscriber(tag = "filterSteelActivity_submit")
    public void filterSteelActivitySubmit(FilterCategoryData filterCategoryData) {
        // A null category is stored as "no filter", but the label keeps its old text.
        this.filterCategory = filterCategoryData;
        LogUtils.log(new Gson().toJson(filterCategoryData));
        if (filterCategoryData != null) {
            // The label prefers the breed name and falls back to the steel name. If both are
            // empty, the previous label stays.
            if (!TextUtils.isEmpty(filterCategoryData.getBreedName())) {
                tvSteel.setText(filterCategoryData.getBreedName());
            } else if (!TextUtils.isEmpty(filterCategoryData.getSteelName())) {
                tvSteel.setText(filterCategoryData.getSteelName());
            }
        }
        pageIndex = 1;
        requestItems();
    }

    @Subscriber(tag = "filterSteelActivity_reset")
    public void filterSteelActivityReset(String value) {
        // Resetting the category keeps the keyword, the area, the sort and the price filters.
        tvSteel.setText("全部分类");
        filterCategory = null;
        pageIndex = 1;
        requestItems();
    }

    @Override
    public void onPermissionsGranted(int i, @NonNull List<String> list) {
        // Both outcomes open the area picker, so it opens whether or not the permission was
        // granted.
        openActivity(FilterAreaActivity.class);
    }

    @Override
    public void onPermissionsDenied(int i, @NonNull List<String> list) {
        openActivity(FilterAreaActivity.class);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Routes the result to EasyPermissions, which then calls the two callbacks above.
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this);
    }

}
