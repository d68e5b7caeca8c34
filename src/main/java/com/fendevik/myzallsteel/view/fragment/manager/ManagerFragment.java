/*
 * Shows either a login prompt or a pull-to-refresh list, and builds that list from the user's
 * profile. A refresh, a login event or an identity-change event calls requestUserInfo. Its
 * response reaches onDataSuccess, and handleUserInfo then stores the role, rebuilds the adapter
 * and header, fills the header and starts that role's order-list and comparison requests. Those
 * responses come back through onDataSuccess, keyed by the method string, and onRequestFinish stops
 * the refresh spinner. While authorizing is set, the same profile request only decides which
 * authorization screen to open and the page is not redrawn.
 */
package com.fendevik.myzallsteel.view.fragment.manager;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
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
import com.fendevik.myzallsteel.entity.BuyerOrderListData;
import com.fendevik.myzallsteel.entity.OrderPkData;
import com.fendevik.myzallsteel.entity.SellerOrderListData;
import com.fendevik.myzallsteel.entity.UserInfoData;
import com.fendevik.myzallsteel.netbuild.NetUtils;
import com.fendevik.myzallsteel.requestentity.BaseRequestData;
import com.fendevik.myzallsteel.requestentity.ReBuyerOrderListData;
import com.fendevik.myzallsteel.requestentity.ReOrderPkRequestData;
import com.fendevik.myzallsteel.requestentity.ReSellerOrderListData;
import com.fendevik.myzallsteel.utils.LoginHelper;
import com.fendevik.myzallsteel.utils.ToastUtil;
import com.fendevik.myzallsteel.utils.Tools;
import com.fendevik.myzallsteel.view.activity.manager.AuthorizationActivity;
import com.fendevik.myzallsteel.view.activity.manager.AuthorizationDetailActivity;
import com.fendevik.myzallsteel.view.activity.manager.BalanceRecordActivity;
import com.fendevik.myzallsteel.view.activity.manager.MyCompetitivenessActivity;
import com.fendevik.myzallsteel.view.activity.manager.MyInvoiceActivity;
import com.fendevik.myzallsteel.view.activity.manager.MyTakeGoodsListActivity;
import com.fendevik.myzallsteel.view.activity.manager.PurchaseDataActivity;
import com.fendevik.myzallsteel.view.activity.manager.SaleDataActivity;
import com.fendevik.myzallsteel.view.activity.manager.ZBuyerOrderDetailActivity;
import com.fendevik.myzallsteel.view.activity.manager.ZOrderListActivity;
import com.fendevik.myzallsteel.view.activity.manager.ZSellerOrderDetailActivity;
import com.fendevik.myzallsteel.view.activity.user.LoginActivity;
import com.fendevik.myzallsteel.view.activity.user.MemberManageActivity;
import com.fendevik.myzallsteel.view.activity.user.SelectIdentityActivity;
import com.fendevik.myzallsteel.view.adapter.BuyerManagerOrderAdapter;
import com.fendevik.myzallsteel.view.adapter.SellerManagerOrderAdapter;
import com.fendevik.myzallsteel.view.fragment.base.BaseFragment;

import org.simple.eventbus.Subscriber;

/**
 * One click listener serves the role switch and every header entry, and onClick dispatches on the
 * view id.
 */
public class ManagerFragment extends BaseFragment implements View.OnClickListener {
    @BindView(R.id.tv_title)
    public TextView tvTitle;
    @BindView(R.id.rv_content)
    public RecyclerView rvContent;
    @BindView(R.id.srl_content)
    public SmartRefreshLayout srlContent;
    @BindView(R.id.ll_no_login)
    public LinearLayout llNoLogin;
    @BindView(R.id.tv_change_role)
    public TextView tvChangeRole;
    /**
     * Only one adapter is attached at a time: role 1 uses the buyer adapter and every other role
     * value uses the seller adapter. Both are replaced each time a profile response with data is
     * handled.
     */
    public SellerManagerOrderAdapter sellerOrderAdapter;
    public BuyerManagerOrderAdapter buyerOrderAdapter;
    // role 0:管家 1：买家 2：卖家
    public int role = 0;
    /**
     * From here down to the comparison views these are header views, null until initHeaderView
     * runs, so code that writes to them must run after setupOrderAdapter.
     */
    public TextView tvChange;
    public LinearLayout llMore;
    public LinearLayout llNoBindCompany;
    public TextView tvBindCompany;
    public TextView tvAccountMoney;
    public RelativeLayout rlSale;
    public LinearLayout llBuy;
    public RelativeLayout rlMoneyCount;
    public RelativeLayout rlRecentlyOrder;
    public LinearLayout llEmptyOrder;
    /**
     * Chosen in handleUserInfo and read when tv_change is clicked: 1 opens identity selection
     * (role 0), 2 opens member management (role 1), and 0 or any other value does nothing. Role 2
     * hides the button and leaves the previous value in place.
     */
    public int changeAction = 0;
    public LinearLayout llPk;
    public TextView tvPkPercent;
    public TextView tvPkMyTitle;
    public TextView tvPkMyCount;
    public TextView tvPkOther;
    /**
     * Set by the authorization entry so that the next profile response opens an authorization
     * screen instead of rebuilding the page, and cleared once such a response with data has been
     * handled.
     */
    public boolean authorizing = false;

