/*
 * Shows a paged list of the buyer's intention orders, optionally filtered by a start and end date,
 * and opens a detail screen when a row is tapped. initViews wires the pull-to-refresh and
 * load-more listeners, creates the adapter and sends the first request. Every way of reloading
 * resets pageIndex to 1 and calls loadOrders: the search button, a picked date, pull-to-refresh
 * and the "refreshOrderList" event. loadOrders posts a request tagged "queryIntentionOrderDetail".
 * onDataSuccess copies the server's page count and page number into the inherited totalCount and
 * pageIndex, then replaces the rows for page 1 or appends them for later pages. onRequestFinish
 * then stops the refresh animation.
 */
package com.fendevik.myzallsteel.view.fragment.manager;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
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
import com.fendevik.myzallsteel.entity.BuyerOrderListData;
import com.fendevik.myzallsteel.netbuild.NetUtils;
import com.fendevik.myzallsteel.requestentity.ReBuyerOrderListData;
import com.fendevik.myzallsteel.utils.DateUtils;
import com.fendevik.myzallsteel.utils.ToastUtil;
import com.fendevik.myzallsteel.utils.Tools;
import com.fendevik.myzallsteel.view.activity.manager.IntentionOrderDetailActivity;
import com.fendevik.myzallsteel.view.adapter.BuyerOrderListAdapter;
import com.fendevik.myzallsteel.view.fragment.base.BaseFragment;

import java.io.Serializable;
import java.util.Date;

import org.simple.eventbus.Subscriber;

public class ZBuyerIntentionCategoryListFragment extends BaseFragment {

    @BindView(R.id.tv_start_time)
    public TextView tvStartTime;
    @BindView(R.id.tv_end_time)
    public TextView tvEndTime;
    @BindView(R.id.rv_content)
    public RecyclerView rvContent;
    @BindView(R.id.srl_content)
    public SmartRefreshLayout srlContent;
    public BuyerOrderListAdapter adapter;

    /**
     * Returned by shouldShowLoading; nothing in this class changes it, so it stays false unless
     * set from outside.
     */
    public boolean lazyLoad = false;

    @Override
    public boolean shouldShowLoading() {
        return lazyLoad;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_intention_order_list;
    }

    @Override
    public void initAdapter() {

    }

    @Override
    public void loadData() {
    }

    @Override
    public void initListeners() {
    }

    /**
     * Must run after view binding, because rvContent is read here, and before any response
     * arrives, because onDataSuccess writes into adapter.
     */
    public final void initOrderAdapter() {
        adapter = new BuyerOrderListAdapter(getActivity(), true);
        rvContent.setAdapter(adapter);
        // The lambda parameter named adapter shadows the field, which is why onItemClick reads
        // this.adapter explicitly.
        adapter.setOnItemClickListener((adapter, view, position) -> onItemClick(adapter, view, position));
    }

