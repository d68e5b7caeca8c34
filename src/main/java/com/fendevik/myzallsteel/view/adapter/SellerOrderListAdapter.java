/*
 * Binds a row in a seller's order list: contract code, status badge, order time, total, goods
 * lines and a confirm action. The status text drives three choices: the badge colors, whether the
 * total shows the real amount or the listed amount, and whether the confirm button shows. The
 * confirm tap is registered as a child click, so the screen holding this adapter handles it
 * through the adapter's child-click listener.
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

public class SellerOrderListAdapter extends BaseQuickAdapter<SellerOrderListData.DataBean.ListBean, BaseViewHolder> {
    public Context context;
    public LayoutInflater inflater;

    public SellerOrderListAdapter(Context context) {
        super(R.layout.item_order_list);
        this.context = context;
        inflater = LayoutInflater.from(context);
    }

    @Override
    public void convert(BaseViewHolder helper, SellerOrderListData.DataBean.ListBean item) {
        helper.setText(R.id.tv_order_code, item.getBContractCode());
        String status = item.getStatus();
        TextView tv_status = helper.getView(R.id.tv_status);
        // Each case sets both text color and background, so the badge always matches the current
        // status. The status must be non-null for the switch.
        switch (status) {
            case "已完成":
                tv_status.setTextColor(context.getResources().getColor(R.color.colorBlue));
                tv_status.setBackgroundResource(R.drawable.shape_status_solid_blue);
                break;
            case "已取消":
            case "已关闭":
                tv_status.setTextColor(context.getResources().getColor(R.color.colorCCCCCC));
                tv_status.setBackgroundResource(R.drawable.shape_status_solid_gray);
                break;
            default:
                tv_status.setTextColor(context.getResources().getColor(R.color.colorFF3F3F));
                tv_status.setBackgroundResource(R.drawable.shape_status_solid_orange);
                break;
        }
        tv_status.setText(status);
        helper.setText(R.id.tv_date, DateUtils.formatTime(item.getOrderTime(), "yyyy-MM-dd HH:mm"));
        // Only completed orders show the real amount. Every other status, closed and canceled
        // included, shows the listed amount, and adding "" turns the number into text.
        switch (item.getStatus()) {
            case "已完成":
                helper.setText(R.id.tv_total_money, item.getRealAmt() + "");
                break;
            default:
                helper.setText(R.id.tv_total_money, item.getAmt() + "");
                break;
        }
        // For num 3 the label reads "共3种商品合计：".
        helper.setText(R.id.tv_total_count, "共" + item.getNum() + "种商品合计：");

        LinearLayout ll_good_item = helper.getView(R.id.ll_good_item);
        List<SellerOrderListData.DataBean.ListBean.AppSellerOrderItemDTOSBean> skuList = item.getAppSellerOrderItemDTOS();
        // Unlike the manager list, a null SKU list is tolerated here. Existing lines are cleared
        // first, so a null or empty list leaves the row without goods lines.
        ll_good_item.removeAllViews();
        if (skuList != null && skuList.size() > 0) {
            for (SellerOrderListData.DataBean.ListBean.AppSellerOrderItemDTOSBean skuItem : skuList) {
                // Two-argument inflate with a null root, so the goods layout's root params are
                // dropped and addView applies defaults.
                View convertView = inflater.inflate(R.layout.item_order_goods_sku, null);
                TextView tv_name = convertView.findViewById(R.id.tv_name);
                TextView tv_item_price = convertView.findViewById(R.id.tv_item_price);
                TextView tv_model = convertView.findViewById(R.id.tv_model);
                TextView tv_count = convertView.findViewById(R.id.tv_count);
                tv_name.setText(skuItem.getBreedName());
                // Price "4200" with unit "t" gives "4200元/t", and weight "5" shows as "X5".
                tv_item_price.setText(String.format("%s元/%s", skuItem.getPrice(), skuItem.getWeightUnit()));
                tv_model.setText(String.format("规格：%s  材质：%s", skuItem.getSpec(), skuItem.getMaterial()));
                tv_count.setText(String.format("X%s", skuItem.getWeight()));
                ll_good_item.addView(convertView);
            }
        }
        TextView tv_right_operate = helper.getView(R.id.tv_right_operate);
        // The confirm button shows only when the status is not "已关闭" and the audit status is 1.
        // Every other case hides it, and getStatus must be non-null here too.
        if (!item.getStatus().equals("已关闭")) {
            if (item.getAuditStatus() == 1) {
                tv_right_operate.setVisibility(View.VISIBLE);
                tv_right_operate.setText("确认订单");
            } else {
                tv_right_operate.setVisibility(View.GONE);
            }
        } else {
            tv_right_operate.setVisibility(View.GONE);
        }
        // Registered on every bind, even when the button is hidden. A gone view receives no taps.
        helper.addOnClickListener(R.id.tv_right_operate);
    }
}
