/*
 * Sets up a HorizontalBarChart once and then fills it with one bar per value. The constructor
 * caches the chart's three axes in fields and calls setupChart, which fixes touch, legend and axis
 * styling. setBarData then clears the chart, restyles the axes and builds one BarDataSet from the
 * counts. It also attaches a WeightMarkerView and a label formatter that maps axis positions to
 * the names in dataArrays. Because setBarData starts with chart.clear(), each call replaces the
 * bars drawn before.
 */
package com.fendevik.myzallsteel.view.ui.chart;

import android.graphics.Color;
import android.graphics.Typeface;
import android.util.Pair;
import android.util.SparseArray;

import androidx.core.content.ContextCompat;

import com.github.mikephil.charting.charts.HorizontalBarChart;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.BarDataSet;
import com.github.mikephil.charting.data.BarEntry;
import com.github.mikephil.charting.formatter.ValueFormatter;
import com.github.mikephil.charting.interfaces.datasets.IBarDataSet;
import com.github.mikephil.charting.utils.ColorTemplate;
import com.fendevik.myzallsteel.R;

import java.util.ArrayList;
import java.util.List;

public class HorizontalBarChartManager {
    /**
     * In a HorizontalBarChart the Y axes run horizontally and carry the bar values, while the X
     * axis runs vertically and carries one label per bar; all three are fetched once in the
     * constructor and styled through these fields.
     */
    public YAxis leftAxis;             //左侧Y轴
    public YAxis rightAxis;            //右侧Y轴
    public XAxis xAxis;                //X轴
    public HorizontalBarChart chart;
    /**
     * Passed unchanged to each WeightMarkerView that setBarData creates.
     */
    public SparseArray<Pair<String, String>> colorPairs; //标记视图的颜色

    public HorizontalBarChartManager(HorizontalBarChart horizontalBarChart, SparseArray<Pair<String, String>> colorPairs) {
        this.chart = horizontalBarChart;
        leftAxis = horizontalBarChart.getAxisLeft();
        rightAxis = horizontalBarChart.getAxisRight();
        xAxis = horizontalBarChart.getXAxis();
        this.colorPairs = colorPairs;
        // setupChart is final, so a subclass cannot override a method that runs before its own
        // constructor body has finished.
        setupChart();
    }

