/*
 * Drives the buyer home as a logged-in user: a stored token, a canned goods list for the home
 * query, then a tap on the first row's cart icon. The flying ShoppingView is expected on the
 * window's decor straight after the tap. The create-cart request, carrying the fixture's goods id
 * 7, is only checked after the main loop has idled.
 */
package com.fendevik.myzallsteel.goods;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.fendevik.myzallsteel.Backend;
import com.fendevik.myzallsteel.R;
import com.fendevik.myzallsteel.utils.KvUtils;
import com.fendevik.myzallsteel.view.activity.buyer.main.BuyerHomeActivity;
import com.fendevik.myzallsteel.view.fragment.buyer.main.BuyerMainFragment;
import com.fendevik.myzallsteel.view.ui.custom.ShoppingView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** From the buyer home: a logged-in user's cart tap sends the goods to the server cart and flies a cart icon. */
@RunWith(RobolectricTestRunner.class)
public class HomeAddToCartTest {

    @Test
    public void theCartTapOnTheHomeListGoesToTheServerCartWithTheFlight() throws Exception {
        Context app = RuntimeEnvironment.getApplication();
        // The token is written before the activity is built, so the home reads it on creation and
        // the tap takes the server-cart path rather than the guest path.
        KvUtils.putString(app, "com.fendevik.myzallsteel.userToken", "t1");
        try (Backend backend = new Backend()) {
            backend.reply("queryPOPSteelItemService", MatchGoodsListTest.GOODS);
            BuyerHomeActivity home = Robolectric.buildActivity(BuyerHomeActivity.class).setup().get();
            Backend.idle();
            RecyclerView list = ((BuyerMainFragment) home.fragments.get(0)).rvContent;
            if (list.getLayoutManager() == null) { // the home layout is the home screen's (B1) to finish
                list.setLayoutManager(new androidx.recyclerview.widget.LinearLayoutManager(home));
            }
            // RecyclerView creates row views only when it is measured and laid out. Without these
            // two calls getChildAt(0) would be null. A width of exactly 720 and a height of at
            // most 1280 pixels leaves room for the single fixture row.
            list.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1280, View.MeasureSpec.AT_MOST));
            list.layout(0, 0, 720, 1280);
            list.getChildAt(0).findViewById(R.id.iv_car).performClick();
            ViewGroup decor = (ViewGroup) home.getWindow().getDecorView();
            // The icon is expected as the decor's last child, meaning it was added on top of
            // everything when the tap happened, before any idle.
            assertTrue(decor.getChildAt(decor.getChildCount() - 1) instanceof ShoppingView);
            Backend.idle();
            assertEquals(7, backend.last("createCartService").getAsJsonObject("data").get("id").getAsLong());
        }
    }
}
