/*
 * Binds one steel listing per row: name, spec and material, price, count, weight per unit,
 * factory, date, city and warehouse. Tapping the phone icon calls the listing's contact from
 * inside the adapter. A tap on the cart icon is only forwarded to the owner as a child click.
 */
package com.fendevik.myzallsteel.view.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.fendevik.myzallsteel.R;
import com.fendevik.myzallsteel.entity.PopSteelData;
import com.fendevik.myzallsteel.utils.DateUtils;
import com.fendevik.myzallsteel.utils.Tools;

public class MainBuyerGoodsListAdapter extends BaseQuickAdapter<PopSteelData.DataEntity.ListEntity, BaseViewHolder> {
    public Context context;
    public LayoutInflater inflater;

    public MainBuyerGoodsListAdapter(Context mContext) {
        super(R.layout.item_home_goods);
        this.context = mContext;
        inflater = LayoutInflater.from(mContext);
    }


    @Override
    public void convert(final BaseViewHolder helper, PopSteelData.DataEntity.ListEntity item) {
        helper.setText(R.id.tv_name, item.getCategoryName());
        helper.setText(R.id.tv_model, item.getSpecName() + "   " + item.getMaterialName());
        // The literal 电议 marks a price settled by phone, which has no unit, so the unit label is
        // hidden. The price must not be null here.
        if (item.getPrice().equals("电议")) {
            helper.setGone(R.id.tv_price_unit, false);
        } else {
            helper.setGone(R.id.tv_price_unit, true);
        }
        helper.setText(R.id.tv_price, "" + item.getPrice());
        helper.setText(R.id.tv_count, item.getNum() + item.getQuantityUnit());
        // When the average weight per piece is 若干, two asterisks replace the number. For example,
        // weight unit 吨 with quantity unit 件 gives **吨/件.
        if (item.getAverageQty().equals("若干")) {
            helper.setText(R.id.tv_unit, "**" + item.getWeightUnit() + "/" + item.getQuantityUnit());
        } else {
            helper.setText(R.id.tv_unit, item.getAverageQty() + item.getWeightUnit() + "/" + item.getQuantityUnit());
        }
        helper.setText(R.id.tv_factory, item.getFactoryName());
        helper.setText(R.id.tv_date, DateUtils.formatTime(item.getCreateTime(), "yyyy-MM-dd"));
        helper.setText(R.id.tv_city, item.getAreaName());
        helper.setText(R.id.tv_warehouse, item.getWarehouseName());
        // The phone tap is handled here. iv_car is only registered, so the base adapter passes its
        // tap to the item-child click listener set by the owner.
        helper.getView(R.id.iv_phone).setOnClickListener(v -> callLinker(item,v));
        helper.addOnClickListener(R.id.iv_car);
    }

    private void callLinker(PopSteelData.DataEntity.ListEntity item, View v) {
        Tools.callPhone(context, item.getPhone(), item.getLinker());
    }
}
