// Stand-in for MPAndroidChart (com.github.mikephil.charting), which no registry serves: a bar chart whose bars grow
// to the right, x running up the left side and the y axes along the top (left axis) and bottom (right axis).
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;

public class HorizontalBarChart extends BarChart {

    public HorizontalBarChart(Context context) {
        super(context);
    }

    public HorizontalBarChart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public HorizontalBarChart(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    protected boolean isHorizontal() {
        return true;
    }

    /** Value text right of the bar's end (or just inside it), centred on the bar's height. */
    @Override
    protected void drawValue(Canvas canvas, Paint paint, String text, RectF rect, boolean positive) {
        Paint.FontMetrics fm = paint.getFontMetrics();
        float half = paint.measureText(text) / 2f;
        float gap = 4 * density;
        float x = positive ? rect.right + gap + half : rect.left - gap - half;
        canvas.drawText(text, x, rect.centerY() - (fm.ascent + fm.descent) / 2f, paint);
    }
}
