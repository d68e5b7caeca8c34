/*
 * Opens the followed-authors topic page by posting the same event the home page's topic entry
 * sends, then lets the pager settle on index 3. The page is checked to query topics with type 2
 * and show the served topic. Unfollowing an author from a row's report dialog then sends
 * delFocusService and is expected to trigger a reload of the topic list.
 */
package com.fendevik.myzallsteel.topic;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;

import com.fendevik.myzallsteel.Backend;
import com.fendevik.myzallsteel.R;
import com.fendevik.myzallsteel.Screens;
import com.fendevik.myzallsteel.news.FindRecommendTest;
import com.fendevik.myzallsteel.view.fragment.find.FindFragment;
import com.fendevik.myzallsteel.view.fragment.find.FindTopicFocusFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.simple.eventbus.EventBus;

import java.time.Duration;

/** Topics from the people I follow, reached from the home page's topic entry. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h780dp")
public class FindTopicFocusTest {

    @Test
    public void showsFollowedTopicsAndUnfollowReloadsThem() throws Exception {
        try (Backend backend = new Backend()) {
            // Every served topic is flipped to followed, so the rows look like topics from people
            // already followed.
            backend.reply("queryTopicService", FindCircleTest.TOPICS.replace("\"focus\":false", "\"focus\":true"));
            FindFragment find = FindRecommendTest.openFind(backend);
            // The event carries an empty string under the tag "mainFragmentFindFocus", and the
            // one-second idle runs any delayed handling.
            EventBus.getDefault().post("", "mainFragmentFindFocus");
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
            find.viewpager.computeScroll(); // lands the tab's smooth scroll, which drawing would run
            Backend.idle();
            FindTopicFocusFragment focus = (FindTopicFocusFragment) find.getChildFragmentManager().getFragments().get(3);
            assertEquals(View.GONE, focus.llNoLogin.getVisibility());
            // Type 2 asks for topics from followed authors. MyPublishActivity uses 3 for the
            // user's own topics.
            assertEquals(2, backend.last("queryTopicService").getAsJsonObject("data").get("type").getAsInt());
            assertTrue(Screens.texts(focus.rvContent).containsAll(java.util.Arrays.asList("老王", "螺纹还会涨吗")));

            // The request count before the unfollow is used below to show that more than one
            // request followed it.
            int before = backend.sent.size();
            focus.rvContent.findViewById(R.id.iv_report).performClick();
            ShadowDialog.getLatestDialog().findViewById(R.id.ll_cancel_focus).performClick();
            ShadowDialog.getLatestDialog().findViewById(R.id.confirm_btn).performClick();
            Backend.idle();
            assertEquals(8, backend.last("delFocusService").getAsJsonObject("data").get("userId").getAsLong());
            // The newest request is a topic query and at least two requests came after the count
            // was taken, so the unfollow is followed by a reload.
            assertEquals("queryTopicService", backend.sent.get(backend.sent.size() - 1).get("cmd").getAsString());
            assertTrue(backend.sent.size() > before + 1);
        }
    }
}
