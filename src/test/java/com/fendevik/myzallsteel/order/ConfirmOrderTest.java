/*
 * Opens the two confirm screens with the same list extra the cart sends, built by settle, and
 * drives them through the Backend's canned replies. The member flow picks another company in
 * SelCompanyActivity, a trader through a search dialog, and platform delivery with an area and
 * address. It then checks the order JSON and the success screen. A second test shows that a server
 * refusal carries its message to the result screen. A third test covers the guest intention order
 * with its phone and SMS-code checks. next is also used by other test classes to follow whatever
 * screen an activity starts.
 */
package com.fendevik.myzallsteel.order;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.fendevik.myzallsteel.Backend;
import com.fendevik.myzallsteel.R;
import com.fendevik.myzallsteel.Screens;
import com.fendevik.myzallsteel.entity.CarGoodsViewData;
import com.fendevik.myzallsteel.utils.KvUtils;
import com.fendevik.myzallsteel.view.activity.buyer.createorder.ConfirmIntentionOrderActivity;
import com.fendevik.myzallsteel.view.activity.buyer.createorder.ConfirmOrderActivity;
import com.fendevik.myzallsteel.view.activity.buyer.createorder.SelCompanyActivity;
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

import java.util.ArrayList;
import java.util.List;

/** Settle cart items into an order and a guest's intention order, started as the cart starts them. */
@RunWith(RobolectricTestRunner.class)
public class ConfirmOrderTest {
    private Backend backend;
    private Context context;

    @Before
    public void setUp() throws Exception {
        backend = new Backend();
        context = RuntimeEnvironment.getApplication();
    }

    @After
    public void tearDown() throws Exception {
        Backend.idle(); // runs ButterKnife's queued click re-enable, which a new test's looper would drop
        backend.close();
    }

    /** The cart's settlement extras: the checked rows under "list". */
    private Intent settle(Class<? extends Activity> screen) {
        // One row: id 7, 2 pieces of 2.5 t at 4000, with totals of 5 t and 20000 set directly
        // rather than computed. The guest screen shows this 20000, while the member screen shows
        // the 19800.00 from the settle reply.
        CarGoodsViewData goods = new CarGoodsViewData();
        goods.setId(7L);
        goods.setType(1);
        goods.setBreedName("螺纹钢");
        goods.setSpec("HRB400 20");
        goods.setMaterial("HRB400");
        goods.setCity("武汉");
        goods.setFactory("一号库");
        goods.setPrice(4000f);
        goods.setWeight(2.5f);
        goods.setTotalCount(2);
        goods.setTotalWeight(5f);
        goods.setTotalPrice(20000f);
        ArrayList<CarGoodsViewData> list = new ArrayList<>();
        list.add(goods);
        return new Intent(context, screen).putExtra("list", list);
    }

    private static void clickRow(RecyclerView list, int position) {
        // Measuring and laying out at 1000×2000 makes the RecyclerView bind its rows. Without a
        // layout pass, findViewHolderForAdapterPosition returns null.
        list.measure(0, 0);
        list.layout(0, 0, 1000, 2000);
        list.findViewHolderForAdapterPosition(position).itemView.performClick();
    }

