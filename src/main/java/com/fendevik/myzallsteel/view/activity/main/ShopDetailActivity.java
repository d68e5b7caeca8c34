/*
 * Shows one shop: a header with its logo and name, and a paged list of its steel items that can be
 * sorted by price and narrowed by a category filter. The shop ID from the launch extras drives
 * both requests, and initListener sends them once after setting up the adapter and the
 * pull-to-refresh handlers. Sort mode, filter and the inherited page counters are shared state:
 * each trigger (refresh, load more, sort tap, filter event) adjusts them and then calls
 * requestSteelItems. The reply to that call, handled in onDataSuccess, either replaces the list on
 * page 1 or appends to it. The loaded shop data also feeds the share dialog behind the right-hand
 * title icon.
 */
package com.fendevik.myzallsteel.view.activity.main;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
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
import com.fendevik.myzallsteel.entity.CompanyIntroduceData;
import com.fendevik.myzallsteel.entity.FilterCategoryData;
import com.fendevik.myzallsteel.entity.PopSteelData;
import com.fendevik.myzallsteel.netbuild.NetUtils;
import com.fendevik.myzallsteel.requestentity.ReCompanyIntroduceData;
import com.fendevik.myzallsteel.requestentity.RePopSteelItemData;
import com.fendevik.myzallsteel.utils.GlideLoader;
import com.fendevik.myzallsteel.utils.LogUtils;
import com.fendevik.myzallsteel.utils.ToastUtil;
import com.fendevik.myzallsteel.utils.Tools;
import com.fendevik.myzallsteel.view.activity.base.BaseActivity;
import com.fendevik.myzallsteel.view.adapter.ShopDetailGoodsListAdapter;
import com.fendevik.myzallsteel.view.ui.dialog.MyShareDialog;

import org.simple.eventbus.Subscriber;

/**
 * desc : 店铺详情
 */

public class ShopDetailActivity extends BaseActivity {
    /**
     * Stays null until the shop-info reply arrives, and onRightClick checks it, so sharing is only
     * offered once the shop is known.
     */
    public CompanyIntroduceData companyIntroduceData;//店铺信息
    public ShopDetailGoodsListAdapter goodsListAdapter;
    // 筛选条件
    public FilterCategoryData filterCategory;
    /**
     * Only requestSteelItems reads this. Modes 1 and 2 add a price sort, and mode 0 sends no sort
     * fields at all.
     */
    public int sortMode = 0;//0:基本序列 1:升 2:降
    //店铺ID
    public long shopId;

    @BindView(R.id.iv_logo)
    public ImageView ivLogo;
    @BindView(R.id.tv_company_name)
    public TextView tvCompanyName;
    @BindView(R.id.iv_sort)
    public ImageView ivSort;
    @BindView(R.id.ll_price_sort)
    public LinearLayout llPriceSort;

    @BindView(R.id.tv_screening)
    public TextView tvScreening;
    @BindView(R.id.ll_screening)
    public LinearLayout llScreening;
    @BindView(R.id.rv_content)
    public RecyclerView rvContent;
    @BindView(R.id.srl_content)
    public SmartRefreshLayout srlContent;

    @Override
    public void readExtras(Bundle bundle) {
        super.readExtras(bundle);
        // Falls back to -1 when the extra is absent, and that value is still sent as the shop ID
        // in both requests.
        shopId = bundle.getLong("shopId", -1);
    }

    @Override
    public String getPageTitle() {
        return "店铺详情";
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_shop_detail;
    }

    @Override
    public void initView() {

    }

    @Override
    public void loadData() {

    }

    @Override
    public void initListener() {
        showRightIcon(R.mipmap.icon_more_white);
        tvScreening.setText("全部分类");
        initGoodsAdapter();
        initRefreshListeners();
        // Both requests are posted here one after the other, and their replies are told apart by
        // their tag in onDataSuccess.
        requestShopInfo();
        requestSteelItems();
    }

