/*
 * Renders buyer order rows, with a selection checkbox for orders that can apply for goods pickup.
 * For each order, convert sets the header text and picks which status and operate views show from
 * the status code and the pickup flag. It then chooses the total amount by status text and
 * rebuilds the nested goods list by inflating one child row per order item into ll_good_item.
 * Clicks on rl_check and tv_right_operate are registered through the base adapter's child click
 * mechanism, so the hosting screen receives them.
 */
package com.fendevik.myzallsteel.view.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.fendevik.myzallsteel.R;
import com.fendevik.myzallsteel.entity.BuyerOrderListData;
import com.fendevik.myzallsteel.utils.DateUtils;

import java.util.List;

public class ApplyTakeGoodsAdapter extends BaseQuickAdapter<BuyerOrderListData.DataBean.ListBean, BaseViewHolder> {

    /**
     * Used only to create the inflater, which is then reused for every child goods row.
     */
    public Context context;
    public LayoutInflater inflater;

    public ApplyTakeGoodsAdapter(Context context) {
        super(R.layout.item_order_list);
        this.context = context;
        inflater = LayoutInflater.from(context);
    }

    @Override
    public void convert(BaseViewHolder helper, BuyerOrderListData.DataBean.ListBean item) {
        helper.setText(R.id.tv_order_code, item.getOrderCode());

        String statusText = item.getStatus();
        //状态
        TextView tvStatus = helper.getView(R.id.tv_right_status);
        TextView mStatus = helper.getView(R.id.tv_status);

        TextView mCancelOrder = helper.getView(R.id.tv_right_operate);

        // Hidden first because rows are recycled; only the pickup-allowed branch shows it again.
        ImageView mCheck = helper.getView(R.id.iv_check);
        mCheck.setVisibility(View.GONE);
        // Status code 3 is the only state that consults the pickup flag; any other code hides both
        // the operate button and the right-hand status text.
        if (item.getStatusCode() != 3) {
            mCancelOrder.setVisibility(View.GONE);
            tvStatus.setVisibility(View.GONE);
        } else {
            int isShowDelivery = item.getIsShowDelivery();//是否显示申请提货：1-是的申请提货；2申请提货处理中
            // Flag 1 shows the checkbox, drawn selected or unselected from item.isCheck(), and
            // registers rl_check for child clicks. Flag 2 shows the 处理中 (processing) label. Any
            // other value hides both views.
            switch (isShowDelivery) {
                case 1:
                    mCancelOrder.setVisibility(View.GONE);
                    mCancelOrder.setText("申请提货");

                    tvStatus.setVisibility(View.GONE);
                    mCheck.setVisibility(View.VISIBLE);
                    if (item.isCheck()) {
                        mCheck.setImageResource(R.mipmap.selected_circle);
                    } else {
                        mCheck.setImageResource(R.mipmap.no_select_circle);
                    }
                    helper.addOnClickListener(R.id.rl_check);
                    break;
                case 2:
                    mCancelOrder.setVisibility(View.GONE);

                    tvStatus.setVisibility(View.VISIBLE);
                    tvStatus.setText("处理中");
                    break;
                default:
                    mCancelOrder.setVisibility(View.GONE);
                    tvStatus.setVisibility(View.GONE);
                    break;
            }
        }
        // Registered on every row whichever branch ran above, including rows where the view is
        // hidden.
        helper.addOnClickListener(R.id.tv_right_operate);

        mStatus.setVisibility(View.GONE);


        helper.setText(R.id.tv_date, DateUtils.formatTime(item.getCreateTime(), "yyyy-MM-dd HH:mm"));
        helper.setText(R.id.tv_total_count, "共" + item.getNum() + "种商品合计：");
        // Orders whose status text is 已完成 or 待开票 show the delivered amount (deliverySumamt), and
        // every other status shows sumamt. statusText must be non-null, because a switch on a null
        // String throws NullPointerException.
        switch (statusText) {
            case "已完成":
            case "待开票":
                helper.setText(R.id.tv_total_money, item.getDeliverySumamt() + "");
                break;
            default:
                helper.setText(R.id.tv_total_money, item.getSumamt() + "");
                break;
        }


        LinearLayout llGoodsItem = helper.getView(R.id.ll_good_item);

        List<BuyerOrderListData.DataBean.ListBean.AppBuyersOrderItemDTOSBean> appBuyersOrderItemDTOS = item.getAppBuyersOrderItemDTOS();
        // Recycled rows still hold the previous order's goods views, so they are cleared before
        // children are added; without this the goods lists would accumulate.
        llGoodsItem.removeAllViews();
        if (appBuyersOrderItemDTOS != null && appBuyersOrderItemDTOS.size() > 0) {
            for (BuyerOrderListData.DataBean.ListBean.AppBuyersOrderItemDTOSBean orderItem : appBuyersOrderItemDTOS) {
                // Inflated with a null parent, so the XML root's layout params are dropped and
                // each child gets LinearLayout's default params when added.
                View childView = inflater.inflate(R.layout.item_order_goods_sku, null);
                TextView tvName = childView.findViewById(R.id.tv_name);
                TextView tvPrice = childView.findViewById(R.id.tv_item_price);
                TextView tvSpec = childView.findViewById(R.id.tv_model);
                TextView tvCount = childView.findViewById(R.id.tv_count);
                TextView tvWarehouse = childView.findViewById(R.id.tv_warehouse);//仓库

                tvWarehouse.setVisibility(View.VISIBLE);

                tvName.setText(orderItem.getBreedName());
                // Example: onboardPrice 4200 with weightUnit 吨 shows 4200元/吨.
                tvPrice.setText(String.format("%s元/%s", orderItem.getOnboardPrice(), orderItem.getWeightUnit()));
                tvSpec.setText(String.format("规格：%s  材质：%s", orderItem.getSpecName(), orderItem.getMaterialName()));
                tvCount.setText(String.format("X%s", orderItem.getQty()));
                tvWarehouse.setText(orderItem.getWarehouseName());


                llGoodsItem.addView(childView);
            }
        }


    }
}
