/*
 * A horizontal comparison bar drawn on a canvas. The lower 70% is a background strip; a
 * highlighted area with a slanted edge fills it from the left up to a percentage, and a figure
 * bitmap rides at that edge, with a value label on the left and a title on the right. setData
 * computes the percentage and the label and sets needsRedraw. The next onDraw clamps the
 * percentage so the edge keeps clear of both texts, then starts a 2-second ObjectAnimator. Through
 * setPercentTage, that animator updates animatedPercent, which every draw uses for the edge and
 * figure positions.
 */
package com.fendevik.myzallsteel.view.ui.custom;

import android.animation.ObjectAnimator;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Rect;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import com.fendevik.myzallsteel.R;
import com.fendevik.myzallsteel.utils.Tools;

import java.text.DecimalFormat;

public class PowerCompareView extends View {

    public Paint bgPaint;
    public Paint textPaint;

    public float maxValue = 100;

    // 当前值
    public float currentValue = 0;

    // 高亮区域斜边宽度
    public int markerWidth = 40;

    // 右边标题文字
    public String rightText = "";

    // 标题文字颜色
    public int rightTextColor = Color.CYAN;

    // 右边标题文字字体大小
    public float rightTextSize = 12;

    // 左边数值文字
    public String leftText = "";

    // 左边数值文字颜色
    public int leftTextColor = Color.WHITE;

    // 左边数值文字字体大小
    public float leftTextSize = 12;

    // 高亮区域颜色
    public int highlightColor = Color.parseColor("#FF8B57");

    // 背景区域颜色
    public int backgroundColor = Color.parseColor("#FDF3EF");

    // 小人图片
    public int figureResId = R.mipmap.running_figure1;

    // current percent (0.0 - 1.0)
    public float percent = 0.0f;

    // percent currently shown, driven by the animator
    public float animatedPercent = 0.0f;

    public Context context;

    public float padding = 20;

    /**
     * Set only by setData; the next onDraw clears it, so clamping and the animation happen once
     * per data change.
     */
    public boolean needsRedraw = false;

    /**
     * The animator in onDraw finds this setter by the property name "percentTage", and only as a
     * public method; renaming one side breaks the link.
     */
    public void setPercentTage(float animatedPercent) {
        this.animatedPercent = animatedPercent;
        // postInvalidate makes each animator step trigger a redraw at the new position.
        postInvalidate();
    }

    public PowerCompareView(Context context) {
        this(context, null);
    }

    public PowerCompareView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public PowerCompareView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;

        final TypedArray ta = getContext().obtainStyledAttributes(
                attrs, R.styleable.PowerCompareView, defStyleAttr, 0);
        markerWidth = ta.getInt(5, markerWidth);
        if (ta.hasValue(7)) rightText = ta.getString(7);
        rightTextColor = ta.getColor(8, rightTextColor);
        // Text sizes default to 12dp converted to pixels, replacing the unitless 12 in the field
        // initialisers.
        rightTextSize = ta.getDimension(9, Tools.dpToPx(context, 12));
        if (ta.hasValue(2)) leftText = ta.getString(2);
        leftTextColor = ta.getColor(3, leftTextColor);
        leftTextSize = ta.getDimension(4, Tools.dpToPx(context, 12));
        highlightColor = ta.getColor(1, highlightColor);
        backgroundColor = ta.getColor(0, backgroundColor);
        figureResId = ta.getResourceId(10, figureResId);
        percent = ta.getFloat(6, percent);
        ta.recycle();

