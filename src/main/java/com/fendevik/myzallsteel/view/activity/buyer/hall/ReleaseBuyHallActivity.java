/*
 * Shows a paged, filterable list of buy requests with live countdowns. The filter state lives in
 * sortCode, area and filterCategory. Every change to it resets page to 1 and calls requestBuyList,
 * which builds the query from that state: a sort choice in the popup, an area or category event,
 * or a refresh or publish event. onDataSuccess takes the page and the page count from the reply,
 * converts each item's final time into a countdown, and then replaces or appends the adapter's
 * data. A Handler task started in initAdapter lowers every positive countdown once a second until
 * onDestroy removes it.
 */
package com.fendevik.myzallsteel.view.activity.buyer.hall;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Handler;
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

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.fendevik.myzallsteel.R;
import com.fendevik.myzallsteel.entity.BaseCheckData;
import com.fendevik.myzallsteel.entity.BaseData;
import com.fendevik.myzallsteel.entity.FilterCategoryData;
import com.fendevik.myzallsteel.entity.QueryBuyListData;
import com.fendevik.myzallsteel.netbuild.NetUtils;
import com.fendevik.myzallsteel.requestentity.RePopSteelItemData;
import com.fendevik.myzallsteel.utils.DateUtils;
import com.fendevik.myzallsteel.utils.LogUtils;
import com.fendevik.myzallsteel.utils.ToastUtil;
import com.fendevik.myzallsteel.utils.Tools;
import com.fendevik.myzallsteel.view.activity.base.BaseActivity;
import com.fendevik.myzallsteel.view.activity.main.FilterAreaActivity;
import com.fendevik.myzallsteel.view.activity.main.FilterSteel2Activity;
import com.fendevik.myzallsteel.view.activity.user.PublishRequestBuyActivity;
import com.fendevik.myzallsteel.view.adapter.HallReleaseAdapter;
import com.fendevik.myzallsteel.view.adapter.IntelligentSortAdapter;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import org.simple.eventbus.Subscriber;

/**
 * @function：求购大厅
 */
public class ReleaseBuyHallActivity extends BaseActivity {
    /**
     * Main-thread handler created in startCountDown; onDestroy uses it to cancel refreshTask.
     */
    public Handler handler;
    /**
     * An empty value means no city filter and leaves city out of the request. It is set by the
     * "filterAreaCity" event.
     */
    public String area = "";
    /**
     * Self-rescheduling one-second tick, kept in a field so onDestroy can remove it.
     */
    public Runnable refreshTask;
    public HallReleaseAdapter adapter;
    /**
     * Empty selects the default order and leaves the sort fields out of the request. "status" asks
     * for status order, ascending.
     */
    public String sortCode = "";
    /**
     * Null means all categories. Otherwise it supplies category codes, spec or keyword, and
     * material to the request, and it is handed back to the filter screen when that screen opens.
     */
    public FilterCategoryData filterCategory;

    @BindView(R.id.rl_head_filter)
    public RelativeLayout rlHeadFilter;
    @BindView(R.id.tv_sort)
    public TextView tvSort;
    @BindView(R.id.ll_sort)
    public LinearLayout llSort;
    @BindView(R.id.tv_area)
    public TextView tvArea;
    @BindView(R.id.iv_area)
    public ImageView ivArea;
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

    @Override
    public String getPageTitle() {
        return "求购大厅";
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_release_buy_hall;
    }

    @Override
    public void initView() {
    }

    @Override
    public void loadData() {
        requestBuyList();
    }

    /**
     * The hall can be browsed without logging in.
     */
    @Override
    public boolean isLoginRequired() {
        return false;
    }

    @Override
    public void initListener() {
        tvScreening.setText("全部分类");
        // The title-bar text button opens the publish screen.
        showRightTextWithListener("发布求购", this::openPublishRequest);
        initAdapter();
        initRefreshListeners();
    }

    public final void initAdapter() {
        adapter = new HallReleaseAdapter(context);
        rvContent.setAdapter(adapter);
        adapter.setOnItemClickListener((adapter, view, position) -> ReleaseBuyHallActivity.this.onItemClick(adapter, view, position));
        adapter.setOnItemChildClickListener((adapter, view, position) -> ReleaseBuyHallActivity.this.onItemChildClick(adapter, view, position));
        // The tick starts before any data has arrived; while the list is empty it does nothing but
        // reschedule itself.
        startCountDown();
    }

    private void openPublishRequest(View view) {
        openActivity(PublishRequestBuyActivity.class);
    }

