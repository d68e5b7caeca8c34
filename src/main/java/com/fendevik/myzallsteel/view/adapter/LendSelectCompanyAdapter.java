/*
 * Lists companies, each with a circle icon that is filled when the bean's selected flag is set and
 * empty otherwise. The adapter only reads that flag, so code that changes a selection must update
 * the beans and refresh the list.
 */
package com.fendevik.myzallsteel.view.adapter;

import android.content.Context;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.fendevik.myzallsteel.R;
import com.fendevik.myzallsteel.entity.LendSelectCompanyData;

public class LendSelectCompanyAdapter extends BaseQuickAdapter<LendSelectCompanyData.DataBean, BaseViewHolder> {

    public LendSelectCompanyAdapter(Context context) {
        super(R.layout.item_lend_select_company);
    }

    @Override
    public void convert(BaseViewHolder helper, LendSelectCompanyData.DataBean item) {
        helper.setText(R.id.tv_company_name, item.getCompanyName());
        if (item.isSelected()) {
            helper.setImageResource(R.id.iv_change, R.mipmap.selected_circle);
        } else {
            helper.setImageResource(R.id.iv_change, R.mipmap.no_select_circle);
        }
    }
}
