/*
 * Lists a shop's steel goods with category, spec and material, price, quantity, update date, city
 * and warehouse. Each row has a phone button that opens a call dialog for the item's contact.
 */
package com.fendevik.myzallsteel.view.adapter;

import android.content.Context;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.fendevik.myzallsteel.R;
import com.fendevik.myzallsteel.entity.PhoneData;
import com.fendevik.myzallsteel.entity.PopSteelData;
import com.fendevik.myzallsteel.utils.DateUtils;
import com.fendevik.myzallsteel.view.ui.dialog.MyBottomCallPhoneDialog;

/**
 * 商铺
 */
public class ShopDetailGoodsListAdapter extends BaseQuickAdapter<PopSteelData.DataEntity.ListEntity, BaseViewHolder> {
    public Context context;

    public ShopDetailGoodsListAdapter(Context context) {
        super(R.layout.item_shop_goods);
        this.context = context;
    }

    @Override
    public void convert(BaseViewHolder helper, PopSteelData.DataEntity.ListEntity item) {
        helper.setText(R.id.tv_name, item.getCategoryName());
        helper.setText(R.id.tv_model, item.getSpecName()+"   "+item.getMaterialName());
        // A price equal to "电议" passes false to setGone and any other price passes true. That flag
        // is the unit label's visible state, so the label is hidden only for "电议". getPrice must
        // be non-null.
        if(item.getPrice().equals("电议")){
            helper.setGone(R.id.tv_price_unit,false);
        }else {
            helper.setGone(R.id.tv_price_unit,true);
        }
        helper.setText(R.id.tv_price, item.getPrice() + "");
        // The row shows "若干" with an empty unit only when both quantity and average quantity are
        // "若干". If just one of them is, the numeric branch still runs and prints that text.
        if(item.getQty().equals("若干")&&item.getAverageQty().equals("若干")){
            helper.setText(R.id.tv_count,"若干");
            helper.setText(R.id.tv_unit,"");
        }else {
            helper.setText(R.id.tv_count, item.getNum() + item.getQuantityUnit());
            // For average 2.5, weight unit t and quantity unit 件, tv_unit reads "2.5t/件".
            helper.setText(R.id.tv_unit, item.getAverageQty() + item.getWeightUnit()+"/"+item.getQuantityUnit());
        }
        helper.setText(R.id.tv_date, DateUtils.formatTime(item.getUpdateTime(),"yyyy-MM-dd"));
        helper.setText(R.id.tv_city, item.getAreaName());
        helper.setText(R.id.tv_warehouse,item.getWarehouseName());

        helper.getView(R.id.iv_phone).setOnClickListener(v -> showCallDialog(item, v));
    }

    private void showCallDialog(PopSteelData.DataEntity.ListEntity item, View v) {
        // A new dialog is built on each tap. None is kept between taps.
        MyBottomCallPhoneDialog dialog = new MyBottomCallPhoneDialog(context);
        dialog.show();
        // The phone data is set after show. PhoneData takes the contact name first, then the
        // phone.
        dialog.setPhoneData(new PhoneData(item.getLinker(), item.getPhone()));
    }
}
