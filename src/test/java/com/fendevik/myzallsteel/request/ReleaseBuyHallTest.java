/*
 * Shows the purchase hall's open requests from one queryHelpMatchService reply, with a countdown
 * to finalTime. It then narrows them through FilterSteel2Activity and checks the follow-up query
 * and the filter label. The filter's category, spec and material lists are queued before the
 * filter screen is built. The title bar's right text opens the publish form. No user token is
 * stored for this screen.
 */
package com.fendevik.myzallsteel.request;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.widget.TextView;

import com.fendevik.myzallsteel.Backend;
import com.fendevik.myzallsteel.R;
import com.fendevik.myzallsteel.Screens;
import com.fendevik.myzallsteel.utils.DateUtils;
import com.fendevik.myzallsteel.view.activity.buyer.hall.ReleaseBuyHallActivity;
import com.fendevik.myzallsteel.view.activity.main.FilterSteel2Activity;
import com.fendevik.myzallsteel.view.activity.user.PublishRequestBuyActivity;
import com.google.gson.JsonObject;
import com.zhy.view.flowlayout.TagFlowLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;

/** 求购大厅 (nothing starts it): open requests with their countdown, the category filter, publish. */
@RunWith(RobolectricTestRunner.class)
public class ReleaseBuyHallTest {

    @Test
    public void showsTheOpenRequestsAndFiltersThemByCategory() throws Exception {
        try (Backend backend = new Backend()) {
            // finalTime is set two hours plus 30 seconds ahead. The 30 seconds keep the remaining
            // time above two hours while the test runs, so the countdown still starts with 2时0分;
            // without them, any elapsed millisecond would show 1时59分.
            long inTwoHours = DateUtils.getCurrentTimeMillis() + 2 * 3600 * 1000L + 30_000L;
            backend.reply("queryHelpMatchService", "{\"pageNum\":1,\"pages\":1,\"list\":[{\"status\":1,\"firstCategoryName\":\"建筑钢材\","
                    + "\"categoryName\":\"螺纹钢\",\"spec\":\"Φ22\",\"material\":\"HRB400E\",\"province\":\"江苏省\",\"city\":\"苏州市\","
                    + "\"num\":\"20\",\"factory\":\"沙钢\",\"deliveryTime\":1700000000000,\"finalTime\":" + inTwoHours + "}]}");
            ReleaseBuyHallActivity hall = Robolectric.buildActivity(ReleaseBuyHallActivity.class).setup().get();
            Backend.idle();
            // Category and breed, and spec and material, are each joined with two spaces.
            assertTrue(Screens.texts(hall.getWindow().getDecorView()).containsAll(Arrays.asList(
                    "求购大厅", "建筑钢材  螺纹钢", "Φ22  HRB400E", "地         区：江苏省  苏州市", "厂         家：沙钢")));
            assertTrue(((TextView) hall.findViewById(R.id.tv_valid_time)).getText().toString().startsWith("2时0分"));

            // reply returns the Backend, so the three filter lists are queued in one chain.
            backend.reply("queryCategoryService", "[{\"code\":\"01\",\"name\":\"建筑钢材\"}]")
                    .reply("querySpecService", "[\"Φ20\",\"Φ22\"]").reply("queryMaterialService", "[\"HRB400E\"]");
            hall.findViewById(R.id.ll_screening).performClick();
            FilterSteel2Activity filter = PublishRequestBuyTest.next(hall, FilterSteel2Activity.class);
            ((TagFlowLayout) filter.findViewById(R.id.tf_spec)).getChildAt(1).performClick();
            filter.findViewById(R.id.tv_ok).performClick();
            Backend.idle();
            JsonObject sent = backend.last("queryHelpMatchService").getAsJsonObject("data");
            // The only category, code 01, is sent as secondCategoryCode along with the picked
            // spec.
            assertEquals("01", sent.get("secondCategoryCode").getAsString());
            assertEquals("Φ22", sent.get("specName").getAsString());
            // The filter label runs the category name and the spec together.
            assertEquals("建筑钢材Φ22", ((TextView) hall.findViewById(R.id.tv_screening)).getText().toString());

            hall.rightText.performClick();
            assertEquals(PublishRequestBuyActivity.class.getName(), shadowOf(hall).getNextStartedActivity().getComponent().getClassName());
        }
    }
}
