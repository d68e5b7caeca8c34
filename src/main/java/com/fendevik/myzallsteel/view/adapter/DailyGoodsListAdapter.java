/*
 * Binds steel listing rows with name, spec, price, count, weight and warehouse, and shows the shop
 * bar only for type 2 items. It also wires shop and phone taps: the shop bar opens
 * ShopDetailActivity for the item's shop, and the phone icon either opens a call dialog or places
 * a call through Tools.
 */
package com.fendevik.myzallsteel.view.adapter;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.fendevik.myzallsteel.R;
import com.fendevik.myzallsteel.entity.PhoneData;
import com.fendevik.myzallsteel.entity.PopSteelData;
import com.fendevik.myzallsteel.utils.Tools;
import com.fendevik.myzallsteel.view.activity.main.ShopDetailActivity;
import com.fendevik.myzallsteel.view.ui.dialog.MyBottomCallPhoneDialog;

public class DailyGoodsListAdapter extends BaseQuickAdapter<PopSteelData.DataEntity.ListEntity, BaseViewHolder> {
    public Context context;

    protected DailyGoodsListAdapter() {
        super(0);
    }

    @Override
    public void convert(BaseViewHolder helper, PopSteelData.DataEntity.ListEntity item) {
        helper.setText(R.id.tv_name, item.getCategoryName());
        helper.setText(R.id.tv_model, item.getSpecName() + "   " + item.getMaterialName());

        // setGone(id, true) shows a view and false hides it, so the price unit is hidden only when
        // the price is the literal 电议 and shown for any other price string.
        if (item.getPrice().equals("电议")) {
            helper.setGone(R.id.tv_price_unit, false);
        } else {
            helper.setGone(R.id.tv_price_unit, true);
        }
        helper.setText(R.id.tv_price, item.getPrice() + "");
        // A quantity of 若干 replaces the count with that same word; otherwise the count is num
        // followed by its unit.
        if (item.getQty().equals("若干")) {
            helper.setText(R.id.tv_count, "若干");
        } else {
            helper.setText(R.id.tv_count, item.getNum() + item.getQuantityUnit());
        }

        helper.setText(R.id.tv_total_weight, "共" + item.getQty() + item.getWeightUnit());
        helper.setText(R.id.tv_warehouse, item.getWarehouseName());
        //店铺名称
        helper.setText(R.id.tv_shop_name, item.getShopName());
        if (item.getItemType() == 2) {
            helper.setGone(R.id.ll_shop, true);
        } else {
            helper.setGone(R.id.ll_shop, false);
        }
        //点击店铺给的详情
        helper.getView(R.id.ll_shop).setOnClickListener((v) -> onShopClick(item, v));
        helper.getView(R.id.iv_phone).setOnClickListener((v) -> onPhoneClick(item, v));
    }

    private void onPhoneClick(PopSteelData.DataEntity.ListEntity item, View v) {
        // Type 2 items go through MyBottomCallPhoneDialog, shown first and then given the contact
        // name and number; other types call Tools.callPhone directly.
        if (item.getItemType() == 2) {
            MyBottomCallPhoneDialog myBottomCallPhoneDialog = new MyBottomCallPhoneDialog(context);
            myBottomCallPhoneDialog.show();
            myBottomCallPhoneDialog.setPhoneData(new PhoneData(item.getLinker(), item.getPhone()));
        } else {
            Tools.callPhone(context, item.getPhone(), item.getLinker());
        }
    }

    private void onShopClick(PopSteelData.DataEntity.ListEntity item, View v) {
        Bundle bundle = new Bundle();
        // ShopDetailActivity receives the shop id as a long extra under the key shopId.
        bundle.putLong("shopId", item.getShopId());
        Intent intent = new Intent(context, ShopDetailActivity.class);
        intent.putExtras(bundle);
        context.startActivity(intent);
    }
}
