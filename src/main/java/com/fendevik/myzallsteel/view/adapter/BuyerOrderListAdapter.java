/*
 * Binds buyer order cards whose look and actions are picked by the numeric status code, with the
 * status text only displayed and used to choose which total to show. Each bind first hides the
 * check icon, balance, second-account note and process labels, then one branch of the status
 * switch turns on what that state needs. Afterwards hideCheckbox, the shared click listeners,
 * date, count, total and the per-SKU rows are applied. Clicks on action views are only registered
 * here and are handled by whatever item child click listener the adapter has.
 */
package com.fendevik.myzallsteel.view.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.fendevik.myzallsteel.R;
import com.fendevik.myzallsteel.entity.BuyerOrderListData;
import com.fendevik.myzallsteel.utils.DateUtils;

import java.util.List;

public class BuyerOrderListAdapter extends BaseQuickAdapter<BuyerOrderListData.DataBean.ListBean, BaseViewHolder> {
    public LayoutInflater inflater;
    public Context context;
    /**
     * When true, the check icon is hidden after every branch, so no row offers selection.
     */
    public boolean hideCheckbox;

    /**
     * Each row uses item_order_list; the context is kept for colors and drawables.
     */
    public BuyerOrderListAdapter(Context context, boolean hideCheckbox) {
        super(R.layout.item_order_list);
        this.context = context;
        this.hideCheckbox = hideCheckbox;
        // Built once from the constructor's context and reused to inflate each SKU row.
        this.inflater = LayoutInflater.from(context);
    }

