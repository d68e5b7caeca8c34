/*
 * Wraps one MPAndroidChart BarChart and its three axes. It styles them once in the constructor,
 * then fills the chart in one of three ways. Grouped mode takes bar sets built by createDataSet,
 * optionally labelled through setXAxisLabels, and passes them to setChartData, which sizes the Y
 * axis, groups the bars and attaches a PriceMarkerView. The two compare modes build a single set
 * from a list of floats, number the bars from x = 1 and attach a CompareMarkerView whose colours
 * follow the bar colours. Each mode clears the chart first, but axis and legend settings stay on
 * the shared axis objects, so one mode's choices carry into later calls unless overwritten.
 */
package com.fendevik.myzallsteel.view.ui.chart;

import android.graphics.Color;
import android.graphics.Typeface;
import android.util.Pair;
import android.util.SparseArray;

import androidx.core.content.ContextCompat;

import com.github.mikephil.charting.charts.BarChart;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.MarkerView;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.BarDataSet;
import com.github.mikephil.charting.data.BarEntry;
import com.github.mikephil.charting.formatter.ValueFormatter;
import com.github.mikephil.charting.interfaces.datasets.IBarDataSet;
import com.github.mikephil.charting.utils.ColorTemplate;
import com.fendevik.myzallsteel.R;
import com.fendevik.myzallsteel.utils.Tools;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * 柱状图管理类
 */

public class BarChartManager {
    /**
     * 柱状图
     */
    public BarChart barChart;
    /**
     * Y轴
     */
    public YAxis leftAxis;
    /**
     * Right axis is only given a zero minimum and disabled; sets from createDataSet are bound to
     * the left axis.
     */
    public YAxis rightAxis;
    /**
     * X轴
     */
    public XAxis xAxis;

    /**
     * Colour table for createDataSet and the grouped-mode marker; the second string of each pair
     * goes through Color.parseColor, which throws IllegalArgumentException on a string it cannot
     * parse.
     */
    public SparseArray<Pair<String, String>> colorPairs;

    /**
     * The axis fields are read from the chart before configureChart runs, because configureChart
     * styles the axes through these fields.
     */
    public BarChartManager(BarChart barChart, SparseArray<Pair<String, String>> colorPairs) {
        this.barChart = barChart;
        this.leftAxis = barChart.getAxisLeft();
        this.rightAxis = barChart.getAxisRight();
        this.xAxis = barChart.getXAxis();
        this.colorPairs = colorPairs;
        configureChart();
    }

    /**
     * 创建一条柱状数据
     */
    public BarDataSet createDataSet(List<Float> data, String label, int colorIndex) {
        // colorPairs must not be empty, since colorIndex % colorPairs.size() below throws
        // ArithmeticException on zero. The colour is taken by position in colorPairs: for example,
        // colorIndex 5 with 3 colours takes the third entry.
        ArrayList<BarEntry> chartValues = new ArrayList<>();
        for (int j = 0; j < data.size(); j++) {
            float y = data.get(j);
            chartValues.add(new BarEntry(data.get(j), y));
        }
        // The label is the text the legend shows next to this set's colour square.
        BarDataSet barDataSet = new BarDataSet(chartValues, label);
        barDataSet.setDrawValues(false);
        // 设置主体颜色
        barDataSet.setColor(Color.parseColor(colorPairs.valueAt(colorIndex % colorPairs.size()).second));
        // 设置高亮颜色
        barDataSet.setHighLightColor(Color.parseColor(colorPairs.valueAt(colorIndex % colorPairs.size()).second));
        barDataSet.setValueTextSize(10f);
        barDataSet.setAxisDependency(YAxis.AxisDependency.LEFT);
        barDataSet.setHighlightEnabled(true);
        return barDataSet;
    }

