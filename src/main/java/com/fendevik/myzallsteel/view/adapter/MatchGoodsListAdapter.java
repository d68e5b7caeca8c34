/*
 * Binds the same steel listing bean as the home goods list, for the matching-goods screen. Unlike
 * that list, it has no phone action and always hides the logo. It shows a bare 若干 when both
 * quantity and average weight are unknown. The cart icon is registered as a child click for the
 * owner to handle.
 */
package com.fendevik.myzallsteel.view.adapter;

import android.content.Context;
import android.view.LayoutInflater;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.fendevik.myzallsteel.R;
import com.fendevik.myzallsteel.entity.PopSteelData;
import com.fendevik.myzallsteel.utils.DateUtils;

public class MatchGoodsListAdapter extends BaseQuickAdapter<PopSteelData.DataEntity.ListEntity, BaseViewHolder> {
    public Context context;
    public LayoutInflater inflater;

    public MatchGoodsListAdapter(Context mContext) {
        super(R.layout.item_match_goods);
        this.context = mContext;
        inflater = LayoutInflater.from(mContext);
    }


    @Override
    public void convert(final BaseViewHolder helper, PopSteelData.DataEntity.ListEntity item) {
        helper.setText(R.id.tv_name, item.getCategoryName());
        helper.setText(R.id.tv_model, item.getSpecName() + "   " + item.getMaterialName());
        if (item.getPrice().equals("电议")) {
            helper.setGone(R.id.tv_price_unit, false);
        } else {
            helper.setGone(R.id.tv_price_unit, true);
        }

        // The logo is hidden on every row of this list.
        helper.setGone(R.id.iv_ouye_logo, false);
        helper.setText(R.id.tv_price, "" + item.getPrice());
        // Only when both values are 若干 does the row show 若干 alone with a blank unit. If just the
        // average weight is 若干, the else branch prints it, so units 吨 and 件 give 若干吨/件.
        if (item.getQty().equals("若干") && item.getAverageQty().equals("若干")) {
            helper.setText(R.id.tv_count, "若干");
            helper.setText(R.id.tv_unit, "");
        } else {
            helper.setText(R.id.tv_count, item.getNum() + item.getQuantityUnit());
            helper.setText(R.id.tv_unit, item.getAverageQty() + item.getWeightUnit() + "/" + item.getQuantityUnit());
        }
        helper.setText(R.id.tv_factory, item.getFactoryName());
        helper.setText(R.id.tv_warehouse, item.getWarehouseName());
        helper.setText(R.id.tv_date, DateUtils.formatTime(item.getCreateTime(), "yyyy-MM-dd"));
        helper.setText(R.id.tv_city, item.getAreaName());
        // Called on each bind. It turns off the base adapter's item load animation.
        closeLoadAnimation();
        helper.addOnClickListener(R.id.iv_car);
    }
}
