/*
 * Binds delivery order rows: id, last access time, order code, a colored status label, an
 * upload-proof badge, an optional stop button, and one inflated sub-row per delivery line inside
 * ll_goods. Taps on the stop button reach the adapter's child click listener rather than a handler
 * here.
 */
package com.fendevik.myzallsteel.view.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.fendevik.myzallsteel.R;
import com.fendevik.myzallsteel.entity.TakeGoodsOrderData;
import com.fendevik.myzallsteel.utils.DateUtils;
import com.fendevik.myzallsteel.utils.Tools;

public class DetailTakeGoodsAdapter extends BaseQuickAdapter<TakeGoodsOrderData.DataEntity.ListEntity, BaseViewHolder> {
    public LayoutInflater inflater;
    public Context context;

    /**
     * The inflater is created once here and reused for every delivery line in convert.
     */
    public DetailTakeGoodsAdapter(Context context) {
        super(R.layout.item_detail_take_goods);
        this.context = context;
        inflater = LayoutInflater.from(context);
    }

    @Override
    public void convert(BaseViewHolder helper, TakeGoodsOrderData.DataEntity.ListEntity item) {
        helper.setText(R.id.tv_take_goods_id, item.getId() + "");
        helper.setText(R.id.tv_date, DateUtils.formatTime(item.getLastAccess(), "yyyy-MM-dd HH:mm"));
        helper.setText(R.id.tv_order_code, "订单编号：" + item.getOrderCode());
        //根据放货单的状态，给TextView设置状态和TextView的颜色
        TextView tv_status = helper.getView(R.id.tv_status);
        String statusName = null;
        // Codes 1, 2 and 9 color the label red and 8 colors it blue; any other code sets null text
        // and leaves whatever color the view already had.
        switch (item.getStatus()) {
            case 1:
                tv_status.setTextColor(context.getResources().getColor(R.color.colorFF3F3F));
                statusName = "待开放货单";
                break;
            case 2:
                tv_status.setTextColor(context.getResources().getColor(R.color.colorFF3F3F));
                statusName = "已开放货单";
                break;
            case 8:
                tv_status.setTextColor(context.getResources().getColor(R.color.colorBlue));
                statusName = "出库完成";
                break;
            case 9:
                tv_status.setTextColor(context.getResources().getColor(R.color.colorFF3F3F));
                //已作废
                statusName = "已作废";
                break;
        }
        tv_status.setText(statusName);
        TextView tv_uploadfile_tips = helper.getView(R.id.tv_uploadfile_tips);
        // Any file in the list counts as proof uploaded and gives blue text on a pale background;
        // an empty list gives red text on a pink background.
        if (!Tools.isListEmpty(item.getFileList())) {
            tv_uploadfile_tips.setText("已上传交付证明");
            tv_uploadfile_tips.setTextColor(ContextCompat.getColor(context, R.color.font_blue));
            tv_uploadfile_tips.setBackgroundColor(ContextCompat.getColor(context, R.color.colorF9FBFF));
        } else {
            tv_uploadfile_tips.setText("未上传交付证明");
            tv_uploadfile_tips.setTextColor(ContextCompat.getColor(context, R.color.colorFF3F3F));
            tv_uploadfile_tips.setBackgroundColor(ContextCompat.getColor(context, R.color.colorFFE9E9));
        }
        //根据ShowStopDelivery显示是否可以停止放货changeStop
        //0：不显示 1：显示
        if (item.getShowStopDelivery() == 0) {
            // With the flag 0 both the stop button and the bottom bar are GONE; any other value
            // shows both.
            helper.setGone(R.id.btn_stop, false);
            helper.setGone(R.id.rl_bottom, false);
        } else {
            helper.setGone(R.id.btn_stop, true);
            helper.setGone(R.id.rl_bottom, true);
        }

        // Registers btn_stop for the adapter's child click callback, so whoever owns this adapter
        // handles the tap along with the row position.
        helper.addOnClickListener(R.id.btn_stop);
        LinearLayout ll_goods = helper.getView(R.id.ll_goods);
        // Rows are recycled, so the previous item's lines must be removed before adding this
        // item's, or they would pile up.
        ll_goods.removeAllViews();
        for (TakeGoodsOrderData.DataEntity.ListEntity.DeliveryItemsEntity deliveryEntity : item.getDeliveryItems()) {
            // Inflated with no parent, so each line is attached only by the addView below.
            View view = inflater.inflate(R.layout.layout_take_goods_order_item, null, false);
            TextView tv_name = view.findViewById(R.id.tv_name);//品名
            TextView tv_specification = view.findViewById(R.id.tv_specification);//规格
            TextView tv_material = view.findViewById(R.id.tv_material);//材质
            TextView tv_count = view.findViewById(R.id.tv_count);//件数
            TextView tv_weight = view.findViewById(R.id.tv_weight);//重量
            tv_name.setText(deliveryEntity.getBreedName());
            tv_specification.setText(deliveryEntity.getSpecName());
            tv_material.setText(deliveryEntity.getMaterialName());
            tv_count.setText(deliveryEntity.getApplyNumber() + "件");
            // Weight is applyQty printed through %s followed by the ton suffix, e.g. 2.5 becomes
            // 2.5吨.
            tv_weight.setText(String.format("%s吨", deliveryEntity.getApplyQty()));
            ll_goods.addView(view);
        }

    }
}
