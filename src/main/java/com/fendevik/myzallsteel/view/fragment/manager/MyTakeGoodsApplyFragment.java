/*
 * Lists the user's buyer orders with status 3 one page at a time, lets the user tick orders, and
 * passes the ticked orders' ids and codes to the first step of a take-goods application.
 * initAdapter uses the stored member flag to show either the list or a bind prompt, and starts the
 * first request only for a member. Pull-to-refresh, load-more and the "applyTakeGoodsRefresh"
 * event all call requestOrderList. Its reply reaches onDataSuccess, which updates the adapter and
 * the inherited paging state, and onRequestFinish ends the loading state. The adapter built in
 * initViews must exist before any reply arrives, since every reply writes into it.
 */
package com.fendevik.myzallsteel.view.fragment.manager;

import android.os.Bundle;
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
import com.fendevik.myzallsteel.entity.OrderIdCodeData;
import com.fendevik.myzallsteel.netbuild.NetUtils;
import com.fendevik.myzallsteel.requestentity.ReBuyerOrderListData;
import com.fendevik.myzallsteel.utils.KvUtils;
import com.fendevik.myzallsteel.utils.LogUtils;
import com.fendevik.myzallsteel.utils.ToastUtil;
import com.fendevik.myzallsteel.utils.Tools;
import com.fendevik.myzallsteel.view.activity.manager.ApplyTakeGoodsStep1Activity;
import com.fendevik.myzallsteel.view.activity.manager.ZBuyerOrderDetailActivity;
import com.fendevik.myzallsteel.view.activity.user.SelectIdentityActivity;
import com.fendevik.myzallsteel.view.adapter.ApplyTakeGoodsAdapter;
import com.fendevik.myzallsteel.view.fragment.base.BaseFragment;

import java.util.ArrayList;

import org.simple.eventbus.Subscriber;

/**
 * description: 提货申请
 */
public class MyTakeGoodsApplyFragment extends BaseFragment {
    @BindView(R.id.tv_go_bind)
    public TextView tvGoBind;   //去绑定
    @BindView(R.id.ll_no_bind)
    public LinearLayout llNoBind;
    @BindView(R.id.srl_content)
    public SmartRefreshLayout srlContent;
    @BindView(R.id.rv_content)
    public RecyclerView rvContent;
    @BindView(R.id.ll_content)
    public LinearLayout llContent;
    @BindView(R.id.tv_sel_count)
    public TextView tvSelCount;
    @BindView(R.id.btn_take_apply)
    public Button btnTakeApply;
    @BindView(R.id.rl_bottom)
    public RelativeLayout rlBottom;
    public ApplyTakeGoodsAdapter adapter;

