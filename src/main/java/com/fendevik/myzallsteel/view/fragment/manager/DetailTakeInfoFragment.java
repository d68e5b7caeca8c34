/*
 * Shows the pickup records of one order as a paged list with pull-to-refresh and load-more.
 * initAdapter reads the order id from the arguments and calls requestTakeGoodsList, which posts a
 * page request tagged queryDeliveryService. onDataSuccess then replaces or appends adapter data
 * depending on the returned page number, and onRequestFinish stops the refresh or load-more
 * spinner. The pageIndex, totalCount and pageSize fields shared with the base class drive both the
 * request and the load-more check. Three event-bus messages reload from page 1 when pickup records
 * change on other screens.
 */
package com.fendevik.myzallsteel.view.fragment.manager;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.fendevik.myzallsteel.R;
import com.fendevik.myzallsteel.entity.TakeGoodsOrderData;
import com.fendevik.myzallsteel.netbuild.NetUtils;
import com.fendevik.myzallsteel.requestentity.ReTakeGoodsListData;
import com.fendevik.myzallsteel.utils.ToastUtil;
import com.fendevik.myzallsteel.utils.Tools;
import com.fendevik.myzallsteel.view.activity.manager.ApplyTakeGoodsStopActivity;
import com.fendevik.myzallsteel.view.activity.manager.TakeGoodsDetailActivity;
import com.fendevik.myzallsteel.view.adapter.DetailTakeGoodsAdapter;
import com.fendevik.myzallsteel.view.fragment.base.BaseFragment;

import org.simple.eventbus.Subscriber;

/**
 * 提货信息
 */

public class DetailTakeInfoFragment extends BaseFragment {
  @BindView(R.id.rv_content)
  public RecyclerView rvContent;
  @BindView(R.id.srl_content)
  public SmartRefreshLayout srlContent;
  /**
   * Boxed Long put as-is into each request, filled in initAdapter from the argument bundle written
   * by newInstance.
   */
  public Long orderId;
  public DetailTakeGoodsAdapter adapter;
  /**
   * Opens the detail screen for the tapped row. A row with a change id is opened by that id with
   * isChange true, otherwise by its own id with isChange false, so the detail screen can tell
   * which kind of record it received.
   */
  private void onItemClick(BaseQuickAdapter adapter, View view, int position) {
    Bundle bundle = new Bundle();
    if(this.adapter.getData().get(position).getChangeId()!=null){
      bundle.putLong("id",this.adapter.getData().get(position).getChangeId());
      bundle.putBoolean("isChange",true);
    }else{
      bundle.putBoolean("isChange",false);
      bundle.putLong("id",this.adapter.getData().get(position).getId());
    }
    openActivityWithBundle(TakeGoodsDetailActivity.class,bundle);
  }

