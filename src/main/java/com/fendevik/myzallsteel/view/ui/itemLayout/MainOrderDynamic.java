/*
 * A home-screen card that shows one order for the current user, from either the buyer side or the
 * seller side, or an empty-state message until data arrives. Construction inflates the layout into
 * the card, binds the annotated fields and starts empty. setBuyerData or setSellerData then fills
 * the shared views, colours the status and records the order id. Clicks are routed by the stored
 * role, read again on every click, to the order list, the identity selection screen or one of
 * three detail screens.
 */
package com.fendevik.myzallsteel.view.ui.itemLayout;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.fendevik.myzallsteel.R;
import com.fendevik.myzallsteel.entity.IndexDynamicData;
import com.fendevik.myzallsteel.utils.DateUtils;
import com.fendevik.myzallsteel.utils.KvUtils;
import com.fendevik.myzallsteel.utils.Tools;
import com.fendevik.myzallsteel.view.activity.manager.PurchaseDataActivity;
import com.fendevik.myzallsteel.view.activity.manager.ZBuyerOrderDetailActivity;
import com.fendevik.myzallsteel.view.activity.manager.ZOrderListActivity;
import com.fendevik.myzallsteel.view.activity.manager.ZSellerOrderDetailActivity;
import com.fendevik.myzallsteel.view.activity.user.SelectIdentityActivity;

public class MainOrderDynamic extends BaseLinearLayout {

    @BindView(R.id.ll_more)
    public LinearLayout llMore;
    @BindView(R.id.rl_order_head)
    public RelativeLayout rlOrderHead;
    @BindView(R.id.tv_order_code)
    public TextView tvOrderCode;
    @BindView(R.id.v_line)
    public View vLine;
    @BindView(R.id.tv_goods_detail)
    public TextView tvGoodsDetail;
    @BindView(R.id.tv_status)
    public TextView tvStatus;
    @BindView(R.id.rl_order)
    public RelativeLayout rlOrder;
    @BindView(R.id.tv_company_name)
    public TextView tvCompanyName;
    @BindView(R.id.tv_time)
    public TextView tvTime;
    @BindView(R.id.tv_empty_tips)
    public TextView tvEmptyTips;
    @BindView(R.id.rl_order_detail)
    public RelativeLayout rlOrderDetail;
    @BindView(R.id.iv_gradual)
    public ImageView ivGradual;
    /**
     * Id from the last setBuyerData or setSellerData call, 0 before either runs; it is widened to
     * long when placed in the bundle.
     */
    public int orderId;
    /**
     * Overwritten with the stored role on each order click before the detail switch reads it, so
     * the initial 1 never decides the routing.
     */
    public int userRole = 1;

    public MainOrderDynamic(Context context) {
        super(context);
        initView();
    }
    private void initView(){
        // The fields exist only after inflation and binding, and showEmptyState needs them, so
        // these three steps must stay in this order.
        LayoutInflater.from(context).inflate(R.layout.layout_main_order,this,true);
        ButterKnife.bind(this);
        showEmptyState();
    }

    /**
     * Each of these four visibility changes is reversed by setBuyerData and setSellerData, which
     * keeps the empty and filled states symmetric.
     */
    public void showEmptyState(){
        rlOrderDetail.setVisibility(GONE);
        tvEmptyTips.setVisibility(VISIBLE);
        ivGradual.setVisibility(GONE);
        llMore.setVisibility(GONE);
    }

