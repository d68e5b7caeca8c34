// Stand-in for MPAndroidChart (com.github.mikephil.charting), which no registry serves: the base chart view. It keeps
// the data, description, legend, x axis, marker and highlighted value; subclasses draw them plainly on a Canvas.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.ViewGroup;

import com.github.mikephil.charting.components.Description;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.MarkerView;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.data.ChartData;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.interfaces.datasets.IDataSet;

/**
 * This keeps one highlight and never draws the description, where the library keeps an array of
 * highlights and draws the description text over the chart.
 */
public abstract class Chart<T extends ChartData<? extends IDataSet<? extends Entry>>> extends ViewGroup {
    protected T data;
    private String noDataText = "No chart data available.";
    private int noDataTextColor = Color.rgb(247, 189, 51);
    private final Description description = new Description();
    private final Legend legend = new Legend();
    protected final XAxis xAxis = new XAxis();
    private MarkerView marker;
    private Highlight highlighted;
    private boolean touchEnabled = true;
    private boolean highlightPerTapEnabled = true;
    private boolean dragDecelerationEnabled = true;
    protected float density;

    public Chart(Context context) {
        super(context);
        init();
    }

    public Chart(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public Chart(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init();
    }

    private void init() {
        setWillNotDraw(false);
        density = getResources().getDisplayMetrics().density;
    }

    /** Shows data in place of what was shown; null shows the no-data text. Drops the highlight. */
    public void setData(T data) {
        this.data = data;
        this.highlighted = null;
        invalidate();
    }

    public T getData() {
        return data;
    }

    /** Drops data and highlight, so the no-data text shows. */
    public void clear() {
        this.data = null;
        this.highlighted = null;
        invalidate();
    }

    /** True when there is no data or no entry in it. */
    public boolean isEmpty() {
        return data == null || data.getEntryCount() <= 0;
    }

    /**
     * The library animates the drawing over durationMillis along x; the stand-in draws the final
     * state at once.
     */
    public void animateX(int durationMillis) {
        invalidate();
    }

    public void setNoDataText(String text) {
        this.noDataText = text;
    }

    public String getNoDataText() {
        return noDataText;
    }

    public void setNoDataTextColor(int color) {
        this.noDataTextColor = color;
    }

    public Description getDescription() {
        return description;
    }

    public Legend getLegend() {
        return legend;
    }

    public XAxis getXAxis() {
        return xAxis;
    }

    /** The view drawn at the highlighted value. */
    public void setMarker(MarkerView marker) {
        this.marker = marker;
    }

    public MarkerView getMarker() {
        return marker;
    }

    public void setTouchEnabled(boolean enabled) {
        this.touchEnabled = enabled;
    }

    public boolean isTouchEnabled() {
        return touchEnabled;
    }

    /** Whether a tap highlights the value under it. */
    public void setHighlightPerTapEnabled(boolean enabled) {
        this.highlightPerTapEnabled = enabled;
    }

    public boolean isHighlightPerTapEnabled() {
        return highlightPerTapEnabled;
    }

    /** Inertia after a drag; the stand-in does not scroll, so this is only kept. */
    public void setDragDecelerationEnabled(boolean enabled) {
        this.dragDecelerationEnabled = enabled;
    }

    public boolean isDragDecelerationEnabled() {
        return dragDecelerationEnabled;
    }

    /** Highlights h (null clears); the marker shows it on the next draw. */
    public void highlightValue(Highlight h) {
        this.highlighted = h;
        invalidate();
    }

    /**
     * Highlights the entry nearest x in data set dataSetIndex; an index outside the data clears the
     * highlight.
     */
    public void highlightValue(float x, int dataSetIndex) {
        Entry e = data == null ? null : nearestEntry(data.getDataSetByIndex(dataSetIndex), x);
        highlightValue(e == null ? null : new Highlight(e.getX(), e.getY(), dataSetIndex));
    }

    public Highlight getHighlighted() {
        return highlighted;
    }

    /** The entry that h points at, or null. */
    public Entry getEntryForHighlight(Highlight h) {
        if (h == null || data == null) return null;
        return nearestEntry(data.getDataSetByIndex(h.getDataSetIndex()), h.getX());
    }

    /**
     * The match is the nearest x, not an exact one; the library's getEntryForHighlight looks up
     * the entries at exactly the highlight's x.
     */
    protected static Entry nearestEntry(IDataSet<? extends Entry> set, float x) {
        if (set == null) return null;
        Entry best = null;
        for (int i = 0; i < set.getEntryCount(); i++) {
            Entry e = set.getEntryForIndex(i);
            if (best == null || Math.abs(e.getX() - x) < Math.abs(best.getX() - x)) best = e;
        }
        return best;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int size = (int) (50 * density);
        setMeasuredDimension(Math.max(getSuggestedMinimumWidth(), resolveSize(size, widthMeasureSpec)),
                Math.max(getSuggestedMinimumHeight(), resolveSize(size, heightMeasureSpec)));
    }

    /**
     * This is empty, so child views get no layout; the library lays each child out over the whole
     * chart.
     */
    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (isEmpty()) {
            if (noDataText != null && noDataText.length() > 0) {
                Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
                paint.setColor(noDataTextColor);
                paint.setTextSize(12 * density);
                paint.setTextAlign(Paint.Align.CENTER);
                canvas.drawText(noDataText, getWidth() / 2f, getHeight() / 2f, paint);
            }
            return;
        }
        drawChart(canvas);
        Entry e = getEntryForHighlight(highlighted);
        if (marker != null && e != null) {
            marker.refreshContent(e, highlighted);
            float[] point = getMarkerPosition(e, highlighted);
            marker.draw(canvas, point[0], point[1]);
        }
    }

    /** Draws axes, data and legend; called only when there is data. */
    protected abstract void drawChart(Canvas canvas);

    /** Pixel position of the highlighted entry, where the marker is drawn. */
    protected abstract float[] getMarkerPosition(Entry e, Highlight h);
}
