/*
 * Exercises the purchase-request list, built from two rows made by request(). Deleting the first
 * row sends a modify request and drops it from the adapter. The remaining row's match button opens
 * its match list, where the bottom bar's submit sends a second modify request and closes the
 * screen. Each Backend reply is queued by service name before the action that triggers it, and the
 * sent bodies are read back with last().
 */
package com.fendevik.myzallsteel.request;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.fendevik.myzallsteel.Backend;
import com.fendevik.myzallsteel.R;
import com.fendevik.myzallsteel.Screens;
import com.fendevik.myzallsteel.utils.KvUtils;
import com.fendevik.myzallsteel.view.activity.user.MyRequestBuyListActivity;
import com.fendevik.myzallsteel.view.activity.user.MyRequestBuyMatchListActivity;
import com.fendevik.myzallsteel.view.ui.dialog.MyConfirmDialog;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.util.Arrays;

/** My purchase requests: the list, deleting one, its matches and handing it to the platform. */
@RunWith(RobolectricTestRunner.class)
public class MyRequestBuyListTest {
    /**
     * Builds one request row as JSON in which only the id, status, status label and breed vary;
     * category, spec, place, quantity 20 and deliveryTime 0 are the same for every row.
     */
    static String request(long id, int status, String statusStr, String breed) {
        return "{\"id\":" + id + ",\"status\":" + status + ",\"statusStr\":\"" + statusStr + "\",\"firstCategoryName\":\"建筑钢材\","
                + "\"thirdCategoryName\":\"" + breed + "\",\"spec\":\"Φ22\",\"province\":\"江苏省\",\"city\":\"苏州市\",\"num\":20,"
                + "\"phone\":\"13800000000\",\"deliveryTime\":0}";
    }

    @Test
    public void listsDeletesAndHandsARequestToThePlatform() throws Exception {
        KvUtils.putString(RuntimeEnvironment.getApplication(), "com.fendevik.myzallsteel.userToken", "t1");
        try (Backend backend = new Backend()) {
            backend.reply("queryDemandService_v1_3", "{\"pageNum\":1,\"pages\":1,\"list\":[" + request(87, 4, "已关闭", "盘螺")
                    + "," + request(88, 5, "匹配中", "抗震螺纹钢") + "]}");
            MyRequestBuyListActivity list = Robolectric.buildActivity(MyRequestBuyListActivity.class).setup().get();
            Backend.idle();
            // The first row shows category and breed separated by spaces and then the spec, with
            // province and city run together and the quantity followed by 吨.
            assertTrue(Screens.texts(list.getWindow().getDecorView()).containsAll(Arrays.asList(
                    "我的求购", "建筑钢材    盘螺  Φ22", "已关闭", "江苏省苏州市", "20吨", "无")));

            RecyclerView rows = list.findViewById(R.id.rv_content);
            rows.getChildAt(0).findViewById(R.id.btn_delete).performClick();
            // the user confirms (which of the dialog's two buttons means "confirm" is MyConfirmDialog's to settle)
            ((MyConfirmDialog) ShadowDialog.getLatestDialog()).callback.onConfirm();
            Backend.idle();
            JsonObject deleted = backend.last("modifyDemandService").getAsJsonObject("data");
            assertEquals(87, deleted.get("id").getAsLong());
            // The delete sends the row's id with status 4, the status that row already had.
            assertEquals(4, deleted.get("status").getAsInt());
            // One row remains, so row 0 is now request 88.
            assertEquals(1, list.requestBuyAdapter.getData().size());

            backend.reply("demandMatchingService", "{\"list\":[{\"categoryName\":\"螺纹钢\",\"specName\":\"Φ22\",\"materialName\":\"HRB400E\","
                    + "\"num\":\"5\",\"qty\":\"12.5\",\"price\":\"3900\",\"areaName\":\"苏州\",\"warehouseName\":\"一号库\"}]}");
            // Row 0 is now request 88, and its matches are fetched with that id.
            rows.getChildAt(0).findViewById(R.id.btn_match_result).performClick();
            MyRequestBuyMatchListActivity matches = PublishRequestBuyTest.next(list, MyRequestBuyMatchListActivity.class);
            assertEquals(88, backend.last("demandMatchingService").getAsJsonObject("data").get("id").getAsLong());
            // num and qty are shown together as a piece count in 件 and a total weight in 吨.
            assertTrue(Screens.texts(matches.getWindow().getDecorView()).containsAll(Arrays.asList("螺纹钢", "3900", "5件   共12.5吨", "苏州")));

            assertEquals(View.VISIBLE, matches.findViewById(R.id.rl_bottom).getVisibility());
            matches.findViewById(R.id.btn_submit).performClick();
            Backend.idle();
            // Handing the request to the platform sends status 1 through the same modify service.
            assertEquals(1, backend.last("modifyDemandService").getAsJsonObject("data").get("status").getAsInt());
            assertTrue(matches.isFinishing());
        }
    }
}
