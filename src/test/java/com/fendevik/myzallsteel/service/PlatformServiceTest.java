/*
 * Drives the supply-chain finance page and the platform-products screen against canned backend
 * replies, then checks the forms each product tab opens. Each test taps views, idles the backend
 * so replies land, and asserts on toasts, on the texts shown, or on the request last sent for a
 * named service. The products activity is built once per test after its replies are registered, so
 * the counts and categories it loads on start are already in place. The helpers all work on that
 * shared activity: apply switches tabs and builds the next started form.
 */
package com.fendevik.myzallsteel.service;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.fendevik.myzallsteel.Backend;
import com.fendevik.myzallsteel.R;
import com.fendevik.myzallsteel.Screens;
import com.fendevik.myzallsteel.utils.KvUtils;
import com.fendevik.myzallsteel.view.activity.main.ProvideBankingActivity;
import com.fendevik.myzallsteel.view.activity.main.ZBusinessServiceActivity;
import com.fendevik.myzallsteel.view.fragment.main.ZServiceFragment;
import com.google.gson.JsonObject;
import com.zhy.view.flowlayout.TagFlowLayout;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

/** Supply-chain finance page and platform products: group buying, goods financing, credit; hotline. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class PlatformServiceTest {
    private Backend backend;
    private Application app;
    /**
     * Built in setUp for every test; apply and the hotline check read its pager and fragment list,
     * so each test starts from a fresh instance.
     */
    private ZBusinessServiceActivity products;

    @Before
    public void setUp() throws Exception {
        backend = new Backend();
        app = RuntimeEnvironment.getApplication();
        // The token is stored before any activity is built, so screens that read it on start
        // already find a logged-in user.
        KvUtils.putString(app, "com.fendevik.myzallsteel.userToken", "t-1");
        // These replies must be registered before the activity is built, because it asks for the
        // counts and top-level categories while starting up. The countGroup value 3 is the "3"
        // asserted later on the group-buying tab.
        backend.reply("countNumService", "{\"countGroup\":3,\"countBlank\":5,\"countHelp\":7}")
                .reply("queryCategoryService", "[{\"code\":\"01\",\"name\":\"建筑钢材\"}]");
        products = Robolectric.buildActivity(ZBusinessServiceActivity.class).setup().get();
        Backend.idle();
    }

    @After
    public void tearDown() throws Exception {
        Backend.idle();
        backend.close();
    }

    /**
     * Layout runs first, so the texts are collected from a measured window. Callers use contains
     * or containsAll, so the order of the list is never asserted.
     */
    private static List<String> texts(Activity activity) {
        Screens.layout(activity);
        return Screens.texts(activity.getWindow().getDecorView());
    }

    /** Taps "apply" on a product tab and returns the form it opens. */
    private Activity apply(int tab) throws ClassNotFoundException {
        // Turning off smooth scrolling switches the page at once, so the fragment at that index is
        // the one whose apply button is clicked.
        products.vpContent.setCurrentItem(tab, false);
        ((ZServiceFragment) products.fragments.get(tab)).getView().findViewById(R.id.tv_apply).performClick();
        // The form is built from the class named in the started intent and gets that intent back,
        // so it sees the same extras the real launch would pass. If the tap started nothing, the
        // intent is null and this step fails.
        Intent intent = shadowOf(products).getNextStartedActivity();
        Activity form = Robolectric.buildActivity(Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class), intent)
                .setup().get();
        Backend.idle();
        return form;
    }

    private static void tap(Activity form, int id) {
        form.findViewById(id).performClick();
        Backend.idle();
    }

    private static void pickFirstTag(Activity form) {
        ((TagFlowLayout) form.findViewById(R.id.tf_tag_view)).getChildAt(0).performClick();
        Backend.idle();
    }

    /** Confirms the open picker dialog with its first entries. */
    private static void confirmPicker() {
        // Works only while a picker dialog is the latest one shown; it clicks the view tagged
        // "submit", which takes the picker's first entries.
        ShadowDialog.getLatestDialog().getWindow().getDecorView().findViewWithTag("submit").performClick();
    }

    /**
     * Sets the text directly, with no click and no idle, because typing sends no request.
     */
    private static void type(Activity form, int id, String text) {
        ((TextView) form.findViewById(id)).setText(text);
    }

    @Test
    public void supplyChainFinancePageShows() {
        Activity page = Robolectric.buildActivity(ProvideBankingActivity.class).setup().get();
        assertTrue(texts(page).contains("供应链服务"));
        assertEquals(View.VISIBLE, page.findViewById(R.id.iv_banking).getVisibility());
    }

    @Test
    public void applyForGroupBuyingWithAPickedSteelAndCallTheHotline() throws Exception {
        // The texts are passed as the message, so a failed containsAll prints everything that was
        // on screen.
        assertTrue(texts(products).toString(), texts(products).containsAll(List.of("平台产品", "卓团购", "卓白条", "卓货融", "已有", "3", "人已申请", "咨询热线", "立即申请")));
        Activity form = apply(0);
        assertTrue(texts(form).toString(), texts(form).containsAll(List.of("卓团购", "联系电话", "交货地", "钢厂")));
        // Submitting the empty form must stop at the first check, the phone number, and send
        // nothing.
        tap(form, R.id.btn_submit);
        assertEquals("请输入手机号", ShadowToast.getTextOfLatestToast());
        type(form, R.id.et_phone, "13800000000");
        tap(form, R.id.rl_city);
        confirmPicker();
        type(form, R.id.et_factory, "沙钢");
        tap(form, R.id.tv_hint_goods);
        // Everything but the category is filled in, so this submit reaches the category check.
        tap(form, R.id.btn_submit);
        assertEquals("请选择品类", ShadowToast.getTextOfLatestToast());

        // The next replies are swapped in before the picks, since each tag pick asks for the level
        // below it: second-level category, then spec, then material.
        backend.reply("queryCategoryService", "[{\"code\":\"0101\",\"name\":\"螺纹钢\"}]").reply("querySpecService", "[\"Φ20\"]")
                .reply("queryMaterialService", "[\"HRB400\"]");
        pickFirstTag(form);
        // The category query made after the first pick carries the picked code "01", from the
        // top-level reply in setUp.
        assertEquals("01", backend.last("queryCategoryService").getAsJsonObject("data").get("code").getAsString());
        pickFirstTag(form);
        pickFirstTag(form);
        pickFirstTag(form);
        // Four picks build the path one level at a time: 建筑钢材 from setUp, 螺纹钢 from the new
        // category reply, Φ20 from the spec reply and HRB400 from the material reply.
        assertEquals("建筑钢材>螺纹钢>Φ20>HRB400", ((TextView) form.findViewById(R.id.tv_step)).getText().toString());
        tap(form, R.id.btn_submit);
        JsonObject sent = backend.last("demandGroupService").getAsJsonObject("data");
        assertEquals("13800000000", sent.get("phone").getAsString());
        // The city picker's first entries give the province and city joined by a space.
        assertEquals("上海市 上海市", sent.get("transactionAddress").getAsString());
        assertEquals("沙钢", sent.get("factory").getAsString());
        assertEquals("螺纹钢", sent.get("category").getAsString());
        assertEquals("Φ20", sent.get("spec").getAsString());
        assertEquals("HRB400", sent.get("material").getAsString());
        // A successful submit shows a result dialog, and its single button finishes the form.
        Dialog done = ShadowDialog.getLatestDialog();
        assertTrue(Screens.texts(done.getWindow().getDecorView()).contains("信息提交成功"));
        done.findViewById(R.id.single_btn).performClick();
        assertTrue(form.isFinishing());

        // CALL_PHONE is granted before the hotline tap, so the tap is not held up by a permission
        // request.
        shadowOf(app).grantPermissions(Manifest.permission.CALL_PHONE);
        ((ZServiceFragment) products.fragments.get(0)).getView().findViewById(R.id.ll_phone).performClick();
        Dialog call = ShadowDialog.getLatestDialog();
        assertEquals("400-000-0000", ((TextView) call.findViewById(R.id.message)).getText().toString());
    }

    @Test
    public void applyForCreditAndGoodsFinancing() throws Exception {
        Activity credit = apply(1);
        tap(credit, R.id.btn_submit);
        assertEquals("姓名不能为空!", ShadowToast.getTextOfLatestToast());
        type(credit, R.id.et_name, "张三");
        type(credit, R.id.et_phone, "13800000000");
        type(credit, R.id.et_company_name, "武汉钢贸有限公司");
        type(credit, R.id.et_company_position, "采购经理");
        tap(credit, R.id.btn_submit);
        // The company name entered in the form goes out as title, and the position as position.
        JsonObject sent = backend.last("demandBlankService").getAsJsonObject("data");
        assertEquals("武汉钢贸有限公司", sent.get("title").getAsString());
        assertEquals("采购经理", sent.get("position").getAsString());
        assertTrue(Screens.texts(ShadowDialog.getLatestDialog().getWindow().getDecorView()).contains("信息提交成功"));

        Activity financing = apply(2);
        type(financing, R.id.et_phone, "13800000000");
        type(financing, R.id.et_ware_house_name, "阳逻库");
        tap(financing, R.id.btn_submit);
        assertEquals("仓库地址不能为空!", ShadowToast.getTextOfLatestToast());
        tap(financing, R.id.rl_warehouse_location);
        confirmPicker();
        // The empty category reply makes the query after the first pick return no children, so the
        // chosen category stays at the top level, 建筑钢材.
        backend.reply("queryCategoryService", "[]");
        tap(financing, R.id.tv_hint_goods);
        pickFirstTag(financing);
        tap(financing, R.id.btn_submit);
        sent = backend.last("demandHelpService").getAsJsonObject("data");
        assertEquals("阳逻库", sent.get("warehouseName").getAsString());
        assertEquals("建筑钢材", sent.get("category").getAsString());
        // Unlike the group-buying address, the warehouse address joins the first picker entries
        // (province, city, district) without separators.
        assertEquals("上海市上海市浦东新区", sent.get("warehouseAddress").getAsString());
    }
}
