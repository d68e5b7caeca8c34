/*
 * Covers the purchase and sales data screens. Each picks a breed, queries order figures for a
 * period, and shows them as numbers plus line and bar charts. setUp stubs the member, breed, order
 * and comparison services. find searches nested fragment managers for the fragment under test.
 * settle alternates looper and backend idling, because one reply can post UI work that sends the
 * next request. The purchase test steps back a month and switches company through a popup. The
 * sales test moves to the comparison tab.
 */
package com.fendevik.myzallsteel.manager;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.fendevik.myzallsteel.Backend;
import com.fendevik.myzallsteel.R;
import com.fendevik.myzallsteel.utils.DateUtils;
import com.fendevik.myzallsteel.view.activity.manager.PurchaseDataActivity;
import com.fendevik.myzallsteel.view.activity.manager.SaleDataActivity;
import com.fendevik.myzallsteel.view.fragment.manager.CompareFragment;
import com.fendevik.myzallsteel.view.fragment.manager.SaleDataCategoryFragment;
import com.github.mikephil.charting.data.LineData;
import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowWindowManagerImpl;

import java.util.ArrayList;
import java.util.List;

/** Purchase data and sales data: a breed's figures per period, its comparison, and the company switch. */
@RunWith(RobolectricTestRunner.class)
public class OrderDataTest {
    Backend backend;
    Context context = RuntimeEnvironment.getApplication();

    @Before
    public void setUp() throws Exception {
        // Two companies. The second, id 12, is the one the purchase test picks in the company
        // switch.
        backend = new Backend()
                .reply("memberInfoService", "[{\"id\":11,\"companyName\":\"甲钢贸\",\"member\":true},"
                        + "{\"id\":12,\"companyName\":\"乙钢贸\",\"member\":true}]")
                .reply("queryBreedService", "[{\"code\":\"LW\",\"name\":\"螺纹钢\"}]")
                .reply("queryOrderService", "{\"countData\":{\"totalWeight\":\"120.5\",\"totalAmt\":\"450000\"},"
                        + "\"amtTrend\":{\"orderTotalAmt\":\"450000\",\"orderAmt\":[150000,300000],\"orderX\":[\"12-01\",\"12-02\"]},"
                        + "\"weigthTrend\":{\"orderTotalWeigth\":\"120.5\",\"orderWeigth\":[40,80.5],\"orderX\":[\"12-01\",\"12-02\"]}}")
                .reply("sequentialService", "{\"totalWeight\":\"120.5\",\"totalAmt\":\"450000\",\"todayWeight\":\"20\","
                        + "\"todayAmt\":\"75000\",\"monthSequentialWeight\":\"3.5\",\"monthSequentialAmt\":\"-2\","
                        + "\"monthBasisWeight\":\"0\",\"monthBasisAmt\":\"1.2\",\"thisMonthWeight\":\"30\",\"lastMonthWeight\":\"70\"}");
    }

    @After
    public void tearDown() throws Exception {
        shadowOf(Looper.getMainLooper()).idle();
        backend.close();
    }

    /**
     * Breadth-first search. Each visited fragment's children are appended to the list and the loop
     * rereads its size, so every nesting level is reached. Returns the first instance of type, or
     * null.
     */
    static <F extends Fragment> F find(FragmentActivity activity, Class<F> type) {
        List<Fragment> all = new ArrayList<>(activity.getSupportFragmentManager().getFragments());
        for (int i = 0; i < all.size(); i++) {
            if (type.isInstance(all.get(i))) return type.cast(all.get(i));
            all.addAll(all.get(i).getChildFragmentManager().getFragments());
        }
        return null;
    }

    /**
     * Three rounds of looper and backend idling let a request made while handling one reply be
     * answered as well. A longer chain of requests would need more rounds.
     */
    static void settle() {
        for (int i = 0; i < 3; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Backend.idle();
        }
    }