    @Override
    public void onRightClick() {
        // Does nothing until the shop-info reply has set companyIntroduceData, so the share title
        // and link always carry a real shop name and ID.
        if (companyIntroduceData != null && companyIntroduceData.getData() != null) {
            MyShareDialog myShareDialog = new MyShareDialog(context);
            myShareDialog.setShareTitle(companyIntroduceData.getData().getShopName() + "--店铺资源");
            myShareDialog.setShareText("点击查看资源报价信息与我取得联系");
            myShareDialog.setShareUrl("http://h5.shop.trade-portal.example/?from=singlemessage#/company/resource/" + companyIntroduceData.getData().getShopId());
            // A shop without a logo gets the bundled default image instead of an image URL built
            // from an empty path.
            if (!TextUtils.isEmpty(companyIntroduceData.getData().getLogo()))
                myShareDialog.setImageUrl("http://mfs.trade-portal.example/" + companyIntroduceData.getData().getLogo());
            else myShareDialog.setImageResId(R.mipmap.hot_shop_default);
            myShareDialog.show();
        }
    }

    @OnClick({R.id.ll_screening, R.id.ll_price_sort, R.id.ll_shop_title})
    public void onViewClicked(View view) {
        Bundle bundle;
        switch (view.getId()) {
            case R.id.ll_shop_title://店铺简介
                bundle = new Bundle();
                bundle.putLong("shopId", shopId);
                openActivityWithExtras(CompanyIntroduceActivity.class, bundle);
                break;
            case R.id.ll_screening://分类筛选
                // Brings an existing filter screen to the front instead of stacking a new one, so
                // the choices made there survive; finish closes that screen.
                openActivityReorderToFront(FilterSteel3ShopDetailActivity.class);
                break;
            case R.id.ll_price_sort://价格排序
                // A sort change restarts from page 1, because later pages in the old order would
                // not match. The first tap goes from 0 to 1 (ascending), and later taps alternate
                // between 1 and 2, so mode 0 is not reached again.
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
                requestSteelItems();
                break;
        }
    }

    /**
     * 接收筛选后的数据
     *
     * @param category
     */
    @Subscriber(tag = "filterSteelActivity3ShopDetail_submit")
    public void filterSteelActivitySubmit(FilterCategoryData category) {
        this.filterCategory = category;
        LogUtils.log(new Gson().toJson(category));
        if (category != null) {
            // The label shows the spec when one was chosen and the free-text keyword otherwise,
            // the same rule requestSteelItems uses for the spec name. The four parts are joined
            // with no separator.
            if (!TextUtils.isEmpty(category.getSpec()))
                tvScreening.setText(String.format("%s%s%s%s", category.getSteelName(), category.getBreedName(), category.getSpec(), category.getMaterial()));
            else
                tvScreening.setText(String.format("%s%s%s%s", category.getSteelName(), category.getBreedName(), category.getKeyword(), category.getMaterial()));
        }
        // Applies the new filter from page 1. With a null category, requestSteelItems sends no
        // filter fields.
        page = 1;
        requestSteelItems();
    }

    /**
     * 重置数据
     *
     * @param msg
     */
    @Subscriber(tag = "filterSteelActivity3ShopDetail_reset")
    public void filterSteelActivityReset(String msg) {
        // Clears the filter and refetches from page 1, and the current sort mode is kept.
        tvScreening.setText("全部分类");
        this.filterCategory = null;
        page = 1;
        requestSteelItems();
    }

    @Override
    public void finish() {
        // Closes the filter screen opened by openActivityReorderToFront along with this one, so it
        // is not left behind in the back stack.
        MyApplication.finishFirstOfClass(FilterSteel3ShopDetailActivity.class);
        super.finish();
    }

    /**
     * 获取店铺信息
     */
    public final void requestShopInfo() {
        ReCompanyIntroduceData reCompanyIntroduceData = new ReCompanyIntroduceData();
        ReCompanyIntroduceData.DataBean dataBean = new ReCompanyIntroduceData.DataBean();
        dataBean.setShopId(shopId);
        reCompanyIntroduceData.setData(dataBean);
        // The reply comes back in onDataSuccess under the getTgShopService tag.
        NetUtils.postJsonList(this, context, CompanyIntroduceData.class, reCompanyIntroduceData, "getTgShopService");
    }

