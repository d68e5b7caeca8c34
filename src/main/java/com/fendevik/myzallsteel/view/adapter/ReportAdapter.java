/*
 * Shows one report reason per row with a check mark that is visible only when the item's check
 * flag is set; the Context argument is not kept.
 */
package com.fendevik.myzallsteel.view.adapter;

import android.content.Context;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.fendevik.myzallsteel.R;
import com.fendevik.myzallsteel.entity.ReportData;

public class ReportAdapter extends BaseQuickAdapter<ReportData, BaseViewHolder> {


    public ReportAdapter(Context context) {
        super(R.layout.item_report);
    }

    @Override
    public void convert(BaseViewHolder helper, ReportData item) {
        helper.setText(R.id.tv_content, item.getContent());
        // Both branches set the visibility, so a recycled row drops a mark left from an earlier
        // item.
        if (item.isCheck()) {
            helper.setVisible(R.id.iv_check, true);
        } else {
            helper.setVisible(R.id.iv_check, false);
        }

    }

}
