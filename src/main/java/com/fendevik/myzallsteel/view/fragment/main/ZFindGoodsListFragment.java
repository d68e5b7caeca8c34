/*
 * Shows a paged, filterable list of steel items. Every query path ends in requestItems, which
 * builds a RePopSteelItemData from the current keyword, area, price sort and category filter and
 * posts it silently under the tag querySteelItemService. Results come back through onDataSuccess,
 * which replaces the adapter's rows on page 1 and appends them on later pages, while
 * onRequestFinish stops the spinner of the SmartRefreshLayout. Filter changes arrive as EventBus
 * events from the filter activities, or as taps on the header. Every filter event and the
 * price-sort tap resets pageIndex to 1 before requesting, so the response replaces the list rather
 * than extending it.
 */
package com.fendevik.myzallsteel.view.fragment.main;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.fendevik.myzallsteel.R;
import com.fendevik.myzallsteel.entity.BaseData;
import com.fendevik.myzallsteel.entity.FilterCategoryData;
import com.fendevik.myzallsteel.entity.PopSteelData;
import com.fendevik.myzallsteel.netbuild.NetUtils;
import com.fendevik.myzallsteel.requestentity.RePopSteelItemData;
import com.fendevik.myzallsteel.utils.LogUtils;
import com.fendevik.myzallsteel.utils.ToastUtil;
import com.fendevik.myzallsteel.utils.Tools;
import com.fendevik.myzallsteel.view.activity.main.FilterAreaActivity;
import com.fendevik.myzallsteel.view.activity.main.FilterSteel3Activity;
import com.fendevik.myzallsteel.view.activity.main.ZFindGoodsListActivity;
import com.fendevik.myzallsteel.view.adapter.ZFindGoodsListAdapter;
import com.fendevik.myzallsteel.view.fragment.base.BaseFragment;

import java.util.List;

import org.simple.eventbus.Subscriber;

import pub.devrel.easypermissions.EasyPermissions;

/**
 * 找货列表
 */

public class ZFindGoodsListFragment extends BaseFragment implements OnRefreshListener, OnLoadMoreListener, EasyPermissions.PermissionCallbacks {
    @BindView(R.id.tv_type_all)
    public TextView tvTypeAll;
    @BindView(R.id.tv_type_ouye)
    public TextView tvTypeOuye;
    @BindView(R.id.rv_content)
    public RecyclerView rvContent;
    @BindView(R.id.srl_content)
    public SmartRefreshLayout srlContent;
    @BindView(R.id.tv_area)
    public TextView tvArea;
    @BindView(R.id.ll_area)
    public LinearLayout llArea;
    @BindView(R.id.ll_price_sort)
    public LinearLayout llPriceSort;
    @BindView(R.id.iv_sort)
    public ImageView ivSort;
    @BindView(R.id.ll_screening)
    public LinearLayout llScreening;
    @BindView(R.id.tv_screening)
    public TextView tvScreening;

    public ZFindGoodsListAdapter adapter;
    public int sortType = 0;// 0 默认排序 1 升序 2 降序
    public FilterCategoryData filterCategory;// 筛选
    public String keyword = "";// 搜索关键字
    public String areaName = "";// 地区选择
    public int tabType = 0;// 0 全部 1 欧冶

    /**
     * Stores the tag and the initial search text in the arguments. initViews reads searchContent
     * back unconditionally, so this fragment needs an arguments Bundle, and getArguments must not
     * return null there.
     */
    public static ZFindGoodsListFragment newInstance(String tag, String searchContent) {
        ZFindGoodsListFragment fragment = new ZFindGoodsListFragment();
        Bundle bundle = new Bundle();
        fragment.setTag(tag);
        bundle.putString("", tag);
        bundle.putString("searchContent", searchContent);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_z_find_goods_list;
    }

