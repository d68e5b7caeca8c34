/*
 * Tests the recommend page inside the Find tab of the buyer home, on a fixed screen size. openFind
 * stores a token, builds the home, selects tab 1 and returns that tab's FindFragment, and the
 * recommend page is its first child fragment. Replies are registered for permissions, fast news,
 * the banner, channels and articles. The test then checks the empty fast-news block, the banner
 * indicator, which channel the article query used, the VIP dialog, and the intent an article row
 * starts.
 */
package com.fendevik.myzallsteel.news;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import androidx.fragment.app.Fragment;

import com.fendevik.myzallsteel.Backend;
import com.fendevik.myzallsteel.R;
import com.fendevik.myzallsteel.Screens;
import com.fendevik.myzallsteel.utils.KvUtils;
import com.fendevik.myzallsteel.view.activity.buyer.main.BuyerHomeActivity;
import com.fendevik.myzallsteel.view.activity.main.ZNewsDetailActivity;
import com.fendevik.myzallsteel.view.fragment.find.FindFragment;
import com.fendevik.myzallsteel.view.fragment.find.FindRecommendFragment;
import com.fendevik.myzallsteel.view.ui.dialog.MyOpenVipDialog;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import androidx.recyclerview.widget.RecyclerView;

/** The discover feed: banner, fast-news cards (VIP), news channels and articles. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h780dp")
public class FindRecommendTest {

    /** A logged-in user on the buyer home, switched to the Find tab. */
    public static FindFragment openFind(Backend backend) {
        KvUtils.putString(RuntimeEnvironment.getApplication(), "com.fendevik.myzallsteel.userToken", "t1");
        BuyerHomeActivity home = Robolectric.buildActivity(BuyerHomeActivity.class).setup().get();
        Backend.idle();
        // Idle both before and after selectTab, so that the home's own requests and then the tab's
        // requests are answered before the fragment is returned.
        home.selectTab(1);
        Backend.idle();
        // The cast relies on index 1 of fragments holding a FindFragment.
        return (FindFragment) home.fragments.get(1);
    }

    @Test
    public void showsBannerChannelsAndArticlesAndAsksNonMembersToOpenVip() throws Exception {
        try (Backend backend = new Backend()) {
            // The permission reply is [1,2]; with it the test expects the no-fast-news block to be
            // shown and "more" to open MyOpenVipDialog.
            backend.reply("queryUserRPermissionService", "[1,2]")
                    .reply("queryZGMessageService", "{\"pageNum\":1,\"pages\":1,\"list\":[{\"content\":\"唐山钢坯持平\",\"type\":3}]}")
                    .reply("queryFoundBannerService", "[{\"pictureUrl\":\"a.png\",\"linkType\":1,\"link\":\"http://x.example/b\"}]")
                    .reply("allChannelService_v1_3", "[{\"id\":11,\"name\":\"钢材\"},{\"id\":12,\"name\":\"要闻\"}]")
                    .reply("queryArticleService", "{\"pageNum\":1,\"pages\":1,\"list\":[{\"id\":77,\"title\":\"螺纹钢周评\",\"source\":\"卓钢\",\"readNum\":5,\"publishTime\":1778544000000}]}");
            FindFragment find = openFind(backend);
            FindRecommendFragment recommend = (FindRecommendFragment) find.getChildFragmentManager().getFragments().get(0);
            View page = recommend.getView();
            assertEquals(View.VISIBLE, recommend.rlNoFastNews.getVisibility());
            // One banner item gives one indicator child.
            assertEquals(1, recommend.llIndicator.getChildCount());
            // The article query uses the first channel's id, 11.
            assertEquals(11, backend.last("queryArticleService").getAsJsonObject("data").get("channelId").getAsLong());
            assertTrue(Screens.texts(page).containsAll(java.util.Arrays.asList("钢材", "要闻", "螺纹钢周评")));

            page.findViewById(R.id.tv_more_fast_news).performClick();
            assertTrue(ShadowDialog.getLatestDialog() instanceof MyOpenVipDialog);

            RecyclerView articles = page.findViewById(R.id.rv_content);
            articles.getChildAt(0).performClick();
            // The started intent is read from the activity that hosts the fragment.
            Intent detail = shadowOf(recommend.getActivity()).getNextStartedActivity();
            assertEquals(ZNewsDetailActivity.class.getName(), detail.getComponent().getClassName());
            assertEquals(77, detail.getLongExtra("id", 0));
        }
    }
}
