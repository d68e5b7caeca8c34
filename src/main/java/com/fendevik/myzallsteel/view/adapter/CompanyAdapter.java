/*
 * Binds member-company rows: the company name, a selection circle for membership, a status icon,
 * and a change marker that recolors the name.
 */
package com.fendevik.myzallsteel.view.adapter;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.fendevik.myzallsteel.R;
import com.fendevik.myzallsteel.entity.MemberInfoData;

public class CompanyAdapter extends BaseQuickAdapter<MemberInfoData.DataEntity, BaseViewHolder> {
    public CompanyAdapter(Context context) {
        super(R.layout.item_member_info);
    }

    @Override
    public void convert(BaseViewHolder helper, MemberInfoData.DataEntity item) {
        TextView tv_name = helper.getView(R.id.tv_company_name);
        tv_name.setText(item.getCompanyName());
        if (item.isMember()) {
            helper.setImageResource(R.id.iv_change, R.mipmap.selected_circle);
        } else {
            helper.setImageResource(R.id.iv_change, R.mipmap.no_select_circle);
        }
        // Only status 1 gets the identified icon; every other status, including 0, shows the
        // authorization icon.
        if (item.getStatus() == 1) {
            helper.setImageResource(R.id.iv_status, R.mipmap.has_identify_ico);
        } else {
            helper.setImageResource(R.id.iv_status, R.mipmap.has_authorization);
        }
        // isChange is a boxed value that may be null; null or anything but 1 counts as unchanged.
        if (item.getIsChange() != null && item.getIsChange() == 1) {
            tv_name.setTextColor(ContextCompat.getColor(mContext, R.color.colorFF3F3F));
            helper.getView(R.id.tv_material_change).setVisibility(View.VISIBLE);
        } else {
            tv_name.setTextColor(ContextCompat.getColor(mContext, R.color.color333333));
            // INVISIBLE rather than GONE keeps the change label's space, so the row layout does
            // not shift between changed and unchanged companies.
            helper.getView(R.id.tv_material_change).setVisibility(View.INVISIBLE);
        }
    }
}
