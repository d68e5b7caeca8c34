/*
 * Binds each pickup-order row: header text (ID, minute-precision last-access time, order code), a
 * status label whose color and stop-button visibility depend on the numeric status, and one
 * inflated sub-row per delivery item appended to a container. The constructor passes layout id 0
 * and never assigns context or inflater, so the creator must supply a real layout and set both
 * public fields before the first bind, because convert dereferences them. Taps on the stop button
 * are routed to the adapter's item-child click listener.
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
import com.fendevik.myzallsteel.entity.TakeGoodsListData;
import com.fendevik.myzallsteel.utils.DateUtils;

public class TakeGoodsListAdapter extends BaseQuickAdapter<TakeGoodsListData.DataBean.ListBean, BaseViewHolder> {
    public Context context;
    public LayoutInflater inflater;

    protected TakeGoodsListAdapter() {
        super(0);
    }

    @Override
    public void convert(BaseViewHolder helper, TakeGoodsListData.DataBean.ListBean item) {
        helper.setText(R.id.tv_take_goods_id, "提货单ID：" + item.getId());
        helper.setText(R.id.tv_date, DateUtils.formatTime(item.getLastAccess(), "yyyy-MM-dd HH:mm"));
        helper.setText(R.id.tv_order_code, "订单编号：" + item.getOrderCode());
        TextView tvStatus = helper.getView(R.id.tv_status);
        String str = null;
        // Statuses other than 1, 2, 8 and 9 match no case, so the label text is set to null and
        // the color and stop-button visibility keep whatever the recycled holder last had.
        switch (item.getStatus()) {
            case 1:
                tvStatus.setTextColor(context.getResources().getColor(R.color.colorFF3F3F));
                // setGone(id, false) makes the view GONE and true makes it VISIBLE, so of the four
                // handled statuses only status 1 hides the stop button.
                helper.setGone(R.id.btn_stop, false);
                str = "待开放货单";
                break;
            case 2:
                tvStatus.setTextColor(context.getResources().getColor(R.color.colorFF3F3F));
                helper.setGone(R.id.btn_stop, true);
                str = "已开放货单";
                break;
            case 8:
                tvStatus.setTextColor(context.getResources().getColor(R.color.colorBlue));
                helper.setGone(R.id.btn_stop, true);
                str = "出库完成";
                break;
            case 9:
                tvStatus.setTextColor(context.getResources().getColor(R.color.colorFF3F3F));
                helper.setGone(R.id.btn_stop, true);
                str = "已作废";
                break;
        }
        tvStatus.setText(str);
        helper.addOnClickListener(R.id.btn_stop);
        LinearLayout llGoods = helper.getView(R.id.ll_goods);
        // Holders are recycled, so clearing first stops sub-rows from a previously bound item from
        // piling up; a null delivery list would throw in the for-each below.
        llGoods.removeAllViews();
        for (TakeGoodsListData.DataBean.ListBean.DeliveryItemsBean itemsBean : item.getDeliveryItems()) {
            View view = inflater.inflate(R.layout.layout_take_goods_sku_item, null, false);
            TextView tvName = view.findViewById(R.id.tv_name);
            TextView tvSpecification = view.findViewById(R.id.tv_specification);
            TextView tvMaterial = view.findViewById(R.id.tv_material);
            TextView tvWeight = view.findViewById(R.id.tv_weight);
            tvName.setText(itemsBean.getBreedName());
            tvSpecification.setText(itemsBean.getSpecName());
            tvMaterial.setText(itemsBean.getMaterialName());
            // The quantity goes through %s, so a value of 12.5 renders as "12.5" followed by the
            // tonne suffix.
            tvWeight.setText(String.format("%s吨", itemsBean.getApplyQty()));
            llGoods.addView(view);
        }
    }
}
