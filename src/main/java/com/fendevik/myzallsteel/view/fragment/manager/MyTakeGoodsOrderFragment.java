/*
 * Shows a paged list of take-goods orders with date-range and status filters. Each filter change
 * or refresh sets the page index and calls requestList. requestList builds a request from the
 * picked dates, the status label shown in tvSysType and the fragment's query type, and posts it
 * under the model name queryDeliveryService. The reply comes back through onDataSuccess, which
 * replaces the list on page 1 and appends on later pages, while onRequestFinish stops the refresh
 * indicators. Row clicks open a detail screen, a child click opens the stop-application screen,
 * and two event-bus tags trigger a reload from page 1.
 */
package com.fendevik.myzallsteel.view.fragment.manager;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.fendevik.myzallsteel.R;
import com.fendevik.myzallsteel.entity.BaseData;
import com.fendevik.myzallsteel.entity.TakeGoodsOrderData;
import com.fendevik.myzallsteel.netbuild.NetUtils;
import com.fendevik.myzallsteel.requestentity.ReTakeGoodsListData;
import com.fendevik.myzallsteel.utils.DateUtils;
import com.fendevik.myzallsteel.utils.ToastUtil;
import com.fendevik.myzallsteel.utils.Tools;
import com.fendevik.myzallsteel.view.activity.manager.ApplyTakeGoodsStopActivity;
import com.fendevik.myzallsteel.view.activity.manager.TakeGoodsDetailActivity;
import com.fendevik.myzallsteel.view.adapter.DetailTakeGoodsAdapter;
import com.fendevik.myzallsteel.view.fragment.base.BaseFragment;

import java.util.ArrayList;
import java.util.List;

import org.simple.eventbus.Subscriber;

public class MyTakeGoodsOrderFragment extends BaseFragment {

    @BindView(R.id.tv_start_time)
    public TextView tvStartTime;
    @BindView(R.id.tv_end_time)
    public TextView tvEndTime;
    @BindView(R.id.btn_search)
    public Button btnSearch;
    @BindView(R.id.rv_content)
    public RecyclerView rvContent;
    @BindView(R.id.srl_content)
    public SmartRefreshLayout srlContent;
    @BindView(R.id.tv_sys_type)
    public TextView tvSysType;
    @BindView(R.id.rl_sys_type)
    public RelativeLayout rlSysType;
    public DetailTakeGoodsAdapter adapter;
    public String startTime, endTime;
    /**
     * Null means no single-status filter; it keeps its last value when the shown label matches
     * none of the cases in requestList.
     */
    public Integer status = null;
    public List<String> sysTypes = new ArrayList<>();
    /**
     * Read from the "type" argument; 0 selects the open-order status list, and any other value
     * selects the completed one.
     */
    public int queryType = 0;

