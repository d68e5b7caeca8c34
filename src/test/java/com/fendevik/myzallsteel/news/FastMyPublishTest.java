/*
 * Takes one fast-news item through its list, detail, editor and, through a second detail,
 * deletion. Each screen is built from the Intent the previous screen started. One Backend, opened
 * in try-with-resources, serves the list and detail replies to every screen that asks and records
 * every request, so the checks at the end can count requests across the whole flow. The checks
 * cover the intents' extras, the text shown, the modifyMsgService bodies for the edit and the
 * delete, and the toasts.
 */
package com.fendevik.myzallsteel.news;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.fendevik.myzallsteel.Backend;
import com.fendevik.myzallsteel.R;
import com.fendevik.myzallsteel.Screens;
import com.fendevik.myzallsteel.utils.KvUtils;
import com.fendevik.myzallsteel.view.activity.user.ZFastDetailActivity;
import com.fendevik.myzallsteel.view.activity.user.ZFastMyPublishActivity;
import com.fendevik.myzallsteel.view.activity.user.ZFastNewsEditActivity;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** My published fast news: view, edit, delete. */
@RunWith(RobolectricTestRunner.class)
public class FastMyPublishTest {

    @Test
    public void viewsEditsAndDeletesMyFastNews() throws Exception {
        KvUtils.putString(RuntimeEnvironment.getApplication(), "com.fendevik.myzallsteel.userToken", "t1");
        try (Backend backend = new Backend()) {
            // The detail reply marks group 31 as selected and group 32 as not, and the editor
            // later taps 32, so the edit should send both ids.
            backend.reply("queryMyOwnMsgService", "{\"pageNum\":1,\"pages\":1,\"list\":[{\"id\":5,\"content\":\"沙钢螺纹持平\",\"createTime\":1778544000000}]}")
                    .reply("queryMsgDetailService", "{\"content\":\"沙钢螺纹持平\",\"type\":4,\"createTime\":1778544000000,"
                            + "\"wechatGroupDTOList\":[{\"id\":31,\"groupName\":\"华东钢贸群\",\"selected\":true},{\"id\":32,\"groupName\":\"华南钢贸群\"}]}");
            ZFastMyPublishActivity list = Robolectric.buildActivity(ZFastMyPublishActivity.class).setup().get();
            Backend.idle();
            RecyclerView rows = list.findViewById(R.id.rv_content);
            rows.getChildAt(0).performClick();
            Intent open = shadowOf(list).getNextStartedActivity();
            // Id 5 from the list reply travels as the "id" long extra, and this same intent is
            // reused to build both detail screens.
            assertEquals(5, open.getLongExtra("id", 0));

            ZFastDetailActivity detail = Robolectric.buildActivity(ZFastDetailActivity.class, open).setup().get();
            Backend.idle();
            assertTrue(Screens.texts(detail.getWindow().getDecorView()).containsAll(java.util.Arrays.asList("沙钢螺纹持平", "华东钢贸群", "华南钢贸群")));
            // Checks the text colour of child 3 of llTag against font_white; the selected tag is
            // asserted only through this colour.
            assertEquals(detail.getResources().getColor(R.color.font_white), ((TextView) detail.llTag.getChildAt(3)).getCurrentTextColor());
            detail.findViewById(R.id.tv_edit).performClick();
            Intent edit = shadowOf(detail).getNextStartedActivity();
            assertEquals(ZFastNewsEditActivity.class.getName(), edit.getComponent().getClassName());

            ZFastNewsEditActivity editor = Robolectric.buildActivity(ZFastNewsEditActivity.class, edit).setup().get();
            Backend.idle();
            assertEquals("沙钢螺纹持平", editor.etContent.getText().toString());
            editor.etContent.setText("沙钢螺纹上调50元");
            // Group 32 is child 1 of tagFl2; tapping it adds it to the already-selected 31, which
            // gives the two-element array checked below.
            editor.tagFl2.getChildAt(1).performClick();
            editor.findViewById(R.id.tv_publish).performClick();
            Backend.idle();
            JsonObject sent = backend.last("modifyMsgService").getAsJsonObject("data");
            assertEquals(5, sent.get("id").getAsLong());
            assertEquals("沙钢螺纹上调50元", sent.get("content").getAsString());
            assertEquals(4, sent.get("type").getAsInt());
            // toString of the JSON array is compared, so the ids must be sent as JSON strings,
            // quotes included, in the order 31 then 32.
            assertEquals("[\"31\",\"32\"]", sent.get("wechatEnterpriseCheck").toString());
            assertEquals("编辑成功", ShadowToast.getTextOfLatestToast());
            // Counts every recorded queryMyOwnMsgService request: a total of 2 means one more list
            // query was made after the list first opened.
            assertEquals(2, backend.sent.stream().filter(j -> j.get("cmd").getAsString().equals("queryMyOwnMsgService")).count());

            // A new detail screen is built from the same intent; the delete also goes through
            // modifyMsgService, with status 2 in its data, and finishes this screen.
            ZFastDetailActivity again = Robolectric.buildActivity(ZFastDetailActivity.class, open).setup().get();
            Backend.idle();
            again.findViewById(R.id.tv_delete).performClick();
            ShadowDialog.getLatestDialog().findViewById(R.id.confirm_btn).performClick();
            Backend.idle();
            assertEquals(2, backend.last("modifyMsgService").getAsJsonObject("data").get("status").getAsInt());
            assertEquals("删除成功", ShadowToast.getTextOfLatestToast());
            assertTrue(again.isFinishing());
        }
    }
}