    @Test
    public void purchaseDataShowsABreedsMonthAndFollowsTheChosenCompany() {
        PurchaseDataActivity activity = Robolectric.buildActivity(PurchaseDataActivity.class,
                new Intent(context, PurchaseDataActivity.class)).setup().get();
        settle();
        SaleDataCategoryFragment month = find(activity, SaleDataCategoryFragment.class);
        JsonObject sent = backend.last("queryOrderService").getAsJsonObject("data");
        // type 1 marks purchase data; the sales screen sends 2.
        assertEquals(1, sent.get("type").getAsInt());
        assertEquals("LW", sent.get("breedCode").getAsString());
        // The first query covers the current month, starting at DateUtils.getMonthStart().
        assertEquals(DateUtils.getMonthStart().getTime(), sent.get("startDate").getAsLong());
        assertEquals("累计采购重量", month.weightTitleTv.getText().toString());
        assertEquals("120.5", month.weightCountTv.getText().toString());
        assertEquals("120.5", month.tvWeight.getText().toString());
        LineData amounts = month.lineChartPrice.getData();
        // Entry 1 of the amount line is the second orderAmt value, 300000, and the x-axis
        // formatter maps index 1 to the second label.
        assertEquals(300000f, amounts.getDataSetByIndex(0).getEntryForIndex(1).getY(), 0f);
        assertEquals("12-02", month.lineChartPrice.getXAxis().getValueFormatter().getFormattedValue(1f));

        // The previous month.
        month.ivPrevious.performClick();
        Backend.idle();
        // 2 is the value of Calendar.MONTH, so this is the previous month's start, which the query
        // must now carry.
        long previous = DateUtils.addToDate(2, -1, DateUtils.getMonthStart()).getTime();
        assertEquals(previous, backend.last("queryOrderService").getAsJsonObject("data").get("startDate").getAsLong());

        // Another company: the figures are asked again for it.
        shadowOf(Looper.getMainLooper()).idle();
        // Switch opens a popup. getViews().get(1) takes the window manager's second view, which
        // the test treats as that popup.
        activity.btnSwitch.performClick();
        View popup = ((ShadowWindowManagerImpl) Shadow.extract(activity.getSystemService(Context.WINDOW_SERVICE)))
                .getViews().get(1);
        RecyclerView companies = popup.findViewById(R.id.rv_content);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("甲钢贸", ((TextView) companies.getLayoutManager().findViewByPosition(0).findViewById(R.id.tv_company_name)).getText().toString());
        // Tapping the second company resends the order query with its id, 12, and the popup must
        // detach.
        companies.getLayoutManager().findViewByPosition(1).performClick();
        Backend.idle();
        assertEquals(12, backend.last("queryOrderService").getAsJsonObject("data").get("memberId").getAsLong());
        assertFalse(popup.isAttachedToWindow());
    }

    @Test
    public void salesComparisonShowsChangesAndTheTwoDays() {
        SaleDataActivity activity = Robolectric.buildActivity(SaleDataActivity.class,
                new Intent(context, SaleDataActivity.class)).setup().get();
        settle();
        // The sales screen hides the company switch.
        assertEquals(View.GONE, activity.btnSwitch.getVisibility());
        assertEquals(2, backend.last("queryOrderService").getAsJsonObject("data").get("type").getAsInt());
        // Tab 1 is the comparison tab; settle lets its fragment load and send its query.
        activity.slidingTabLayout.setCurrentTab(1);
        settle();
        CompareFragment compare = find(activity, CompareFragment.class);
        JsonObject sent = backend.last("sequentialService").getAsJsonObject("data");
        assertEquals(2, sent.get("type").getAsInt());
        assertEquals("LW", sent.get("breedCode").getAsString());
        assertEquals("累计销售重量", compare.weightTitleTv.getText().toString());
        // A positive change gets a plus sign, a negative one keeps its minus, and zero shows
        // unsigned. Compare 3.5, -2 and 0 in the stub.
        assertEquals("+3.5%", compare.tvWeightHb.getText().toString());
        assertEquals("-2%", compare.tvPriceHb.getText().toString());
        assertEquals("0%", compare.tvWeightZtb.getText().toString());
        assertEquals("20吨", compare.tvWeightToday.getText().toString());
        // Today's weight beside last month's, as two bars.
        assertEquals(20f, compare.barChart.getBarData().getDataSetByIndex(0).getEntryForIndex(0).getY(), 0f);
        assertEquals(70f, compare.barChart.getBarData().getDataSetByIndex(0).getEntryForIndex(1).getY(), 0f);
        assertEquals("上一次交易日", compare.barChart.getXAxis().getValueFormatter().getFormattedValue(1f));
        // 0.3 equals thisMonthWeight 30 over the sum 30 + 70 with lastMonthWeight.
        assertEquals(0.3f, compare.pcvMonth.percent, 0.001f);
        // Last month's weight, 70, shown with two decimals and the ton unit.
        assertEquals("70.00吨", compare.pcvLastMonth.leftText);
    }
}
