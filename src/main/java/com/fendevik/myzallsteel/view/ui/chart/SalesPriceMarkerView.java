package com.fendevik.myzallsteel.view.ui.chart;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.view.ViewGroup;
import android.widget.TextView;

import com.github.mikephil.charting.components.MarkerView;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.utils.MPPointF;
import com.fendevik.myzallsteel.R;

/**
 * 点击显示某天点某数据点数据的提示
 */
@SuppressLint("ViewConstructor")
public class SalesPriceMarkerView extends MarkerView {

    public Path path;
    // 点击了哪条线 就用什么颜色
    public String color;
    public Context context;

    public Paint strokePaint;
    public Paint fillPaint;

    public final TextView valueText;

    /**
     * mMarkColor must be a string Color.parseColor accepts, such as "#RRGGBB", or it throws
     * IllegalArgumentException here. Both paints share this one colour, so every highlighted entry
     * gets the same bubble.
     */
    public SalesPriceMarkerView(Context context, String mMarkColor) {
        super(context, R.layout.view_marker);
        this.context = context;
        this.color = mMarkColor;
        valueText = findViewById(R.id.tv_data);

        // 初始化画笔
        strokePaint = new Paint();
        // The 5 px outline is drawn over the fill, and the ROUND join softens the arrow corners.
        strokePaint.setStrokeWidth(5f);
        strokePaint.setStyle(Paint.Style.STROKE);
        strokePaint.setStrokeJoin(Paint.Join.ROUND);  //外边线样式
        strokePaint.setColor(Color.parseColor(this.color));

        fillPaint = new Paint();
        fillPaint.setStyle(Paint.Style.FILL);
        fillPaint.setColor(Color.parseColor(this.color));
    }

    // callbacks every time the MarkerView is redrawn, can be used to update the
    // content (user-interface)
    @Override
    public void refreshContent(Entry e, Highlight highlight) {
        // The empty prefix turns the value into a String through concatenation.
        String xValue = "";
        // 设置数据和颜色
        int salePriceColor = Color.parseColor(this.color);
        valueText.setText(xValue + e.getY());
        strokePaint.setColor(salePriceColor);
        fillPaint.setColor(salePriceColor);
        // The superclass is called after the text is set, so the marker layout is measured with
        // the new content.
        super.refreshContent(e, highlight);
    }

