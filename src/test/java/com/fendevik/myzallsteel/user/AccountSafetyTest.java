/*
 * Drives three account-safety screens under Robolectric against a Backend that records each
 * request by command name and can be given canned replies. Each test logs in with the Ui helper,
 * starts the screen, types and clicks through it, then checks the JSON sent under data, the
 * toasts, the stored login state and the next started activity. The Backend sits in
 * try-with-resources, so it is closed when each test ends, even after a failed assertion.
 */
package com.fendevik.myzallsteel.user;

import static com.fendevik.myzallsteel.user.Ui.click;
import static com.fendevik.myzallsteel.user.Ui.logIn;
import static com.fendevik.myzallsteel.user.Ui.settle;
import static com.fendevik.myzallsteel.user.Ui.start;
import static com.fendevik.myzallsteel.user.Ui.text;
import static com.fendevik.myzallsteel.user.Ui.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;

import com.fendevik.myzallsteel.Backend;
import com.fendevik.myzallsteel.R;
import com.fendevik.myzallsteel.utils.KvUtils;
import com.fendevik.myzallsteel.utils.Tools;
import com.fendevik.myzallsteel.view.activity.buyer.mine.ChangePhoneNumActivity;
import com.fendevik.myzallsteel.view.activity.buyer.mine.ResetPswActivity;
import com.fendevik.myzallsteel.view.activity.buyer.mine.SafeSettingActivity;
import com.fendevik.myzallsteel.view.activity.user.LoginActivity;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** Account safety: change the password, change the phone number, WeChat binding. */
@RunWith(RobolectricTestRunner.class)
public class AccountSafetyTest {

    @Test
    public void changedPasswordLogsOutToTheLoginScreen() throws Exception {
        try (Backend backend = new Backend()) {
            // Logging in comes first, because the success path is expected to end this session.
            logIn("13800138000");
            ResetPswActivity reset = start(ResetPswActivity.class);
            type(reset, R.id.et_new_psw, "abc12345");
            // With the original password empty, completing shows the required-field error under
            // that field.
            click(reset, R.id.tv_complete);
            assertEquals("此项为必填项", text(reset, R.id.tv_original_error_info));

            type(reset, R.id.et_original_psw, "old12345");
            type(reset, R.id.et_confirm_psw, "abc12345");
            click(reset, R.id.tv_complete);
            // last returns the latest request of that command; its data holds the old and new
            // passwords as usedPwd and newsPwd.
            JsonObject sent = backend.last("resetPasswordService").getAsJsonObject("data");
            assertEquals("old12345", sent.get("usedPwd").getAsString());
            assertEquals("abc12345", sent.get("newsPwd").getAsString());
            assertEquals("密码已修改成功，请重新登录", ShadowToast.getTextOfLatestToast());
            // Success must also log out: an exitService request is sent, the stored login is
            // cleared and the login screen starts next.
            assertNotNull(backend.last("exitService"));
            assertFalse(Tools.isLoggedIn(reset));
            assertEquals(LoginActivity.class.getName(), shadowOf(reset).getNextStartedActivity().getComponent().getClassName());
        }
    }

    @Test
    public void changedPhoneNumberIsStoredAndLogsOut() throws Exception {
        try (Backend backend = new Backend()) {
            logIn("13800138000");
            ChangePhoneNumActivity change = start(ChangePhoneNumActivity.class);
            // The original number field is filled from the number given to logIn.
            assertEquals("13800138000", text(change, R.id.et_original_phone_num));
            // Asking for a code to the new number before entering it is refused with the
            // required-field error.
            click(change, R.id.tv_get_msg_code);
            assertEquals("此项为必填项", text(change, R.id.tv_new_phone_error));
            // No reply is set for the code request to the old number, and the screen is expected
            // to report the load failure as a toast.
            click(change, R.id.tv_ago_get_msg_code);
            assertEquals("验证码加载失败，请检查网络后重试", ShadowToast.getTextOfLatestToast());
            // Closes the latest dialog, left from the failed code request, before the form is
            // filled.
            ShadowDialog.getLatestDialog().dismiss();

            type(change, R.id.et_ago_msg_code, "1111");
            type(change, R.id.et_new_phone_num, "13900139000");
            type(change, R.id.et_msg_code, "2222");
            click(change, R.id.tv_complete);
            JsonObject sent = backend.last("changeMobileService").getAsJsonObject("data");
            assertEquals("13800138000", sent.get("usedMobile").getAsString());
            assertEquals("13900139000", sent.get("newsMobile").getAsString());
            assertEquals("2222", sent.get("newsSMSCode").getAsString());
            assertEquals("13900139000", KvUtils.getString(change, "com.fendevik.myzallsteel.userPhone"));
            assertFalse(Tools.isLoggedIn(change));
            Intent next = shadowOf(change).getNextStartedActivity();
            assertEquals(LoginActivity.class.getName(), next.getComponent().getClassName());
        }
    }

    @Test
    public void showsLoginInfoAndUnbindsWeChat() throws Exception {
        try (Backend backend = new Backend()) {
            logIn("13800138000");
            // Both replies are registered before start because the screen requests them while
            // opening; reply returns the Backend, so the calls chain.
            backend.reply("queryUserStatisticsService", "{\"lastLoginIp\":\"10.0.0.8\"}")
                    .reply("threeUserBindCharmService", "{\"status\":\"100065\"}");
            SafeSettingActivity safe = start(SafeSettingActivity.class);
            assertEquals("上次登录IP：10.0.0.8", text(safe, R.id.tv_login_ip));
            // The binding query carries the logged-in phone, and with the status 100065 reply the
            // WeChat switch is expected to show as open.
            assertEquals("13800138000", backend.last("threeUserBindCharmService").getAsJsonObject("data").get("mobile").getAsString());
            // getCreatedFromResId tells which mipmap the drawable came from, which is how the
            // switch state is read.
            assertEquals(R.mipmap.switch_open, shadowOf(safe.ivWxBind.getDrawable()).getCreatedFromResId());

            click(safe, R.id.iv_wx_bind);
            Dialog ask = ShadowDialog.getLatestDialog();
            // Cancelling must send no unbind request; settle lets pending work run before that is
            // checked.
            ask.findViewById(R.id.cancel_btn).performClick();
            settle();
            assertNull(backend.last("deleteThreeUserBindService"));
            // The second tap is answered through the same ask reference, so the screen is expected
            // to show the same dialog object again.
            click(safe, R.id.iv_wx_bind);
            ask.findViewById(R.id.confirm_btn).performClick();
            settle();
            // Confirming sends deleteThreeUserBindService with a type of 2, then shows the toast
            // and the closed switch.
            assertEquals(2, backend.last("deleteThreeUserBindService").getAsJsonObject("data").get("type").getAsInt());
            assertEquals("已解除绑定", ShadowToast.getTextOfLatestToast());
            assertEquals(R.mipmap.switch_close, shadowOf(safe.ivWxBind.getDrawable()).getCreatedFromResId());

            // Once unbound, a tap starts binding, which needs the WeChat app, and the test
            // environment has none installed.
            click(safe, R.id.iv_wx_bind);
            assertEquals("请先安装微信app", ShadowToast.getTextOfLatestToast());
        }
    }
}
