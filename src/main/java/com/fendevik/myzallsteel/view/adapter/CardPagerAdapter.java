/*
 * Feeds a ViewPager with fast-news cards that appear endless. getCount reports Integer.MAX_VALUE,
 * and every page position is folded onto the items with position % items.size(). instantiateItem
 * inflates a card, fills it through bindItemView and records its CardView in cardViews. That list
 * runs index-for-index with items, so getCardViewAt and getBaseElevation can serve the CardAdapter
 * caller, and destroyItem clears the slot again. Tapping a card opens a detail dialog, and each
 * card's two share icons pass the item to shareNews.
 */
package com.fendevik.myzallsteel.view.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.viewpager.widget.PagerAdapter;

import cn.sharesdk.wechat.friends.Wechat;
import cn.sharesdk.wechat.moments.WechatMoments;

import com.fendevik.myzallsteel.R;
import com.fendevik.myzallsteel.entity.FindFastNewsListData;
import com.fendevik.myzallsteel.entity.ShareFastNewsData;
import com.fendevik.myzallsteel.utils.DateUtils;
import com.fendevik.myzallsteel.utils.GlideLoader;
import com.fendevik.myzallsteel.utils.ShareUtil;
import com.fendevik.myzallsteel.utils.ToastUtil;
import com.fendevik.myzallsteel.utils.Tools;
import com.fendevik.myzallsteel.view.ui.dialog.MyFastNewsDetailDialog;

import java.util.ArrayList;
import java.util.List;

public class CardPagerAdapter extends PagerAdapter implements CardAdapter {
    public Context context;

    public List<FindFastNewsListData.DataBean.ListBean> items;
    public List<CardView> cardViews;
    public float baseElevation;

    public CardPagerAdapter(Context context) {
        this.context = context;
        items = new ArrayList<>();
        cardViews = new ArrayList<>();
    }

    /**
     * Appends a null slot to cardViews along with the item so both lists keep the same length and
     * index; the slot is filled only when that page is instantiated.
     */
    public void addItem(FindFastNewsListData.DataBean.ListBean item) {
        cardViews.add(null);
        items.add(item);
    }

    /**
     * Only items is emptied here; cardViews keeps the slots that earlier addItem calls appended.
     */
    public void clearItems() {
        items.clear();
    }

    @Override
    public Object instantiateItem(ViewGroup container, final int position) {
        View view = LayoutInflater.from(container.getContext())
                .inflate(R.layout.layout_find_fast_news_item, container, false);

        container.addView(view);
        // Pages wrap onto the data: with three items, page 7 binds items.get(1) and page 9 binds
        // items.get(0).
        bindItemView(items.get(position % items.size()), view);

        CardView cardView = view.findViewById(R.id.card_view);

        // Zero means no base yet, so it is read once from the first inflated card and later pages
        // scale from that same value.
        if (baseElevation == 0) {
            baseElevation = cardView.getCardElevation();
        }

        // Reserves room for the card to be raised up to eight times its base, e.g. a base of 2
        // allows up to 16.
        cardView.setMaxCardElevation(baseElevation * 8.0F);
        cardViews.set(position % items.size(), cardView);

        cardView.setOnClickListener(v -> {
            showDetailDialog(position, v);
        });
        return view;
    }

    private void showDetailDialog(int position, View v) {
        MyFastNewsDetailDialog dialog = new MyFastNewsDetailDialog(context);
        dialog.show();
        // The dialog is shown first and then given the item, folded by the same position modulo as
        // the page.
        dialog.bindListData(items.get(position % items.size()));
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        // Clears the slot so getCardViewAt returns null for a page that is no longer attached.
        container.removeView((View) object);
        cardViews.set(position % items.size(), null);
    }

    @Override
    public int getCount() {
        return Integer.MAX_VALUE;
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

    @Override
    public float getBaseElevation() {
        return baseElevation;
    }

    @Override
    public CardView getCardViewAt(int position) {
        // Yields null for a page that is not currently instantiated, since its slot was never set
        // or was cleared in destroyItem.
        return cardViews.get(position % items.size());
    }

    public final void bindItemView(FindFastNewsListData.DataBean.ListBean item, View view) {
        TextView tvType = view.findViewById(R.id.tv_type);
        TextView tvTime = view.findViewById(R.id.tv_time);
        TextView tvContent = view.findViewById(R.id.tv_content);
        ImageView ivPic = view.findViewById(R.id.iv_pic);
        ImageView iv_wx = view.findViewById(R.id.iv_wx);//分享至微信
        ImageView iv_pyq = view.findViewById(R.id.iv_pyq);//分享至朋友圈
        // A card shows either the first attached picture or the text content, never both: with any
        // topic file the text is hidden, otherwise the image is.
        if (!Tools.isListEmpty(item.getTopicFiles())) {
            tvContent.setVisibility(View.GONE);
            ivPic.setVisibility(View.VISIBLE);
            String pictureUrl = "http://mfs.files.example/" + item.getTopicFiles().get(0).getUrl();
            GlideLoader.loadImage(context, ivPic, pictureUrl);
        } else {
            tvContent.setVisibility(View.VISIBLE);
            ivPic.setVisibility(View.GONE);
            tvContent.setText(item.getContent());
        }
        String typeName = null;
        // Type codes 1 to 4 map to fixed labels; any other code leaves typeName null, so the type
        // text is set to null.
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
        iv_wx.setOnClickListener(v -> {
            shareToWechat(item, v);
        });
        iv_pyq.setOnClickListener(v -> {
            shareToWechatMoments(item, v);
        });
    }

    private void shareToWechatMoments(FindFastNewsListData.DataBean.ListBean item, View v) {
        // Without an installed Wechat app, both share paths show a short toast instead of sharing.
        if (Tools.isWechatInstalled(context)) {
            shareNews(item, WechatMoments.NAME);
        } else {
            ToastUtil.showShortToast(context, "请先安装微信app");
        }
    }

    private void shareToWechat(FindFastNewsListData.DataBean.ListBean item, View v) {
        if (Tools.isWechatInstalled(context)) {
            shareNews(item, Wechat.NAME);
        } else {
            ToastUtil.showShortToast(context, "请先安装微信app");
        }
    }

    public final void shareNews(FindFastNewsListData.DataBean.ListBean item, String name) {
        ShareFastNewsData shareFastNewsData = new ShareFastNewsData();
        // The shared copy carries the time down to seconds, while the card itself shows minutes
        // only.
        shareFastNewsData.setTime(DateUtils.formatTime(item.getCreateTime(), "yyyy-MM-dd HH:mm:ss"));
        shareFastNewsData.setContent(item.getContent());
        shareFastNewsData.setUrlList(item.getTopicFiles());
        ShareUtil.shareFastNewsWithScreenshot(context, name, shareFastNewsData);
    }

}
