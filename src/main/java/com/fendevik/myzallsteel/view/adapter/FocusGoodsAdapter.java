/*
 * Shows each followed-goods category as a tag. Its text colour and background depend on whether
 * getIsAttention equals 1.
 */
package com.fendevik.myzallsteel.view.adapter;

import android.content.Context;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.fendevik.myzallsteel.R;
import com.fendevik.myzallsteel.entity.QueryFocusGoodsData;

/**
 *关注商品
 */

public class FocusGoodsAdapter extends BaseQuickAdapter<QueryFocusGoodsData.DataBean, BaseViewHolder> {
    /**
     * Context given at construction; used to resolve the text colours.
     */
    public Context context;
    public FocusGoodsAdapter(Context context){
        super(R.layout.item_focus_goods);
        this.context=context;
    }
    @Override
    public void convert(BaseViewHolder helper, QueryFocusGoodsData.DataBean item) {
        helper.setText(R.id.tv_category,item.getName());
        TextView tv_category=(TextView) helper.getView(R.id.tv_category);
        // Any value other than 1 gets the second look. Both branches set colour and background, so
        // a recycled row never keeps the other state's style.
        if(item.getIsAttention()==1){
            tv_category.setTextColor(context.getResources().getColor(R.color.font_white));
            tv_category.setBackgroundResource(R.drawable.shape_10px_solid_5e6982);
        }else{
            tv_category.setTextColor(context.getResources().getColor(R.color.color5E6982));
            tv_category.setBackgroundResource(R.drawable.shape_10px_stroke_cccccc_solid_ebebeb);
        }
    }

}