    @Override
    public void initViews() {
        Bundle bundle = getArguments();
        // A missing searchContent leaves keyword null, which the later TextUtils.isEmpty checks
        // treat the same as an empty keyword.
        keyword = bundle.getString("searchContent");

        tvScreening.setText("全部分类");
        // Paints the two tab buttons for the starting tabType of 0 before any tap.
        updateTabStyle();

        srlContent.setOnRefreshListener(this);
        srlContent.setOnLoadMoreListener(this);
        // With this off, a first page shorter than the screen cannot trigger a load-more request
        // on its own.
        srlContent.setEnableLoadMoreWhenContentNotFull(false);
        adapter = new ZFindGoodsListAdapter(mContext);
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
     * Rebuilds the whole request from the fragment's current state on every call, using the
     * inherited pageIndex and pageSize. Only non-empty filters are set, so cleared filters simply
     * drop out of the next query.
     */
    public final void requestItems() {
        RePopSteelItemData requst = new RePopSteelItemData();
        RePopSteelItemData.DataEntity data = new RePopSteelItemData.DataEntity();
        data.setPageNum(pageIndex);
        data.setPageSize(pageSize);
        if (!TextUtils.isEmpty(keyword)) {
            data.setKeywords(keyword);
        }
        if (!TextUtils.isEmpty(areaName)) {
            data.setAreaName(areaName);
        }
        // sortType 0 sends no sort field or order, so the server's default order applies.
        if (sortType == 1) {
            data.setSortField("price");
            data.setSortOrder("asc");
        } else if (sortType == 2) {
            data.setSortField("price");
            data.setSortOrder("desc");
        }

        if (filterCategory != null) {
            data.setFirstCategoryCode(filterCategory.getSteelCode());
            data.setSecondCategoryCode(filterCategory.getBreedCode());
            // When the category filter has no spec, its free-text keyword is sent in the spec
            // field instead.
            if (!TextUtils.isEmpty(filterCategory.getSpec())) {
                data.setSpecName(filterCategory.getSpec());
            } else {
                data.setSpecName(filterCategory.getKeyword());
            }
            data.setMaterialName(filterCategory.getMaterial());
        }

        requst.setData(data);
        // The tag ties this request to the querySteelItemService branches in onRequestFinish and
        // onDataSuccess.
        NetUtils.postJsonSilent(this, mContext, PopSteelData.class, requst, "querySteelItemService");
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        pageIndex = 1;
        requestItems();
    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        // totalCount holds the page count from the last response, not an item count. With 3 pages
        // and pageIndex 3, the layout is told there is no more data and nothing is sent. At
        // pageIndex 2, pageIndex becomes 3 and page 3 is requested.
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
                // Stops whichever spinner, refresh or load-more, is running for this request.
                finishRefreshOrLoadMore(srlContent);
                break;
        }
    }

    @Override
    public void onDataSuccess(BaseData data, String tag) {
        switch (tag) {
            case "querySteelItemService":
                PopSteelData popSteelData = (PopSteelData) data;
                totalCount = popSteelData.getData().getPages();
                // pageIndex is overwritten with the server's pageNum, so the branch below follows
                // the page that came back rather than the one that was asked for.
                pageIndex = popSteelData.getData().getPageNum();
                if (pageIndex == 1) {
                    if (!Tools.isListEmpty(popSteelData.getData().getList())) {
                        adapter.setNewData(popSteelData.getData().getList());
                    } else {
                        // Clearing the rows lets the empty view show. With a keyword, that view
                        // offers a reload that reruns the same query.
                        adapter.setNewData(null);
                        if (!TextUtils.isEmpty(keyword)) {
                            adapter.setEmptyView(Tools.getSearchEmptyViewWithReload(mContext, "未搜索到数据", () -> requestItems()));
                        } else {
                            adapter.setEmptyView(Tools.getEmptyView(mContext));
                        }
                    }
                } else {
                    if (!Tools.isListEmpty(popSteelData.getData().getList())) {
                        adapter.addData(popSteelData.getData().getList());
                    } else {
                        // A later page that comes back empty keeps the rows already shown and only
                        // shows a toast.
                        ToastUtil.showShortToast(mContext, "暂无更多数据");
                    }
                }
                break;
        }
    }

