/*
 * Shows a paged list of matchmaking-market goods, with sort, area and category filters, and puts a
 * separately fetched set of chosen goods ahead of the first page. loadData first posts the
 * chosen-goods request, and onRequestFinish then starts the list request, so goodsList is filled
 * before page 1 is merged. Each filter change (the area and category events from the filter
 * screens, or a pick in the sort popup) writes its field, resets page to 1 and calls requestGoods,
 * which reads page, sortField, areaName and filterData. Pull-to-refresh and load-more go through
 * the same request. onDataSuccess replaces the adapter data on page 1 and appends on later pages,
 * using the inherited page, count and pageSize fields.
 */
package com.fendevik.myzallsteel.view.activity.main;

import android.graphics.drawable.ColorDrawable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.fendevik.myzallsteel.R;
import com.fendevik.myzallsteel.application.MyApplication;
import com.fendevik.myzallsteel.entity.BaseCheckData;
import com.fendevik.myzallsteel.entity.BaseData;
import com.fendevik.myzallsteel.entity.BazaarGoodsData;
import com.fendevik.myzallsteel.entity.FilterCategoryData;
import com.fendevik.myzallsteel.netbuild.NetUtils;
import com.fendevik.myzallsteel.requestentity.RePopSteelItemData;
import com.fendevik.myzallsteel.utils.LogUtils;
import com.fendevik.myzallsteel.utils.ToastUtil;
import com.fendevik.myzallsteel.utils.Tools;
import com.fendevik.myzallsteel.view.activity.base.BaseActivity;
import com.fendevik.myzallsteel.view.adapter.BazaarGoodsListAdapter1;
import com.fendevik.myzallsteel.view.adapter.IntelligentSortAdapter;

import java.util.ArrayList;
import java.util.List;

import org.simple.eventbus.Subscriber;

/**
 * 撮合集市商品列表
 */
public class BazaarGoodsListActivity extends BaseActivity {

    /**
     * These views are assigned by BazaarGoodsListActivity_ViewBinding, which also routes clicks on
     * the three filter bars to onViewClicked.
     */
    @BindView(R.id.ll_sort)
    public LinearLayout llSort;
    @BindView(R.id.ll_area)
    public LinearLayout llArea;
    @BindView(R.id.tv_area)
    public TextView tvArea;
    @BindView(R.id.tv_sort)
    public TextView tvSort;
    @BindView(R.id.iv_area)
    public ImageView ivArea;
    @BindView(R.id.ll_screening)
    public LinearLayout llScreening;
    @BindView(R.id.tv_screening)
    public TextView tvScreening;
    @BindView(R.id.rv_content)
    public RecyclerView rvContent;
    @BindView(R.id.srl_content)
    public SmartRefreshLayout srlContent;
    @BindView(R.id.rl_head_filter)
    public RelativeLayout rlHeadFilter;

    /**
     * 指定商品列表，刷新第一页时排在最前
     */
    public List<BazaarGoodsData.DataEntity.ListEntity> goodsList;
    /**
     * 商品列表适配器
     */
    public BazaarGoodsListAdapter1 goodsAdapter;
    /**
     * 查询商品参数
     */
    public String areaName = "";
    /**
     * Defaults to the code of the first sort option, so the sort popup shows that option checked
     * on first open; it is changed only by a pick in that popup.
     */
    public String sortField = "create_time";
    /**
     * Null means no category filter; it is set by the submit event and cleared by the reset event.
     */
    public FilterCategoryData filterData;// 筛选分类返回数据

    @OnClick({R.id.ll_sort, R.id.ll_area, R.id.ll_screening})
    public void onViewClicked(View view) {
        // The category screen is opened with openActivityReorderToFront, while the area screen
        // uses openActivity; finish() below also closes the category screen.
        switch (view.getId()) {
            case R.id.ll_sort:
                showSortPopup();
                break;
            case R.id.ll_area:
                openActivity(FilterAreaActivity.class);
                break;
            case R.id.ll_screening:
                openActivityReorderToFront(FilterSteel3Activity.class);
                break;
        }
    }

