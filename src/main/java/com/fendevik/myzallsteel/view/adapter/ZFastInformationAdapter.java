/*
 * Renders a flash-news feed as a two-type list, where type 1 rows are date headers and type 2 rows
 * are news items. The item type of each entry picks one of the two layouts registered in the
 * constructor. For an item row, convert fills the text and time, shows either an image or the text
 * body depending on whether files are attached, and wires three click targets. The original link
 * opens an in-app web page, the share icon opens a share dialog that is kept on the adapter and
 * reused, and a tap on the content opens a new detail dialog each time.
 */
package com.fendevik.myzallsteel.view.adapter;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.SparseBooleanArray;
import android.view.View;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.fendevik.myzallsteel.R;
import com.fendevik.myzallsteel.entity.ShareFastNewsData;
import com.fendevik.myzallsteel.entity.ZFastInformationData;
import com.fendevik.myzallsteel.utils.DateUtils;
import com.fendevik.myzallsteel.utils.GlideLoader;
import com.fendevik.myzallsteel.utils.Tools;
import com.fendevik.myzallsteel.view.activity.common.PublicWebActivity;
import com.fendevik.myzallsteel.view.ui.dialog.MyFastNewsDetailDialog;
import com.fendevik.myzallsteel.view.ui.dialog.MyShareDialog;

import java.util.List;

public class ZFastInformationAdapter extends BaseMultiItemQuickAdapter<ZFastInformationData, BaseViewHolder> {

    public final SparseBooleanArray itemStates;
    public MyShareDialog shareDialog;


    public ZFastInformationAdapter(List<ZFastInformationData> data) {
        super(data);
        // Layout keys must match the values returned by each entry's item type; convert switches
        // on the same two numbers.
        addItemType(1, R.layout.item_z_fast_information_time);
        addItemType(2, R.layout.item_z_fast_information_content);
        itemStates = new SparseBooleanArray();
    }


    @Override
    public void convert(BaseViewHolder helper, ZFastInformationData item) {
        switch (helper.getItemViewType()) {
            // 日期头
            case 1:
                // Expects hyphen-separated parts with the year first and the month second, so at
                // least two parts are needed. The day line uses the last part, so with parts Y, M
                // and D the header reads Y and M with their suffixes, and the day line reads D.
                String[] date1 = item.getDate().split("-");
                helper.setText(R.id.tv_date, date1[0] + "年" + date1[1] + "月");
                helper.setText(R.id.tv_day, date1[date1.length - 1] + "日");
                break;
            // 快讯内容
            case 2:
                helper.setText(R.id.tv_content, item.getContent());
                // Only hour and minute are shown here, because the day comes from the header row
                // above.
                helper.setText(R.id.tv_time, DateUtils.formatTime(item.getCreateTime(), "HH:mm"));
                // Visibility is set in both branches because view holders are recycled, and a
                // reused row would otherwise keep the previous item's state.
                if (item.isFirst()) {
                    helper.getView(R.id.view_bottom).setVisibility(View.VISIBLE);
                } else {
                    helper.getView(R.id.view_bottom).setVisibility(View.GONE);
                }
                // With attached files, only the first file's URL is loaded, and the image replaces
                // the text body. tv_show_img is hidden in both branches.
                if (!Tools.isListEmpty(item.getTopicFiles())) {
                    GlideLoader.loadImage(mContext, (ImageView) helper.getView(R.id.iv_pic), "http://media.example/" + item.getTopicFiles().get(0).getUrl());
                    helper.getView(R.id.iv_pic).setVisibility(View.VISIBLE);
                    helper.getView(R.id.tv_content).setVisibility(View.GONE);
                    helper.getView(R.id.tv_show_img).setVisibility(View.GONE);
                } else {
                    helper.getView(R.id.tv_content).setVisibility(View.VISIBLE);
                    helper.getView(R.id.iv_pic).setVisibility(View.GONE);
                    helper.getView(R.id.tv_show_img).setVisibility(View.GONE);
                }
                // The link row is hidden without an original URL. Its label shows the title when
                // one is present, and the plain link label otherwise.
                if (TextUtils.isEmpty(item.getOriginalUrl())) {
                    helper.getView(R.id.tv_original_link).setVisibility(View.GONE);
                } else {
                    helper.getView(R.id.tv_original_link).setVisibility(View.VISIBLE);
                    if (!TextUtils.isEmpty(item.getOriginalTitle()))
                        helper.setText(R.id.tv_original_link, "[原文链接]" + item.getOriginalTitle());
                    else
                        helper.setText(R.id.tv_original_link, "[原文链接]");
                }
                // Listeners are reattached on every bind so that a recycled row acts on its
                // current item. The link listener is set even while the link view is hidden.
                helper.getView(R.id.tv_original_link).setOnClickListener(v -> openOriginalLink(item, v));
                helper.getView(R.id.iv_share).setOnClickListener(v -> shareNews(item, v));
                helper.getView(R.id.ll_content).setOnClickListener(v -> showDetailDialog(item, v));
                break;
        }
    }

    /**
     * 打开原文链接
     */
    private void openOriginalLink(ZFastInformationData item, View v) {
        // The target page reads the address from the "url" key of the extras.
        Bundle bundle = new Bundle();
        bundle.putString("url", item.getOriginalUrl());
        Intent intent = new Intent(mContext, PublicWebActivity.class);
        intent.putExtras(bundle);
        mContext.startActivity(intent);
    }


    /**
     * 分享资讯
     */
    private void shareNews(ZFastInformationData item, View v) {
        ShareFastNewsData data = new ShareFastNewsData();
        // The share payload carries the full timestamp, unlike the row, which shows only HH:mm.
        data.setTime(DateUtils.formatTime(item.getCreateTime(), "yyyy-MM-dd HH:mm:ss"));
        data.setContent(item.getContent());
        data.setUrlList(item.getTopicFiles());
        // Created on the first share and then reused. Each call overwrites its data with the
        // tapped item before showing it.
        if (shareDialog == null) {
            shareDialog = new MyShareDialog(mContext, "fastNews");
        }
        shareDialog.setFastNewsData(data);
        shareDialog.show();
    }


    /**
     * 显示详情dialog
     */
    private void showDetailDialog(ZFastInformationData item, View v) {
        // A fresh dialog is built for every tap, and its data is bound after show is called.
        MyFastNewsDetailDialog detailDialog = new MyFastNewsDetailDialog(mContext);
        detailDialog.show();
        detailDialog.bindInfoData(item);
    }
}
