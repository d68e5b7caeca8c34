/*
 * Runs fragments that no screen hosts inside a bare AppCompatActivity through host(). The
 * user-search result fragment is checked to query by name, refuse to follow the logged-in user,
 * follow another user, and open that user's profile. TopicMineFragment is checked twice, first
 * logged out and then, in a fresh host, logged in.
 */
package com.fendevik.myzallsteel.topic;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.fendevik.myzallsteel.Backend;
import com.fendevik.myzallsteel.R;
import com.fendevik.myzallsteel.Screens;
import com.fendevik.myzallsteel.utils.KvUtils;
import com.fendevik.myzallsteel.view.activity.find.FansFocusDetailActivity;
import com.fendevik.myzallsteel.view.activity.find.MyFansFocusListActivity;
import com.fendevik.myzallsteel.view.activity.user.LoginActivity;
import com.fendevik.myzallsteel.view.fragment.find.SearchUserResultFragment;
import com.fendevik.myzallsteel.view.fragment.find.TopicMineFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** Fragments that no screen hosts, run in a plain activity. */
@RunWith(RobolectricTestRunner.class)
public class UnhostedFragmentsTest {

    /**
     * The fragment is added straight into the content view, and Backend.idle() runs so its first
     * request is answered before the test reads its views.
     */
    private static AppCompatActivity host(Fragment fragment) {
        AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        // commitNow attaches the fragment and builds its view before returning, so fields such as
        // rvContent can be used at once.
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        // Sets the visible hint that a pager would otherwise set on the fragment.
        fragment.setUserVisibleHint(true);
        Backend.idle();
        return activity;
    }

    @Test
    public void searchUserFollowsOthersButNotOneself() throws Exception {
        KvUtils.putString(RuntimeEnvironment.getApplication(), "com.fendevik.myzallsteel.userToken", "t1");
        KvUtils.putLong(RuntimeEnvironment.getApplication(), "com.fendevik.myzallsteel.userid", 1L);
        try (Backend backend = new Backend()) {
            // Two users come back, and the second has id 1, the same as the stored user id.
            backend.reply("queryUserService", "{\"pageNum\":1,\"pages\":1,\"list\":[{\"id\":8,\"name\":\"老王\"},{\"id\":1,\"name\":\"小李\"}]}");
            SearchUserResultFragment fragment = new SearchUserResultFragment();
            Bundle args = new Bundle();
            args.putString("searchContent", "老");
            fragment.setArguments(args);
            AppCompatActivity activity = host(fragment);
            // The "searchContent" argument is sent to queryUserService as "name".
            assertEquals("老", backend.last("queryUserService").getAsJsonObject("data").get("name").getAsString());
            RecyclerView list = fragment.rvContent;
            assertTrue(Screens.texts(list).containsAll(java.util.Arrays.asList("老王", "小李")));

            // Row 1 is the logged-in user, so the tap only shows "不能关注自己" and sends nothing.
            list.getChildAt(1).findViewById(R.id.tv_focus).performClick();
            assertEquals("不能关注自己", ShadowToast.getTextOfLatestToast());
            list.getChildAt(0).findViewById(R.id.tv_focus).performClick();
            Backend.idle();
            assertEquals(8, backend.last("saveFocusService").getAsJsonObject("data").get("userId").getAsLong());
            // After the follow, the adapter's entry for user 8 is flagged as followed.
            assertTrue(fragment.adapter.getData().get(0).isFocus());

            list.getChildAt(0).performClick();
            Intent profile = shadowOf(activity).getNextStartedActivity();
            assertEquals(FansFocusDetailActivity.class.getName(), profile.getComponent().getClassName());
            // Tapping the row opens the profile with that user's id, 8, as the "id" extra.
            assertEquals(8, profile.getLongExtra("id", 0));
        }
    }

    /**
     * With no token the fragment shows its login prompt. With a token, a new instance shows the
     * served counts.
     */
    @Test
    public void topicMineShowsMyCountsOrAsksToLogIn() throws Exception {
        try (Backend backend = new Backend()) {
            TopicMineFragment loggedOut = new TopicMineFragment();
            AppCompatActivity first = host(loggedOut);
            assertEquals(View.VISIBLE, loggedOut.llNoLogin.getVisibility());
            loggedOut.getView().findViewById(R.id.tv_go_login).performClick();
            assertEquals(LoginActivity.class.getName(), shadowOf(first).getNextStartedActivity().getComponent().getClassName());

            // The token is stored only after the first fragment was built, and a new fragment in a
            // new host then reads the logged-in state.
            KvUtils.putString(RuntimeEnvironment.getApplication(), "com.fendevik.myzallsteel.userToken", "t1");
            backend.reply("mUser", "{\"name\":\"小李\",\"mobile\":\"13800000000\",\"focusNum\":3,\"fansNum\":5}");
            TopicMineFragment mine = new TopicMineFragment();
            AppCompatActivity activity = host(mine);
            assertTrue(Screens.texts(mine.getView()).containsAll(java.util.Arrays.asList("小李", "13800000000", "3", "5")));
            mine.llFans.performClick();
            Intent fans = shadowOf(activity).getNextStartedActivity();
            assertEquals(MyFansFocusListActivity.class.getName(), fans.getComponent().getClassName());
            // The fans entry opens the follow list with type 2. My follows use type 1.
            assertEquals(2, fans.getIntExtra("type", 0));
        }
    }
}