    /**
     * 初始化图表设置
     */
    public final void setupChart() {
        //暂无数据提示样式
        chart.setNoDataText("暂无数据");
        chart.setNoDataTextColor(ContextCompat.getColor(chart.getContext(), R.color.color999999));
        //白色背景
        chart.setBackgroundColor(Color.WHITE);
        //是否在绘制区域之后绘制背景，默认false
        chart.setDrawGridBackground(false);
        //是否绘制柱形背后灰色阴影，默认false
        chart.setDrawBarShadow(false);
        //边框颜色
        chart.setBorderColor(Color.parseColor("#ff0000"));
        //交互方式相关设置
        //是否可以触摸
        chart.setTouchEnabled(true);
        //X/Y轴拖动效果
        chart.setDragEnabled(true);
        // 是否可以缩放图表
        chart.setScaleEnabled(true);
        // X 轴上的手势缩放
        chart.setScaleXEnabled(true);
        // Y 轴上的手势缩放
        chart.setScaleYEnabled(true);
        // 缩放时是否同时缩放X/Y轴，即 X/Y 双向放大/缩小，设置 true，x/y 轴将无法单独缩放
        chart.setPinchZoom(false);
        // 是否能够双击，默认可以双击放大
        chart.setDoubleTapToZoomEnabled(false);
        //使能或禁止用于拖动的惯性，默认 true。
        chart.setDragDecelerationEnabled(true);
        //是否绘制边界线，默认false
        chart.setDrawBorders(false);
        //是否绘制图表的描述
        chart.getDescription().setEnabled(false);
        //图例
        Legend l = chart.getLegend();                 //图标下方的小标签的设置
        l.setForm(Legend.LegendForm.SQUARE);//图例样式:正方形
        l.setTextSize(11f);                               //字号:11
        l.setVerticalAlignment(Legend.LegendVerticalAlignment.TOP);              //垂直居上
        l.setHorizontalAlignment(Legend.LegendHorizontalAlignment.CENTER);       //水平居中
        l.setOrientation(Legend.LegendOrientation.HORIZONTAL);           //水平排列
        l.setDrawInside(false);               //是否绘制在图表里面，否则在外侧
        //x轴相关设置
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);      //数值显示在x轴的下方
        xAxis.setDrawAxisLine(true);
        xAxis.setGranularity(1f);                                //刻度间距
        xAxis.setDrawGridLines(true);
        xAxis.setTypeface(Typeface.DEFAULT);
        xAxis.setDrawLabels(true);
        //右侧设置
        rightAxis.setDrawGridLines(true);
        rightAxis.setDrawTopYLabelEntry(true);        //绘制y轴刻度值
        rightAxis.setAxisLineColor(Color.parseColor("#E5E5E5"));
        rightAxis.enableGridDashedLine(10f, 10f, 0f);      //虚线样式
        // With the left axis disabled at the end of this method, the right axis draws the value
        // scale; a minimum of 0 makes that scale begin at zero rather than at the smallest count.
        rightAxis.setAxisMinimum(0);//y轴Min坐标从0开始
        rightAxis.setTextColor(Color.parseColor("#d5d5d5"));    //Y轴上数字的颜色
        //左侧设置
        leftAxis.setDrawTopYLabelEntry(true);          //绘制y轴刻度值
        leftAxis.setEnabled(false);          //不绘制左侧y轴
    }

    public void setBarData(List<Double> counts, final List<String> dataArrays) {
        chart.clear();
        //数字显示在每条条形的最顶部
        chart.setDrawValueAboveBar(true);
        //X轴
        xAxis.setTextColor(Color.parseColor("#8D93A8"));
        xAxis.setGridColor(Color.parseColor("#DFE5EB"));
        //左
        leftAxis.setGridColor(Color.parseColor("#DFE5EB"));
        xAxis.setAvoidFirstLastClipping(false);
        xAxis.setGranularity(1f);
        // Asks for one label more than there are names, e.g. 4 names give 5; with force set to
        // false the count is not enforced exactly.
        xAxis.setLabelCount(dataArrays.size() + 1, false);
        xAxis.setCenterAxisLabels(true);
        xAxis.setDrawGridLines(false);
        leftAxis.setEnabled(false);
        leftAxis.setDrawGridLines(false);
        leftAxis.setAxisMinimum(0);
        chart.getLegend().setForm(Legend.LegendForm.NONE);
        List<BarEntry> values = new ArrayList<>();
        // Bar i sits at i + 0.5, between axis positions i and i + 1; with the bar width of 0.5 set
        // below, a bar at 2.5 covers 2.25 to 2.75. Every element of counts must be non-null, since
        // floatValue is called on it.
        for (int i = 0; i < counts.size(); i++) {
            float val = counts.get(i).floatValue();
            values.add(new BarEntry(i + 0.5f, val));
        }

        ValueFormatter formatter = new ValueFormatter() {
            @Override
            public String getFormattedValue(float value) {
                if (dataArrays.size() == 0) {
                    return "";
                }
                // Truncation maps any label position in [i, i + 1) to name i, e.g. 2.5 gives index
                // 2 and dataArrays[2]; a value between -1 and 0 also truncates to 0, and indexes
                // outside the list give an empty label.
                int index = (int) value;//强转
                return (index < dataArrays.size() && index >= 0) ? dataArrays.get(Math.min(Math.max(index, 0), dataArrays.size() - 1)) : "";
            }
        };
        xAxis.setValueFormatter(formatter);

        // 自定义标记样式，即点上去的marker 样式
        WeightMarkerView WeightMarkerView = new WeightMarkerView(chart.getContext(), colorPairs);
        // setChartView binds the marker to this chart so that it can read the chart's size when it
        // positions itself.
        WeightMarkerView.setChartView(chart);
        chart.setMarker(WeightMarkerView);
        BarDataSet set1;
        // BarDataSet reuses colours cyclically by entry index, so with seven colours bar 7 takes
        // the first colour again and bar 8 the second.
        int[] colors_bright = new int[]{
                // 柱形图的颜色条
                ColorTemplate.rgb("#F19C9A"),
                ColorTemplate.rgb("#B8E27C"),
                ColorTemplate.rgb("#497BC2"),
                ColorTemplate.rgb("#7FCAA8"),
                ColorTemplate.rgb("#995ED1"),
                ColorTemplate.rgb("#93CDFA"),
                ColorTemplate.rgb("#F4C370")
        };
        // The empty label, together with the NONE legend form set above, leaves the legend without
        // any visible entry.
        set1 = new BarDataSet(values, "");
        set1.setColors(colors_bright);//设置柱形颜色
        set1.setDrawValues(false);
        set1.setValueTextSize(9f);//字号
        set1.setFormLineWidth(1f);//线宽
        set1.setFormSize(15f);
        ArrayList<IBarDataSet> dataSets = new ArrayList<>();
        dataSets.add(set1);
        BarData data = new BarData(dataSets);
        // Bar width is measured in X-axis units, so 0.5 fills half of each one-unit slot between
        // labels.
        data.setBarWidth(0.5f);//条形所占比

        // setData is called last, after the formatter and the marker are in place, so the new data
        // is shown with both already configured.
        chart.setData(data);
    }
}
