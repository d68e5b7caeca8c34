/*
 * Covers third-party login. In the first flow, a phone that already has an account is checked, its
 * password is entered, and the account is bound and logged in. In the second, a new phone is
 * registered with an SMS code, then bound and logged in. In the third, the sign-in buttons are
 * tapped and a Valnonia callback opens the bind screen. Each flow sets its replies before the tap,
 * and one tap may need several replies, since register, bind and login follow each other. The
 * token from the login reply ends up stored as the user token.
 */
package com.fendevik.myzallsteel.user;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static com.fendevik.myzallsteel.user.Ui.click;
import static com.fendevik.myzallsteel.user.Ui.intent;
import static com.fendevik.myzallsteel.user.Ui.start;
import static com.fendevik.myzallsteel.user.Ui.type;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.fendevik.myzallsteel.Backend;
import com.fendevik.myzallsteel.R;
import com.fendevik.myzallsteel.utils.KvUtils;
import com.fendevik.myzallsteel.view.activity.user.LoginActivity;
import com.fendevik.myzallsteel.view.activity.user.ThirdLoginBindActivity;
import com.fendevik.myzallsteel.view.activity.user.ThirdLoginInputPswActivity;
import com.fendevik.myzallsteel.view.activity.user.ThirdLoginRegisterActivity;
import com.fendevik.myzallsteel.zallgoapi.ValnoniaEntryActivity;
import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** A WeChat/QQ/Valnonia account is bound to a phone, then logs in. */
@RunWith(RobolectricTestRunner.class)
public class ThirdLoginTest {
    /**
     * A fresh backend per test, created in setUp and closed in tearDown.
     */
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
    public void boundPhoneChecksPasswordThenLogsIn() {
        Intent intent = intent(ThirdLoginBindActivity.class)
                .putExtra("openId", "oid-1").putExtra("unionId", "uid-1").putExtra("type", 2);
        ThirdLoginBindActivity bind = start(ThirdLoginBindActivity.class, intent);
        // A seven-digit number fails the phone check, and the error is shown in tvErrorInfo rather
        // than as a toast.
        type(bind, R.id.et_phone_num, "1380013");
        click(bind, R.id.tv_bind);
        assertEquals("请输入合法的手机号", bind.tvErrorInfo.getText().toString());

        backend.reply("threeUserBindCharmService", "{\"status\":\"200\"}");
        type(bind, R.id.et_phone_num, "13800138000");
        click(bind, R.id.tv_bind);
        // The type extra from the intent, 2, goes out unchanged as data.type.
        assertEquals(2, backend.last("threeUserBindCharmService").getAsJsonObject("data").get("type").getAsInt());
        Intent next = shadowOf(bind).getNextStartedActivity();
        assertEquals(ThirdLoginInputPswActivity.class.getName(), next.getComponent().getClassName());

        // reply returns the backend, so replies chain. Both are set before the tap because the
        // bind reply leads to the login request within the same settle.
        backend.reply("threeUserBindService", "{\"status\":\"200\"}")
                .reply("threeLoginService", "{\"token\":\"tk-9\",\"userId\":9,\"role\":1}");
        ThirdLoginInputPswActivity psw = start(ThirdLoginInputPswActivity.class, next);
        type(psw, R.id.et_psw, "abc12345");
        click(psw, R.id.tv_bind);
        JsonObject sent = backend.last("threeUserBindService").getAsJsonObject("data");
        assertEquals("13800138000", sent.get("mobile").getAsString());
        assertEquals("abc12345", sent.get("password").getAsString());
        assertEquals("oid-1", backend.last("threeLoginService").getAsJsonObject("data").get("openId").getAsString());
        // The token from the login reply is stored as the user token. Then the success toast is
        // shown and the screen finishes.
        assertEquals("tk-9", KvUtils.getUserToken(psw));
        assertEquals("登录成功", ShadowToast.getTextOfLatestToast());
        assertTrue(psw.isFinishing());
    }

    @Test
    public void newPhoneRegistersBindsAndLogsIn() {
        Intent intent = intent(ThirdLoginRegisterActivity.class)
                .putExtra("phone", "13800138000").putExtra("openId", "oid-1").putExtra("type", 1);
        ThirdLoginRegisterActivity reg = start(ThirdLoginRegisterActivity.class, intent);
        // "abc" has 3 characters, below the 8 to 16 the password rule needs, so register stops at
        // the toast.
        type(reg, R.id.et_psw, "abc");
        click(reg, R.id.tv_register);
        assertEquals("请输入8~16位字母数字组合", ShadowToast.getTextOfLatestToast());

        // The code request fails here and shows the same network-failure toast as on the register
        // screen.
        click(reg, R.id.tv_get_msg_code);
        assertEquals("验证码加载失败，请检查网络后重试", ShadowToast.getTextOfLatestToast());

        // One register tap needs all three replies in turn: register, then bind, then login.
        backend.reply("registerService_v1", "{\"userId\":77}")
                .reply("threeUserBindService", "{\"status\":\"200\"}")
                .reply("threeLoginService", "{\"token\":\"tk-7\",\"userId\":77}");
        type(reg, R.id.et_psw, "abc12345");
        type(reg, R.id.et_msg_code, "123456");
        click(reg, R.id.tv_register);
        // The typed code goes out as SMSCode. The type extra, 1, is what the bind request sends.
        assertEquals("123456", backend.last("registerService_v1").getAsJsonObject("data").get("SMSCode").getAsString());
        assertEquals(1, backend.last("threeUserBindService").getAsJsonObject("data").get("type").getAsInt());
        assertEquals("tk-7", KvUtils.getUserToken(reg));
        assertTrue(reg.isFinishing());
    }

    @Test
    public void signInServicesLeadToTheBindScreen() {
        LoginActivity login = start(LoginActivity.class);
        // In this run, the WeChat tap ends in the authorization-cancelled toast and the Valnonia
        // tap in the failure toast. Neither leads to the bind screen by itself.
        click(login, R.id.iv_wx);
        assertEquals("授权取消", ShadowToast.getTextOfLatestToast());
        click(login, R.id.iv_zall_go);
        assertEquals("授权失败", ShadowToast.getTextOfLatestToast());

        // the Valnonia app answers through its callback screen
        Robolectric.buildActivity(ValnoniaEntryActivity.class, intent(ValnoniaEntryActivity.class).putExtra("errCode", 8001).putExtra("accessToken", "vt-1")).setup();
        // The callback screen passes the result on, and the login screen starts the bind screen.
        // The access token goes along as valnoniaUserId and the type as 4.
        Intent next = shadowOf(login).getNextStartedActivity();
        assertEquals(ThirdLoginBindActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("vt-1", next.getStringExtra("valnoniaUserId"));
        assertEquals(4, next.getIntExtra("type", 0));
        ThirdLoginBindActivity bind = start(ThirdLoginBindActivity.class, next);
        // For type 4, the bind screen shows the Valnonia logo, which the check reads from the
        // drawable's resource id.
        assertEquals(R.mipmap.valnonia_login, shadowOf(bind.ivThirdPlatform.getDrawable()).getCreatedFromResId());
    }
}
