/*
 * Binds each stop-delivery request row: delivery ID, raw creation time, order code, an
 * audit-status label with color, and one inflated sub-row per item in the request's item list. The
 * constructor takes a Context and derives the inflater from it, so both fields are ready before
 * convert runs. Sub-rows reuse the order item layout that includes a piece count.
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
import com.fendevik.myzallsteel.entity.TakeGoodsStopListData;

public class TakeGoodsStopListAdapter extends BaseQuickAdapter<TakeGoodsStopListData.DataEntity.ListEntity, BaseViewHolder> {
    public Context context;
    public LayoutInflater inflater;

    public TakeGoodsStopListAdapter(Context context) {
        super(R.layout.item_take_goods_stop);
        this.context = context;
        this.inflater = LayoutInflater.from(context);
    }

    @Override
    public void convert(BaseViewHolder helper, TakeGoodsStopListData.DataEntity.ListEntity item) {
        // Appending an empty string turns the numeric delivery ID into text, e.g. 1024 becomes
        // "1024"; passing a number alone would be read as a resource id.
        helper.setText(R.id.tv_take_goods_id, item.getDeliveryId() + "");
        // The creation time is shown exactly as the entity returns it, with no date formatting.
        helper.setText(R.id.tv_date, item.getCreateTime());
        helper.setText(R.id.tv_order_code, "订单编号：" + item.getOrderCode());
        TextView tvStatus = helper.getView(R.id.tv_status);
        String str = null;
        // Audit statuses 0, 1 and 2 map to labels; 1 is the only one drawn in the red color, and
        // any other value leaves the label text null.
        switch (item.getAuditStatus()) {
            case 0:
                str = "待审核";
                tvStatus.setTextColor(context.getResources().getColor(R.color.colorBlue));
                break;
            case 1:
                str = "已驳回";
                tvStatus.setTextColor(context.getResources().getColor(R.color.colorFF3F3F));
                break;
            case 2:
                str = "已通过";
                tvStatus.setTextColor(context.getResources().getColor(R.color.colorBlue));
                break;
        }
        tvStatus.setText(str);
        LinearLayout llGoods = helper.getView(R.id.ll_goods);
        // The holder is recycled, so old sub-rows are removed before the current item's list is
        // appended; a null list would throw in the loop.
        llGoods.removeAllViews();
        for (TakeGoodsStopListData.DataEntity.ListEntity.ItemDTOListEntity itemsEntity : item.getItemDTOList()) {
            View view = inflater.inflate(R.layout.layout_take_goods_order_item, null, false);
            TextView tvName = view.findViewById(R.id.tv_name);
            TextView tvSpecification = view.findViewById(R.id.tv_specification);
            TextView tvMaterial = view.findViewById(R.id.tv_material);
            TextView tvCount = view.findViewById(R.id.tv_count);
            TextView tvWeight = view.findViewById(R.id.tv_weight);
            tvName.setText(itemsEntity.getBreedName());
            tvSpecification.setText(itemsEntity.getSpecName());
            tvMaterial.setText(itemsEntity.getMaterialName());
            tvCount.setText(itemsEntity.getApplyNumber() + "件");
            tvWeight.setText(String.format("%s吨", itemsEntity.getApplyQty()));
            llGoods.addView(view);
        }
    }
}
