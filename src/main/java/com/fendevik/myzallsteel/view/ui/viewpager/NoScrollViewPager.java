/*
 * A ViewPager that, while noScroll is true (the default), neither intercepts nor consumes touches,
 * so pages change only through setCurrentItem, which keeps ViewPager's normal animation.
 * setNoScroll(false) hands touches back to ViewPager from the next event.
 */
package com.fendevik.myzallsteel.view.ui.viewpager;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.viewpager.widget.ViewPager;

/**
 * 实现viewpager不能被滑动
 */

public class NoScrollViewPager extends ViewPager {

    /**
     * Public, so it can also be flipped directly without setNoScroll.
     */
    public boolean noScroll = true;

    public NoScrollViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (noScroll)
            return false;
        else
            return super.onInterceptTouchEvent(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {

        // False tells the parent that this view did not consume the touch.
        if (noScroll)

            return false;

        else

            return super.onTouchEvent(ev);

    }

    @Override
    public void setCurrentItem(int item) {//重新设置viewpager当前页
        super.setCurrentItem(item);//会有滚动动画
    }

    @Override
    public void setCurrentItem(int item, boolean smoothScroll) {
        super.setCurrentItem(item, smoothScroll);
    }

    public NoScrollViewPager(Context context) {
        super(context);
    }

    /**
     * 设置其是否能滑动换页
     * @param noScroll false:能滑动,ture:不能滑动
     */
    public void setNoScroll(boolean noScroll) {
        this.noScroll = noScroll;
    }

    @Override
    public void scrollTo(int x, int y) {
        super.scrollTo(x, y);
    }

    @Override
    public void setOffscreenPageLimit(int limit) {//设置缓存个数（前后)
        super.setOffscreenPageLimit(limit);
    }
}
