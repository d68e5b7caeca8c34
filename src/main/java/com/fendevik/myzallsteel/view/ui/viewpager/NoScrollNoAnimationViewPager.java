/*
 * A ViewPager that ignores swipes while noScroll is true, which is the default, and jumps between
 * pages without the slide animation when the one-argument setCurrentItem is used. Touch handling
 * goes back to ViewPager after setNoScroll(false), and the two-argument setCurrentItem still
 * honors the caller's smoothScroll choice.
 */
package com.fendevik.myzallsteel.view.ui.viewpager;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.viewpager.widget.ViewPager;

/**
 * 实现viewpager不能被滑动,不要动画切换viewPager
 */

public class NoScrollNoAnimationViewPager extends ViewPager {

    public boolean noScroll = true;

    public NoScrollNoAnimationViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // Returning false leaves the whole gesture to the child pages.
        if (noScroll)
            return false;
        else
            return super.onInterceptTouchEvent(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {

        if (noScroll)

            return false;

        else

            return super.onTouchEvent(ev);

    }

    @Override
    public void setCurrentItem(int item) {//false:重新设置viewpager当前页无动画
        // Callers that want the animation must use the two-argument overload, since this one
        // always passes false.
        super.setCurrentItem(item,false);
    }

    @Override
    public void setCurrentItem(int item, boolean smoothScroll) {
        super.setCurrentItem(item, smoothScroll);
    }

    public NoScrollNoAnimationViewPager(Context context) {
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
