/*
 * Shows each string in the list as the text of one item_home_city_head cell; the context argument
 * is not stored.
 */
package com.fendevik.myzallsteel.view.adapter;

import android.content.Context;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.fendevik.myzallsteel.R;

public class HomeCityHeadAdapter extends BaseQuickAdapter<String,BaseViewHolder> {
    public HomeCityHeadAdapter(Context context){
        super(R.layout.item_home_city_head);
    }
    @Override
    public void convert(BaseViewHolder helper, String item) {
        helper.setText(R.id.tv_city,item);
    }
}
