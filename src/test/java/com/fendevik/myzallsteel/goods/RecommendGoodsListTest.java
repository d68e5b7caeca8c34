/*
 * Loads the hot-goods list with the shared goods fixture, extended by a shop id, shop name and
 * item type. It checks that the row shows the warehouse and the shop name. It then taps the row's
 * shop area and checks that the recorded intent targets the shop screen with shopId 31.
 */
package com.fendevik.myzallsteel.goods;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import androidx.recyclerview.widget.RecyclerView;

import com.fendevik.myzallsteel.Backend;
import com.fendevik.myzallsteel.R;
import com.fendevik.myzallsteel.Screens;
import com.fendevik.myzallsteel.view.activity.main.RecommendGoodsListActivity;
import com.fendevik.myzallsteel.view.activity.main.ShopDetailActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;

/** 热门物资: the hot goods, each shop goods row leads to its shop. */
@RunWith(RobolectricTestRunner.class)
public class RecommendGoodsListTest {

    @Test
    public void showsTheHotGoodsAndOpensTheirShop() throws Exception {
        try (Backend backend = new Backend()) {
            // shopId 31 is spliced into the goods row; the ll_shop click must pass that value on
            // as the long extra.
            backend.reply("queryMoodsSteelItemService", MatchGoodsListTest.GOODS.replace("\"createTime\"", "\"shopId\":31,\"shopName\":\"沙钢直营\",\"itemType\":2,\"createTime\""));
            RecommendGoodsListActivity activity = Robolectric.buildActivity(RecommendGoodsListActivity.class).setup().get();
            Backend.idle();
            assertTrue(Screens.texts(activity.getWindow().getDecorView()).containsAll(Arrays.asList("热门物资", "螺纹钢", "3900", "一号库", "沙钢直营")));

            RecyclerView list = activity.findViewById(R.id.rv_content);
            // The click goes to the row's ll_shop part, not the row itself, so only the shop link
            // of the row is exercised here.
            list.getChildAt(0).findViewById(R.id.ll_shop).performClick();
            Intent shop = shadowOf(activity).getNextStartedActivity();
            assertEquals(ShopDetailActivity.class.getName(), shop.getComponent().getClassName());
            assertEquals(31L, shop.getLongExtra("shopId", 0));
        }
    }
}
