/*
 * Shows a paged steel-goods list that can be filtered and sorted, and adds items to a cart. Area
 * and category choices arrive as EventBus events from the filter screens, and sort taps and type
 * tabs come from the view. Each change resets page to 1 and calls loadGoodsList, which builds the
 * request from the current fields. onDataSuccess routes each reply by its service name to fill the
 * adapter, drive the refresh layout or update the cart badge. Adding to cart goes to the server
 * cart when logged in; otherwise the item is checked by the server, then saved in the local
 * GreenDAO table.
 */
package com.fendevik.myzallsteel.view.activity.manager;

import android.app.ActivityManager;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.fendevik.myzallsteel.R;
import com.fendevik.myzallsteel.application.MyApplication;
import com.fendevik.myzallsteel.entity.BaseData;
import com.fendevik.myzallsteel.entity.CarListData;
import com.fendevik.myzallsteel.entity.FilterCategoryData;
import com.fendevik.myzallsteel.entity.MsgAnnouncementData;
import com.fendevik.myzallsteel.entity.PopSteelData;
import com.fendevik.myzallsteel.greendao.bean.CartGreenDaoBean;
import com.fendevik.myzallsteel.greendao.gen.CartGreenDaoBeanDao;
import com.fendevik.myzallsteel.netbuild.NetUtils;
import com.fendevik.myzallsteel.requestentity.BaseRequestData;
import com.fendevik.myzallsteel.requestentity.ReCreateCarData;
import com.fendevik.myzallsteel.requestentity.RePopSteelItemData;
import com.fendevik.myzallsteel.utils.GlideLoader;
import com.fendevik.myzallsteel.utils.LogUtils;
import com.fendevik.myzallsteel.utils.ToastUtil;
import com.fendevik.myzallsteel.utils.Tools;
import com.fendevik.myzallsteel.view.activity.base.BaseActivity;
import com.fendevik.myzallsteel.view.activity.main.FilterAreaActivity;
import com.fendevik.myzallsteel.view.activity.main.FilterSteel3Activity;
import com.fendevik.myzallsteel.view.adapter.MatchGoodsListAdapter;

import org.simple.eventbus.EventBus;
import org.simple.eventbus.Subscriber;

public class MatchGoodsListActivity extends BaseActivity {

    @BindView(R.id.rl_back_child)
    public RelativeLayout rlBackChild;
    @BindView(R.id.iv_red_point)
    public ImageView ivRedPoint;
    @BindView(R.id.tv_type_all)
    public TextView tvTypeAll;
    @BindView(R.id.tv_type_ouye)
    public TextView tvTypeOuye;
    @BindView(R.id.iv_sort)
    public ImageView ivSort;
    @BindView(R.id.tv_area)
    public TextView tvArea;
    @BindView(R.id.ll_area)
    public LinearLayout llArea;
    @BindView(R.id.tv_screening)
    public TextView tvScreening;
    @BindView(R.id.ll_screening)
    public LinearLayout llScreening;
    @BindView(R.id.rv_content)
    public RecyclerView rvContent;
    @BindView(R.id.srl_content)
    public SmartRefreshLayout srlContent;
    @BindView(R.id.iv_head)
    public ImageView ivHead;
    @BindView(R.id.rl_cart)
    public RelativeLayout rlCart;
    @BindView(R.id.iv_area)
    public ImageView ivArea;
    @BindView(R.id.ll_price_sort)
    public LinearLayout llPriceSort;
    public MatchGoodsListAdapter adapter;
    public CartGreenDaoBeanDao cartDao;

    /**
     * Null means no category filter. The submit event sets it, the reset event clears it, and
     * loadGoodsList copies its codes and names into the request.
     */
    public FilterCategoryData filterData;
    /**
     * Remembered for a logged-out add and read again when the checkSteelItemService reply arrives,
     * so it must still hold the same item then.
     */
    public PopSteelData.DataEntity.ListEntity selectedItem;
    /**
     * Comes from the "city" extra and is sent only while areaName is empty.
     */
    public String locationCity = "";
    /**
     * An empty value means no area was chosen and the list falls back to locationCity.
     */
    public String areaName = "";
    /**
     * Drives only which of the two tab views is highlighted in updateTypeTabView.
     */
    public int typeTab = 0; // 0:全部 1:欧冶
    /**
     * Mode 0 sends no sort fields; 1 and 2 send price with asc or desc.
     */
    public int sortMode = 0; // 0:默认 1:正序 2:逆序

