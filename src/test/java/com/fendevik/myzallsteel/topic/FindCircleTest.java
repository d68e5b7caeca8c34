/*
 * Exercises the topic-circle page of the discovery screen, reached by switching the pager to index
 * 2. The test runs against canned replies and taps through one topic row in order: follow its
 * author, report the topic with the first reason, then unfollow through the report dialog. Each
 * step is checked by the last request body sent for its command and by the follow button's
 * visibility. TOPICS is the shared one-topic page that other topic tests also serve.
 */
package com.fendevik.myzallsteel.topic;

import static org.junit.Assert.*;


import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.fendevik.myzallsteel.Backend;
import com.fendevik.myzallsteel.R;
import com.fendevik.myzallsteel.Screens;
import com.fendevik.myzallsteel.news.FindRecommendTest;
import com.fendevik.myzallsteel.utils.KvUtils;
import com.fendevik.myzallsteel.view.fragment.find.FindCircleFragment;
import com.fendevik.myzallsteel.view.fragment.find.FindFragment;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** The topic circle: follow and unfollow an author, report a topic. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h780dp")
public class FindCircleTest {

    /**
     * One page (pageNum 1 of pages 1) holding topic 21 by creator 8, with 3 likes and 2 comments,
     * not yet followed. The key "titile" is spelled as the screens read it.
     */
    static final String TOPICS = "{\"pageNum\":1,\"pages\":1,\"list\":[{\"id\":21,\"titile\":\"螺纹还会涨吗\",\"content\":\"大家怎么看\","
            + "\"createTime\":1778544000000,\"creatorId\":8,\"creator\":\"老王\",\"goodsNum\":3,\"commentNum\":2,\"focus\":false}]}";

    @Test
    public void followsReportsAndUnfollowsAnAuthor() throws Exception {
        // The stored user id 1 differs from the creator id 8.
        KvUtils.putLong(RuntimeEnvironment.getApplication(), "com.fendevik.myzallsteel.userid", 1L);
        try (Backend backend = new Backend()) {
            backend.reply("queryTopicService", TOPICS);
            FindFragment find = FindRecommendTest.openFind(backend);
            find.viewpager.setCurrentItem(2, false); // the user swipes to the circle page
            Backend.idle();
            // Index 2 of the child fragment list is read as the circle page, matching
            // setCurrentItem(2).
            FindCircleFragment circle = (FindCircleFragment) find.getChildFragmentManager().getFragments().get(2);
            RecyclerView list = circle.rvContent;
            // "3赞同" and "2评论" come from goodsNum 3 and commentNum 2 in TOPICS.
            assertTrue(Screens.texts(list).containsAll(java.util.Arrays.asList("老王", "螺纹还会涨吗", "3赞同", "2评论")));

            list.findViewById(R.id.tv_focus).performClick();
            Backend.idle();
            assertEquals(8, backend.last("saveFocusService").getAsJsonObject("data").get("userId").getAsLong());
            // A successful follow hides the row's follow button rather than relabelling it.
            assertEquals(View.GONE, list.findViewById(R.id.tv_focus).getVisibility());

            list.findViewById(R.id.iv_report).performClick();
            ShadowDialog.getLatestDialog().findViewById(R.id.ll_report).performClick();
            Backend.idle();
            // The reasons list lives in a second dialog opened by ll_report, so getLatestDialog
            // now returns that dialog.
            RecyclerView reasons = ShadowDialog.getLatestDialog().findViewById(R.id.rv_content);
            // The first reason row maps to "广告营销", as the report body checks below.
            reasons.getChildAt(0).performClick();
            ShadowDialog.getLatestDialog().findViewById(R.id.tv_complete).performClick();
            Backend.idle();
            JsonObject report = backend.last("reportService").getAsJsonObject("data");
            assertEquals(21, report.get("resourcesId").getAsLong());
            // resourcesType 1 marks a topic; TopicDetailTest expects 2 when a comment is reported.
            assertEquals(1, report.get("resourcesType").getAsInt());
            assertEquals("广告营销", report.get("reportReason").getAsString());
            assertEquals("举报成功", ShadowToast.getTextOfLatestToast());

            list.findViewById(R.id.iv_report).performClick();
            // Unfollowing needs a confirm step. Once delFocusService is sent, the follow button
            // shows again.
            ShadowDialog.getLatestDialog().findViewById(R.id.ll_cancel_focus).performClick();
            ShadowDialog.getLatestDialog().findViewById(R.id.confirm_btn).performClick();
            Backend.idle();
            assertEquals(8, backend.last("delFocusService").getAsJsonObject("data").get("userId").getAsLong());
            assertEquals(View.VISIBLE, list.findViewById(R.id.tv_focus).getVisibility());
        }
    }
}