    @Override
    public int getLayoutId() {
        return R.layout.activity_manager_center;
    }

    @Override
    public void initViews() {
        // The refresh listener is installed before anything can start a refresh; the profile is
        // requested only when logged in, because the logged-out state shows just the login prompt.
        initRefresh();
        setLoginState(Tools.isLoggedIn(mContext));
        tvChangeRole.setOnClickListener(this);
        if (Tools.isLoggedIn(mContext)) {
            requestUserInfo();
        }
    }

    @Override
    public void loadData() {
        // Repeats the profile request for logged-in users, so each call rebuilds the header and
        // reloads the orders.
        if (Tools.isLoggedIn(mContext)) {
            requestUserInfo();
        }
    }

    public final void requestUserInfo() {
        // The body is an empty BaseRequestData; the result comes back to onDataSuccess and
        // onRequestFinish under the key "userInfoService".
        NetUtils.postJson(this, mContext,
                UserInfoData.class,
                new BaseRequestData(),
                "userInfoService");
    }


    /**
     * Creates a fresh adapter for the current role, attaches it to the list, then adds a newly
     * inflated header. Role 2 and every other value, 0 included, use the seller adapter, but only
     * roles 1 and 2 get an item-click handler, so role 0 rows open nothing.
     */
    public final void setupOrderAdapter() {
        switch (role) {
            case 1:
                buyerOrderAdapter = new BuyerManagerOrderAdapter(mContext);
                rvContent.setAdapter(buyerOrderAdapter);
                buyerOrderAdapter.setOnItemClickListener(
                        (adapter, view, position) ->
                                onBuyerOrderItemClick(adapter, view, position)
                );
                break;
            case 2:
                sellerOrderAdapter = new SellerManagerOrderAdapter(mContext);
                rvContent.setAdapter(sellerOrderAdapter);
                sellerOrderAdapter.setOnItemClickListener(
                        (adapter, view, position) ->
                                onSellerOrderItemClick(adapter, view, position)
                );
                break;
            default:
                sellerOrderAdapter = new SellerManagerOrderAdapter(mContext);
                rvContent.setAdapter(sellerOrderAdapter);
                break;
        }
        // The header is built after the adapter is assigned, because initHeaderView adds it to the
        // adapter picked by the same role test.
        initHeaderView();
    }

