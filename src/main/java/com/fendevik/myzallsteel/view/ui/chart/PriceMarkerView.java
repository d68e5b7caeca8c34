/*
 * Shows the Y value of the highlighted entry in a box inflated from view_marker, outlined by a
 * path with an arrow pointing at the entry. For each highlight the chart calls refreshContent
 * before draw. refreshContent sets the text and the colour of both paints. draw then asks
 * getOffsetForDrawingAtPoint where the box goes, builds a matching Path, paints it and renders the
 * inflated layout on top. The box goes below the point when there is too little room above it, and
 * its horizontal placement keeps it within the chart width.
 */
package com.fendevik.myzallsteel.view.ui.chart;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.Pair;
import android.util.SparseArray;
import android.view.ViewGroup;
import android.widget.TextView;

import com.github.mikephil.charting.components.MarkerView;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.utils.MPPointF;
import com.fendevik.myzallsteel.R;

/**
 * Marker drawn as a box with a small arrow pointing at the highlighted point. The path is filled
 * and then stroked in the colour picked by highlight.getDataSetIndex() from colorPairs.
 */
@SuppressLint("ViewConstructor")
public class PriceMarkerView extends MarkerView {

    public Context context;
    public final TextView valueText;
    public SparseArray<Pair<String, String>> colorPairs;
    /**
     * Rebuilt on every draw call; strokePaint and fillPaint take the highlighted set's colour in
     * refreshContent.
     */
    public Path path;
    public Paint strokePaint;
    public Paint fillPaint;

    public PriceMarkerView(Context context, SparseArray<Pair<String, String>> colorPairs) {
        super(context, R.layout.view_marker);
        this.context = context;
        // The view_marker layout must contain a TextView with id tv_data.
        valueText = findViewById(R.id.tv_data);
        /*描边*/
        this.colorPairs = colorPairs;
        strokePaint = new Paint();
        strokePaint.setStrokeWidth(5);
        strokePaint.setStyle(Paint.Style.STROKE);
        strokePaint.setStrokeJoin(Paint.Join.ROUND);

        // Key 0 must exist in colorPairs at construction; these initial colours last only until
        // the first refreshContent.
        strokePaint.setColor(Color.parseColor(colorPairs.get(0).second));

        /*填充*/
        fillPaint = new Paint();
        fillPaint.setStyle(Paint.Style.FILL);
        fillPaint.setColor(Color.parseColor(colorPairs.get(0).second));
    }

    @Override
    public void refreshContent(Entry e, Highlight highlight) {
        // Every value highlight.getDataSetIndex() can return needs an entry in colorPairs,
        // otherwise the lookup below throws.
        int index = highlight.getDataSetIndex();
        int color = Color.parseColor(colorPairs.get(index).second);
        // String concatenation gives Java's float text, e.g. 12.5f shows as 12.5.
        valueText.setText(e.getY() + "");
        strokePaint.setColor(color);
        fillPaint.setColor(color);
        // Runs after setText because MarkerView.refreshContent measures and lays out the view, so
        // the box size then fits the new text.
        super.refreshContent(e, highlight);
    }

    @Override
    public void draw(Canvas canvas, float posX, float posY) {
        ViewGroup chartView = getChartView();
        int chartViewW = chartView.getWidth();
        float width = getWidth();
        float height = getHeight();
        MPPointF offset = getOffsetForDrawingAtPoint(posX, posY);
        // Restored at the end so that the translate below does not shift the chart's later
        // drawing.
        int save = canvas.save();

        int arrowSize = 20;
        // Near the top, where the box would not fit above the point, it hangs below the point with
        // the arrow on its top edge.
        if (posY < height + arrowSize) {
            // 标记在点的下方，箭头朝上
            path = new Path();
            path.moveTo(0, 0);
            // The three horizontal cases mirror offset.x: a right-aligned box gets its arrow at
            // the right corner, a centred box in the middle and a left-aligned box at the left
            // corner.
            if (posX > chartViewW - width) {
                path.lineTo(width - arrowSize, 0);
                path.lineTo(width, -10);
                path.lineTo(width, 0);
            } else if (posX > width / 2) {
                // The arrow tip sits at (width/2, -10); with offset.y = 20 it ends 10 px below the
                // point.
                float x = width / 2;
                path.lineTo(x - 10, 0);
                path.lineTo(x, -10);
                path.lineTo(x + 10, 0);
            } else {
                path.lineTo(0, -10);
                path.lineTo(arrowSize, 0);
            }
            path.lineTo(width, 0);
            path.lineTo(width, height);
            path.lineTo(0, height);
            path.lineTo(0, 0);
            // The path is built relative to the box's top-left corner and then moved by the same
            // amount the layout is translated by below.
            path.offset(posX + offset.x, posY + offset.y);
        } else {
            // 标记在点的上方，箭头朝下
            path = new Path();
            path.moveTo(0, 0);
            path.lineTo(width, 0);
            path.lineTo(width, height);
            if (posX > chartViewW - width) {
                path.lineTo(width, height + arrowSize - 10);
                path.lineTo(width - arrowSize, height);
                path.lineTo(0, height);
            } else if (posX > width / 2) {
                float x = width / 2;
                path.lineTo(x + 10, height);
                // The tip sits at height + 10; with offset.y = -height - 25 it lands 15 px above
                // the point.
                path.lineTo(x, height + arrowSize - 10);
                path.lineTo(x - 10, height);
                path.lineTo(0, height);
            } else {
                path.lineTo(arrowSize, height);
                path.lineTo(0, height + arrowSize - 10);
                path.lineTo(0, height);
            }

            path.lineTo(0, 0);
            path.offset(posX + offset.x, posY + offset.y);
        }
        // The fill is drawn first and the stroke second, so the 5 px outline stays visible on top
        // of the fill.
        canvas.drawPath(path, fillPaint);
        canvas.drawPath(path, strokePaint);

        canvas.translate(posX + offset.x, posY + offset.y);
        // This is View's one-argument draw, which renders the inflated layout at the translated
        // position; it does not call this method again.
        draw(canvas);

        canvas.restoreToCount(save);
    }

    @Override
    public MPPointF getOffsetForDrawingAtPoint(float posX, float posY) {
        MPPointF offset = getOffset();
        float marginY = 5;
        ViewGroup chartView = getChartView();
        int chartViewW = chartView.getWidth();
        float width = getWidth();
        float height = getHeight();
        // Example: with height 60, a point with posY up to 80 gets the box 20 px below it; a lower
        // point gets the box's top 85 px above and its bottom 25 px above.
        if (posY <= height + 20) {
            offset.y = 20;
        } else {
            offset.y = -height - 20 - marginY;
        }

        // With chart width 1000 and marker width 200: posX 900 exceeds 800, so the box spans
        // 700..900; posX 500 gives 400..600; posX 50 is not past 100, so the box spans 50..250.
        if (posX > chartViewW - width) {
            offset.x = -width;
        } else {
            offset.x = 0;
            if (posX > width / 2) {
                offset.x = -width / 2;
            }
        }
        return offset;
    }

    @Override
    public MPPointF getOffset() {
        // Returns a new MPPointF on each call, so getOffsetForDrawingAtPoint can overwrite its x
        // and y without affecting later calls.
        return new MPPointF(-(getWidth() / 2), -getHeight() - 20);
    }
}
