/*
 * Shows one seller order list, filtered by a fixed status tab and an optional day range, with
 * paging and order confirmation. initViews sets up refresh and the adapter, then loads only when
 * the stored merchant flag is true; otherwise it shows the bind prompt. loadOrders turns tabIndex
 * into status filters and posts a request tagged "querySellerOrderService". onDataSuccess and
 * onRequestFinish handle each reply by its tag, replacing or appending rows and stopping the
 * refresh animation. The inherited pageIndex, pageSize and totalCount are shared by refresh,
 * load-more, search and the reply handler.
 */
package com.fendevik.myzallsteel.view.fragment.manager;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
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
import com.fendevik.myzallsteel.entity.SellerOrderListData;
import com.fendevik.myzallsteel.netbuild.NetUtils;
import com.fendevik.myzallsteel.requestentity.ReConfirmOrderData;
import com.fendevik.myzallsteel.requestentity.ReSellerOrderListData;
import com.fendevik.myzallsteel.utils.DateUtils;
import com.fendevik.myzallsteel.utils.KvUtils;
import com.fendevik.myzallsteel.utils.ToastUtil;
import com.fendevik.myzallsteel.utils.Tools;
import com.fendevik.myzallsteel.view.ui.listenter.OnTimePickerClickListener;
import com.fendevik.myzallsteel.view.activity.manager.ZSellerOrderDetailActivity;
import com.fendevik.myzallsteel.view.activity.user.SelectIdentityActivity;
import com.fendevik.myzallsteel.view.adapter.SellerOrderListAdapter;
import com.fendevik.myzallsteel.view.fragment.base.BaseFragment;
import com.fendevik.myzallsteel.view.ui.dialog.MyConfirmDialog;

import java.util.Date;

public class ZSellerListCategoryFragment extends BaseFragment {

