/*
 * Shows processing-order line items: breed, material and spec on one line, then weight, bale
 * number, factory and count, plus an optional check circle. showCheck is fixed at construction and
 * decides whether the circle is visible, and the circle's image follows each item's isCheck flag.
 */
package com.fendevik.myzallsteel.view.adapter;

import android.content.Context;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.fendevik.myzallsteel.R;
import com.fendevik.myzallsteel.entity.BuyerOrderListData;

public class ProcessOrderAdapter extends
        BaseQuickAdapter<BuyerOrderListData.DataBean.ListBean.AppBuyersOrderItemDTOSBean, BaseViewHolder> {
    public boolean showCheck;

    public ProcessOrderAdapter(Context context, boolean showCheck) {
        super(R.layout.item_process_order);
        this.showCheck = showCheck;
    }

    @Override
    public void convert(BaseViewHolder helper, BuyerOrderListData.DataBean.ListBean.AppBuyersOrderItemDTOSBean item) {
        // BaseViewHolder.setGone makes the view VISIBLE when the flag is true and GONE when it is
        // false.
        helper.setGone(R.id.iv_check, showCheck);
        ImageView ivCheck = helper.getView(R.id.iv_check);
        if (item.isCheck()) {
            ivCheck.setImageResource(R.mipmap.selected_circle);
        } else {
            ivCheck.setImageResource(R.mipmap.no_select_circle);
        }
        helper.setText(R.id.tv_breed_name, item.getBreedName() + "  " + item.getMaterialName() + "  " + item.getSpecName());
        helper.setText(R.id.tv_weight, "重量(吨) : " + item.getQty());
        helper.setText(R.id.tv_bale_num, "捆包号: " + item.getSerialNo());
        helper.setText(R.id.tv_factory, item.getFactoryName());
        // For example, a number of 3 is shown as "X3".
        helper.setText(R.id.tv_num, String.format("X%s", item.getNumber()));
        // Registers the check icon for item-child clicks, so taps on it reach the adapter's
        // OnItemChildClickListener instead of the row's item click.
        helper.addOnClickListener(R.id.iv_check);
    }
}
