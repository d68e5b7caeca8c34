package com.fendevik.myzallsteel.topic;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import com.fendevik.myzallsteel.Backend;
import com.fendevik.myzallsteel.R;
import com.fendevik.myzallsteel.Screens;
import com.fendevik.myzallsteel.utils.KvUtils;
import com.fendevik.myzallsteel.view.activity.find.FindMineActivity;
import com.fendevik.myzallsteel.view.activity.find.MyFansFocusListActivity;
import com.fendevik.myzallsteel.view.activity.find.MyTopicCollectActivity;
import com.fendevik.myzallsteel.view.activity.find.ScanHistoryActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/** My discovery page: counts, the people I follow, collected topics, browsing history. */
@RunWith(RobolectricTestRunner.class)
public class FindMineTest {

    /**
     * The tap must start exactly the expected activity. Its intent is then used to build and set
     * up that activity, and Backend.idle() runs so the activity's first load is answered before it
     * is returned.
     */
    private static <T extends Activity> T follow(Activity from, int id, Class<T> expected) {
        from.findViewById(id).performClick();
        Intent next = shadowOf(from).getNextStartedActivity();
        // Comparing class names makes a wrong navigation fail here, before an activity of the
        // wrong type is built.
        assertEquals(expected.getName(), next.getComponent().getClassName());
        T activity = Robolectric.buildActivity(expected, next).setup().get();
        Backend.idle();
        return activity;
    }

    /**
     * Row 0 must already be laid out. The long click is expected to open a dialog whose
     * confirm_btn performs the delete.
     */
    private static void longPressAndConfirm(androidx.recyclerview.widget.RecyclerView list) {
        list.getChildAt(0).performLongClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.confirm_btn).performClick();
        Backend.idle();
    }

    @Test
    public void showsCountsAndManagesFollowsCollectionsAndHistory() throws Exception {
        KvUtils.putString(RuntimeEnvironment.getApplication(), "com.fendevik.myzallsteel.userToken", "t1");
        try (Backend backend = new Backend()) {
            // dymsgNum 150 is expected to appear as "99+", while focusNum 3 and fansNum 5 appear
            // as they are.
            backend.reply("mUser", "{\"name\":\"小李\",\"mobile\":\"13800000000\",\"focusNum\":3,\"fansNum\":5,\"dymsgNum\":150}")
                    .reply("queryFocusService", "{\"pageNum\":1,\"pages\":1,\"list\":[{\"id\":8,\"name\":\"老王\",\"focus\":true}]}")
                    .reply("queryCTopicService", FindCircleTest.TOPICS)
                    .reply("queryRTopicService", FindCircleTest.TOPICS);
            FindMineActivity mine = Robolectric.buildActivity(FindMineActivity.class).setup().get();
            Backend.idle();
            assertTrue(Screens.texts(mine.getWindow().getDecorView()).containsAll(java.util.Arrays.asList("小李", "13800000000", "3", "5", "99+")));

            // Each follow() call consumes the one intent started by its own tap, so the three
            // navigations from the same page stay separate.
            MyFansFocusListActivity follows = follow(mine, R.id.ll_focus, MyFansFocusListActivity.class);
            assertEquals("我关注的", follows.titleText.getText().toString());
            assertEquals(1, backend.last("queryFocusService").getAsJsonObject("data").get("type").getAsInt());
            // The follow button on a followed row asks for confirmation before it sends
            // delFocusService.
            follows.rvContent.findViewById(R.id.tv_focus).performClick();
            ShadowDialog.getLatestDialog().findViewById(R.id.confirm_btn).performClick();
            Backend.idle();
            assertEquals(8, backend.last("delFocusService").getAsJsonObject("data").get("userId").getAsLong());

            MyTopicCollectActivity collected = follow(mine, R.id.my_collect, MyTopicCollectActivity.class);
            assertTrue(Screens.texts(collected.rvContent).contains("螺纹还会涨吗"));
            longPressAndConfirm(collected.rvContent);
            // Removing a collection sends the topic as "topicId", while removing a history entry
            // below sends it as "id".
            assertEquals(21, backend.last("delCTopicService").getAsJsonObject("data").get("topicId").getAsLong());
            // The row is dropped from the adapter as well, leaving 0 entries.
            assertEquals(0, collected.adapter.getData().size());

            ScanHistoryActivity history = follow(mine, R.id.rl_scan_history, ScanHistoryActivity.class);
            assertTrue(Screens.texts(history.rvContent).contains("螺纹还会涨吗"));
            longPressAndConfirm(history.rvContent);
            assertEquals(21, backend.last("delRTopicService").getAsJsonObject("data").get("id").getAsLong());
            assertEquals(0, history.adapter.getData().size());
        }
    }
}
