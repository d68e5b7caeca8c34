/*
 * Lists buyer orders that can be invoiced, lets the user tick several, and passes their ids and
 * codes to the invoice form. requestInvoiceOrders builds the query from the optional date range,
 * the paging fields shared with the base class and a fixed status of 100, then posts it tagged
 * queryBuyersOrderService. onDataSuccess fills or appends the adapter, and onRequestFinish stops
 * the spinner. search validates the date range before reloading page 1. The tick state lives on
 * each list row, so tvSelCount and applyInvoice both recount it from the adapter's data.
 */
package com.fendevik.myzallsteel.view.fragment.manager;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.fendevik.myzallsteel.R;
import com.fendevik.myzallsteel.entity.BuyerOrderListData;
import com.fendevik.myzallsteel.entity.OrderIdCodeData;
import com.fendevik.myzallsteel.netbuild.NetUtils;
import com.fendevik.myzallsteel.requestentity.ReBuyerOrderListData;
import com.fendevik.myzallsteel.utils.DateUtils;
import com.fendevik.myzallsteel.utils.ToastUtil;
import com.fendevik.myzallsteel.utils.Tools;
import com.fendevik.myzallsteel.view.activity.manager.AddMakeInvoiceActivity;
import com.fendevik.myzallsteel.view.activity.manager.ZBuyerOrderDetailActivity;
import com.fendevik.myzallsteel.view.adapter.InvoiceApplyAdapter;
import com.fendevik.myzallsteel.view.fragment.base.BaseFragment;

import java.util.ArrayList;

import org.simple.eventbus.Subscriber;

public class InvoiceApplyFragment extends BaseFragment {
  @BindView(R.id.tv_start_time)
  public TextView tvStartTime;
  @BindView(R.id.tv_end_time)
  public TextView tvEndTime;
  @BindView(R.id.rv_content)
  public RecyclerView rvContent;
  @BindView(R.id.srl_content)
  public SmartRefreshLayout srlContent;
  @BindView(R.id.tv_sel_count)
  public TextView tvSelCount;
  @BindView(R.id.rl_bottom)
  public RelativeLayout rlBottom;
  public InvoiceApplyAdapter adapter;
  /**
   * startTime and endTime hold the texts read by the last search call, and every later request
   * uses them, including refresh and load-more.
   */
  public String startTime;
  public String endTime;
  private void onItemClick(BaseQuickAdapter adapter, View view, int position) {
    Bundle bundle = new Bundle();
    // The order detail screen receives both the row's code and its id.
    bundle.putString("orderCode", this.adapter.getData().get(position).getOrderCode());
    bundle.putLong("orderId", this.adapter.getData().get(position).getId());
    openActivityWithBundle(ZBuyerOrderDetailActivity.class, bundle);
  }

  @Override
  public void onDataSuccess(com.fendevik.myzallsteel.entity.BaseData data, String tag) {
    super.onDataSuccess(data, tag);
    switch (tag) {
      case "queryBuyersOrderService":
        BuyerOrderListData buyerOrderListData = (BuyerOrderListData) data;
        // Paging state comes from the response: pages becomes totalCount and pageNum becomes
        // pageIndex.
        totalCount = buyerOrderListData.getData().getPages();
        pageIndex = buyerOrderListData.getData().getPageNum();
        if (pageIndex == 1) {
          srlContent.setNoMoreData(false);
          if (!Tools.isListEmpty(buyerOrderListData.getData().getList())) {
            adapter.setNewData(buyerOrderListData.getData().getList());
            // A first page with fewer rows than pageSize means there is nothing more to load.
            if (buyerOrderListData.getData().getList().size() < pageSize) {
              finishRefreshOrNoMoreData(srlContent);
            }
          } else {
            adapter.setNewData(null);
            adapter.setEmptyView(Tools.getEmptyView(mContext));
          }
        } else {
          if (!Tools.isListEmpty(buyerOrderListData.getData().getList())) {
            adapter.addData(buyerOrderListData.getData().getList());
          } else {
            ToastUtil.showShortToast(mContext, "暂无更多数据");
          }
        }
        break;
    }
  }

  /**
   * Reloads page 1 after an invoice application, so the list reflects the orders just submitted.
   */
  @Subscriber(tag = "applyInvoiceSuccess")
  public void applyInvoiceSuccess(String tag) {
    pageIndex = 1;
    requestInvoiceOrders();
  }

  private void onRefresh(RefreshLayout refreshLayout) {
    pageIndex = 1;
    requestInvoiceOrders();
  }