    @Override
    public void onDataSuccess(BaseData baseData, String tag) {
        super.onDataSuccess(baseData, tag);
        switch (tag) {
            case "queryTogetherSteelItemService":
                BazaarGoodsData responseData = (BazaarGoodsData) baseData;
                // count holds the total page count, and page is taken from the server's pageNum,
                // so loadMore compares the page actually returned against the total.
                count = responseData.getData().getPages();
                page = responseData.getData().getPageNum();
                // Page 1 means a refresh or a filter change, so the list is rebuilt. For example,
                // 2 chosen goods plus 20 returned items give 22 rows, with the chosen ones first.
                if (page == 1) {
                    // 处理刷新
                    srlContent.setNoMoreData(false);
                    List<BazaarGoodsData.DataEntity.ListEntity> newData = new ArrayList<>();
                    // 先添加指定的商品
                    if (!Tools.isListEmpty(goodsList)) {
                        newData.addAll(goodsList);
                    }
                    // 添加查询的数据
                    if (!Tools.isListEmpty(responseData.getData().getList())) {
                        newData.addAll(responseData.getData().getList());
                        // A short page marks the last page. For example, with a pageSize of 20 and
                        // 7 items returned, loading stops here.
                        if (responseData.getData().getList().size() < pageSize) {
                            finishRefreshOrNoMoreData(srlContent);
                        }
                    }
                    // newData is empty only when both the chosen goods and the query result are
                    // empty; the empty view is then shown.
                    if (!Tools.isListEmpty(newData)) {
                        goodsAdapter.setNewData(newData);
                        rvContent.scrollToPosition(0);
                    } else {
                        goodsAdapter.setNewData(null);
                        goodsAdapter.setEmptyView(Tools.getEmptyView(context));
                    }
                } else {
                    // Later pages are appended; an empty later page only shows a toast.
                    if (!Tools.isListEmpty(responseData.getData().getList())) {
                        goodsAdapter.addData(responseData.getData().getList());
                    } else {
                        ToastUtil.showShortToast(context, "暂无更多数据");
                    }
                }
                break;
            case "queryTogetherChooseSteelItemService":// 查询指定商品返回数据
                BazaarGoodsData responseData1 = (BazaarGoodsData) baseData;
                // The list is replaced only when the response has items; otherwise goodsList keeps
                // its previous contents, which start as the empty list from initListener.
                if (!Tools.isListEmpty(responseData1.getData().getList())) {
                    goodsList = responseData1.getData().getList();
                }
                break;
        }
    }

    @Override
    public void onRequestFinish(String tag) {
        switch (tag) {
            case "queryTogetherSteelItemService":
                // Ends the refresh or load-more indicator for the list request.
                finishRefreshOrLoadMore(srlContent);
                break;
            case "queryTogetherChooseSteelItemService":
                // 指定商品查询结束后再查询商品列表
                requestGoods();
                break;
        }
    }

    @Override
    public String getPageTitle() {
        return "撮合集市";
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_bazaar_goods_list;
    }

    @Override
    public void loadData() {
        // Only the chosen-goods request starts here; the list request is chained from
        // onRequestFinish.
        requestChooseList();
    }

    @Override
    public void initView() {

    }

    @Override
    public void initListener() {
        tvScreening.setText("全部分类");
        // goodsList starts as an empty list, so the page-1 merge works even before any chosen
        // goods arrive. The adapter is created before the refresh listeners that load data into
        // it.
        goodsList = new ArrayList<>();
        initAdapter();
        initRefreshListeners();
    }

    /**
     * 查询指定商品
     */
    public final void requestChooseList() {
        RePopSteelItemData request = new RePopSteelItemData();
        RePopSteelItemData.DataEntity data = new RePopSteelItemData.DataEntity();
        // Uses the current page field but a fixed page size of 20 instead of pageSize. The sort
        // order is always descending.
        data.setPageNum(page);
        data.setPageSize(20);
        data.setSortField(sortField);
        data.setSortOrder("desc");
        // An empty areaName sends no area, which means all areas.
        if (!TextUtils.isEmpty(areaName)) {
            data.setAreaName(areaName);
        }
        // The category filter is sent only when one is selected. The spec takes priority over the
        // keyword as specName.
        if (filterData != null) {
            data.setFirstCategoryCode(filterData.getSteelCode());
            data.setSecondCategoryCode(filterData.getBreedCode());
            // 根据有无钢材规格进行判断
            if (!TextUtils.isEmpty(filterData.getSpec())) {
                data.setSpecName(filterData.getSpec());
            } else {
                data.setSpecName(filterData.getKeyword());
            }
            data.setMaterialName(filterData.getMaterial());
        }
        request.setData(data);
        NetUtils.postJson(this, context, BazaarGoodsData.class,
                request, "queryTogetherChooseSteelItemService");
    }

    /**
     * 获取商品列表
     */
    public final void requestGoods() {
        RePopSteelItemData request = new RePopSteelItemData();
        RePopSteelItemData.DataEntity data = new RePopSteelItemData.DataEntity();
        // page is already set by the caller: 1 for a refresh or filter change, or the incremented
        // value from loadMore.
        data.setPageNum(page);
        data.setPageSize(pageSize);
        data.setSortField(sortField);
        data.setSortOrder("desc");
        if (!TextUtils.isEmpty(areaName)) {
            data.setAreaName(areaName);
        }
        if (filterData != null) {
            data.setFirstCategoryCode(filterData.getSteelCode());
            data.setSecondCategoryCode(filterData.getBreedCode());
            // 根据有无钢材规格进行判断
            if (!TextUtils.isEmpty(filterData.getSpec())) {
                data.setSpecName(filterData.getSpec());
            } else {
                data.setSpecName(filterData.getKeyword());
            }
            data.setMaterialName(filterData.getMaterial());
        }
        request.setData(data);
        NetUtils.postJsonList(this, context, BazaarGoodsData.class, request, "queryTogetherSteelItemService");
    }

