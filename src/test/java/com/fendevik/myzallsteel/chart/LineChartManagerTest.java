/*
 * Parses a price reply with Gson into QueryPriceData, builds a LineChartManager on a fresh
 * LineChart with a colour table keyed by series index, and creates one data set per series. It
 * then sets the date labels and shows both sets. The assertions read back from the chart itself
 * rather than the manager: entries, colour, axis range, label text and count, marker and legend. A
 * second label list of 30 dates checks the cap on the label count.
 */
package com.fendevik.myzallsteel.chart;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.graphics.Color;
import android.util.Pair;
import android.util.SparseArray;

import com.fendevik.myzallsteel.entity.QueryPriceData;
import com.fendevik.myzallsteel.view.ui.chart.LineChartManager;
import com.fendevik.myzallsteel.view.ui.chart.PriceMarkerView;
import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.data.LineDataSet;
import com.github.mikephil.charting.formatter.ValueFormatter;
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;
import com.google.gson.Gson;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** The line chart manager, filled from a price-index reply, holds the points, colours, range and labels it computed. */
@RunWith(RobolectricTestRunner.class)
public class LineChartManagerTest {
    @Test
    public void managerFilledFromPriceDataHoldsItsEntriesAndLabels() {
        Context context = RuntimeEnvironment.getApplication();
        // The reply has two series of three values each and three dates. The lowest value across
        // both series is 3700 and the highest is 3950.
        QueryPriceData reply = new Gson().fromJson("{\"data\":{\"optionSeries\":{\"luowendata\":[3700,3720.5,3710],"
                + "\"rezhadata\":[3900,3950,3920]},\"optionXAxis\":[\"12-01\",\"12-02\",\"12-03\"]}}", QueryPriceData.class);
        SparseArray<Pair<String, String>> colors = new SparseArray<>();
        // The keys 0 and 1 are the index passed as createDataSet's third argument. Each pair holds
        // the same colour twice.
        colors.put(0, new Pair<>("#FF3F3F", "#FF3F3F"));
        colors.put(1, new Pair<>("#FFB664", "#FFB664"));
        LineChart chart = new LineChart(context);
        LineChartManager manager = new LineChartManager(context, chart, colors);

        // Index 0 picks the first colour pair and index 1 the second.
        LineDataSet rebar = manager.createDataSet(reply.getData().getOptionSeries().getLuowendata(), "螺纹钢", 0);
        LineDataSet hotRolled = manager.createDataSet(reply.getData().getOptionSeries().getRezhadata(), "热轧", 1);
        manager.setXAxisLabels(reply.getData().getOptionXAxis());
        List<ILineDataSet> sets = new ArrayList<>(Arrays.asList(rebar, hotRolled));
        manager.showDataWithBottomLegend(sets);

        // One point per value, at its index.
        ILineDataSet first = chart.getData().getDataSetByIndex(0);
        assertEquals("螺纹钢", first.getLabel());
        assertEquals(3, first.getEntryCount());
        // The entry at index 1 is x 1, y 3720.5: x is the value's position and y is the value
        // itself.
        assertEquals(1f, first.getEntryForIndex(1).getX(), 0f);
        assertEquals(3720.5f, first.getEntryForIndex(1).getY(), 0f);
        // The second set takes the colour stored under index 1.
        assertEquals(Color.parseColor("#FFB664"), chart.getData().getDataSetByIndex(1).getColor());
        // The value axis spans the lowest to the highest point of all series.
        assertEquals(3700f, chart.getAxisLeft().getAxisMinimum(), 0f);
        assertEquals(3950f, chart.getAxisLeft().getAxisMaximum(), 0f);
        // Labels by index, truncated; none beyond the dates; one fewer label than dates.
        ValueFormatter labels = chart.getXAxis().getValueFormatter();
        assertEquals("12-01", labels.getFormattedValue(0f));
        // The formatter truncates the float: 2.9 maps to index 2, which is the third date.
        assertEquals("12-03", labels.getFormattedValue(2.9f));
        // 3 is past the last date and -1 is before the first, so both give an empty label.
        assertEquals("", labels.getFormattedValue(3f));
        assertEquals("", labels.getFormattedValue(-1f));
        // Three dates give two labels, one fewer than the dates.
        assertEquals(2, chart.getXAxis().getLabelCount());
        assertTrue(chart.getMarker() instanceof PriceMarkerView);
        assertEquals(false, chart.getLegend().isEnabled());

        // Many dates: at most nine labels.
        List<String> days = new ArrayList<>();
        for (int i = 1; i <= 30; i++) days.add("12-" + i);
        manager.setXAxisLabels(days);
        // With 30 dates the count is capped at 9 instead of 29.
        assertEquals(9, chart.getXAxis().getLabelCount());
    }
}
