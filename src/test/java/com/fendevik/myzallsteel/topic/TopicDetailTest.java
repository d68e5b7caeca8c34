/*
 * Drives the topic detail screen for topic 21 against canned detail and comment replies. The first
 * test taps follow, like and collect together and then checks each request separately. It then
 * posts a comment through the comment dialog, reports a comment with the fourth reason, and opens
 * the topic picture in PhotoActivity. The second test serves no detail and checks that tapping the
 * author and reporting a comment start nothing and send nothing.
 */
package com.fendevik.myzallsteel.topic;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.fendevik.myzallsteel.Backend;
import com.fendevik.myzallsteel.R;
import com.fendevik.myzallsteel.Screens;
import com.fendevik.myzallsteel.entity.SerializableMap;
import com.fendevik.myzallsteel.utils.KvUtils;
import com.fendevik.myzallsteel.view.activity.common.PhotoActivity;
import com.fendevik.myzallsteel.view.activity.find.TopicDetailActivity;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** Read a topic: follow, like, collect, comment, report a comment, view its picture. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h780dp")
public class TopicDetailTest {

    @Test
    public void followsLikesCollectsCommentsAndReports() throws Exception {
        KvUtils.putString(RuntimeEnvironment.getApplication(), "com.fendevik.myzallsteel.userToken", "t1");
        KvUtils.putLong(RuntimeEnvironment.getApplication(), "com.fendevik.myzallsteel.userid", 1L);
        try (Backend backend = new Backend()) {
            // The detail is not yet followed, liked or collected. Its single logoUrl gives one
            // picture, and commentNum 1 is expected to show as "评论 1".
            backend.reply("topicDetailService", "{\"titile\":\"螺纹还会涨吗\",\"content\":\"大家怎么看\",\"logoUrl\":\"t.png\",\"creatorId\":8,"
                    + "\"creator\":\"老王\",\"commentNum\":1,\"focus\":false,\"good\":false,\"collection\":false}")
                    .reply("queryCommentService", com.fendevik.myzallsteel.news.NewsDetailTest.COMMENTS);
            Intent intent = new Intent(RuntimeEnvironment.getApplication(), TopicDetailActivity.class).putExtra("id", 21L);
            TopicDetailActivity activity = Robolectric.buildActivity(TopicDetailActivity.class, intent).setup().get();
            Backend.idle();
            RecyclerView list = activity.rvContent;
            assertTrue(Screens.texts(list).containsAll(java.util.Arrays.asList("螺纹还会涨吗", "老王", "大家怎么看", "评论 1", "说得好")));

            // All three taps come before a single idle, and each request is then checked by its
            // own command.
            activity.focusButton.performClick();
            activity.praiseView.performClick();
            activity.llCollect.performClick();
            Backend.idle();
            assertEquals(8, backend.last("saveFocusService").getAsJsonObject("data").get("userId").getAsLong());
            assertEquals(21, backend.last("likeTopicService").getAsJsonObject("data").get("topicId").getAsLong());
            assertEquals(21, backend.last("saveCTopicService").getAsJsonObject("data").get("topicId").getAsLong());
            assertEquals("已关注", activity.focusButton.getText().toString());
            // The follow and collect labels change to "已关注" and "已收藏" after the requests.
            assertEquals("已收藏", activity.tvCollect.getText().toString());

            activity.tvWriteComment.performClick();
            ((EditText) ShadowDialog.getLatestDialog().findViewById(R.id.et_comment)).setText("同意");
            ShadowDialog.getLatestDialog().findViewById(R.id.tv_send).performClick();
            Backend.idle();
            JsonObject comment = backend.last("saveComment").getAsJsonObject("data");
            assertEquals("同意", comment.get("content").getAsString());
            // A comment is tied to the topic by "topicId" 21.
            assertEquals(21, comment.get("topicId").getAsLong());
            assertEquals("发布成功", ShadowToast.getTextOfLatestToast());

            // This is the report icon inside the first comment row of the list, not the activity's
            // own ivCommentReport field used in the next test.
            list.findViewById(R.id.iv_comment_report).performClick();
            ShadowDialog.getLatestDialog().findViewById(R.id.ll_report).performClick();
            Backend.idle();
            ((RecyclerView) ShadowDialog.getLatestDialog().findViewById(R.id.rv_content)).getChildAt(3).performClick();
            ShadowDialog.getLatestDialog().findViewById(R.id.tv_complete).performClick();
            Backend.idle();
            JsonObject report = backend.last("reportService").getAsJsonObject("data");
            // resourcesType 2 marks a comment, and 51 is the comment's id from the served
            // comments.
            assertEquals(2, report.get("resourcesType").getAsInt());
            assertEquals(51, report.get("resourcesId").getAsLong());
            assertEquals("举报成功!", ShadowToast.getTextOfLatestToast());

            // Tapping the picture opens PhotoActivity with an imageMap of one entry, matching the
            // single logoUrl.
            activity.picView.performClick();
            Intent photo = shadowOf(activity).getNextStartedActivity();
            assertEquals(PhotoActivity.class.getName(), photo.getComponent().getClassName());
            assertEquals(1, ((SerializableMap) photo.getSerializableExtra("imageMap")).getMap().size());
        }
    }

    /**
     * The detail never loads, so author and report taps are expected to go nowhere.
     */
    @Test
    public void topicWhoseDetailDidNotLoadIgnoresAuthorAndReportTaps() throws Exception {
        KvUtils.putString(RuntimeEnvironment.getApplication(), "com.fendevik.myzallsteel.userToken", "t1");
        try (Backend backend = new Backend()) {
            // No topicDetailService reply: the answer is a plain success without data.
            Intent intent = new Intent(RuntimeEnvironment.getApplication(), TopicDetailActivity.class).putExtra("id", 21L);
            TopicDetailActivity activity = Robolectric.buildActivity(TopicDetailActivity.class, intent).setup().get();
            Backend.idle();

            // Without a creator from the detail, tapping the avatar starts no activity.
            activity.headAvatar.performClick();
            assertNull(shadowOf(activity).getNextStartedActivity());

            activity.ivCommentReport.performClick();
            ShadowDialog.getLatestDialog().findViewById(R.id.ll_report).performClick();
            Backend.idle();
            ((RecyclerView) ShadowDialog.getLatestDialog().findViewById(R.id.rv_content)).getChildAt(0).performClick();
            ShadowDialog.getLatestDialog().findViewById(R.id.tv_complete).performClick();
            Backend.idle();
            // Backend.last returns null here, so the report flow ended without any reportService
            // request.
            assertNull(backend.last("reportService"));
        }
    }
}
