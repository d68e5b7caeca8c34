/*
 * Tests the shipments and arrivals fragments, hosted through FragmentHost, against one backend per
 * test, and reads requests back from backend.sent. bars renders a bar set as its label followed by
 * y@x-label pairs. areas lists the Area-suffixed keys of every request in send order, so the
 * expected strings show which area each request asked for. TWO_YEARS holds two years over three
 * months: labels name the sets, xAxisList names the groups, and each inner array is one set's
 * values.
 */
package com.fendevik.myzallsteel.index;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.fendevik.myzallsteel.Backend;
import com.fendevik.myzallsteel.view.fragment.main.MainNSTransportFragment;
import com.fendevik.myzallsteel.view.fragment.main.NSTransportFragment;
import com.github.mikephil.charting.charts.BarChart;
import com.github.mikephil.charting.interfaces.datasets.IBarDataSet;
import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/** North–south transport: the shipments chart and the arrivals chart per area (fragments nothing hosts). */
@RunWith(RobolectricTestRunner.class)
public class TransportTest {
    static final String TWO_YEARS = "{\"lableNameList\":[\"2025年\",\"2026年\"],\"xAxisList\":[\"1月\",\"2月\",\"3月\"],"
            + "\"yAxisDetailList\":[[10,20,30],[15,25,60]]}";
    Backend backend;

    @Before
    public void setUp() throws Exception {
        backend = new Backend();
    }

    @After
    public void tearDown() throws Exception {
        shadowOf(Looper.getMainLooper()).idle();
        backend.close();
    }

    /** "label: y@group …" of a set, the group being the x-axis slot its bar stands in. */
    static String bars(IBarDataSet set, BarChart chart) {
        StringBuilder sb = new StringBuilder(set.getLabel()).append(':');
        for (int i = 0; i < set.getEntryCount(); i++) {
            // Each entry's x is passed through the chart's own x formatter, so the output shows
            // the group a bar is drawn in, e.g. 2月 for each year's second value.
            float x = set.getEntryForIndex(i).getX();
            sb.append(' ').append(set.getEntryForIndex(i).getY()).append('@')
                    .append(chart.getXAxis().getValueFormatter().getFormattedValue(x));
        }
        return sb.toString();
    }

    /** The area flag of each request sent, shipments last when two went at once. */
    String areas() {
        List<String> areas = new ArrayList<>();
        for (JsonObject sent : backend.sent) {
            // Every key ending in Area is collected, so a request with two such keys would add
            // both, in keySet order.
            for (String key : sent.getAsJsonObject("data").keySet()) if (key.endsWith("Area")) areas.add(key);
        }
        // Only the first two entries are reordered, and only when bfArea is first. Shipments then
        // read second, whichever of the two simultaneous requests arrived first.
        if (areas.size() >= 2 && areas.get(0).equals("bfArea")) Collections.swap(areas, 0, 1);
        return areas.toString();
    }

    @Test
    public void shipmentsChartGroupsTheYearsByMonth() {
        backend.reply("querySouthYearValueService", TWO_YEARS);
        MainNSTransportFragment fragment = FragmentHost.show(new MainNSTransportFragment());
        Backend.idle();
        JsonObject sent = backend.last("querySouthYearValueService").getAsJsonObject("data");
        // The shipments chart asks for bfArea 1 and recentYear 2, matching the two yearly sets in
        // the reply.
        assertEquals(1, sent.get("bfArea").getAsInt());
        assertEquals(2, sent.get("recentYear").getAsInt());
        BarChart chart = fragment.chartFahuo;
        assertEquals(2, chart.getBarData().getDataSetCount());
        assertEquals("2025年: 10.0@1月 20.0@2月 30.0@3月", bars(chart.getBarData().getDataSetByIndex(0), chart));
        assertEquals("2026年: 15.0@1月 25.0@2月 60.0@3月", bars(chart.getBarData().getDataSetByIndex(1), chart));
        // The value axis leaves a sixth of the highest bar above it.
        assertEquals(70f, chart.getAxisLeft().getAxisMaximum(), 0.01f);
    }

    @Test
    public void arrivalsChartFollowsTheChosenArea() {
        backend.reply("querySouthYearValueService", "{\"lableNameList\":[\"到货量\"],\"xAxisList\":[\"2025年\",\"2026年\"],"
                + "\"yAxisDetailList\":[[120,150]]}");
        NSTransportFragment fragment = FragmentHost.show(new NSTransportFragment());
        Backend.idle();
        // Both ask at once: the first area for arrivals, and all shipments.
        assertEquals("[bhSdArea, bfArea]", areas());
        // One series: single bars from x 1, with the years as labels centred between the axis values.
        BarChart chart = fragment.chartDaohuo;
        IBarDataSet set = chart.getBarData().getDataSetByIndex(0);
        assertEquals("到货量", set.getLabel());
        assertEquals(1f, set.getEntryForIndex(0).getX(), 0f);
        assertEquals(150f, set.getEntryForIndex(1).getY(), 0f);
        // Entries sit at x 1 and 2, yet the formatter gives the first year at 0.85 and the second
        // at 1.5. Labels are therefore resolved from fractional positions around the bars.
        assertEquals("2025年", chart.getXAxis().getValueFormatter().getFormattedValue(0.85f));
        assertEquals("2026年", chart.getXAxis().getValueFormatter().getFormattedValue(1.5f));
        assertEquals(true, chart.getXAxis().isCenterAxisLabelsEnabled());

        // Selecting tab 1 adds exactly one request, with hnArea. The arrivals chart re-queries
        // alone, and no second shipments request is sent.
        fragment.tlArea.getTabAt(1).select();
        Backend.idle();
        assertEquals("[bhSdArea, bfArea, hnArea]", areas());
    }
}
