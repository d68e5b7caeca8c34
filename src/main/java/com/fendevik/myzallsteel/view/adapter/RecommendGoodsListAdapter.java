/*
 * Binds recommended steel listings: category, spec and material, price, quantity, average weight
 * per unit, warehouse and shop name. Each bind also installs two click listeners that capture the
 * current item: the shop area opens ShopDetailActivity with the shop id, and the phone icon
 * contacts the seller. Item type 2 decides both whether the shop area is shown and which contact
 * path is taken, so those two behaviors follow the same field.
 */
package com.fendevik.myzallsteel.view.adapter;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.fendevik.myzallsteel.R;
import com.fendevik.myzallsteel.entity.PhoneData;
import com.fendevik.myzallsteel.entity.PopSteelData;
import com.fendevik.myzallsteel.utils.Tools;
import com.fendevik.myzallsteel.view.activity.main.ShopDetailActivity;
import com.fendevik.myzallsteel.view.ui.dialog.MyBottomCallPhoneDialog;

public class RecommendGoodsListAdapter extends BaseQuickAdapter<PopSteelData.DataEntity.ListEntity, BaseViewHolder> {
    public Context context;
    public LayoutInflater inflater;

    public RecommendGoodsListAdapter(Context context) {
        super(R.layout.item_recommend_goods);
        this.context = context;
        inflater = LayoutInflater.from(context);
    }

    @Override
    public void convert(BaseViewHolder helper, PopSteelData.DataEntity.ListEntity item) {
        helper.setText(R.id.tv_name, item.getCategoryName());
        helper.setText(R.id.tv_model, item.getSpecName() + "   " + item.getMaterialName());
        // When the price is the negotiable marker the unit label is removed, since the price text
        // is then the marker rather than a number.
        if (item.getPrice().equals("电议")) {
            helper.setGone(R.id.tv_price_unit, false);
        } else {
            helper.setGone(R.id.tv_price_unit, true);
        }
        helper.setText(R.id.tv_price, item.getPrice() + "");
        // An indefinite quantity shows that marker with the unit; otherwise the count comes from
        // getNum, not getQty.
        if (item.getQty().equals("若干")) {
            helper.setText(R.id.tv_count, "若干" + item.getQuantityUnit());
        } else {
            helper.setText(R.id.tv_count, item.getNum() + item.getQuantityUnit());
        }
        // A missing or indefinite average weight is shown as two asterisks with the units, e.g.
        // weight unit 吨 and quantity unit 件 give **吨/件.
        if (TextUtils.isEmpty(item.getAverageQty()) || item.getAverageQty().equals("若干")) {
            helper.setText(R.id.tv_total_weight, "**" + item.getWeightUnit() + "/" + item.getQuantityUnit());
        } else {
            helper.setText(R.id.tv_total_weight, item.getAverageQty() + item.getWeightUnit() + "/" + item.getQuantityUnit());
        }
        helper.setText(R.id.tv_warehouse, item.getWarehouseName());
        helper.setText(R.id.tv_shop_name, item.getShopName());

        if (item.getItemType() == 2) {
            helper.setGone(R.id.ll_shop,true);
        } else {
            helper.setGone(R.id.ll_shop,false);
        }

        // Listeners are set on every bind because rows are recycled; each lambda replaces the
        // previous one and captures this row's item.
        helper.getView(R.id.ll_shop).setOnClickListener(v -> {
            gotoShopDetail(item,v);
        });
        helper.getView(R.id.iv_phone).setOnClickListener(v -> {
            callSupplier(item,v);
        });
    }

    private void gotoShopDetail(PopSteelData.DataEntity.ListEntity item, View v) {
        Bundle bundle = new Bundle();
        // The shop detail screen reads the id under the key shopId.
        bundle.putLong("shopId", item.getShopId());
        Intent intent = new Intent(context, ShopDetailActivity.class);
        intent.putExtras(bundle);
        context.startActivity(intent);
    }

    private void callSupplier(PopSteelData.DataEntity.ListEntity item, View v) {
        // Type 2 items open the bottom dialog with the contact name and phone, filled after show()
        // is called; other items go straight to Tools.callPhone with the same two values.
        if (item.getItemType() == 2) {
            MyBottomCallPhoneDialog callPhoneDialog = new MyBottomCallPhoneDialog(context);
            callPhoneDialog.show();
            callPhoneDialog.setPhoneData(new PhoneData(item.getLinker(), item.getPhone()));
        } else {
            Tools.callPhone(context, item.getPhone(), item.getLinker());
        }
    }
}
