/*
 * Lists seller listings that match a purchase request, showing category, spec and material,
 * quantity, price, area and warehouse. Tapping the phone icon opens the bottom call dialog filled
 * with the listing's contact name and phone, and each tap builds a new dialog.
 */
package com.fendevik.myzallsteel.view.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.fendevik.myzallsteel.R;
import com.fendevik.myzallsteel.entity.PhoneData;
import com.fendevik.myzallsteel.entity.RequestBuyMatchData;
import com.fendevik.myzallsteel.view.ui.dialog.MyBottomCallPhoneDialog;

public class RequestBuyMatchListAdapter extends BaseQuickAdapter<RequestBuyMatchData.DataEntity.ListEntity,BaseViewHolder> {
    public Context context;

    public RequestBuyMatchListAdapter(Context context) {
        super(R.layout.item_request_buy_match);
        this.context = context;
    }

    @Override
    public void convert(BaseViewHolder helper, RequestBuyMatchData.DataEntity.ListEntity item) {
        helper.setText(R.id.tv_breed, item.getCategoryName());
        helper.setText(R.id.tv_model, item.getSpecName() + "   " + item.getMaterialName());
        // An indefinite qty shows only that marker; otherwise piece count and total tons are
        // joined, e.g. num 5 and qty 12.5 give 5件   共12.5吨, and either part is dropped when empty.
        if (item.getQty().equals("若干") && item.getQty().equals("若干")) {
            helper.setText(R.id.tv_num, "若干");
        } else {
            String numStr = "";
            if (!TextUtils.isEmpty(item.getNum())) {
                numStr = item.getNum() +"件" + "   ";
            }
            if (!TextUtils.isEmpty(item.getQty())) {
                numStr += "共" +item.getQty()+"吨" ;
            }
            helper.setText(R.id.tv_num, numStr);
        }
        // A negotiable price shows the marker itself as the price and hides the unit label.
        if (item.getPrice().equals("电议")) {
            helper.setVisible(R.id.tv_price_unit_lable, false);
            helper.setText(R.id.tv_price, "电议");
        } else {
            helper.setVisible(R.id.tv_price_unit_lable, true);
            helper.setText(R.id.tv_price, item.getPrice());
        }
        helper.setText(R.id.tv_city, item.getAreaName());
        helper.setText(R.id.tv_warehouse_name, item.getWarehouseName());

        helper.getView(R.id.iv_phone).setOnClickListener(v -> {
            callSupplier(item, v);
        });
    }

    private void callSupplier(RequestBuyMatchData.DataEntity.ListEntity item, View v) {
        MyBottomCallPhoneDialog callPhoneDialog = new MyBottomCallPhoneDialog(context);
        // The dialog is shown first and its phone data is filled in afterwards.
        callPhoneDialog.show();
        callPhoneDialog.setPhoneData(new PhoneData(item.getLinker(),item.getPhone()));
    }
}
