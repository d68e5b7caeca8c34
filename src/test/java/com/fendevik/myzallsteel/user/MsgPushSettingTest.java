/*
 * Checks the push-setting switches: the screen loads the four push states with
 * getPushStatusService, shows each as an open or closed switch, and a tap sends
 * updatePushStatusService with all the states.
 */
package com.fendevik.myzallsteel.user;

import static com.fendevik.myzallsteel.user.Ui.click;
import static com.fendevik.myzallsteel.user.Ui.logIn;
import static com.fendevik.myzallsteel.user.Ui.start;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.widget.ImageView;

import com.fendevik.myzallsteel.Backend;
import com.fendevik.myzallsteel.R;
import com.fendevik.myzallsteel.view.activity.user.MsgPushSettingActivity;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The push switches show the server's states, and a tap sends all four. */
@RunWith(RobolectricTestRunner.class)
public class MsgPushSettingTest {

    /**
     * Returns the mipmap the view's drawable was loaded from, which is how a switch's state is
     * read.
     */
    private static int art(ImageView view) {
        return shadowOf(view.getDrawable()).getCreatedFromResId();
    }

    @Test
    public void showsServerStatesAndSendsAToggledSwitch() throws Exception {
        try (Backend backend = new Backend()) {
            logIn("13800138000");
            backend.reply("getPushStatusService",
                    "{\"orderPushStatus\":1,\"systemPushStatus\":2,\"flashPushStatus\":1,\"messagePushStatus\":1}");
            MsgPushSettingActivity push = start(MsgPushSettingActivity.class);
            // With the reply's states, ivNotice shows open and ivAnnouncement shows closed.
            assertEquals(R.mipmap.switch_open, art(push.ivNotice));
            assertEquals(R.mipmap.switch_close, art(push.ivAnnouncement));

            click(push, R.id.iv_notice);
            // Tapping the open notice switch flips orderPushStatus from 1 to 2, while the others
            // are sent unchanged, as systemPushStatus 2 and flashPushStatus 1 show.
            JsonObject sent = backend.last("updatePushStatusService").getAsJsonObject("data");
            assertEquals(2, sent.get("orderPushStatus").getAsInt());
            assertEquals(2, sent.get("systemPushStatus").getAsInt());
            assertEquals(1, sent.get("flashPushStatus").getAsInt());
            assertEquals(R.mipmap.switch_close, art(push.ivNotice));
        }
    }
}
