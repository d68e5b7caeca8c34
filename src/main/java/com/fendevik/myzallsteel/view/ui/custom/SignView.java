/*
 * Makes a view draggable inside its parent. A press records the finger position plus the parent's
 * size and window top. Each move shifts the view by the finger's delta, clamped to the parent. On
 * release the view may bounce to the nearer left or right edge. Dragging and snapping are switched
 * by two styleable booleans that default to true. Once a gesture counts as a drag the view
 * consumes it; otherwise events go to normal View handling, so clicks still work.
 */
package com.fendevik.myzallsteel.view.ui.custom;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.BounceInterpolator;

import androidx.annotation.Nullable;

import com.fendevik.myzallsteel.R;

public class SignView extends View {
    public final String TAG = "SignView";

    public boolean snapToEdge;  // 松手后缩边

    public float lastX;
    public float lastY;
    public boolean dragging = false;
    public boolean draggable;

    /**
     * 父窗口参数
     */
    public int parentWidth = 0;
    public int parentHeight = 0;
    public int parentTop = 0;

    public SignView(Context context) {
        this(context, null);
    }

    public SignView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SignView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initAttributes(context, attrs);
    }

    public final void initAttributes(Context context, AttributeSet attrs) {
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.SignView);
        // Indices 0 and 1 follow the order of the attributes in the SignView styleable
        // declaration, so reordering them there swaps these two flags.
        snapToEdge = a.getBoolean(0, true);
        draggable = a.getBoolean(1, true);
        a.recycle();
    }
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if(!draggable){
              // With dragging off, every event takes the plain View path and the view never moves.
              return super.onTouchEvent(event);
        }
        float rawX = event.getRawX();
        float rawY = event.getRawY();
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                dragging = false;
                lastX = rawX;
                lastY = rawY;
                //获取父窗口容器
                ViewGroup parent = (ViewGroup) getParent();
                if (parent!=null){
                    // Only the parent's window y is kept. The x range checked later simply runs
                    // from 0 to the parent width.
                    int[] location = new int[2];
                    parent.getLocationInWindow(location);
                    parentHeight = parent.getMeasuredHeight();
                    parentWidth = parent.getMeasuredWidth();
                    parentTop = location[1];
                }
                break;
            case MotionEvent.ACTION_MOVE:
                // Points outside the parent's area are dropped without updating lastX and lastY,
                // so the next accepted move measures its delta from the last point inside.
                if (rawX < 0 || rawX > parentWidth || rawY < parentTop || rawY > parentTop + parentHeight){
                    break;
                }
                float dx = rawX - lastX;
                float dy = rawY - lastY;
                // A gesture becomes a drag once a single move step covers at least 2px, and it
                // stays a drag until the next press resets the flag.
                if (!dragging) {
                    double distance = Math.sqrt(dx*dx + dy*dy);
                    if (distance < 2){
                        dragging = false;
                    }else {
                        dragging = true;
                    }
                }
                float viewX = getX();
                float viewY = getY();
                float newX = viewX + dx;
                float newY = viewY + dy;
                // With a 1080px parent and a 120px view, x is clamped to 0..960, so a requested
                // 1000 becomes 960.
                float viewMaxX = parentWidth - getWidth();
                float viewMaxY = parentHeight - getHeight();
                //控制拖动边界
                if (newX < 0) {
                    newX = 0;
                }else if (newX > viewMaxX){
                    newX = viewMaxX;
                }
                if (newY < 0) {
                    newY = 0;
                }else if (newY > viewMaxY){
                    newY = viewMaxY;
                }
                setX(newX);
                setY(newY);
                lastX = rawX;
                lastY = rawY;
                break;
            case MotionEvent.ACTION_UP:
                // A release with no drag leaves the view in place, so a plain tap does not trigger
                // the snap.
                if (!snapToEdge || !dragging){
                    break;
                }
                // lastX is the last accepted raw x. With a 1080px parent, 540 or less bounces to x
                // 0, and anything larger bounces to the parent width minus the view width.
                if (lastX <= parentWidth / 2){
                    animate().setInterpolator(new BounceInterpolator()).setDuration(500).x(0).start();
                }else {
                    animate().setInterpolator(new BounceInterpolator()).setDuration(500).x(parentWidth - getWidth()).start();
                }
                break;
        }
        // 拖动事件中不向下传递拖动事件(传递点击事件)
        return dragging ? dragging : super.onTouchEvent(event);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        // Returning true for every event, even when super declines, keeps this view receiving the
        // move and up events of each gesture that reaches it.
        super.dispatchTouchEvent(event);
        return true;
    }
}
