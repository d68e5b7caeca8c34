/*
 * Checks the daily-new goods screen against a canned goods reply. Its first query sorts by
 * creation time, and the row shows the goods fields plus a shop name. A tap on the price sort then
 * re-queries by price, ascending.
 */
package com.fendevik.myzallsteel.goods;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.fendevik.myzallsteel.Backend;
import com.fendevik.myzallsteel.R;
import com.fendevik.myzallsteel.Screens;
import com.fendevik.myzallsteel.view.activity.main.DailyGoodsListActivity;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;

/** 每日上新: newest goods first, then by price up and down. */
@RunWith(RobolectricTestRunner.class)
public class DailyGoodsListTest {

    @Test
    public void showsTheNewestGoodsAndSortsByPrice() throws Exception {
        try (Backend backend = new Backend()) {
            // The shared fixture is reused by inserting shopName and itemType 2 just before the
            // createTime key. That key sits inside the single goods object, so the JSON stays
            // valid and the row gains a shop name without a separate fixture.
            backend.reply("querySteelItemService", MatchGoodsListTest.GOODS.replace("\"createTime\"", "\"shopName\":\"沙钢直营\",\"itemType\":2,\"createTime\""));
            DailyGoodsListActivity activity = Robolectric.buildActivity(DailyGoodsListActivity.class).setup().get();
            Backend.idle();
            assertEquals("createTime", backend.last("querySteelItemService").getAsJsonObject("data").get("sortField").getAsString());
            assertTrue(Screens.texts(activity.getWindow().getDecorView()).containsAll(Arrays.asList("每日上新", "螺纹钢", "3900", "5件", "2.5吨/件", "沙钢直营")));

            // On a freshly opened screen the first price-sort tap asks for asc, so this check
            // depends on it being the first tap.
            activity.findViewById(R.id.ll_price_sort).performClick();
            Backend.idle();
            JsonObject sent = backend.last("querySteelItemService").getAsJsonObject("data");
            assertEquals("price", sent.get("sortField").getAsString());
            assertEquals("asc", sent.get("sortOrder").getAsString());
        }
    }
}
