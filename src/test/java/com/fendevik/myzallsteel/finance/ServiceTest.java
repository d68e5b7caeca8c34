package com.fendevik.myzallsteel.finance;

import static com.fendevik.myzallsteel.take.Steps.next;
import static com.fendevik.myzallsteel.take.Steps.pick;
import static com.fendevik.myzallsteel.take.Steps.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.app.Dialog;
import android.view.View;
import android.view.ViewGroup;

import com.fendevik.myzallsteel.Backend;
import com.fendevik.myzallsteel.R;
import com.fendevik.myzallsteel.take.Steps;
import com.fendevik.myzallsteel.utils.KvUtils;
import com.fendevik.myzallsteel.view.activity.main.ProvideBankingActivity;
import com.fendevik.myzallsteel.view.activity.main.ZBusinessServiceActivity;
import com.fendevik.myzallsteel.view.activity.main.ZServiceBtActivity;
import com.fendevik.myzallsteel.view.activity.main.ZServiceTgActivity;
import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

/** G11 (supply-chain finance page) and G12 (platform products: group buying, goods financing, credit). */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class ServiceTest {
    private Backend backend;
    private Application app;

    @Before
    public void setUp() throws Exception {
        backend = new Backend();
        app = RuntimeEnvironment.getApplication();
        KvUtils.putString(app, "com.fendevik.myzallsteel.userToken", "t-1");
        backend.reply("countNumService", "{\"countGroup\":12,\"countBlank\":3,\"countHelp\":5}");
    }

    @After
    public void tearDown() throws Exception {
        Backend.idle();
        backend.close();
    }

    private static void tapTag(ZServiceTgActivity form, int position) {
        ((ViewGroup) form.tfTagView).getChildAt(position).performClick();
        Backend.idle();
    }

    @Test
    public void financePageShows() {
        ProvideBankingActivity page = Robolectric.setupActivity(ProvideBankingActivity.class);
        assertTrue(texts(page).contains("供应链服务"));
        assertTrue(page.ivBanking.isShown());
    }

    @Test
    public void appliesForGroupBuyingWithTheChosenGoods() throws Exception {
        backend.reply("queryCategoryService", "[{\"code\":\"01\",\"name\":\"建筑钢材\"}]");
        // The pages are laid out before the counts can come back (on a phone the first frame comes first).
        ActivityController<ZBusinessServiceActivity> controller = Robolectric.buildActivity(ZBusinessServiceActivity.class).create().start();
        ZBusinessServiceActivity products = controller.get();
        products.vpContent.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1200, View.MeasureSpec.EXACTLY));
        controller.postCreate(null).resume().visible();
        Backend.idle();
        assertTrue(texts(products).toString(), texts(products).containsAll(List.of("平台产品", "卓团购", "卓白条", "卓货融",
                "已有", "12", "家企业申请", "电话咨询", "立即申请")));
        // The hotline: the number is confirmed, then dialled.
        shadowOf(app).grantPermissions(Manifest.permission.CALL_PHONE);
        products.findViewById(R.id.ll_phone).performClick();
        Dialog call = ShadowDialog.getLatestDialog();
        Backend.idle();
        assertTrue(Steps.texts(call).contains("400-000-0000"));
        call.findViewById(R.id.confirm_btn).performClick();
        assertEquals("tel:400-000-0000", shadowOf(app).getNextStartedActivity().getDataString());
        Backend.idle();
        products.findViewById(R.id.tv_apply).performClick();
        ZServiceTgActivity form = (ZServiceTgActivity) next(products);
        Backend.idle();
        assertEquals("", backend.last("queryCategoryService").getAsJsonObject("data").get("code").getAsString());

        form.btnSubmit.performClick();
        assertEquals("请输入手机号", ShadowToast.getTextOfLatestToast());
        Backend.idle();
        form.etPhone.setText("13800138000");
        form.rlCity.performClick();
        pick(1);
        assertEquals("江苏省 南京市", form.tvCity.getText().toString());
        Backend.idle();
        form.etFactory.setText("沙钢");
        form.btnSubmit.performClick();
        assertEquals("请选择品类", ShadowToast.getTextOfLatestToast());
        Backend.idle();

        // The goods chain: category, breed, spec, material.
        form.tvHintGoods.performClick();
        Backend.idle();
        backend.reply("queryCategoryService", "[{\"code\":\"0101\",\"name\":\"螺纹钢\"}]");
        tapTag(form, 0);
        assertEquals("01", backend.last("queryCategoryService").getAsJsonObject("data").get("code").getAsString());
        assertEquals("建筑钢材>请选择品种", form.tvStep.getText().toString());
        backend.reply("querySpecService", "[\"Φ20\",\"Φ22\"]");
        tapTag(form, 0);
        backend.reply("queryMaterialService", "[\"HRB400\"]");
        tapTag(form, 1);
        tapTag(form, 0);
        assertEquals("建筑钢材>螺纹钢>Φ22>HRB400", form.tvStep.getText().toString());

        form.btnSubmit.performClick();
        Backend.idle();
        JsonObject sent = backend.last("demandGroupService").getAsJsonObject("data");
        assertEquals("13800138000", sent.get("phone").getAsString());
        assertEquals("江苏省 南京市", sent.get("transactionAddress").getAsString());
        assertEquals("沙钢", sent.get("factory").getAsString());
        assertEquals("螺纹钢", sent.get("category").getAsString());
        assertEquals("Φ22", sent.get("spec").getAsString());
        assertEquals("HRB400", sent.get("material").getAsString());
        Dialog done = ShadowDialog.getLatestDialog();
        assertTrue(Steps.texts(done).contains("信息提交成功"));
        done.findViewById(R.id.single_btn).performClick();
        assertTrue(form.isFinishing());
        int counts = 0;
        for (JsonObject json : backend.sent) if (json.get("cmd").getAsString().equals("countNumService")) counts++;
        assertEquals(2, counts); // the counts reload after the application
    }

    @Test
    public void appliesForCreditWithEveryFieldFilled() {
        ZServiceBtActivity form = Robolectric.setupActivity(ZServiceBtActivity.class);
        form.etName.setText("张三");
        form.etPhone.setText("13800138000");
        form.etCompanyName.setText("武汉钢贸");
        form.btnSubmit.performClick();
        assertEquals("职位不能为空!", ShadowToast.getTextOfLatestToast());
        Backend.idle();
        form.etCompanyPosition.setText("采购经理");
        form.btnSubmit.performClick();
        Backend.idle();
        JsonObject sent = backend.last("demandBlankService").getAsJsonObject("data");
        assertEquals("武汉钢贸", sent.get("title").getAsString());
        assertEquals("采购经理", sent.get("position").getAsString());
        assertTrue(Steps.texts(ShadowDialog.getLatestDialog()).contains("您的信息已经提交成功，请等待专属业务人员与您联系"));
    }
}
