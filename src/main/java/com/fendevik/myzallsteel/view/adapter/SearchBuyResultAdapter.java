/*
 * Shows breed search results, coloring the first exact-case match of the trimmed keyword in each
 * name blue. The keyword comes from setSearchData and is read on every bind, so it must be set
 * before rows are drawn.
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
import com.fendevik.myzallsteel.entity.SearchBreedData;

import java.util.List;

public class SearchBuyResultAdapter extends BaseQuickAdapter<SearchBreedData.DataEntity, BaseViewHolder> {
    public Context context;
    public String keyword;

    public SearchBuyResultAdapter(Context context) {
        super(R.layout.item_search_buy_result);
        this.context = context;
    }

    @Override
    public void convert(BaseViewHolder helper, SearchBreedData.DataEntity item) {
        TextView tv_name = helper.getView(R.id.tv_name);
        // The text is cleared before the append so a reused row does not keep the old name.
        tv_name.setText("");
        String name = item.getName();
        // Matching is case-sensitive. Keyword "H" in "H-beam" spans 0..1, but "h" finds nothing
        // and the name stays plain.
        int start = name.indexOf(keyword.trim());
        int end = start + keyword.trim().length();
        SpannableString spannableString = new SpannableString(name);
        // A miss leaves start at -1, and the name is appended with no span.
        if (start >= 0) {
            spannableString.setSpan(new ForegroundColorSpan(ContextCompat.getColor(context, R.color.font_blue)), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        tv_name.append(spannableString);
    }

    public void setSearchData(@Nullable List<SearchBreedData.DataEntity> data, String keyword) {
        this.keyword = keyword;
        super.setNewData(data);
    }
}
