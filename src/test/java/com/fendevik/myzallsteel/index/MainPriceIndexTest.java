/*
 * Shows the home price-index fragment through FragmentHost with three series, one of them empty.
 * It checks that the query went out with an empty data object. The chart must hold only the two
 * non-empty series, with their labels, colour, values, x labels and legend placement. tearDown
 * idles the main looper so work posted during the test runs before the next one.
 */
package com.fendevik.myzallsteel.index;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.fendevik.myzallsteel.Backend;
import com.fendevik.myzallsteel.view.fragment.main.MainPriceIndexFragment;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.data.LineData;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The home price-index widget (a fragment nothing hosts). */
@RunWith(RobolectricTestRunner.class)
public class MainPriceIndexTest {
    @After
    public void tearDown() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void widgetDrawsEverySeriesItIsSent() throws Exception {
        try (Backend backend = new Backend()) {
            backend.reply("queryPriceService", "{\"optionSeries\":{\"luowendata\":[3700,3720],\"tangshanggangdata\":[3300,3310],"
                    + "\"lengzhadata\":[]},\"optionXAxis\":[\"12-01\",\"12-02\"]}");
            MainPriceIndexFragment fragment = FragmentHost.show(new MainPriceIndexFragment());
            Backend.idle();
            // The widget sends no filters: the data object of its request has no fields at all.
            assertTrue(backend.last("queryPriceService").getAsJsonObject("data").entrySet().isEmpty());
            LineData data = fragment.chartPrice.getData();
            // An empty series is left out; the others keep their own colours.
            assertEquals(2, data.getDataSetCount());
            assertEquals("螺纹钢", data.getDataSetByIndex(0).getLabel());
            assertEquals("唐钢", data.getDataSetByIndex(1).getLabel());
            assertEquals(0xFFFDAF1C, data.getDataSetByIndex(1).getColor());
            // 3310 is the second value of tangshanggangdata, so entry index 1 of a set corresponds
            // to x position 1.
            assertEquals(3310f, data.getDataSetByIndex(1).getEntryForIndex(1).getY(), 0f);
            // The x formatter maps position 1 to the second string of optionXAxis, so x values are
            // indices into that list.
            assertEquals("12-02", fragment.chartPrice.getXAxis().getValueFormatter().getFormattedValue(1f));
            assertEquals(Legend.LegendVerticalAlignment.TOP, fragment.chartPrice.getLegend().getVerticalAlignment());
        }
    }
}
