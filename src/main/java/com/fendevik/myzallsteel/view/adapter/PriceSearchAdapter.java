/*
 * Shows price search results with the current keyword highlighted in colorBlue within each item's
 * search string, using SpannableStringUtil.highlightKeyword.
 */
package com.fendevik.myzallsteel.view.adapter;

import android.content.Context;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.fendevik.myzallsteel.R;
import com.fendevik.myzallsteel.entity.PriceThreeBean;
import com.fendevik.myzallsteel.utils.SpannableStringUtil;

public class PriceSearchAdapter extends BaseQuickAdapter<PriceThreeBean, BaseViewHolder> {
    public Context context;
    /**
     * Set through setKeyword; rows bound after that use the new keyword, while rows already bound
     * keep their old highlight until they are bound again.
     */
    public String keyword;
    public PriceSearchAdapter(Context context) {
        super(R.layout.item_price_search);
        this.context = context;
    }

    @Override
    public void convert(BaseViewHolder helper, PriceThreeBean item) {
        TextView textView = helper.getView(R.id.tv_content);
        CharSequence spannableString = SpannableStringUtil.highlightKeyword(context.getResources().getColor(R.color.colorBlue),item.getSearchStr(),keyword);
        textView.setText(spannableString);
    }
    public void setKeyword(String keyword){
        this.keyword = keyword;
    }
}
