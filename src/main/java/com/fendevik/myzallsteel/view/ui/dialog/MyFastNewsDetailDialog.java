/*
 * Shows a news item with its category, time, text or image grid, an original-link button and two
 * WeChat share buttons. Two parallel flows do the same steps on different types: bindListData
 * takes FindFastNewsListData list items and bindInfoData takes ZFastInformationData. Both must be
 * called after show(), because onCreate is where the views are found. Each bind fills the views,
 * builds the image grid and the shared imageMap, and attaches link and share listeners that
 * capture that item. Image taps send imageMap and the tapped position to PhotoActivity. Link taps
 * open PublicWebActivity, and share taps check that WeChat is installed before handing off to
 * ShareUtil.
 */
package com.fendevik.myzallsteel.view.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.sharesdk.wechat.friends.Wechat;
import cn.sharesdk.wechat.moments.WechatMoments;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.fendevik.myzallsteel.R;
import com.fendevik.myzallsteel.entity.FindFastNewsListData;
import com.fendevik.myzallsteel.entity.SerializableMap;
import com.fendevik.myzallsteel.entity.ShareFastNewsData;
import com.fendevik.myzallsteel.entity.ZFastInformationData;
import com.fendevik.myzallsteel.utils.DateUtils;
import com.fendevik.myzallsteel.utils.GridSpacingItemDecoration;
import com.fendevik.myzallsteel.utils.ShareUtil;
import com.fendevik.myzallsteel.utils.ToastUtil;
import com.fendevik.myzallsteel.utils.Tools;
import com.fendevik.myzallsteel.view.activity.common.PhotoActivity;
import com.fendevik.myzallsteel.view.activity.common.PublicWebActivity;
import com.fendevik.myzallsteel.view.adapter.FastNewsImgAdapter;

import java.util.LinkedHashMap;

public class MyFastNewsDetailDialog extends Dialog {


    public TextView typeView;
    public TextView timeView;
    public TextView contentView;
    public TextView originalLinkView;
    public ImageView momentsView;
    public ImageView wechatView;
    public ImageView closeView;
    public RecyclerView imageList;

    public Context context;
    /**
     * Ordered map of full image addresses, with key and value alike, filled by the bind methods.
     * Its insertion order must match the adapter's item order so the tapped position picks the
     * right image in PhotoActivity.
     */
    public LinkedHashMap<String, String> imageMap = new LinkedHashMap<>();

    public MyFastNewsDetailDialog(@NonNull Context context) {
        super(context);
        this.context = context;
    }

    public final void initViews(View mView) {
        typeView = mView.findViewById(R.id.tv_type);
        timeView = mView.findViewById(R.id.tv_time);
        contentView = mView.findViewById(R.id.tv_content);
        originalLinkView = mView.findViewById(R.id.tv_original_link);
        momentsView = mView.findViewById(R.id.iv_pyq);
        wechatView = mView.findViewById(R.id.iv_wx);
        closeView = mView.findViewById(R.id.iv_close);
        imageList = mView.findViewById(R.id.rv_img);

    }

    public final void setupWindow() {
        getWindow().setGravity(Gravity.CENTER);
        getWindow().setBackgroundDrawableResource(android.R.color.transparent);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        View mView = View.inflate(context, R.layout.layout_fast_news_detail, null);
        initViews(mView);
        setContentView(mView);
        setupWindow();
        // Only the close icon is wired here. The link and share icons get their listeners in the
        // bind methods, so until a bind runs, tapping them does nothing.
        closeView.setOnClickListener(this::onCloseClicked);
    }

    private void onCloseClicked(View v) {
        dismiss();
    }