    public final void initHeaderView() {
        // Inflating with the RecyclerView as parent, but not attached, gives the header layout
        // params suited to the list while the adapter owns the view.
        View headView = LayoutInflater.from(mContext).inflate(R.layout.layout_manager_head, rvContent, false);
        tvChange = headView.findViewById(R.id.tv_change);
        tvBindCompany = headView.findViewById(R.id.tv_bind_company);
        tvAccountMoney = headView.findViewById(R.id.tv_account_money);
        rlMoneyCount = headView.findViewById(R.id.rl_money_count);
        rlSale = headView.findViewById(R.id.rl_sale);
        LinearLayout llSaleOrder = headView.findViewById(R.id.ll_sale_order);
        LinearLayout llSaleData = headView.findViewById(R.id.ll_sale_data);
        LinearLayout llSaleJzl = headView.findViewById(R.id.ll_sale_jzl);
        llBuy = headView.findViewById(R.id.ll_buy);
        LinearLayout llBuyerOrder = headView.findViewById(R.id.ll_buyer_order);
        LinearLayout llBuyerData = headView.findViewById(R.id.ll_buyer_data);
        LinearLayout llBuyerJzl = headView.findViewById(R.id.ll_buyer_jzl);
        LinearLayout llTakeGoods = headView.findViewById(R.id.ll_take_goods);
        LinearLayout llMakeInvoice = headView.findViewById(R.id.ll_make_invoice);
        LinearLayout llAuthorization = headView.findViewById(R.id.ll_authorization);
        llEmptyOrder = headView.findViewById(R.id.ll_empty_order);
        llNoBindCompany = headView.findViewById(R.id.ll_no_bind_company);
        TextView tvGoBind = headView.findViewById(R.id.tv_go_bind);
        RelativeLayout rlMoney = headView.findViewById(R.id.rl_money);
        rlRecentlyOrder = headView.findViewById(R.id.rl_recently_order);
        llMore = headView.findViewById(R.id.ll_more);
        llPk = headView.findViewById(R.id.ll_pk);
        tvPkPercent = headView.findViewById(R.id.tv_pk_percent);
        tvPkMyTitle = headView.findViewById(R.id.tv_pk_my_title);
        tvPkMyCount = headView.findViewById(R.id.tv_pk_my_count);
        tvPkOther = headView.findViewById(R.id.tv_pk_other);
        tvChange.setOnClickListener(this);
        llSaleOrder.setOnClickListener(this);
        llSaleData.setOnClickListener(this);
        llSaleJzl.setOnClickListener(this);
        llBuyerOrder.setOnClickListener(this);
        llBuyerData.setOnClickListener(this);
        llBuyerJzl.setOnClickListener(this);
        llTakeGoods.setOnClickListener(this);
        llMakeInvoice.setOnClickListener(this);
        llAuthorization.setOnClickListener(this);
        tvGoBind.setOnClickListener(this);
        rlMoney.setOnClickListener(this);
        llMore.setOnClickListener(this);
        // This must match setupOrderAdapter: role 1 has the buyer adapter and every other role the
        // seller one, otherwise addHeaderView would reach a null or stale adapter.
        switch (role) {
            case 1:
                buyerOrderAdapter.addHeaderView(headView);
                break;
            default:
                sellerOrderAdapter.addHeaderView(headView);
                break;
        }
    }

    public final void initRefresh() {
        // Only pull-to-refresh is enabled; load-more is off, so this layout never starts paging
        // past the first page.
        srlContent.setOnRefreshListener(refreshLayout -> onRefresh(refreshLayout));
        srlContent.setEnableLoadMore(false);
    }

    private void onRefresh(RefreshLayout refreshLayout) {
        // Resetting to page 1 makes the order request issued after the profile response fetch the
        // first page, which replaces the list.
        pageIndex = 1;
        //加载内容数据
        requestUserInfo();
    }

    public final void setLoginState(boolean isLoggedIn) {
        // The three views switch together: logged out shows only the prompt; logged in shows the
        // list and the role switch, which handleUserInfo hides again for role 0.
        llNoLogin.setVisibility(isLoggedIn ? View.GONE : View.VISIBLE);
        srlContent.setVisibility(isLoggedIn ? View.VISIBLE : View.GONE);
        tvChangeRole.setVisibility(isLoggedIn ? View.VISIBLE : View.GONE);
    }

