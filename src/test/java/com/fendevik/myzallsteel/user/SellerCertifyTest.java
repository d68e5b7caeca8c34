/*
 * Walks seller certification from the company-name check to the bind screen. The bind screen shows
 * the company details from the certification-details reply. Two contact numbers are entered, a
 * trader is chosen in a search dialog, and the commit request is checked for all of these. setUp
 * stores a token, user id 7 and the details reply for the test, and tearDown closes the backend.
 * Unlike the Ui helpers, this test calls Backend.idle once by hand after each step that sends a
 * request.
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
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.fendevik.myzallsteel.Backend;
import com.fendevik.myzallsteel.R;
import com.fendevik.myzallsteel.Screens;
import com.fendevik.myzallsteel.utils.KvUtils;
import com.fendevik.myzallsteel.view.activity.user.SellerBindCompanyActivity;
import com.fendevik.myzallsteel.view.activity.user.SellerCompanyCheckActivity;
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

/** Certify as a seller: company details, contacts and trader. */
@RunWith(RobolectricTestRunner.class)
public class SellerCertifyTest {
    /**
     * Created in setUp and closed in tearDown. Because tearDown runs after a failed assertion too,
     * the backend is closed either way.
     */
    private Backend backend;

    @Before
    public void setUp() throws Exception {
        backend = new Backend();
        KvUtils.putString(RuntimeEnvironment.getApplication(), "com.fendevik.myzallsteel.userToken", "t1");
        KvUtils.putLong(RuntimeEnvironment.getApplication(), "com.fendevik.myzallsteel.userid", 7L);
        backend.reply("certificationDetailsService", "{\"status\":\"0\",\"name\":\"钢铁公司\",\"regLocation\":\"武汉\","
                + "\"estiblishTime\":1577836800000,\"legalPersonName\":\"张三\",\"creditCode\":\"9142\",\"regCapital\":\"100\","
                + "\"regInstitute\":\"武汉工商\",\"noAdmin\":false}");
    }

    @After
    public void tearDown() throws Exception {
        backend.close();
    }

    @Test
    public void sellerCertifiesWithContactsAndTrader() {
        SellerCompanyCheckActivity check = Robolectric.setupActivity(SellerCompanyCheckActivity.class);
        ((EditText) check.findViewById(R.id.et_company_name)).setText("钢铁公司");
        check.findViewById(R.id.next_step_tv).performClick();
        Backend.idle();
        // The check screen passes the typed company name on to the next screen as the companyName
        // extra.
        Intent next = shadowOf(check).getNextStartedActivity();
        assertEquals("钢铁公司", next.getStringExtra("companyName"));

        // The bind screen is built from that intent so it receives the extra. setup creates and
        // resumes it, and the idle call after it lets the details request be answered.
        SellerBindCompanyActivity bind = Robolectric.buildActivity(SellerBindCompanyActivity.class, next).setup().get();
        Backend.idle();
        assertTrue(Screens.texts(bind.getWindow().getDecorView()).containsAll(java.util.Arrays.asList("钢铁公司", "武汉", "张三")));
        ((EditText) bind.findViewById(R.id.tv_contact_name)).setText("王五");
        ((EditText) bind.findViewById(R.id.tv_contact_num)).setText("13800138000");
        // Adding a contact puts a second number field inside ll_contact_content, found there so it
        // is not confused with the first. The commit request joins the two numbers into data.phone
        // with a comma, first number first.
        bind.findViewById(R.id.tv_add_contact).performClick();
        Backend.idle();
        ((EditText) bind.findViewById(R.id.ll_contact_content).findViewById(R.id.tv_contact_num)).setText("13900139000");
        // Commit is not clickable until the agree box is checked.
        assertFalse(bind.findViewById(R.id.commit_tv).isClickable());
        ((CheckBox) bind.findViewById(R.id.cb_agree)).setChecked(true);
        bind.findViewById(R.id.commit_tv).performClick();
        // With no trader chosen, commit only shows the toast asking for a trader from the search
        // results.
        assertEquals("请在查询结果中选择交易员", ShadowToast.getTextOfLatestToast());
        Backend.idle();

        backend.reply("findAdminService", "[{\"id\":31,\"name\":\"赵六\"}]");
        bind.findViewById(R.id.tv_deal_name).performClick();
        Dialog deal = ShadowDialog.getLatestDialog();
        ((EditText) deal.findViewById(R.id.et_input_name)).setText("赵");
        Backend.idle();
        RecyclerView list = deal.findViewById(R.id.rv_deal_name);
        list.measure(0, 0);
        list.layout(0, 0, 600, 600);
        // Tapping the only row puts its name in the trader field. Its id, 31, goes out as adminId
        // on commit.
        list.getChildAt(0).performClick();
        assertEquals("赵六", ((TextView) bind.findViewById(R.id.tv_deal_name)).getText().toString());

        bind.findViewById(R.id.commit_tv).performClick();
        Backend.idle();
        JsonObject data = backend.last("certificationMerchantService").getAsJsonObject("data");
        assertEquals("王五", data.get("linker").getAsString());
        assertEquals("13800138000,13900139000", data.get("phone").getAsString());
        assertEquals(31, data.get("adminId").getAsInt());
        assertEquals("武汉工商", data.get("regInstitute").getAsString());
        // Success is shown in a dialog, and the test looks for the text among all the texts under
        // its decor view.
        assertTrue(Screens.texts(ShadowDialog.getLatestDialog().getWindow().getDecorView()).contains("提交成功"));
    }
}