    /**
     * Must run after onCreate, because it writes into view fields that are null before it.
     */
    public void bindListData(FindFastNewsListData.DataBean.ListBean data) {
        contentView.setText(data.getContent());
        String type = null;
        // Category codes 1 to 4 map to fixed labels. Any other code leaves type null, which
        // setText shows as an empty label.
        switch (data.getType()) {
            case 1:
                type = "钢材";
                break;
            case 2:
                type = "要闻";
                break;
            case 3:
                type = "原料";
                break;
            case 4:
                type = "钢厂";
                break;
        }
        typeView.setText(type);
        timeView.setText(DateUtils.formatTime(data.getCreateTime(), "yyyy-MM-dd HH:mm"));

        // With at least one attached file, the text is hidden and only the grid shows. With a null
        // or empty list, the text stays and the grid is never set up.
        if (data.getTopicFiles() != null && data.getTopicFiles().size() > 0) {
            contentView.setVisibility(View.GONE);
            // Created with three spans, then reset below once the image count is known.
            GridLayoutManager gridLayoutManager = new GridLayoutManager(context, 3);
            int count = data.getTopicFiles().size();
            // one image per row for a single image, two columns for 2 or 4, otherwise three
            int itemDecoration;
            if (count == 1) {
                itemDecoration = 1;
            } else if (count == 2 || count == 4) {
                itemDecoration = 2;
            } else {
                itemDecoration = 3;
            }
            // The same count is used for the spans and the spacing decoration, so gaps line up
            // with columns. For example, 4 images give 2 columns over 2 rows, and 5 images give 3
            // columns over 2 rows.
            gridLayoutManager.setSpanCount(itemDecoration);
            imageList.addItemDecoration(new GridSpacingItemDecoration(itemDecoration, 30, false));
            imageList.setLayoutManager(gridLayoutManager);
            // The adapter also receives the layout manager, which its constructor takes.
            FastNewsImgAdapter fastNewsImgAdapter = new FastNewsImgAdapter(R.layout.item_fast_news_img, data.getTopicFiles(), context, gridLayoutManager);
            imageList.setAdapter(fastNewsImgAdapter);
            // Each image goes into the map under its full address. Duplicate addresses collapse
            // into one entry, which shifts later map positions relative to the adapter's.
            for (FindFastNewsListData.DataBean.TopicFilesBean fileData : data.getTopicFiles()) {
                imageMap.put("http://files.example/" + fileData.getUrl(), "http://files.example/" + fileData.getUrl());
            }
            fastNewsImgAdapter.setOnItemClickListener(this::onListImageClicked);
        }

        // Each listener captures this item, so taps act on the item passed to the most recent
        // bind.
        originalLinkView.setOnClickListener(v -> onListLinkClicked(data, v));
        wechatView.setOnClickListener(v -> onListWechatClicked(data, v));
        momentsView.setOnClickListener(v -> onListMomentsClicked(data, v));
    }

    /**
     * Runs the same steps as bindListData for a ZFastInformationData item, whose topic files use
     * the list type's TopicFilesBean. Keep the two methods in step when changing either.
     */
    public void bindInfoData(ZFastInformationData data) {
        contentView.setText(data.getContent());
        String type = null;
        // Uses the same 1-to-4 category labels as the list flow; other codes leave the label
        // empty.
        switch (data.getType()) {
            case 1:
                type = "钢材";
                break;
            case 2:
                type = "要闻";
                break;
            case 3:
                type = "原料";
                break;
            case 4:
                type = "钢厂";
                break;
        }
        typeView.setText(type);
        timeView.setText(DateUtils.formatTime(data.getCreateTime(), "yyyy-MM-dd HH:mm"));
        if (data.getTopicFiles() != null && data.getTopicFiles().size() > 0) {
            contentView.setVisibility(View.GONE);
            GridLayoutManager gridLayoutManager = new GridLayoutManager(context, 3);
            int count = data.getTopicFiles().size();
            int itemDecoration;
            // Follows the same column rule as the list flow; for example, 3 images give three
            // columns in one row.
            if (count == 1) {
                itemDecoration = 1;
            } else if (count == 2 || count == 4) {
                itemDecoration = 2;
            } else {
                itemDecoration = 3;
            }
            gridLayoutManager.setSpanCount(itemDecoration);
            imageList.addItemDecoration(new GridSpacingItemDecoration(itemDecoration, 30, false));
            imageList.setLayoutManager(gridLayoutManager);
            FastNewsImgAdapter fastNewsImgAdapter = new FastNewsImgAdapter(R.layout.item_fast_news_img, data.getTopicFiles(), context, gridLayoutManager);
            imageList.setAdapter(fastNewsImgAdapter);
            for (FindFastNewsListData.DataBean.TopicFilesBean fileData : data.getTopicFiles()) {
                imageMap.put("http://files.example/" + fileData.getUrl(), "http://files.example/" + fileData.getUrl());
            }
            fastNewsImgAdapter.setOnItemClickListener(this::onInfoImageClicked);
        }

        originalLinkView.setOnClickListener(v -> onInfoLinkClicked(data, v));
        wechatView.setOnClickListener(v -> onInfoWechatClicked(data, v));
        momentsView.setOnClickListener(v -> onInfoMomentsClicked(data, v));
    }