    @Override
    public void onDataSuccess(BaseData baseData, String method) {
        // Each response is routed by the method key given when its request was made; any other key
        // is ignored.
        switch (method) {
            case "userInfoService"://用户信息
                UserInfoData userInfoData = (UserInfoData) baseData;
                handleUserInfo(userInfoData);
                break;
            case "querySellerOrderService":
                SellerOrderListData data = (SellerOrderListData) baseData;
                // The server's page count and current page overwrite the local paging state. Page
                // 1 replaces the rows; a later page appends its rows or, if empty, shows a toast
                // that there is no more data.
                totalCount = data.getData().getPages();
                pageIndex = data.getData().getPageNum();
                if (pageIndex == 1) {
                    if (!Tools.isListEmpty(data.getData().getList())) {
                        sellerOrderAdapter.setNewData(data.getData().getList());
                        // The page size is 5, so only a full page shows the "more" entry: 5 rows
                        // show it, 3 rows hide it. An empty first page clears the list and shows
                        // the empty-order block in place of the recent-orders block.
                        llMore.setVisibility(data.getData().getList().size() == 5 ? View.VISIBLE : View.GONE);
                        llEmptyOrder.setVisibility(View.GONE);
                        rlRecentlyOrder.setVisibility(View.VISIBLE);
                    } else {
                        sellerOrderAdapter.setNewData(null);
                        llEmptyOrder.setVisibility(View.VISIBLE);
                        rlRecentlyOrder.setVisibility(View.GONE);
                    }
                } else {
                    if (!Tools.isListEmpty(data.getData().getList())) {
                        sellerOrderAdapter.addData(data.getData().getList());
                    } else {
                        ToastUtil.showShortToast(
                                mContext,
                                "暂无更多数据");
                    }
                }
                break;
            case "queryBuyersOrderService":
                // Same handling as the seller branch, applied to the buyer adapter.
                BuyerOrderListData listData = (BuyerOrderListData) baseData;
                totalCount = listData.getData().getPages();
                pageIndex = listData.getData().getPageNum();
                if (pageIndex == 1) {
                    if (!Tools.isListEmpty(listData.getData().getList())) {
                        buyerOrderAdapter.setNewData(listData.getData().getList());
                        llMore.setVisibility(listData.getData().getList().size() == 5 ? View.VISIBLE : View.GONE);
                        llEmptyOrder.setVisibility(View.GONE);
                        rlRecentlyOrder.setVisibility(View.VISIBLE);
                    } else {
                        buyerOrderAdapter.setNewData(null);
                        llEmptyOrder.setVisibility(View.VISIBLE);
                        rlRecentlyOrder.setVisibility(View.GONE);
                    }
                } else {
                    if (!Tools.isListEmpty(listData.getData().getList())) {
                        buyerOrderAdapter.addData(listData.getData().getList());
                    } else {
                        ToastUtil.showShortToast(
                                mContext,
                                "暂无更多数据");
                    }
                }
                break;
            case "queryOrderPK":
                OrderPkData pkData = (OrderPkData) baseData;
                OrderPkData.DataBean pkDataBean = pkData.getData();
                // Appends a percent sign to the server value, so "85" becomes "85%".
                tvPkPercent.setText(String.format("%s%%", pkDataBean.getBeatOpponent()));
                // Role 0 keeps the title from the layout; this response only arrives for roles 1
                // and 2, since only they request it.
                switch (role) {
                    case 1:
                        tvPkMyTitle.setText("我的采购");
                        break;
                    case 2:
                        tvPkMyTitle.setText("我的销售");
                        break;
                    default:
                        break;
                }
                tvPkMyCount.setText(pkDataBean.getMyOrderAmt());
                tvPkOther.setText(pkDataBean.getOpponentOrderAmt());
                break;
        }
    }

    /**
     * A response without data is ignored completely, and in that case authorizing stays set.
     */
    public final void handleUserInfo(UserInfoData userInfoData) {
        if (userInfoData.getData() != null) {
            UserInfoData.DataEntity entity = userInfoData.getData();
            // Normal path: store the role, rebuild the adapter and header, show the balance, save
            // the profile, lay out the header for the role, then start the order and comparison
            // requests.
            if (!authorizing) {
                role = entity.getRole();
                // This must come before the header updates below, because it creates the header
                // views they write to.
                setupOrderAdapter();
                String accountAmt = entity.getAccountAmt();
                // An empty or null balance is shown as "0".
                if (TextUtils.isEmpty(accountAmt)) {
                    accountAmt = "0";
                }
                tvAccountMoney.setText(accountAmt);
                //保存用户信息
                LoginHelper.saveUserInfo(mContext, userInfoData);
                // Role 0 prompts for company certification and hides the sale, buy, comparison and
                // balance sections. Role 1 shows the buyer entries, the balance and a change
                // button. Role 2 shows the seller entries without the balance or the change
                // button. Other values leave the header as inflated.
                switch (role) {
                    case 0:
                        //未认证公司
                        tvBindCompany.setText("您还未认证公司");
                        tvChange.setVisibility(View.VISIBLE);
                        tvChange.setText("去认证");
                        changeAction = 1;
                        tvChangeRole.setVisibility(View.GONE);
                        rlSale.setVisibility(View.GONE);
                        llBuy.setVisibility(View.GONE);
                        llPk.setVisibility(View.GONE);
                        rlMoneyCount.setVisibility(View.GONE);
                        llNoBindCompany.setVisibility(View.VISIBLE);
                        rlRecentlyOrder.setVisibility(View.GONE);
                        tvTitle.setText("管家");
                        break;
                    case 1:
                        //买家
                        tvBindCompany.setText(entity.getCompanyName());
                        tvChange.setVisibility(View.VISIBLE);
                        changeAction = 2;
                        tvChangeRole.setVisibility(View.VISIBLE);
                        tvChange.setText("更换");
                        rlSale.setVisibility(View.GONE);
                        llPk.setVisibility(View.VISIBLE);
                        llBuy.setVisibility(View.VISIBLE);
                        rlMoneyCount.setVisibility(View.VISIBLE);
                        llNoBindCompany.setVisibility(View.GONE);
                        tvTitle.setText("买家");
                        break;
                    case 2:
                        //卖家
                        tvBindCompany.setText(entity.getCompanyName());
                        tvChange.setVisibility(View.GONE);
                        tvChangeRole.setVisibility(View.VISIBLE);
                        rlSale.setVisibility(View.VISIBLE);
                        llBuy.setVisibility(View.GONE);
                        llPk.setVisibility(View.VISIBLE);
                        rlMoneyCount.setVisibility(View.GONE);
                        llNoBindCompany.setVisibility(View.GONE);
                        tvTitle.setText("卖家");
                        break;
                }
                // The order list and comparison requests go out only after the header exists,
                // since their responses write into it.
                switch (role) {
                    case 1:
                        requestBuyerOrders();
                        requestOrderPk();
                        break;
                    case 2:
                        requestSellerOrders();
                        requestOrderPk();
                        break;
                    // Role 0 makes no order request. onRequestFinish stops the pull-to-refresh
                    // spinner when the user info request ends, whatever its result, and again when
                    // an order list request ends.
                    case 0:
                        finishRefreshOrLoadMore(srlContent);
                        break;
                    default:
                        break;
                }
            } else {
                // Authorization path: a non-empty author mobile opens the detail screen, an empty
                // one the screen for granting authorization. Role, adapter and header are left
                // untouched.
                if (!TextUtils.isEmpty(entity.getAuthorMobile())) {
                    //查看授权信息
                    openActivity(AuthorizationDetailActivity.class);
                } else {
                    //立即授权
                    openActivity(AuthorizationActivity.class);
                }
                authorizing = false;
            }
        }
    }

