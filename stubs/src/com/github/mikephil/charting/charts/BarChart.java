// Stand-in for MPAndroidChart (com.github.mikephil.charting), which no registry serves: a bar chart drawn plainly
// (bars, shadows, values and the highlighted bar).
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;

import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.BarEntry;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.interfaces.datasets.IBarDataSet;
import com.github.mikephil.charting.interfaces.datasets.IDataSet;

public class BarChart extends BarLineChartBase<BarData> {
    private boolean drawBarShadow = false;
    private boolean drawValueAboveBar = true;
    private boolean highlightFullBarEnabled = false;

    public BarChart(Context context) {
        super(context);
    }

    public BarChart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public BarChart(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public BarData getBarData() {
        return data;
    }

    /** Draws a grey shadow behind each bar, over the whole value range. */
    public void setDrawBarShadow(boolean enabled) {
        this.drawBarShadow = enabled;
    }

    /** Value texts above the bar ends (true) or just inside them (false). */
    public void setDrawValueAboveBar(boolean enabled) {
        this.drawValueAboveBar = enabled;
    }

    /** Highlights the whole stack of a stacked bar; the stand-in has no stacks, so this is only kept. */
    public void setHighlightFullBarEnabled(boolean enabled) {
        this.highlightFullBarEnabled = enabled;
    }

    public boolean isHighlightFullBarEnabled() {
        return highlightFullBarEnabled;
    }

    /** Places the bars of all sets side by side in groups (see BarData.groupBars) and redraws. */
    public void groupBars(float fromX, float groupSpace, float barSpace) {
        if (data == null) return;
        data.groupBars(fromX, groupSpace, barSpace);
        invalidate();
    }

    /** The x range reaches half a bar beyond the first and last bar. */
    @Override
    protected void calcMinMax() {
        super.calcMinMax();
        // The range is always widened by half a bar at each end. MPAndroidChart does this only
        // after setFitBars(true); otherwise its range runs from the first bar's x to the last, so
        // the edge bars are cut in half.
        float half = data.getBarWidth() / 2f;
        xAxis.calculate(data.getXMin() - half, data.getXMax() + half);
    }

    private RectF barRect(float x, float yFrom, float yTo, YAxis.AxisDependency dependency) {
        float half = data.getBarWidth() / 2f;
        float[] a = getPixelForValues(x - half, yFrom, dependency);
        float[] b = getPixelForValues(x + half, yTo, dependency);
        return new RectF(Math.min(a[0], b[0]), Math.min(a[1], b[1]), Math.max(a[0], b[0]), Math.max(a[1], b[1]));
    }

    private RectF barRect(Entry e, YAxis.AxisDependency dependency) {
        YAxis axis = getAxis(dependency);
        float base = Math.max(axis.getAxisMinimum(), Math.min(axis.getAxisMaximum(), 0f));
        return barRect(e.getX(), base, e.getY(), dependency);
    }

    @Override
    protected void drawData(Canvas canvas) {
        Paint bar = new Paint(Paint.ANTI_ALIAS_FLAG);
        Paint shadow = new Paint();
        // The shadow colour is fixed here. MPAndroidChart takes it from each set's bar shadow
        // colour, which defaults to this same grey.
        shadow.setColor(Color.rgb(215, 215, 215));
        for (IBarDataSet set : data.getDataSets()) {
            YAxis axis = getAxis(set.getAxisDependency());
            Paint text = valuePaint(set);
            for (int i = 0; i < set.getEntryCount(); i++) {
                BarEntry e = set.getEntryForIndex(i);
                if (drawBarShadow) {
                    canvas.drawRect(barRect(e.getX(), axis.getAxisMinimum(), axis.getAxisMaximum(), set.getAxisDependency()), shadow);
                }
                bar.setColor(set.getColor(i));
                RectF rect = barRect(e, set.getAxisDependency());
                canvas.drawRect(rect, bar);
                if (set.isDrawValuesEnabled()) drawValue(canvas, text, valueText(e.getY()), rect, e.getY() >= 0);
            }
        }
    }

    /** Value text at the bar's end: beyond it when values go above the bar, else just inside. */
    protected void drawValue(Canvas canvas, Paint paint, String text, RectF rect, boolean positive) {
        float gap = 4 * density;
        Paint.FontMetrics fm = paint.getFontMetrics();
        boolean outside = drawValueAboveBar == positive;
        float y = outside ? rect.top - gap - fm.descent : rect.top + gap - fm.ascent;
        if (!positive) y = outside ? rect.bottom + gap - fm.ascent : rect.bottom - gap - fm.descent;
        canvas.drawText(text, rect.centerX(), y, paint);
    }

    /** The highlighted bar again in the set's highlight colour, partly transparent. */
    @Override
    protected void drawHighlight(Canvas canvas, IDataSet<? extends Entry> set, Entry e) {
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setColor(set.getHighLightColor());
        // The alpha is fixed at 120. MPAndroidChart uses the set's own highlight alpha, which
        // defaults to 120.
        paint.setAlpha(120);
        canvas.drawRect(barRect(e, set.getAxisDependency()), paint);
    }

    /** The middle of the bar's end. */
    @Override
    protected float[] getMarkerPosition(Entry e, Highlight h, YAxis.AxisDependency dependency) {
        return getPixelForValues(e.getX(), e.getY(), dependency);
    }
}
