/*
 * Lists city search matches and colors in blue the span whose bounds each SearchCityResultData
 * item already carries.
 */
package com.fendevik.myzallsteel.view.adapter;

import android.content.Context;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.fendevik.myzallsteel.R;
import com.fendevik.myzallsteel.entity.SearchCityResultData;

public class SearchCityResultAdapter extends BaseQuickAdapter<SearchCityResultData, BaseViewHolder> {
    public Context context;

    public SearchCityResultAdapter(Context context) {
        super(R.layout.item_search_city_result);
        this.context = context;
    }

    @Override
    public void convert(BaseViewHolder helper, SearchCityResultData item) {
        TextView tv_city_name = helper.getView(R.id.tv_city_name);
        // Clearing first keeps the append from stacking onto a recycled row's text.
        tv_city_name.setText("");
        SpannableString spannableString = new SpannableString(item.getCityName());
        // The indexes are used unchecked and must satisfy 0 <= start <= end <= name length, or
        // setSpan throws. For "Shanghai" with 0 and 5, "Shang" turns blue.
        spannableString.setSpan(new ForegroundColorSpan(ContextCompat.getColor(context, R.color.font_blue)), item.getStartIndex(), item.getEndIndex(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        tv_city_name.append(spannableString);
    }
}