    @OnClick({R.id.ll_more, R.id.rl_order})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_more:
                launchAction(context, () -> navigateToOrderList());
                break;
            case R.id.rl_order:
                Bundle bundle = new Bundle();
                bundle.putLong("orderId",orderId);
                // Role 1 opens the buyer detail screen and role 2 the seller detail screen. Any
                // other value, 0 included, opens the purchase data screen. Each receives the same
                // orderId.
                userRole = KvUtils.getInt(context,"com.fendevik.myzallsteel.role");
                switch (userRole){
                    case 1:
                        startActivity(ZBuyerOrderDetailActivity.class,bundle);
                        break;
                    case 2:
                        startActivity(ZSellerOrderDetailActivity.class,bundle);
                        break;
                    default:
                        startActivity(PurchaseDataActivity.class,bundle);
                        break;
                }
                break;
        }
    }

    private void navigateToOrderList(){
        // A local that shadows the field, so this path leaves the field unchanged.
        int userRole = KvUtils.getInt(context, "com.fendevik.myzallsteel.role");
        // Role 0 leads to identity selection and skips the list entirely.
        if(userRole == 0){
            startActivity(SelectIdentityActivity.class);
            return;
        }
        Bundle bundle = new Bundle();
        // Roles 1 and 2 preselect tab 0 and tab 1. Any other non-zero role opens the list with an
        // empty bundle.
        switch (userRole){
            case 1:
                // 购买方
                bundle.putInt("tabPos", 0);
                break;
            case 2:
                // 销售方
                bundle.putInt("tabPos", 1);
                break;
        }
        startActivity(ZOrderListActivity.class,bundle);
    }

    public void setBuyerData(IndexDynamicData.DataEntity.BuyersOrderResultEntity entity){
        setVisibility(VISIBLE);
        rlOrderDetail.setVisibility(VISIBLE);
        tvEmptyTips.setVisibility(GONE);
        ivGradual.setVisibility(VISIBLE);
        llMore.setVisibility(VISIBLE);
        orderId = entity.getId();
        tvOrderCode.setText("订单号：" + entity.getOrderCode());
        // Switching on a null status string throws a NullPointerException. The closed and
        // cancelled statuses use colorCCCCCC, completed uses colorBlue, and any other status uses
        // colorFF3F3F.
        switch (entity.getStatus()) {
            case "已关闭":
            case "已取消":
                tvStatus.setTextColor(context.getResources().getColor(R.color.colorCCCCCC));
                break;
            case "已完成":
                tvStatus.setTextColor(context.getResources().getColor(R.color.colorBlue));
                break;
            default:
                tvStatus.setTextColor(context.getResources().getColor(R.color.colorFF3F3F));
                break;
        }
        tvStatus.setText(entity.getStatus());
        // Only the first item is shown. For breed "Rebar", number 20, unit "pcs", price 4000 and
        // weight unit "t", the text is "Rebar   20pcs   4000元/t". With no items, the previous text
        // is left in place, so a card reused for a new order can still show the old goods line.
        if (!Tools.isListEmpty(entity.getAppBuyersOrderItemDTOS()))
            tvGoodsDetail.setText(entity.getAppBuyersOrderItemDTOS().get(0).getBreedName() + "   " + entity.getAppBuyersOrderItemDTOS().get(0).getNumber()
                    + entity.getAppBuyersOrderItemDTOS().get(0).getNumUnit() + "   " + entity.getAppBuyersOrderItemDTOS().get(0).getOnboardPrice() + "元/" + entity.getAppBuyersOrderItemDTOS().get(0).getWeightUnit());
        tvCompanyName.setText(entity.getMemberName());
        tvTime.setText(DateUtils.formatTime(entity.getLastAccess(), "yyyy-MM-dd HH:mm"));
    }

    public void setSellerData(IndexDynamicData.DataEntity.SellerOrderResultEntity entity){
        setVisibility(VISIBLE);
        rlOrderDetail.setVisibility(VISIBLE);
        tvEmptyTips.setVisibility(GONE);
        ivGradual.setVisibility(VISIBLE);
        llMore.setVisibility(VISIBLE);
        orderId = entity.getId();
        // For sellers the contract code is shown rather than an order code.
        tvOrderCode.setText("订单号:" + entity.getBContractCode());
        switch (entity.getStatus()) {
            case "已关闭":
            case "已取消":
                tvStatus.setTextColor(context.getResources().getColor(R.color.colorCCCCCC));
                break;
            case "已完成":
                tvStatus.setTextColor(context.getResources().getColor(R.color.colorBlue));
                break;
            default:
                tvStatus.setTextColor(context.getResources().getColor(R.color.colorFF3F3F));
                break;
        }
        tvStatus.setText(entity.getStatus());
        // Follows the same first-item rule as the buyer case, but shows weight with its weight
        // unit, and the price is also per weight unit.
        if (!Tools.isListEmpty(entity.getAppSellerOrderItemDTOS()))
            tvGoodsDetail.setText(entity.getAppSellerOrderItemDTOS().get(0).getBreedName() + "   " + entity.getAppSellerOrderItemDTOS().get(0).getWeight()
                    + entity.getAppSellerOrderItemDTOS().get(0).getWeightUnit() + "   " + entity.getAppSellerOrderItemDTOS().get(0).getPrice() + "元/" + entity.getAppSellerOrderItemDTOS().get(0).getWeightUnit());
        tvCompanyName.setText(entity.getMemberName());
        // The time shown is the last-access value, formatted to the minute.
        tvTime.setText(DateUtils.formatTime(entity.getLastAccess(), "yyyy-MM-dd HH:mm"));
    }
}