    @OnClick({R.id.tv_type_all, R.id.tv_type_ouye, R.id.ll_area, R.id.ll_price_sort, R.id.ll_screening})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_type_all:
                selectType(0);
                break;
            case R.id.tv_type_ouye:
                selectType(1);
                break;
            case R.id.ll_area:
                openActivity(FilterAreaActivity.class);
                break;
            case R.id.ll_price_sort:
                // The sort order cycles 0 → 1 → 2 → 1 → 2 and so on. Once a sort has been chosen,
                // a tap never returns to the default order of 0, and the arrow icon follows the
                // new direction.
                pageIndex = 1;
                if (sortType == 0) {
                    sortType = 1;
                    ivSort.setImageResource(R.mipmap.sort_arrow_up);
                } else if (sortType == 1) {
                    sortType = 2;
                    ivSort.setImageResource(R.mipmap.sort_arrow_down);
                } else if (sortType == 2) {
                    sortType = 1;
                    ivSort.setImageResource(R.mipmap.sort_arrow_up);
                }
                requestItems();
                break;
            case R.id.ll_screening:
                openActivityWithFlags(FilterSteel3Activity.class);
                break;
        }
    }

    /**
     * Records the tab, repaints both buttons, and then starts the layout's refresh animation,
     * which leads to onRefresh and a page-1 request.
     */
    public final void selectType(int type) {
        tabType = type;
        updateTabStyle();
        srlContent.autoRefresh();
    }

    public final void updateTabStyle() {
        if (tabType == 0) {
            tvTypeAll.setTextColor(ContextCompat.getColor(mContext, R.color.font_white));
            tvTypeAll.setBackgroundResource(R.drawable.shape_10px_solid_5e6982);
            tvTypeOuye.setTextColor(ContextCompat.getColor(mContext, R.color.color5E6982));
            tvTypeOuye.setBackgroundResource(R.drawable.shape_10px_stroke_cccccc_solid_ebebeb);
            // setCompoundDrawables draws nothing useful without bounds. Using the drawable's
            // minimum size shows the logo at its natural size, to the left of the text.
            Drawable drawable = getResources().getDrawable(R.mipmap.logo_ouye_unsel);
            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
            tvTypeOuye.setCompoundDrawables(drawable, null, null, null);
        } else if (tabType == 1) {
            tvTypeAll.setTextColor(ContextCompat.getColor(mContext, R.color.color5E6982));
            tvTypeAll.setBackgroundResource(R.drawable.shape_10px_stroke_cccccc_solid_ebebeb);
            tvTypeOuye.setTextColor(ContextCompat.getColor(mContext, R.color.font_white));
            tvTypeOuye.setBackgroundResource(R.drawable.shape_10px_solid_5e6982);
            Drawable drawable = getResources().getDrawable(R.mipmap.logo_ouye_sel);
            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
            tvTypeOuye.setCompoundDrawables(drawable, null, null, null);
        }
    }

    @Subscriber(tag = "searchRefresh")
    public void searchRefresh(String keyword) {
        this.keyword = keyword;
        tvScreening.setText("全部分类");
        filterCategory = null;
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

    @Override
    public void onPermissionsGranted(int i, @NonNull List<String> list) {
        openActivity(FilterAreaActivity.class);
    }

    @Override
    public void onPermissionsDenied(int i, @NonNull List<String> list) {
        openActivity(FilterAreaActivity.class);
    }

    @Subscriber(tag = "filterSteelActivity3_submit")
    public void filterSteelActivitySubmit(FilterCategoryData filterCategory) {
        // A category filter replaces any keyword search. The host activity must be a
        // ZFindGoodsListActivity, or this cast fails, and its search box is cleared to match.
        keyword = "";
        ((ZFindGoodsListActivity) getActivity()).clearSearchText();

        this.filterCategory = filterCategory;
        LogUtils.log(new Gson().toJson(filterCategory));
        // A null filter is stored as "no category", but the label is left as it was.
        if (filterCategory != null) {
            if (!TextUtils.isEmpty(filterCategory.getSpec())) {
                // The label joins steel name, breed name, spec and material with no separators.
                // Without a spec, the keyword takes its place, matching the fallback in
                // requestItems.
                tvScreening.setText(String.format("%s%s%s%s",
                        filterCategory.getSteelName(), filterCategory.getBreedName(), filterCategory.getSpec(), filterCategory.getMaterial()));

            } else {
                tvScreening.setText(String.format("%s%s%s%s",
                        filterCategory.getSteelName(), filterCategory.getBreedName(), filterCategory.getKeyword(), filterCategory.getMaterial()));
            }
        }
        pageIndex = 1;
        requestItems();
    }

    @Subscriber(tag = "filterSteelActivity3_reset")
    public void filterSteelActivityReset(String value) {
        tvScreening.setText("全部分类");
        filterCategory = null;
        pageIndex = 1;
        requestItems();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Hands the result to EasyPermissions, which calls onPermissionsGranted or
        // onPermissionsDenied on this fragment.
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this);
    }
}