    @Override
    public void convert(BaseViewHolder helper, BuyerOrderListData.DataBean.ListBean item) {
        helper.setText(R.id.tv_order_code, item.getOrderCode());

        TextView tvRightStatus = helper.getView(R.id.tv_right_status);
        String status = item.getStatus();
        TextView tvStatus = helper.getView(R.id.tv_status);
        RelativeLayout operateLayout = helper.getView(R.id.rl_operate);
        TextView tvRightOperate = helper.getView(R.id.tv_right_operate);
        ImageView ivCheck = helper.getView(R.id.iv_check);
        // Resetting these views up front matters because holders are recycled: a case that never
        // touches the check icon, balance block or second-account note would otherwise show what a
        // previous order left there.
        ivCheck.setVisibility(View.GONE);
        RelativeLayout rlNotice = helper.getView(R.id.rl_notice);
        // The code drives the switch below; the status text is only shown and later decides which
        // total is displayed.
        int statusCode = item.getStatusCode();
        TextView tvBalance = helper.getView(R.id.tv_balance);
        // ll_balance is turned back on only by codes 100 and 101.
        helper.setGone(R.id.ll_balance, false);
        TextView tvSecondAccount = helper.getView(R.id.tv_second_account);
        tvSecondAccount.setVisibility(View.GONE);

        // Code 101 overwrites this text afterwards.
        tvStatus.setText(status);
        // The process labels are shown again only under code 3.
        helper.setGone(R.id.tv_process_order_add, false);
        helper.setGone(R.id.tv_process_status, false);

        switch (statusCode) {
            // Code 9: gray status, and the notice, action area and right-hand status are all
            // hidden.
            case 9:
                rlNotice.setVisibility(View.GONE);
                tvStatus.setTextColor(context.getResources().getColor(R.color.colorCCCCCC));
                tvStatus.setBackgroundResource(R.drawable.shape_status_solid_gray);
                operateLayout.setVisibility(View.GONE);
                tvRightStatus.setVisibility(View.GONE);
                break;
            // Code 100: gray status plus a colored balance, then getIsShowInvoice chooses the
            // action: 1 offers invoicing with a selectable row, 2 and 3 hide the button and show a
            // reason in tvSecondAccount, 4 offers tonnage confirmation with a blue outlined
            // status, and any other value shows the action area with no button.
            case 100:
                tvStatus.setTextColor(context.getResources().getColor(R.color.colorCCCCCC));
                tvStatus.setBackgroundResource(R.drawable.shape_status_solid_gray);
                helper.setGone(R.id.ll_balance, true);
                tvBalance.setText(item.getAccountAmt());
                // accountAmt must be numeric text, as parseDouble throws on null or unparsable
                // input; "12.50" turns the balance blue, "-3" red and "0.00" gray.
                if (Double.parseDouble(item.getAccountAmt()) > 0) {
                    tvBalance.setTextColor(context.getResources().getColor(R.color.font_blue));
                } else if (Double.parseDouble(item.getAccountAmt()) < 0) {
                    tvBalance.setTextColor(context.getResources().getColor(R.color.colorFF3F3F));
                } else {
                    tvBalance.setTextColor(context.getResources().getColor(R.color.color999999));
                }
                if (item.getIsShowInvoice() == 1) {
                    tvStatus.setTextColor(context.getResources().getColor(R.color.colorFF3F3F));
                    tvStatus.setBackgroundResource(R.drawable.shape_status_solid_orange);
                    rlNotice.setVisibility(View.GONE);
                    operateLayout.setVisibility(View.VISIBLE);
                    tvRightOperate.setVisibility(View.VISIBLE);
                    tvRightOperate.setText("申请开票");
                    tvSecondAccount.setVisibility(View.GONE);
                    tvRightStatus.setVisibility(View.GONE);
                    // The icon only reflects item.isCheck(), so selecting a row means updating the
                    // item and rebinding it; taps land on rl_check through the child click
                    // listener registered below.
                    ivCheck.setVisibility(View.VISIBLE);
                    if (item.isCheck()) {
                        ivCheck.setImageResource(R.mipmap.selected_circle);
                    } else {
                        ivCheck.setImageResource(R.mipmap.no_select_circle);
                    }
                    helper.addOnClickListener(R.id.rl_check);
                } else if (item.getIsShowInvoice() == 2) {
                    // Values 2 and 3 differ only in the note text.
                    tvRightOperate.setVisibility(View.GONE);
                    tvSecondAccount.setVisibility(View.VISIBLE);
                    tvSecondAccount.setText("订单余额小于0");
                } else if (item.getIsShowInvoice() == 3) {
                    tvRightOperate.setVisibility(View.GONE);
                    tvSecondAccount.setVisibility(View.VISIBLE);
                    tvSecondAccount.setText("存在二次结算");
                } else if (item.getIsShowInvoice() == 4) {
                    // Value 4 keeps the check icon hidden from the reset above, unlike value 1.
                    tvRightOperate.setVisibility(View.GONE);
                    tvStatus.setTextColor(context.getResources().getColor(R.color.font_blue));
                    tvStatus.setBackgroundResource(R.drawable.shape_12px_stroke_589af8);
                    rlNotice.setVisibility(View.GONE);
                    operateLayout.setVisibility(View.VISIBLE);
                    tvRightOperate.setVisibility(View.VISIBLE);
                    tvRightOperate.setText("吨位调整确认");
                    tvSecondAccount.setVisibility(View.GONE);
                    tvRightStatus.setVisibility(View.GONE);
                } else {
                    //没有按钮
                    rlNotice.setVisibility(View.GONE);
                    tvRightOperate.setVisibility(View.GONE);
                    operateLayout.setVisibility(View.VISIBLE);
                    tvRightStatus.setVisibility(View.GONE);
                }
                break;
            case 101:
                //开票中
                tvStatus.setTextColor(context.getResources().getColor(R.color.colorCCCCCC));
                tvStatus.setBackgroundResource(R.drawable.shape_status_solid_gray);
                rlNotice.setVisibility(View.GONE);
                operateLayout.setVisibility(View.VISIBLE);
                tvRightStatus.setVisibility(View.VISIBLE);
                tvRightStatus.setText("开票中");
                tvStatus.setText("开票中");
                tvRightOperate.setVisibility(View.GONE);
                helper.setGone(R.id.ll_balance, true);
                tvBalance.setText(item.getAccountAmt());
                if (Double.parseDouble(item.getAccountAmt()) > 0) {
                    tvBalance.setTextColor(context.getResources().getColor(R.color.font_blue));
                } else if (Double.parseDouble(item.getAccountAmt()) < 0) {
                    tvBalance.setTextColor(context.getResources().getColor(R.color.colorFF3F3F));
                } else {
                    tvBalance.setTextColor(context.getResources().getColor(R.color.color999999));
                }
                break;
            case 102:
                // Code 102: blue status, with no notice, action area or right-hand status.
                rlNotice.setVisibility(View.GONE);
                tvStatus.setTextColor(context.getResources().getColor(R.color.colorBlue));
                tvStatus.setBackgroundResource(R.drawable.shape_status_solid_blue);
                operateLayout.setVisibility(View.GONE);
                tvRightStatus.setVisibility(View.GONE);
                break;
            case 4:
                // Code 4: offers receipt confirmation with a selectable row, but the icon reads
                // isReceiveCheck rather than isCheck, so this selection lives in a separate flag.
                tvStatus.setTextColor(context.getResources().getColor(R.color.colorFF3F3F));
                tvStatus.setBackgroundResource(R.drawable.shape_status_solid_orange);
                rlNotice.setVisibility(View.GONE);
                operateLayout.setVisibility(View.VISIBLE);
                tvRightOperate.setVisibility(View.VISIBLE);
                tvRightOperate.setText("确认收货");
                tvRightStatus.setVisibility(View.GONE);
                ivCheck.setVisibility(View.VISIBLE);
                if (item.isReceiveCheck()) {
                    ivCheck.setImageResource(R.mipmap.selected_circle);
                } else {
                    ivCheck.setImageResource(R.mipmap.no_select_circle);
                }
                helper.addOnClickListener(R.id.rl_check);
                break;
            case 3:
                // Code 3: a process label from the warehouse status, then getIsShowDelivery picks
                // between notice only (0), pickup request (1), processing text (2), continued
                // pickup (3) and nothing shown for any other value; 1 and 3 are selectable through
                // isCheck.
                tvStatus.setTextColor(context.getResources().getColor(R.color.colorFF3F3F));
                tvStatus.setBackgroundResource(R.drawable.shape_status_solid_orange);
                helper.setVisible(R.id.tv_process_order_add, true);
                helper.setVisible(R.id.tv_process_order_add, false);
                helper.setVisible(R.id.tv_process_status, true);

                helper.addOnClickListener(R.id.tv_process_order_add);
                String processStatus = "";
                // getOrderWarehouseStatus is a nullable box, checked before unboxing; null hides
                // the label, 0 and 2 show red text, 1 gray, and any other number leaves the text
                // empty with the color unchanged.
                if (item.getOrderWarehouseStatus() != null) {
                    helper.setVisible(R.id.tv_process_status, true);
                    int orderWarehouseStatus = item.getOrderWarehouseStatus();
                    if (orderWarehouseStatus == 0) {
                        helper.setTextColor(R.id.tv_process_status, context.getResources().getColor(R.color.colorFF3F3F));
                        processStatus = "加工单待确认";
                    } else if (orderWarehouseStatus == 1) {
                        helper.setTextColor(R.id.tv_process_status, context.getResources().getColor(R.color.color999999));
                        processStatus = "加工单已完成";
                    } else if (orderWarehouseStatus == 2) {
                        helper.setTextColor(R.id.tv_process_status, context.getResources().getColor(R.color.colorFF3F3F));
                        processStatus = "加工单部分确认";
                    }
                } else {
                    helper.setVisible(R.id.tv_process_status, false);
                }
                // Runs for every branch, so a null or unmatched warehouse status clears any text
                // left by a recycled row.
                helper.setText(R.id.tv_process_status, processStatus);
                int showDelivery = item.getIsShowDelivery();
                switch (showDelivery) {
                    case 0:
                        //不展示
                        rlNotice.setVisibility(View.VISIBLE);
                        operateLayout.setVisibility(View.GONE);
                        tvRightStatus.setVisibility(View.GONE);
                        break;
                    case 1:
                        //展示 申请提货
                        rlNotice.setVisibility(View.GONE);
                        operateLayout.setVisibility(View.VISIBLE);
                        tvRightOperate.setVisibility(View.VISIBLE);
                        tvRightOperate.setText("申请提货");
                        tvRightStatus.setVisibility(View.GONE);
                        ivCheck.setVisibility(View.VISIBLE);
                        if (item.isCheck()) {
                            ivCheck.setImageResource(R.mipmap.selected_circle);
                        } else {
                            ivCheck.setImageResource(R.mipmap.no_select_circle);
                        }
                        helper.addOnClickListener(R.id.rl_check);
                        break;
                    case 2:
                        //处理中
                        rlNotice.setVisibility(View.GONE);
                        operateLayout.setVisibility(View.GONE);
                        tvRightStatus.setVisibility(View.VISIBLE);
                        tvRightStatus.setText("处理中");
                        break;
                    case 3:
                        //继续提货
                        rlNotice.setVisibility(View.GONE);
                        operateLayout.setVisibility(View.VISIBLE);
                        tvRightOperate.setVisibility(View.VISIBLE);
                        tvRightOperate.setText("继续提货");
                        tvRightStatus.setVisibility(View.GONE);
                        ivCheck.setVisibility(View.VISIBLE);
                        if (item.isCheck()) {
                            ivCheck.setImageResource(R.mipmap.selected_circle);
                        } else {
                            ivCheck.setImageResource(R.mipmap.no_select_circle);
                        }
                        helper.addOnClickListener(R.id.rl_check);
                        break;
                    default:
                        rlNotice.setVisibility(View.GONE);
                        operateLayout.setVisibility(View.GONE);
                        tvRightStatus.setVisibility(View.GONE);
                        break;
                }
                break;

            default:
                // Any other code: red status with the notice, action area and right-hand status
                // hidden.
                tvStatus.setTextColor(context.getResources().getColor(R.color.colorFF3F3F));
                tvStatus.setBackgroundResource(R.drawable.shape_status_solid_orange);
                rlNotice.setVisibility(View.GONE);
                tvStatus.setTextColor(context.getResources().getColor(R.color.colorFF3F3F));
                operateLayout.setVisibility(View.GONE);
                tvRightStatus.setVisibility(View.GONE);
                break;
        }

        // Every path ends with the right-hand status hidden, whatever a case set above.
        tvRightStatus.setVisibility(View.GONE);
        // When hideCheckbox is true, the check icon is hidden, overriding any case that showed it.
        if (hideCheckbox) {
            ivCheck.setVisibility(View.GONE);
        }
        // Registered on every bind so taps on the action button and phone icon reach the adapter's
        // item child click listener.
        helper.addOnClickListener(R.id.tv_right_operate);
        helper.addOnClickListener(R.id.iv_phone);
        helper.setText(R.id.tv_date, DateUtils.formatTime(item.getCreateTime(), "yyyy-MM-dd HH:mm"));
        // With getNum() returning 3 this reads "共3种商品合计：".
        helper.setText(R.id.tv_total_count, "共" + (item.getNum()) + "种商品合计：");
        // Matches on the status text, not the code: "已完成" and "待开票" show the delivered amount
        // getDeliverySumamt, every other text the order amount getSumamt; a null status would
        // throw here as well.
        switch (status) {
            case "已完成":
            case "待开票":
                helper.setText(R.id.tv_total_money, "" + item.getDeliverySumamt());
                break;
            default:
                helper.setText(R.id.tv_total_money, "" + item.getSumamt());
                break;
        }
        LinearLayout llGoodItem = helper.getView(R.id.ll_good_item);
        List<BuyerOrderListData.DataBean.ListBean.AppBuyersOrderItemDTOSBean> skulist = item.getAppBuyersOrderItemDTOS();
        // Unlike the manager adapter, a null SKU list is tolerated. An empty or null list leaves
        // llGoodItem empty.
        llGoodItem.removeAllViews();
        if (skulist != null && skulist.size() > 0) {
            for (BuyerOrderListData.DataBean.ListBean.AppBuyersOrderItemDTOSBean skuBean : skulist) {
                // Each SKU gets a freshly inflated view without a parent, and the rows are rebuilt
                // on every bind.
                View goodItemView = inflater.inflate(R.layout.item_order_goods_sku, null);
                TextView mTvName = (TextView) goodItemView.findViewById(R.id.tv_name);
                TextView mItemPrice = (TextView) goodItemView.findViewById(R.id.tv_item_price);
                TextView mTvModel = (TextView) goodItemView.findViewById(R.id.tv_model);
                TextView mTvCount = (TextView) goodItemView.findViewById(R.id.tv_count);
                TextView mTvWarehouse = (TextView) goodItemView.findViewById(R.id.tv_warehouse);
                // The warehouse line is always shown, even when getWarehouseName is empty.
                mTvWarehouse.setVisibility(View.VISIBLE);
                mTvName.setText(skuBean.getBreedName());
                // Example: price "3500" and unit "吨" give "3500元/吨"; spec and material fill the
                // model line, and quantity "5" becomes "X5".
                mItemPrice.setText(String.format("%s元/%s", skuBean.getOnboardPrice(),skuBean.getWeightUnit()));
                mTvModel.setText(String.format("规格：%s  材质：%s", skuBean.getSpecName(), skuBean.getMaterialName()));
                mTvCount.setText(String.format("X%s",skuBean.getQty()));
                mTvWarehouse.setText(skuBean.getWarehouseName());
                llGoodItem.addView(goodItemView);
            }
        }
    }
}
