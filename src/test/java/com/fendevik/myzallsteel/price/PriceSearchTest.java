/*
 * Drives the price search screen against a price tree stored under the "priceJson" key. A term
 * with no match raises a toast. A matching term fills the result list, and tapping a row does
 * three things: it starts the detail screen with the picked series, finishes the search and
 * records the pick under the recent-search key. A second search screen built afterwards reads that
 * stored history, so its checks only hold after the first pick. tearDown drains the main looper so
 * no queued work leaks into the next test.
 */
package com.fendevik.myzallsteel.price;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.fendevik.myzallsteel.R;
import com.fendevik.myzallsteel.entity.PriceThreeBean;
import com.fendevik.myzallsteel.utils.KvUtils;
import com.fendevik.myzallsteel.view.activity.price.PriceDetailActivity;
import com.fendevik.myzallsteel.view.activity.price.PriceSearchActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** Price search over the price tree the price map stored, with the search history. */
@RunWith(RobolectricTestRunner.class)
public class PriceSearchTest {
    Context context = RuntimeEnvironment.getApplication();

    @After
    public void tearDown() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void searchFindsASeriesOpensItAndKeepsItInHistory() {
        // The tree is PriceMapTest's shared fixture wrapped in a "data" object, so both tests read
        // the same series.
        KvUtils.putString(context, "priceJson", "{\"data\":" + PriceMapTest.PRICE_TREE + "}");
        // The price map's search icon opens it without extras.
        PriceSearchActivity activity = Robolectric.buildActivity(PriceSearchActivity.class,
                new Intent(context, PriceSearchActivity.class)).setup().get();
        // No history is stored yet, so the history block stays hidden.
        assertEquals(View.GONE, activity.llSearchHistory.getVisibility());

        activity.etInput.setText("广州");
        // No idle is needed before this check: the empty-result toast is already the latest one
        // right after setText, so the search runs as the text changes.
        assertEquals("未搜索到相关信息", ShadowToast.getTextOfLatestToast());

        activity.etInput.setText("上海");
        // Idling lets the RecyclerView lay out its rows before position 0 is read.
        shadowOf(Looper.getMainLooper()).idle();
        View item = activity.rvContent.getLayoutManager().findViewByPosition(0);
        assertEquals("价格 螺纹钢 上海", ((TextView) item.findViewById(R.id.tv_content)).getText().toString());
        item.performClick();

        Intent detail = shadowOf(activity).getNextStartedActivity();
        assertEquals(PriceDetailActivity.class.getName(), detail.getComponent().getClassName());
        // The series travels as a Serializable extra, and its code and unit come from the stored
        // tree.
        PriceThreeBean bean = (PriceThreeBean) detail.getSerializableExtra("priceThreeBean");
        assertEquals("010101", bean.getThreeCode());
        assertEquals("元/吨", bean.getThreeUnit());
        assertTrue(activity.isFinishing());
        assertTrue(KvUtils.getString(context, "com.fendevik.myzallsteel.recentSearchPrice").contains("价格 螺纹钢 上海"));

        // Next time the pick is offered in the history; editing can delete it all.
        activity = Robolectric.buildActivity(PriceSearchActivity.class,
                new Intent(context, PriceSearchActivity.class)).setup().get();
        // There is exactly one history entry: the pick made above.
        assertEquals(1, activity.flSearchHistory.getChildCount());
        activity.tvEdit.performClick();
        // The edit click's queued work runs before delete-all is tapped.
        shadowOf(Looper.getMainLooper()).idle();
        activity.tvDeleteAll.performClick();
        assertEquals(View.GONE, activity.llSearchHistory.getVisibility());
        // Delete-all clears the stored history as well as hiding the block.
        assertEquals("", KvUtils.getString(context, "com.fendevik.myzallsteel.recentSearchPrice"));
    }
}