    /**
     * 初始化商品列表适配器
     */
    public final void initAdapter() {
        // The adapter is created once; page results later replace or append its data.
        goodsAdapter = new BazaarGoodsListAdapter1(context);
        rvContent.setAdapter(goodsAdapter);

    }

    /**
     * 初始化下拉刷新和上拉加载监听
     */
    public final void initRefreshListeners() {
        srlContent.setOnRefreshListener(this::onRefresh);
        srlContent.setOnLoadMoreListener(this::loadMore);
    }

    /**
     * 上拉加载回调
     */
    private void loadMore(RefreshLayout refreshLayout) {
        // For example, with page 2 and count 3, page 3 is requested; at page 3 the no-more-data
        // state is shown. onDataSuccess later overwrites page with the server's pageNum.
        if (page < count) {
            page++;
            requestGoods();
        } else {// 没有更多数据
            finishRefreshOrNoMoreData(srlContent);
        }
    }

    /**
     * 下拉刷新回调
     */
    private void onRefresh(RefreshLayout refreshLayout) {
        // Only the list is re-queried; goodsList keeps the chosen goods fetched at load time.
        page = 1;
        requestGoods();
    }

    /**
     * 选择地区城市
     */
    @Subscriber(tag = "filterAreaCity")
    public void filterAreaCity(String areaName) {
        // An empty name shows the all-areas label, and requestGoods then sends no area filter.
        this.areaName = areaName;
        if (!TextUtils.isEmpty(this.areaName)) {
            tvArea.setText(this.areaName);
        } else {
            tvArea.setText("全部地区");
        }
        page = 1;
        requestGoods();
    }

    /**
     * 选择分类
     */
    @Subscriber(tag = "filterSteelActivity3_submit")
    public void filterSteelActivitySubmit(FilterCategoryData data) {
        // A null event value clears the filter without changing the label. The label joins the
        // steel name, breed, spec (or the keyword when spec is empty) and material with no
        // separator.
        filterData = data;
        LogUtils.logJson(new Gson().toJson(data));
        if (data != null) {
            if (!TextUtils.isEmpty(data.getSpec())) {
                tvScreening.setText(String.format("%s%s%s%s",
                        data.getSteelName(), data.getBreedName(), data.getSpec(), data.getMaterial()));
            } else {
                tvScreening.setText(String.format("%s%s%s%s",
                        data.getSteelName(), data.getBreedName(), data.getKeyword(), data.getMaterial()));
            }
        }
        // Every filter change restarts from page 1, so onDataSuccess rebuilds the list.
        page = 1;
        requestGoods();
    }

    /**
     * 筛选分类重置
     */
    @Subscriber(tag = "filterSteelActivity3_reset")
    public void filterSteelActivityReset(String str) {
        // Restores the default label and removes the category filter before reloading page 1.
        tvScreening.setText("全部分类");
        filterData = null;
        page = 1;
        requestGoods();
    }

    @Override
    public void finish() {
        // Closes the first open instance of the category filter screen before this screen
        // finishes.
        MyApplication.finishFirstOfClass(FilterSteel3Activity.class);
        super.finish();
    }

    // 排序方式弹窗
    public final void showSortPopup() {
        // A new popup is built on each open. The fourth argument makes it focusable, and the
        // transparent background lets outside touches reach it.
        View sortView = LayoutInflater.from(this).inflate(R.layout.popwindow_sort_list, null);
        PopupWindow popupWindow = new PopupWindow(sortView, ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, true);
        popupWindow.setTouchable(true);
        popupWindow.setBackgroundDrawable(new ColorDrawable(0x00000000));
        // This is the popup's own list, not the goods list field of the same name.
        RecyclerView rvContent = sortView.findViewById(R.id.rv_content);
        IntelligentSortAdapter adapter = new IntelligentSortAdapter(context);
        List<BaseCheckData> list = new ArrayList<>();
        list.add(new BaseCheckData("create_time", "综合排序", false));
        list.add(new BaseCheckData("ratio", "人气优先", false));
        // Marks the option whose code equals sortField and stops at the first match.
        for (BaseCheckData data : list) {
            if (data.getCode().equals(sortField)) {
                data.setCheck(true);
                break;
            }
        }
        adapter.addData(list);
        RecyclerView.ItemDecoration decoration = new DividerItemDecoration(context, RecyclerView.VERTICAL);
        rvContent.addItemDecoration(decoration);
        rvContent.setAdapter(adapter);
        // A pick stores the option code as sortField, shows its name on the sort bar, closes the
        // popup and reloads page 1.
        adapter.setOnItemClickListener((adapter1, view, position) -> {
            sortField = adapter.getData().get(position).getCode();
            tvSort.setText(adapter.getData().get(position).getName());
            popupWindow.dismiss();
            page = 1;
            requestGoods();
        });
        // The popup drops down directly under the header filter bar.
        popupWindow.showAsDropDown(rlHeadFilter, 0, 0);
        popupWindow.setOutsideTouchable(true);
    }
}
