/*
 * Registers replies for the featured-shop cmd and the shop-list cmd, then opens the bazaar screen.
 * It checks the texts shown from the first reply and that the featured shop comes before the
 * other. It then checks that picking the second sort option requeries with sortField ratio and
 * that tapping a shop row opens its detail screen.
 */
package com.fendevik.myzallsteel.goods;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.PopupWindow;

import androidx.recyclerview.widget.RecyclerView;

import com.fendevik.myzallsteel.Backend;
import com.fendevik.myzallsteel.R;
import com.fendevik.myzallsteel.Screens;
import com.fendevik.myzallsteel.view.activity.main.BazaarGoodsListActivity;
import com.fendevik.myzallsteel.view.activity.main.ShopDetailActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Arrays;
import java.util.List;

/** The 撮合集市 bazaar: featured shops first, then the shops with their goods; sort; open a shop. */
@RunWith(RobolectricTestRunner.class)
public class BazaarGoodsListTest {
    /**
     * One goods item shared by both shop replies; its price, units and quantities feed the texts
     * checked below.
     */
    static final String GOODS = "{\"categoryName\":\"热轧卷\",\"specName\":\"5.75*1500\",\"materialName\":\"Q235B\",\"qty\":\"20\","
            + "\"averageQty\":\"25\",\"num\":\"4\",\"weightUnit\":\"吨\",\"quantityUnit\":\"卷\",\"price\":\"4100\",\"areaName\":\"上海\","
            + "\"warehouseName\":\"宝山库\",\"linker\":\"王经理\",\"phone\":\"13800000000\"}";

    /**
     * Builds a one-page reply with a single shop, id 31, carrying GOODS. star sets starChoose, so
     * shops("x", true) marks x as featured.
     */
    static String shops(String name, boolean star) {
        return "{\"pageNum\":1,\"pages\":1,\"list\":[{\"shopId\":31,\"shopName\":\"" + name + "\",\"breedName\":\"热轧\",\"ratio\":88,"
                + "\"starChoose\":" + star + ",\"preferential\":\"50\",\"dataList\":[" + GOODS + "]}]}";
    }

    @Test
    public void showsFeaturedShopsFirstSortsAndOpensAShop() throws Exception {
        try (Backend backend = new Backend()) {
            backend.reply("queryTogetherChooseSteelItemService", shops("宝钢优选", true))
                    .reply("queryTogetherSteelItemService", shops("沙钢直营", false));
            BazaarGoodsListActivity activity = Robolectric.buildActivity(BazaarGoodsListActivity.class).setup().get();
            Backend.idle();
            List<String> texts = Screens.texts(activity.getWindow().getDecorView());
            // These texts are derived from the reply: preferential 50 shows as 每吨减50元, breedName
            // as 主营：热轧, and averageQty 25 with 吨 and 卷 as 25吨/卷. The list of texts is used as the
            // failure message.
            assertTrue(texts.toString(), texts.containsAll(Arrays.asList("宝钢优选", "每吨减50元", "主营：热轧", "热轧卷", "4100", "25吨/卷")));
            // Row 1 holds the non-featured shop, so the featured one is row 0.
            assertEquals("沙钢直营", activity.goodsAdapter.getData().get(1).getShopName());

            activity.findViewById(R.id.ll_sort).performClick();
            PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
            RecyclerView options = popup.getContentView().findViewById(R.id.rv_content);
            // The looper runs before the tap, so the option list has rows to click.
            Backend.idle();
            options.getChildAt(1).performClick();
            Backend.idle();
            // The newest list request carries the chosen sort inside its data object.
            assertEquals("ratio", backend.last("queryTogetherSteelItemService").getAsJsonObject("data").get("sortField").getAsString());
            assertEquals("人气优先", ((android.widget.TextView) activity.findViewById(R.id.tv_sort)).getText().toString());

            RecyclerView shopsList = activity.findViewById(R.id.rv_content);
            // Both replies use shopId 31, so the extra is 31 whichever row is tapped.
            shopsList.getChildAt(0).findViewById(R.id.rl_shop).performClick();
            Intent shop = shadowOf(activity).getNextStartedActivity();
            assertEquals(ShopDetailActivity.class.getName(), shop.getComponent().getClassName());
            assertEquals(31L, shop.getLongExtra("shopId", 0));
        }
    }
}
