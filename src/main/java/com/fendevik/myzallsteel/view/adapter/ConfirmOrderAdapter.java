/*
 * Fills each goods row of an order confirmation with name, price, per-piece weight, piece count
 * and location from a CarGoodsViewData item.
 */
package com.fendevik.myzallsteel.view.adapter;

import android.content.Context;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.fendevik.myzallsteel.R;
import com.fendevik.myzallsteel.entity.CarGoodsViewData;

public class ConfirmOrderAdapter extends BaseQuickAdapter<CarGoodsViewData, BaseViewHolder> {
    public ConfirmOrderAdapter(Context context) {
        super(R.layout.item_confirm_order_goods);
    }

    @Override
    public void convert(BaseViewHolder helper, CarGoodsViewData item) {
        // The name line joins breed, spec and material with two spaces, e.g. breed A, spec 12 and
        // material B read as "A  12  B".
        helper.setText(R.id.tv_name, item.getBreedName() + "  " + item.getSpec() + "  " + item.getMaterial());
        helper.setText(R.id.tv_price, "￥" + item.getPrice());
        helper.setText(R.id.tv_jian_unit, "理计：" + item.getWeight() + "吨/件");
        helper.setText(R.id.tv_count, item.getTotalCount() + "件");
        helper.setText(R.id.tv_city_and_factory, item.getCity() + "   " + item.getFactory());
    }
}
