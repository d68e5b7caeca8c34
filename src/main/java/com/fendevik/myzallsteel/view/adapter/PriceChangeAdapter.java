/*
 * Renders hot-roll price rows with a name, a price text and a rise/fall indicator whose icon,
 * color and sign depend on the numeric value of riseFallVal. Positive values get a leading plus,
 * negative values keep their own minus, and zero or missing values use the neutral icon and grey.
 * A missing percentage falls back to "--%", and a missing rise value shows "--  --%".
 */
package com.fendevik.myzallsteel.view.adapter;

import android.content.Context;
import android.text.TextUtils;

import androidx.core.content.ContextCompat;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.fendevik.myzallsteel.R;
import com.fendevik.myzallsteel.entity.HotRollData;

public class PriceChangeAdapter extends BaseQuickAdapter<HotRollData.DataEntity.HostListEntity, BaseViewHolder> {

    /**
     * Colors are resolved through mContext from BaseQuickAdapter.
     */
    public PriceChangeAdapter(Context context) {
        super(R.layout.item_price_change);
    }

    @Override
    public void convert(BaseViewHolder helper, HotRollData.DataEntity.HostListEntity item) {
        helper.setText(R.id.tv_name, item.getName());
        helper.setText(R.id.tv_price, item.getValStr());
        // riseFallVal must be empty or a numeric string, because Float.parseFloat throws
        // NumberFormatException on anything else. Each branch sets the icon, color and text
        // together, since recycled rows still carry the previous item's values.
        if (!TextUtils.isEmpty(item.getRiseFallVal())) {
            if (Float.parseFloat(item.getRiseFallVal()) > 0) {
                helper.setImageResource(R.id.iv_up_down, R.mipmap.icon_up);
                helper.setTextColor(R.id.tv_average_up_down, ContextCompat.getColor(mContext, R.color.colorFF3F3F));
                if (!TextUtils.isEmpty(item.getRiseFallPercent())){
                    // For example, riseFallVal "1.5" with percent "0.8" gives "+1.5  0.8%"; with
                    // no percent it gives "+1.5  --%".
                    helper.setText(R.id.tv_average_up_down, "+" + item.getRiseFallVal() + "  " + item.getRiseFallPercent() + "%");
                }else {
                    helper.setText(R.id.tv_average_up_down, "+" + item.getRiseFallVal() + "  " + "--%");
                }
            } else if (Float.parseFloat(item.getRiseFallVal()) < 0) {
                helper.setImageResource(R.id.iv_up_down, R.mipmap.icon_down);
                helper.setTextColor(R.id.tv_average_up_down, ContextCompat.getColor(mContext, R.color.color169E4C));
                if (!TextUtils.isEmpty(item.getRiseFallPercent())){
                    // The minus sign comes from the value itself, so "-2" with "-0.3" gives "-2
                    // -0.3%".
                    helper.setText(R.id.tv_average_up_down, item.getRiseFallVal() + "  " + item.getRiseFallPercent()+ "%");
                }else {
                    helper.setText(R.id.tv_average_up_down, item.getRiseFallVal() + "  " + "--%");
                }
            } else if (Float.parseFloat(item.getRiseFallVal()) == 0) {
                helper.setImageResource(R.id.iv_up_down, R.mipmap.icon_zero);
                helper.setTextColor(R.id.tv_average_up_down, ContextCompat.getColor(mContext, R.color.color666666));
                if (!TextUtils.isEmpty(item.getRiseFallPercent())){
                    helper.setText(R.id.tv_average_up_down, item.getRiseFallVal() + "  " + item.getRiseFallPercent()+ "%");
                }else {
                    helper.setText(R.id.tv_average_up_down, item.getRiseFallVal() + "  " + "--%");
                }
            }
        } else {
            helper.setImageResource(R.id.iv_up_down, R.mipmap.icon_zero);
            helper.setTextColor(R.id.tv_average_up_down, ContextCompat.getColor(mContext, R.color.color666666));
            helper.setText(R.id.tv_average_up_down, "--" + "  " + "--" + "%");
        }

    }
}
