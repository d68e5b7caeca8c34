/*
 * Binds purchase request rows: a goods line built from category levels, spec and material, then
 * location, factory, tonnage, phone, delivery date, remark and a colored status text. Empty fields
 * show 无 instead of a blank. The match-result and delete buttons are registered through
 * addOnClickListener, so the owning screen handles their taps through the adapter's child click
 * callback.
 */
package com.fendevik.myzallsteel.view.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.fendevik.myzallsteel.R;
import com.fendevik.myzallsteel.entity.RequestBuyListData;
import com.fendevik.myzallsteel.utils.DateUtils;

public class RequestBuyListAdapter extends BaseQuickAdapter<RequestBuyListData.DataBean.ListBean, BaseViewHolder> {
    public Context context;

    public RequestBuyListAdapter(Context context) {
        super(R.layout.item_request_buy);
        this.context = context;
    }

    @Override
    public void convert(BaseViewHolder helper, RequestBuyListData.DataBean.ListBean item) {
        // Null parts after the first become empty strings and trim strips the outer separators,
        // e.g. first 钢材, second 螺纹 and the rest null give 钢材  螺纹.
        helper.setText(R.id.tv_goods_name,
                new StringBuilder().append(item.getFirstCategoryName()).append("  ")
                        .append(item.getSecondCategoryName() != null ? item.getSecondCategoryName() : "").append("  ")
                        .append(item.getThirdCategoryName() != null ? item.getThirdCategoryName() : "").append("  ")
                        .append(item.getSpec() != null ? item.getSpec() : "").append("  ")
                        .append(item.getMaterial() != null ? item.getMaterial() : "")
                        .toString().trim());
        // Province and city are joined with no separator; either may be missing, and only when
        // both are empty does the row show 无.
        String str = "";
        if (!TextUtils.isEmpty(item.getProvince())) {
            str += item.getProvince();
        }
        if (!TextUtils.isEmpty(item.getCity())) {
            str += item.getCity();
        }

        if (!TextUtils.isEmpty(str)) {
            helper.setText(R.id.tv_address, str);
        } else {
            helper.setText(R.id.tv_address, "无");
        }
        if (!TextUtils.isEmpty(item.getFactory())) {
            helper.setText(R.id.tv_factory, item.getFactory());
        } else {
            helper.setText(R.id.tv_factory, "无");
        }
        // Zero or negative tonnage is treated as not given.
        if (item.getNum() <= 0) {
            helper.setText(R.id.tv_num, "无");
        } else {
            helper.setText(R.id.tv_num, item.getNum() + "吨");
        }
        helper.setText(R.id.tv_phone, item.getPhone());

        // A delivery time of zero or less is treated as unset.
        if (item.getDeliveryTime() > 0) {
            helper.setText(R.id.tv_delivery_time, DateUtils.formatTime(item.getDeliveryTime(), "yyyy-MM-dd"));
        } else {
            helper.setText(R.id.tv_delivery_time, "无");
        }
        if (!TextUtils.isEmpty(item.getNote())) {
            helper.setText(R.id.tv_remark, item.getNote());
        } else {
            helper.setText(R.id.tv_remark, "无");
        }
        helper.setText(R.id.tv_status, item.getStatusStr());
        helper.addOnClickListener(R.id.btn_match_result);
        helper.addOnClickListener(R.id.btn_delete);
        int status = item.getStatus();
        TextView tv_status = helper.getView(R.id.tv_status);
        // Only the color depends on the numeric status, while the text comes from getStatusStr: 3
        // is blue, 4 is grey, and every other value is red.
        switch (status) {
            case 3:
                tv_status.setTextColor(context.getResources().getColor(R.color.colorBlue));
                break;
            case 4:
                tv_status.setTextColor(context.getResources().getColor(R.color.colorCCCCCC));
                break;
            default:
                tv_status.setTextColor(context.getResources().getColor(R.color.colorFF3F3F));
                break;
        }
    }
}
