/*
 * Covers topic search from the search box to the result tabs. An empty query is rejected with a
 * toast. A real query adds a history entry and opens the result screen with the text as the
 * "searchContent" extra. The result screen's "all" tab shows one section per kind, and its
 * fast-news "more" link moves the pager to tab 1. A new search typed on the result screen
 * re-queries the article and topic tabs and is saved to the stored topic search history.
 */
package com.fendevik.myzallsteel.topic;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.inputmethod.EditorInfo;

import com.fendevik.myzallsteel.Backend;
import com.fendevik.myzallsteel.R;
import com.fendevik.myzallsteel.Screens;
import com.fendevik.myzallsteel.utils.KvUtils;
import com.fendevik.myzallsteel.view.activity.find.FindSearchActivity;
import com.fendevik.myzallsteel.view.activity.find.FindSearchResultActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

/** Search topics, news and fast news; follow from the results. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h780dp")
public class FindSearchTest {

    /**
     * Combined result with three sections. messageResult reports count 12 but lists one item, and
     * the link text is expected to be "查看全部12条结果", built from the count.
     */
    static final String ALL = "{\"messageResult\":{\"count\":12,\"list\":[{\"content\":\"螺纹钢期货收涨\",\"createTime\":1778544000000}]},"
            + "\"articleResult\":{\"count\":1,\"list\":[{\"id\":77,\"title\":\"螺纹钢周评\",\"source\":\"卓钢\"}]},"
            + "\"topicResult\":{\"count\":1,\"list\":[{\"id\":21,\"titile\":\"螺纹还会涨吗\",\"content\":\"大家怎么看\",\"creatorId\":8,\"creator\":\"老王\"}]}}";

    @Test
    public void searchesShowsEachKindAndFollowsFromResults() throws Exception {
        KvUtils.putString(RuntimeEnvironment.getApplication(), "com.fendevik.myzallsteel.userToken", "t1");
        try (Backend backend = new Backend()) {
            backend.reply("queryGlobalSearchService", ALL)
                    .reply("queryArticleService", "{\"pageNum\":1,\"pages\":1,\"list\":[]}")
                    .reply("queryTopicService", FindCircleTest.TOPICS)
                    .reply("queryZGMessageService", "{\"pageNum\":1,\"pages\":1,\"list\":[{\"content\":\"螺纹钢期货收涨\",\"createTime\":1778544000000}]}");
            FindSearchActivity search = Robolectric.buildActivity(FindSearchActivity.class).setup().get();
            // The empty search is expected to start nothing. Otherwise the next started intent
            // read below would not carry "螺纹".
            search.etSearchContent.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
            assertEquals("请输入搜索内容", ShadowToast.getTextOfLatestToast());
            search.etSearchContent.setText("螺纹");
            search.etSearchContent.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
            // One successful search leaves exactly one child in the history flow layout.
            assertEquals(1, search.flSearchHistory.getChildCount());
            Intent open = shadowOf(search).getNextStartedActivity();
            assertEquals("螺纹", open.getStringExtra("searchContent"));

            FindSearchResultActivity result = Robolectric.buildActivity(FindSearchResultActivity.class, open).setup().get();
            Backend.idle();
            // The result screen sends the extra's text as "content" in the global search.
            assertEquals("螺纹", backend.last("queryGlobalSearchService").getAsJsonObject("data").get("content").getAsString());
            assertTrue(Screens.texts(result.allFragment.getView()).containsAll(java.util.Arrays.asList(
                    "螺纹钢期货收涨", "查看全部12条结果", "螺纹钢周评", "老王", "螺纹还会涨吗")));

            // The follow button inside the topic section follows that topic's creator, 8.
            result.allFragment.llTopicContent.findViewById(R.id.tv_focus).performClick();
            Backend.idle();
            assertEquals(8, backend.last("saveFocusService").getAsJsonObject("data").get("userId").getAsLong());

            // The fast-news "more" link switches the pager to index 1, whose list query is then
            // checked to carry the same text as "content".
            result.allFragment.llFastNewsMore.performClick();
            Backend.idle();
            assertEquals(1, result.viewpager.getCurrentItem());
            assertEquals("螺纹", backend.last("queryZGMessageService").getAsJsonObject("data").get("content").getAsString());

            result.etSearchContent.setText("热卷");
            result.etSearchContent.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
            Backend.idle();
            // The same word is sent under a different field per tab: "title" for articles and
            // "word" for topics.
            assertEquals("热卷", backend.last("queryArticleService").getAsJsonObject("data").get("title").getAsString());
            assertEquals("热卷", backend.last("queryTopicService").getAsJsonObject("data").get("word").getAsString());
            // The stored history is read back as a string and only checked to contain the new
            // word.
            assertTrue(KvUtils.getString(result, "com.fendevik.myzallsteel.topicSearchHistory").contains("热卷"));
        }
    }
}
