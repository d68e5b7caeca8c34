/*
 * Lists historical index values with a time, a value, a rise amount and a rise percentage.
 * bindRiseFall colors both texts by sign through setChangeColor (red above zero, green below, grey
 * for zero or empty) and formats them, adding a plus sign to positive numbers. The category set
 * through setCategory decides whether the rise amount gets a percent sign. It must be set before
 * any row with a non-empty rise value is bound, because a null category makes category.contains
 * throw.
 */
package com.fendevik.myzallsteel.view.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.fendevik.myzallsteel.R;
import com.fendevik.myzallsteel.entity.PriceHistoryListData;

public class PriceHistoryAdapter extends BaseQuickAdapter<PriceHistoryListData.DataBean.FuturesIndexVOListBean, BaseViewHolder> {
    public Context context;
    /**
     * Read on every bind through getCategory; only whether it contains "宏观" matters.
     */
    public String category;
    public PriceHistoryAdapter(Context context) {
        super(R.layout.item_price_history);
        this.context = context;
    }

    @Override
    public void convert(BaseViewHolder helper, PriceHistoryListData.DataBean.FuturesIndexVOListBean item) {
        helper.setText(R.id.tv_time,item.getGoodsTimeYL());
        helper.setText(R.id.tv_number, item.getValStr());


        TextView tvRize = helper.getView(R.id.tv_up_down);
        TextView tvRizeRatio = helper.getView(R.id.tv_percent);
                bindRiseFall(tvRize, tvRizeRatio, item.getRiseFallVal(),item.getRiseFallPercent(),getCategory());
    }
    /**
     * val must be empty or numeric, because parseFloat throws otherwise; an empty value and zero
     * both give grey.
     */
    public final void setChangeColor(TextView textView, String val) {
        if (!TextUtils.isEmpty(val)) {
            if (Float.parseFloat(val) > 0) {
                textView.setTextColor(ContextCompat.getColor(context, R.color.colorFF3F3F));
            } else if (Float.parseFloat(val) < 0) {
                textView.setTextColor(ContextCompat.getColor(context, R.color.color169E4C));
            } else {
                textView.setTextColor(ContextCompat.getColor(context, R.color.color999999));
            }
        } else {
            textView.setTextColor(ContextCompat.getColor(context, R.color.color999999));
        }
    }
    public final void bindRiseFall(TextView tvRize, TextView tvRizeRatio, String riseFallVal, String riseFallPercent, String category) {
        setChangeColor(tvRize, riseFallVal);
        setChangeColor(tvRizeRatio, riseFallPercent);

        // An empty value is shown as "--" for the amount and as "--%" for the percentage.
        String defaultRiseVal = TextUtils.isEmpty(riseFallVal) ? "--" : "";
        String defaultRizeRatioVal = TextUtils.isEmpty(riseFallPercent) ? "--%" : "";

        // categories containing "宏观" show the rise value as a percentage
        if (!TextUtils.isEmpty(riseFallVal)) {
            if (Float.parseFloat(riseFallVal) > 0) {
                // For example, "1.2" becomes "+1.2%" in a category containing "宏观" and "+1.2"
                // otherwise; "-0.5" becomes "-0.5%" in such a category and stays "-0.5" otherwise.
                if (category.contains("宏观")) {
                    riseFallVal = "+" + riseFallVal + "%";
                } else {
                    riseFallVal = "+" + riseFallVal;
                }
            } else if (Float.parseFloat(riseFallVal) < 0) {
                if (category.contains("宏观")) {
                    riseFallVal = riseFallVal + "%";
                }
            } else {
                if (category.contains("宏观")) {
                    riseFallVal = riseFallVal + "%";
                }
            }
        } else {
            riseFallVal = defaultRiseVal;
        }

        if (!TextUtils.isEmpty(riseFallPercent)) {
            if (Float.parseFloat(riseFallPercent) > 0) {
                riseFallPercent = "+" + riseFallPercent + "%";
            } else {
                // Zero and negative percentages keep their own sign and get "% " with a trailing
                // space, so "-0.3" becomes "-0.3% " and "0" becomes "0% ".
                riseFallPercent = riseFallPercent + "% ";
            }
        } else {
            riseFallPercent = defaultRizeRatioVal;
        }
        tvRize.setText(riseFallVal);
        tvRizeRatio.setText(riseFallPercent);
    }

    public String getCategory() {
        return category;
    }

    public void setCategory(String category) {
        this.category = category;
    }
}
