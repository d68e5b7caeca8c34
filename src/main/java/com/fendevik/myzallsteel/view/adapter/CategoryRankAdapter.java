/*
 * Binds ranked category rows showing a TOP number, breed name and weight in tons, with the first
 * three ranks styled apart from the rest.
 */
package com.fendevik.myzallsteel.view.adapter;

import android.content.Context;

import androidx.core.content.ContextCompat;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.fendevik.myzallsteel.R;
import com.fendevik.myzallsteel.entity.CategoryRankData;

public class CategoryRankAdapter extends BaseQuickAdapter<CategoryRankData.DataEntity.ListEntity, BaseViewHolder> {
    public Context context;

    public CategoryRankAdapter(Context context) {
        super(R.layout.item_category_rank);
        this.context = context;
    }

    @Override
    public void convert(BaseViewHolder helper, CategoryRankData.DataEntity.ListEntity item) {
        //初始化排名数据
        if ((helper.getLayoutPosition() + 1) <= 3) {
            helper.getView(R.id.tv_no).setBackground(ContextCompat.getDrawable(context,
                    R.drawable.shape_4px_stroke_ffb875));
            helper.setTextColor(R.id.tv_no, ContextCompat.getColor(context, R.color.colorOrange));
        } else {
            helper.getView(R.id.tv_no).setBackground(ContextCompat.getDrawable(context,
                    R.drawable.shape_4px_stroke_5e6982));
            helper.setTextColor(R.id.tv_no, ContextCompat.getColor(context, R.color.color333333));
        }
        // The rank shown is the adapter position plus one, so the first row reads TOP 1.
        helper.setText(R.id.tv_no, "TOP " + (helper.getAdapterPosition() + 1));
        helper.setText(R.id.tv_category, item.getBreedName());
        helper.setText(R.id.tv_weight, item.getRealWeight() + "吨");
    }
}
