/*
 * Lists the user's stopped-delivery requests in a paged, pull-to-refresh list, filtered by a
 * creation date range and by an audit status picked from a list of labels. Every filter change and
 * paging action ends in queryStopList, which builds a request from the shared page fields, the
 * date strings and the status label, then posts it under the tag queryMyStopDeliveryService. The
 * reply arrives in onDataSuccess, which replaces or appends adapter data and updates the paging
 * state, and onRequestFinish then closes the refresh indicator. Tapping a row opens the detail
 * screen with that item.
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
import com.fendevik.myzallsteel.entity.TakeGoodsStopListData;
import com.fendevik.myzallsteel.netbuild.NetUtils;
import com.fendevik.myzallsteel.requestentity.ReTakeGoodsStopListData;
import com.fendevik.myzallsteel.utils.DateUtils;
import com.fendevik.myzallsteel.utils.ToastUtil;
import com.fendevik.myzallsteel.utils.Tools;
import com.fendevik.myzallsteel.view.activity.manager.TakeGoodsStopDetailActivity;
import com.fendevik.myzallsteel.view.adapter.TakeGoodsStopListAdapter;
import com.fendevik.myzallsteel.view.fragment.base.BaseFragment;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * Uses pageIndex, pageSize and totalCount inherited from BaseFragment; here totalCount holds the
 * server's page count, not an item count, so onLoadMore compares page numbers with it.
 */
public class MyTakeGoodsStopFragment extends BaseFragment {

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

    public TakeGoodsStopListAdapter adapter;
    /**
     * Copies of the date TextViews' text, taken in searchByTime or clearTimeFilter; an empty value
     * means no bound on that side.
     */
    public String startTime,endTime;
    /**
     * Audit status code sent to the server, recomputed from the status label on every query; -1
     * means all statuses.
     */
    public Integer auditStatus = null; //审核状态
    /**
     * Labels offered by the status picker; their order (all, pending, rejected, approved) differs
     * from the code order used in queryStopList.
     */
    public List<String> sysTypes = new ArrayList<>();

    @Override
    public int getLayoutId() {
        return R.layout.fragment_my_takegoods_stop_list;
    }

    @Override
    public void initViews() {
        initRefreshListeners();
        setupRecyclerView();
        // Cleared first so that a repeated initViews call does not duplicate the picker entries.
        sysTypes.clear();
        sysTypes.add("全部");
        sysTypes.add("待审核");
        sysTypes.add("已驳回");
        sysTypes.add("已通过");
    }

    @Override
    public void initAdapter() {
        // The first list request is sent here, with both date fields still unset, so only the
        // status and paging filter it.
        queryStopList();
    }

    @Override
    public void loadData() {

    }

    @Override
    public void initListeners() {

    }

    /**
     * The title is kept both as the fragment tag and in the arguments bundle.
     */
    public static MyTakeGoodsStopFragment newInstance(String title) {
        MyTakeGoodsStopFragment fragment = new MyTakeGoodsStopFragment();
        Bundle args = new Bundle();
        fragment.setTag(title);
        args.putString("", title);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * 加载列表数据
     */
    public final void queryStopList() {
        ReTakeGoodsStopListData reTakeGoodsStopListData = new ReTakeGoodsStopListData();
        ReTakeGoodsStopListData.DataBean dataBean = new ReTakeGoodsStopListData.DataBean();
        dataBean.setPageNum(pageIndex);
        dataBean.setPageSize(pageSize);
        if (!TextUtils.isEmpty(startTime)) {
            // The start bound is the parsed start day as epoch milliseconds.
            dataBean.setCreateStartTime(DateUtils.parseDate(startTime).getTime());
        }
        if (!TextUtils.isEmpty(endTime)) {
            // Appending 23:59:59 makes the end day inclusive, so records created late on the final
            // day still match.
            dataBean.setCreateEndTime(DateUtils.parseDateWithFormat(endTime + " 23:59:59",DateUtils.fullDateTimeFormat).getTime());
        }
        // The status comes from the picker's TextView label rather than a stored index, so the
        // label text must match these cases exactly; for example, choosing the rejected label
        // sends 1, and any other text, including an empty label, falls through to -1.
        String sysType = tvSysType.getText().toString();
        switch (sysType) {
            case "全部":
                auditStatus = -1;
                break;
            case "待审核":
                auditStatus = 0;
                break;
            case "已通过":
                auditStatus = 2;
                break;
            case "已驳回":
                auditStatus = 1;
                break;
            default:
                auditStatus = -1;
                break;
        }
        dataBean.setAuditStatus(auditStatus);
        reTakeGoodsStopListData.setData(dataBean);
        // Results arrive later, through onDataSuccess and onRequestFinish, under this tag.
        NetUtils.postJsonList(this, mContext, TakeGoodsStopListData.class, reTakeGoodsStopListData, "queryMyStopDeliveryService");
    }

    public final void setupRecyclerView() {
        adapter = new TakeGoodsStopListAdapter(mContext);
        rvContent.setAdapter(adapter);

        adapter.setOnItemClickListener((adapter1, view, position) -> onItemClick(adapter1, view, position));
    }

    private void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        Bundle bundle = new Bundle();
        // The cast requires the adapter's item type to be Serializable; the detail activity
        // receives the item under the key data.
        bundle.putSerializable("data", (Serializable) this.adapter.getData().get(position));
        openActivityWithBundle(TakeGoodsStopDetailActivity.class, bundle);
    }

