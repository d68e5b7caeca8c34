/*
 * A ViewPager whose swiping is switched by the public scrollable flag, which starts false; while
 * it is false, touches are neither intercepted nor consumed, so they stay with the child views and
 * pages change only from code.
 */
package com.fendevik.myzallsteel.view.ui.viewpager;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.viewpager.widget.ViewPager;

public class MyViewPager extends ViewPager {

    public boolean scrollable = false;

    public MyViewPager(Context context) {
        super(context);
    }

    public MyViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {//是否拦截时间，true-拦截children的事件，false-不拦截children触摸事件，fale由children处理事件
        if (scrollable) {
            return super.onInterceptTouchEvent(ev);
        }
        return scrollable;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (scrollable) {
            return super.onTouchEvent(ev);
        }
        return scrollable;
    }

    /**
     * Only stores the flag, which both touch methods read on each new event.
     */
    public void setScrollble(boolean scrollble) {
        this.scrollable = scrollble;
    }
}