    /**
     * @Description: 绘制MarkView和背景
     * @Param: canvas绘制哪里，posX 点的x值，posY 点的y值
     */
    @Override
    public void draw(Canvas canvas, float posX, float posY) {
        ViewGroup chartView = getChartView();

        // 获取MarkerView的宽和高
        float viewWidth = getWidth();
        float viewHeight = getHeight();
        // This uses the same offset rule as getOffsetForDrawingAtPoint, so the bubble path and the
        // inflated layout land at the same place.
        MPPointF offsetC = getOffsetForDrawingAtPoint(posX, posY);
        // 将画布中的前一个条目保存，由save()与后面的restoreToCount(saveId)相反作用
        int saveId = canvas.save();
        // 绘制背景路径，画出对话框形状
        if (posY < viewHeight + 20) {
            // Near the top of the chart (posY under height + 20) the box sits below the point,
            // with the arrow on its top edge and its tip 10 px above the box. Otherwise the box
            // sits above the point. The coordinates are local to the box's top-left corner and are
            // shifted by path.offset at the end.
            path = new Path();
            // 顶点坐标0,0
            path.moveTo(0, 0);
            // 箭头三点
            if (posX > chartView.getWidth() - viewWidth) {
                // When the point is near the right edge, the box ends at the point and the arrow
                // sits at the box's right corner.
                path.lineTo(viewWidth - 20, 0);
                path.lineTo(viewWidth, -10);
                path.lineTo(viewWidth, 0);
            } else if (posX > viewWidth / 2) {
                // Here the box is centred on the point, with the arrow in the middle of the top
                // edge.
                path.lineTo(viewWidth / 2 - 10, 0);
                path.lineTo(viewWidth / 2, -10);
                path.lineTo(viewWidth / 2 + 10, 0);
            } else {
                // Here the box starts at the point, with the arrow at its left corner.
                path.lineTo(0, -10);
                path.lineTo(20, 0);
            }
            path.lineTo(0 + viewWidth, 0);
            // 右侧边
            path.lineTo(0 + viewWidth, 0 + viewHeight);
            path.lineTo(0, 0 + viewHeight);
            // 左侧边
            path.lineTo(0, 0);
            // 设置偏移量 需要到x和y轴的距离
            path.offset(posX + offsetC.x, posY + offsetC.y);
        } else {
            // For a box above the point, the arrow tip is 10 px below the bottom edge. With y =
            // -height - 25, the tip ends 15 px above the point.
            path = new Path();
            path.moveTo(0, 0);
            // 顶部边
            path.lineTo(0 + viewWidth, 0);
            // 右侧边
            path.lineTo(0 + viewWidth, 0 + viewHeight);
            // 箭头三点
            if (posX > chartView.getWidth() - viewWidth) {
                path.lineTo(viewWidth, viewHeight + 20 - 10);
                path.lineTo(viewWidth - 20, 0 + viewHeight);
                path.lineTo(0, 0 + viewHeight);
            } else if (posX > viewWidth / 2) {
                path.lineTo(viewWidth / 2 + 10, 0 + viewHeight);
                path.lineTo(viewWidth / 2, viewHeight + 20 - 10);
                path.lineTo(viewWidth / 2 - 10, 0 + viewHeight);
                path.lineTo(0, 0 + viewHeight);
            } else {
                path.lineTo(20, 0 + viewHeight);
                path.lineTo(0, viewHeight + 20 - 10);
                path.lineTo(0, 0 + viewHeight);
            }

            // 箭头又回到了顶点
            path.lineTo(0, 0);
            // 需要到x和y轴的距离
            path.offset(posX + offsetC.x, posY + offsetC.y);
        }

        // Fill first, then stroke, so the outline stays visible on top of the fill.
        canvas.drawPath(path, fillPaint);
        canvas.drawPath(path, strokePaint);
        // Translate by the same amount the path was offset, so the layout's text lands inside the
        // bubble. restoreToCount undoes this before the chart keeps drawing.
        canvas.translate(posX + offsetC.x, posY + offsetC.y);
        draw(canvas);
        // 将画布恢复成原来的
        canvas.restoreToCount(saveId);
    }

    /**
     * @Description: 调整偏移量 保证markview完全显示
     * @Param: 触点x，y
     * @return: 偏移
     */
    @Override
    public MPPointF getOffsetForDrawingAtPoint(float posX, float posY) {

        // getOffset returns a new MPPointF on each call, so changing x and y here does not affect
        // other callers. Both fields are overwritten below in every branch.
        MPPointF offset = getOffset();
        ViewGroup chartView = getChartView();
        float width = getWidth();
        float height = getHeight();
        // 保证文字在框内
        if (posY <= height + 20) {
            // Example with height 60: posY 50 is <= 80, so the box starts 20 px below the point.
            // posY 200 gives y = -85, so the box spans posY-85 to posY-25.
            offset.y = 20;
        } else {
            offset.y = -height - 20 - 5;
        }
        // 保证Y轴字体显示完整
        if (posX > chartView.getWidth() - width) {
            // Example with width 100 and chart width 400: posX 350 gives x = -100 and a box at
            // 250..350. posX 200 gives -50 and a box at 150..250. posX 30 gives 0 and a box at
            // 30..130. In draw, x is added to posX and y to posY.
            offset.x = -width;
        } else {
            offset.x = 0;
            if (posX > width / 2) {
                offset.x = -width / 2;
            }
        }

        return offset;
    }

    /**
     * @Description: 微调整自定义的标签背景的位置 使具体数字位于正中
     */
    @Override
    public MPPointF getOffset() {
        // This is the default offset, centred above the point. getOffsetForDrawingAtPoint replaces
        // both values for drawing at a point.
        return new MPPointF(-(getWidth() / 2), -getHeight() - 20);
    }
}
