/*
 * Turns lists of Doubles into styled line data sets, in which each entry's x is its list index,
 * and shows them on one LineChart with the left axis fitted to the data. The constructor runs
 * setupChart for fixed styling. setXAxisLabels installs a formatter that maps the integer x
 * positions to label strings. The show methods differ only in how they handle the legend and which
 * marker they attach. colorPairs is read both by createDataSet and by each PriceMarkerView, so its
 * keys must cover the data set indexes in use.
 */
package com.fendevik.myzallsteel.view.ui.chart;

import android.content.Context;
import android.graphics.Color;
import android.util.Pair;
import android.util.SparseArray;

import androidx.core.content.ContextCompat;

import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.MarkerView;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;
import com.github.mikephil.charting.formatter.ValueFormatter;
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;
import com.fendevik.myzallsteel.R;
import com.fendevik.myzallsteel.utils.Tools;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Builds line data sets and shows them on one LineChart. Each show method calls chart.clear() first,
 * then builds new data, axis values and marker.
 */
public class LineChartManager {
    /**
     * Shared by all show methods; each call replaces the chart's data, marker and left-axis range.
     */
    public LineChart chart;
    public SparseArray<Pair<String, String>> colorPairs;
    /**
     * Used for the no-data text colour and to build the marker views.
     */
    public Context context;

    /**
     * 其他说明
     * 1.Entry 是折线图的某个点上的实体类
     * 2.LineDataSet 是折线图的连续点集合，格式为 LineDataSet(List<Entry> yVals, String label)
     * 3.ILineDataSet 是 LineDataSet 的接口,多个 LineDataSet 就使用 ILineDataSet 的集合
     * 4.LineData 是由于折线集合 lineDataSets 创建的数据，格式为 new LineData(List<lineDataSets>)
     */

    public LineChartManager(Context context, LineChart lineChart, SparseArray<Pair<String, String>> colorPairs) {
        this.context = context;
        this.chart = lineChart;
        this.colorPairs = colorPairs;
        setupChart();
    }

    /**
     * 创建 LineDataSet
     */
    public LineDataSet createDataSet(List<Double> yData, String name, int i) {
        // Entry x is the list position, so point 0 lines up with label 0 from setXAxisLabels;
        // every element must be non-null, since floatValue is called on it.
        ArrayList<Entry> values = new ArrayList<>();
        for (int index = 0; index < yData.size(); index++) {
            float value = yData.get(index).floatValue();
            Entry entry = new Entry(index, value);
            values.add(entry);
        }
        LineDataSet set = new LineDataSet(values, name);
        // colorPairs must hold key i, otherwise get returns null and .second throws; the pair's
        // second string goes to Color.parseColor, which throws IllegalArgumentException on a
        // string it cannot parse.
        set.setColor(Color.parseColor(colorPairs.get(i).second));      //设置线的颜色
        set.setHighLightColor(Color.parseColor(colorPairs.get(i).second));
        set.setCubicIntensity(0.05f);
        set.setCircleColor(Color.parseColor(colorPairs.get(i).second));   //点颜色
        set.setDrawCircles(true);
        set.setLineWidth(1.5f);        // 折线宽度
        set.setCircleRadius(3f);    // 点大小
        set.setCircleHoleRadius(1.5f);  // 坐标点边缘大小
        set.setCircleHoleColor(Color.WHITE);   // 坐标点中间颜色
        set.setDrawCircleHole(true);
        set.setDrawFilled(false);       //是否填充背景色
        set.setValueTextSize(10f);    //设置数据字大小
        set.setDrawValues(false);
        set.setMode(LineDataSet.Mode.HORIZONTAL_BEZIER);       //设置曲线为贝塞尔曲线
        // Ties the set to the left axis, which is the only Y axis setupChart enables and the one
        // whose range the show methods set.
        set.setAxisDependency(YAxis.AxisDependency.LEFT);   //设置线条是左侧还是右侧
        set.setHighlightEnabled(true);      //设置highLight指示线是否显示
        return set;
    }

