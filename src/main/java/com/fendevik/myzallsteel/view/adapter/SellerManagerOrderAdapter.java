/*
 * Builds seller order rows for the management list: contract code, a status colored by its text,
 * the member name, last access time, and one inflated line per SKU. Each bind empties the SKU
 * container and refills it from the item's list, so a row grows with its SKU count. The status
 * color is chosen by exact text match.
 */
package com.fendevik.myzallsteel.view.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.fendevik.myzallsteel.R;
import com.fendevik.myzallsteel.entity.SellerOrderListData;
import com.fendevik.myzallsteel.utils.DateUtils;

import java.util.List;

/**
 * 商家管理  订单列表适配器
 */

public class SellerManagerOrderAdapter extends BaseQuickAdapter<SellerOrderListData.DataBean.ListBean, BaseViewHolder> {
    public Context context;
    /**
     * Created once from the constructor's context and reused to inflate every SKU line.
     */
    public LayoutInflater inflater;

    public SellerManagerOrderAdapter(Context context) {
        super(R.layout.item_manager_order_item);
        this.context = context;
        inflater = LayoutInflater.from(context);
    }

    @Override
    public void convert(BaseViewHolder helper, SellerOrderListData.DataBean.ListBean item) {
        helper.setText(R.id.tv_order_code, item.getBContractCode());
        String status = item.getStatus();
        TextView tv_order_status = helper.getView(R.id.tv_order_status);
        // Switching on the status needs a non-null string. "已完成" turns blue, "已取消" and "已关闭" share
        // gray, and any other text, unknown values included, falls to red.
        switch (status) {
            case "已完成":
                tv_order_status.setTextColor(context.getResources().getColor(R.color.colorBlue));
                break;
            case "已取消":
            case "已关闭":
                tv_order_status.setTextColor(context.getResources().getColor(R.color.colorCCCCCC));
                break;
            default:
                tv_order_status.setTextColor(context.getResources().getColor(R.color.colorFF3F3F));
                break;
        }
        tv_order_status.setText(status);
        helper.setText(R.id.tv_company_name, item.getMemberName());
        // The row shows last access time, formatted to minutes.
        helper.setText(R.id.tv_date, DateUtils.formatTime(item.getLastAccess(), "yyyy-MM-dd HH:mm"));
        LinearLayout ll_sku = helper.getView(R.id.ll_sku);
        List<SellerOrderListData.DataBean.ListBean.AppSellerOrderItemDTOSBean> skuList = item.getAppSellerOrderItemDTOS();
        // skuList must be non-null here. Old SKU views are removed first, so a recycled row
        // doesn't keep lines from earlier orders.
        ll_sku.removeAllViews();
        if (skuList.size() > 0) {
            for (SellerOrderListData.DataBean.ListBean.AppSellerOrderItemDTOSBean skuItem : skuList) {
                // Inflated with no parent, so the layout root's own layout params are dropped and
                // addView applies the container's defaults.
                View convertView = inflater.inflate(R.layout.item_manager_sku, null, false);
                TextView tv_category = convertView.findViewById(R.id.tv_category);
                TextView tv_count = convertView.findViewById(R.id.tv_count);
                TextView tv_item_price = convertView.findViewById(R.id.tv_item_price);
                TextView tv_price_weight = convertView.findViewById(R.id.tv_price_weight);
                TextView tv_weight_unite = convertView.findViewById(R.id.tv_weight_unite);
                tv_category.setText(skuItem.getBreedName());
                tv_item_price.setText(skuItem.getPrice());
                // For weight unit "t", the price unit reads "元/t". The same unit also fills
                // tv_weight_unite beside the count.
                tv_price_weight.setText(String.format("元/%s", skuItem.getWeightUnit()));
                tv_weight_unite.setText(skuItem.getWeightUnit());
                // The weight string goes into tv_count as-is, with no formatting.
                tv_count.setText(skuItem.getWeight());
                ll_sku.addView(convertView);
            }
        }
    }
}