    /**
     * 初始化图表
     */
    public final void configureChart() {
        // Shown whenever the chart has no data: after clear() in any show method, or when
        // setChartData returns early.
        this.barChart.setNoDataText("暂无数据");
        this.barChart.setNoDataTextColor(ContextCompat.getColor(this.barChart.getContext(), R.color.color999999));
        this.barChart.setBackgroundColor(Color.WHITE);
        this.barChart.setDrawGridBackground(false); // 背景
        this.barChart.setDrawBarShadow(false); //能够设置每个柱形是否有阴影呈现，默认值是false
        this.barChart.setBorderColor(Color.parseColor("#ff0000"));
        this.barChart.setTouchEnabled(true); // 触摸
        this.barChart.setDragEnabled(true); // 拖拽
        // Scaling and dragging enabled here are switched off again by setChartData and the compare
        // methods.
        this.barChart.setScaleEnabled(true);// 缩放
        this.barChart.setScaleXEnabled(true);
        this.barChart.setScaleYEnabled(true);
        this.barChart.setPinchZoom(false);
        this.barChart.setDoubleTapToZoomEnabled(false); // 双击缩放
        this.barChart.setDragDecelerationEnabled(true);//是否使用惯性滑动
        this.barChart.setDrawBorders(false);
        this.barChart.getDescription().setEnabled(false);
        Legend legend = this.barChart.getLegend();
        legend.setForm(Legend.LegendForm.SQUARE);
        legend.setTextSize(11f);
        legend.setVerticalAlignment(Legend.LegendVerticalAlignment.TOP);   //设置图例的位置（上下）
        legend.setHorizontalAlignment(Legend.LegendHorizontalAlignment.CENTER); //设置图例的位置（左右）
        legend.setOrientation(Legend.LegendOrientation.HORIZONTAL);
        legend.setDrawInside(false);
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
        xAxis.setDrawAxisLine(true);
        // Granularity 1 keeps labels on whole-number steps, so the int-cast formatters map each
        // label to one index.
        xAxis.setGranularity(1f);
        xAxis.setDrawGridLines(true);
        xAxis.setTypeface(Typeface.DEFAULT);
        xAxis.setDrawLabels(true);
        leftAxis.setDrawGridLines(true);
        leftAxis.setDrawTopYLabelEntry(true);
        leftAxis.setAxisLineColor(Color.parseColor("#8D93A8"));
        leftAxis.enableGridDashedLine(10f, 10f, 0f);
        // Bars start from a zero baseline on this axis.
        leftAxis.setAxisMinimum(0f);
        leftAxis.setTextColor(Color.parseColor("#d5d5d5"));
        rightAxis.setAxisMinimum(0f);
        rightAxis.setEnabled(false);
    }

    /**
     * x轴数据设置
     */
    public void setXAxisLabels(final List<String> labels) {
        // Same axis object as the xAxis field; these settings replace the grid and colours set in
        // configureChart.
        XAxis xAxis = barChart.getXAxis();
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
        xAxis.setDrawGridLines(false);
        xAxis.setGranularity(1f);
        xAxis.setDrawLabels(true);
        xAxis.setGridColor(Color.parseColor("#DFE5EB"));
        xAxis.setTextColor(Color.parseColor("#8D93A8"));
        xAxis.setTextSize(10f);
        xAxis.setGridLineWidth(1f);
        final int count = labels.size();
        // Axis spans 0 to the label count, e.g. 4 labels give a range of 0 to 4; setChartData
        // later replaces this maximum with 8, so calling it afterwards overrides these bounds.
        xAxis.setAxisMaximum(labels.size());
        xAxis.setAxisMinimum(0f);
        // With force off, the library places about count labels on its own steps instead of
        // stretching them evenly.
        xAxis.setLabelCount(count, false);
        xAxis.setValueFormatter(new ValueFormatter() {
            @Override
            public String getFormattedValue(float value) {
                if (labels.size() == 0) return "";
                // Truncation maps any value in [i, i+1) to label i, e.g. 2.7 shows labels.get(2);
                // the upper check blanks the label at the axis maximum itself.
                int index = (int) value;
                if (index >= count || index < 0) {
                    return "";
                } else {
                    return labels.get((int) value);
                }
            }
        });
    }

