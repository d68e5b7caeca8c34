/*
 * Shows each admin entry's name in the tv_name view of an item_adamin row; the Context argument is
 * not kept.
 */
package com.fendevik.myzallsteel.view.adapter;

import android.content.Context;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.fendevik.myzallsteel.R;
import com.fendevik.myzallsteel.entity.FindAdminData;

public class FindAdminAdapter extends BaseQuickAdapter<FindAdminData.DataBean, BaseViewHolder> {
    public FindAdminAdapter(Context context) {
        super(R.layout.item_adamin);
    }

    @Override
    public void convert(BaseViewHolder helper, FindAdminData.DataBean item) {
       helper.setText(R.id.tv_name,item.getName())
       ;
    }
}
