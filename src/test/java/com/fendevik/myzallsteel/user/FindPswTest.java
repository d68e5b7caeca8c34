/*
 * Checks the forgotten-password screen against a recording Backend: a code request with no reply
 * shows the load-failure toast, mismatched passwords are refused locally, and matching ones send
 * retrievePwdService and close the screen.
 */
package com.fendevik.myzallsteel.user;

import static com.fendevik.myzallsteel.user.Ui.click;
import static com.fendevik.myzallsteel.user.Ui.start;
import static com.fendevik.myzallsteel.user.Ui.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.fendevik.myzallsteel.Backend;
import com.fendevik.myzallsteel.R;
import com.fendevik.myzallsteel.view.activity.user.FindPswActivity;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** Reset a forgotten password with an SMS code. */
@RunWith(RobolectricTestRunner.class)
public class FindPswTest {

    @Test
    public void resetsThePasswordOnceBothEntriesMatch() throws Exception {
        try (Backend backend = new Backend()) {
            FindPswActivity find = start(FindPswActivity.class);
            type(find, R.id.et_phone_num, "13800138000");
            // The code request fails here, so the code is typed by hand; the reset request must
            // still carry it.
            click(find, R.id.tv_get_msg_code);
            assertEquals("验证码加载失败，请检查网络后重试", ShadowToast.getTextOfLatestToast());

            type(find, R.id.et_msg_code, "1357");
            type(find, R.id.psw_et, "newpass1");
            type(find, R.id.confirm_psw_et, "newpass2");
            // newpass1 and newpass2 differ, so the screen stops with a toast and sends nothing, as
            // the null check confirms.
            click(find, R.id.confirm_tv);
            assertEquals("两次输入的密码不一致", ShadowToast.getTextOfLatestToast());
            assertNull(backend.last("retrievePwdService"));

            type(find, R.id.confirm_psw_et, "newpass1");
            click(find, R.id.confirm_tv);
            // The request carries the phone, the confirmed password and the typed code 1357.
            JsonObject sent = backend.last("retrievePwdService").getAsJsonObject("data");
            assertEquals("13800138000", sent.get("mobile").getAsString());
            assertEquals("newpass1", sent.get("passwd").getAsString());
            assertEquals("1357", sent.get("SMSCode").getAsString());
            assertEquals("找回密码成功!", ShadowToast.getTextOfLatestToast());
            assertTrue(find.isFinishing());
        }
    }
}
