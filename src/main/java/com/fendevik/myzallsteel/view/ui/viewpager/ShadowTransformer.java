/*
 * Animates card pages while the user drags between them: the leaving card's shadow shrinks while
 * the arriving card's grows, and when scaling is on, their sizes trade between 1.1 and 1. The
 * constructor registers the object as the pager's page change listener, so the pager drives
 * onPageScrolled. Cards are looked up by position through CardAdapter, and null results are
 * skipped.
 */
package com.fendevik.myzallsteel.view.ui.viewpager;

import android.view.View;

import androidx.cardview.widget.CardView;
import androidx.viewpager.widget.ViewPager;

import com.fendevik.myzallsteel.view.adapter.CardAdapter;

/**
 * viewpager页面逻辑切换时的动画效果
 */
public class ShadowTransformer implements ViewPager.OnPageChangeListener,ViewPager.PageTransformer{

    public ViewPager viewPager;
    public CardAdapter adapter;
    public float lastOffset;
    public boolean scalable;

    public ShadowTransformer(ViewPager viewPager, CardAdapter adapter) {
        this.viewPager = viewPager;
        viewPager.addOnPageChangeListener(this);
        this.adapter = adapter;
    }

    public void enlarge(boolean enlarge) {//设置当前页大小的

        // Only a change of mode animates: true to false shrinks the current card to 1, and false
        // to true grows it to 1.1. Passing the same value again only reassigns the flag.
        if (scalable && !enlarge) {
            CardView current = adapter.getCardViewAt(viewPager.getCurrentItem());

            if (current != null) {
                current.animate().scaleY(1f);
                current.animate().scaleX(1f);
            }
        } else if (!scalable && enlarge){
            CardView current = adapter.getCardViewAt(viewPager.getCurrentItem());

            if (current != null) {
                current.animate().scaleY(1.1f);
                current.animate().scaleX(1.1f);
            }
        }

        scalable = enlarge;
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {//回调页面滚动

        float baseElevation = adapter.getBaseElevation();
        int currentPosition;
        float realOffset;
        // The direction comes from comparing with the previous offset. For example, a last offset
        // of 0.2 and a new one of 0.1 mean moving back, so page position+1 is leaving, position is
        // arriving, and realOffset is 0.9.
        boolean goingLeft = lastOffset > positionOffset;//确定滚动的方向，

        // If we're going backwards, onPageScrolled receives the last position
        // instead of the current one
        if (goingLeft) {//根据当前页索引确定目标页的索引，与滑动的偏移量
            currentPosition = position + 1;
            realOffset = 1 - positionOffset;
        } else {
            realOffset = positionOffset;
            currentPosition = position;
            position = position + 1;
        }

        // Avoid crash on overscroll
        if (position > adapter.getCount() - 1
                || currentPosition > adapter.getCount() - 1) {//当前页和目标页索引同时小于数据个数时才会有缓冲动画
            return;
        }

        CardView current = adapter.getCardViewAt(currentPosition);//获取正在离开的页面的cardView

        if (current != null) {
            if (scalable) {//缩小cardView
                // With realOffset 0.3, the leaving card scales to 1.07 with an elevation of 5.9
                // times base, while the target gets 1.03 and 3.1 times base.
                float scale = (float) ((1 - realOffset) * 0.1 + 1);
                current.setScaleX(scale);
                current.setScaleY(scale);
            }

            current.setCardElevation(baseElevation * 7 * (1 - realOffset) + baseElevation);//设置阴影高度
        }

        CardView target = adapter.getCardViewAt(position);//获取目标页面的CardView

        if (target != null) {
            if (scalable) {//放大cardView
                float scale = (float) (realOffset * 0.1 + 1);
                target.setScaleX(scale);
                target.setScaleY(scale);
            }

            target.setCardElevation(baseElevation + 7 * baseElevation * realOffset);//设置阴影高度
        }

        lastOffset = positionOffset;
    }

    @Override
    public void transformPage(View page, float position) {

    }

    @Override
    public void onPageSelected(int position) {

    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }
}
