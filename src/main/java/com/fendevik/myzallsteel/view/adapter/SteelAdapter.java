/*
 * Shows steel category filter options. The checked one is orange on white, and the rest are dark
 * gray on light gray.
 */
package com.fendevik.myzallsteel.view.adapter;

import android.content.Context;

import androidx.core.content.ContextCompat;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.fendevik.myzallsteel.R;
import com.fendevik.myzallsteel.entity.BaseCheckData;

/**
 * 钢材分类
 */
public class SteelAdapter extends BaseQuickAdapter<BaseCheckData, BaseViewHolder> {
    public Context context;

    public SteelAdapter(Context context) {
        super(R.layout.item_filter_steel);
        this.context = context;
    }

    @Override
    public void convert(BaseViewHolder helper, BaseCheckData item) {
        helper.setText(R.id.tv_steel_name, item.getName());
        // Text and background color are both set in each branch, so reused rows don't keep a prior
        // item's selected look.
        if (item.isCheck()) {
            helper.setTextColor(R.id.tv_steel_name, ContextCompat.getColor(context, R.color.colorOrange));
            helper.setBackgroundColor(R.id.tv_steel_name, ContextCompat.getColor(context, R.color.colorWhite));
        } else {
            helper.setTextColor(R.id.tv_steel_name, ContextCompat.getColor(context, R.color.font_gray_dark));
            helper.setBackgroundColor(R.id.tv_steel_name, ContextCompat.getColor(context, R.color.colorF4F4F4));
        }
    }
}