        initPaints();
    }

    public final void initPaints() {
        bgPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        bgPaint.setAntiAlias(true);
        bgPaint.setStyle(Paint.Style.FILL);

        textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        textPaint.setColor(Color.WHITE);
        textPaint.setTextSize(leftTextSize);
        textPaint.setStyle(Paint.Style.FILL);
        textPaint.setTextAlign(Paint.Align.CENTER);
    }

    public void setData(float currentValue, float maxValue, String valueUnit) {
        this.currentValue = currentValue;
        this.maxValue = maxValue;
        // For example, 45 of 100 gives 0.45. The "##0.00" pattern formats 45 as "45.00" and 0.5 as
        // "0.50", and the unit is appended directly after the number.
        this.percent = currentValue / maxValue;

        DecimalFormat df = new DecimalFormat("##0.00");

        this.leftText = df.format(currentValue) + valueUnit;

        needsRedraw = true;
        postInvalidate();
    }

    public void setRightText(String text) {
        // Does not set needsRedraw, so the percentage is not clamped again for the new title
        // width.
        this.rightText = text;
        postInvalidate();
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        if (needsRedraw) {
            needsRedraw = false;

            // Decoded here only to read its width for the left limit.
            Bitmap imageBitmap = BitmapFactory.decodeResource(context.getResources(), figureResId);

            Rect leftBounds = new Rect();
            textPaint.setTextSize(leftTextSize);
            textPaint.getTextBounds(leftText, 0, leftText.length(), leftBounds);
            // Fraction of the width taken by the label, figure and padding, less half the marker.
            // Example: a 100px label, a 60px figure, padding 20 and marker 40 on a 1000px view
            // give (100 + 60 + 20 - 20) / 1000 = 0.16. markerWidth / 2 uses integer division.
            float leftLimit = (leftBounds.width() + imageBitmap.getWidth() + padding - markerWidth / 2) / getWidth();

            Rect rightBounds = new Rect();
            textPaint.setTextSize(rightTextSize);
            textPaint.getTextBounds(rightText, 0, rightText.length(), rightBounds);
            // Example: a 60px title on a 1000px view gives (1000 - 60 - 20 - 20) / 1000 = 0.90.
            float rightLimit = (getWidth() - rightBounds.width() - padding - markerWidth / 2) / getWidth();

            if (percent != 0) {
                // Keeps the percentage inside [leftLimit, rightLimit], so 0.05 becomes 0.16 in the
                // example above. A zero percentage starts no animation.
                if (percent < leftLimit) {
                    percent = leftLimit;
                } else if (percent > rightLimit) {
                    percent = rightLimit;
                }

                // Animates from 0 to the clamped percentage over 2000 ms through setPercentTage.
                ObjectAnimator animator = ObjectAnimator.ofFloat(this, "percentTage", 0, percent);
                animator.setDuration(2000);
                animator.start();
            } else {
                postInvalidate();
            }
        }

        // 绘制背景
        bgPaint.setColor(backgroundColor);
        // The strip starts at 30% of the height, which leaves the top band for the figure to stand
        // above it.
        RectF rectBackground = new RectF(0, getHeight() * 0.3f, getWidth(), getHeight());
        canvas.drawRect(rectBackground, bgPaint);

        // 绘制高亮区域
        if (percent > 0) {
            // A trapezoid whose top edge ends half a marker before the position and whose bottom
            // edge ends half a marker after it. With a width of 1000, a position of 0.5 and a
            // marker of 40, the top ends at 480 and the bottom at 520.
            Path p = new Path();
            p.moveTo(0, getHeight() * 0.3f);
            p.lineTo(getWidth() * animatedPercent - markerWidth / 2, getHeight() * 0.3f);
            p.lineTo(getWidth() * animatedPercent + markerWidth / 2, getHeight());
            p.lineTo(0, getHeight());
            p.close();
            bgPaint.setColor(highlightColor);
            canvas.drawPath(p, bgPaint);
        }

        // 绘制左边数字文本
        if (percent > 0) {
            // The label is drawn over the highlight when the percentage is positive, so white is
            // used there.
            textPaint.setColor(Color.WHITE);
        } else {
            textPaint.setColor(leftTextColor);
        }
        textPaint.setTextSize(leftTextSize);
        textPaint.setTextAlign(Paint.Align.LEFT);
        Rect leftDataBounds = new Rect();
        textPaint.getTextBounds(leftText, 0, leftText.length(), leftDataBounds);
        // The baseline sits at the middle of the strip plus half the text height. With a height of
        // 100 the strip spans 30 to 100 with its centre at 65, so a 20px label sits on 75.
        canvas.drawText(leftText, padding, (getHeight() - getHeight() * 0.3f) / 2.0f + leftDataBounds.height() / 2 + getHeight() * 0.3f, textPaint);

        // 绘制右边文字
        textPaint.setColor(rightTextColor);
        textPaint.setTextSize(rightTextSize);
        textPaint.setTextAlign(Paint.Align.RIGHT);
        Rect rightDataBounds = new Rect();
        textPaint.getTextBounds(rightText, 0, rightText.length(), rightDataBounds);
        // Right-aligned so the title ends padding pixels from the right edge.
        canvas.drawText(rightText, getWidth() - padding, (getHeight() - getHeight() * 0.3f) / 2.0f + rightDataBounds.height() / 2 + getHeight() * 0.3f, textPaint);

        // 绘制小人图片
        if (percent > 0) {
            Bitmap imageBitmap = BitmapFactory.decodeResource(context.getResources(), figureResId);
            // 图片边界
            RectF imageLocation = new RectF(getWidth() * animatedPercent - imageBitmap.getWidth() + 20, 0, (getWidth() * animatedPercent) + 20, getHeight());
            //绘制图片
            canvas.drawBitmap(imageBitmap, null, imageLocation, new Paint());
        }
    }

}
