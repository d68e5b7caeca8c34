/*
 * Draws the value popup for a selected bar in the compare charts. refreshContent sets the text and
 * picks the bubble colour from the bar's x, then draw outlines a speech-bubble path around the
 * inflated layout and paints the layout inside it. getOffsetForDrawingAtPoint decides placement:
 * below the point with the tail pointing up when the point is near the top, otherwise above it
 * with the tail pointing down, and left-, centre- or right-aligned by horizontal position. draw
 * applies the same offset to the path and to the canvas, so bubble and layout line up.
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
 * 单击柱状体后显示的图标布局
 */
@SuppressLint("ViewConstructor")
public class CompareMarkerView extends MarkerView {
    public Context context;
    public final TextView valueText;
    public SparseArray<Pair<String, String>> colorPairs;
    public Paint fillPaint;
    public Paint strokePaint;

    /**
     * Rebuilt on every draw call; holds the bubble outline in chart coordinates.
     */
    public Path bubblePath;

    /**
     * @param colorPairs 颜色表，按柱的序号取用 second 作为气泡颜色
     */
    public CompareMarkerView(Context context, SparseArray<Pair<String, String>> colorPairs) {
        // The layout must contain the tv_data text view read on the next line.
        super(context, R.layout.view_marker);
        this.context = context;
        this.valueText = findViewById(R.id.tv_data);
        this.colorPairs = colorPairs;

        strokePaint = new Paint();
        strokePaint.setStrokeWidth(5);
        strokePaint.setStyle(Paint.Style.STROKE);
        strokePaint.setStrokeJoin(Paint.Join.ROUND);
        // Key 0 must exist: SparseArray.get returns null for a missing key, so .second would throw
        // here.
        strokePaint.setColor(Color.parseColor(colorPairs.get(0).second));

        fillPaint = new Paint();
        fillPaint.setStyle(Paint.Style.FILL);
        fillPaint.setColor(Color.parseColor(colorPairs.get(0).second));
    }

    /**
     * 每次显示的都刷新
     */
    @Override
    public void refreshContent(Entry e, Highlight highlight) {
        // x = 3 with two colours gives (3 - 1) % 2 = 0, the first colour, and x = 4 gives 1,
        // matching setColors cycling for entries placed at j + 1. get is a key lookup, so keys
        // must run 0..size-1 and x must be at least 1.
        int index = ((int) e.getX() - 1) % colorPairs.size();
        int color = Color.parseColor(colorPairs.get(index).second);
        // Float concatenation, so 12 shows as "12.0".
        valueText.setText(e.getY() + "");
        strokePaint.setColor(color);
        fillPaint.setColor(color);
        // Called after the text is set, so the library measures the layout with the new value.
        super.refreshContent(e, highlight);
    }

    @Override
    public void draw(Canvas canvas, float posX, float posY) {
        ViewGroup chartView = getChartView();
        float viewWidth = getWidth();
        float viewHeight = getHeight();
        MPPointF offset = getOffsetForDrawingAtPoint(posX, posY);
        // Saving lets restoreToCount undo the translate below.
        int saveId = canvas.save();
        // Point within the marker height plus 20 px of the top: bubble goes below it with the tail
        // on the top edge.
        if (posY < viewHeight + 20) {
            // up
            bubblePath = new Path();
            bubblePath.moveTo(0, 0);
            // Near the right edge the box ends at the point, so the tail sits at its right corner.
            if (posX > chartView.getWidth() - viewWidth) {
                // right
                bubblePath.lineTo(viewWidth - 20, 0);
                bubblePath.lineTo(viewWidth, -10);
                bubblePath.lineTo(viewWidth, 0);
            } else {
                // center
                if (posX > viewWidth / 2) {
                    bubblePath.lineTo(viewWidth / 2 - 10, 0);
                    bubblePath.lineTo(viewWidth / 2, -10);
                    bubblePath.lineTo(viewWidth / 2 + 10, 0);
                } else {
                    bubblePath.lineTo(0, -10);
                    bubblePath.lineTo(20, 0);
                }
            }

            bubblePath.lineTo(viewWidth + 0, 0);
            bubblePath.lineTo(viewWidth + 0, viewHeight + 0);
            bubblePath.lineTo(0, viewHeight + 0);
            bubblePath.lineTo(0, 0);
            // Path is built with (0,0) at the box's top-left, then shifted by the same offset the
            // canvas uses.
            bubblePath.offset(posX + offset.x, posY + offset.y);
        } else {
            // down
            bubblePath = new Path();
            bubblePath.moveTo(0, 0);
            bubblePath.lineTo(viewWidth + 0, 0);
            bubblePath.lineTo(viewWidth + 0, viewHeight + 0);
            if (posX > chartView.getWidth() - viewWidth) {
                // right
                bubblePath.lineTo(viewWidth, viewHeight + 20f - 10);
                bubblePath.lineTo(viewWidth - 20, viewHeight + 0);
                bubblePath.lineTo(0, viewHeight + 0);
            } else {
                // center
                if (posX > viewWidth / 2) {
                    bubblePath.lineTo(viewWidth / 2 + 10, viewHeight + 0);
                    bubblePath.lineTo(viewWidth / 2, viewHeight + 20f - 10);
                    bubblePath.lineTo(viewWidth / 2 - 10, viewHeight + 0);
                    bubblePath.lineTo(0, viewHeight + 0);
                } else {
                    bubblePath.lineTo(20, viewHeight + 0);
                    bubblePath.lineTo(0, viewHeight + 20f - 10);
                    bubblePath.lineTo(0, viewHeight + 0);
                }
            }
            bubblePath.lineTo(0, 0);

            bubblePath.offset(posX + offset.x, posY + offset.y);
        }
        // 绘制bubble
        canvas.drawPath(bubblePath, fillPaint);
        // Stroke is drawn after fill so the outline stays on top of the fill's edges.
        canvas.drawPath(bubblePath, strokePaint);

        canvas.translate(posX + offset.x, posY + offset.y);
        // The one-argument View.draw paints the inflated layout at the translated origin, on top
        // of the bubble.
        draw(canvas);

        canvas.restoreToCount(saveId);
    }

    @Override
    public MPPointF getOffsetForDrawingAtPoint(float posX, float posY) {
        MPPointF offset = getOffset();
        ViewGroup chartView = getChartView();
        float viewWidth = getWidth();
        float viewHeight = getHeight();

        // Up puts the box top 20 px below the point, so the tail tip at -10 sits 10 px below it;
        // down puts the box bottom 25 px above the point, so the tip at viewHeight + 10 sits 15 px
        // above it.
        if (posY <= viewHeight + 20) {
            offset.y = 20f; // up
        } else {
            offset.y = -viewHeight - 20 - 5f; // down
        }

        if (posX > chartView.getWidth() - viewWidth) {
            // right
            offset.x = -viewWidth;
        } else {
            offset.x = 0f; // center
            if (posX > viewWidth / 2) {
                offset.x = -viewWidth / 2;
            }
        }
        return offset;
    }

    @Override
    public MPPointF getOffset() {
        // A new object each call, so the fields changed in getOffsetForDrawingAtPoint do not carry
        // over between draws.
        return new MPPointF(-(getWidth() / 2), -getHeight() - 20);
    }
}
