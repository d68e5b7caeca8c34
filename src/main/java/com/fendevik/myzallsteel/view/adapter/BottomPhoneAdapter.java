/*
 * Binds each PhoneData row to a name and a phone number whose color, format and tap behavior all
 * depend on canCall. With canCall the number is blue and shown in full with spaces; without it the
 * number is gray with its middle four characters masked, and taps do nothing.
 */
package com.fendevik.myzallsteel.view.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.fendevik.myzallsteel.R;
import com.fendevik.myzallsteel.entity.PhoneData;
import com.fendevik.myzallsteel.utils.Tools;

public class BottomPhoneAdapter extends BaseQuickAdapter<PhoneData, BaseViewHolder> {
    public boolean canCall;

    public BottomPhoneAdapter(Context mContext, boolean canCall) {
        super(R.layout.item_bottom_phone);
        this.mContext = mContext;
        this.canCall = canCall;
    }

    @Override
    public void convert(BaseViewHolder helper, PhoneData item) {
        helper.setText(R.id.tv_name, item.getName());
        TextView tvPhone = helper.getView(R.id.tv_phone);
        if (canCall) {
            tvPhone.setTextColor(ContextCompat.getColor(mContext, R.color.font_blue));
            // Numbers over seven characters are split 3-4-rest, so "13812345678" shows as "138
            // 1234 5678"; null, empty or shorter input is set unchanged.
            if (!TextUtils.isEmpty(item.getPhone()) && item.getPhone().length() > 7) {
                tvPhone.setText(item.getPhone().substring(0, 3) + " " + item.getPhone().substring(3, 7) + " " + item.getPhone().substring(7, item.getPhone().length()));
            } else {
                tvPhone.setText(item.getPhone());
            }
        } else {
            tvPhone.setTextColor(ContextCompat.getColor(mContext, R.color.color999999));
            if (!TextUtils.isEmpty(item.getPhone()) && item.getPhone().length() > 7) {
                // Same cut points, but characters 3 to 6 become asterisks: "13812345678" shows as
                // "138 **** 5678".
                tvPhone.setText(item.getPhone().substring(0, 3) + " **** " + item.getPhone().substring(7, item.getPhone().length()));
            } else {
                tvPhone.setText(item.getPhone());
            }

        }
        tvPhone.setOnClickListener(view -> callPhone(item, view));
    }

    /**
     * canCall is read again at tap time, so changing the public field alters taps on rows already
     * bound, while their color and masking change only on the next bind.
     */
    private void callPhone(PhoneData item, View view) {
        if (canCall) {
            Tools.callPhone(mContext, item.getPhone(), item.getName());
        }
    }
}
