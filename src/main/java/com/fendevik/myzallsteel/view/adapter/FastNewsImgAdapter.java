/*
 * Loads the title images of a news item into a grid. A single image fills the row width, while
 * several images get cells whose height is derived from the grid width and span count.
 */
package com.fendevik.myzallsteel.view.adapter;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.fendevik.myzallsteel.R;
import com.fendevik.myzallsteel.entity.FindFastNewsListData;
import com.fendevik.myzallsteel.utils.GlideLoader;

import java.util.List;

/**
 * 要闻界面  标题图片适配器
 */
public class FastNewsImgAdapter extends BaseQuickAdapter<FindFastNewsListData.DataBean.TopicFilesBean, BaseViewHolder> {
    /**
     * The same list object handed to the base adapter, read here only for its size.
     */
    public List<FindFastNewsListData.DataBean.TopicFilesBean> images;
    public Context context;

    public GridLayoutManager layoutManager;

    public FastNewsImgAdapter(int layoutResId, @Nullable List<FindFastNewsListData.DataBean.TopicFilesBean> data, Context context, GridLayoutManager layoutManager) {
        super(layoutResId, data);
        this.images = data;
        this.context = context;
        this.layoutManager = layoutManager;
    }


    @Override
    public void convert(BaseViewHolder helper, FindFastNewsListData.DataBean.TopicFilesBean item) {
        ImageView iv = helper.getView(R.id.iv);
        if (images.size() == 1) {
            //单图的时候，ImageView的width充满它的父视图
            ViewGroup.LayoutParams layoutParams = iv.getLayoutParams();
            layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
            iv.setLayoutParams(layoutParams);
        } else {
            /*
            多图的时候，ImageView的高度和边距支持将这个格子剩余的空间填充满的大小
             */
            ViewGroup.LayoutParams layoutParams = helper.itemView.getLayoutParams();
            // Height is one span's width minus twice the item's left padding and twice its left
            // margin: a 900 px wide grid with 3 spans, 10 px padding and 5 px margin gives 300 -
            // 20 - 10 = 270.
            layoutParams.height = layoutManager.getWidth() / layoutManager.getSpanCount()
                    - helper.itemView.getPaddingLeft() * 2 -
                    ((ViewGroup.MarginLayoutParams) layoutParams).leftMargin * 2;
            ViewGroup.LayoutParams imgParams = iv.getLayoutParams();
            imgParams.height = layoutParams.height;
            iv.setLayoutParams(imgParams);
        }

        // The relative url is appended to a fixed host prefix, with R.mipmap.place_holder_large
        // passed as the placeholder.
        GlideLoader.loadImageWithPlaceholder(context, iv, "http://mfs.files.example/" + item.getUrl(), R.mipmap.place_holder_large);

    }
}
