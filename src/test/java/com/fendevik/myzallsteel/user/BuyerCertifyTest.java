/*
 * Walks a buyer through company certification with a recording Backend. The check screen looks up
 * the company name with findMemberService and, depending on the returned status, either opens the
 * bind form or offers to join the existing company. Each test stores a token and user id 7 before
 * any screen starts, and closes the Backend afterwards. Screens started by the check screen are
 * captured as intents and then built from those same intents, so extras such as companyName arrive
 * exactly as the app sends them. Backend.idle is called after each step that sends a request, so
 * its reply is handled before asserting.
 */
package com.fendevik.myzallsteel.user;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.fendevik.myzallsteel.Backend;
import com.fendevik.myzallsteel.R;
import com.fendevik.myzallsteel.Screens;
import com.fendevik.myzallsteel.utils.KvUtils;
import com.fendevik.myzallsteel.view.activity.user.BuyerBindCompanyActivity;
import com.fendevik.myzallsteel.view.activity.user.BuyerCompanyCheckActivity;
import com.fendevik.myzallsteel.view.activity.user.JoinCompanyDetailActivity;
import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;

/** Check the company name, then bind a new company or join the existing one. */
@RunWith(RobolectricTestRunner.class)
public class BuyerCertifyTest {
    /**
     * Created fresh in setUp and closed in tearDown, so canned replies and recorded requests never
     * carry over between tests.
     */
    private Backend backend;

    @Before
    public void setUp() throws Exception {
        backend = new Backend();
        // The stored user id 7 is what the certification request later carries as userId.
        KvUtils.putString(RuntimeEnvironment.getApplication(), "com.fendevik.myzallsteel.userToken", "t1");
        KvUtils.putLong(RuntimeEnvironment.getApplication(), "com.fendevik.myzallsteel.userid", 7L);
    }

    @After
    public void tearDown() throws Exception {
        backend.close();
    }

    /**
     * Sets the text directly, with no focus or key events; the cast to TextView covers EditText
     * fields too.
     */
    private static void type(android.app.Activity a, int id, String text) {
        ((TextView) a.findViewById(id)).setText(text);
    }

    @Test
    public void checkNameOpensBindForm() {
        BuyerCompanyCheckActivity check = Robolectric.setupActivity(BuyerCompanyCheckActivity.class);
        // An empty name is refused by toast before any lookup is made.
        check.findViewById(R.id.next_step_tv).performClick();
        assertEquals("请填写公司名称", ShadowToast.getTextOfLatestToast());
        Backend.idle();

        // With a status of 0 in the lookup reply, the check screen is expected to open the bind
        // form.
        backend.reply("findMemberService", "{\"detail\":{\"status\":\"0\"}}");
        type(check, R.id.et_company_name, "钢铁公司");
        check.findViewById(R.id.next_step_tv).performClick();
        Backend.idle();
        assertEquals("钢铁公司", backend.last("findMemberService").getAsJsonObject("data").get("companyName").getAsString());
        Intent next = shadowOf(check).getNextStartedActivity();
        assertEquals(BuyerBindCompanyActivity.class.getName(), next.getComponent().getClassName());
        // The entered name is passed on as the companyName extra.
        assertEquals("钢铁公司", next.getStringExtra("companyName"));
    }

