/*
 * Binds buy-request search results into rows whose name has the searched keyword colored blue.
 * setSearchData stores the keyword and then hands the list to the adapter, and convert reads that
 * keyword on every bind, so a null keyword fails there. Matching tries the trimmed keyword in
 * lower case first, then in upper case.
 */
package com.fendevik.myzallsteel.view.adapter;

import android.content.Context;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.fendevik.myzallsteel.R;
import com.fendevik.myzallsteel.entity.SearchBuyOtherData;

import java.util.List;

/**
 * 搜索求购结果
 */
public class SearchBuyOtherResultAdapter extends BaseQuickAdapter<SearchBuyOtherData.DataEntity, BaseViewHolder> {
    public Context context;
    public String keyword;

    public SearchBuyOtherResultAdapter(Context context) {
        super(R.layout.item_search_buy_result);
        this.context = context;
    }

    @Override
    public void convert(BaseViewHolder helper, SearchBuyOtherData.DataEntity item) {
        TextView tv_name = helper.getView(R.id.tv_name);
        // Clearing before the append keeps a recycled row from showing the previous item's name in
        // front of the new one.
        tv_name.setText("");
        String name = item.getName();
        // The name itself is not case-folded. For keyword " Ab " and name "xABy", "ab" misses, and
        // the upper-case pass finds "AB" at 1, giving span 1..3.
        int start = name.indexOf(keyword.trim().toLowerCase());
        int end = start + keyword.trim().length();
        // 小写未匹配时再按大写匹配
        if (start < 0) {
            start = name.indexOf(keyword.trim().toUpperCase());
            end = start + keyword.trim().length();
        }
        SpannableString spannableString = new SpannableString(name);
        // A start of -1 means neither pass matched, so the name is shown without a span.
        if (start >= 0) {
            spannableString.setSpan(new ForegroundColorSpan(ContextCompat.getColor(context, R.color.font_blue)), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        tv_name.append(spannableString);
    }

    public void setSearchData(@Nullable List<SearchBuyOtherData.DataEntity> data, String keyword) {
        // The keyword is stored before setNewData so the rows that setNewData redraws read the new
        // keyword.
        this.keyword = keyword;
        super.setNewData(data);
    }
}