    /**
     * 创建 LineDataSet
     */
    public LineDataSet createColoredDataSet(List<Double> yData, String name, String color) {
        // Built the same way as createDataSet, except that the colour comes straight from the
        // string argument and the area under the line is filled with that same colour.
        ArrayList<Entry> values = new ArrayList<>();
        for (int index = 0; index < yData.size(); index++) {
            float value = yData.get(index).floatValue();
            Entry entry = new Entry(index, value);
            values.add(entry);
        }
        LineDataSet set = new LineDataSet(values, name);
        set.setColor(Color.parseColor(color));      //设置线的颜色
        set.setHighLightColor(Color.parseColor(color));
        set.setCubicIntensity(0.05f);
        set.setCircleColor(Color.parseColor(color));   //点颜色
        set.setDrawCircles(true);
        set.setLineWidth(1.5f);        // 折线宽度
        set.setCircleRadius(3f);    // 点大小
        set.setCircleHoleRadius(1.5f);  // 坐标点边缘大小
        set.setCircleHoleColor(Color.WHITE);   // 坐标点中间颜色
        set.setDrawCircleHole(true);
        set.setDrawFilled(true);       //是否填充背景色
        set.setValueTextSize(10f);    //设置数据字大小
        set.setDrawValues(false);
        set.setMode(LineDataSet.Mode.HORIZONTAL_BEZIER);       //设置曲线为贝塞尔曲线
        set.setAxisDependency(YAxis.AxisDependency.LEFT);   //设置线条是左侧还是右侧
        set.setHighlightEnabled(true);      //设置highLight指示线是否显示
        set.setFillColor(Color.parseColor(color));        //设置折线填充色
        return set;
    }

    //设置图表初始信息
    public final void setupChart() {
        //暂无数据提示样式
        chart.setNoDataText("暂无数据");
        chart.setNoDataTextColor(ContextCompat.getColor(context, R.color.color999999));
        //设置图表是否显示图表的描述文字, 默认为true，如果设置为false则不绘制任何信息
        chart.getDescription().setEnabled(false);
        //白色背景
        chart.setBackgroundColor(Color.WHITE);
        //是否在绘制区域之后绘制背景，默认false
        chart.setDrawGridBackground(false);
        chart.setDoubleTapToZoomEnabled(false);
        //是否绘制边界线，默认false
        chart.setDrawBorders(false);
        //设置是否在手指离开屏幕之后必须高亮选择的点,默认true
        chart.setHighlightPerTapEnabled(true);
        //设置是否可以在手势拖动的过程中一直获取该点的值
        chart.setHighlightPerDragEnabled(true);
        //右侧y轴相关设置
        YAxis y2 = chart.getAxisRight();
        y2.setDrawGridLines(false);
        y2.setAxisMinimum(0);
        // Disabled, so every data set built here depends on the left axis instead.
        y2.setEnabled(false);
        //左侧y轴相关设置
        YAxis y1 = chart.getAxisLeft();
        y1.setDrawGridLines(true);   // false 不显示y轴网格线
        // This minimum of 0 holds only until a show method replaces it with the smallest Y value
        // in the data.
        y1.setAxisMinimum(0);
        y1.setGridColor(Color.parseColor("#DFE5EB"));  // y轴网格线 的颜色
        y1.setTextColor(Color.parseColor("#8D93A8"));        // 刻度颜色
        y1.setTextSize(10f);          // 刻度字号
        y1.setGridLineWidth(1.0f);     // 网格线的宽度
        y1.setAxisLineColor(Color.parseColor("#8D93A8"));   // y轴 的坐标轴颜色
        y1.enableGridDashedLine(10f, 10f, 0f);
        // Runs before any data is set; each show method calls animateX again after setData.
        chart.animateX(200);
    }

