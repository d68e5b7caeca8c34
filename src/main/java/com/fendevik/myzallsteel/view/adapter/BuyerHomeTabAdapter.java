/*
 * Styles one tab per BuyerHomeTabData: the type decides the layout and the check flag decides the
 * colors. Type 0 tabs show the subtitle and divider and never the indicator; other types drop the
 * subtitle and divider and show the indicator only while checked.
 */
package com.fendevik.myzallsteel.view.adapter;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.fendevik.myzallsteel.R;
import com.fendevik.myzallsteel.entity.BuyerHomeTabData;

public class BuyerHomeTabAdapter extends BaseQuickAdapter<BuyerHomeTabData, BaseViewHolder> {
    public BuyerHomeTabAdapter(Context context) {
        super(R.layout.item_buyer_home_tab);
    }

    @Override
    public void convert(BaseViewHolder helper, BuyerHomeTabData item) {
        TextView title = helper.getView(R.id.tv_title);
        TextView subTitle = helper.getView(R.id.tv_sub_title);
        title.setText(item.getTitle());
        subTitle.setText(item.getSubTitle());
        // In this library setGone(id, true) makes a view visible and setGone(id, false) makes it
        // gone.
        if (item.getType() == 0) {
            helper.setGone(R.id.v_indicator, false);
            helper.setGone(R.id.v_divider, true);
            subTitle.setVisibility(View.VISIBLE);
        } else {
            subTitle.setVisibility(View.GONE);
            helper.setGone(R.id.v_divider, false);
            if (item.isCheck()) {
                helper.setGone(R.id.v_indicator, true);
            } else {
                helper.setGone(R.id.v_indicator, false);
            }
        }
        // Both branches set the title color, subtitle color and subtitle background, so a recycled
        // row never keeps the previous tab's look; checked gives white subtitle text on a blue
        // rounded background.
        if (item.isCheck()) {
            title.setTextColor(ContextCompat.getColor(mContext, R.color.color539FEE));
            subTitle.setTextColor(ContextCompat.getColor(mContext, R.color.font_white));
            subTitle.setBackground(ContextCompat.getDrawable(mContext, R.drawable.btn_blue_corners24));
        } else {
            title.setTextColor(ContextCompat.getColor(mContext, R.color.color999999));
            subTitle.setTextColor(ContextCompat.getColor(mContext, R.color.color999999));
            subTitle.setBackground(null);
        }
    }
}
