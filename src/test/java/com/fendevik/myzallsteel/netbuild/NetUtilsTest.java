/*
 * Checks one request made through NetUtils from the message centre screen, from what is sent to
 * where the reply lands. The first test checks the request fields and that a normal reply updates
 * the counters through onDataSuccess. The second test checks that a reply with status "206" clears
 * the stored token, starts the login screen and shows a toast. A Backend is made before and closed
 * after each test, and a token is stored first so the screen sends as a logged-in user.
 */
package com.fendevik.myzallsteel.netbuild;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.widget.TextView;

import com.fendevik.myzallsteel.Backend;
import com.fendevik.myzallsteel.R;
import com.fendevik.myzallsteel.utils.KvUtils;
import com.fendevik.myzallsteel.view.activity.user.LoginActivity;
import com.fendevik.myzallsteel.view.activity.user.MsgCenterActivity;
import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** A screen's request through NetUtils: what it sends, and where the reply goes (onDataSuccess, or login expired). */
@RunWith(RobolectricTestRunner.class)
public class NetUtilsTest {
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
    public void replyReachesTheScreensOnDataSuccess() {
        // reply supplies only the data; the second test uses replyRaw, whose text carries status
        // and msg itself, to control the envelope.
        backend.reply("messageCenterService", "{\"orderNum\":2,\"noticeNum\":0}");
        MsgCenterActivity activity = Robolectric.buildActivity(MsgCenterActivity.class).setup().get();
        Backend.idle();

        JsonObject sent = backend.last("messageCenterService");
        assertEquals(1, sent.get("source").getAsInt());
        // Only the sign of time is checked, so any positive timestamp passes.
        assertTrue(sent.get("time").getAsLong() > 0);
        TextView notice = activity.findViewById(R.id.tv_notice_count);
        // orderNum 2 is expected in tv_notice_count while noticeNum 0 leaves tv_announcement_count
        // hidden, which pins which reply field feeds which counter view.
        assertEquals("2", notice.getText().toString());
        assertTrue(notice.isShown());
        assertTrue(!activity.findViewById(R.id.tv_announcement_count).isShown());
    }

    @Test
    public void status206LogsOutAndOpensLogin() {
        backend.replyRaw("messageCenterService", "{\"status\":\"206\",\"msg\":\"登录已过期\"}");
        MsgCenterActivity activity = Robolectric.buildActivity(MsgCenterActivity.class).setup().get();
        Backend.idle();

        // Empty after the expired-login reply, where start had stored "tk-1".
        assertEquals("", KvUtils.getUserToken(context));
        assertEquals(LoginActivity.class.getName(),
                shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getComponent().getClassName());
        assertEquals("登录失效", ShadowToast.getTextOfLatestToast());
    }
}
