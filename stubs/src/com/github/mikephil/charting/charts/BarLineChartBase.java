// Stand-in for MPAndroidChart (com.github.mikephil.charting), which no registry serves: a chart with an x axis and two
// y axes. It lays out the plot area, draws grid, axis lines, labels (through each axis's value formatter) and legend,
// maps values to pixels, and highlights the value under a tap or drag.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.DashPathEffect;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.MotionEvent;

import com.github.mikephil.charting.components.AxisBase;
import com.github.mikephil.charting.components.ComponentBase;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.ChartData;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.interfaces.datasets.IDataSet;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

/**
 * Drawing and touch handling all live in this one class, with a fixed linear value-to-pixel map
 * and no zoom or pan, whereas the library spreads them over renderers, a transformer and a touch
 * listener.
 */
public abstract class BarLineChartBase<T extends ChartData<? extends IDataSet<? extends Entry>>> extends Chart<T> {
    protected final YAxis axisLeft = new YAxis(YAxis.AxisDependency.LEFT);
    protected final YAxis axisRight = new YAxis(YAxis.AxisDependency.RIGHT);
    /** The plot area, in pixels, as laid out by the last draw. */
    protected final RectF content = new RectF();
    private boolean dragEnabled = true;
    private boolean scaleXEnabled = true;
    private boolean scaleYEnabled = true;
    private boolean pinchZoom = false;
    private boolean doubleTapToZoomEnabled = true;
    private boolean highlightPerDragEnabled = true;
    private boolean drawGridBackground = false;
    private boolean drawBorders = false;
    private int borderColor = Color.BLACK;
    private float downX;
    private float downY;
    private boolean dragging;

    public BarLineChartBase(Context context) {
        super(context);
    }