    /**
     * 为柱状图设置多条柱
     */
    public void setChartData(List<BarDataSet> barDataSetList) {
        // clear() drops earlier data, so an empty input leaves the no-data text from
        // configureChart.
        barChart.clear();
        if (Tools.isListEmpty(barDataSetList)) return;

        barChart.setTouchEnabled(true); // 触摸
        barChart.setDragEnabled(true); // 拖拽
        // Grouped mode allows dragging only; zoom set in configureChart is turned off here.
        barChart.setScaleEnabled(false);// 缩放
        barChart.setScaleXEnabled(false);
        barChart.setScaleYEnabled(false);
        barChart.setPinchZoom(false); // 触屏双指缩放
        barChart.setDoubleTapToZoomEnabled(false); // 双击缩放
        barChart.setDragDecelerationEnabled(false);//是否使用惯性滑动

        barChart.setHighlightFullBarEnabled(true);

        // 根据数值动态设置Y轴最大值
        List<Float> numbers = new ArrayList<>();
        // Mins and maxes both go in, but Collections.max over them equals the largest bar value of
        // any set.
        for (BarDataSet barDataSet : barDataSetList) {
            numbers.add(barDataSet.getYMin());
            numbers.add(barDataSet.getYMax());
        }
        // Below 10 the top is fixed at 10; otherwise a sixth is added as headroom, e.g. a largest
        // value of 60 gives a maximum of 70.
        float yMax = Collections.max(numbers) < 10 ? 10f : Collections.max(numbers) + Collections.max(numbers) / 6f;
        leftAxis.setAxisMaximum(yMax);
        leftAxis.setSpaceTop(5f);

        BarData barData = new BarData();
        for (BarDataSet barDataSet : barDataSetList) {
            barData.addDataSet(barDataSet);
        }

        int groupCount = barDataSetList.size();
        // Data must be on the chart before groupBars, which works on the chart's BarData.
        barChart.setData(barData);
        barChart.getXAxis().setAxisMinimum(0);
        // Fixes the visible x range to 0..8 whatever the label count; at about 1.018 units per
        // group, just under eight groups fit.
        barChart.getXAxis().setAxisMaximum(8);

        //点击选中柱状体的点的效果
        MarkerView mv = new PriceMarkerView(barChart.getContext(), colorPairs);
        mv.setChartView(barChart);
        barChart.setMarker(mv);

        // Width shrinks with the number of sets, e.g. 2 sets give 0.7 / 2 / 10 * 9 = 0.315 per
        // bar.
        barChart.getBarData().setBarWidth((float)((0.7 / (double) groupCount)/ 10 * 9));
        // groupBars rewrites each entry's x so groups start at 0; group width is (bar width + bar
        // space) * sets + 0.3, e.g. (0.315 + 0.044) * 2 + 0.3 = 1.018, and that total stays 1.018
        // for any set count.
        barChart.groupBars(0f, 0.3f, (float)((0.88 / (double) groupCount)/ 10));

        // 动画，时长200毫秒
        barChart.animateX(200);
    }

    /**
     * 显示对比时的柱状图
     *
     * @param data 数据
     */
    public void showCompareData(List<Float> data, String[] xAxisValues) {
        // Compare mode: one set whose bars alternate two colours, with the Y axis hidden and drag
        // off.
        barChart.clear();
        barChart.setTouchEnabled(true); // 触摸
        barChart.setDragEnabled(false); // 拖拽
        barChart.setScaleEnabled(false);// 缩放
        barChart.setScaleXEnabled(false);
        barChart.setScaleYEnabled(false);
        barChart.setPinchZoom(false); // 触屏双指缩放
        barChart.setDoubleTapToZoomEnabled(false); // 双击缩放
        barChart.setDragDecelerationEnabled(false);//是否使用惯性滑动
        barChart.setHighlightFullBarEnabled(true);
        xAxis.setDrawGridLines(false);
        // No method here calls leftAxis.setEnabled(true), so the hidden left axis persists into
        // later calls on this manager.
        leftAxis.setEnabled(false);
        leftAxis.setDrawGridLines(false);
        Legend legend = barChart.getLegend();
        // Legend form NONE drops the colour square; the set's label is empty as well.
        legend.setForm(Legend.LegendForm.NONE);

        List<BarEntry> chartValues = new ArrayList<>();
        for (int j = 0; j < data.size(); j++) {
            // Bars start at x = 1; CompareMarkerView subtracts 1 from x to find the colour index.
            chartValues.add(new BarEntry(j + 1, data.get(j)));
        }
        BarDataSet barDataSet;
        barDataSet = new BarDataSet(chartValues, "");
        // Colours cycle by entry index, so entry j takes colour j % 2.
        barDataSet.setColors(ColorTemplate.rgb("#5AA5F4"), ColorTemplate.rgb("#FF8B57"));
        barDataSet.setDrawValues(false);
        barDataSet.setValueTextSize(9f);
        barDataSet.setFormLineWidth(1f);
        barDataSet.setFormSize(15f);
        List<IBarDataSet> barDataSets = new ArrayList<>();
        barDataSets.add(barDataSet);
        BarData currData = new BarData(barDataSets);
        // A single ungrouped set, so each bar is 0.3 x units wide, centred on its x.
        currData.setBarWidth(0.3f);
        xAxis.setCenterAxisLabels(true);
        // Forces exactly length + 1 evenly spaced labels across the axis range.
        xAxis.setLabelCount(xAxisValues.length + 1, true);


        // Keys 0 and 1 hold the same colours in the same order as setColors, so the marker bubble
        // matches the bar it points at.
        SparseArray<Pair<String, String>> colorPairs = new SparseArray<>(2);
        colorPairs.put(0, new Pair<>("#5AA5F4", "#5AA5F4"));
        colorPairs.put(1, new Pair<>("#FF8B57", "#FF8B57"));
        MarkerView mv = new com.fendevik.myzallsteel.view.ui.chart.CompareMarkerView(barChart.getContext(), colorPairs);
        mv.setChartView(barChart);
        barChart.setMarker(mv);

        xAxis.setCenterAxisLabels(true);
        ValueFormatter formatter = new ValueFormatter() {
            @Override
            public String getFormattedValue(float value) {
                if (xAxisValues.length == 0) return "";
                // Truncates like setXAxisLabels: a value of 1.5 shows xAxisValues[1]; the clamp on
                // the next lines cannot change an index that passed this check.
                int index = (int) value;
                if (index >= xAxisValues.length || index < 0) {
                    return "";
                } else {
                    int i = Math.min(Math.max(index, 0), xAxisValues.length - 1);
                    return xAxisValues[i];
                }
            }
        };
        xAxis.setValueFormatter(formatter);
        xAxis.setTextColor(Color.parseColor("#8D93A8"));
        xAxis.setGridColor(Color.parseColor("#DFE5EB"));
        leftAxis.setGridColor(Color.parseColor("#DFE5EB"));
        // Data is set last, after the axes, marker and formatter are configured.
        barChart.setData(currData);
    }