    /**
     * The type argument stored here is what initViews reads back into queryType.
     */
    public static MyTakeGoodsOrderFragment newInstance(String tag, int type) {
        MyTakeGoodsOrderFragment fragment = new MyTakeGoodsOrderFragment();
        Bundle bundle = new Bundle();
        fragment.setTag(tag);
        bundle.putString("", tag);
        bundle.putInt("type", type);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onDataSuccess(BaseData data, String model) {
        super.onDataSuccess(data, model);
        switch (model) {
            case "queryDeliveryService":
                TakeGoodsOrderData order = (TakeGoodsOrderData) data;
                // totalCount holds the page count from the reply, not a row count, and onLoadMore
                // compares pageIndex against it; with 3 pages and pageNum 3, the next load-more
                // call ends with no more data.
                totalCount = order.getData().getPages();
                pageIndex = order.getData().getPageNum();
                // Page 1 resets any no-more-data flag left by an earlier query before filling the
                // list.
                if (pageIndex == 1) {
                    srlContent.setNoMoreData(false);
                    if (!Tools.isListEmpty(order.getData().getList())) {
                        adapter.setNewData(order.getData().getList());
                        // A first page shorter than pageSize means nothing is left to load; if
                        // pageSize were 10, a first page of 7 rows stops load-more here.
                        if (order.getData().getList().size() < pageSize) {
                            finishRefreshOrNoMoreData(srlContent);
                        }
                    } else {
                        // Clearing the data first makes the empty view show in place of old rows.
                        adapter.setNewData(null);
                        adapter.setEmptyView(Tools.getEmptyView(mContext));
                    }
                } else {
                    if (!Tools.isListEmpty(order.getData().getList())) {
                        adapter.addData(order.getData().getList());
                    } else {
                        // A later page that comes back empty only shows a toast, and the list
                        // keeps its rows.
                        ToastUtil.showShortToast(mContext, "暂无更多数据");
                    }
                }
                break;
        }
    }

    @Override
    public void onRequestFinish(String model) {
        switch (model) {
            case "queryDeliveryService":
                finishRefreshOrLoadMore(srlContent);
                break;
        }
    }

    @Override
    public void initListeners() {

    }

    @Override
    public void initViews() {
        Bundle bundle = getArguments();
        // Assumes arguments are set, as newInstance does; a fragment created without them would
        // fail here.
        queryType = bundle.getInt("type", 0);
        setupRefreshListeners();
        setupAdapter();
        // These labels appear in the picker in this order, and each text must match a case in
        // requestList for its status to apply.
        sysTypes.add("全部");
        sysTypes.add("待开放货单");
        sysTypes.add("已开放货单");

        sysTypes.add("出库完成");
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_my_takegoods_list;
    }

    @Override
    public void initAdapter() {
        requestList();
    }

    @Override
    public void loadData() {

    }

    public final void setupAdapter() {
        adapter = new DetailTakeGoodsAdapter(mContext);
        rvContent.setAdapter(adapter);
        // The lambda parameter named adapter shadows the field, so the handlers read rows through
        // this.adapter.
        adapter.setOnItemClickListener((adapter, view, position) -> openDetail(adapter,view,position));
        adapter.setOnItemChildClickListener((adapter, view, position) -> openApplyStop(adapter,view,position));
    }

    public final void setupRefreshListeners() {
        srlContent.setOnRefreshListener(srl -> onRefresh(srl));
        srlContent.setOnLoadMoreListener(srl -> onLoadMore(srl));
    }

    private void onRefresh(RefreshLayout refreshLayout){
        pageIndex = 1;
        requestList();
    }

    private void onLoadMore(RefreshLayout refreshLayout) {
        // Requests a further page only while the current page is below the page count; otherwise
        // the footer switches to no-more-data.
        if (pageIndex < totalCount) {
            pageIndex++;
            requestList();
        }else{
            finishRefreshOrNoMoreData(srlContent);
        }
    }

    private void openDetail(BaseQuickAdapter adapter,View view,int position){
        Bundle bundle = new Bundle();
        TakeGoodsOrderData.DataEntity.ListEntity entity = this.adapter.getData().get(position);
        bundle.putLong("id", entity.getId());
        openActivityWithBundle(TakeGoodsDetailActivity.class, bundle);
    }

    private void openApplyStop(BaseQuickAdapter adapter,View view,int position){
        TakeGoodsOrderData.DataEntity.ListEntity entity = this.adapter.getData().get(position);
        Bundle bundle = new Bundle();
        // The whole row is passed as a Serializable, so the detail entity type must stay
        // serializable.
        bundle.putSerializable("data", entity);
        openActivityWithBundle(ApplyTakeGoodsStopActivity.class, bundle);
    }

    /**
     * Reloads from page 1 when this tag is posted, so changes made on other screens show in the
     * list.
     */
    @Subscriber(tag = "deliveryUploadFileSuccess")
    public void deliveryUploadFileSuccess(String message) {
        pageIndex = 1;
        requestList();
    }

    @Subscriber(tag = "applyStopTakeSuccess")
    public void applyStopTakeSuccess(String message) {
        pageIndex = 1;
        requestList();
    }

    public final void requestList() {
        ReTakeGoodsListData requestData = new ReTakeGoodsListData();
        ReTakeGoodsListData.DataBean dataBean = new ReTakeGoodsListData.DataBean();
        dataBean.setPageNum(pageIndex);
        dataBean.setPageSize(pageSize);
        // An empty start date sends no lower bound.
        if (!TextUtils.isEmpty(startTime)) {
            dataBean.setStartTime(DateUtils.parseDate(startTime).getTime());
        }
        if (!TextUtils.isEmpty(endTime)) {
            // The end date gets " 23:59:59" appended so the range covers that whole day rather
            // than stopping at its first instant.
            dataBean.setEndTime(DateUtils.parseDateWithFormat(
                    endTime + " 23:59:59", DateUtils.fullDateTimeFormat).getTime());
        }
        switch (tvSysType.getText().toString()) {
            case "全部":
                status = null;
                break;
            case "待开放货单":
                status = 1;
                break;
            case "已开放货单":
                status = 2;
                break;
            case "出库完成":
                status = 8;
                break;
        }
        dataBean.setStatus(status);
        List<Integer> statuss = new ArrayList<>();
        // This is separate from the single status above: type 0 always asks for statuses 1, 2, 4
        // and 9, and other types ask only for 8.
        if (queryType == 0) {
            statuss.add(1); //待开放
            statuss.add(2); //已开放
            statuss.add(4);
            statuss.add(9);
        } else {
            statuss.add(8); //出库完成
        }
        dataBean.setStatusList(statuss);
        requestData.setData(
                dataBean);
        NetUtils.postJsonList(this, mContext,
                TakeGoodsOrderData.class,
                requestData,
                "queryDeliveryService");
    }

    @OnClick({R.id.tv_start_time, R.id.tv_end_time, R.id.btn_search,R.id.rl_sys_type})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_start_time:
                // The picker calls search after a date is chosen, so picking a date reloads the
                // list at once.
                Tools.showDatePickerFrom2018(mContext, tvStartTime, () -> search());
                break;
            case R.id.tv_end_time:
                Tools.showDatePickerFrom2018(mContext, tvEndTime, () -> search());
                break;
            case R.id.btn_search:
                search();
                break;
            case R.id.rl_sys_type:
                // Picking a status label runs applyTimeFilter, which reloads the list using the
                // new label.
                Tools.showStringPickerWithCallback(mContext,tvSysType,
                        sysTypes,()->applyTimeFilter());
                break;
        }
    }

    public final void search() {
        startTime = tvStartTime.getText().toString();
        endTime = tvEndTime.getText().toString();
        // With both dates empty the search has no range, and with both set they must be in order;
        // if only one is set, a toast shows and nothing is sent.
        if (TextUtils.isEmpty(startTime) && TextUtils.isEmpty(endTime)) {
            pageIndex = 1;
            requestList();
        } else if (!TextUtils.isEmpty(startTime) && !TextUtils.isEmpty(endTime)) {
            // Dates are compared as whole days, so equal start and end dates pass.
            if (DateUtils.parseDateWithFormat(startTime, DateUtils.ymdformat).getTime() >
                    DateUtils.parseDateWithFormat(endTime, DateUtils.ymdformat).getTime()) {
                ToastUtil.showShortToast(mContext, "请选择正确的时间");
            } else {
                pageIndex = 1;
                requestList();
            }
        } else {
            ToastUtil.showShortToast(mContext, "请选择要查询的时间段");
        }
    }

    public final void applyTimeFilter() {
        startTime = tvStartTime.getText().toString();
        endTime = tvEndTime.getText().toString();
        // Unlike search, a half-filled range is dropped here: both dates are cleared and the list
        // reloads without a date range.
        if (TextUtils.isEmpty(startTime) || TextUtils.isEmpty(endTime)) {
            startTime = "";
            endTime = "";
            pageIndex = 1;
            requestList();
        } else {
            if (DateUtils.parseDateWithFormat(startTime, DateUtils.ymdformat).getTime() >
                    DateUtils.parseDateWithFormat(endTime, DateUtils.ymdformat).getTime()) {
                ToastUtil.showShortToast(mContext, "请选择正确的时间");
            } else {
                pageIndex = 1;
                requestList();
            }
        }
    }
}