    public BarLineChartBase(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public BarLineChartBase(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public YAxis getAxisLeft() {
        return axisLeft;
    }

    public YAxis getAxisRight() {
        return axisRight;
    }

    public YAxis getAxis(YAxis.AxisDependency dependency) {
        return dependency == YAxis.AxisDependency.RIGHT ? axisRight : axisLeft;
    }

    /** Dragging pans a zoomed chart in the library; the stand-in neither zooms nor pans, so these are only kept. */
    public void setDragEnabled(boolean enabled) {
        this.dragEnabled = enabled;
    }

    public boolean isDragEnabled() {
        return dragEnabled;
    }

    /**
     * These scale flags are only stored, as are the pinch-zoom and double-tap flags below, because
     * this stub never scales the chart; in the library, pinching scales the chart and
     * double-tapping zooms in when these are on.
     */
    public void setScaleEnabled(boolean enabled) {
        this.scaleXEnabled = enabled;
        this.scaleYEnabled = enabled;
    }

    public void setScaleXEnabled(boolean enabled) {
        this.scaleXEnabled = enabled;
    }

    public boolean isScaleXEnabled() {
        return scaleXEnabled;
    }

    public void setScaleYEnabled(boolean enabled) {
        this.scaleYEnabled = enabled;
    }

    public boolean isScaleYEnabled() {
        return scaleYEnabled;
    }

    public void setPinchZoom(boolean enabled) {
        this.pinchZoom = enabled;
    }

    public boolean isPinchZoomEnabled() {
        return pinchZoom;
    }

    public void setDoubleTapToZoomEnabled(boolean enabled) {
        this.doubleTapToZoomEnabled = enabled;
    }

    public boolean isDoubleTapToZoomEnabled() {
        return doubleTapToZoomEnabled;
    }

    /** Whether dragging a finger moves the highlight along. */
    public void setHighlightPerDragEnabled(boolean enabled) {
        this.highlightPerDragEnabled = enabled;
    }

    public boolean isHighlightPerDragEnabled() {
        return highlightPerDragEnabled;
    }

    /** Fills the plot area light grey. */
    public void setDrawGridBackground(boolean enabled) {
        this.drawGridBackground = enabled;
    }

    /** Frames the plot area in the border colour. */
    public void setDrawBorders(boolean enabled) {
        this.drawBorders = enabled;
    }

    public void setBorderColor(int color) {
        this.borderColor = color;
    }

    /** Horizontal charts put x along the height and y along the width. */
    protected boolean isHorizontal() {
        return false;
    }

    /** Sets the axis ranges from the data. */
    protected void calcMinMax() {
        xAxis.calculate(data.getXMin(), data.getXMax());
        calcYAxis(axisLeft);
        calcYAxis(axisRight);
    }

    /** An axis that no set depends on takes the range of all sets. */
    private void calcYAxis(YAxis axis) {
        float min = Float.MAX_VALUE;
        float max = -Float.MAX_VALUE;
        for (IDataSet<? extends Entry> set : data.getDataSets()) {
            if (set.getEntryCount() > 0 && set.getAxisDependency() == axis.getAxisDependency()) {
                min = Math.min(min, set.getYMin());
                max = Math.max(max, set.getYMax());
            }
        }
        if (min > max) {
            min = data.getYMin();
            max = data.getYMax();
        }
        axis.calculate(min, max);
    }

    /** Pixel position of value (x, y) on the given y axis's scale. */
    public float[] getPixelForValues(float x, float y, YAxis.AxisDependency dependency) {
        // The fractions map linearly onto the plot area from the last draw, and the result is a
        // plain float array; the library returns an MPPointD from its transformer, which also
        // applies the current zoom and pan.
        YAxis axis = getAxis(dependency);
        float xRange = xAxis.getAxisMaximum() - xAxis.getAxisMinimum();
        float yRange = axis.getAxisMaximum() - axis.getAxisMinimum();
        float fx = xRange == 0 ? 0 : (x - xAxis.getAxisMinimum()) / xRange;
        float fy = yRange == 0 ? 0 : (y - axis.getAxisMinimum()) / yRange;
        if (isHorizontal()) {
            return new float[]{content.left + fy * content.width(), content.bottom - fx * content.height()};
        }
        return new float[]{content.left + fx * content.width(), content.bottom - fy * content.height()};
    }

    @Override
    protected void drawChart(Canvas canvas) {
        calcMinMax();
        AxisLabels xLabels = labels(xAxis);
        AxisLabels leftLabels = labels(axisLeft);
        AxisLabels rightLabels = labels(axisRight);
        List<LegendItem> legendItems = legendItems();
        Legend legend = getLegend();
        float pad = 8 * density;
        float legendHeight = 0;
        if (legend.isEnabled() && !legend.isDrawInsideEnabled() && !legendItems.isEmpty()) {
            legendHeight = textPaint(legend).getFontSpacing() + pad;
        }
        boolean legendTop = legend.getVerticalAlignment() == Legend.LegendVerticalAlignment.TOP;
        boolean xFirst = xAxis.getPosition() == XAxis.XAxisPosition.TOP;
        float left = pad;
        float right = pad;
        float top = pad + (legendTop ? legendHeight : 0);
        float bottom = pad + (legendTop ? 0 : legendHeight);
        if (isHorizontal()) {
            if (xFirst) right += xLabels.width; else left += xLabels.width;
            top += leftLabels.height;
            bottom += rightLabels.height;
        } else {
            if (xFirst) top += xLabels.height; else bottom += xLabels.height;
            left += leftLabels.width;
            right += rightLabels.width;
        }
        content.set(left, top, Math.max(left + 1, getWidth() - right), Math.max(top + 1, getHeight() - bottom));

        if (drawGridBackground) {
            Paint background = new Paint();
            background.setColor(Color.rgb(240, 240, 240));
            canvas.drawRect(content, background);
        }
        drawXAxis(canvas, xLabels, xFirst);
        drawYAxis(canvas, axisLeft, leftLabels, true);
        drawYAxis(canvas, axisRight, rightLabels, false);
        if (drawBorders) {
            Paint border = new Paint();
            border.setStyle(Paint.Style.STROKE);
            border.setColor(borderColor);
            canvas.drawRect(content, border);
        }
        int saveId = canvas.save();
        canvas.clipRect(content.left - 2 * density, content.top - 20 * density,
                content.right + 2 * density, content.bottom + 2 * density);
        drawData(canvas);
        Highlight h = getHighlighted();
        Entry e = getEntryForHighlight(h);
        IDataSet<? extends Entry> set = h == null ? null : data.getDataSetByIndex(h.getDataSetIndex());
        if (e != null && set.isHighlightEnabled()) drawHighlight(canvas, set, e);
        canvas.restoreToCount(saveId);
        if (legend.isEnabled() && !legendItems.isEmpty()) {
            float y = legendTop ? pad + legendHeight / 2f : getHeight() - pad - legendHeight / 2f;
            drawLegend(canvas, legendItems, y);
        }
    }

    /** Draws the data sets inside the plot area. */
    protected abstract void drawData(Canvas canvas);

    /** Marks the highlighted entry e of set. */
    protected abstract void drawHighlight(Canvas canvas, IDataSet<? extends Entry> set, Entry e);

    /** Paint for value texts of a data set. */
    protected Paint valuePaint(IDataSet<? extends Entry> set) {
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setTextSize(set.getValueTextSize() * density);
        // Always black here; the library colours value texts with the data set's value text
        // colour.
        paint.setColor(Color.BLACK);
        paint.setTextAlign(Paint.Align.CENTER);
        return paint;
    }

    /** Text of an entry value: a plain number. */
    protected String valueText(float value) {
        // A fixed pattern of up to two decimals for every set; the library formats entry values
        // through each data set's own value formatter.
        return new DecimalFormat("#,##0.##").format(value);
    }

    private Paint textPaint(ComponentBase component) {
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setTextSize(component.getTextSize() * density);
        paint.setColor(component.getTextColor());
        if (component.getTypeface() != null) paint.setTypeface(component.getTypeface());
        return paint;
    }

    private Paint gridPaint(AxisBase axis) {
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setStyle(Paint.Style.STROKE);
        paint.setColor(axis.getGridColor());
        paint.setStrokeWidth(axis.getGridLineWidth() * density);
        float[] dash = axis.getGridDash();
        if (dash != null) paint.setPathEffect(new DashPathEffect(new float[]{dash[0] * density, dash[1] * density}, 0));
        return paint;
    }

    private Paint axisLinePaint(AxisBase axis) {
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setStyle(Paint.Style.STROKE);
        paint.setColor(axis.getAxisLineColor());
        paint.setStrokeWidth(density);
        return paint;
    }

    /** Grid values and label values, positions and texts for an axis, with the room the labels take. */
    private final class AxisLabels {
        final List<Float> gridValues = new ArrayList<>();
        final List<Float> values = new ArrayList<>();
        final List<Float> positions = new ArrayList<>();
        final List<String> texts = new ArrayList<>();
        float width;
        float height;
    }

    /** Formats each label value with the axis's value formatter, as the library does when drawing. */
    private AxisLabels labels(AxisBase axis) {
        AxisLabels labels = new AxisLabels();
        if (!axis.isEnabled()) return labels;
        List<Float> values = axis.computeLabelValues();
        float step = axis.labelStep(values);
        float min = Math.min(axis.getAxisMinimum(), axis.getAxisMaximum());
        float max = Math.max(axis.getAxisMinimum(), axis.getAxisMaximum());
        float epsilon = (max - min) * 1e-4f;
        for (int i = 0; i < values.size(); i++) {
            float value = values.get(i);
            if (value >= min - epsilon && value <= max + epsilon) labels.gridValues.add(value);
            float position = axis.isCenterAxisLabelsEnabled() ? value + step / 2f : value;
            if (position < min - epsilon || position > max + epsilon) continue;
            if (axis instanceof YAxis && !((YAxis) axis).isDrawTopYLabelEntryEnabled() && i == values.size() - 1) continue;
            labels.values.add(value);
            labels.positions.add(position);
            labels.texts.add(axis.getValueFormatter().getFormattedValue(value));
        }
        if (axis.isDrawLabelsEnabled() && !labels.texts.isEmpty()) {
            Paint paint = textPaint(axis);
            for (String text : labels.texts) labels.width = Math.max(labels.width, paint.measureText(text == null ? "" : text));
            labels.width += 4 * density;
            labels.height = paint.getFontSpacing() + 2 * density;
        }
        return labels;
    }

    private void drawXAxis(Canvas canvas, AxisLabels labels, boolean first) {
        if (!xAxis.isEnabled()) return;
        YAxis.AxisDependency dep = YAxis.AxisDependency.LEFT;
        float yMin = axisLeft.getAxisMinimum();
        float yMax = axisLeft.getAxisMaximum();
        if (xAxis.isDrawGridLinesEnabled()) {
            Paint paint = gridPaint(xAxis);
            for (float value : labels.gridValues) {
                float[] a = getPixelForValues(value, yMin, dep);
                float[] b = getPixelForValues(value, yMax, dep);
                canvas.drawLine(a[0], a[1], b[0], b[1], paint);
            }
        }
        if (xAxis.isDrawAxisLineEnabled()) {
            Paint paint = axisLinePaint(xAxis);
            if (isHorizontal()) {
                float x = first ? content.right : content.left;
                canvas.drawLine(x, content.top, x, content.bottom, paint);
            } else {
                float y = first ? content.top : content.bottom;
                canvas.drawLine(content.left, y, content.right, y, paint);
            }
        }
        if (!xAxis.isDrawLabelsEnabled()) return;
        Paint paint = textPaint(xAxis);
        Paint.FontMetrics fm = paint.getFontMetrics();
        for (int i = 0; i < labels.texts.size(); i++) {
            String text = labels.texts.get(i);
            if (text == null || text.isEmpty()) continue;
            float[] p = getPixelForValues(labels.positions.get(i), yMin, dep);
            if (isHorizontal()) {
                paint.setTextAlign(first ? Paint.Align.LEFT : Paint.Align.RIGHT);
                float x = first ? content.right + 2 * density : content.left - 2 * density;
                canvas.drawText(text, x, p[1] - (fm.ascent + fm.descent) / 2f, paint);
            } else {
                float x = p[0];
                float half = paint.measureText(text) / 2f;
                if (xAxis.isAvoidFirstLastClippingEnabled()) x = Math.max(half, Math.min(getWidth() - half, x));
                paint.setTextAlign(Paint.Align.CENTER);
                float y = first ? content.top - 2 * density - fm.descent : content.bottom + 2 * density - fm.ascent;
                canvas.drawText(text, x, y, paint);
            }
        }
    }

    /** leftSide: the left axis, drawn left of a vertical chart and above a horizontal one. */
    private void drawYAxis(Canvas canvas, YAxis axis, AxisLabels labels, boolean leftSide) {
        if (!axis.isEnabled()) return;
        float xMin = xAxis.getAxisMinimum();
        float xMax = xAxis.getAxisMaximum();
        YAxis.AxisDependency dep = axis.getAxisDependency();
        if (axis.isDrawGridLinesEnabled()) {
            Paint paint = gridPaint(axis);
            for (float value : labels.gridValues) {
                float[] a = getPixelForValues(xMin, value, dep);
                float[] b = getPixelForValues(xMax, value, dep);
                canvas.drawLine(a[0], a[1], b[0], b[1], paint);
            }
        }
        if (axis.isDrawAxisLineEnabled()) {
            Paint paint = axisLinePaint(axis);
            if (isHorizontal()) {
                float y = leftSide ? content.top : content.bottom;
                canvas.drawLine(content.left, y, content.right, y, paint);
            } else {
                float x = leftSide ? content.left : content.right;
                canvas.drawLine(x, content.top, x, content.bottom, paint);
            }
        }
        if (!axis.isDrawLabelsEnabled()) return;
        Paint paint = textPaint(axis);
        Paint.FontMetrics fm = paint.getFontMetrics();
        for (int i = 0; i < labels.texts.size(); i++) {
            String text = labels.texts.get(i);
            if (text == null || text.isEmpty()) continue;
            float[] p = getPixelForValues(xMin, labels.positions.get(i), dep);
            if (isHorizontal()) {
                paint.setTextAlign(Paint.Align.CENTER);
                float y = leftSide ? content.top - 2 * density - fm.descent : content.bottom + 2 * density - fm.ascent;
                canvas.drawText(text, p[0], y, paint);
            } else {
                paint.setTextAlign(leftSide ? Paint.Align.RIGHT : Paint.Align.LEFT);
                float x = leftSide ? content.left - 2 * density : content.right + 2 * density;
                canvas.drawText(text, x, p[1] - (fm.ascent + fm.descent) / 2f, paint);
            }
        }
    }

    private static final class LegendItem {
        final String label;
        final int color;
        final float formSize;

        LegendItem(String label, int color, float formSize) {
            this.label = label;
            this.color = color;
            this.formSize = formSize;
        }
    }

    /** One item per data set; a set without label shows nothing when the form is NONE. */
    private List<LegendItem> legendItems() {
        List<LegendItem> items = new ArrayList<>();
        boolean noForm = getLegend().getForm() == Legend.LegendForm.NONE;
        for (IDataSet<? extends Entry> set : data.getDataSets()) {
            String label = set.getLabel();
            if (noForm && (label == null || label.isEmpty())) continue;
            // A NaN form size falls back to a fixed 8 here, where the library falls back to the
            // legend's form size, which is 8 by default.
            float formSize = Float.isNaN(set.getFormSize()) ? 8f : set.getFormSize();
            items.add(new LegendItem(label, set.getColor(), formSize));
        }
        return items;
    }

    private void drawLegend(Canvas canvas, List<LegendItem> items, float centerY) {
        Legend legend = getLegend();
        Paint text = textPaint(legend);
        Paint.FontMetrics fm = text.getFontMetrics();
        boolean drawForm = legend.getForm() != Legend.LegendForm.NONE;
        float gap = 6 * density;
        float total = 0;
        for (LegendItem item : items) {
            if (drawForm) total += item.formSize * density + 3 * density;
            total += text.measureText(item.label == null ? "" : item.label) + gap;
        }
        // Only CENTER is honoured here: LEFT and RIGHT both start at the plot area's left edge,
        // where the library puts a RIGHT-aligned legend against the right edge.
        float x = legend.getHorizontalAlignment() == Legend.LegendHorizontalAlignment.CENTER
                ? (getWidth() - total) / 2f : content.left;
        Paint form = new Paint();
        for (LegendItem item : items) {
            if (drawForm) {
                float size = item.formSize * density;
                form.setColor(item.color);
                // Every form other than NONE is drawn as a filled square; the library draws each
                // form, such as CIRCLE or LINE, in its own shape.
                canvas.drawRect(x, centerY - size / 2f, x + size, centerY + size / 2f, form);
                x += size + 3 * density;
            }
            String label = item.label == null ? "" : item.label;
            canvas.drawText(label, x, centerY - (fm.ascent + fm.descent) / 2f, text);
            x += text.measureText(label) + gap;
        }
    }

    /**
     * The entry nearest a touch point: nearest along x (along the height for a horizontal chart),
     * then nearest along y among sets with an entry there. Null without data.
     */
    public Highlight getHighlightByTouchPoint(float touchX, float touchY) {
        // There is no distance limit here, so a touch anywhere picks the nearest entry; the
        // library returns no highlight when the nearest entry is farther than its maximum
        // highlight distance.
        if (isEmpty()) return null;
        Highlight best = null;
        float bestAlong = Float.MAX_VALUE;
        float bestAcross = Float.MAX_VALUE;
        List<? extends IDataSet<? extends Entry>> sets = data.getDataSets();
        for (int i = 0; i < sets.size(); i++) {
            IDataSet<? extends Entry> set = sets.get(i);
            if (!set.isHighlightEnabled()) continue;
            for (int j = 0; j < set.getEntryCount(); j++) {
                Entry e = set.getEntryForIndex(j);
                float[] p = getMarkerPosition(e, null, set.getAxisDependency());
                float along = isHorizontal() ? Math.abs(p[1] - touchY) : Math.abs(p[0] - touchX);
                float across = isHorizontal() ? Math.abs(p[0] - touchX) : Math.abs(p[1] - touchY);
                if (along < bestAlong - 0.5f || (Math.abs(along - bestAlong) <= 0.5f && across < bestAcross)) {
                    bestAlong = along;
                    bestAcross = across;
                    best = new Highlight(e.getX(), e.getY(), i);
                }
            }
        }
        return best;
    }

    @Override
    protected float[] getMarkerPosition(Entry e, Highlight h) {
        IDataSet<? extends Entry> set = h == null ? null : data.getDataSetByIndex(h.getDataSetIndex());
        return getMarkerPosition(e, h, set == null ? YAxis.AxisDependency.LEFT : set.getAxisDependency());
    }

    protected float[] getMarkerPosition(Entry e, Highlight h, YAxis.AxisDependency dependency) {
        return getPixelForValues(e.getX(), e.getY(), dependency);
    }

    /**
     * A tap highlights the value under it, or clears the highlight when it hits the highlighted
     * value again; a drag moves the highlight along when highlight-per-drag is on.
     */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!isTouchEnabled() || isEmpty()) return false;
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downX = event.getX();
                downY = event.getY();
                dragging = false;
                return true;
            case MotionEvent.ACTION_MOVE:
                if (Math.hypot(event.getX() - downX, event.getY() - downY) > 8 * density) dragging = true;
                if (dragging && highlightPerDragEnabled) {
                    highlightValue(getHighlightByTouchPoint(event.getX(), event.getY()));
                }
                return true;
            case MotionEvent.ACTION_UP:
                if (!dragging && isHighlightPerTapEnabled()) {
                    Highlight h = getHighlightByTouchPoint(event.getX(), event.getY());
                    Highlight last = getHighlighted();
                    boolean same = h != null && last != null && h.getDataSetIndex() == last.getDataSetIndex()
                            && h.getX() == last.getX() && h.getY() == last.getY();
                    highlightValue(same ? null : h);
                    performClick();
                }
                return true;
            default:
                return true;
        }
    }

    @Override
    public boolean performClick() {
        return super.performClick();
    }
}
