/*
 * Draws a ring gauge from two paints sharing one 8dp stroke width and one square oval. setMaxNum
 * and setProgressNum change the values, and onDraw turns them into a sweep angle. One
 * ValueAnimator at a time moves progressNum towards a target, redrawing on every frame. The
 * animator is cancelled when a new value arrives or when the view leaves its window.
 */
package com.fendevik.myzallsteel.view.ui.bar;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;
import android.view.animation.DecelerateInterpolator;

/**
 * A ring gauge (used share of a credit line): a grey track and a coloured arc from the top,
 * clockwise, for progressNum out of maxNum. setProgressNum animates the arc to the new value.
 */
public class CircleBarView extends View {

    private final Paint trackPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint progressPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF oval = new RectF();

    /**
     * Never 0 or less (setMaxNum ignores such values), so the sweep in onDraw never divides by
     * zero.
     */
    private float maxNum = 100f;
    /** The value currently drawn (moves towards the target while animating). */
    private float progressNum;
    private ValueAnimator animator;

    public CircleBarView(Context context) {
        this(context, null);
    }

    public CircleBarView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CircleBarView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        float strokeWidth = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 8, getResources().getDisplayMetrics());
        trackPaint.setStyle(Paint.Style.STROKE);
        trackPaint.setStrokeWidth(strokeWidth);
        trackPaint.setColor(Color.parseColor("#EEEEEE"));
        progressPaint.setStyle(Paint.Style.STROKE);
        progressPaint.setStrokeWidth(strokeWidth);
        progressPaint.setStrokeCap(Paint.Cap.ROUND);
        progressPaint.setColor(Color.parseColor("#2F7BF5"));
    }

    /** The value of a full ring; 0 or less is ignored. */
    public void setMaxNum(float maxNum) {
        if (maxNum > 0) {
            this.maxNum = maxNum;
            invalidate();
        }
    }

    public float getMaxNum() {
        return maxNum;
    }

    public float getProgressNum() {
        return progressNum;
    }

    /**
     * Moves the arc to progress (kept within 0..maxNum) over time milliseconds; 0 or less sets it
     * at once.
     */
    public void setProgressNum(float progress, int time) {
        // Clamped to the ring. For example, with maxNum 100 a value of 130 becomes 100 and -5
        // becomes 0.
        float target = Math.max(0f, Math.min(maxNum, progress));
        if (animator != null) {
            // Cancels a running animation so two animators do not write progressNum at once.
            animator.cancel();
        }
        if (time <= 0) {
            progressNum = target;
            invalidate();
            return;
        }
        // Starts from the value now drawn, so an interrupted animation goes on from where the arc
        // is.
        animator = ValueAnimator.ofFloat(progressNum, target);
        animator.setDuration(time);
        animator.setInterpolator(new DecelerateInterpolator());
        animator.addUpdateListener(animation -> {
            progressNum = (float) animation.getAnimatedValue();
            invalidate();
        });
        animator.start();
    }

    @Override
    protected void onDetachedFromWindow() {
        if (animator != null) {
            animator.cancel();
        }
        super.onDetachedFromWindow();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // The oval is inset by half the stroke so the stroke stays inside the square.
        float half = trackPaint.getStrokeWidth() / 2f;
        float size = Math.min(getWidth() - getPaddingLeft() - getPaddingRight(),
                getHeight() - getPaddingTop() - getPaddingBottom());
        if (size <= 0) {
            return;
        }
        // Centres the square in the padded area along its longer side.
        float left = getPaddingLeft() + (getWidth() - getPaddingLeft() - getPaddingRight() - size) / 2f;
        float top = getPaddingTop() + (getHeight() - getPaddingTop() - getPaddingBottom() - size) / 2f;
        oval.set(left + half, top + half, left + size - half, top + size - half);
        canvas.drawArc(oval, 0, 360, false, trackPaint);
        // Starts at -90 degrees, the top, and sweeps clockwise. For example, 25 of 100 gives 90
        // degrees, a quarter ring.
        canvas.drawArc(oval, -90, 360f * progressNum / maxNum, false, progressPaint);
    }
}