    private void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        Bundle bundle = new Bundle();
        bundle.putSerializable("dataEntity", (Serializable) this.adapter.getData().get(position));
    }

    private void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        Bundle bundle = new Bundle();
        bundle.putSerializable("dataEntity", (Serializable) this.adapter.getData().get(position));
    }

    public final void initRefreshListeners() {
        srlContent.setOnRefreshListener(this::onRefresh);
        srlContent.setOnLoadMoreListener(this::onLoadMore);
    }

    /**
     * Pull-to-refresh restarts at page 1. The reply then replaces the list, because its page
     * number is 1.
     */
    private void onRefresh(RefreshLayout refreshLayout) {
        page = 1;
        requestBuyList();
    }

    /**
     * page and count are set from the last reply. Example: with 3 pages and page 2 showing,
     * load-more requests page 3; on page 3 it only closes the footer with no more data.
     */
    private void onLoadMore(RefreshLayout rl) {
        if (page < count) {
            page++;
            requestBuyList();
        } else {
            finishRefreshOrNoMoreData(srlContent);
        }
    }

    @OnClick({R.id.ll_sort, R.id.ll_area, R.id.ll_screening})
    public void onViewClicked(View view) {
        // One handler serves all three header rows, so it dispatches on the id of the tapped view.
        int id = view.getId();
        if (id == R.id.ll_area) {
            openActivity(FilterAreaActivity.class);
        } else if (id == R.id.ll_screening) {
            Bundle bundle = new Bundle();
            // Passing the active filter lets the category screen open with the current choice.
            // Without a filter the screen gets an empty bundle.
            if (filterCategory != null) {
                bundle.putSerializable("filterCategoryData", filterCategory);
            }
            openActivityWithExtras(FilterSteel2Activity.class, bundle);
        } else if (id == R.id.ll_sort) {
            showSortPopup();
        }
    }

    /**
     * A new popup with two options is built on every tap. The option whose code equals sortCode
     * starts checked, so an empty code checks the first option and "status" checks the second.
     */
    public final void showSortPopup() {
        View view = LayoutInflater.from(this).inflate(R.layout.popwindow_sort_list, null);
        // Focusable, plus a transparent background and outside-touchable, lets a tap outside the
        // popup or the back key dismiss it.
        PopupWindow popupWindow = new PopupWindow(view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        popupWindow.setTouchable(true);
        popupWindow.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        RecyclerView rvSortList = view.findViewById(R.id.rv_content);
        IntelligentSortAdapter intelligentSortAdapter = new IntelligentSortAdapter(context);
        List<BaseCheckData> dataList = new ArrayList<>();
        dataList.add(new BaseCheckData("", "综合排序", false));
        dataList.add(new BaseCheckData("status", "状态排序", false));
        for (BaseCheckData data : dataList) {
            if (data.getCode().equals(sortCode)) {
                data.setCheck(true);
                break;
            }
        }
        intelligentSortAdapter.addData(dataList);
        rvSortList.addItemDecoration(new DividerItemDecoration(context, DividerItemDecoration.VERTICAL));
        rvSortList.setAdapter(intelligentSortAdapter);
        intelligentSortAdapter.setOnItemClickListener((BaseQuickAdapter adapter, View view1, int position) -> onSortItemClick(intelligentSortAdapter, popupWindow, adapter, view1, position));
        // Anchored below the filter header, so the list drops over the content.
        popupWindow.showAsDropDown(rlHeadFilter, 0, 0);
        popupWindow.setOutsideTouchable(true);
    }

    private void onSortItemClick(IntelligentSortAdapter intelligentSortAdapter, PopupWindow popupWindow, BaseQuickAdapter adapter, View view1, int position) {
        // sortCode must be stored before the request, because requestBuyList reads it. The header
        // label then shows the chosen option's name.
        sortCode = intelligentSortAdapter.getData().get(position).getCode();
        tvSort.setText(intelligentSortAdapter.getData().get(position).getName());
        popupWindow.dismiss();
        page = 1;
        requestBuyList();
    }

    @Override
    public void onDataSuccess(BaseData data, String url) {
        super.onDataSuccess(data, url);
        switch (url) {
            case "queryHelpMatchService":
                QueryBuyListData queryBuyListData = (QueryBuyListData) data;
                // The reply's page count and page number replace the local values; onLoadMore
                // compares the two.
                count = queryBuyListData.getData().getPages();
                page = queryBuyListData.getData().getPageNum();
                for (QueryBuyListData.DataEntity.ListEntity listEntity : queryBuyListData.getData().getList()) {
                    long finalTime = listEntity.getFinalTime();
                    long currentTimeMillis = DateUtils.getCurrentTimeMillis();
                    // The time difference is divided by 1000 and truncated: a difference of
                    // 125,500 gives 125. A final time in the past gives a negative value, which
                    // the tick never changes, because it only lowers positive counts.
                    long countDown = (finalTime - currentTimeMillis) / 1000;
                    listEntity.setCountDown((int) countDown);
                }
                // The first page replaces the list, and later pages are appended to it.
                if (page == 1) {
                    if (!Tools.isListEmpty(queryBuyListData.getData().getList())) {
                        adapter.setNewData(queryBuyListData.getData().getList());
                        // A short first page ends paging at once. Example: with a page size of 10
                        // and 7 items, load-more is closed.
                        if (queryBuyListData.getData().getList().size() < pageSize) {
                            finishRefreshOrNoMoreData(srlContent);
                        }
                    } else {
                        // Clearing the data before setting the empty view shows the placeholder
                        // instead of rows from an earlier filter.
                        adapter.setNewData(null);
                        adapter.setEmptyView(Tools.getEmptyView(context));
                    }
                } else {
                    if (!Tools.isListEmpty(queryBuyListData.getData().getList())) {
                        adapter.addData(queryBuyListData.getData().getList());
                    } else {
                        // An empty later page only shows a toast; the list and page stay as the
                        // reply left them.
                        ToastUtil.showToastRes(context, R.string.no_more_data);
                    }
                }
                break;
        }
    }

    @Override
    public void onRequestFinish(String url) {
        switch (url) {
            case "queryHelpMatchService":
                // Stops whichever refresh or load-more animation this request started.
                finishRefreshOrLoadMore(srlContent);
                break;
        }
    }

    public final void startCountDown() {
        handler = new Handler();
        refreshTask = new Runnable() {
            @Override
            public void run() {
                // All rows are lowered in one pass, and there is one redraw per tick.
                if (!Tools.isListEmpty(adapter.getData())) {
                    for (QueryBuyListData.DataEntity.ListEntity item : adapter.getData()) {
                        if (item.getCountDown() > 0) {
                            item.setCountDown(item.getCountDown() - 1);
                        }
                    }
                    adapter.notifyDataSetChanged();
                }
                // Reschedules itself, so the loop runs until onDestroy removes it.
                handler.postDelayed(this, 1000);
            }
        };
        // The first tick runs at once; each later tick is posted one second after the one before.
        handler.post(refreshTask);
    }

    public final void requestBuyList() {
        RePopSteelItemData rePopSteelItemDataData = new RePopSteelItemData();
        RePopSteelItemData.DataEntity dataEntity = new RePopSteelItemData.DataEntity();
        dataEntity.setPageNum(page);
        dataEntity.setPageSize(pageSize);
        // Sort fields are sent only for a non-default choice, and the order is always ascending.
        if (!TextUtils.isEmpty(sortCode)) {
            dataEntity.setSortField(sortCode);
            dataEntity.setSortOrder("asc");
        }
        if (!TextUtils.isEmpty(area)) {
            dataEntity.setCity(area);
        }
        if (filterCategory != null) {
            dataEntity.setFirstCategoryCode(filterCategory.getSteelCode());
            dataEntity.setSecondCategoryCode(filterCategory.getBreedCode());
            // Spec takes precedence. When spec is empty, the keyword is sent in the spec-name
            // field instead.
            if (!TextUtils.isEmpty(filterCategory.getSpec())) {
                dataEntity.setSpecName(filterCategory.getSpec());
            } else {
                dataEntity.setSpecName(filterCategory.getKeyword());
            }
            dataEntity.setMaterialName(filterCategory.getMaterial());
        }
        rePopSteelItemDataData.setData(dataEntity);
        NetUtils.postJsonSilent(ReleaseBuyHallActivity.this, context, QueryBuyListData.class, rePopSteelItemDataData, "queryHelpMatchService");
    }

    @Subscriber(tag = "refreshQuoteHall")
    public void refreshQuoteHall(String str) {
        page = 1;
        requestBuyList();
    }

    @Subscriber(tag = "filterAreaCity")
    public void filterAreaCity(String city) {
        this.area = city;
        if (!TextUtils.isEmpty(area)) {
            tvArea.setText(area);
        } else {
            tvArea.setText("全部地区");
        }
        page = 1;
        requestBuyList();
    }

    @Subscriber(tag = "RequestBuySuccess")
    public void requestBuySuccess(String str) {
        page = 1;
        requestBuyList();
    }

    @Subscriber(tag = "filterSteelActivity2_submit")
    public void filterSteelActivitySubmit(FilterCategoryData filterCategoryData) {
        filterCategory = filterCategoryData;
        LogUtils.log(new Gson().toJson(filterCategoryData));
        if (filterCategoryData != null) {
            if (!TextUtils.isEmpty(filterCategoryData.getSpec())) {
                tvScreening.setText(String.format("%s%s%s", filterCategoryData.getBreedName(), filterCategoryData.getSpec(), filterCategoryData.getMaterial()));
            } else {
                tvScreening.setText(String.format("%s%s%s", filterCategoryData.getBreedName(), filterCategoryData.getKeyword(), filterCategoryData.getMaterial()));
            }
        }
        page = 1;
        requestBuyList();
    }

    @Subscriber(tag = "filterSteelActivity2_reset")
    public void filterSteelActivityReset(String str) {
        tvScreening.setText("全部分类");
        filterCategory = null;
        page = 1;
        requestBuyList();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Removing the task ends the one-second loop, which would otherwise keep rescheduling
        // itself after the activity is destroyed. handler is null only if initAdapter never ran.
        if (handler != null) {
            handler.removeCallbacks(refreshTask);
        }
    }
}