  /**
   * 申请终止提货
   */
  private void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
    // The whole row goes to the stop-pickup screen as a Serializable under the key "data".
    TakeGoodsOrderData.DataEntity.ListEntity listEntity = this.adapter.getData().get(position);
    Bundle bundle = new Bundle();
    bundle.putSerializable("data",listEntity);
    openActivityWithBundle(ApplyTakeGoodsStopActivity.class,bundle);
  }

  @Override
  public void onDataSuccess(com.fendevik.myzallsteel.entity.BaseData data, String tag) {
    super.onDataSuccess(data, tag);
    switch (tag) {
      case "queryDeliveryService":
        TakeGoodsOrderData takeGoodsOrderData = (TakeGoodsOrderData) data;
        // The response's page count and page number overwrite the local paging state. For example,
        // pages 3 and pageNum 3 make the next load-more end without a request.
        totalCount = takeGoodsOrderData.getData().getPages();
        pageIndex = takeGoodsOrderData.getData().getPageNum();
        if (pageIndex == 1) {
          srlContent.setNoMoreData(false);
          if (!Tools.isListEmpty(takeGoodsOrderData.getData().getList())) {
            adapter.setNewData(takeGoodsOrderData.getData().getList());
            // A first page shorter than pageSize holds the whole result, so load-more is switched
            // off at once.
            if (takeGoodsOrderData.getData().getList().size() < pageSize) {
              finishRefreshOrNoMoreData(srlContent);
            }
          } else {
            // Setting null data before the empty view clears rows left over from an earlier load.
            adapter.setNewData(null);
            adapter.setEmptyView(Tools.getEmptyViewWithText(mContext, "暂无此订单的提货单信息"));
          }
        } else {
          if (!Tools.isListEmpty(takeGoodsOrderData.getData().getList())) {
            adapter.addData(takeGoodsOrderData.getData().getList());
          } else {
            ToastUtil.showShortToast(mContext, "暂无更多数据");
          }
        }
        break;
    }
  }

  private void onRefresh(RefreshLayout refreshLayout) {
    pageIndex = 1;
    requestTakeGoodsList();
  }

  private void onLoadMore(RefreshLayout refreshLayout) {
    // pageIndex advances only while it is below the server's page count. On the last page the
    // layout is put into its no-more-data state instead of sending a request.
    if (pageIndex < totalCount) {
      pageIndex++;
      requestTakeGoodsList();
    } else {
      finishRefreshOrNoMoreData(srlContent);
    }
  }

  public static DetailTakeInfoFragment newInstance(long orderId) {
    Bundle args = new Bundle();
    DetailTakeInfoFragment fragment = new DetailTakeInfoFragment();
    args.putLong("orderId", orderId);
    fragment.setArguments(args);
    return fragment;
  }

  public final void requestTakeGoodsList() {
    ReTakeGoodsListData reTakeGoodsListData = new ReTakeGoodsListData();
    ReTakeGoodsListData.DataBean dataBean = new ReTakeGoodsListData.DataBean();
    dataBean.setPageNum(pageIndex);
    dataBean.setPageSize(pageSize);
    dataBean.setOrderId(orderId);
    reTakeGoodsListData.setData(dataBean);
    // The tag must match the cases in onDataSuccess and onRequestFinish, or this class's switches
    // skip the response.
    NetUtils.postJsonList(DetailTakeInfoFragment.this, mContext, TakeGoodsOrderData.class, reTakeGoodsListData, "queryDeliveryService");
  }

  @Override
  public void onRequestFinish(String tag) {
    switch (tag) {
      case "queryDeliveryService":
        // Ends the spinner of whichever refresh or load-more started this request.
        finishRefreshOrLoadMore(srlContent);
        break;
    }
  }

  public final void initTakeGoodsAdapter() {
    adapter = new DetailTakeGoodsAdapter(mContext);
    rvContent.setAdapter(adapter);
    adapter.setOnItemClickListener((adapter, view, position) -> onItemClick(adapter, view, position));
    adapter.setOnItemChildClickListener((adapter, view, position) -> onItemChildClick(adapter, view, position));
  }

  @Override
  public int getLayoutId() {
    return R.layout.common_list;
  }

  @Override
  public void initViews() {
    setRefreshListeners();
    initTakeGoodsAdapter();
  }


  @Override
  public void loadData() {

  }

  @Override
  public void initListeners() {

  }

  public final void setRefreshListeners() {
    srlContent.setOnRefreshListener(refreshLayout -> onRefresh(refreshLayout));
    srlContent.setOnLoadMoreListener(refreshLayout -> onLoadMore(refreshLayout));
  }

  /**
   * Each of these subscribers ignores its string payload and reloads from page 1, so the list
   * shows the change made on the other screen.
   */
  @Subscriber(tag = "deliveryUploadFileSuccess")
  public void deliveryUploadFileSuccess(String workOrderDetailList) {
    pageIndex = 1;
    requestTakeGoodsList();
  }

  @Subscriber(tag = "confirmDeliverySuccess")
  public void confirmDeliverySuccess(String workOrderDetailList) {
    pageIndex = 1;
    requestTakeGoodsList();
  }

  @Subscriber(tag = "applyStopTakeSuccess")
  public void applyStopTakeSuccess(String workOrderDetailList) {
    pageIndex = 1;
    requestTakeGoodsList();
  }

  @Override
  public void initAdapter() {
    // orderId comes from the arguments set in newInstance and must be read before
    // requestTakeGoodsList builds its request.
    orderId = getArguments().getLong("orderId");
    requestTakeGoodsList();
  }
}