  private void onLoadMore(RefreshLayout refreshLayout) {
    // The next page is requested only while pageIndex is below the server's page count. For
    // example, page 2 of 3 loads page 3, while page 3 of 3 marks no more data.
    if (pageIndex < totalCount) {
      pageIndex++;
      requestInvoiceOrders();
    } else {
      finishRefreshOrNoMoreData(srlContent);
    }
  }
  private void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
    switch (view.getId()) {
      case R.id.rl_check:
        BuyerOrderListData.DataBean.ListBean listBean = this.adapter.getData().get(position);
        // The flag is stored on the row object, and the count is then recomputed over all loaded
        // rows rather than adjusted by one.
        listBean.setCheck(!listBean.isCheck());
        adapter.notifyItemChanged(position);
        int sum = 0;
        for (BuyerOrderListData.DataBean.ListBean listBean1 : this.adapter.getData()) {
          if (listBean1.isCheck()) {
            sum = sum + 1;
          }
        }
        tvSelCount.setText("已选择" + sum + "笔订单");
        break;
    }
  }

  public final void requestInvoiceOrders() {
    ReBuyerOrderListData reBuyerOrderListData = new ReBuyerOrderListData();
    ReBuyerOrderListData.DataBean dataBean = new ReBuyerOrderListData.DataBean();
    if (!TextUtils.isEmpty(startTime)) {
      // The start date is sent as epoch milliseconds in string form.
      dataBean.setStartCreateTime(DateUtils.parseDate(startTime).getTime() + "");
    }
    if (!TextUtils.isEmpty(endTime)) {
      // The end date is extended to 23:59:59 of that day, so orders created at any time on the
      // last day are included.
      dataBean.setEndCreateTime(DateUtils.parseDateWithFormat(endTime + " 23:59:59", DateUtils.fullDateTimeFormat).getTime() + "");
    }
    // Status is always 100 for this list. The other filters come from the fields above.
    dataBean.setStatus(100);
    dataBean.setPageNum(pageIndex);
    dataBean.setPageSize(pageSize);
    dataBean.setOrderField("createTime");
    reBuyerOrderListData.setData(dataBean);
    NetUtils.postJsonSilent(InvoiceApplyFragment.this, mContext, BuyerOrderListData.class, reBuyerOrderListData, "queryBuyersOrderService");
  }

  @Override
  public void onRequestFinish(String tag) {
    switch (tag) {
      case "queryBuyersOrderService":
        finishRefreshOrLoadMore(srlContent);
        break;
    }
  }

  public final void setupAdapter() {
    adapter = new InvoiceApplyAdapter(getActivity());
    rvContent.setAdapter(adapter);
    adapter.setOnItemClickListener((adapter, view, position) -> onItemClick(adapter, view, position));
    adapter.setOnItemChildClickListener((adapter, view, position) -> onItemChildClick(adapter, view, position));
  }

  @Override
  public int getLayoutId() {
    return R.layout.activity_make_invoice_list;
  }

  @Override
  public void initViews() {
    initRefreshListeners();
    setupAdapter();
    rlBottom.setVisibility(View.VISIBLE);
  }

  @Override
  public void loadData() {

  }

  @Override
  public void initListeners() {

  }

  public final void initRefreshListeners() {
    srlContent.setOnRefreshListener(refreshLayout -> onRefresh(refreshLayout));
    srlContent.setOnLoadMoreListener(refreshLayout -> onLoadMore(refreshLayout));
  }

  @Override
  public void initAdapter() {
    requestInvoiceOrders();
  }

  @OnClick({R.id.tv_start_time, R.id.tv_end_time, R.id.btn_search, R.id.btn_invoice})
  public void onViewClicked(View view) {
    switch (view.getId()) {
      case R.id.tv_start_time:
        // The picker runs search as its callback, so the range is checked and the list reloaded
        // right after each pick.
        Tools.showDatePickerFrom2018(getActivity(), tvStartTime, () -> search());
        break;
      case R.id.tv_end_time:
        Tools.showDatePickerFrom2018(getActivity(), tvEndTime, () -> search());
        break;
      case R.id.btn_search:
        search();
        break;
      case R.id.btn_invoice:
        applyInvoice();
        break;
    }
  }

  public final void search() {
    startTime = tvStartTime.getText().toString();
    endTime = tvEndTime.getText().toString();
    // A range with only one end set is rejected with a toast, and no request is sent.
    if (!TextUtils.isEmpty(startTime) && TextUtils.isEmpty(endTime)) {
      ToastUtil.showShortToast(mContext, "请选择结束时间");
      return;
    } else if (TextUtils.isEmpty(startTime) && !TextUtils.isEmpty(endTime)) {
      ToastUtil.showShortToast(mContext, "请选择开始时间");
      return;
    } else if (!TextUtils.isEmpty(startTime) && !TextUtils.isEmpty(endTime)) {
      // Both dates are compared at day precision using ymdformat. A start after the end is
      // rejected, while equal dates pass.
      if (DateUtils.parseDateWithFormat(startTime, DateUtils.ymdformat).getTime() >
              DateUtils.parseDateWithFormat(endTime, DateUtils.ymdformat).getTime()) {
        ToastUtil.showShortToast(mContext, "请选择正确的时间");
        return;
      }
    }
    pageIndex = 1;
    requestInvoiceOrders();
  }

  public void applyInvoice() {
    int sum = 0;
    for (BuyerOrderListData.DataBean.ListBean listBean : adapter.getData()) {
      if (listBean.isCheck()) {
        sum = sum + 1;
      }
    }
    // With no ticked row there is nothing to invoice, so the form is not opened.
    if (sum <= 0) {
      ToastUtil.showShortToast(mContext, "请至少选择一条数据");
      return;
    } else {
      OrderIdCodeData data = new OrderIdCodeData();
      ArrayList<OrderIdCodeData.IdCodeEntity> list = new ArrayList<>();
      // Collects the id and code of each ticked row, in list order, into the Serializable payload
      // handed to AddMakeInvoiceActivity.
      for (BuyerOrderListData.DataBean.ListBean listBean : adapter.getData()) {
        if (listBean.isCheck()) {
          OrderIdCodeData.IdCodeEntity idCodeEntity = new OrderIdCodeData.IdCodeEntity(listBean.getId(), listBean.getOrderCode());
          list.add(idCodeEntity);
        }
      }
      data.setIdcodeList(list);
      Bundle bundle = new Bundle();
      bundle.putSerializable("data", data);
      openActivityWithBundle(AddMakeInvoiceActivity.class, bundle);
    }
  }
}