    /**
     * 请求店铺资源列表
     */
    public final void requestSteelItems() {
        RePopSteelItemData reData = new RePopSteelItemData();
        RePopSteelItemData.DataEntity data = new RePopSteelItemData.DataEntity();
        // Callers set page before calling; this method only reads page and pageSize.
        data.setPageNum(page);
        data.setPageSize(pageSize);
        data.setShopId(shopId);
        // In mode 0 the sort field and order are left unset.
        if (sortMode == 1) {//asc 升序
            data.setSortField("price");
            data.setSortOrder("asc");
        } else if (sortMode == 2) {//desc 降序
            data.setSortField("price");
            data.setSortOrder("desc");
        }
        if (filterCategory != null) {
            data.setFirstCategoryCode(filterCategory.getSteelCode());
            data.setSecondCategoryCode(filterCategory.getBreedCode());
            // Spec takes priority over keyword, the same rule the filter label uses.
            if (!TextUtils.isEmpty(filterCategory.getSpec()))
                data.setSpecName(filterCategory.getSpec());
            else data.setSpecName(filterCategory.getKeyword());
            data.setMaterialName(filterCategory.getMaterial());
        }
        reData.setData(data);
        // When the request ends, onRequestFinish stops the list indicator, and onDataSuccess
        // handles the returned page.
        NetUtils.postJsonSilent(this, context, PopSteelData.class, reData, "querySteelItemService");
    }

    @Override
    public void onDataSuccess(BaseData baseData, String tag) {
        switch (tag) {
            case "querySteelItemService":
                PopSteelData popSteelData = ((PopSteelData) baseData);
                // The server's page total and pageNum overwrite count and page, so loadNextPage
                // compares against what the server actually returned.
                count = popSteelData.getData().getPages();
                page = popSteelData.getData().getPageNum();
                if (page == 1) {
                    // A fresh first page turns load-more back on, since an earlier end of list may
                    // have switched it off.
                    srlContent.setNoMoreData(false);
                    if (!Tools.isListEmpty(popSteelData.getData().getList())) {
                        goodsListAdapter.setNewData(popSteelData.getData().getList());
                        // A short first page means nothing lies beyond it. For example, with a
                        // pageSize of 10 and 7 items returned, load-more is closed at once.
                        if (popSteelData.getData().getList().size() < pageSize) {
                            finishRefreshOrNoMoreData(srlContent);
                        }
                    } else {
                        // Clearing the data before setting the empty view keeps items from an
                        // earlier sort or filter out of sight.
                        goodsListAdapter.setNewData(null);
                        goodsListAdapter.setEmptyView(Tools.getEmptyView(context));
                    }
                } else {
                    if (!Tools.isListEmpty(popSteelData.getData().getList())) {
                        goodsListAdapter.addData(popSteelData.getData().getList());
                    } else {
                        // An empty later page leaves the list as it is and only tells the user.
                        ToastUtil.showShortToast(context, "暂无更多数据");
                    }
                }
                break;
            case "getTgShopService":
                companyIntroduceData = ((CompanyIntroduceData) baseData);
                CompanyIntroduceData.DataBean data = companyIntroduceData.getData();
                // The logo URL is built from the returned path. The default image serves as both
                // the placeholder and the error image, and the corners are rounded by 4.
                GlideLoader.loadRoundedImage(context, ivLogo, "http://mfs.trade-portal.example/" + data.getLogo(), R.mipmap.hot_shop_default, R.mipmap.hot_shop_default, 4);
                tvCompanyName.setText(data.getShopName());
                break;
        }
    }

    @Override
    public void onRequestFinish(String tag) {
        switch (tag) {
            case "querySteelItemService":
                // Stops the refresh or load-more indicator once a list request ends; the shop-info
                // request has no indicator to stop.
                finishRefreshOrLoadMore(srlContent);
                break;
        }
    }

    public final void initGoodsAdapter() {
        goodsListAdapter = new ShopDetailGoodsListAdapter(context);
        rvContent.setAdapter(goodsListAdapter);
    }

    public final void initRefreshListeners() {
        /**
         * 刷新
         */
        srlContent.setOnRefreshListener(this::refreshPage);
        /**
         * 加载更多
         */
        srlContent.setOnLoadMoreListener(this::loadNextPage);
    }

    /**
     * 刷新
     */
    private void refreshPage(RefreshLayout refreshLayout) {
        this.page = 1;
        requestSteelItems();
    }

    /**
     * 加载更多
     */
    private void loadNextPage(RefreshLayout refreshLayout) {
        // For example, with count 3, page 2 becomes 3 and is requested. At page 3 nothing is sent,
        // and the footer shows that there is no more data.
        if (this.page < count) {
            this.page++;
            requestSteelItems();
        } else {
            finishRefreshOrNoMoreData(srlContent);
        }
    }

}
