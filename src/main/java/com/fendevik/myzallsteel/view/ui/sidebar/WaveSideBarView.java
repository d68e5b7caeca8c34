/*
 * Shows the letters as an index column and reports touches on it. onMeasure asks for a 16dp row
 * per letter, and itemHeight then divides the real height by the letter count. onTouchEvent maps
 * the finger's y to a row through select, which clamps the index and calls the listener only when
 * the row changes. onDraw paints the column and, while choose is set, the bubble. Releasing or
 * cancelling the touch clears choose.
 */
package com.fendevik.myzallsteel.view.ui.sidebar;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * The letter index beside the city lists: the letters stacked top to bottom in equal rows.
 * Touching or dragging over it highlights the letter under the finger, shows it enlarged in a
 * bubble to the left, and reports each new letter to the listener.
 */
public class WaveSideBarView extends View {

    public interface OnTouchLetterChangeListener {
        void onLetterChange(String letter);
    }

    private static final String[] DEFAULT_LETTERS = {"A", "B", "C", "D", "E", "F", "G", "H", "I",
            "J", "K", "L", "M", "N", "O", "P", "Q", "R", "S", "T", "U", "V", "W", "X", "Y", "Z", "#"};

    /**
     * The bar's own list. setLetters copies into it, and null gives an empty list, on which
     * drawing and touch do nothing.
     */
    private List<String> letters = new ArrayList<>(Arrays.asList(DEFAULT_LETTERS));
    private OnTouchLetterChangeListener listener;
    /** Index of the touched letter, or -1 while untouched. */
    private int choose = -1;

    private final Paint letterPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint bubblePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint bubbleTextPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /**
     * 24dp. It also sets the width reserved for the bubble in onMeasure.
     */
    private final float bubbleRadius;

    private int textColor = Color.parseColor("#666666");
    private int chooseColor = Color.parseColor("#2F7BF5");

    public WaveSideBarView(Context context) {
        this(context, null);
    }

    public WaveSideBarView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public WaveSideBarView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        letterPaint.setTextSize(sp(11));
        letterPaint.setTextAlign(Paint.Align.CENTER);
        bubblePaint.setColor(chooseColor);
        bubbleTextPaint.setColor(Color.WHITE);
        bubbleTextPaint.setTextSize(sp(24));
        bubbleTextPaint.setTextAlign(Paint.Align.CENTER);
        bubbleRadius = dp(24);
    }

    public void setLetters(List<String> letters) {
        // Copied, so later changes to the caller's list do not change the bar. choose is reset
        // because the old index may not exist in the new list.
        this.letters = letters == null ? new ArrayList<String>() : new ArrayList<>(letters);
        choose = -1;
        // Layout is requested because the wrapped height depends on the letter count.
        requestLayout();
        invalidate();
    }

    public List<String> getLetters() {
        return letters;
    }

    public void setOnTouchLetterChangeListener(OnTouchLetterChangeListener listener) {
        this.listener = listener;
    }

    /** Wrapped size: a 16dp row per letter, and room for the bubble beside the column. */
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // For example, 34dp plus a 48dp bubble gives 82dp wide, and 27 default letters at 16dp
        // give 432dp high, plus padding.
        int width = (int) (dp(34) + bubbleRadius * 2) + getPaddingLeft() + getPaddingRight();
        int height = (int) (dp(16) * letters.size()) + getPaddingTop() + getPaddingBottom();
        setMeasuredDimension(resolveSize(width, widthMeasureSpec), resolveSize(height, heightMeasureSpec));
    }

    /** Height of one letter row. */
    private float itemHeight() {
        // For example, 432 px of padded height and 27 letters give 16 px per row. An empty list
        // gives 0, which select and onDraw check.
        return letters.isEmpty() ? 0 : (float) (getHeight() - getPaddingTop() - getPaddingBottom()) / letters.size();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (letters.isEmpty()) {
            return;
        }
        float itemHeight = itemHeight();
        // The letter column sits at the right edge, one bubble-width clear of the bubble.
        float x = getWidth() - getPaddingRight() - dp(10);
        Paint.FontMetrics fm = letterPaint.getFontMetrics();
        // Centres the text in its row. Ascent is negative, so subtracting ascent plus descent and
        // halving puts the baseline where the glyphs sit mid-row.
        float baselineOffset = (itemHeight - fm.ascent - fm.descent) / 2f;
        for (int i = 0; i < letters.size(); i++) {
            letterPaint.setColor(i == choose ? chooseColor : textColor);
            letterPaint.setFakeBoldText(i == choose);
            canvas.drawText(letters.get(i), x, getPaddingTop() + itemHeight * i + baselineOffset, letterPaint);
        }
        // Guards against an index left over from a longer list.
        if (choose >= 0 && choose < letters.size()) {
            float cy = getPaddingTop() + itemHeight * choose + itemHeight / 2f;
            // The bubble sits 20dp left of the column and is pushed right if it would cross the
            // view's left edge.
            float cx = x - dp(20) - bubbleRadius;
            if (cx - bubbleRadius < 0) {
                cx = bubbleRadius;
            }
            canvas.drawCircle(cx, cy, bubbleRadius, bubblePaint);
            Paint.FontMetrics bfm = bubbleTextPaint.getFontMetrics();
            // The same centring on the circle's centre y, for the enlarged letter.
            canvas.drawText(letters.get(choose), cx, cy - (bfm.ascent + bfm.descent) / 2f, bubbleTextPaint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (letters.isEmpty()) {
            // With no letters, touches get the default View handling.
            return super.onTouchEvent(event);
        }
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                // Touches left of the letter column (where the bubble is drawn) are not taken.
                if (event.getX() < getWidth() - getPaddingRight() - dp(24)) {
                    return false;
                }
                // Returning true on down is what lets the view receive the move and up events that
                // follow.
                select(event.getY());
                return true;
            case MotionEvent.ACTION_MOVE:
                select(event.getY());
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // Releasing clears the highlight and bubble without calling the listener.
                choose = -1;
                invalidate();
                return true;
            default:
                return super.onTouchEvent(event);
        }
    }

    private void select(float y) {
        float itemHeight = itemHeight();
        if (itemHeight <= 0) {
            return;
        }
        // For example, y 100 with top padding 0 and 16 px rows gives 6, which is "G" in the
        // default letters. A finger above or below the bar is clamped to the first or last letter.
        int index = (int) ((y - getPaddingTop()) / itemHeight);
        index = Math.max(0, Math.min(letters.size() - 1, index));
        // Within one row the listener is not called again, so a drag reports each letter once.
        if (index != choose) {
            choose = index;
            invalidate();
            if (listener != null) {
                listener.onLetterChange(letters.get(index));
            }
        }
    }

    /**
     * Converts density-independent units to pixels for this display; sp below also follows the
     * user's font scale.
     */
    private float dp(float value) {
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, getResources().getDisplayMetrics());
    }

    private float sp(float value) {
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, value, getResources().getDisplayMetrics());
    }
}
