/*
 * Loads the order notice list and the announcement list with one item each. It checks that tapping
 * the item opens the right detail screen with that item's id. start stores a user token before
 * each test. Each test calls Screens.layout after the backend has replied, so the first row exists
 * as a view holder before it is clicked.
 */
package com.fendevik.myzallsteel.message;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;

import androidx.recyclerview.widget.RecyclerView;

import com.fendevik.myzallsteel.Backend;
import com.fendevik.myzallsteel.R;
import com.fendevik.myzallsteel.Screens;
import com.fendevik.myzallsteel.utils.KvUtils;
import com.fendevik.myzallsteel.view.activity.main.ZNewsDetailActivity;
import com.fendevik.myzallsteel.view.activity.manager.ZSellerOrderDetailActivity;
import com.fendevik.myzallsteel.view.activity.user.MsgAnnouncementActivity;
import com.fendevik.myzallsteel.view.activity.user.MsgNoticeActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Order notices and platform announcements. */
@RunWith(RobolectricTestRunner.class)
public class MessagesTest {
    private Backend backend;
    private final Context context = RuntimeEnvironment.getApplication();

    @Before
    public void start() throws Exception {
        backend = new Backend();
        KvUtils.putString(context, "com.fendevik.myzallsteel.userToken", "tk-1");
    }

    @After
    public void stop() throws Exception {
        backend.close();
    }

    @Test
    public void orderNoticeOpensTheSellerOrderForASeller() {
        // Role 2 is stored so the tapped notice leads to the seller's order detail.
        KvUtils.putInt(context, "com.fendevik.myzallsteel.role", 2);
        // The tapped row is expected to pass sourceId 42 as orderId, not orderCode. isJump is 1 on
        // this item.
        backend.reply("queryOrderMessageService", "{\"pageNum\":1,\"pages\":1,\"list\":[{\"title\":\"订单待确认\","
                + "\"createTime\":1765843200000,\"isJump\":1,\"orderCode\":\"DD001\",\"sourceId\":42,\"appBuyersOrderItems\":[]}]}");
        MsgNoticeActivity activity = Robolectric.buildActivity(MsgNoticeActivity.class).setup().get();
        Backend.idle();
        Screens.layout(activity);

        assertTrue(Screens.texts(activity.getWindow().getDecorView()).contains("订单待确认"));
        RecyclerView list = activity.findViewById(R.id.rv_content);
        // findViewHolderForAdapterPosition returns null for rows not laid out, which is why
        // Screens.layout runs first.
        list.findViewHolderForAdapterPosition(0).itemView.performClick();
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(ZSellerOrderDetailActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(42L, next.getLongExtra("orderId", 0));
    }

    @Test
    public void announcementOpensItsArticle() {
        // One announcement with id 7; its title must appear and its id must travel to the detail
        // screen.
        backend.reply("queryNoticeService", "{\"pageNum\":1,\"pages\":1,\"list\":[{\"id\":7,\"title\":\"春节休市通知\","
                + "\"createTime\":1765843200000}]}");
        MsgAnnouncementActivity activity = Robolectric.buildActivity(MsgAnnouncementActivity.class).setup().get();
        Backend.idle();
        Screens.layout(activity);

        assertTrue(Screens.texts(activity.getWindow().getDecorView()).contains("春节休市通知"));
        RecyclerView list = activity.findViewById(R.id.rv_content);
        list.findViewHolderForAdapterPosition(0).itemView.performClick();
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(ZNewsDetailActivity.class.getName(), next.getComponent().getClassName());
        // The announcement id is passed under the same "id" extra the home notice uses.
        assertEquals(7L, next.getLongExtra("id", 0));
    }
}