    @Override
    public int getLayoutId() {
        return R.layout.activity_match_goods_list;
    }

    @Override
    public String getPageTitle() {
        return "帮卖商城";
    }

    @Override
    public boolean isLoginRequired() {
        return true;
    }

    @Override
    public void initView() {

    }

    @Override
    public void readExtras(Bundle bundle) {
        // The "" default keeps locationCity non-null for the TextUtils.isEmpty check in
        // loadGoodsList.
        locationCity = bundle.getString("city", "");
    }

    @Override
    public void initListener() {
        hideHeadLayout();
        // The steps are ordered so that tab styling needs the bound tab views, the adapter exists
        // before any list reply arrives, and the DAO exists before any add to cart reads it.
        tvScreening.setText("全部分类");
        GlideLoader.loadImage(context, ivHead, "http://cdn.mall.example/APP/imgs/banner/help_sell_banner.png");
        updateTypeTabView();
        initAdapter();
        initRefreshListeners();
        initCartDao();
    }

    @Override
    public void loadData() {
        loadGoodsList();
        // The cart badge reflects the server cart, so it is queried only for a logged-in user.
        if (Tools.isLoggedIn(context))
            queryCartCount();
    }

    @Subscriber(tag = "filterAreaCity")
    public void filterAreaCity(String areaName) {
        // An empty name clears the area filter and shows the all-areas label. The next request
        // then uses locationCity instead.
        this.areaName = areaName;
        if (!TextUtils.isEmpty(areaName))
            tvArea.setText(this.areaName);
        else
            tvArea.setText("全部地区");
        page = 1;
        loadGoodsList();
    }

    @Subscriber(tag = "filterSteelActivity3_reset")
    public void filterSteelActivityReset(String category) {
        tvScreening.setText("全部分类");
        // Dropping filterData makes loadGoodsList send no category, spec or material fields.
        filterData = null;
        page = 1;
        loadGoodsList();
    }

    @Subscriber(tag = "filterSteelActivity3_submit")
    public void filterSteelActivitySubmit(FilterCategoryData filterData) {
        this.filterData = filterData;
        LogUtils.log(new Gson().toJson(filterData));
        // A null payload still replaces the old filter and reloads the list, but it leaves the
        // label text as it was.
        if (filterData != null) {
            // The spec takes the label slot when present and otherwise the keyword does, which
            // matches how loadGoodsList fills specName.
            if (!TextUtils.isEmpty(filterData.getSpec())) {
                tvScreening.setText(String.format("%s%s%s%s",
                        filterData.getSteelName(),
                        filterData.getBreedName(),
                        filterData.getSpec(),
                        filterData.getMaterial()));
            } else {
                tvScreening.setText(String.format("%s%s%s%s",
                        filterData.getSteelName(),
                        filterData.getBreedName(),
                        filterData.getKeyword(),
                        filterData.getMaterial()));
            }
        }
        page = 1;
        loadGoodsList();
    }