    /**
     * 显示对比时的柱状图
     *
     * @param yAxisValue 数据
     * @param xAxisValues 数据
     */
    public void showSingleCompareData(List<Float> yAxisValue, String[] xAxisValues, String name) {
        // Like showCompareData, but drag stays on, bars use one colour, and the left axis and
        // legend keep whatever state earlier calls left them in.
        barChart.clear();
        barChart.setTouchEnabled(true); // 触摸
        barChart.setDragEnabled(true); // 拖拽
        barChart.setScaleEnabled(false);// 缩放
        barChart.setScaleXEnabled(false);
        barChart.setScaleYEnabled(false);
        barChart.setPinchZoom(false); // 触屏双指缩放
        barChart.setDoubleTapToZoomEnabled(false); // 双击缩放
        barChart.setDragDecelerationEnabled(false);//是否使用惯性滑动
        barChart.setHighlightFullBarEnabled(true);
        leftAxis.setSpaceTop(5f);

        List<BarEntry> chartValues = new ArrayList<>();
        for (int j = 0; j < yAxisValue.size(); j++) {
            chartValues.add(new BarEntry(j + 1, yAxisValue.get(j)));
        }
        BarDataSet barDataSet;
        barDataSet = new BarDataSet(chartValues, name);
        barDataSet.setColors(ColorTemplate.rgb("#FF8B57"));
        barDataSet.setDrawValues(false);
        barDataSet.setValueTextSize(9f);
        barDataSet.setFormLineWidth(1f);
        barDataSet.setFormSize(15f);
        List<IBarDataSet> barDataSets = new ArrayList<>();
        barDataSets.add(barDataSet);
        BarData currData = new BarData(barDataSets);
        currData.setBarWidth(0.3f);

        xAxis.setDrawGridLines(false);
        xAxis.setCenterAxisLabels(true);
        xAxis.setLabelCount(xAxisValues.length + 1, true);

        SparseArray<Pair<String, String>> colorPairs = new SparseArray<>(2);
        // One key only, so every bar's marker resolves to index 0: any x modulo size 1 is 0.
        colorPairs.put(0, new Pair<>("#FF8B57", "#FF8B57"));
        MarkerView mv = new com.fendevik.myzallsteel.view.ui.chart.CompareMarkerView(barChart.getContext(), colorPairs);
        mv.setChartView(barChart);
        barChart.setMarker(mv);

        xAxis.setCenterAxisLabels(true);
        ValueFormatter formatter = new ValueFormatter() {
            @Override
            public String getFormattedValue(float value) {
                if (xAxisValues.length == 0) return "";
                int index = (int) value;
                if (index >= xAxisValues.length || index < 0) {
                    return "";
                } else {
                    int i = Math.min(Math.max(index, 0), xAxisValues.length - 1);
                    return xAxisValues[i];
                }
            }
        };
        xAxis.setValueFormatter(formatter);
        xAxis.setTextColor(Color.parseColor("#8D93A8"));
        xAxis.setGridColor(Color.parseColor("#DFE5EB"));
        leftAxis.setGridColor(Color.parseColor("#DFE5EB"));
        barChart.setData(currData);
    }
}
