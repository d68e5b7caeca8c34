/*
 * Passes touch handling to ViewPager and catches the IllegalArgumentException it can throw, for
 * both handling and interception.
 */
package com.fendevik.myzallsteel.view.ui.viewpager;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.viewpager.widget.ViewPager;

/**
 * A ViewPager for zoomable photos: a second finger (pinch zoom) can make ViewPager throw
 * IllegalArgumentException ("pointerIndex out of range"); the touch is dropped instead.
 */
public class NoExceptionViewPager extends ViewPager {

    public NoExceptionViewPager(Context context) {
        super(context);
    }

    public NoExceptionViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        try {
            return super.onTouchEvent(ev);
        } catch (IllegalArgumentException e) {
            // False reports the event as not handled, and the pager keeps working for later
            // events.
            return false;
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        try {
            return super.onInterceptTouchEvent(ev);
        } catch (IllegalArgumentException e) {
            // False means this event is not intercepted, so it goes on to the child, such as the
            // zoomable photo.
            return false;
        }
    }
}
