/*
 * Tests the buyer's order screens at a fixed w360dp-h640dp-xhdpi configuration against the local
 * Backend. setUp stores a token, role 1 and the member flag. Each test queues service replies,
 * opens a list or ZBuyerOrderDetailActivity, and asserts on screen texts, on the request body
 * recorded under "data", on toasts and on the next started activity. The detail's pager tabs are
 * selected one by one, and each tab's query is checked once it is shown. EventBus posts under a
 * tag deliver the events other screens would send, such as a finished invoice application.
 */
package com.fendevik.myzallsteel.order;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.RadioGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.fendevik.myzallsteel.Backend;
import com.fendevik.myzallsteel.R;
import com.fendevik.myzallsteel.Screens;
import com.fendevik.myzallsteel.entity.OrderIdCodeData;
import com.fendevik.myzallsteel.utils.KvUtils;
import com.fendevik.myzallsteel.view.activity.manager.AddMakeInvoiceActivity;
import com.fendevik.myzallsteel.view.activity.manager.IntentionOrderDetailActivity;
import com.fendevik.myzallsteel.view.activity.manager.ZBuyerOrderDetailActivity;
import com.fendevik.myzallsteel.view.activity.manager.ZOrderListActivity;
import com.fendevik.myzallsteel.view.adapter.CommonPagerAdapter;
import com.fendevik.myzallsteel.view.fragment.manager.ZBuyerIntentionCategoryListFragment;
import com.google.gson.JsonObject;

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
import org.simple.eventbus.EventBus;

import java.util.Collections;
import java.util.List;

