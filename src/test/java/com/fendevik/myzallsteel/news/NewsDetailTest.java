/*
 * Reads one article as a logged-in user and goes through like, collect, comment and report in
 * order. Each step sends a request whose body is checked and shows a state or toast that is
 * checked. open is the shared entry: it registers the article and comment replies before the
 * screen is built, so setup already finds them. Dialogs are always fetched through
 * getLatestDialog, so each step acts on the dialog the previous tap raised.
 */
package com.fendevik.myzallsteel.news;

import static org.junit.Assert.*;

import android.content.Intent;
import android.widget.EditText;

import com.fendevik.myzallsteel.Backend;
import com.fendevik.myzallsteel.R;
import com.fendevik.myzallsteel.Screens;
import com.fendevik.myzallsteel.utils.KvUtils;
import com.fendevik.myzallsteel.view.activity.main.ZNewsDetailActivity;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import androidx.recyclerview.widget.RecyclerView;

/** Read an article, like, collect, comment, report. */
@RunWith(RobolectricTestRunner.class)
public class NewsDetailTest {

    /**
     * Canned article: channelId 3 should come back in the saved comment, and good and collection
     * false start the like and collect states unset.
     */
    static final String ARTICLE = "{\"title\":\"钢价周评\",\"source\":\"卓钢\",\"channelId\":3,\"publishTime\":1778544000000,"
            + "\"editorId\":9,\"editorName\":\"编辑\",\"good\":false,\"collection\":false,\"articleContentDTO\":{\"content\":\"<p>正文</p>\"}}";
    /**
     * One comment by creator 8, which gives the list a row with a report icon.
     */
    public static final String COMMENTS = "{\"pageNum\":1,\"pages\":1,\"list\":[{\"id\":51,\"content\":\"说得好\",\"createTime\":1778544000000,"
            + "\"creatorId\":8,\"creator\":\"老王\"}]}";

    /** Opens article 7 as a logged-in reader, the way a news list row does. */
    static ZNewsDetailActivity open(Backend backend) {
        // The token and both replies must be in place before the activity is built, because it
        // queries during setup; id 7L is passed as the "id" long extra.
        KvUtils.putString(RuntimeEnvironment.getApplication(), "com.fendevik.myzallsteel.userToken", "t1");
        backend.reply("articleDetailService", ARTICLE).reply("queryArticleCommentService", COMMENTS);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ZNewsDetailActivity.class).putExtra("id", 7L);
        ZNewsDetailActivity activity = Robolectric.buildActivity(ZNewsDetailActivity.class, intent).setup().get();
        Backend.idle();
        return activity;
    }

    @Test
    public void readsLikesCollectsCommentsAndReportsAComment() throws Exception {
        try (Backend backend = new Backend()) {
            ZNewsDetailActivity activity = open(backend);
            RecyclerView list = activity.findViewById(R.id.rv_content);
            assertTrue(Screens.texts(list).containsAll(java.util.Arrays.asList("钢价周评", "老王", "说得好")));
            // The comment query carries the article id from the intent.
            assertEquals(7, backend.last("queryArticleCommentService").getAsJsonObject("data").get("articleId").getAsLong());

            // Like and collect are tapped before a single idle, so both replies are handled
            // together.
            activity.praiseIcon.performClick();
            activity.findViewById(R.id.ll_collect).performClick();
            Backend.idle();
            assertEquals(1, backend.last("giveLikeService").getAsJsonObject("data").get("type").getAsInt());
            // After the like request with type 1, praiseState is expected to be 2.
            assertEquals(2, activity.praiseState);
            assertEquals("已收藏", activity.tvCollect.getText().toString());

            activity.findViewById(R.id.tv_write_comment).performClick();
            // Sending an empty comment only shows a toast; the later request check relies on this.
            ShadowDialog.getLatestDialog().findViewById(R.id.tv_send).performClick();
            assertEquals("请输入评论内容", ShadowToast.getTextOfLatestToast());
            ((EditText) ShadowDialog.getLatestDialog().findViewById(R.id.et_comment)).setText("赞同");
            ShadowDialog.getLatestDialog().findViewById(R.id.tv_send).performClick();
            Backend.idle();
            JsonObject comment = backend.last("saveArticleCommentService").getAsJsonObject("data");
            assertEquals("赞同", comment.get("content").getAsString());
            // channelId comes from the article reply, not from the intent.
            assertEquals(3, comment.get("channelId").getAsLong());
            assertEquals("发布成功", ShadowToast.getTextOfLatestToast());

            // The first report icon in the list belongs to the only comment.
            list.findViewById(R.id.iv_comment_report).performClick();
            ShadowDialog.getLatestDialog().findViewById(R.id.ll_report).performClick();
            Backend.idle();
            RecyclerView reasons = ShadowDialog.getLatestDialog().findViewById(R.id.rv_content);
            // Completing with no reason selected only shows a toast.
            ShadowDialog.getLatestDialog().findViewById(R.id.tv_complete).performClick();
            assertEquals("请选择举报内容", ShadowToast.getTextOfLatestToast());
            // Child 1 of the reasons list is chosen; the report sends its text as reportReason,
            // with resourcesType 4.
            reasons.getChildAt(1).performClick();
            ShadowDialog.getLatestDialog().findViewById(R.id.tv_complete).performClick();
            Backend.idle();
            JsonObject report = backend.last("reportService").getAsJsonObject("data");
            assertEquals(4, report.get("resourcesType").getAsInt());
            assertEquals("内容不实", report.get("reportReason").getAsString());
            assertEquals("举报成功!", ShadowToast.getTextOfLatestToast());
        }
    }
}