    /**
     * Sends the whole imageMap plus the tapped position as "currentIndex", so the viewer receives
     * every image and the one to start from.
     */
    private void onListImageClicked(BaseQuickAdapter adapter, View view, int position) {
        Intent intent = new Intent(context, PhotoActivity.class);
        intent.putExtra("imageMap", new SerializableMap(imageMap));
        intent.putExtra("currentIndex", position);
        context.startActivity(intent);
    }

    private void onInfoImageClicked(BaseQuickAdapter adapter, View view, int position) {
        Intent intent = new Intent(context, PhotoActivity.class);
        intent.putExtra("imageMap", new SerializableMap(imageMap));
        intent.putExtra("currentIndex", position);
        context.startActivity(intent);
    }


    /**
     * Passes the item's original URL under the "url" key that PublicWebActivity reads from the
     * extras.
     */
    private void onListLinkClicked(FindFastNewsListData.DataBean.ListBean data, View v) {
        Bundle bundle = new Bundle();
        bundle.putString("url", data.getOriginalUrl());
        Intent intent = new Intent(context, PublicWebActivity.class);
        intent.putExtras(bundle);
        context.startActivity(intent);
    }

    private void onInfoLinkClicked(ZFastInformationData data, View v) {
        Bundle bundle = new Bundle();
        bundle.putString("url", data.getOriginalUrl());
        Intent intent = new Intent(context, PublicWebActivity.class);
        intent.putExtras(bundle);
        context.startActivity(intent);
    }

    private void onListWechatClicked(FindFastNewsListData.DataBean.ListBean data, View v) {
        // Without WeChat, the share is skipped and a short toast is shown instead.
        if (!Tools.isWechatInstalled(context)) {
            ToastUtil.showShortToast(context, "请先安装微信app");
            return;
        }
        shareListItem(data, Wechat.NAME);
    }

    /**
     * Runs the same install check as the chat share; only the ShareSDK platform name differs,
     * selecting Moments.
     */
    private void onListMomentsClicked(FindFastNewsListData.DataBean.ListBean data, View v) {
        if (!Tools.isWechatInstalled(context)) {
            ToastUtil.showShortToast(context, "请先安装微信app");
            return;
        }
        shareListItem(data, WechatMoments.NAME);
    }

    private void onInfoWechatClicked(ZFastInformationData data, View v) {
        if (!Tools.isWechatInstalled(context)) {
            ToastUtil.showShortToast(context, "请先安装微信app");
            return;
        }
        shareInfoItem(data, Wechat.NAME);
    }

    private void onInfoMomentsClicked(ZFastInformationData data, View v) {
        if (!Tools.isWechatInstalled(context)) {
            ToastUtil.showShortToast(context, "请先安装微信app");
            return;
        }
        shareInfoItem(data, WechatMoments.NAME);
    }

    /**
     * Packs the time (with seconds), the text and the raw topic file list into ShareFastNewsData.
     * It passes that to ShareUtil along with the chosen platform name. The file list goes without
     * the address prefix that imageMap adds.
     */
    public final void shareListItem(FindFastNewsListData.DataBean.ListBean item, String shareWayName) {
        ShareFastNewsData content = new ShareFastNewsData();
        content.setTime(DateUtils.formatTime(item.getCreateTime(), "yyyy-MM-dd HH:mm:ss"));
        content.setContent(item.getContent());
        content.setUrlList(item.getTopicFiles());
        ShareUtil.shareFastNewsWithScreenshot(context, shareWayName, content);
    }

    /**
     * Mirrors shareListItem for ZFastInformationData items, using the same time format and fields.
     */
    public final void shareInfoItem(ZFastInformationData item, String shareWayName) {
        ShareFastNewsData content = new ShareFastNewsData();
        content.setTime(DateUtils.formatTime(item.getCreateTime(), "yyyy-MM-dd HH:mm:ss"));
        content.setContent(item.getContent());
        content.setUrlList(item.getTopicFiles());
        ShareUtil.shareFastNewsWithScreenshot(context, shareWayName, content);
    }
}