    /** Starts the screen the given one opened. */
    static Activity next(Activity from) throws ClassNotFoundException {
        // Takes the intent the activity queued, loads its target class by name, and builds that
        // activity with the same intent so the extras arrive. If nothing was started, the intent
        // is null and the getComponent call throws.
        Intent intent = shadowOf(from).getNextStartedActivity();
        return Robolectric.buildActivity(Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class), intent)
                .setup().get();
    }

    @Test
    public void settleAnOrderWithCompanyAndTrader() throws Exception {
        KvUtils.putString(context, "com.fendevik.myzallsteel.userToken", "t-1");
        KvUtils.putInt(context, "com.fendevik.myzallsteel.role", 1);
        // Company 5 is a member and starts out selected (selectedId 5). Picking row 1 switches to
        // id 6, which the order must then carry as memberId.
        String companies = "[{\"id\":5,\"companyName\":\"武汉钢贸有限公司\",\"member\":true},"
                + "{\"id\":6,\"companyName\":\"鄂州物资有限公司\",\"member\":false}]";
        backend.reply("memberInfoService", companies).reply("orderInfoSettleService", "{\"totalPrice\":\"19800.00\"}");
        ConfirmOrderActivity order = Robolectric.buildActivity(ConfirmOrderActivity.class, settle(ConfirmOrderActivity.class)).setup().get();
        Backend.idle();
        View screen = order.getWindow().getDecorView();
        List<String> texts = Screens.texts(screen);
        assertTrue(texts.toString(), texts.containsAll(List.of("武汉钢贸有限公司", "螺纹钢  HRB400 20  HRB400", "共2件", "￥19800.00", "5.0吨")));

        // Submitting before a trader is chosen stops at a toast and sends no order.
        order.findViewById(R.id.btn_submit).performClick();
        assertEquals("请选择交易员", ShadowToast.getTextOfLatestToast());
        Backend.idle();

        // Another company, picked from the list of the user's companies.
        order.findViewById(R.id.cv_sel_company).performClick();
        Backend.idle();
        // The company list opens as its own activity. Its row click updates the order screen's
        // company name directly.
        SelCompanyActivity companiesScreen = (SelCompanyActivity) next(order);
        Backend.idle();
        assertEquals(5L, companiesScreen.selectedId);
        clickRow(companiesScreen.rvContent, 1);
        assertEquals("鄂州物资有限公司", ((TextView) order.findViewById(R.id.tv_company_name)).getText().toString());
        Backend.idle();

        // The reply is set before the dialog opens. Typing into et_input_name fires the search,
        // whose request carries the typed text as name.
        backend.reply("findAdminService", "[{\"id\":88,\"name\":\"张三\"}]");
        order.findViewById(R.id.tv_traders).performClick();
        Dialog traders = ShadowDialog.getLatestDialog();
        ((EditText) traders.findViewById(R.id.et_input_name)).setText("张");
        Backend.idle();
        assertEquals("张", backend.last("findAdminService").getAsJsonObject("data").get("name").getAsString());
        // The trader row carries id 88, which the sent order later holds as adminId.
        clickRow(traders.findViewById(R.id.rv_deal_name), 0);
        assertEquals("张三", ((TextView) order.findViewById(R.id.tv_traders)).getText().toString());

        // Delivery by the platform needs an unloading area, picked from the city list, and an address.
        order.findViewById(R.id.rl_sel_take_type).performClick();
        Backend.idle();
        PopupWindow pop = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        pop.getContentView().findViewById(R.id.tv_list_0).performClick();
        order.findViewById(R.id.btn_submit).performClick();
        assertEquals("请输入卸货地区", ShadowToast.getTextOfLatestToast());
        Backend.idle();
        order.findViewById(R.id.rl_sel_area).performClick();
        Backend.idle();
        // The area picker's confirm view is found by its tag. The chosen area is only required to
        // be non-empty, then is reused in the address check.
        ShadowDialog.getLatestDialog().getWindow().getDecorView().findViewWithTag("submit").performClick();
        String area = ((TextView) order.findViewById(R.id.tv_area)).getText().toString();
        assertFalse(area.isEmpty());
        ((EditText) order.findViewById(R.id.et_area_detail)).setText("汉阳大道1号");

        order.findViewById(R.id.btn_submit).performClick();
        Backend.idle();
        JsonObject sent = backend.last("orderSettleService").getAsJsonObject("data").getAsJsonObject("order");
        assertEquals("6", sent.get("memberId").getAsString());
        assertEquals("鄂州物资有限公司", sent.get("memberName").getAsString());
        assertEquals(88, sent.get("adminId").getAsInt());
        assertEquals(2, sent.get("pickUpType").getAsInt());
        // pickUpAddress joins the area and the street with a vertical bar.
        assertEquals(area + "|汉阳大道1号", sent.get("pickUpAddress").getAsString());
        // itemList holds only the id and count of each row: row 7 with 2 pieces.
        assertEquals("[{\"id\":7,\"num\":2}]", sent.get("itemList").toString());
        Activity result = next(order);
        assertTrue(Screens.texts(result.getWindow().getDecorView()).containsAll(List.of("恭喜下单成功", "订单已提交，等待交易员确认")));
    }

    @Test
    public void aRefusedOrderShowsTheServerMessageAndTheHotline() throws Exception {
        KvUtils.putString(context, "com.fendevik.myzallsteel.userToken", "t-1");
        // Here the settle reply is a failure body with status 500 and a message text.
        backend.reply("memberInfoService", "[{\"id\":5,\"companyName\":\"武汉钢贸有限公司\",\"member\":true}]")
                .replyRaw("orderSettleService", "{\"status\":\"500\",\"msg\":\"库存不足\"}");
        ConfirmOrderActivity order = Robolectric.buildActivity(ConfirmOrderActivity.class, settle(ConfirmOrderActivity.class)).setup().get();
        Backend.idle();
        // tv_no_deal submits without a trader, so the order carries no adminId.
        order.findViewById(R.id.tv_no_deal).performClick();
        Backend.idle();
        order.findViewById(R.id.btn_submit).performClick();
        Backend.idle();
        // get returns null for a missing key, so this checks that adminId was left out entirely,
        // not sent as zero.
        assertTrue(backend.last("orderSettleService").getAsJsonObject("data").getAsJsonObject("order").get("adminId") == null);
        Activity result = next(order);
        // The result screen shows the server's msg text next to a failure heading and the hotline.
        assertTrue(Screens.texts(result.getWindow().getDecorView()).containsAll(List.of("下单失败", "库存不足", "联系客服：400-000-0000")));
    }

    @Test
    public void guestSubmitsAnIntentionOrderVerifiedBySms() throws Exception {
        // No token is stored, so this screen runs as a guest with no server call for the total.
        ConfirmIntentionOrderActivity order = Robolectric.buildActivity(ConfirmIntentionOrderActivity.class,
                settle(ConfirmIntentionOrderActivity.class)).setup().get();
        // The total is the 20000 from the extra, printed as a plain float.
        assertTrue(Screens.texts(order.getWindow().getDecorView()).containsAll(List.of("螺纹钢  HRB400 20  HRB400", "共2件", "￥20000.0")));

        order.findViewById(R.id.btn_submit).performClick();
        assertEquals("企业名称不能为空", ShadowToast.getTextOfLatestToast());
        Backend.idle();
        ((EditText) order.findViewById(R.id.et_company_name)).setText("汉阳建材商行");
        ((EditText) order.findViewById(R.id.et_name)).setText("李四");
        ((EditText) order.findViewById(R.id.et_phone_num)).setText("1380013800");
        // The ten-digit number entered above fails the phone check, so no captcha opens.
        order.findViewById(R.id.tv_get_msg_code).performClick();
        assertEquals("请输入正确的手机号", ShadowToast.getTextOfLatestToast());
        Backend.idle();

        // The captcha service cannot be reached here: its dialog reports the load failure.
        ((EditText) order.findViewById(R.id.et_phone_num)).setText("13800138000");
        // An eleven-digit number gets past the phone check to the captcha, which cannot load here
        // and reports a toast. Submitting afterwards is still refused, because no SMS was
        // requested.
        order.findViewById(R.id.tv_get_msg_code).performClick();
        Backend.idle();
        assertEquals("验证码加载失败，请检查网络后重试", ShadowToast.getTextOfLatestToast());
        ((EditText) order.findViewById(R.id.et_msg_code)).setText("123456");
        order.findViewById(R.id.btn_submit).performClick();
        assertEquals("请获取短信验证码", ShadowToast.getTextOfLatestToast());
        Backend.idle();

        // A passed captcha hands its ticket on to the SMS request.
        backend.reply("authCodeService_v1_3", "{\"token\":\"sms-9\"}");
        // Calls the captcha success path directly with a ticket and rand. That sends
        // authCodeService_v1_3 with the entered mobile, and the returned token is later sent with
        // the typed code.
        order.requestSmsCode("ticket-1", "rand-1");
        Backend.idle();
        assertEquals("13800138000", backend.last("authCodeService_v1_3").getAsJsonObject("data").get("mobile").getAsString());
        order.findViewById(R.id.btn_submit).performClick();
        Backend.idle();
        JsonObject sent = backend.last("intentionOrderService").getAsJsonObject("data");
        assertEquals("sms-9", sent.get("token").getAsString());
        assertEquals("123456", sent.get("code").getAsString());
        assertEquals("汉阳建材商行", sent.get("memberName").getAsString());
        // As with member orders, itemList carries only id and count.
        assertEquals("[{\"id\":7,\"num\":2}]", sent.get("itemList").toString());
        Activity result = next(order);
        assertTrue(Screens.texts(result.getWindow().getDecorView()).containsAll(List.of("意向单结果", "恭喜下单成功")));
    }
}
