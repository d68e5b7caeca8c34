/*
 * Lists account balance log entries and colors each amount by its sign: positive amounts use
 * colorFF3F3F, zero or negative ones use color169E4C.
 */
package com.fendevik.myzallsteel.view.adapter;

import android.content.Context;

import androidx.core.content.ContextCompat;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.fendevik.myzallsteel.R;
import com.fendevik.myzallsteel.entity.AcountLogData;
import com.fendevik.myzallsteel.utils.DateUtils;

public class BalanceRecordAdapter extends BaseQuickAdapter<AcountLogData.DataEntity.ListEntity, BaseViewHolder> {

    public Context context;

    public BalanceRecordAdapter(Context context) {
        super(R.layout.item_balance_record);
        this.context = context;

    }

    @Override
    public void convert(BaseViewHolder helper, AcountLogData.DataEntity.ListEntity item) {
        helper.setText(R.id.tv_company_name, item.getMemberName());

        // logTime arrives as a string and is parsed with Long.parseLong before formatting, so a
        // null or non-numeric value throws NumberFormatException.
        helper.setText(R.id.tv_time, DateUtils.formatTime(Long.parseLong(item.getLogTime()), "yyyy-MM-dd HH:mm"));
        helper.setText(R.id.tv_order_code, item.getId() + "");
        helper.setText(R.id.tv_sys_type, item.getBuzType());
        helper.setText(R.id.tv_price, item.getAmount());
        // The amount is parsed as a double only for the sign test, and the raw string is what is
        // shown. Example: "-50.00" parses to -50.0, which is not above 0, so the second color
        // applies.
        if (Double.parseDouble(item.getAmount()) > 0) {
            helper.setTextColor(R.id.tv_price, ContextCompat.getColor(context, R.color.colorFF3F3F));
        } else {
            helper.setTextColor(R.id.tv_price, ContextCompat.getColor(context, R.color.color169E4C));
        }


    }
}