    public final void initRefreshListeners() {
        srlContent.setOnRefreshListener(refreshLayout -> onRefresh(refreshLayout));
        srlContent.setOnLoadMoreListener(refreshLayout -> onLoadMore(refreshLayout));
    }

    private void onRefresh(RefreshLayout refreshLayout) {
        // Pull-to-refresh always restarts at the first page, keeping the current filters.
        pageIndex = 1;
        queryStopList();
    }

    private void onLoadMore(RefreshLayout refreshLayout) {
        // With 3 pages reported, more loads are requested while pageIndex is 1 or 2; on page 3 the
        // footer switches to no-more-data and no request is sent.
        if (pageIndex < totalCount) {
            pageIndex++;
            queryStopList();
        } else {
            finishRefreshOrNoMoreData(srlContent);
        }
    }

    /**
     * 时间查询
     */
    public final void searchByTime() {
        // Both fields are re-read from the TextViews on each call, so the query uses whatever the
        // pickers last wrote.
        startTime = tvStartTime.getText().toString();
        endTime = tvEndTime.getText().toString();
        // Both dates empty means no date filter; exactly one empty is rejected with a toast; a
        // start after the end is rejected; otherwise the search restarts at page 1.
        if (TextUtils.isEmpty(startTime) && TextUtils.isEmpty(endTime)) {
            pageIndex = 1;
            queryStopList();
        } else if (TextUtils.isEmpty(startTime) || TextUtils.isEmpty(endTime)) {
            ToastUtil.showShortToast(mContext, "请选择要查询的时间段");
        } else if (DateUtils.parseDateWithFormat(startTime,DateUtils.ymdformat).getTime() > DateUtils.parseDateWithFormat(endTime,DateUtils.ymdformat).getTime()) {
            ToastUtil.showShortToast(mContext, "请选择正确的时间");
        } else {
            pageIndex = 1;
            queryStopList();
        }
    }

    /**
     * 切换状态后刷新，时间不完整时清空时间条件
     */
    public final void clearTimeFilter() {
        // Unlike searchByTime, a half-filled range is dropped rather than rejected: both fields
        // are blanked in memory, while the TextViews keep their text, and the list reloads with
        // only the status filter.
        startTime = tvStartTime.getText().toString();
        endTime = tvEndTime.getText().toString();
        if (TextUtils.isEmpty(startTime) || TextUtils.isEmpty(endTime)) {
            startTime = "";
            endTime = "";
            pageIndex = 1;
            queryStopList();
        } else if (DateUtils.parseDateWithFormat(startTime,DateUtils.ymdformat).getTime() > DateUtils.parseDateWithFormat(endTime,DateUtils.ymdformat).getTime()) {
            ToastUtil.showShortToast(mContext, "请选择正确的时间");
        } else {
            pageIndex = 1;
            queryStopList();
        }
    }

    @OnClick({R.id.rl_sys_type, R.id.tv_start_time, R.id.tv_end_time, R.id.btn_search})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.rl_sys_type:
                // Once a status is chosen, the callback reloads the list through clearTimeFilter.
                Tools.showStringPickerWithCallback(mContext, tvSysType, sysTypes, () -> clearTimeFilter());
                break;
            case R.id.tv_start_time:
                // Each date pick calls searchByTime at once, so picking only the first date of a
                // range shows the incomplete-range toast.
                Tools.showDatePickerFrom2018(mContext, tvStartTime, () -> searchByTime());
                break;
            case R.id.tv_end_time:
                Tools.showDatePickerFrom2018(mContext, tvEndTime, () -> searchByTime());
                break;
            case R.id.btn_search:
                searchByTime();
                break;
        }
    }

    @Override
    public void onDataSuccess(BaseData data, String requestTag) {
        super.onDataSuccess(data, requestTag);

        switch (requestTag) {
            case "queryMyStopDeliveryService":
                TakeGoodsStopListData listData = (TakeGoodsStopListData) data;
                // The server's page count and current page overwrite the local paging state, so
                // pageIndex follows what was actually returned.
                totalCount = listData.getData().getPages();
                pageIndex = listData.getData().getPageNum();
                // On the first page, the no-more-data flag from an earlier load is reset and the
                // list is replaced; a page shorter than pageSize (for example 7 rows with a
                // pageSize of 10) is also the last page.
                if (pageIndex == 1) {
                    srlContent.setNoMoreData(false);
                    if (!Tools.isListEmpty(listData.getData().getList())) {
                        adapter.setNewData(listData.getData().getList());
                        if (listData.getData().getList().size() < pageSize) {
                            finishRefreshOrNoMoreData(srlContent);
                        }
                    } else {
                        // An empty first page clears the old rows and shows the shared empty view.
                        adapter.setNewData(null);
                        adapter.setEmptyView(Tools.getEmptyView(mContext));
                    }
                } else {
                    // Later pages are appended; an empty later page only shows a no-more-data
                    // toast.
                    if (!Tools.isListEmpty(listData.getData().getList())) {
                        adapter.addData(listData.getData().getList());
                    } else {
                        ToastUtil.showShortToast(mContext, "暂无更多数据");
                    }
                }
                break;
            default:
                break;
        }
    }

    @Override
    public void onRequestFinish(String requestTag) {
        switch (requestTag) {
            case "queryMyStopDeliveryService":
                // Runs when the list request ends and hands srlContent to the base class helper to
                // finish the refresh or load-more state.
                finishRefreshOrLoadMore(srlContent);
                break;
            default:
                break;
        }
    }
}
