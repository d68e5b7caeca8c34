/*
 * Binds news list rows: a title, a relative publish time, the source, the read count and an
 * optional thumbnail. Title highlighting is on only when the two-argument constructor is passed
 * true. The keyword comes from setHighlightKeyword and affects only rows bound after it is set.
 */
package com.fendevik.myzallsteel.view.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.fendevik.myzallsteel.R;
import com.fendevik.myzallsteel.entity.ZNewsListData;
import com.fendevik.myzallsteel.utils.DateUtils;
import com.fendevik.myzallsteel.utils.GlideLoader;
import com.fendevik.myzallsteel.utils.SpannableStringUtil;

public class ZInformationCategoryListAdapter extends BaseQuickAdapter<ZNewsListData.DataBean.ListBean, BaseViewHolder> {
    public String highlightKeyword;
    public boolean highlightEnabled;
    public Context context;

    public ZInformationCategoryListAdapter(Context context) {
        super(R.layout.item_z_information);
        this.context = context;
    }

    public ZInformationCategoryListAdapter(Context context, boolean highlight) {
        super(R.layout.item_z_information);
        this.context = context;
        highlightEnabled = highlight;
    }

    @Override
    public void convert(BaseViewHolder helper, ZNewsListData.DataBean.ListBean item) {
        TextView textView = helper.getView(R.id.tv_title);
        // The keyword is drawn in colorBlue over the title. A null keyword is passed through as it
        // is.
        if (highlightEnabled) {
            textView.setText(SpannableStringUtil.highlightKeyword(context.getResources().getColor(R.color.colorBlue), item.getTitle(), highlightKeyword));
        } else {
            textView.setText(item.getTitle());
        }
        helper.setText(R.id.tv_time, DateUtils.getRelativeTime(item.getPublishTime()));
        helper.setText(R.id.tv_publish, item.getSource());
        // A read count of 120 is shown as "120" followed by the suffix.
        helper.setText(R.id.tv_scan_count, item.getReadNum() + "浏览");
        // Min lines and image visibility are set in both branches, so a recycled row from the
        // other case is reset. Without a logo the title may shrink to one line, and with a logo it
        // keeps at least two.
        if (TextUtils.isEmpty(item.getAppLogo())) {
            ((TextView) helper.getView(R.id.tv_title)).setMinLines(1);
            helper.setGone(R.id.iv_pic, false);
        } else {
            ((TextView) helper.getView(R.id.tv_title)).setMinLines(2);
            helper.setGone(R.id.iv_pic, true);
            // The placeholder shows until Glide finishes loading.
            GlideLoader.loadImageWithPlaceholder(context,
                    (ImageView) helper.getView(R.id.iv_pic),
                    "http://media.example/" + item.getAppLogo(), R.mipmap.place_holder);
        }
    }

    public void setHighlightKeyword(String highlightKeyword) {
        this.highlightKeyword = highlightKeyword;
    }
}
