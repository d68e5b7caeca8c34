/*
 * Checks that the buyer home screen shows the first notice from the notice service. It also checks
 * that tapping the notice area starts the news detail screen with that notice's id. A fresh
 * Backend is made before each test and closed after it.
 */
package com.fendevik.myzallsteel.main;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.TextView;

import com.fendevik.myzallsteel.Backend;
import com.fendevik.myzallsteel.R;
import com.fendevik.myzallsteel.view.activity.buyer.main.BuyerHomeActivity;
import com.fendevik.myzallsteel.view.activity.main.ZNewsDetailActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;


/** Open the latest platform notice from home. */
@RunWith(RobolectricTestRunner.class)
public class HomeNoticeTest {
    private Backend backend;

    @Before
    public void setUp() throws Exception {
        backend = new Backend();
    }

    @After
    public void tearDown() throws Exception {
        backend.close();
    }

    @Test
    public void opensLatestNotice() {
        // Two notices are returned. Both the shown title and the passed id must come from the
        // first entry, id 88, not the second.
        backend.reply("queryNoticeService", "{\"list\":[{\"id\":88,\"title\":\"春节放假通知\"},{\"id\":87,\"title\":\"旧通知\"}]}");
        BuyerHomeActivity home = Robolectric.setupActivity(BuyerHomeActivity.class);
        Backend.idle();
        assertEquals("春节放假通知", ((TextView) home.findViewById(R.id.tv_notice_title)).getText().toString());
        home.findViewById(R.id.rl_notice).performClick();
        Intent next = shadowOf(home).getNextStartedActivity();
        assertEquals(ZNewsDetailActivity.class.getName(), next.getComponent().getClassName());
        // 0 is the default when the extra is absent, so a missing id fails here instead of passing
        // unnoticed.
        assertEquals(88L, next.getLongExtra("id", 0));
    }
}
