/*
 * Lists order and delivery notices under the same day headers as announcements. The isJump flag
 * selects between an order layout, labelled with the order number, and a delivery layout that adds
 * weight and plate number. A non-empty note is shown as a rejection reason or as a remark, again
 * depending on isJump. Each notice's goods are rebuilt as child rows in ll_dynamic on every bind.
 */
package com.fendevik.myzallsteel.view.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.fendevik.myzallsteel.R;
import com.fendevik.myzallsteel.entity.MsgNoticeData;
import com.fendevik.myzallsteel.utils.DateUtils;

public class MsgNoticeAdapter extends BaseQuickAdapter<MsgNoticeData.DataEntity.ListEntity, BaseViewHolder> {

    public Context context;

    public MsgNoticeAdapter(Context context) {
        super(R.layout.item_msg_notice);
        this.context = context;
    }

    @Override
    public void convert(BaseViewHolder helper, MsgNoticeData.DataEntity.ListEntity item) {
        // Today's items show HH:mm. Position 0 always shows its date. Later items show a date only
        // when it differs from the item above, matched by layout position in getData().
        if (DateUtils.getCurrentDate().equals(DateUtils.formatTime(item.getCreateTime(), "yyyy-MM-dd"))) {
            helper.setVisible(R.id.tv_date, true);
            helper.setText(R.id.tv_date, DateUtils.formatTime(item.getCreateTime(), "HH:mm"));
        } else if (helper.getLayoutPosition() == 0) {
            helper.setVisible(R.id.tv_date, true);
            helper.setText(R.id.tv_date, DateUtils.formatTime(item.getCreateTime(), "yyyy-MM-dd"));
        } else {
            if (DateUtils.formatTime(item.getCreateTime(), "yyyy-MM-dd")
                    .equals(DateUtils.formatTime(
                            getData().get(helper.getLayoutPosition() - 1).getCreateTime(), "yyyy-MM-dd"))) {
                helper.setGone(R.id.tv_date, false);
            } else {
                helper.setVisible(R.id.tv_date, true);
                helper.setText(R.id.tv_date, DateUtils.formatTime(item.getCreateTime(), "yyyy-MM-dd"));
            }
        }

        helper.setText(R.id.tv_title, item.getTitle());

        // isJump 1 hides the delivery block ll_rg and labels the code as an order number. Any
        // other value shows ll_rg, labels the code as a contract number, and fills in weight, for
        // example 发货重量:  20 吨, and the plate.
        if (item.getIsJump() == 1) {
            helper.setGone(R.id.ll_rg, false);
            helper.setText(R.id.tv_order_code, "订单编号:  " + item.getOrderCode());
        } else {
            helper.setGone(R.id.ll_rg, true);
            helper.setText(R.id.tv_order_code, "合同编号:  " + item.getOrderCode());
            helper.setText(R.id.tv_send_weight, "发货重量:  " + item.getActualWeight() + " 吨");
            helper.setText(R.id.tv_car_no, "车号:  " + item.getPlateNo());
        }
        // The note is shown only when it is non-empty, and its label follows the same isJump
        // split.
        if (!TextUtils.isEmpty(item.getNote())) {
            helper.setGone(R.id.tv_turndown_detail, true);
            if (item.getIsJump() == 1) {
                helper.setText(R.id.tv_turndown_detail, "驳回原因:  " + item.getNote());
            } else {
                helper.setText(R.id.tv_turndown_detail, "备注:  " + item.getNote());
            }
        } else {
            helper.setGone(R.id.tv_turndown_detail, false);
        }
        //动态添加子商品
        LinearLayout linearLayout = helper.getView(R.id.ll_dynamic);
        // Children from the previously bound notice are removed before this notice's goods are
        // added.
        linearLayout.removeAllViews();
        for (MsgNoticeData.DataEntity.ListEntity.AppBuyersOrderItemsEntity goodsData : item.getAppBuyersOrderItems()) {
            // A new inflater is obtained for each child row. With a null parent, the container's
            // default layout parameters apply after addView.
            View view = LayoutInflater.from(context).inflate(R.layout.item_msg_notice_child, null, false);
            TextView tv_breed = view.findViewById(R.id.tv_breed);
            TextView tv_spec = view.findViewById(R.id.tv_spec);
            TextView tv_material = view.findViewById(R.id.tv_material);
            tv_breed.setText(goodsData.getBreedName());
            tv_spec.setText(goodsData.getSpecName());
            tv_material.setText(goodsData.getMaterialName());
            linearLayout.addView(view);
        }
    }
}
