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
 * Marker whose bubble colour follows the highlighted entry, picked from labels.
 */
@SuppressLint("ViewConstructor")
public class WeightMarkerView extends MarkerView {

    public Path path;
    // 点击了哪条线 就用什么颜色
    public SparseArray<Pair<String, String>> labels; // key-index; value-标签;颜色
    public Context context;

    public Paint strokePaint;
    public Paint fillPaint;

    public final TextView valueText;

    /**
     * labels needs an entry at key 0 whose second is a parseable colour string. SparseArray.get
     * returns null for a missing key, so an array without key 0 fails here with
     * NullPointerException.
     */
    public WeightMarkerView(Context context, SparseArray<Pair<String, String>> labels) {
        super(context, R.layout.view_marker);
        this.context = context;
        valueText = findViewById(R.id.tv_data);
        this.labels = labels;

        // 初始化画笔
        strokePaint = new Paint();
        strokePaint.setStrokeWidth(5f);
        strokePaint.setStyle(Paint.Style.STROKE);
        strokePaint.setStrokeJoin(Paint.Join.ROUND);  //外边线样式
        strokePaint.setColor(Color.parseColor(this.labels.get(0).second));

        fillPaint = new Paint();
        fillPaint.setStyle(Paint.Style.FILL);
        fillPaint.setColor(Color.parseColor(this.labels.get(0).second));
    }

    // callbacks every time the MarkerView is redrawn, can be used to update the
    // content (user-interface)
    @Override
    public void refreshContent(Entry e, Highlight highlight) {
        // The colour key is (int) e.getX() modulo labels.size(), so the keys must run from 0 to
        // size-1 without gaps. With 3 labels, 4 maps to key 1. The cast applies before %, and a
        // negative value gives a negative key, for which get returns null.
        String xValue = "";
        // 设置数据和颜色
        int weightColor = Color.parseColor(labels.get((int) e.getX() % labels.size()).second);
        valueText.setText(xValue + e.getY());
        strokePaint.setColor(weightColor);
        fillPaint.setColor(weightColor);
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
        // Same offset rule as getOffsetForDrawingAtPoint, keeping the bubble and the text
        // together.
        MPPointF offsetC = getOffsetForDrawingAtPoint(posX, posY);
        // 将画布中的前一个条目保存，由save()与后面的restoreToCount(saveId)相反作用
        int saveId = canvas.save();
        // 绘制背景路径，画出对话框形状
        if (posY < viewHeight + 20) {
            // Box below the point, with the arrow tip 10 px above its top edge. The path is built
            // in box-local coordinates and then shifted.
            path = new Path();
            // 顶点坐标0,0
            path.moveTo(0, 0);
            // 箭头三点
            if (posX > chartView.getWidth() - viewWidth) {
                path.lineTo(viewWidth - 20, 0);
                path.lineTo(viewWidth, -10);
                path.lineTo(viewWidth, 0);
            } else if (posX > viewWidth / 2) {
                path.lineTo(viewWidth / 2 - 10, 0);
                path.lineTo(viewWidth / 2, -10);
                path.lineTo(viewWidth / 2 + 10, 0);
            } else {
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
            // Box above the point, with the arrow tip 10 px below its bottom edge.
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

        // The outline is drawn after the fill so it stays visible.
        canvas.drawPath(path, fillPaint);
        canvas.drawPath(path, strokePaint);
        // The canvas is moved to the box origin so the inflated layout draws inside the bubble.
        // The saved state is restored afterwards.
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

        // A fresh MPPointF from getOffset; x and y are reassigned in every branch below.
        MPPointF offset = getOffset();
        ViewGroup chartView = getChartView();
        float width = getWidth();
        float height = getHeight();
        // 保证文字在框内
        if (posY <= height + 20) {
            // Example with height 40: posY 50 is <= 60, so the box sits 20 px below the point.
            // posY 100 gives y = -65, so the box spans posY-65 to posY-25.
            offset.y = 20;
        } else {
            offset.y = -height - 20 - 5;
        }
        // 保证Y轴字体显示完整
        if (posX > chartView.getWidth() - width) {
            // The box ends at the point near the right edge, is centred past width/2, and
            // otherwise starts at the point.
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
        // Default offset that centres the box above the point. It is replaced when drawing at a
        // point.
        return new MPPointF(-(getWidth() / 2), -getHeight() - 20);
    }
}
