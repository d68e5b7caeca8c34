/*
 * Binds fast-news items into layout_find_fast_news_item rows and lets each row be shared to
 * ShareSDK's Wechat or WechatMoments platform. A row shows either its first attached image or its
 * text content, never both, plus a category label taken from the numeric type and the creation
 * time. Sharing first checks Tools.isWechatInstalled, then packs the time, content and file list
 * into a ShareFastNewsData and hands it to ShareUtil.shareFastNewsWithScreenshot.
 */
package com.fendevik.myzallsteel.view.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import cn.sharesdk.wechat.friends.Wechat;
import cn.sharesdk.wechat.moments.WechatMoments;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.fendevik.myzallsteel.R;
import com.fendevik.myzallsteel.entity.FindFastNewsListData;
import com.fendevik.myzallsteel.entity.ShareFastNewsData;
import com.fendevik.myzallsteel.utils.DateUtils;
import com.fendevik.myzallsteel.utils.GlideLoader;
import com.fendevik.myzallsteel.utils.ShareUtil;
import com.fendevik.myzallsteel.utils.ToastUtil;
import com.fendevik.myzallsteel.utils.Tools;

public class PriceFastNewsAdapter extends BaseQuickAdapter<FindFastNewsListData.DataBean.ListBean, BaseViewHolder> {

    public PriceFastNewsAdapter(Context context) {
        super(R.layout.layout_find_fast_news_item);
    }

    @Override
    public void convert(BaseViewHolder helper, FindFastNewsListData.DataBean.ListBean item) {
        TextView tvType = helper.getView(R.id.tv_type);
        TextView tvTime = helper.getView(R.id.tv_time);
        TextView tvContent = helper.getView(R.id.tv_content);
        ImageView imageView = helper.getView(R.id.iv_pic);
        ImageView ivWechat = helper.getView(R.id.iv_wx);
        ImageView ivMoments = helper.getView(R.id.iv_pyq);
        // Image and text are exclusive: when there is any topic file, the content text is hidden
        // even if it is present.
        if (!Tools.isListEmpty(item.getTopicFiles())) {
            tvContent.setVisibility(View.GONE);
            imageView.setVisibility(View.VISIBLE);
            GlideLoader.loadImage(mContext, imageView, "http://files.example/" + item.getTopicFiles().get(0).getUrl());
        } else {
            tvContent.setVisibility(View.VISIBLE);
            imageView.setVisibility(View.GONE);
            tvContent.setText(item.getContent());
        }
        // Types 1 to 4 map to labels; any other type leaves typeName null, and
        // TextView.setText(null) shows empty text.
        String typeName = null;
        switch (item.getType()) {
            case 1:
                typeName = "钢材";
                break;
            case 2:
                typeName = "要闻";
                break;
            case 3:
                typeName = "原料";
                break;
            case 4:
                typeName = "钢厂";
                break;
        }
        tvType.setText(typeName);
        tvTime.setText(DateUtils.formatTime(item.getCreateTime(), "yyyy-MM-dd HH:mm"));

        // The click handlers are bound again on each bind so a recycled row shares its current
        // item.
        ivWechat.setOnClickListener(v -> shareToWechat(item, v));
        ivMoments.setOnClickListener(v -> shareToMoments(item, v));
    }

    private void shareToWechat(FindFastNewsListData.DataBean.ListBean item, View view) {
        if (Tools.isWechatInstalled(mContext)) {
            share(item, Wechat.NAME);
        } else {
            ToastUtil.showShortToast(mContext, "请先安装微信app");
        }
    }

    private void shareToMoments(FindFastNewsListData.DataBean.ListBean item, View view) {
        if (Tools.isWechatInstalled(mContext)) {
            share(item, WechatMoments.NAME);
        } else {
            ToastUtil.showShortToast(mContext, "请先安装微信app");
        }
    }

    /**
     * The shared time has seconds precision, unlike the minute-precision time on the row, and the
     * whole file list is passed, not only the first file.
     */
    public final void share(FindFastNewsListData.DataBean.ListBean item, String shareId) {
        ShareFastNewsData shareFastNewsData = new ShareFastNewsData();
        shareFastNewsData.setTime(DateUtils.formatTime(item.getCreateTime(), "yyyy-MM-dd HH:mm:ss"));
        shareFastNewsData.setContent(item.getContent());
        shareFastNewsData.setUrlList(item.getTopicFiles());

        ShareUtil.shareFastNewsWithScreenshot(mContext, shareId, shareFastNewsData);
    }
}
