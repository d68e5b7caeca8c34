/*
 * Binds pickup entry data to a row, prefixing spec, material and pickup count with their labels
 * and appending ton or piece units to the price and weights.
 */
package com.fendevik.myzallsteel.view.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.fendevik.myzallsteel.R;
import com.fendevik.myzallsteel.entity.TakeGoodsViewData;

public class ApplyTakeGoodsListAdapter extends BaseQuickAdapter<TakeGoodsViewData, BaseViewHolder> {

    /**
     * Passes layout id 0 to the base adapter; only this package and subclasses can create it.
     */
    protected ApplyTakeGoodsListAdapter() {
        super(0);
    }


    @Override
    public void convert(BaseViewHolder helper, TakeGoodsViewData item) {
        helper.setText(R.id.tv_name, item.getBreedName());
        helper.setText(R.id.tv_spec, "规格：" + item.getSpec());
        helper.setText(R.id.tv_material, "材质：" + item.getMaterial());
        helper.setText(R.id.tv_price, item.getPrice() + "吨/件");
        helper.setText(R.id.tv_weight, item.getWeight() + "吨");

        helper.setText(R.id.tv_total_count, "提货件数：" + item.getTotalCount() + "件");
        helper.setText(R.id.tv_total_weight, item.getTotalWeight() + "吨");
    }
}