    /**
     * Asks for the page in pageIndex, 5 rows ordered by "lastAccess"; the response lands in the
     * "querySellerOrderService" branch. The size must stay 5 to match the full-page check for the
     * "more" entry.
     */
    public final void requestSellerOrders() {
        ReSellerOrderListData reSellerOrderListData = new ReSellerOrderListData();
        ReSellerOrderListData.DataBean dataBean = new ReSellerOrderListData.DataBean();
        dataBean.setPageNum(pageIndex);
        //每页固定显示条数5条
        dataBean.setPageSize(5);
        dataBean.setOrderField("lastAccess");
        reSellerOrderListData.setData(dataBean);
        NetUtils.postJsonSilent(this, mContext,
                SellerOrderListData.class,
                reSellerOrderListData,
                "querySellerOrderService");
    }

    /**
     * Buyer counterpart of requestSellerOrders, answered under "queryBuyersOrderService".
     */
    public final void requestBuyerOrders() {
        ReBuyerOrderListData reBuyerOrderListData = new ReBuyerOrderListData();
        ReBuyerOrderListData.DataBean dataBean = new ReBuyerOrderListData.DataBean();
        dataBean.setPageNum(pageIndex);
        //每页固定显示条数5条
        dataBean.setPageSize(5);
        dataBean.setOrderField("lastAccess");
        reBuyerOrderListData.setData(dataBean);
        NetUtils.postJsonSilent(this, mContext,
                BuyerOrderListData.class,
                reBuyerOrderListData,
                "queryBuyersOrderService");
    }

    /**
     * The type is set only for a non-zero role, so role 1 sends type 1, role 2 sends type 2, and
     * role 0 would send none.
     */
    public final void requestOrderPk() {
        ReOrderPkRequestData reOrderPkRequestData = new ReOrderPkRequestData();
        ReOrderPkRequestData.DataBean dataBean = new ReOrderPkRequestData.DataBean();
        if (0 != role) {
            dataBean.setType(role);
        }
        reOrderPkRequestData.setData(dataBean);
        NetUtils.postJsonSilent(this, mContext,
                OrderPkData.class,
                reOrderPkRequestData,
                "queryOrderPK");
    }

    /**
     * Bound to the tv_go_login view by the view binding.
     */
    @OnClick(R.id.tv_go_login)
    public void onViewClicked() {
        openActivity(LoginActivity.class);
    }

    /**
     * On the "loginSuccess" event: show the content, start again from page 1 and reload the
     * profile, which rebuilds everything for the role.
     */
    @Subscriber(tag = "loginSuccess")
    public void loginSuccess(String event) {
        setLoginState(true);
        pageIndex = 1;
        requestUserInfo();
    }


