/*
 * Binds steel listing entries to the home-page find-goods row. Each row shows factory, breed, unit
 * weight, quantity, area, warehouse, price and contact name. A phone icon calls Tools.callPhone
 * with the item's getField1 value.
 */
package com.fendevik.myzallsteel.view.adapter;

import android.content.Context;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.fendevik.myzallsteel.R;
import com.fendevik.myzallsteel.entity.SteelItemData;
import com.fendevik.myzallsteel.utils.Tools;

public class FindGoodsHomeAdapter extends BaseQuickAdapter<SteelItemData.DataEntity.ListEntity, BaseViewHolder> {
    public Context context;

    public FindGoodsHomeAdapter(Context context) {
        super(R.layout.item_z_find_goods_home);
        this.context = context;
    }

    @Override
    public void convert(BaseViewHolder helper, final SteelItemData.DataEntity.ListEntity item) {
        helper.setText(R.id.tv_factory,item.getFactoryName());
        // Spec comes before material here, each separated by two spaces.
        helper.setText(R.id.tv_breed,item.getCategoryName()+"  "+item.getSpecName()+"  "+item.getMaterialName());
        // Per-piece text is the average weight, then the weight unit, a slash and the quantity
        // unit; for example 2.5, "t" and "pc" give "2.5t/pc".
        helper.setText(R.id.tv_jian_unit,item.getAverageQty()+item.getWeightUnit()+"/"+item.getQuantityUnit());
        // String concatenation turns the quantity into its text form for setText; price below is
        // handled the same way.
        helper.setText(R.id.tv_weight,item.getQty()+"");
        helper.setText(R.id.tv_city,item.getAreaName());
        helper.setText(R.id.tv_warehouse,item.getWarehouseName());
        helper.setText(R.id.tv_price,item.getPrice()+"");
        helper.setText(R.id.tv_user_name,item.getAdminName());
        (helper.getView(R.id.iv_phone)).setOnClickListener(v -> callPhone(item, v));
    }

    private void callPhone(SteelItemData.DataEntity.ListEntity item, View v) {
        Tools.callPhone(context, item.getField1(), "");
    }
}
