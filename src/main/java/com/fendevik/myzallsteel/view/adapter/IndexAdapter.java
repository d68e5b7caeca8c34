/*
 * Shows one price-index record per row: formatted date, index value, change amount and percent.
 * "--" replaces a missing amount or percent.
 */
package com.fendevik.myzallsteel.view.adapter;

import android.content.Context;
import android.text.TextUtils;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.fendevik.myzallsteel.R;
import com.fendevik.myzallsteel.entity.BreedDataEntity;
import com.fendevik.myzallsteel.utils.DateUtils;

public class IndexAdapter extends BaseQuickAdapter<BreedDataEntity,BaseViewHolder> {
    public IndexAdapter(Context context){
        super(R.layout.item_index);
    }
    @Override
    public void convert(BaseViewHolder helper, BreedDataEntity item) {
        // getIndexTime is formatted as year-month-day by DateUtils.formatTime.
        helper.setText(R.id.tv_time, DateUtils.formatTime(item.getIndexTime(),"yyyy-MM-dd"));
        helper.setText(R.id.tv_index,item.getIndex());
        String amount=item.getAmount();
        // Null or empty amount shows "--".
        if(TextUtils.isEmpty(amount)){
            amount="--";
        }
        helper.setText(R.id.tv_amount,amount);
        String percent=item.getPercent();
        // A null or empty percent shows "--" with no sign; otherwise "%" is appended, so "1.25"
        // gives "1.25%".
        if(TextUtils.isEmpty(percent)){
            percent="--";
        }else{
            percent+="%";
        }
        helper.setText(R.id.tv_percent,percent);
    }
}
