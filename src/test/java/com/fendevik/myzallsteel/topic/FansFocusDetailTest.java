/*
 * Drives a user's profile screen for user 8, opened while logged in as user 1, against a Backend
 * of canned replies. One test walks three steps in order: follow, then block through the top-right
 * dialog, then open that user's topic list. After each tap the test runs Backend.idle() before it
 * reads the last request sent for a command or the widget text. The topic list reuses the shared
 * FindCircleTest.TOPICS page.
 */
package com.fendevik.myzallsteel.topic;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.fendevik.myzallsteel.Backend;
import com.fendevik.myzallsteel.R;
import com.fendevik.myzallsteel.Screens;
import com.fendevik.myzallsteel.utils.KvUtils;
import com.fendevik.myzallsteel.view.activity.find.FansFocusDetailActivity;
import com.fendevik.myzallsteel.view.activity.find.LookHisTopicActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** A user's profile: follow, block, see their topics. */
@RunWith(RobolectricTestRunner.class)
public class FansFocusDetailTest {

    @Test
    public void followsBlocksAndOpensTheirTopics() throws Exception {
        // A token and user id 1 are stored before the activity is built, so the screen opens as a
        // logged-in user viewing someone else.
        KvUtils.putString(RuntimeEnvironment.getApplication(), "com.fendevik.myzallsteel.userToken", "t1");
        KvUtils.putLong(RuntimeEnvironment.getApplication(), "com.fendevik.myzallsteel.userid", 1L);
        try (Backend backend = new Backend()) {
            // The served user has sex 1, which is expected to render as "男". Focus false is
            // expected to render as the "+关注" button.
            backend.reply("getUserInfoService", "{\"name\":\"老王\",\"sex\":1,\"focus\":false}")
                    .reply("getUserBlackService", "{\"isBlack\":false}")
                    .reply("queryTopicService", FindCircleTest.TOPICS);
            // The id extra (8) picks the profile, and the follow request and the topic query are
            // both checked to carry it.
            Intent intent = new Intent(RuntimeEnvironment.getApplication(), FansFocusDetailActivity.class).putExtra("id", 8L);
            FansFocusDetailActivity activity = Robolectric.buildActivity(FansFocusDetailActivity.class, intent).setup().get();
            Backend.idle();
            assertTrue(Screens.texts(activity.getWindow().getDecorView()).containsAll(java.util.Arrays.asList("老王", "男", "+关注")));

            activity.tvFocus.performClick();
            Backend.idle();
            assertEquals(8, backend.last("saveFocusService").getAsJsonObject("data").get("userId").getAsLong());
            assertEquals("已关注", activity.tvFocus.getText().toString());

            activity.rightLayout.performClick();
            // rightLayout opens a dialog whose ll_black entry sends userBlackService with status
            // "1".
            ShadowDialog.getLatestDialog().findViewById(R.id.ll_black).performClick();
            Backend.idle();
            assertEquals("1", backend.last("userBlackService").getAsJsonObject("data").get("status").getAsString());
            assertEquals("拉黑成功", ShadowToast.getTextOfLatestToast());

            activity.findViewById(R.id.tv_look_his_topic).performClick();
            Backend.idle();
            Intent his = shadowOf(activity).getNextStartedActivity();
            // Robolectric only records started intents, so the topics screen is built by hand from
            // the captured intent.
            LookHisTopicActivity topics = Robolectric.buildActivity(LookHisTopicActivity.class, his).setup().get();
            Backend.idle();
            // The title is the served user name followed by "发表的话题".
            assertEquals("老王发表的话题", topics.titleText.getText().toString());
            assertEquals(8, backend.last("queryTopicService").getAsJsonObject("data").get("creatorId").getAsLong());
            assertTrue(Screens.texts(topics.rvContent).contains("螺纹还会涨吗"));
        }
    }
}
