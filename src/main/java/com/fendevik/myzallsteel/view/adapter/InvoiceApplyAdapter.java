/*
 * Shows buyer orders in an invoice-application list. Each row has the order code, creation time,
 * item count, a status-dependent total and one inflated sub-row per product. Eligible orders also
 * get a check circle and a make-invoice button. The button opens AddMakeInvoiceActivity for that
 * one order. Taps on rl_check go to the adapter's child-click listener, where the caller handles
 * selection.
 */
package com.fendevik.myzallsteel.view.adapter;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.fendevik.myzallsteel.R;
import com.fendevik.myzallsteel.entity.BuyerOrderListData;
import com.fendevik.myzallsteel.entity.OrderIdCodeData;
import com.fendevik.myzallsteel.utils.DateUtils;
import com.fendevik.myzallsteel.view.activity.manager.AddMakeInvoiceActivity;

import java.util.ArrayList;
import java.util.List;

public class InvoiceApplyAdapter extends BaseQuickAdapter<BuyerOrderListData.DataBean.ListBean, BaseViewHolder> {

    /**
     * Created once from the constructor context and reused for every product sub-row.
     */
    public LayoutInflater layoutInflater;
    public Context context;

    public InvoiceApplyAdapter(Context context) {
        super(R.layout.item_invoice_apply);
        this.context = context;
        layoutInflater = LayoutInflater.from(context);
    }

    /**
     * Wraps the single order id in a one-entry list inside OrderIdCodeData and passes it as a
     * Serializable extra under "data".
     */
    private void openMakeInvoice(BuyerOrderListData.DataBean.ListBean item, View v) {
        OrderIdCodeData orderIdCodeData = new OrderIdCodeData();
        ArrayList<OrderIdCodeData.IdCodeEntity> idCodeList = new ArrayList<>();
        idCodeList.add(new OrderIdCodeData.IdCodeEntity(item.getId()));
        orderIdCodeData.setIdcodeList(idCodeList);
        Bundle bundle = new Bundle();
        bundle.putSerializable("data", orderIdCodeData);
        Intent intent = new Intent(context, AddMakeInvoiceActivity.class);
        intent.putExtras(bundle);
        context.startActivity(intent);
    }

    @Override
    public void convert(BaseViewHolder helper, BuyerOrderListData.DataBean.ListBean item) {
        helper.setText(R.id.tv_order_code, item.getOrderCode());
        TextView tv_make_invoice = helper.getView(R.id.tv_make_invoice);
        ImageView iv_check = helper.getView(R.id.iv_check);
        // Hidden first because only the eligible branch below shows it, so a recycled row never
        // keeps a stale circle.
        iv_check.setVisibility(View.GONE);
        tv_make_invoice.setOnClickListener(v -> openMakeInvoice(item, v));
        helper.setText(R.id.tv_date, DateUtils.formatTime(item.getCreateTime(), "yyyy-MM-dd HH:mm"));
        helper.setText(R.id.tv_total_count, "共" + item.getNum() + "种商品合计：");
        // The first two statuses and any unlisted status use getSumamt, while the two in the
        // middle group use getDeliverySumamt. getStatus must be non-null, because switching on a
        // null String throws NullPointerException.
        switch (item.getStatus()) {
            case "待发货":
            case "待收货":
                helper.setText(R.id.tv_total_money, item.getSumamt() + "元");
                break;
            case "已完成":
            case "待开票":
                helper.setText(R.id.tv_total_money, item.getDeliverySumamt() + "元");
                break;
            default:
                helper.setText(R.id.tv_total_money, item.getSumamt() + "元");
                break;
        }
        // An order is eligible only with status code 100 and getIsShowInvoice equal to 1; every
        // other case hides the button. The circle image follows item.isCheck.
        if (item.getStatusCode() != 100) {
            tv_make_invoice.setVisibility(View.GONE);
        } else {
            if (item.getIsShowInvoice() == 1) {
                iv_check.setVisibility(View.VISIBLE);
                tv_make_invoice.setVisibility(View.VISIBLE);
                if (item.isCheck()) {
                    iv_check.setImageResource(R.mipmap.selected_circle);
                } else {
                    iv_check.setImageResource(R.mipmap.no_select_circle);
                }
                // Only eligible rows register rl_check for child clicks.
                helper.addOnClickListener(R.id.rl_check);
            } else {
                tv_make_invoice.setVisibility(View.GONE);
            }
        }
        LinearLayout ll_good_item = helper.getView(R.id.ll_good_item);
        List<BuyerOrderListData.DataBean.ListBean.AppBuyersOrderItemDTOSBean> appBuyersOrderItemDTOS = item.getAppBuyersOrderItemDTOS();
        // Cleared before refilling, so a recycled row does not stack product rows from its
        // previous order.
        ll_good_item.removeAllViews();
        if (appBuyersOrderItemDTOS != null && appBuyersOrderItemDTOS.size() > 0) {
            for (BuyerOrderListData.DataBean.ListBean.AppBuyersOrderItemDTOSBean good : appBuyersOrderItemDTOS) {
                // Inflating with a null parent means the sub-row root's own layout attributes are
                // not applied; addView then gives it default parameters.
                View inflate = layoutInflater.inflate(R.layout.item_order_goods_sku, null);
                TextView tv_name = inflate.findViewById(R.id.tv_name);
                TextView tv_item_price = inflate.findViewById(R.id.tv_item_price);
                TextView tv_model = inflate.findViewById(R.id.tv_model);
                TextView tv_count = inflate.findViewById(R.id.tv_count);
                tv_name.setText(good.getBreedName());
                // Price text is the price, "元/" and the unit, so 4200 and "吨" give "4200元/吨";
                // quantity below reads like "X3吨".
                tv_item_price.setText(String.format("%s元/%s", good.getOnboardPrice(), good.getWeightUnit()));
                tv_model.setText(String.format("规格：%s  材质：%s", good.getSpecName(), good.getMaterialName()));
                tv_count.setText(String.format("X%s吨", good.getQty()));
                ll_good_item.addView(inflate);
            }
        }
    }

}
