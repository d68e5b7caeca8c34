/*
 * Renders a sales ranking in which the row position, not the data, picks the badge style: the
 * first three rows each get their own background and text color, and every later row shares one
 * style. The badge reads TOP followed by the one-based position, then the member name and total
 * weight in tons follow.
 */
package com.fendevik.myzallsteel.view.adapter;

import android.content.Context;

import androidx.core.content.ContextCompat;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.fendevik.myzallsteel.R;
import com.fendevik.myzallsteel.entity.QueryRankData;

public class SaleRankAdapter  extends BaseQuickAdapter<QueryRankData.DataEntity.ListEntity, BaseViewHolder> {
    public Context context;

    public SaleRankAdapter(Context context) {
        super(R.layout.item_sale_rank);
        this.context = context;
    }

    @Override
    public void convert(BaseViewHolder helper, QueryRankData.DataEntity.ListEntity item) {
        // Every case sets both background and color, so a recycled row never keeps a medal style
        // from the position it held before.
        switch (helper.getLayoutPosition()) {
            case 0:

                helper.getView(R.id.tv_no).setBackground(ContextCompat.getDrawable(context, R.mipmap.top01_bg));
                helper.setTextColor(R.id.tv_no,ContextCompat.getColor(context,R.color.colorFFBF58));
                break;
            case 1:
                helper.getView(R.id.tv_no).setBackground(ContextCompat.getDrawable(context, R.mipmap.top02_bg));
                helper.setTextColor(R.id.tv_no,ContextCompat.getColor(context,R.color.colorCCCCCC));
                break;
            case 2:
                helper.getView(R.id.tv_no).setBackground(ContextCompat.getDrawable(context, R.mipmap.top03_bg));
                helper.setTextColor(R.id.tv_no,ContextCompat.getColor(context,R.color.color9C7C65));

                break;
            default:
                helper.getView(R.id.tv_no).setBackground(ContextCompat.getDrawable(context, R.mipmap.top_other_bg));
                helper.setTextColor(R.id.tv_no,ContextCompat.getColor(context,R.color.color999999));
                break;
        }
        // Position 0 shows TOP 1 and position 9 shows TOP 10.
        helper.setText(R.id.tv_no, "TOP " + (helper.getAdapterPosition() + 1));
        helper.setText(R.id.tv_company, item.getMemberName());
        helper.setText(R.id.tv_weight, item.getTotalWeight() + "吨");
    }
}