    /**
     * Opens the order detail for the tapped row, passing its id and order code. Rows are read from
     * the adapter field, not from the callback's adapter parameter.
     */
    private void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        Bundle bundle = new Bundle();
        bundle.putLong("orderId", this.adapter.getData().get(position).getId());
        bundle.putString("orderCode", this.adapter.getData().get(position).getOrderCode());
        openActivityWithBundle(ZBuyerOrderDetailActivity.class, bundle);
    }

    /**
     * Tapping rl_check flips the row's tick and redraws only that row, then recounts ticks over
     * all loaded rows. For example, with 3 of 5 rows ticked the text reads "已选择3笔订单".
     */
    private void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        BuyerOrderListData.DataBean.ListBean listBean = this.adapter.getData().get(position);
        switch (view.getId()) {
            case R.id.rl_check:
                listBean.setCheck(!listBean.isCheck());
                adapter.notifyItemChanged(position);

                int selCount = 0;
                for (BuyerOrderListData.DataBean.ListBean b : this.adapter.getData()) {
                    if (b.isCheck()) {
                        selCount++;
                    }
                }
                tvSelCount.setText("已选择" + selCount + "笔订单");
                break;
        }
    }

    /**
     * Starts over from page 1, so the reply replaces the whole list.
     */
    private void onRefresh(RefreshLayout refreshLayout) {
        pageIndex = 1;
        requestOrderList();
    }

    /**
     * Asks for the next page while pageIndex is below totalCount; for example, page 2 of 3 moves
     * to 3. Once the last page is reached, it only marks the list as having no more data.
     */
    private void loadMore(RefreshLayout refreshLayout) {
        if (pageIndex < totalCount) { //小于总页数，当然加载下一页
            pageIndex++;
            requestOrderList();
        } else {
            finishRefreshOrNoMoreData(srlContent);
        }
    }

    public static MyTakeGoodsApplyFragment newInstance(String tag) {
        MyTakeGoodsApplyFragment fragment = new MyTakeGoodsApplyFragment();
        Bundle bundle = new Bundle();
        fragment.setTag(tag);
        bundle.putString("", tag);
        fragment.setArguments(bundle);
        return fragment;
    }

    @OnClick(R.id.tv_go_bind)
    public void onViewClicked() {
        openActivity(SelectIdentityActivity.class);
    }


    /**
     * Requests page pageIndex of pageSize orders with status 3, ordered by the createTime field;
     * the reply reaches onDataSuccess under "queryBuyersOrderService".
     */
    public final void requestOrderList() {
        ReBuyerOrderListData reBuyerOrderListData = new ReBuyerOrderListData();
        ReBuyerOrderListData.DataBean dataBean = new ReBuyerOrderListData.DataBean();
        dataBean.setStatus(3); //3是写死的提货状态
        dataBean.setPageNum(pageIndex);
        dataBean.setPageSize(pageSize);
        dataBean.setOrderField("createTime");
        reBuyerOrderListData.setData(dataBean);
        NetUtils.postJsonList(this, mContext, BuyerOrderListData.class, reBuyerOrderListData, "queryBuyersOrderService");
    }

    public final void initOrderAdapter() {
        adapter = new ApplyTakeGoodsAdapter(getActivity());
        rvContent.setAdapter(adapter);
        adapter.setOnItemClickListener((adapter1, view, position) -> onItemClick(adapter1, view, position));
        //设置子view的点击事件
        adapter.setOnItemChildClickListener((adapter1, view, position) -> onItemChildClick(adapter1, view, position));
    }

    public final void initRefreshListeners() {
        //下拉刷新
        srlContent.setOnRefreshListener(refresh -> onRefresh(refresh));
        //上拉加载更多
        srlContent.setOnLoadMoreListener(refresh -> loadMore(refresh));
    }

    //刷新列表
    @Subscriber(tag = "applyTakeGoodsRefresh")
    public void applyTakeGoodsRefresh(String data) {
        // The event's string payload is not used; any event on this tag reloads page 1.
        LogUtils.log("刷新列表");
        pageIndex = 1;
        requestOrderList();
    }


    @Override
    public void onDataSuccess(BaseData entity, String sign) {
        super.onDataSuccess(entity, sign);
        switch (sign) {
            case "queryBuyersOrderService": //查询买主订单列表
                BuyerOrderListData data = (BuyerOrderListData) entity;
                totalCount = data.getData().getPages();
                pageIndex = data.getData().getPageNum();

                // Page 1 resets the no-more-data flag, replaces the rows and shows the apply bar.
                // A first page shorter than pageSize, for example 4 rows with a page size of 10,
                // is marked as the last page straight away. An empty first page hides the bar and
                // shows the empty view.
                if (pageIndex == 1) {
                    srlContent.setNoMoreData(false);
                    if (!Tools.isListEmpty(data.getData().getList())) {
                        adapter.setNewData(data.getData().getList());
                        if (data.getData().getList().size() < pageSize) {
                            finishRefreshOrNoMoreData(srlContent);
                        }
                        rlBottom.setVisibility(View.VISIBLE);
                    } else {
                        rlBottom.setVisibility(View.GONE);
                        adapter.setNewData(null);
                        adapter.setEmptyView(Tools.getEmptyView(mContext));
                    }
                } else {
                    // Later pages append; an empty later page only shows a toast and keeps the
                    // loaded rows.
                    if (!Tools.isListEmpty(data.getData().getList())) {
                        adapter.addData(data.getData().getList());
                    } else {
                        ToastUtil.showShortToast(mContext, "暂无更多数据");
                    }
                }

                break;
        }
    }

    /**
     * Bound users see the list and the apply bar and get the first page at once; other users see
     * only the bind prompt.
     */
    @Override
    public void initAdapter() {
        //判断是否绑定
        boolean isBind = KvUtils.getBoolean(mContext, "com.fendevik.myzallsteel.ismember", false);
        //存在isBind 就显示 llContent  rlBottom  ,隐藏 llNoBind
        //不存在isBind 就隐藏 llContent rlBottom  ,显示 llNoBind
        llContent.setVisibility(isBind ? View.VISIBLE : View.GONE);
        rlBottom.setVisibility(isBind ? View.VISIBLE : View.GONE);
        llNoBind.setVisibility(isBind ? View.GONE : View.VISIBLE);
        if (isBind) {
            requestOrderList();
        }
    }

    /**
     * Counts the ticked rows first and stops with a toast when none is ticked. Otherwise it builds
     * id and code pairs for the ticked rows only, in list order, and passes them serialized in the
     * bundle under "data".
     */
    @OnClick(R.id.btn_take_apply)
    public void takeApply() {
        int selCount = 0;
        for (BuyerOrderListData.DataBean.ListBean b : this.adapter.getData()) {
            if (b.isCheck()) {
                selCount++;
            }
        }
        if (selCount <= 0) {
            ToastUtil.showShortToast(mContext, "请至少选择一条数据");
            return;
        }

        OrderIdCodeData codeData = new OrderIdCodeData();
        ArrayList<OrderIdCodeData.IdCodeEntity> idcodeList = new ArrayList<>();
        for (BuyerOrderListData.DataBean.ListBean b : this.adapter.getData()) {
            if (b.isCheck()) {
                idcodeList.add(new OrderIdCodeData.IdCodeEntity(b.getId(), b.getOrderCode()));
            }
        }
        codeData.setIdcodeList(idcodeList);

        Bundle bundle = new Bundle();
        bundle.putSerializable("data", codeData);
        openActivityWithBundle(ApplyTakeGoodsStep1Activity.class, bundle);
    }


    @Override
    public int getLayoutId() {
        return R.layout.fragment_take_apply;
    }

    @Override
    public void initListeners() {
    }

    @Override
    public void loadData() {

    }


    /**
     * Only the order list request ends the refresh or load-more state.
     */
    @Override
    public void onRequestFinish(String sign) {
        switch (sign) {
            case "queryBuyersOrderService": //查询买主订单列表
                finishRefreshOrLoadMore(srlContent);
                break;
        }
    }


    /**
     * Listeners are set before the adapter is created. The row click handlers read the adapter
     * field that initOrderAdapter fills.
     */
    @Override
    public void initViews() {
        initRefreshListeners();
        initOrderAdapter();
    }
}
