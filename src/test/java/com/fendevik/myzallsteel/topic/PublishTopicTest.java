/*
 * Publishes a topic and follows it to the "my topics" list. The publish button first rejects an
 * empty title, then empty content, and only then sends saveTopicService and starts the result
 * screen. That screen's right-hand text opens MyPublishActivity, built from the captured intent.
 * There a real press-and-hold gesture on the row must open a delete confirmation without also
 * opening the topic, and confirming removes the row.
 */
package com.fendevik.myzallsteel.topic;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;

import com.fendevik.myzallsteel.Backend;
import com.fendevik.myzallsteel.R;
import com.fendevik.myzallsteel.Screens;
import com.fendevik.myzallsteel.utils.KvUtils;
import com.fendevik.myzallsteel.view.activity.find.MyPublishActivity;
import com.fendevik.myzallsteel.view.activity.find.PublishResultActivity;
import com.fendevik.myzallsteel.view.activity.find.PublishTopicActivity;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

/** Publish a topic, see the result, find it (and delete it) in my topics. */
@RunWith(RobolectricTestRunner.class)
public class PublishTopicTest {

    @Test
    public void publishesATopicAndListsItUnderMyTopics() throws Exception {
        KvUtils.putString(RuntimeEnvironment.getApplication(), "com.fendevik.myzallsteel.userToken", "t1");
        try (Backend backend = new Backend()) {
            PublishTopicActivity publish = Robolectric.buildActivity(PublishTopicActivity.class).setup().get();
            // Validation runs title first, then content. Nothing is sent to the backend until both
            // are filled.
            publish.rightLayout.performClick();
            assertEquals("标题不能为空", ShadowToast.getTextOfLatestToast());
            publish.etTitle.setText("螺纹还会涨吗");
            publish.rightLayout.performClick();
            assertEquals("话题内容不能为空", ShadowToast.getTextOfLatestToast());
            publish.etContent.setText("大家怎么看");
            publish.rightLayout.performClick();
            Backend.idle();
            JsonObject sent = backend.last("saveTopicService").getAsJsonObject("data");
            // The title goes out under the key "titile".
            assertEquals("螺纹还会涨吗", sent.get("titile").getAsString());
            assertEquals("大家怎么看", sent.get("content").getAsString());
            Intent result = shadowOf(publish).getNextStartedActivity();
            assertEquals(PublishResultActivity.class.getName(), result.getComponent().getClassName());

            PublishResultActivity done = Robolectric.buildActivity(PublishResultActivity.class, result).setup().get();
            done.getRightText().performClick();
            Intent mine = shadowOf(done).getNextStartedActivity();
            assertEquals(MyPublishActivity.class.getName(), mine.getComponent().getClassName());

            // The list reply is set only after publishing and before the list screen is built. Its
            // status 3 is expected to show as "待审核".
            backend.reply("queryTopicService", "{\"pageNum\":1,\"pages\":1,\"list\":[{\"id\":21,\"titile\":\"螺纹还会涨吗\",\"content\":\"大家怎么看\",\"status\":3}]}");
            MyPublishActivity list = Robolectric.buildActivity(MyPublishActivity.class, mine).setup().get();
            Backend.idle();
            assertEquals(3, backend.last("queryTopicService").getAsJsonObject("data").get("type").getAsInt());
            assertTrue(Screens.texts(list.rvContent).containsAll(java.util.Arrays.asList("螺纹还会涨吗", "待审核")));
            // Held down as a finger would: the release after the long press opens no topic.
            View row = list.rvContent.getChildAt(0);
            // Both events share the same down time, so the view treats them as one gesture.
            long down = SystemClock.uptimeMillis();
            row.dispatchTouchEvent(MotionEvent.obtain(down, down, MotionEvent.ACTION_DOWN, 5, 5, 0));
            // Waiting past the long-press and tap timeouts, plus 100 ms, lets the long press fire
            // before the release arrives.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(
                    ViewConfiguration.getLongPressTimeout() + ViewConfiguration.getTapTimeout() + 100));
            row.dispatchTouchEvent(MotionEvent.obtain(down, SystemClock.uptimeMillis(), MotionEvent.ACTION_UP, 5, 5, 0));
            Backend.idle();
            // A null next intent shows that the release did not also open the topic.
            assertNull(shadowOf(list).getNextStartedActivity());
            ShadowDialog.getLatestDialog().findViewById(R.id.confirm_btn).performClick();
            Backend.idle();
            // The delete sends the topic as "id" and then empties the adapter.
            assertEquals(21, backend.last("delTopicService").getAsJsonObject("data").get("id").getAsLong());
            assertEquals(0, list.adapter.getData().size());
        }
    }
}
