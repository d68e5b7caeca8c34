/*
 * Binds each cart goods item to one row of the order-confirmation list, writing
 * name/spec/material, price, per-piece weight, piece count and city/factory into the row's text
 * views; convert only delegates to the protected bindGoodsData.
 */
package com.fendevik.myzallsteel.view.adapter;

import android.content.Context;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.fendevik.myzallsteel.R;
import com.fendevik.myzallsteel.entity.CarGoodsViewData;

public class ConfrimOrderAdapter extends BaseQuickAdapter<CarGoodsViewData,BaseViewHolder> {
    public ConfrimOrderAdapter(Context context) {
        // This layout must contain every view id that bindGoodsData sets.
        super(R.layout.item_confirm_order_goods);
    }

    @Override
    protected void convert(BaseViewHolder helper, CarGoodsViewData item) {
        // Values are joined by string concatenation, so any null field appears as the text "null".
        bindGoodsData(helper,item);
    }

    /**
     * 绑定商品数据
     */
    protected void bindGoodsData(BaseViewHolder helper, CarGoodsViewData item) {
        //品名 规格 材质
        helper.setText(R.id.tv_name, item.getBreedName() + "  " + item.getSpec() + "  " + item.getMaterial());
        //价格
        helper.setText(R.id.tv_price, "￥" + item.getPrice());
        //件重
        helper.setText(R.id.tv_jian_unit, "理计：" + item.getWeight() + "吨/件");
        //数量
        helper.setText(R.id.tv_count, item.getTotalCount() + "件");
        //城市 生产厂家
        helper.setText(R.id.tv_city_and_factory, item.getCity() + "   " + item.getFactory());
    }
}