    @Test
    public void bindFormSubmitsCompany() throws Exception {
        // Both replies must exist before setup, because the category list is loaded when the form
        // opens; the second reply's value is later expected as businessLicenseUrl.
        backend.reply("queryCategoryService", "[{\"code\":\"GC\",\"name\":\"钢材\"},{\"code\":\"LC\",\"name\":\"炉料\"}]");
        backend.reply("", "\"/upload/licence.png\"");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), BuyerBindCompanyActivity.class).putExtra("companyName", "钢铁公司");
        BuyerBindCompanyActivity bind = Robolectric.buildActivity(BuyerBindCompanyActivity.class, intent).setup().get();
        Backend.idle();
        assertEquals("钢铁公司", bind.tvCompanyName.getText().toString());

        ((CheckBox) bind.findViewById(R.id.cb_agree)).setChecked(true);
        bind.findViewById(R.id.commit_tv).performClick();
        // Even with the agreement ticked, the empty registered address stops the submit with a
        // toast.
        assertEquals("注册地址不能为空", ShadowToast.getTextOfLatestToast());
        Backend.idle();

        type(bind, R.id.tv_register_address, "武汉");
        type(bind, R.id.tv_complete_date, "2020-01-02");
        type(bind, R.id.tv_company_boss, "张三");
        type(bind, R.id.tv_credit_code, "91420100MA4K");
        type(bind, R.id.et_register_money, "100");
        type(bind, R.id.tv_bank, "工商银行");
        type(bind, R.id.tv_bank_code, "6222");
        type(bind, R.id.tv_contact_num, "02788880000");
        type(bind, R.id.tv_company_address, "武汉市");
        type(bind, R.id.tv_au_name, "李四");
        type(bind, R.id.tv_au_id_card, "420102199001011234");
        type(bind, R.id.tv_au_phone, "13800138000");
        // Child 1 of the picker is the second category in the reply, 炉料, so its code LC is later
        // expected as categoryCodes.
        bind.findViewById(R.id.tv_selected_category).performClick();
        LinearLayout categories = bind.findViewById(R.id.ll_select_category);
        ((CheckBox) categories.getChildAt(1)).setChecked(true);
        assertEquals("炉料", bind.tvSelectedCategory.getText().toString());
        // A three-byte temp file is added to both pufPicPath and auPufPicPath so both pictures are
        // present; idle lets their uploads complete.
        File picture = File.createTempFile("licence", ".png");
        Files.write(picture.toPath(), new byte[]{1, 2, 3});
        bind.pufPicPath.addPic(picture.getPath());
        bind.auPufPicPath.addPic(picture.getPath());
        Backend.idle();

        bind.findViewById(R.id.commit_tv).performClick();
        Backend.idle();
        JsonObject data = backend.last("certificationMemberService").getAsJsonObject("data");
        assertEquals(7, data.get("userId").getAsInt());
        JsonObject info = data.getAsJsonObject("memberInfo");
        assertEquals("钢铁公司", info.get("companyName").getAsString());
        assertEquals("/upload/licence.png", info.get("businessLicenseUrl").getAsString());
        assertEquals("LC", data.getAsJsonObject("memberSurvey").get("categoryCodes").getAsString());
        // Success shows a dialog whose text includes 提交成功, and its single button finishes the
        // form.
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(Screens.texts(dialog.getWindow().getDecorView()).contains("提交成功"));
        dialog.findViewById(R.id.single_btn).performClick();
        assertTrue(bind.isFinishing());
    }

    @Test
    public void existingCompanyIsJoined() {
        // With this status the check screen shows a confirm dialog instead of the bind form, and
        // confirming opens the join details.
        backend.reply("findMemberService", "{\"detail\":{\"status\":\"100053\"}}");
        BuyerCompanyCheckActivity check = Robolectric.setupActivity(BuyerCompanyCheckActivity.class);
        type(check, R.id.et_company_name, "钢铁公司");
        check.findViewById(R.id.next_step_tv).performClick();
        Backend.idle();
        ShadowDialog.getLatestDialog().findViewById(R.id.confirm_btn).performClick();
        Intent next = shadowOf(check).getNextStartedActivity();
        assertEquals(JoinCompanyDetailActivity.class.getName(), next.getComponent().getClassName());

        // Registered before the join screen is built, since it loads the member on creation; id 55
        // is the memberId the join request must carry.
        backend.reply("getMemberService", "{\"memberInfo\":{\"id\":55,\"companyName\":\"钢铁公司\",\"legal\":\"张三\",\"currency\":1},"
                + "\"memberInvoice\":{\"bank\":\"工商银行\"}}");
        JoinCompanyDetailActivity join = Robolectric.buildActivity(JoinCompanyDetailActivity.class, next).setup().get();
        Backend.idle();
        assertTrue(Screens.texts(join.getWindow().getDecorView()).containsAll(java.util.Arrays.asList("钢铁公司", "张三")));
        // A currency of 1 is expected to display as 美元.
        assertEquals("美元", join.tvMoneyType.getText().toString());
        assertEquals("工商银行", join.tvBank.getText().toString());
        // Submitting waits for the agreement.
        assertFalse(join.findViewById(R.id.commit_tv).isClickable());
        ((CheckBox) join.findViewById(R.id.cb_agree)).setChecked(true);
        join.findViewById(R.id.commit_tv).performClick();
        Backend.idle();
        assertEquals(55, backend.last("joinApplyService").getAsJsonObject("data").get("memberId").getAsInt());
        assertTrue(Screens.texts(ShadowDialog.getLatestDialog().getWindow().getDecorView()).contains("提交成功"));
    }
}
