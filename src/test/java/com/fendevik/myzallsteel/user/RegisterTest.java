/*
 * Drives the register screen from first tap to the identity step: a code request without a phone,
 * a failed code request, a trader picked in a search dialog, the register request, and the success
 * dialog that leads on. Each reply is set on the backend before the tap that needs it. The Ui
 * helpers settle the main looper after every start and click, so the toast, dialog, request or
 * stored value can be asserted on the next line.
 */
package com.fendevik.myzallsteel.user;

import static com.fendevik.myzallsteel.user.Ui.click;
import static com.fendevik.myzallsteel.user.Ui.settle;
import static com.fendevik.myzallsteel.user.Ui.start;
import static com.fendevik.myzallsteel.user.Ui.text;
import static com.fendevik.myzallsteel.user.Ui.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.fendevik.myzallsteel.Backend;
import com.fendevik.myzallsteel.R;
import com.fendevik.myzallsteel.utils.KvUtils;
import com.fendevik.myzallsteel.view.activity.user.RegisterActivity;
import com.fendevik.myzallsteel.view.activity.user.SelectIdentityActivity;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** Register with an SMS code and a chosen trader, then go on to pick an identity. */
@RunWith(RobolectricTestRunner.class)
public class RegisterTest {

    @Test
    public void registersWithTheChosenTraderThenOffersCertification() throws Exception {
        try (Backend backend = new Backend()) {
            RegisterActivity reg = start(RegisterActivity.class);
            // With the phone field still empty, the tap only shows the toast asking for a phone
            // number.
            click(reg, R.id.tv_get_msg_code);
            assertEquals("请输入手机号", ShadowToast.getTextOfLatestToast());
            type(reg, R.id.et_phone_num, "13800138000");
            click(reg, R.id.tv_get_msg_code);
            assertEquals("验证码加载失败，请检查网络后重试", ShadowToast.getTextOfLatestToast());
            // The code request has failed at this point. The latest dialog is dismissed so that
            // getLatestDialog later returns the trader dialog and not this one.
            ShadowDialog.getLatestDialog().dismiss();

            // The two matches come back in reply order, so row 1 of the list is the entry with id
            // 6.
            backend.reply("findAdminService", "[{\"id\":5,\"name\":\"张三\"},{\"id\":6,\"name\":\"张四\"}]");
            click(reg, R.id.tv_deal_people);
            Dialog deal = ShadowDialog.getLatestDialog();
            ((EditText) deal.findViewById(R.id.et_input_name)).setText("张");
            settle();
            assertEquals("张", backend.last("findAdminService").getAsJsonObject("data").get("name").getAsString());
            RecyclerView list = deal.findViewById(R.id.rv_deal_name);
            // A RecyclerView creates no item views until it is measured and laid out. Without
            // these two calls getChildAt(1) would have no row to read or tap.
            list.measure(0, 0);
            list.layout(0, 0, 600, 600);
            assertEquals("张四", ((TextView) list.getChildAt(1).findViewById(R.id.tv_name)).getText().toString());
            // Tapping the second row puts its name into the trader field and closes the dialog.
            // Its id, 6, is what the register request later sends as adminId.
            list.getChildAt(1).performClick();
            assertEquals("张四", text(reg, R.id.tv_deal_people));
            assertFalse(deal.isShowing());

            backend.reply("registerService_v1", "{\"userId\":88}");
            type(reg, R.id.et_psw, "abc12345");
            type(reg, R.id.et_msg_code, "246810");
            click(reg, R.id.tv_register);
            JsonObject sent = backend.last("registerService_v1").getAsJsonObject("data");
            assertEquals("13800138000", sent.get("mobile").getAsString());
            assertEquals(6, sent.get("adminId").getAsInt());
            assertEquals("注册成功!", ShadowToast.getTextOfLatestToast());
            assertEquals(88L, KvUtils.getLong(reg, "com.fendevik.myzallsteel.userid"));

            Dialog done = ShadowDialog.getLatestDialog();
            assertEquals("恭喜您，成功完成注册", ((TextView) done.findViewById(R.id.title)).getText().toString());
            // Confirming the success dialog starts SelectIdentityActivity, which the activity's
            // shadow records as the next started activity.
            done.findViewById(R.id.confirm_btn).performClick();
            assertEquals(SelectIdentityActivity.class.getName(),
                    shadowOf(reg).getNextStartedActivity().getComponent().getClassName());
        }
    }
}
