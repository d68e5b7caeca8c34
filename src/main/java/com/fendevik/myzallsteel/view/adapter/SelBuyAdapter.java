/*
 * Renders a checkable option list from BaseCheckData, where a checked item shows bold text and a
 * visible check mark and an unchecked one shows normal text with the mark hidden.
 */
package com.fendevik.myzallsteel.view.adapter;

import android.content.Context;
import android.graphics.Typeface;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.fendevik.myzallsteel.R;
import com.fendevik.myzallsteel.entity.BaseCheckData;

public class SelBuyAdapter extends BaseQuickAdapter<BaseCheckData, BaseViewHolder> {

    public SelBuyAdapter(Context context) {
        super(R.layout.item_sel_buy);
    }

    @Override
    public void convert(BaseViewHolder helper, BaseCheckData item) {
        TextView tv_name = helper.getView(R.id.tv_name);
        helper.setText(R.id.tv_name, item.getName());
        // Both branches set the typeface and the mark, so a recycled row never keeps the look of
        // an item bound earlier.
        if (item.isCheck()) {
            tv_name.setTypeface(Typeface.DEFAULT_BOLD);
            helper.setVisible(R.id.iv_check, true);
        } else {
            tv_name.setTypeface(Typeface.DEFAULT);
            helper.setVisible(R.id.iv_check, false);
        }
    }
}
