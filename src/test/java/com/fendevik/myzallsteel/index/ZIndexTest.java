/*
 * Opens the index activity on a fixed 360 by 720 dp screen, with price, price-table and PMI
 * replies prepared in setUp. It then walks the price tab and the PMI tab: the default series,
 * ticking more series, the price table, the date check and date-bounded reloads. label and entries
 * turn a chart's x labels and a line set's x=y pairs into strings for the asserts. Fragments are
 * fetched by position, price at 0 and PMI at 1. tearDown idles the main looper before closing the
 * backend so posted work runs while replies still exist.
 */
package com.fendevik.myzallsteel.index;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;

import com.fendevik.myzallsteel.Backend;
import com.fendevik.myzallsteel.R;
import com.fendevik.myzallsteel.utils.DateUtils;
import com.fendevik.myzallsteel.view.activity.main.ZIndexActivity;
import com.fendevik.myzallsteel.view.fragment.main.PmiIndexFragment;
import com.fendevik.myzallsteel.view.fragment.main.PriceIndexFragment;
import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

/** Price index and PMI (悦钢指数): the charts' series and labels, the tables and the date check. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h720dp")
public class ZIndexTest {
    Backend backend;
    Context context = RuntimeEnvironment.getApplication();

    @Before
    public void setUp() throws Exception {
        // The price reply has three series, of which two are drawn at first. The PMI reply has
        // three lists of two months each.
        backend = new Backend()
                .reply("queryPriceService", "{\"optionSeries\":{\"luowendata\":[3700,3720,3710],\"rezhadata\":[3900,3950,3920],"
                        + "\"zhongbandata\":[4100,4120,4110]},\"optionXAxis\":[\"12-01\",\"12-02\",\"12-03\"]}")
                .reply("queryPriceTableService", "{\"luowenAvg\":\"3710\",\"luowendata\":[{\"indexTime\":0,\"index\":\"3700\","
                        + "\"amount\":\"-10\",\"percent\":\"-0.27\"}]}")
                .reply("queryPMIService", "{\"optionSeries\":{\"pmiList\":[49.5,50.2],\"productList\":[51,52.4],"
                        + "\"newOrderList\":[48,49]},\"thisOptionXAxis\":[\"2026-10\",\"2026-11\"]}");
    }

    @After
    public void tearDown() throws Exception {
        shadowOf(Looper.getMainLooper()).idle();
        backend.close();
    }

    static String label(LineChart chart, float x) {
        return chart.getXAxis().getValueFormatter().getFormattedValue(x);
    }

    static String entries(ILineDataSet set) {
        StringBuilder sb = new StringBuilder(set.getLabel()).append(':');
        for (int i = 0; i < set.getEntryCount(); i++) {
            sb.append(' ').append(set.getEntryForIndex(i).getX()).append('=').append(set.getEntryForIndex(i).getY());
        }
        return sb.toString();
    }

    @Test
    public void priceAndPmiChartsShowTheirSeriesAndTables() {
        ZIndexActivity activity = Robolectric.buildActivity(ZIndexActivity.class, new Intent(context, ZIndexActivity.class)).setup().get();
        Backend.idle();
        PriceIndexFragment price = (PriceIndexFragment) activity.getSupportFragmentManager().getFragments().get(0);
        // Rebar and hot-rolled are drawn at first; the other series wait for their box.
        assertEquals(2, price.chartPrice.getData().getDataSetCount());
        // x values are positions 0, 1 and 2 in optionXAxis, not times; the y values are the
        // luowendata numbers in order.
        assertEquals("螺纹钢: 0.0=3700.0 1.0=3720.0 2.0=3710.0", entries(price.chartPrice.getData().getDataSetByIndex(0)));
        assertEquals("热轧", price.chartPrice.getData().getDataSetByIndex(1).getLabel());
        assertEquals("12-02", label(price.chartPrice, 1f));
        // Position 3 is past the three x labels and formats to an empty string instead of failing.
        assertEquals("", label(price.chartPrice, 3f));
        // Ticking the box adds the 中板 set at once, with no idle, as the third set.
        price.cbZhongban.setChecked(true);
        assertEquals("中板", price.chartPrice.getData().getDataSetByIndex(2).getLabel());
        // The table of the chosen steel, with its average.
        assertEquals("3710", price.tvAvg.getText().toString());
        // Idling 100 ms of main-loop time lets the table lay out its first row before
        // findViewByPosition looks for it.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        View row = price.rvContent.getLayoutManager().findViewByPosition(0);
        // The percent cell shows the reply's string -0.27 with % appended.
        assertEquals("-0.27%", ((android.widget.TextView) row.findViewById(R.id.tv_percent)).getText().toString());

        price.tvStartTime.setText("2026-12-01");
        price.tvSearch.performClick();
        // A start date with no end date stops the search at this toast.
        assertEquals("请选择结束时间", ShadowToast.getTextOfLatestToast());
        // A search keeps the ticked series and asks up to the end of its last day.
        price.tvEndTime.setText("2026-12-03");
        // tvSearch was tapped just above, and the screen's buttons take one tap per main-loop
        // turn, so the loop is idled before the second tap.
        shadowOf(Looper.getMainLooper()).idle();
        price.tvSearch.performClick();
        Backend.idle();
        // Three sets after the search show that the ticked 中板 survives the reload.
        assertEquals(3, price.chartPrice.getData().getDataSetCount());
        // The expected end is 23:59:59 of the chosen day in epoch millis. It is parsed with the
        // app's own DateUtils, so both sides use the same format and time zone.
        assertEquals(DateUtils.parseDateWithFormat("2026-12-03 23:59:59", DateUtils.fullDateTimeFormat).getTime(),
                backend.last("queryPriceService").getAsJsonObject("data").get("endDate").getAsLong());

        activity.slidingTabLayout.setCurrentTab(1);
        shadowOf(Looper.getMainLooper()).idle();
        Backend.idle();
        PmiIndexFragment pmi = (PmiIndexFragment) activity.getSupportFragmentManager().getFragments().get(1);
        // The first PMI query lists six entries in pmiIndexs, although only two series are drawn
        // at first.
        assertEquals(6, backend.last("queryPMIService").getAsJsonObject("data").getAsJsonArray("pmiIndexs").size());
        assertEquals(2, pmi.chartPrice.getData().getDataSetCount());
        // The PMI set's first value, 49.5, sits at x 0, and x 1 formats to the second month of
        // thisOptionXAxis.
        assertEquals("制造业采购经理指数(PMI): 0.0=49.5 1.0=50.2", entries(pmi.chartPrice.getData().getDataSetByIndex(0)));
        assertEquals("2026-11", label(pmi.chartPrice, 1f));
        pmi.cbXdd.setChecked(true);
        assertEquals("新订单指数", pmi.chartPrice.getData().getDataSetByIndex(2).getLabel());

        // Reloading with a chosen range asks up to the end of its last day.
        pmi.tvStartTime.setText("2026-11-01");
        pmi.tvEndTime.setText("2026-11-30");
        pmi.reloadText.performClick();
        Backend.idle();
        assertEquals(DateUtils.parseDateWithFormat("2026-11-30 23:59:59", DateUtils.fullDateTimeFormat).getTime(),
                backend.last("queryPMIService").getAsJsonObject("data").get("endDate").getAsLong());
    }

    @Test
    public void pmiBoxesCanBeTickedWhenTheChartHasNoData() {
        // A literal null reply overrides the PMI reply from setUp, so the PMI chart has no data.
        // Ticking a box must still work and switch its text to color999999.
        backend.reply("queryPMIService", "null");
        ZIndexActivity activity = Robolectric.buildActivity(ZIndexActivity.class, new Intent(context, ZIndexActivity.class)).setup().get();
        Backend.idle();
        activity.slidingTabLayout.setCurrentTab(1);
        shadowOf(Looper.getMainLooper()).idle();
        Backend.idle();
        PmiIndexFragment pmi = (PmiIndexFragment) activity.getSupportFragmentManager().getFragments().get(1);
        pmi.cbXdd.setChecked(true);
        assertEquals(context.getColor(R.color.color999999), pmi.cbXdd.getCurrentTextColor());
    }
}