    /**
     * Only the visibility changes; role, adapters and header keep their values until the next
     * profile response.
     */
    @Subscriber(tag = "outLoginSuccess")
    public void outLoginSuccess(String event) {
        setLoginState(false);
    }

    @Override
    public void initListeners() {

    }

    /**
     * After an identity change, reloading the profile from page 1 rebuilds the role, header and
     * order list.
     */
    @Subscriber(tag = "changeSuccess")
    public void changeSuccess(String event) {
        pageIndex = 1;
        requestUserInfo();
    }

    @Override
    public void initAdapter() {

    }

    /**
     * The click position is used directly as an index into the seller adapter's data, and only the
     * order id is passed on.
     */
    private void onSellerOrderItemClick(BaseQuickAdapter adapter, View view, int position) {
        Bundle bundle1 = new Bundle();
        bundle1.putLong("orderId", sellerOrderAdapter.getData().get(position).getId());
        openActivityWithBundle(ZSellerOrderDetailActivity.class, bundle1);
    }

    /**
     * The buyer detail screen receives both the order code and the id of the clicked row.
     */
    private void onBuyerOrderItemClick(BaseQuickAdapter adapter, View view, int position) {
        Bundle bundle2 = new Bundle();
        bundle2.putString("orderCode", buyerOrderAdapter.getData().get(position).getOrderCode());
        bundle2.putLong("orderId", buyerOrderAdapter.getData().get(position).getId());
        openActivityWithBundle(ZBuyerOrderDetailActivity.class, bundle2);
    }

    @Override
    public void onRequestFinish(String method) {
        if (!Tools.isLoggedIn(mContext)) {
            switch (method) {
                case "userInfoService":
                    finishRefreshOrLoadMore(srlContent);
                    break;
                default:
                    break;
            }
        }
        switch (method) {
            case "userInfoService":
            case "queryBuyersOrderService":
            case "querySellerOrderService":
                finishRefreshOrLoadMore(srlContent);
                break;
            default:
                break;
        }
    }

    @Override
    public void onClick(View v) {
        // A new bundle is made for each click, but only the branches that call
        // openActivityWithBundle fill it.
        Bundle bundle = new Bundle();
        switch (v.getId()) {
            case R.id.rl_money:
                //账户余额
                openActivity(BalanceRecordActivity.class);
                break;
            case R.id.ll_buyer_jzl:
                bundle.putInt("tabPos", 1);
                openActivityWithBundle(MyCompetitivenessActivity.class, bundle);
                break;
            case R.id.tv_change:
                // changeAction was chosen from the role in handleUserInfo.
                switch (changeAction) {
                    case 1://去认证
                        openActivity(SelectIdentityActivity.class);
                        break;
                    case 2://更换
                        openActivity(MemberManageActivity.class);
                        break;
                    default:
                        break;
                }
                break;
            case R.id.ll_more:
                // tabPos is 0 for a buyer and 1 for a seller; any other role opens the list with
                // an empty bundle.
                switch (role) {
                    case 1:
                        //买家
                        bundle.putInt("tabPos", 0);
                        break;
                    case 2:
                        //卖家
                        bundle.putInt("tabPos", 1);
                        break;
                    default:
                        break;
                }
                openActivityWithBundle(ZOrderListActivity.class, bundle);
                break;
            // The buyer order entry opens the list with no tabPos, while the sale order entry
            // passes 1.
            case R.id.ll_buyer_order:
                openActivity(ZOrderListActivity.class);
                break;
            case R.id.ll_sale_data:
                openActivity(SaleDataActivity.class);
                break;
            case R.id.ll_buyer_data:
                openActivity(PurchaseDataActivity.class);
                break;
            case R.id.tv_go_bind:
            case R.id.tv_change_role:
                openActivity(SelectIdentityActivity.class);
                break;
            case R.id.ll_take_goods:
                openActivity(MyTakeGoodsListActivity.class);
                break;
            case R.id.ll_make_invoice:
                openActivity(MyInvoiceActivity.class);
                break;
            case R.id.ll_sale_jzl:
                openActivity(MyCompetitivenessActivity.class);
                break;
            case R.id.ll_sale_order:
                bundle.putInt("tabPos", 1);
                openActivityWithBundle(ZOrderListActivity.class, bundle);
                break;
            case R.id.ll_authorization:
                // No screen opens here: the flag makes the next profile response pick the
                // authorization screen from fresh data.
                authorizing = true;
                requestUserInfo();
                break;
            default:
                break;
        }
    }

}
