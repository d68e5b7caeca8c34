/*
 * Binds each of the user's own published quick-news items into an item_news_publish row. The name
 * on every row is the same value, the phone number read from key-value storage, while the content,
 * the first attached image and the creation time come from the item. Optional parts are hidden
 * with GONE rather than left blank.
 */
package com.fendevik.myzallsteel.view.adapter;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.fendevik.myzallsteel.R;
import com.fendevik.myzallsteel.entity.NewsFastMyPublishData;
import com.fendevik.myzallsteel.utils.DateUtils;
import com.fendevik.myzallsteel.utils.GlideLoader;
import com.fendevik.myzallsteel.utils.KvUtils;

public class MyNewsPublishAdapter extends BaseQuickAdapter<NewsFastMyPublishData.DataBean.ListBean, BaseViewHolder> {

    public MyNewsPublishAdapter( ) {
        super(R.layout.item_news_publish);
    }

    @Override
    public void convert(BaseViewHolder helper, NewsFastMyPublishData.DataBean.ListBean item) {
        // The name is read from storage on each bind, not from the item, so all rows show the one
        // stored value.
        helper.setText(R.id.tv_name, KvUtils.getString(mContext, "com.fendevik.myzallsteel.userPhone"));
        TextView tvTitle = helper.getView(R.id.tv_title);
        // Visibility is set in both branches because rows are recycled: a row that hid its title
        // for one item must show it again for the next.
        if (TextUtils.isEmpty(item.getContent())) {
            tvTitle.setVisibility(View.GONE);
        } else {
            tvTitle.setVisibility(View.VISIBLE);
            helper.setText(R.id.tv_title, item.getContent());
        }
        ImageView ivPic = helper.getView(R.id.iv);
        // Only the first topic file is shown, its relative URL joined to a fixed file-host prefix;
        // a null or empty file list hides the image.
        if (null != item.getTopicFiles() && item.getTopicFiles().size() > 0) {
            ivPic.setVisibility(View.VISIBLE);
            GlideLoader.loadImage(mContext, ivPic, "http://files.example/" + item.getTopicFiles().get(0).getUrl());
        } else {
            ivPic.setVisibility(View.GONE);
        }
        helper.setText(R.id.tv_time, DateUtils.formatTime(item.getCreateTime(), "yyyy-MM-dd HH:mm:ss"));
    }
}
