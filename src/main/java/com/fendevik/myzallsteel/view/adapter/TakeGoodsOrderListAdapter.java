/*
 * Binds each pickup-order row with header text, a colored status label, a stop button and one
 * inflated sub-row per delivery item showing name, spec, material, piece count and weight. Unlike
 * the status-driven label, the stop button's visibility comes from the item's own showStopDelivery
 * flag. The constructor passes layout id 0 and leaves context and inflater unset, so a real layout
 * and both public fields must be supplied before any bind. Stop-button taps go to the adapter's
 * item-child click listener.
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
import com.fendevik.myzallsteel.entity.TakeGoodsOrderData;
import com.fendevik.myzallsteel.utils.DateUtils;

public class TakeGoodsOrderListAdapter extends BaseQuickAdapter<TakeGoodsOrderData.DataEntity.ListEntity, BaseViewHolder> {
    public Context context;
    public LayoutInflater inflater;

    protected TakeGoodsOrderListAdapter() {
        super(0);
    }

    @Override
    public void convert(BaseViewHolder helper, TakeGoodsOrderData.DataEntity.ListEntity item) {
        helper.setText(R.id.tv_take_goods_id, "提货单ID：" + item.getId());
        helper.setText(R.id.tv_date, DateUtils.formatTime(item.getLastAccess(), "yyyy-MM-dd HH:mm"));
        helper.setText(R.id.tv_order_code, "订单号：" + item.getOrderCode());
        TextView tvStatus = helper.getView(R.id.tv_status);
        String str = null;
        // Only statuses 1, 2, 8 and 9 set a label; any other value leaves the text null and the
        // color from the recycled holder.
        switch (item.getStatus()) {
            case 1:
                str = "待开放货单";
                tvStatus.setTextColor(context.getResources().getColor(R.color.colorFF3F3F));
                break;
            case 2:
                str = "已开放货单";
                tvStatus.setTextColor(context.getResources().getColor(R.color.colorFF3F3F));
                break;
            case 8:
                str = "出库完成";
                tvStatus.setTextColor(context.getResources().getColor(R.color.colorBlue));
                break;
            case 9:
                str = "已作废";
                tvStatus.setTextColor(context.getResources().getColor(R.color.colorFF3F3F));
                break;
        }
        tvStatus.setText(str);
        // Any value other than 0 shows the button, e.g. 1 or 2 both make it visible.
        if (item.getShowStopDelivery() == 0) {//0不展示,1显示
            helper.setGone(R.id.btn_stop, false);
        }else {
            helper.setGone(R.id.btn_stop, true);
        }
        helper.addOnClickListener(R.id.btn_stop);
        LinearLayout llGoods = helper.getView(R.id.ll_goods);
        // Clearing is needed because the container belongs to a recycled holder; without it
        // earlier items' sub-rows would remain.
        llGoods.removeAllViews();
        for (TakeGoodsOrderData.DataEntity.ListEntity.DeliveryItemsEntity itemsEntity : item.getDeliveryItems()) {
            View view = inflater.inflate(R.layout.layout_take_goods_order_item, null, false);
            TextView tvName = view.findViewById(R.id.tv_name);
            TextView tvSpecification = view.findViewById(R.id.tv_specification);
            TextView tvMaterial = view.findViewById(R.id.tv_material);
            TextView tvCount = view.findViewById(R.id.tv_count);
            TextView tvWeight = view.findViewById(R.id.tv_weight);
            tvName.setText(itemsEntity.getBreedName());
            tvSpecification.setText(itemsEntity.getSpecName());
            tvMaterial.setText(itemsEntity.getMaterialName());
            // The count is concatenated with the piece suffix, e.g. 3 becomes "3件".
            tvCount.setText(itemsEntity.getApplyNumber() + "件");
            tvWeight.setText(String.format("%s吨", itemsEntity.getApplyQty()));
            llGoods.addView(view);
        }
    }
}
