/*
 * Opens the popular-shops list with one canned shop. It checks that page 1 was requested and that
 * the title, shop name, main-business line and ratio are shown. It then taps the row and reads the
 * intent Robolectric recorded instead of running the shop screen. The reply's shop id 31 must come
 * back as the long extra shopId.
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
import com.fendevik.myzallsteel.view.activity.main.HotShopListActivity;
import com.fendevik.myzallsteel.view.activity.main.ShopDetailActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;

/** 人气旺铺: the popular shops; a tap opens the shop. */
@RunWith(RobolectricTestRunner.class)
public class HotShopListTest {

    @Test
    public void showsThePopularShopsAndOpensOne() throws Exception {
        try (Backend backend = new Backend()) {
            backend.reply("queryMoodsShopService", "{\"pageNum\":1,\"pages\":1,\"list\":[{\"id\":31,\"companyName\":\"沙钢直营\","
                    + "\"breedNameStr\":\"螺纹钢,线材\",\"logo\":\"a.png\",\"ratio\":96}]}");
            HotShopListActivity activity = Robolectric.buildActivity(HotShopListActivity.class).setup().get();
            Backend.idle();
            assertEquals(1, backend.last("queryMoodsShopService").getAsJsonObject("data").get("pageNum").getAsInt());
            // The main-business text is the reply's breedNameStr with the 主营： prefix added by the
            // screen.
            assertTrue(Screens.texts(activity.getWindow().getDecorView()).containsAll(Arrays.asList("人气旺铺", "沙钢直营", "主营：螺纹钢,线材", "96")));

            ((RecyclerView) activity.findViewById(R.id.rv_content)).getChildAt(0).performClick();
            // getNextStartedActivity returns the intent the click tried to start. No second
            // activity is built, so only the target class and extras are checked.
            Intent shop = shadowOf(activity).getNextStartedActivity();
            assertEquals(ShopDetailActivity.class.getName(), shop.getComponent().getClassName());
            assertEquals(31L, shop.getLongExtra("shopId", 0));
        }
    }
}
