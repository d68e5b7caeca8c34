/*
 * Lists companies from MemberInfoData. The checked one shows its name in blue with a check mark,
 * and the others show dark gray text with the mark hidden.
 */
package com.fendevik.myzallsteel.view.adapter;

import android.content.Context;

import androidx.core.content.ContextCompat;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.fendevik.myzallsteel.R;
import com.fendevik.myzallsteel.entity.MemberInfoData;

public class SelCompanyAdapter extends BaseQuickAdapter<MemberInfoData.DataEntity, BaseViewHolder> {
    public Context context;

    public SelCompanyAdapter(Context context) {
        super(R.layout.item_sel_company);
        this.context = context;
    }

    @Override
    public void convert(BaseViewHolder helper, MemberInfoData.DataEntity item) {
        helper.setText(R.id.tv_company_name, item.getCompanyName());
        // Color and mark visibility are both set on every bind, since a reused row would otherwise
        // keep the last item's look.
        if (item.isCheck()) {
            helper.setTextColor(R.id.tv_company_name, ContextCompat.getColor(context, R.color.colorBlue));
            helper.setVisible(R.id.iv_check, true);
        } else {
            helper.setTextColor(R.id.tv_company_name, ContextCompat.getColor(context, R.color.font_gray_dark));
            helper.setVisible(R.id.iv_check, false);
        }
    }
}
