/*
 * Shows each string in the list as the text of one row's tv_category_name view. Nothing else is
 * bound.
 */
package com.fendevik.myzallsteel.view.adapter;

import android.content.Context;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.fendevik.myzallsteel.R;

public class SearchResultAdapter extends BaseQuickAdapter<String, BaseViewHolder> {
    public Context context;

    public SearchResultAdapter(Context context) {
        super(R.layout.item_search_result);
        this.context = context;
    }

    @Override
    public void convert(BaseViewHolder helper, String item) {
        helper.setText(R.id.tv_category_name, item);
    }
}
