/*
 * Lists sort options. The checked option is shown in orange with its selection icon, and the rest
 * appear in dark grey without it.
 */
package com.fendevik.myzallsteel.view.adapter;

import android.content.Context;

import androidx.core.content.ContextCompat;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.fendevik.myzallsteel.R;
import com.fendevik.myzallsteel.entity.BaseCheckData;

public class IntelligentSortAdapter extends BaseQuickAdapter<BaseCheckData, BaseViewHolder> {
    public Context context;

    public IntelligentSortAdapter(Context context) {
        super(R.layout.item_intelligent_sort);
        this.context = context;
    }

    @Override
    public void convert(BaseViewHolder helper, BaseCheckData item) {
        helper.setText(R.id.tv_sort_type, item.getName());
        // Selection comes from item.isCheck, and this adapter never changes it. Both branches set
        // colour and icon visibility, so recycled rows always show the current state.
        if (item.isCheck()) {
            helper.setTextColor(R.id.tv_sort_type, ContextCompat.getColor(context, R.color.colorOrange));
            helper.setGone(R.id.iv_sel, true);
        } else {
            helper.setTextColor(R.id.tv_sort_type, ContextCompat.getColor(context, R.color.font_gray_dark));
            helper.setGone(R.id.iv_sel, false);
        }
    }
}
