/*
 * Binds one steel listing row: category, spec with material, price, quantity, warehouse and shop
 * name. The item type drives two things. Type 2 shows the shop block and contacts the seller
 * through a bottom dialog, while any other type hides the shop block and dials through
 * Tools.callPhone. Taps on the shop block open the shop detail screen keyed by shop id, and taps
 * on the phone icon run the contact path.
 */
package com.fendevik.myzallsteel.view.adapter;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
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

public class ZFindGoodsListAdapter extends BaseQuickAdapter<PopSteelData.DataEntity.ListEntity, BaseViewHolder> {
    public Context context;
    public LayoutInflater inflater;


    public ZFindGoodsListAdapter(Context context) {
        super(R.layout.item_find_all_goods);
        this.context = context;
        inflater = LayoutInflater.from(context);
    }

    @Override
    public void convert(BaseViewHolder helper, PopSteelData.DataEntity.ListEntity data) {
        // With BaseViewHolder.setGone, false means GONE, so the logo is hidden on every row.
        helper.setGone(R.id.iv_ouye_logo, false);
        helper.setText(R.id.tv_name, data.getCategoryName());
        helper.setText(R.id.tv_model, data.getSpecName() + "   " + data.getMaterialName());
        // getPrice must be non-null here. When the price holds this fixed marker text instead of a
        // number, the unit label is hidden and the marker itself is shown as the price.
        if (data.getPrice().equals("电议")) {
            helper.setGone(R.id.tv_price_unit, false);
        } else {
            helper.setGone(R.id.tv_price_unit, true);
        }
        helper.setText(R.id.tv_price, "" + data.getPrice());
        // The marker is shown only when both quantities equal it. Otherwise, num 5, quantityUnit
        // "pcs", averageQty 2.1 and weightUnit "t" give a count of "5pcs" and a unit of
        // "2.1t/pcs".
        if (data.getQty().equals("若干") && data.getAverageQty().equals("若干")) {
            helper.setText(R.id.tv_count, "若干");
            helper.setText(R.id.tv_unit, "");
        } else {
            helper.setText(R.id.tv_count, data.getNum() + data.getQuantityUnit());
            helper.setText(R.id.tv_unit, data.getAverageQty() + data.getWeightUnit() + "/" + data.getQuantityUnit());
        }
        helper.setText(R.id.tv_warehouse, data.getWarehouseName());
        helper.setText(R.id.tv_shop_name, data.getShopName());
        // Visibility is set in both branches because rows are recycled.
        if (data.getItemType() == 2) {
            helper.setGone(R.id.ll_shop, true);
        } else {
            helper.setGone(R.id.ll_shop, false);
        }
        // This listener is attached even when the shop block is hidden.
        helper.getView(R.id.ll_shop).setOnClickListener(v -> openShopDetail(data, v));
        helper.getView(R.id.iv_phone).setOnClickListener(v -> callSeller(data, v));
    }

    /**
     * 打开店铺详情
     */
    private void openShopDetail(PopSteelData.DataEntity.ListEntity data, View v) {
        Bundle bundle = new Bundle();
        // ShopDetailActivity receives the shop as a long under "shopId".
        bundle.putLong("shopId", data.getShopId());
        Intent intent = new Intent(context, ShopDetailActivity.class);
        intent.putExtras(bundle);
        context.startActivity(intent);
    }


    /**
     * 拨打卖家电话
     */
    private void callSeller(PopSteelData.DataEntity.ListEntity data, View v) {
        // Uses the same type test as the shop block, so rows that show the shop get the dialog,
        // and all other rows call directly.
        if (data.getItemType() == 2) {
            MyBottomCallPhoneDialog callPhoneDialog = new MyBottomCallPhoneDialog(context);
            callPhoneDialog.show();
            callPhoneDialog.setPhoneData(new PhoneData(data.getLinker(), data.getPhone()));
        } else {
            Tools.callPhone(context, data.getPhone(), data.getLinker());
        }
    }
}
