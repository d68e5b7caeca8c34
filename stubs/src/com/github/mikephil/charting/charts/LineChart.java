// Stand-in for MPAndroidChart (com.github.mikephil.charting), which no registry serves: a line chart drawn plainly
// (lines, fill, circles, values and the highlight lines).
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;

import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;
import com.github.mikephil.charting.interfaces.datasets.IDataSet;
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;

public class LineChart extends BarLineChartBase<LineData> {

    public LineChart(Context context) {
        super(context);
    }

    public LineChart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public LineChart(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public LineData getLineData() {
        return data;
    }

    @Override
    protected void drawData(Canvas canvas) {
        for (ILineDataSet set : data.getDataSets()) {
            int count = set.getEntryCount();
            if (count == 0) continue;
            float[][] points = new float[count][];
            for (int i = 0; i < count; i++) {
                Entry e = set.getEntryForIndex(i);
                points[i] = getPixelForValues(e.getX(), e.getY(), set.getAxisDependency());
            }
            Path line = new Path();
            line.moveTo(points[0][0], points[0][1]);
            for (int i = 1; i < count; i++) {
                float[] prev = points[i - 1];
                float[] cur = points[i];
                // Every other mode draws straight segments here, whereas the library curves
                // CUBIC_BEZIER sets and steps STEPPED ones.
                if (set.getMode() == LineDataSet.Mode.HORIZONTAL_BEZIER) {
                    float cx = prev[0] + (cur[0] - prev[0]) / 2f;
                    line.cubicTo(cx, prev[1], cx, cur[1], cur[0], cur[1]);
                } else {
                    line.lineTo(cur[0], cur[1]);
                }
            }
            if (set.isDrawFilledEnabled()) drawFill(canvas, set, line, points);

            Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
            paint.setStyle(Paint.Style.STROKE);
            paint.setStrokeWidth(set.getLineWidth() * density);
            paint.setColor(set.getColor());
            canvas.drawPath(line, paint);

            if (set.isDrawCirclesEnabled()) {
                Paint circle = new Paint(Paint.ANTI_ALIAS_FLAG);
                float radius = set.getCircleRadius() * density;
                float hole = set.getCircleHoleRadius() * density;
                for (float[] p : points) {
                    circle.setColor(set.getCircleColor());
                    canvas.drawCircle(p[0], p[1], radius, circle);
                    if (set.isDrawCircleHoleEnabled() && hole < radius) {
                        circle.setColor(set.getCircleHoleColor());
                        canvas.drawCircle(p[0], p[1], hole, circle);
                    }
                }
            }
            if (set.isDrawValuesEnabled()) {
                Paint text = valuePaint(set);
                for (int i = 0; i < count; i++) {
                    // A fixed 5 dp above the point here; the library offsets values by about 1.75
                    // circle radii, halved when circles are off.
                    canvas.drawText(valueText(set.getEntryForIndex(i).getY()), points[i][0], points[i][1] - 5 * density, text);
                }
            }
        }
    }

    /** Fills down to zero, or to the nearer axis end when zero is outside the range. */
    private void drawFill(Canvas canvas, ILineDataSet set, Path line, float[][] points) {
        float min = getAxis(set.getAxisDependency()).getAxisMinimum();
        float max = getAxis(set.getAxisDependency()).getAxisMaximum();
        // Zero is clamped into the axis range; the library's default fill formatter chooses the
        // fill line from the signs of the data's minimum and maximum.
        float base = getPixelForValues(0, Math.max(min, Math.min(max, 0f)), set.getAxisDependency())[1];
        Path fill = new Path(line);
        fill.lineTo(points[points.length - 1][0], base);
        fill.lineTo(points[0][0], base);
        fill.close();
        Drawable drawable = set.getFillDrawable();
        if (drawable != null) {
            int saveId = canvas.save();
            canvas.clipPath(fill);
            drawable.setBounds((int) content.left, (int) content.top, (int) content.right, (int) content.bottom);
            drawable.draw(canvas);
            canvas.restoreToCount(saveId);
        } else {
            Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
            paint.setColor(set.getFillColor());
            paint.setAlpha(set.getFillAlpha());
            canvas.drawPath(fill, paint);
        }
    }

    /** A vertical and a horizontal line through the highlighted point. */
    @Override
    protected void drawHighlight(Canvas canvas, IDataSet<? extends Entry> set, Entry e) {
        float[] p = getPixelForValues(e.getX(), e.getY(), set.getAxisDependency());
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setColor(set.getHighLightColor());
        paint.setStrokeWidth(0.5f * density);
        canvas.drawLine(p[0], content.top, p[0], content.bottom, paint);
        canvas.drawLine(content.left, p[1], content.right, p[1], paint);
    }
}
