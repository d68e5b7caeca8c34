/*
 * Runs the identity screen for users whose login is written straight into KvUtils. The first test
 * uses a member with role 2 and user id 31. For this user the buyer-certify entry is hidden, a
 * pending seller application blocks seller certification, tapping the current role sends nothing,
 * and tapping buyer switches to role 1 and closes the screen. The second test uses a user with no
 * pending buyer application, and the buyer entry opens the buyer company check.
 */
package com.fendevik.myzallsteel.user;

import static com.fendevik.myzallsteel.user.Ui.click;
import static com.fendevik.myzallsteel.user.Ui.logIn;
import static com.fendevik.myzallsteel.user.Ui.start;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.view.View;

import com.fendevik.myzallsteel.Backend;
import com.fendevik.myzallsteel.R;
import com.fendevik.myzallsteel.utils.KvUtils;
import com.fendevik.myzallsteel.view.activity.user.BuyerCompanyCheckActivity;
import com.fendevik.myzallsteel.view.activity.user.SelectIdentityActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** Switch between buyer and seller, or start a certification. */
@RunWith(RobolectricTestRunner.class)
public class SelectIdentityTest {

    @Test
    public void memberSwitchesToBuyerAndCertifiesAsSeller() throws Exception {
        try (Backend backend = new Backend()) {
            Context c = RuntimeEnvironment.getApplication();
            logIn("13800138000");
            KvUtils.putBoolean(c, "com.fendevik.myzallsteel.ismember", true);
            KvUtils.putInt(c, "com.fendevik.myzallsteel.role", 2);
            KvUtils.putLong(c, "com.fendevik.myzallsteel.userid", 31L);
            SelectIdentityActivity select = start(SelectIdentityActivity.class);
            assertEquals(View.GONE, select.findViewById(R.id.tv_buyer_bind).getVisibility());

            backend.reply("getMerchantApplyService", "{\"apply\":true}");
            click(select, R.id.tv_seller_bind);
            // The apply check sends the stored user id, 31, as data.userId. Because the reply says
            // apply is true, the screen shows the toast about a seller certification under review.
            assertEquals(31, backend.last("getMerchantApplyService").getAsJsonObject("data").get("userId").getAsInt());
            assertEquals("您有正在审核中的卖家认证", ShadowToast.getTextOfLatestToast());

            // Role 2 is the stored role, so tapping seller sends no switch request. For a cmd that
            // was never sent, last returns null.
            click(select, R.id.ll_select_seller);
            assertNull(backend.last("switchRoleService"));
            click(select, R.id.ll_select_buyer);
            assertEquals(1, backend.last("switchRoleService").getAsJsonObject("data").get("role").getAsInt());
            // The stored role follows the role sent in the switch, 1. The success toast follows
            // and the screen finishes.
            assertEquals(1, KvUtils.getInt(c, "com.fendevik.myzallsteel.role"));
            assertEquals("切换成功", ShadowToast.getTextOfLatestToast());
            assertTrue(select.isFinishing());
        }
    }

    @Test
    public void newUserWithoutPendingApplicationStartsBuyerCertification() throws Exception {
        try (Backend backend = new Backend()) {
            logIn("13800138000");
            // apply false means no pending application, so the buyer entry goes straight on to
            // BuyerCompanyCheckActivity.
            backend.reply("getMemberApplyService", "{\"apply\":false}");
            SelectIdentityActivity select = start(SelectIdentityActivity.class);
            click(select, R.id.tv_buyer_bind);
            assertEquals(BuyerCompanyCheckActivity.class.getName(),
                    shadowOf(select).getNextStartedActivity().getComponent().getClassName());
        }
    }
}
