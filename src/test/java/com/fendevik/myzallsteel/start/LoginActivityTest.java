/*
 * Checks both login modes against canned replies and the refusal of a missing or short phone
 * number. A password login sends mobile and password; an SMS login first asks for a code, then
 * sends the code together with the token that request returned. A successful login stores the
 * token and user id, shows a toast and finishes the activity. Each test ticks the agreement box
 * before logging in, so only the phone checks can refuse a request.
 */
package com.fendevik.myzallsteel.start;

import static com.fendevik.myzallsteel.start.SplashActivityTest.click;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import com.fendevik.myzallsteel.Backend;
import com.fendevik.myzallsteel.utils.KvUtils;
import com.fendevik.myzallsteel.view.activity.user.LoginActivity;
import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** Log in with phone and password, or phone and SMS code; a wrong or empty phone is refused. */
@RunWith(RobolectricTestRunner.class)
public class LoginActivityTest {
    private final Context context = RuntimeEnvironment.getApplication();
    private Backend backend;
    private LoginActivity login;

    @Before
    public void open() throws Exception {
        // The three replies carry different tokens, so the stored token shows which path completed
        // the login.
        backend = new Backend().reply("loginService", "{\"token\":\"tk-psw\",\"userId\":10086,\"role\":1}")
                .reply("smsLoginService", "{\"token\":\"tk-sms\",\"userId\":10086,\"role\":1}")
                .reply("authCodeService_v1_3", "{\"token\":\"code-token\"}");
        // The login is built without extras, as when it is opened directly.
        login = Robolectric.buildActivity(LoginActivity.class).setup().get();
    }

    @After
    public void close() throws Exception {
        backend.close();
    }

    @Test
    public void logsInWithPhoneAndPassword() {
        login.etPhoneNum.setText("13800000000");
        login.etPsw.setText("secret1");
        login.cbAgree.setChecked(true);
        click(login.tvLogin);
        Backend.idle();

        JsonObject sent = backend.last("loginService").getAsJsonObject("data");
        assertEquals("13800000000", sent.get("mobile").getAsString());
        assertEquals("secret1", sent.get("password").getAsString());
        assertEquals("tk-psw", KvUtils.getString(context, "com.fendevik.myzallsteel.userToken"));
        // The user id comes back as a number and is stored as a long, so it is compared as 10086L.
        assertEquals(10086L, KvUtils.getLong(context, "com.fendevik.myzallsteel.userid"));
        assertEquals("登录成功", ShadowToast.getTextOfLatestToast());
        assertTrue(login.isFinishing());
    }

    @Test
    public void logsInWithPhoneAndSmsCode() {
        // Selecting the second tab swaps the password row for the SMS code row.
        login.tabLayout.getTabAt(1).select();
        assertTrue(login.rlMsgCode.isShown());
        assertFalse(login.rlPsw.isShown());
        login.etPhoneNum.setText("13800000000");
        // The code request must carry type 2, and the button is disabled right after the request.
        click(login.tvGetMsgCode);
        Backend.idle();
        assertEquals(2, backend.last("authCodeService_v1_3").getAsJsonObject("data").get("type").getAsInt());
        assertFalse(login.tvGetMsgCode.isEnabled());

        login.etMsgCode.setText("123456");
        login.cbAgree.setChecked(true);
        click(login.tvLogin);
        Backend.idle();
        JsonObject sent = backend.last("smsLoginService").getAsJsonObject("data");
        assertEquals("123456", sent.get("SMSCode").getAsString());
        // The SMS token is not typed by the user; it is the "code-token" from the
        // authCodeService_v1_3 reply, kept between the two requests.
        assertEquals("code-token", sent.get("SMSToken").getAsString());
        assertEquals("tk-sms", KvUtils.getString(context, "com.fendevik.myzallsteel.userToken"));
        assertTrue(login.isFinishing());
    }

    @Test
    public void wrongOrEmptyPhoneIsRefused() {
        // The empty phone is refused before any request, even with a password and the agreement in
        // place.
        login.etPhoneNum.setText("");
        login.etPsw.setText("secret1");
        login.cbAgree.setChecked(true);
        click(login.tvLogin);
        assertEquals("请输入手机号", ShadowToast.getTextOfLatestToast());

        // Seven digits are not a valid phone number, so the format check refuses it with a
        // different toast from the empty case.
        login.etPhoneNum.setText("1380000");
        click(login.tvLogin);
        assertEquals("请输入正确的手机号", ShadowToast.getTextOfLatestToast());
        click(login.tvGetMsgCode);
        Backend.idle();
        // Neither refusal sent anything: no login request and no code request, and the activity
        // stays open.
        assertNull(backend.last("loginService"));
        assertNull(backend.last("authCodeService_v1_3"));
        assertFalse(login.isFinishing());
    }
}
