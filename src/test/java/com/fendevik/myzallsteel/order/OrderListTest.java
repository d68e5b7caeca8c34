/*
 * Drives the buyer order list through Robolectric against a scripted Backend. Each test queues a
 * JSON reply for queryBuyersOrderService, opens ZOrderListActivity on one buyer tab, and then
 * clicks through the single row or the tab's buttons. It then checks both the screen and the last
 * request body recorded for each service. setUp writes a token, role 1 and a member flag into
 * KvUtils before any activity is built. orders() builds the one-order page every test shares,
 * openTab() and row() reach the tab fragment and its first row, and tearDown drains pending work
 * before closing the backend.
 */
package com.fendevik.myzallsteel.order;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.fendevik.myzallsteel.Backend;
import com.fendevik.myzallsteel.R;
import com.fendevik.myzallsteel.Screens;
import com.fendevik.myzallsteel.utils.KvUtils;
import com.fendevik.myzallsteel.view.activity.common.PhotoActivity;
import com.fendevik.myzallsteel.view.activity.manager.ZOrderListActivity;
import com.fendevik.myzallsteel.view.adapter.CommonPagerAdapter;
import com.fendevik.myzallsteel.view.fragment.manager.ZBuyerCategoryListFragment;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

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

/** Buyer orders by status, confirm receipt and weight adjustment, from the Mine status rows. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class OrderListTest {
    /**
     * Created anew in setUp and closed in tearDown; tests queue replies on it with reply() and
     * read sent request bodies back with last().
     */
    private Backend backend;
    private Application app;

    @Before
    public void setUp() throws Exception {
        backend = new Backend();
        app = RuntimeEnvironment.getApplication();
        // Written before any activity is built, so whatever reads these keys while the activity is
        // being set up already finds them.
        KvUtils.putString(app, "com.fendevik.myzallsteel.userToken", "t-1");
        KvUtils.putInt(app, "com.fendevik.myzallsteel.role", 1);
        KvUtils.putBoolean(app, "com.fendevik.myzallsteel.ismember", true);
    }

    @After
    public void tearDown() throws Exception {
        Backend.idle(); // runs ButterKnife's queued click re-enable, which a new test's looper would drop
        backend.close();
    }

    /** One order row of queryBuyersOrderService; extra is spliced into the row. */
    static String orders(int statusCode, String status, String extra) {
        // Concatenates a one-page, one-row result for order id 501 and code DD20240501. extra is
        // inserted directly before the item array key, so it must be empty or end with a comma.
        // For example, "\"authorFlag\":0," yields
        // ...,"authorFlag":0,"appBuyersOrderItemDTOS":[...]. status is inserted unescaped and must
        // not contain a quote.
        return "{\"pageNum\":1,\"pages\":1,\"list\":[{\"id\":501,\"orderCode\":\"DD20240501\",\"status\":\"" + status
                + "\",\"statusCode\":" + statusCode + ",\"num\":1,\"sumamt\":\"40000\",\"deliverySumamt\":\"39800\","
                + "\"createTime\":1714521600000," + extra + "\"appBuyersOrderItemDTOS\":[{\"breedName\":\"螺纹钢\","
                + "\"specName\":\"HRB400 20\",\"materialName\":\"HRB400\",\"onboardPrice\":\"4000\",\"weightUnit\":\"吨\","
                + "\"qty\":\"10\",\"warehouseName\":\"一号库\"}]}]}";
    }

    /** Opens the order list on a buyer tab as the Mine status rows do, and returns that tab. */
    private ZBuyerCategoryListFragment openTab(int buyerTabPos) {
        // buyerTabPos selects the tab as the Mine status rows pass it. setup() takes the activity
        // through create, start and resume, and the idle afterwards lets the list reply be applied
        // before the fragment is read.
        ZOrderListActivity activity = Robolectric.buildActivity(ZOrderListActivity.class,
                new Intent(app, ZOrderListActivity.class).putExtra("buyerTabPos", buyerTabPos)).setup().get();
        Backend.idle();
        // The fragment is taken from the pager adapter's list by the same index sent in the
        // intent. The cast therefore assumes that position holds a ZBuyerCategoryListFragment, as
        // positions 0, 4 and 5 do here.
        return (ZBuyerCategoryListFragment) ((CommonPagerAdapter) activity.buyerFragment.viewpager.getAdapter())
                .fragments.get(buyerTabPos);
    }

    /**
     * Only position 0 is reached; every test's reply holds exactly one order, so that row is order
     * 501.
     */
    private static View row(ZBuyerCategoryListFragment tab, int id) {
        RecyclerView list = tab.rvContent;
        // Robolectric does not lay out the list by itself, so it is measured 720px wide with an
        // unspecified height (spec 0) and laid out in a 720x2000 box. Without this,
        // findViewHolderForAdapterPosition(0) returns null.
        list.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY), 0);
        list.layout(0, 0, 720, 2000);
        return list.findViewHolderForAdapterPosition(0).itemView.findViewById(id);
    }

    @Test
    public void browseAllOrdersFilterByDateAndCallTheSeller() {
        backend.reply("queryBuyersOrderService", orders(3, "待提货", "\"isShowDelivery\":1,"));
        ZBuyerCategoryListFragment all = openTab(0);
        List<String> texts = Screens.texts(all.getActivity().getWindow().getDecorView());
        // containsAll ignores order and extra texts, and the message prints the full list when one
        // is missing. The price line is onboardPrice 4000 joined with weightUnit, and X10 comes
        // from qty.
        assertTrue(texts.toString(), texts.containsAll(List.of("我是买家", "全部", "意向单", "DD20240501", "待提货",
                "螺纹钢", "4000元/吨", "规格：HRB400 20  材质：HRB400", "X10", "共1种商品合计：", "40000")));

        // With only a start date the search is refused by a toast; the end date is then filled and
        // the second click sends the query.
        all.tvStartTime.setText("2024-05-01");
        all.getView().findViewById(R.id.btn_search).performClick();
        assertEquals("请选择结束时间", ShadowToast.getTextOfLatestToast());
        // Idling between the two clicks runs the queued click re-enable, so the second
        // performClick on the same button is not swallowed.
        Backend.idle();
        all.tvEndTime.setText("2024-05-31");
        all.getView().findViewById(R.id.btn_search).performClick();
        Backend.idle();
        JsonObject sent = backend.last("queryBuyersOrderService").getAsJsonObject("data");
        // Tab 0 is the unfiltered list, so the request carries both date bounds and no status key.
        assertTrue(sent.has("startCreateTime") && sent.has("endCreateTime") && !sent.has("status"));

        // CALL_PHONE is granted first so the phone click is not stopped by a permission request.
        shadowOf(app).grantPermissions(Manifest.permission.CALL_PHONE);
        backend.reply("getMobileByOrderId", "{\"name\":\"王经理\",\"phone\":\"027-88886666\"}");
        row(all, R.id.iv_phone).performClick();
        Backend.idle();
        // The seller lookup is keyed by the row's order id, 501 as built by orders().
        assertEquals(501, backend.last("getMobileByOrderId").getAsJsonObject("data").get("orderId").getAsInt());
        Dialog call = ShadowDialog.getLatestDialog();
        // The dialog shows the phone from the reply, and its confirm button starts a dial intent
        // whose data is a tel: URI built from that same number.
        assertEquals("027-88886666", ((TextView) call.findViewById(R.id.message)).getText().toString());
        call.findViewById(R.id.confirm_btn).performClick();
        Intent dial = shadowOf(app).getNextStartedActivity();
        assertEquals("tel:027-88886666", dial.getDataString());
    }

    @Test
    public void confirmReceiptWithAnSmsCode() {
        // statusCode 4 with authorFlag 1 and an authorMobile gives a row whose right button opens
        // the SMS-code receipt dialog.
        backend.reply("queryBuyersOrderService", orders(4, "待收货", "\"authorFlag\":1,\"authorMobile\":\"13912345678\",\"sumqty\":\"10\","));
        ZBuyerCategoryListFragment waiting = openTab(4);

        row(waiting, R.id.tv_right_operate).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        // The mobile is masked, keeping the first three and last four digits: 13912345678 becomes
        // 139****5678.
        assertEquals("139****5678", ((TextView) dialog.findViewById(R.id.tv_phone_num)).getText().toString());
        dialog.findViewById(R.id.tv_get_msg_code).performClick();
        Backend.idle();
        // This send-code request body is an array with one object per order, here only DD20240501.
        assertEquals("DD20240501", backend.last("sendConfirmSmsCodeService").getAsJsonArray("data").get(0)
                .getAsJsonObject().get("orderCode").getAsString());
        assertEquals("发送成功", ShadowToast.getTextOfLatestToast());
        dialog.findViewById(R.id.tv_confirm).performClick();
        // Confirming with an empty code field only toasts; the code is typed in afterwards and the
        // click repeated.
        assertEquals("请输入验证码", ShadowToast.getTextOfLatestToast());

        ((TextView) dialog.findViewById(R.id.et_msg_code)).setText("6688");
        dialog.findViewById(R.id.tv_confirm).performClick();
        Backend.idle();
        JsonObject sent = backend.last("confirmReceiptService").getAsJsonObject("data");
        assertEquals("6688", sent.get("smsCode").getAsString());
        // orderIds is sent as the string "501", not as a number.
        assertEquals("501", sent.get("orderIds").getAsString());
        assertEquals("确认收货成功", ShadowToast.getTextOfLatestToast());
        // A successful confirm closes the dialog.
        assertFalse(dialog.isShowing());
    }

    @Test
    public void ordersWithoutAnAuthorisedMobileShowTheDeliveryProof() {
        // authorFlag 0 takes the other route: rows are checked and the tab's apply button asks for
        // the delivery proof.
        backend.reply("queryBuyersOrderService", orders(4, "待收货", "\"authorFlag\":0,"))
                .reply("getPrintPayImageService", "{\"address\":\"武汉市汉阳区\",\"name\":\"赵六\",\"phone\":\"13700000000\",\"url\":\"proof/1.jpg\"}");
        ZBuyerCategoryListFragment waiting = openTab(4);
        waiting.getView().findViewById(R.id.btn_take_apply).performClick();
        // Nothing is checked yet, so the button only toasts; the idle that follows lets the click
        // re-enable run.
        assertEquals("请至少选择一条数据", ShadowToast.getTextOfLatestToast());
        Backend.idle();

        row(waiting, R.id.rl_check).performClick();
        // Checking the row's box updates the selected-count label to one order.
        assertEquals("已选择1笔订单", waiting.tvSelCount.getText().toString());
        Backend.idle();
        waiting.getView().findViewById(R.id.btn_take_apply).performClick();
        Backend.idle();
        // The proof request sends the checked ids as a string; with one order that is "501".
        assertEquals("501", backend.last("getPrintPayImageService").getAsJsonObject("data").get("orderIds").getAsString());
        Dialog proof = ShadowDialog.getLatestDialog();
        assertTrue(Screens.texts(proof.getWindow().getDecorView()).containsAll(List.of("武汉市汉阳区", "赵六", "13700000000")));
        proof.findViewById(R.id.tv_check_file).performClick();
        // The proof dialog's file button opens PhotoActivity.
        assertEquals(PhotoActivity.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void rejectAWeightAdjustmentWithCodeAndReason() {
        // contractInfoJson arrives as a string that holds JSON, so the object is wrapped in a
        // JsonPrimitive. Its toString() adds the surrounding quotes and escapes the inner ones.
        String contract = new JsonPrimitive("{\"confirmId\":3,\"confirmInfo\":[{\"name\":\"螺纹钢\",\"spec\":\"20\",\"material\":\"HRB400\",\"oldQty\":\"10\",\"newQty\":\"9.95\"}]}").toString();
        // statusCode 100 with isShowInvoice 4 on tab 5 gives a row whose right button opens the
        // weight-adjustment dialog listing confirmInfo.
        backend.reply("queryBuyersOrderService", orders(100, "待开票", "\"isShowInvoice\":4,\"accountAmt\":\"0\",\"authorFlag\":1,"
                + "\"authorMobile\":\"13912345678\",\"contractInfoJson\":" + contract + ","));
        ZBuyerCategoryListFragment invoicing = openTab(5);
        row(invoicing, R.id.tv_right_operate).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        Backend.idle();
        // Each adjusted item shows name, then spec and material on one line, then oldQty 10 and
        // newQty 9.95.
        assertTrue(Screens.texts(dialog.getWindow().getDecorView()).containsAll(List.of("螺纹钢", "规格:20 材质:HRB400", "调整前:10", "调整后:9.95")));

        dialog.findViewById(R.id.tv_get_msg_code).performClick();
        Backend.idle();
        // Unlike the receipt flow, this code request uses sendOrderSmsCodeService and sends one
        // object rather than an array.
        assertEquals("DD20240501", backend.last("sendOrderSmsCodeService").getAsJsonObject("data").get("orderCode").getAsString());
        ((TextView) dialog.findViewById(R.id.et_msg_code)).setText("1234");
        dialog.findViewById(R.id.tv_reject).performClick();
        // A code alone does not allow a rejection: an empty reason field is refused with a toast.
        assertEquals("请输入驳回原因", ShadowToast.getTextOfLatestToast());
        ((TextView) dialog.findViewById(R.id.et_reason)).setText("磅差过大");
        dialog.findViewById(R.id.tv_reject).performClick();
        Backend.idle();
        JsonObject sent = backend.last("confirmAdjustWeight").getAsJsonObject("data");
        // A rejection sends status 2, confirmId 3 taken from the decoded contractInfoJson, and the
        // typed reason as confirmRemark.
        assertEquals(2, sent.get("status").getAsInt());
        assertEquals(3, sent.get("confirmId").getAsInt());
        assertEquals("磅差过大", sent.get("confirmRemark").getAsString());
        assertEquals("驳回成功", ShadowToast.getTextOfLatestToast());
    }
}
