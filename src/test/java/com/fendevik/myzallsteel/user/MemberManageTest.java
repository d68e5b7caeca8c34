/*
 * Opens member management against a recording Backend whose memberInfoService reply holds two
 * companies, 甲公司 with id 1 and 乙公司 with id 2. setUp stores a token and user id, registers that
 * reply, starts the activity and idles, so the list is filled before each test. The tests then tap
 * a row or the add button and check the request, the toast and the next screen.
 */
package com.fendevik.myzallsteel.user;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import androidx.recyclerview.widget.RecyclerView;

import com.fendevik.myzallsteel.Backend;
import com.fendevik.myzallsteel.R;
import com.fendevik.myzallsteel.Screens;
import com.fendevik.myzallsteel.utils.KvUtils;
import com.fendevik.myzallsteel.view.activity.user.BuyerCompanyCheckActivity;
import com.fendevik.myzallsteel.view.activity.user.MemberManageActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** Switch the default company; add a company membership. */
@RunWith(RobolectricTestRunner.class)
public class MemberManageTest {
    private Backend backend;
    private MemberManageActivity activity;

    @Before
    public void setUp() throws Exception {
        backend = new Backend();
        KvUtils.putString(RuntimeEnvironment.getApplication(), "com.fendevik.myzallsteel.userToken", "t1");
        KvUtils.putLong(RuntimeEnvironment.getApplication(), "com.fendevik.myzallsteel.userid", 7L);
        // The reply must be set before setupActivity, because the list is requested while the
        // activity is created.
        backend.reply("memberInfoService", "[{\"id\":1,\"companyName\":\"甲公司\",\"member\":true,\"status\":1},"
                + "{\"id\":2,\"companyName\":\"乙公司\",\"member\":false,\"status\":0,\"isChange\":1}]");
        activity = Robolectric.setupActivity(MemberManageActivity.class);
        Backend.idle();
    }

    @After
    public void tearDown() throws Exception {
        backend.close();
    }

    @Test
    public void switchesDefaultCompany() {
        // Besides both names, the 资料变更中 label must appear, which neither name contains, so it
        // comes from the entries' other fields.
        assertTrue(Screens.texts(activity.getWindow().getDecorView()).containsAll(java.util.Arrays.asList("甲公司", "乙公司", "资料变更中")));
        RecyclerView list = activity.findViewById(R.id.rv_content);
        // Row 1 is the second entry, 乙公司, so the default-change request carries memberId 2, and
        // success finishes the screen.
        list.getChildAt(1).performClick();
        Backend.idle();
        assertEquals(2, backend.last("changeDefaultService").getAsJsonObject("data").get("memberId").getAsInt());
        assertEquals("修改成功", ShadowToast.getTextOfLatestToast());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void addMemberChecksPendingApplication() {
        // A pending application blocks adding a company with a toast; a later apply false reply
        // lets the same tap open the company check screen.
        backend.reply("getMemberApplyService", "{\"apply\":true}");
        activity.findViewById(R.id.tv_add_member).performClick();
        Backend.idle();
        assertEquals("您有正在审核中的买家认证", ShadowToast.getTextOfLatestToast());

        backend.reply("getMemberApplyService", "{\"apply\":false}");
        activity.findViewById(R.id.tv_add_member).performClick();
        Backend.idle();
        assertEquals(BuyerCompanyCheckActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }
}