    @OnClick({R.id.ll_area, R.id.ll_screening, R.id.rl_back_child, R.id.rl_cart,
            R.id.tv_type_all, R.id.tv_type_ouye, R.id.ll_price_sort})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_area:
                openActivity(FilterAreaActivity.class);
                break;
            case R.id.ll_price_sort:
                // A new ordering means the list restarts at page 1. Taps cycle 0→1→2→1→2, so once
                // sorted the list alternates between ascending and descending, and no tap here
                // sets mode 0 again.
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
                loadGoodsList();
                break;
            case R.id.rl_cart:
                // Passes gotoLogin as the callback for checkLogin.
                checkLogin(context, () -> gotoLogin());
                break;
            case R.id.ll_screening:
                openActivityReorderToFront(FilterSteel3Activity.class);
                break;
            case R.id.rl_back_child:
                finish();
                break;
            case R.id.tv_type_all:
                selectTypeTab(0);
                break;
            case R.id.tv_type_ouye:
                selectTypeTab(1);
                break;
        }
    }

    @Override
    public void onDataSuccess(BaseData baseData, String pathUrl) {
        super.onDataSuccess(baseData, pathUrl);
        switch (pathUrl) {
            // The reply supplies both the total page count and the page it answers, and these
            // overwrite count and page for onLoadMore.
            case "queryPOPSteelItemService":
                PopSteelData popSteelData = (PopSteelData) baseData;
                count = popSteelData.getData().getPages();
                page = popSteelData.getData().getPageNum();
                // A first page replaces the list and re-enables load-more. If it has fewer rows
                // than pageSize, for example 7 against 10, there is nothing further and the layout
                // is told so.
                if (page == 1) {
                    srlContent.setNoMoreData(false);
                    if (!Tools.isListEmpty(popSteelData.getData().getList())) {
                        adapter.setNewData(popSteelData.getData().getList());
                        if (popSteelData.getData().getList().size() < pageSize) {
                            finishRefreshOrNoMoreData(srlContent);
                        }
                    } else {
                        // An empty first page clears old rows and shows the shared empty view.
                        adapter.setNewData(null);
                        adapter.setEmptyView(Tools.getEmptyView(context));
                    }
                } else {
                    // Later pages are appended, and an empty later page only shows a toast.
                    if (!Tools.isListEmpty(popSteelData.getData().getList())) {
                        adapter.addData(popSteelData.getData().getList());
                    } else {
                        ToastUtil.showShortToast(context, "暂无更多数据");
                    }
                }
                break;
            case "queryCartService":
                // The red point shows when the server cart has at least one line.
                if (!Tools.isListEmpty(((CarListData) baseData).getData().getList()))
                    ivRedPoint.setVisibility(View.VISIBLE);
                else
                    ivRedPoint.setVisibility(View.GONE);
                break;
            case "checkSteelItemService":
                // The server accepted the quantity for the logged-out add, so the item is now
                // written to the local cart.
                addToCart(selectedItem);
                break;
            case "createCartService":
                ToastUtil.showShortToast(context, "添加成功");
                // Other screens are told to refresh their cart data. The count is queried again
                // only while the badge is hidden, because a visible badge already marks a
                // non-empty cart.
                EventBus.getDefault().post("", "refreshCarData");
                if (ivRedPoint.getVisibility() != View.VISIBLE)
                    queryCartCount();
                break;
        }
    }

    @Override
    public void onRequestFinish(String pathUrl) {
        switch (pathUrl) {
            case "queryPOPSteelItemService":
                // Stops the refresh or load-more indicator once the list request finishes,
                // whatever its reply held.
                finishRefreshOrLoadMore(srlContent);
                break;
        }
    }

    /**
     * position indexes the activity's adapter data. A logged-in user adds by id with createCart;
     * otherwise the item is kept in selectedItem and checked first.
     */
    private void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        switch (view.getId()) {
            case R.id.iv_car:
                if (Tools.isLoggedIn(context)) {
                    createCart(MatchGoodsListActivity.this.adapter.getData().get(position).getId());
                } else {
                    selectedItem = MatchGoodsListActivity.this.adapter.getData().get(position);
                    checkSteelAndAddToCart();
                }
                break;
        }
    }

    private void onRefresh(RefreshLayout refreshLayout) {
        // Pulling to refresh always restarts from page 1 with the current filters.
        page = 1;
        loadGoodsList();
    }

    private void onLoadMore(RefreshLayout refreshLayout) {
        // For example, with page 2 and count 3 the third page is requested. At page 3 the layout
        // is marked as having no more data instead.
        if (page < count) {
            page++;
            loadGoodsList();
        } else {
            finishRefreshOrNoMoreData(srlContent);
        }
    }

    private void gotoLogin() {
        // Posts the value 2 under the loginTab tag and then closes this screen.
        EventBus.getDefault().post(2, "loginTab");
        finish();
    }

    /**
     * Builds the list request from page, pageSize, area, sort mode and filter, and the reply
     * reaches onDataSuccess under the queryPOPSteelItemService key.
     */
    public final void loadGoodsList() {
        RePopSteelItemData rePopSteelItemData = new RePopSteelItemData();
        RePopSteelItemData.DataEntity dataEntity = new RePopSteelItemData.DataEntity();
        dataEntity.setPageNum(page);
        dataEntity.setPageSize(pageSize);
        // Only one area field is sent: a chosen area wins over the city from extras, and with both
        // empty neither field is set.
        if (!TextUtils.isEmpty(areaName))
            dataEntity.setAreaName(areaName);
        else if (!TextUtils.isEmpty(locationCity))
            dataEntity.setLocationAreaName(locationCity);
        if (sortMode == 1) {
            dataEntity.setSortField("price");
            dataEntity.setSortOrder("asc");
        } else if (sortMode == 2) {
            dataEntity.setSortField("price");
            dataEntity.setSortOrder("desc");
        }
        // With no filter, category, spec and material are all left unset.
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
        NetUtils.postJson(MatchGoodsListActivity.this, context, PopSteelData.class, rePopSteelItemData, "queryPOPSteelItemService");
    }

    public void queryCartCount() {
        // Reuses the cart list request to decide the red point, via postJsonSilent instead of
        // postJson.
        NetUtils.postJsonSilent(this, context, CarListData.class, new BaseRequestData(), "queryCartService");
    }

    @Override
    public void finish() {
        super.finish();
        // Also calls MyApplication.finishFirstOfClass for FilterSteel3Activity, the screen that
        // ll_screening opens with reorder-to-front.
        MyApplication.finishFirstOfClass(FilterSteel3Activity.class);
    }

    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // bring this task back to the front when the activity is reopened and is not the task root
        if ((intent.getFlags() | Intent.FLAG_ACTIVITY_REORDER_TO_FRONT) > 0 && !isTaskRoot()) {
            ((ActivityManager) getSystemService(ACTIVITY_SERVICE)).moveTaskToFront(getTaskId(), ActivityManager.MOVE_TASK_NO_USER_ACTION);
        }
    }

    public final void initCartDao() {
        // The DAO comes from the application's shared DaoSession, and both local-cart methods
        // depend on it.
        this.cartDao = ((MyApplication) this.getApplication()).getDaoSession().getCartGreenDaoBeanDao();
    }

    public final void initAdapter() {
        adapter = new MatchGoodsListAdapter(context);
        rvContent.setAdapter(adapter);
        // Only child-view clicks are handled, and onItemChildClick acts only on the iv_car id.
        adapter.setOnItemChildClickListener((adapter1, view, position) -> onItemChildClick(adapter1, view, position));
    }

    public final void initRefreshListeners() {
        srlContent.setOnRefreshListener(refreshLayout -> onRefresh(refreshLayout));
        srlContent.setOnLoadMoreListener(refreshLayout -> onLoadMore(refreshLayout));
    }

    public final void selectTypeTab(int type) {
        typeTab = type; // 0:全部  1:欧冶
        updateTypeTabView();
        // autoRefresh fires the refresh listener, which leads to onRefresh loading page 1 again.
        srlContent.autoRefresh();
    }

    public final void updateTypeTabView() {
        // Swaps text colour, background and the logo drawable between the two tabs. A value other
        // than 0 or 1 changes nothing.
        if (typeTab == 0) {
            tvTypeAll.setTextColor(ContextCompat.getColor(context, R.color.font_white));
            tvTypeAll.setBackgroundResource(R.drawable.shape_10px_solid_5e6982);
            tvTypeOuye.setTextColor(ContextCompat.getColor(context, R.color.color5E6982));
            tvTypeOuye.setBackgroundResource(R.drawable.shape_10px_stroke_cccccc_solid_ebebeb);
            Drawable drawable = getResources().getDrawable(R.mipmap.logo_ouye_unsel);
            // setCompoundDrawables draws a drawable only at its set bounds, so the bounds are
            // sized to the drawable first.
            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
            tvTypeOuye.setCompoundDrawables(drawable, null, null, null);
        } else if (typeTab == 1) {
            tvTypeAll.setTextColor(ContextCompat.getColor(context, R.color.color5E6982));
            tvTypeAll.setBackgroundResource(R.drawable.shape_10px_stroke_cccccc_solid_ebebeb);
            tvTypeOuye.setTextColor(ContextCompat.getColor(context, R.color.font_white));
            tvTypeOuye.setBackgroundResource(R.drawable.shape_10px_solid_5e6982);
            Drawable drawable = getResources().getDrawable(R.mipmap.logo_ouye_sel);
            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
            tvTypeOuye.setCompoundDrawables(drawable, null, null, null);
        }
    }

    /**
     * Float.parseFloat throws NumberFormatException when averageQty or price is not numeric.
     * averageQty fills both averageQty and weight.
     */
    public final void addToCart(PopSteelData.DataEntity.ListEntity item) {
        CartGreenDaoBean dbBean = new CartGreenDaoBean();
        dbBean.setId(item.getId());
        dbBean.setAverageQty(Float.parseFloat(item.getAverageQty()));
        dbBean.setBrand(item.getFactoryName());
        dbBean.setCity(item.getAreaName());
        dbBean.setFactory(item.getWarehouseName());
        dbBean.setMaterial(item.getMaterialName());
        dbBean.setPrice(Float.parseFloat(item.getPrice()));
        dbBean.setSpec(item.getSpecName());
        dbBean.setWeight(Float.parseFloat(item.getAverageQty()));
        dbBean.setType(item.getItemType());
        dbBean.setCheckTemp(true);
        // The stored count grows by one per add: an existing row with 2 becomes 3, and a new row
        // starts at 1. Whether a row already exists decides between update and insert.
        CartGreenDaoBean tempBean = cartDao.load(selectedItem.getId());
        int totalCount = 0;
        if (tempBean != null) {
            totalCount = tempBean.getTotalCount();
        }
        totalCount = totalCount + 1;
        dbBean.setTotalCount(totalCount);
        dbBean.setWeightWay(item.getWeightWay());
        dbBean.setBreedName(item.getCategoryName());
        if (tempBean != null)
            cartDao.update(dbBean);
        else
            cartDao.insert(dbBean);
        ToastUtil.showShortToast(context, "已加入购物车");
    }

    /**
     * The logged-in path always asks the server cart for one unit of the item id.
     */
    public final void createCart(long id) {
        ReCreateCarData reCreateCarData = new ReCreateCarData();
        ReCreateCarData.DataEntity dataEntity = new ReCreateCarData.DataEntity();
        dataEntity.setId(id);
        dataEntity.setNum(1);
        reCreateCarData.setData(dataEntity);
        NetUtils.postJson(MatchGoodsListActivity.this, context,
                MsgAnnouncementData.class,
                reCreateCarData, "createCartService");
    }

    /**
     * Asks the server to check the quantity the local cart would hold after this add, for example
     * 3 when the stored row has 2. Success leads to addToCart through onDataSuccess.
     */
    public final void checkSteelAndAddToCart() {
        CartGreenDaoBean tempBean = cartDao.load(selectedItem.getId());
        int totalCount = 0;
        if (tempBean != null) {
            totalCount = tempBean.getTotalCount();
        }
        totalCount = totalCount + 1;
        ReCreateCarData reCreateCarData = new ReCreateCarData();
        ReCreateCarData.DataEntity dataEntity = new ReCreateCarData.DataEntity();
        dataEntity.setId(selectedItem.getId());
        dataEntity.setNum(totalCount);
        reCreateCarData.setData(dataEntity);
        NetUtils.postJson(MatchGoodsListActivity.this, context,
                BaseData.class,
                reCreateCarData, "checkSteelItemService");
    }
}