    private void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        Bundle bundle = new Bundle();
        // The row object is passed to the detail screen under the key "data"; the cast throws
        // ClassCastException if the item type is not Serializable.
        bundle.putSerializable("data", (Serializable) this.adapter.getData().get(position));
        openActivityWithBundle(IntentionOrderDetailActivity.class, bundle);
    }

    public final void setRefreshListeners() {
        srlContent.setOnRefreshListener(refreshlayout -> onRefresh(refreshlayout));
        srlContent.setOnLoadMoreListener(refreshlayout -> onLoadMore(refreshlayout));
    }

    private void onRefresh(RefreshLayout refreshlayout) {
        // A refresh always restarts at page 1, so onDataSuccess takes its page-1 branch and
        // replaces the list rather than appending to it.
        pageIndex = 1;
        loadOrders();
    }

    private void onLoadMore(RefreshLayout refreshlayout) {
        // totalCount holds the number of pages, taken from getPages in onDataSuccess, not a row
        // count. With 3 pages, a load-more on page 2 requests page 3, and a load-more on page 3
        // just marks the list as having no more data.
        if (pageIndex < totalCount) {
            pageIndex++;
            loadOrders();
        } else {
            //没有更多数据
            finishRefreshOrNoMoreData(srlContent);
        }
    }

    /**
     * Filled only by search from the two date views, after it validates them; loadOrders reads
     * them, and an empty value means no bound on that side.
     */
    public String startTime;
    public String endTime;

    /**
     * The title becomes both the fragment tag and an argument; ZBuyerOrderListFragment calls this
     * for its tab.
     */
    public static ZBuyerIntentionCategoryListFragment newInstance(String title) {
        ZBuyerIntentionCategoryListFragment fragment = new ZBuyerIntentionCategoryListFragment();
        Bundle args = new Bundle();
        fragment.setTag(title);
        args.putString("", title);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * queryIntentionOrderDetail
     */
    public final void loadOrders() {
        ReBuyerOrderListData data = new ReBuyerOrderListData();
        ReBuyerOrderListData.DataBean dataBean = new ReBuyerOrderListData.DataBean();
        //date 转 long timestamp
        if (!TextUtils.isEmpty(startTime)) {
            Date date1 = DateUtils.parseDate(startTime);
            dataBean.setStartCreateTime(date1.getTime() + "");
        }

        if (!TextUtils.isEmpty(endTime)) {
            //结束日期取当天 23:59:59
            Date date2 = DateUtils.parseDateWithFormat(endTime + " 23:59:59", DateUtils.fullDateTimeFormat);
            dataBean.setEndCreateTime(date2.getTime() + "");
        }

        // pageIndex and pageSize come from the base class; pageIndex is set to 1 by every reload
        // path and raised by onLoadMore.
        dataBean.setPageNum(pageIndex);
        dataBean.setPageSize(pageSize);
        dataBean.setOrderField("createTime");
        data.setData(dataBean);
        // The last argument is the tag that NetUtils passes back to onDataSuccess and
        // onRequestFinish, so it must match their case labels exactly.
        NetUtils.postJson(this, mContext, BuyerOrderListData.class, data, "queryIntentionOrderDetail");
    }

    @OnClick({R.id.tv_start_time, R.id.tv_end_time, R.id.tv_go_bind, R.id.btn_take_apply, R.id.btn_all, R.id.btn_wait, R.id.btn_part, R.id.btn_complete, R.id.btn_complete_process, R.id.btn_search})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_search:
                search();
                break;
            case R.id.tv_end_time:
                // The picker writes the chosen date into tvEndTime and is given search as its
                // callback, so both dates are checked again after each pick.
                Tools.showDatePickerFrom2018(getActivity(), tvEndTime, () -> search());
                break;
            case R.id.tv_start_time:
                Tools.showDatePickerFrom2018(getActivity(), tvStartTime, () -> search());
                break;
        }
    }

    @Override
    public void onDataSuccess(BaseData data, String url) {
        super.onDataSuccess(data, url);
        switch (url) {
            case "queryIntentionOrderDetail":
                BuyerOrderListData orders = (BuyerOrderListData) data;
                // The server's page number overwrites the local one, so the next onLoadMore
                // compares against what was actually returned.
                totalCount = orders.getData().getPages();
                pageIndex = orders.getData().getPageNum();
                if (pageIndex == 1) {
                    // Clears any no-more-data flag left by an earlier load, so load-more works
                    // again after a refresh or a new search.
                    srlContent.setNoMoreData(false);
                    //第一页
                    if (!Tools.isListEmpty(orders.getData().getList())) {
                        adapter.setNewData(orders.getData().getList());
                        // A short first page is also the last one. For example, with a pageSize of
                        // 10 and 7 rows returned, load-more is closed straight away.
                        if (orders.getData().getList().size() < pageSize)
                            finishRefreshOrNoMoreData(srlContent);
                    } else {
                        //清空
                        rlBottom.setVisibility(View.GONE);
                        // An empty result clears the old rows, hides the bottom bar and shows an
                        // empty view with a no-matching-orders message.
                        adapter.setNewData(null);
                        adapter.setEmptyView(Tools.getEmptyViewWithText(mContext, "没有符合条件的订单"));
                    }
                } else {
                    // Rows from later pages are appended; an empty later page leaves the list
                    // unchanged and only shows a short toast.
                    if (!Tools.isListEmpty(orders.getData().getList()))
                        adapter.addData(orders.getData().getList());
                    else
                        ToastUtil.showShortToast(mContext, "暂无更多数据");
                }
                break;

        }
    }

    @Override
    public void onRequestFinish(String url) {
        switch (url) {
            case "queryIntentionOrderDetail":
                // Stops the refresh or load-more indicator for this request tag; onDataSuccess
                // handles the rows themselves.
                finishRefreshOrLoadMore(srlContent);
                break;
        }
    }

    @Override
    public void initViews() {
        // The listeners and adapter are set up before the first loadOrders, so the first response
        // has an adapter to fill.
        setRefreshListeners();
        initOrderAdapter();
        loadOrders();
        rlBottom.setVisibility(View.GONE);
    }

    /**
     * 搜索
     */
    public final void search() {
        // The rule is both dates or neither. A start without an end, an end without a start, or a
        // start later than the end shows a toast and sends no request. Equal dates pass, because
        // only start > end is rejected.
        startTime = tvStartTime.getText().toString();
        endTime = tvEndTime.getText().toString();
        if (!TextUtils.isEmpty(startTime) && TextUtils.isEmpty(endTime)) {
            ToastUtil.showShortToast(mContext, "请选择结束时间");
            return;
        } else if (TextUtils.isEmpty(startTime) && !TextUtils.isEmpty(endTime)) {
            ToastUtil.showShortToast(mContext, "请选择开始时间");
            return;
        } else if (!TextUtils.isEmpty(startTime) && !TextUtils.isEmpty(endTime)) {
            Date start = DateUtils.parseDateWithFormat(startTime, DateUtils.ymdformat);
            Date end = DateUtils.parseDateWithFormat(endTime, DateUtils.ymdformat);
            if (start.getTime() > end.getTime()) {
                ToastUtil.showShortToast(mContext, "请选择正确的时间");
                return;
            }
        }
        // A new filter always starts again from page 1.
        pageIndex = 1;
        loadOrders();
    }

    @Subscriber(tag = "refreshOrderList")
    public void refreshOrderList(String orderType) {
        pageIndex = 1;
        loadOrders();
    }

    @BindView(R.id.ll_no_bind)
    public LinearLayout llNoBind;
    @BindView(R.id.tv_go_bind)
    public TextView tvGoBind;
    @BindView(R.id.ll_content)
    public LinearLayout llContent;
    @BindView(R.id.tv_sel_count)
    public TextView tvSelCount;
    @BindView(R.id.btn_take_apply)
    public Button btnTakeApply;
    /**
     * Hidden in initViews and again when page 1 comes back empty.
     */
    @BindView(R.id.rl_bottom)
    public RelativeLayout rlBottom;
    @BindView(R.id.btn_all)
    public Button btnAll;
    @BindView(R.id.btn_wait)
    public Button btnWait;
    @BindView(R.id.btn_part)
    public Button btnPart;
    @BindView(R.id.btn_complete)
    public Button btnComplete;
    @BindView(R.id.btn_complete_process)
    public Button btnCompleteProcess;
    @BindView(R.id.ll_filter)
    public LinearLayout llFilter;
}
