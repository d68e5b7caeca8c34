/*
 * Binds fast-news search results into expandable rows with a relative time, an optional source
 * link and a share button. When built with highlight on, the content goes through
 * SpannableStringUtil with the keyword from setKeyword and is bound with the shared expandedItems
 * map, keyed by layout position; otherwise plain text is set. Tapping the link opens
 * PublicWebActivity with the URL under the "url" extra. Tapping share fills one lazily created
 * dialog with the item's time and content and shows it.
 */
package com.fendevik.myzallsteel.view.adapter;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.SparseBooleanArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.fendevik.myzallsteel.R;
import com.fendevik.myzallsteel.entity.FindFastNewsListData;
import com.fendevik.myzallsteel.entity.ShareFastNewsData;
import com.fendevik.myzallsteel.utils.DateUtils;
import com.fendevik.myzallsteel.utils.SpannableStringUtil;
import com.fendevik.myzallsteel.view.activity.common.PublicWebActivity;
import com.fendevik.myzallsteel.view.ui.custom.ExpandableArrowTextView;
import com.fendevik.myzallsteel.view.ui.dialog.MyShareDialog;

/**
 * 搜索快讯列表
 */
public class SearchFastNewsAdapter extends BaseQuickAdapter<FindFastNewsListData.DataBean.ListBean, BaseViewHolder> {
    public Context context;
    /**
     * Holds expansion state per layout position and is passed to each highlighted row's bind.
     */
    public SparseBooleanArray expandedItems;
    /**
     * Stays null until the first share, then is reused for every later share.
     */
    public MyShareDialog shareDialog;
    /**
     * Fixed at construction and chooses between highlighted binding and plain text.
     */
    public boolean highlight;
    /**
     * Read only when highlight is true. Set it through setKeyword before rows are bound.
     */
    public String keyword;

    public SearchFastNewsAdapter(Context context, boolean highlight) {
        super(R.layout.item_find_search_fast_news);
        this.context = context;
        this.highlight = highlight;
        expandedItems = new SparseBooleanArray();
    }

    @Override
    public void convert(BaseViewHolder helper, FindFastNewsListData.DataBean.ListBean item) {
        TextView tv_time = helper.getView(R.id.tv_time);
        ImageView iv_share = helper.getView(R.id.iv_share);
        ExpandableArrowTextView expandTextView = helper.getView(R.id.expand_text_view);
        TextView tv_original_link = helper.getView(R.id.tv_original_link);
        if (highlight) {
            // Only this branch passes the expansion map and position. The plain branch calls
            // setText without them.
            expandTextView.bind(SpannableStringUtil.highlightKeyword(context.getResources().getColor(R.color.colorBlue), item.getContent(), keyword), expandedItems, helper.getLayoutPosition());
        } else {
            expandTextView.setText(item.getContent());
        }
        tv_time.setText(DateUtils.getRelativeTime(item.getCreateTime()));
        // The link row shows only when a URL exists. Its label shows the title when one is present,
        // and the plain link label otherwise.
        if (TextUtils.isEmpty(item.getOriginalUrl())) {
            tv_original_link.setVisibility(View.GONE);
        } else {
            tv_original_link.setVisibility(View.VISIBLE);
            if (!TextUtils.isEmpty(item.getOriginalTitle())) {
                tv_original_link.setText("[原文链接]" + item.getOriginalTitle());
            } else {
                tv_original_link.setText("[原文链接]");
            }
        }
        // Listeners are set again on every bind, replacing the ones from the row's previous item,
        // so a reused view acts on the item it now shows.
        tv_original_link.setOnClickListener(v -> openOriginalLink(item, v));
        iv_share.setOnClickListener(v -> shareNews(item, v));
    }

    public void setKeyword(String keyword) {
        this.keyword = keyword;
    }

    //跳转原文链接
    private void openOriginalLink(FindFastNewsListData.DataBean.ListBean item, View v) {
        Bundle bundle = new Bundle();
        bundle.putString("url", item.getOriginalUrl());
        Intent intent = new Intent(context, PublicWebActivity.class);
        intent.putExtras(bundle);
        context.startActivity(intent);
    }

    //分享某快讯
    private void shareNews(FindFastNewsListData.DataBean.ListBean item, View v) {
        ShareFastNewsData data = new ShareFastNewsData();
        // The shared time is an absolute timestamp with seconds, unlike the relative time shown in
        // the row.
        data.setTime(DateUtils.formatTime(item.getCreateTime(), "yyyy-MM-dd HH:mm:ss"));
        data.setContent(item.getContent());
        // Creating the dialog only once means later shares just swap its data before showing it
        // again.
        if (shareDialog == null) {
            shareDialog = new MyShareDialog(context, "fastNews");
        }
        shareDialog.setFastNewsData(data);
        shareDialog.show();
    }
}