    @BindView(R.id.tv_start_time)
    public TextView tvStartTime;
    @BindView(R.id.tv_end_time)
    public TextView tvEndTime;
    @BindView(R.id.rv_content)
    public RecyclerView rvContent;
    @BindView(R.id.srl_content)
    public SmartRefreshLayout srlContent;
    @BindView(R.id.rl_bottom)
    public RelativeLayout rlBottom;
    @BindView(R.id.ll_no_bind)
    public LinearLayout llNoBind;
    @BindView(R.id.ll_content)
    public LinearLayout llContent;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_order_list;
    }

    @Override
    public void initViews() {

        // Listeners and the adapter are set before the first load, so the reply has an adapter to
        // fill and a refresh layout to finish.
        initRefreshListeners();

        initOrderAdapter();

        rlBottom.setVisibility(View.GONE);

        // The merchant flag decides what is shown. True reveals the list and requests orders.
        // False, which is also the default when unset, shows only the bind prompt and never
        // requests orders.
        boolean ismerchant = KvUtils.getBoolean(mContext, "com.fendevik.myzallsteel.ismerchant", false);
        llContent.setVisibility(ismerchant ? View.VISIBLE : View.GONE);
        llNoBind.setVisibility(ismerchant ? View.GONE : View.VISIBLE);
        if (ismerchant) {
            // Kept in a field so that shouldShowLoading asks for a loading indicator only for
            // merchants.
            merchant = true;
            loadOrders();
        }
    }

    @Override
    public void loadData() {

    }

    /**
     * Non-merchants never request anything, so they get no loading indicator.
     */
    @Override
    public boolean shouldShowLoading() {
        return merchant;
    }

    public MyConfirmDialog confirmDialog;
    public String startTime;//开始时间
    public String endTime;//结束时间
    /**
     * Position of this fragment's tab, 0 to 4, set by the parent pager. updateStatusFilter maps it
     * to the paid, completed and closed filters below; the default 0 means no status filter.
     */
    public int tabIndex;
    public SellerOrderListAdapter adapter;
    /**
     * Status filters sent with every query. All stay null for tab 0, and each other tab sets
     * exactly one of them.
     */
    public Integer paid;
    public Integer closed;
    public Integer completed;
    public boolean merchant = false;

    /**
     * A row click opens the detail screen, and a click on a registered child view of a row asks to
     * confirm that order. Both look the row up by position in the adapter's current data.
     */
    public final void initOrderAdapter() {
        adapter = new SellerOrderListAdapter(getActivity());
        rvContent.setAdapter(adapter);
        adapter.setOnItemClickListener((adapter, view, position) -> onItemClick(adapter, view, position));
        adapter.setOnItemChildClickListener((adapter, view, position) -> onItemChildClick(adapter, view, position));
    }

    private void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        //订单详情页面
        Bundle bundle = new Bundle();
        // The order id is passed to the detail activity under the "orderId" key.
        bundle.putLong("orderId", this.adapter.getData().get(position).getId());
        openActivityWithBundle(ZSellerOrderDetailActivity.class, bundle);
    }

    private void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        showConfirmDialog(this.adapter.getData().get(position).getId());
    }

    /**
     * Builds a new dialog on each call. Cancel only dismisses it, and confirm sends the approval
     * for the captured order id.
     */
    public final void showConfirmDialog(final long orderId) {
        confirmDialog = new MyConfirmDialog(mContext, new MyConfirmDialog.IMyConfirmDialogCallBack() {
            @Override
            public void onCancel() {
                confirmDialog.dismiss();
            }

            @Override
            public void onConfirm() {
                submitOrderConfirm(orderId);
            }
        });

        confirmDialog.setTitleText("是否确认订单").setMessageText("").show();
    }

    public final void initRefreshListeners() {
        srlContent.setOnRefreshListener(refreshLayout -> onRefresh(refreshLayout));
        srlContent.setOnLoadMoreListener(refreshLayout -> onLoadMore(refreshLayout));
    }

    /**
     * A pull-down always restarts from page 1, and the reply then replaces the list.
     */
    private void onRefresh(RefreshLayout refreshLayout) {
        pageIndex = 1;
        loadOrders();
    }

    private void onLoadMore(RefreshLayout refreshLayout) {
        // totalCount holds the page count from the last reply. With 3 pages and pageIndex 3, no
        // request is made and the layout is told there is no more data.
        if (pageIndex < totalCount) {
            pageIndex++;
            loadOrders();
        } else {
            finishRefreshOrNoMoreData(srlContent);
        }
    }

    /**
     * Creates a fragment whose tag is the tab label. The caller sets the tab index separately.
     */
    public static ZSellerListCategoryFragment newInstance(String tag) {
        ZSellerListCategoryFragment fragment = new ZSellerListCategoryFragment();

        Bundle bundle = new Bundle();
        fragment.setTag(tag);
        bundle.putString("", tag);
        fragment.setArguments(bundle);

        return fragment;
    }

    /**
     * Sends an approval for one order. The reply under "updatePriceAndAuditService" reloads from
     * page 1 so the row's new state appears.
     */
    public final void submitOrderConfirm(long orderId) {
        ReConfirmOrderData re = new ReConfirmOrderData();
        ReConfirmOrderData.DataBean data = new ReConfirmOrderData.DataBean();
        data.setOrderId(orderId);
        data.setIsPass(1);//是否通过，1通过
        re.setData(data);
        NetUtils.postJsonList(this, mContext, BaseData.class, re, "updatePriceAndAuditService");
    }

    public final void loadOrders() {

        // Must run first, so the status fields match the current tab before they are copied into
        // the request.
        updateStatusFilter();

        //订单管理列表
        ReSellerOrderListData re = new ReSellerOrderListData();

        ReSellerOrderListData.DataBean b = new ReSellerOrderListData.DataBean();
        b.setClosed(closed);
        b.setCompleted(completed);
        b.setPaid(paid);
        // The start day is sent as epoch milliseconds in string form. An empty field leaves the
        // bound out.
        if (!TextUtils.isEmpty(startTime)) {
            b.setStartDate(DateUtils.parseDate(startTime).getTime() + "");
        }
        if (!TextUtils.isEmpty(endTime)) {
            // " 23:59:59" is appended to the end day before parsing, so orders from anywhere in
            // that last day fall inside the range.
            b.setEndDate(DateUtils.parseDateWithFormat(endTime + " 23:59:59",
                    DateUtils.fullDateTimeFormat).getTime() + "");
        }

        // Results are paged with pageIndex and pageSize and sorted by order time.
        b.setPageNum(pageIndex);
        b.setPageSize(pageSize);
        b.setOrderField("orderTime");

        re.setData(b);
        NetUtils.postJson(this, mContext, SellerOrderListData.class, re, "querySellerOrderService");
    }

    /**
     * Each date field opens a picker bound to its TextView and reruns the search once a date is
     * picked. The search button reruns the search directly.
     */
    @OnClick({R.id.tv_start_time, R.id.tv_end_time, R.id.btn_search})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_start_time:
                Tools.showDatePickerFrom2018(getActivity(), tvStartTime, new OnTimePickerClickListener() {
                    @Override
                    public void onTimePickerClick() {
                        applySearchFilter();
                    }
                });
                break;
            case R.id.tv_end_time:
                Tools.showDatePickerFrom2018(getActivity(), tvEndTime, new OnTimePickerClickListener() {
                    @Override
                    public void onTimePickerClick() {
                        applySearchFilter();
                    }
                });
                break;
            case R.id.btn_search:
                applySearchFilter();
                break;
        }
    }

    /**
     * Reads both dates back from the TextViews and accepts either both or neither. A one-sided
     * range, or a start after the end, shows a toast and sends nothing.
     */
    public final void applySearchFilter() {
        startTime = tvStartTime.getText().toString();
        endTime = tvEndTime.getText().toString();

        if (!TextUtils.isEmpty(startTime) && TextUtils.isEmpty(endTime)) {
            ToastUtil.showShortToast(mContext, "请选择结束时间");
            return;
        }
        if (TextUtils.isEmpty(startTime) && !TextUtils.isEmpty(endTime)) {
            ToastUtil.showShortToast(mContext, "请选择开始时间");
            return;
        }
        if (!TextUtils.isEmpty(startTime) && !TextUtils.isEmpty(endTime)) {
            // Both dates are compared as days in ymdformat, so equal dates pass and give a one-day
            // range.
            Date sd = DateUtils.parseDateWithFormat(startTime, DateUtils.ymdformat);
            Date ed = DateUtils.parseDateWithFormat(endTime, DateUtils.ymdformat);
            if (sd.getTime() > ed.getTime()) {
                ToastUtil.showShortToast(mContext, "请选择正确的时间");
                return;
            }
        }
        // Any filter change starts over at page 1.
        pageIndex = 1;
        loadOrders();
    }

    @Override
    public void onDataSuccess(BaseData baseData, String tag) {
        super.onDataSuccess(baseData, tag);
        switch (tag) {
            case "updatePriceAndAuditService":
                ToastUtil.showShortToast(mContext, "已确认订单");
                pageIndex = 1;
                loadOrders();
                break;
            case "querySellerOrderService":
                SellerOrderListData listData = (SellerOrderListData) baseData;
                // The server's page count and page number overwrite the local paging state, so
                // load-more compares against what the server reported.
                totalCount = listData.getData().getPages();//总页数
                pageIndex = listData.getData().getPageNum();//当前页面
                // Page 1 replaces all rows and clears any earlier no-more state; later pages are
                // appended.
                if (pageIndex == 1) {
                    srlContent.setNoMoreData(false);
                    if (!Tools.isListEmpty(listData.getData().getList())) {
                        adapter.setNewData(listData.getData().getList());//数据
                        // A short first page means nothing follows. If pageSize were 10, a first
                        // page of 7 orders would end paging at once.
                        if (listData.getData().getList().size() < pageSize) {
                            finishRefreshOrNoMoreData(srlContent);
                        }                        //没有更可以了
                    } else {
                        // An empty first page clears the rows and shows the empty-result view
                        // instead of old rows.
                        adapter.setNewData(null);
                        adapter.setEmptyView(Tools.getEmptyViewWithText(mContext, "没有符合条件的订单"));
                    }
                } else {
                    if (!Tools.isListEmpty(listData.getData().getList())) {
                        adapter.addData(listData.getData().getList());
                    } else {
                        // An empty later page keeps the existing rows and only tells the user
                        // there is no more.
                        ToastUtil.showShortToast(mContext, "暂无更多数据");
                    }
                }
                break;
        }
    }

    /**
     * Assigns a value only for tabs 1 to 4. Tab 0 leaves all three filters as they were, which is
     * null in a fresh fragment.
     */
    public final void updateStatusFilter() {
        switch (tabIndex) {
            case 0:
                break;
            case 1:
                paid = 0;
                break;
            case 2:
                paid = 1;
                break;
            case 3:
                completed = 1;
                break;
            case 4:
                closed = 1;
                break;
        }
    }

    /**
     * Stops the refresh or load-more animation once the order query ends. The confirmation request
     * has no case here.
     */
    @Override
    public void onRequestFinish(String tag) {
        switch (tag) {
            case "querySellerOrderService":
                finishRefreshOrLoadMore(srlContent);
                break;
        }
    }

    @Override
    public void initAdapter() {

    }

    @Override
    public void initListeners() {

    }

    /**
     * Called by the pager before the fragment is shown. The value is read again on every
     * loadOrders.
     */
    public void setTabIndex(int i) {
        tabIndex = i;
    }

    /**
     * The bind link is visible only to non-merchants and opens identity selection.
     */
    @OnClick(R.id.tv_go_bind)
    public void onViewClicked() {
        openActivity(SelectIdentityActivity.class);
    }
}