    /**
     * 设置x轴刻度说明
     */
    public void setXAxisLabels(final List<String> arrayList) {
        XAxis xAxis = chart.getXAxis();
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);   //设置X轴在底部
        xAxis.setDrawGridLines(false);
        xAxis.setGranularity(1f);                       //刻度间距
        xAxis.setGridColor(Color.parseColor("#DFE5EB"));  // x轴网格线 的颜色
        xAxis.setTextColor(Color.parseColor("#8D93A8"));        // 刻度颜色
        xAxis.setTextSize(10f);          // 刻度字号
        xAxis.setGridLineWidth(1.0f);     // 网格线的宽度
        xAxis.setAxisLineColor(Color.parseColor("#8D93A8"));   // x轴 的坐标轴颜色
        xAxis.enableGridDashedLine(10f, 10f, 0f);
        // count is fixed when this method runs and bounds every lookup in the formatter below.
        final int count = arrayList.size();
        // Ten or more labels are reduced to nine axis labels; fewer are requested as count - 1,
        // e.g. 5 labels give 4 and 12 give 9. Because force is false, the count is not enforced
        // exactly.
        if (count >= 10) {
            xAxis.setLabelCount(9, false);
        } else {
            xAxis.setLabelCount(count - 1, false);
        }
        //对x轴数据进行格式化显示
        ValueFormatter formatter = new ValueFormatter() {

            @Override
            public String getFormattedValue(float value) {
                if (arrayList.size() == 0) return "";
                // Truncates the axis value, so x 3.0 shows arrayList[3]; a value between -1 and 0
                // also maps to 0, and positions outside 0..count-1 show nothing.
                int index = (int) value;
                return (index < count && index >= 0) ? arrayList.get(index) : "";
            }
        };
        xAxis.setValueFormatter(formatter);
    }

    /**
     * 显示折线数据并使用底部折线描述
     */
    public void showDataWithBottomLegend(List<ILineDataSet> dataSets) {
        // Clearing first means that an empty list leaves the chart with no data, so the no-data
        // text appears.
        chart.clear();
        if (Tools.isListEmpty(dataSets)) return;
        //图标下方的小标签的设置
        Legend legend = chart.getLegend();
        //不显示图例
        legend.setEnabled(false);
        //字号:11
        legend.setTextSize(11f);
        //垂直居下
        legend.setVerticalAlignment(Legend.LegendVerticalAlignment.BOTTOM);
        //水平居左
        legend.setHorizontalAlignment(Legend.LegendHorizontalAlignment.LEFT);
        //水平排列
        legend.setOrientation(Legend.LegendOrientation.HORIZONTAL);
        //是否绘制在图表里面，否则在外侧
        legend.setDrawInside(false);
        LineData data = new LineData(dataSets);
        //根据集合值设置最大最小值
        List<Float> list = new ArrayList<>();
        // Each set contributes its lowest and highest Y, and the axis is then pinned to the
        // overall extremes; sets spanning 3..8 and 5..12 give an axis from 3 to 12, which
        // overrides the 0 minimum from setupChart. Collections.max needs a non-empty list, and the
        // early return ensures one.
        for (ILineDataSet iLineDataSet : data.getDataSets()) {
            list.add(iLineDataSet.getYMin());
            list.add(iLineDataSet.getYMax());
        }
        Float max = Collections.max(list);
        Float min = Collections.min(list);
        chart.getAxisLeft().setAxisMaximum(max);
        chart.getAxisLeft().setAxisMinimum(min);
        //图标点击出现对应的数据说明
        MarkerView markerView = new PriceMarkerView(context, colorPairs);
        markerView.setChartView(chart);
        chart.setMarker(markerView);
        chart.setData(data);
        // Repeats the 200 ms X animation so that the new data draws in.
        chart.animateX(200);
    }

    /**
     * 显示折线数据并使用上部折线描述
     */
    public void showDataWithTopLegend(List<ILineDataSet> dataSets) {
        chart.clear();
        if (Tools.isListEmpty(dataSets)) return;
        //图标下方的小标签的设置
        Legend legend = chart.getLegend();
        //图例样式:正方形
        legend.setForm(Legend.LegendForm.SQUARE);
        //字号:11
        legend.setTextSize(11f);
        //垂直居上
        legend.setVerticalAlignment(Legend.LegendVerticalAlignment.TOP);
        // Centred horizontally. This method never calls legend.setEnabled, so the legend keeps the
        // enabled state already on the chart, including false left by the other show methods.
        legend.setHorizontalAlignment(Legend.LegendHorizontalAlignment.CENTER);
        //水平排列
        legend.setOrientation(Legend.LegendOrientation.HORIZONTAL);
        //是否绘制在图表里面，否则在外侧
        legend.setDrawInside(false);
        LineData priceLineData = new LineData(dataSets);
        List<Float> priceList = new ArrayList<>();
        // Same range fitting as showDataWithBottomLegend: the axis runs from the lowest YMin to
        // the highest YMax over all sets.
        for (ILineDataSet iLineDataSet : priceLineData.getDataSets()) {
            priceList.add(iLineDataSet.getYMin());
            priceList.add(iLineDataSet.getYMax());
        }
        Float priceMax = Collections.max(priceList);
        Float priceMin = Collections.min(priceList);
        chart.getAxisLeft().setAxisMaximum(priceMax);
        chart.getAxisLeft().setAxisMinimum(priceMin);
        //图标点击出现对应的数据说明
        MarkerView priceMarkerView = new PriceMarkerView(context, colorPairs);
        priceMarkerView.setChartView(chart);
        chart.setMarker(priceMarkerView);
        chart.setData(priceLineData);
        chart.animateX(200);
    }

    /**
     * 显示折线数据且不使用折线提示
     */
    public void showDataWithoutLegend(List<ILineDataSet> dataSets) {
        chart.clear();
        if (Tools.isListEmpty(dataSets)) return;
        //图标下方的小标签的设置
        Legend legend = chart.getLegend();
        //不显示图例
        legend.setEnabled(false);
        LineData data = new LineData(dataSets);
        //根据集合值设置最大最小值
        List<Float> list = new ArrayList<>();
        // Same min/max fitting as the other show methods; only the legend handling differs.
        for (ILineDataSet iLineDataSet : data.getDataSets()) {
            list.add(iLineDataSet.getYMin());
            list.add(iLineDataSet.getYMax());
        }
        Float max = Collections.max(list);
        Float min = Collections.min(list);
        chart.getAxisLeft().setAxisMaximum(max);
        chart.getAxisLeft().setAxisMinimum(min);
        //图标点击出现对应的数据说明
        MarkerView markerView = new PriceMarkerView(context, colorPairs);
        markerView.setChartView(chart);
        chart.setMarker(markerView);
        chart.setData(data);
        chart.animateX(200);
    }

    /**
     * Wraps one set in a list so that the same range fitting applies; the marker is a
     * SalesPriceMarkerView built from salesName rather than from colorPairs.
     */
    public void showSingleSalesData(LineDataSet lineDataSet, String salesName) {
        chart.clear();
        //图标下方的小标签的设置
        Legend legend = chart.getLegend();
        //不显示图例
        legend.setEnabled(false);
        List<ILineDataSet> dataSets = new ArrayList<>();
        dataSets.add(lineDataSet);
        if (Tools.isListEmpty(dataSets)) return;
        LineData priceLineData = new LineData(dataSets);
        List<Float> priceList = new ArrayList<>();
        for (ILineDataSet iLineDataSet : priceLineData.getDataSets()) {
            priceList.add(iLineDataSet.getYMin());
            priceList.add(iLineDataSet.getYMax());
        }
        // With a single set, the axis spans exactly that set's YMin to YMax, e.g. values 2, 7 and
        // 4 give an axis from 2 to 7.
        Float priceMax = Collections.max(priceList);
        Float priceMin = Collections.min(priceList);
        chart.getAxisLeft().setAxisMaximum(priceMax);
        chart.getAxisLeft().setAxisMinimum(priceMin);
        //图标点击出现对应的数据说明
        MarkerView priceMarkerView = new SalesPriceMarkerView(context, salesName);
        priceMarkerView.setChartView(chart);
        chart.setMarker(priceMarkerView);
        chart.setData(priceLineData);
        chart.animateX(200);
    }

    /**
     * Differs from showSingleSalesData only in the legend: the legend is not disabled, and only
     * its colour form is set to NONE, so the legend's enabled state is left as it was.
     */
    public void showSingleSalesDataNoLegend(LineDataSet lineDataSet, String salesName) {
        chart.clear();
        //图标下方的小标签的设置
        Legend l = chart.getLegend();
        //图例样式:无
        l.setForm(Legend.LegendForm.NONE);
        List<ILineDataSet> dataSets = new ArrayList<>();
        dataSets.add(lineDataSet);
        if (Tools.isListEmpty(dataSets)) return;
        LineData priceLineData = new LineData(dataSets);
        List<Float> priceList = new ArrayList<>();
        for (ILineDataSet iLineDataSet : priceLineData.getDataSets()) {
            priceList.add(iLineDataSet.getYMin());
            priceList.add(iLineDataSet.getYMax());
        }
        Float priceMax = Collections.max(priceList);
        Float priceMin = Collections.min(priceList);
        chart.getAxisLeft().setAxisMaximum(priceMax);
        chart.getAxisLeft().setAxisMinimum(priceMin);
        //图标点击出现对应的数据说明
        MarkerView priceMarkerView = new SalesPriceMarkerView(context, salesName);
        priceMarkerView.setChartView(chart);
        chart.setMarker(priceMarkerView);
        chart.setData(priceLineData);
        chart.animateX(200);
    }
}