/** Intention orders; order detail and cancel; an order's deliveries, processing orders and invoices. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class OrderDetailTest {
    /**
     * The order id is not part of this JSON: 501 comes from the Intent in openDetail. The invoice
     * test edits "statusCode":1 by text replacement, so that key must stay spelled exactly like
     * this.
     */
    private static final String DETAIL = "{\"memberName\":\"武汉钢贸有限公司\",\"orderCode\":\"DD20240501\",\"status\":\"待付款\","
            + "\"statusCode\":1,\"sumamt\":\"40000\",\"deliverySumamt\":\"0\",\"sumqty\":\"10\",\"createTime\":1714521600000,"
            + "\"appBuyersOrderItemDTOS\":[{\"breedName\":\"螺纹钢\",\"specName\":\"HRB400 20\",\"number\":\"4\",\"numUnit\":\"件\"}]}";
    private Backend backend;
    private Application app;

    @Before
    public void setUp() throws Exception {
        backend = new Backend();
        app = RuntimeEnvironment.getApplication();
        KvUtils.putString(app, "com.fendevik.myzallsteel.userToken", "t-1");
        // Role 1 and the member flag set the kind of user the screens run as in every test here.
        KvUtils.putInt(app, "com.fendevik.myzallsteel.role", 1);
        KvUtils.putBoolean(app, "com.fendevik.myzallsteel.ismember", true);
    }

    @After
    public void tearDown() throws Exception {
        Backend.idle(); // runs ButterKnife's queued click re-enable, which a new test's looper would drop
        backend.close();
    }

    private static List<String> texts(Activity activity) {
        return Screens.texts(activity.getWindow().getDecorView());
    }

    /**
     * Width is exactly 720 px, which is 360dp at xhdpi's factor of 2. A height spec of 0 means
     * UNSPECIFIED. Laying out 2000 px tall gives room for row 0 to get a ViewHolder.
     */
    private static void layout(RecyclerView list) {
        list.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY), 0);
        list.layout(0, 0, 720, 2000);
    }

    private ZBuyerOrderDetailActivity openDetail() {
        // orderId is a long extra, and the request bodies later show it as 501.
        Intent intent = new Intent(app, ZBuyerOrderDetailActivity.class).putExtra("orderId", 501L).putExtra("orderCode", "DD20240501");
        ZBuyerOrderDetailActivity detail = Robolectric.buildActivity(ZBuyerOrderDetailActivity.class, intent).setup().get();
        Backend.idle();
        return detail;
    }

    @Test
    public void viewAndCancelAnIntentionOrder() throws Exception {
        backend.reply("queryIntentionOrderDetail", OrderListTest.orders(2, "待确认", "\"memberName\":\"汉阳建材商行\","));
        // buyerTabPos 1 selects the buyer side's second tab, matching index 1 of the pager's
        // fragments below.
        ZOrderListActivity list = Robolectric.buildActivity(ZOrderListActivity.class,
                new Intent(app, ZOrderListActivity.class).putExtra("buyerTabPos", 1)).setup().get();
        Backend.idle();
        ZBuyerIntentionCategoryListFragment tab = (ZBuyerIntentionCategoryListFragment)
                ((CommonPagerAdapter) list.buyerFragment.viewpager.getAdapter()).fragments.get(1);
        assertTrue(texts(list).containsAll(List.of("DD20240501", "待确认", "螺纹钢")));
        // The fragment's list is not laid out yet, so it is laid out before a row is clicked.
        layout(tab.rvContent);
        tab.rvContent.findViewHolderForAdapterPosition(0).itemView.performClick();

        Activity detail = ConfirmOrderTest.next(list);
        assertTrue(texts(detail).toString(), texts(detail).containsAll(List.of("意向单详情", "汉阳建材商行", "意向单编号：",
                "DD20240501", "意向单状态：", "待确认", "40000 元", "商品：", "螺纹钢", "取消意向单")));
        // The operate button first asks for confirmation; the request is only sent after
        // confirm_btn.
        detail.findViewById(R.id.tv_operate).performClick();
        Backend.idle();
        Dialog confirm = ShadowDialog.getLatestDialog();
        assertTrue(Screens.texts(confirm.getWindow().getDecorView()).contains("确定取消意向单？"));
        confirm.findViewById(R.id.confirm_btn).performClick();
        Backend.idle();
        JsonObject sent = backend.last("closeIntentionOrderService").getAsJsonObject("data");
        assertEquals(501, sent.get("id").getAsInt());
        assertEquals("取消意向单成功", ShadowToast.getTextOfLatestToast());
        // A successful cancel closes the detail screen.
        assertTrue(detail.isFinishing());
    }

    @Test
    public void cancelAnOrderWithAReason() {
        // reply() returns the backend, so replies for several services chain.
        backend.reply("getBuyersItemService", DETAIL)
                .reply("queryCloseReasonService", "[{\"reson\":\"不想买了\",\"resonType\":11},{\"reson\":\"价格有误\",\"resonType\":12}]");
        ZBuyerOrderDetailActivity detail = openDetail();
        assertTrue(texts(detail).toString(), texts(detail).containsAll(List.of("订单详情", "订单信息", "提货信息", "武汉钢贸有限公司",
                "订单编号：", "DD20240501", "订单状态：", "待付款", "订单总额：", "40000 元", "商品总重：", "10 吨", "4件", "取消订单")));

        detail.findViewById(R.id.tv_operate).performClick();
        Backend.idle();
        Dialog reasons = ShadowDialog.getLatestDialog();
        // Confirming with no reason chosen only shows a toast, and nothing is sent.
        reasons.findViewById(R.id.tv_confirm).performClick();
        assertEquals("请选择取消原因", ShadowToast.getTextOfLatestToast());
        ((RadioGroup) reasons.findViewById(R.id.rg)).check(12);
        reasons.findViewById(R.id.tv_confirm).performClick();
        Backend.idle();
        JsonObject sent = backend.last("closeOrderService").getAsJsonObject("data");
        assertEquals(12, sent.get("closeReason").getAsInt());
        assertEquals("价格有误", sent.get("note").getAsString());
        assertEquals(501, sent.get("orderId").getAsInt());
        assertEquals("取消订单成功", ShadowToast.getTextOfLatestToast());
        assertTrue(detail.isFinishing());
    }

    @Test
    public void anInvoicableOrderOpensTheInvoiceApplication() {
        // With statusCode 100 and isShowInvoice 1, the operate button opens the invoice
        // application instead of cancelling.
        backend.reply("getBuyersItemService", DETAIL.replace("\"statusCode\":1", "\"statusCode\":100,\"isShowInvoice\":1"));
        ZBuyerOrderDetailActivity detail = openDetail();
        detail.findViewById(R.id.tv_operate).performClick();
        Intent apply = shadowOf(detail).getNextStartedActivity();
        assertEquals(AddMakeInvoiceActivity.class.getName(), apply.getComponent().getClassName());
        // The order travels as the first entry of OrderIdCodeData's list, under the extra "data".
        assertEquals("DD20240501", ((OrderIdCodeData) apply.getSerializableExtra("data")).getIdcodeList().get(0).getOrderCode());

        // The application's success reloads the detail in place.
        EventBus.getDefault().post("", "applyInvoiceSuccess");
        Backend.idle();
        // Exactly one label after the reload shows that the detail was redrawn in place rather
        // than appended to.
        assertEquals(1, Collections.frequency(texts(detail), "订单编号："));
    }

    @Test
    public void inspectDeliveriesProcessingOrdersAndInvoicesOfTheOrder() throws Exception {
        // All six replies are queued before opening, so each tab finds its answer when it is first
        // selected.
        backend.reply("getBuyersItemService", DETAIL)
                .reply("queryDeliveryService", "{\"pageNum\":1,\"pages\":1,\"list\":[{\"id\":71,\"orderCode\":\"DD20240501\","
                        + "\"status\":8,\"lastAccess\":1714521600000,\"deliveryItems\":[{\"breedName\":\"螺纹钢\",\"applyNumber\":2,\"applyQty\":\"5\"}]}]}")
                .reply("getWorkOrderWarehouseService", "[{\"id\":81,\"workCode\":\"JG001\",\"status\":0,\"userName\":\"钱七\",\"createTime\":1714521600000,"
                        + "\"workOrderWarehouseItems\":[{\"breedName\":\"热轧卷\",\"num\":2,\"weight\":505000}]}]")
                .reply("queryInvoiceService", "{\"pageNum\":1,\"pages\":1,\"list\":[{\"id\":91,\"invoiceNumber\":\"FP0091\",\"amount\":\"39800\",\"statusStr\":\"已开票\",\"status\":5}]}")
                .reply("queryMyStopDeliveryService", "{\"pageNum\":1,\"pages\":1,\"list\":[{\"deliveryId\":71,\"orderCode\":\"DD20240501\",\"auditStatus\":0,\"itemDTOList\":[]}]}")
                .reply("queryHasInvoiceService", "{\"pageNum\":1,\"pages\":1,\"list\":[{\"id\":95,\"statusStr\":\"审核中\",\"totalQty\":\"10\",\"totalAmount\":\"39800\",\"appInvoiceItems\":[]}]}");
        ZBuyerOrderDetailActivity detail = openDetail();
        // The delivery query already goes out when the detail opens, carrying the order id rather
        // than the code.
        assertEquals(501, backend.last("queryDeliveryService").getAsJsonObject("data").get("orderId").getAsInt());

        // Passing false switches the page without a smooth scroll, so the tab is current at once.
        detail.viewpager.setCurrentItem(1, false);
        Backend.idle();
        // The delivery's applyQty "5" shows as "5吨", and status 8 as "出库完成".
        assertTrue(texts(detail).toString(), texts(detail).containsAll(List.of("终止出库单", "71", "出库完成", "订单编号：DD20240501", "5吨")));
        detail.getRightText().performClick();
        Activity stops = ConfirmOrderTest.next(detail);
        Backend.idle();
        // The stop list is queried by order code, not by id.
        assertEquals("DD20240501", backend.last("queryMyStopDeliveryService").getAsJsonObject("data").get("orderCode").getAsString());
        // auditStatus 0 shows as "待审核", the waiting state of TakeGoodsStopListData.
        assertTrue(texts(stops).toString(), texts(stops).containsAll(List.of("终止出库单", "待审核")));

        detail.viewpager.setCurrentItem(2, false);
        Backend.idle();
        assertEquals(501, backend.last("getWorkOrderWarehouseService").getAsJsonObject("data").get("orderId").getAsInt());
        // Status 0 shows as "加工单待确认", and the goods line's breed name appears on the card.
        assertTrue(texts(detail).toString(), texts(detail).containsAll(List.of("加工单编号:JG001", "加工单待确认", "钱七", "热轧卷")));
        // Reloaded after a change, the order now has no goods and keeps none of the earlier ones.
        backend.reply("getWorkOrderWarehouseService", "[{\"id\":81,\"workCode\":\"JG001\",\"status\":9,\"userName\":\"钱七\",\"createTime\":1714521600000}]");
        EventBus.getDefault().post("", "refreshProcessOrder");
        Backend.idle();
        assertTrue(texts(detail).toString(), texts(detail).contains("加工单已作废") && !texts(detail).contains("热轧卷"));

        detail.viewpager.setCurrentItem(3, false);
        Backend.idle();
        // The amount "39800" is shown with the unit appended as "39800元".
        assertTrue(texts(detail).toString(), texts(detail).containsAll(List.of("申请记录", "FP0091", "39800元", "已开票")));
        detail.getRightText().performClick();
        Activity records = ConfirmOrderTest.next(detail);
        Backend.idle();
        assertEquals("DD20240501", backend.last("queryHasInvoiceService").getAsJsonObject("data").get("orderCode").getAsString());
        // totalQty "10" is summed up as "合计：10吨".
        assertTrue(texts(records).toString(), texts(records).containsAll(List.of("申请记录", "审核中", "合计：10吨")));
    }
}
