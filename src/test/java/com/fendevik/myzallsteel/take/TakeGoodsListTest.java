/*
 * Robolectric tests drive MyTakeGoodsListActivity against a Backend that answers each service
 * command with queued JSON and records every request body. setUp seeds KvUtils storage before any
 * activity starts. Each test then queues replies, launches the activity and calls Backend.idle()
 * after every action, so pending requests finish before assertions. Assertions check visible
 * texts, toasts and the recorded request bodies. One test walks the tabs and a stop-order detail;
 * the other applies to stop part of a delivery and counts the reloads that follow.
 */
package com.fendevik.myzallsteel.take;

import static com.fendevik.myzallsteel.take.Steps.next;
import static com.fendevik.myzallsteel.take.Steps.pick;
import static com.fendevik.myzallsteel.take.Steps.tapRow;
import static com.fendevik.myzallsteel.take.Steps.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Application;
import android.view.View;

import androidx.fragment.app.Fragment;

import com.fendevik.myzallsteel.Backend;
import com.fendevik.myzallsteel.R;
import com.fendevik.myzallsteel.utils.KvUtils;
import com.fendevik.myzallsteel.view.activity.manager.ApplyTakeGoodsStopActivity;
import com.fendevik.myzallsteel.view.activity.manager.MyTakeGoodsListActivity;
import com.fendevik.myzallsteel.view.adapter.CommonPagerAdapter;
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

import java.util.List;

/** My take-goods applications by tab (orders to take, awaiting outbound, awaiting confirmation, stop orders). */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class TakeGoodsListTest {
    /** One order that can be taken (queryBuyersOrderService). */
    static final String ORDERS = "{\"pageNum\":1,\"pages\":1,\"list\":[{\"id\":501,\"orderCode\":\"DD20240501\",\"status\":\"待提货\","
            + "\"statusCode\":3,\"isShowDelivery\":1,\"num\":1,\"sumamt\":\"40000\",\"createTime\":1714521600000,"
            + "\"appBuyersOrderItemDTOS\":[{\"breedName\":\"螺纹钢\",\"specName\":\"20\",\"materialName\":\"HRB400\","
            + "\"onboardPrice\":\"4000\",\"weightUnit\":\"吨\",\"qty\":\"10\",\"warehouseName\":\"一号库\"}]}]}";
    /**
     * An empty page with no rows, for tabs whose content a test does not inspect.
     */
    static final String EMPTY = "{\"pageNum\":1,\"pages\":0,\"list\":[]}";
    /**
     * One delivery, 71, tied to order 501 with a single item of 4 pieces, 10 tons, 2.5 tons per
     * piece at 4000. The stop test's totals derive from these: reducing to 3 pieces gives 3 × 2.5
     * = 7.5 tons and 7.5 × 4000 = 30000.
     */
    static final String DELIVERIES = "{\"pageNum\":1,\"pages\":1,\"list\":[{\"id\":71,\"orderId\":501,\"orderCode\":\"DD20240501\",\"status\":2,"
            + "\"itemType\":1,\"showStopDelivery\":1,\"lastAccess\":1714521600000,\"deliveryItems\":[{\"orderItemId\":601,\"breedName\":\"螺纹钢\","
            + "\"specName\":\"20\",\"materialName\":\"HRB400\",\"applyNumber\":4,\"applyQty\":\"10\",\"averageQty\":\"2.5\",\"transactionPrice\":\"4000\"}]}]}";
    private Backend backend;
    private Application app;

    @Before
    public void setUp() throws Exception {
        // A fresh Backend per test, so replies and recorded requests never carry over between
        // tests.
        backend = new Backend();
        app = RuntimeEnvironment.getApplication();
        // The token, role 1 and member flag are stored before setupActivity, so they are already
        // in place when the activity is created.
        KvUtils.putString(app, "com.fendevik.myzallsteel.userToken", "t-1");
        KvUtils.putInt(app, "com.fendevik.myzallsteel.role", 1);
        KvUtils.putBoolean(app, "com.fendevik.myzallsteel.ismember", true);
    }

    @After
    public void tearDown() throws Exception {
        // Idling first lets requests still pending finish before the backend shuts down.
        Backend.idle();
        backend.close();
    }

    @Test
    public void tabsShowOrdersDeliveriesAndStopOrders() throws Exception {
        // Replies are queued before launch because the tabs query as soon as they load.
        backend.reply("queryBuyersOrderService", ORDERS)
                .reply("queryDeliveryService", DELIVERIES)
                .reply("queryMyStopDeliveryService", "{\"pageNum\":1,\"pages\":1,\"list\":[{\"stopId\":9,\"deliveryId\":71,"
                        + "\"orderCode\":\"DD20240501\",\"auditStatus\":1,\"createTime\":\"2024-05-02 10:00\",\"updateTime\":\"2024-05-03 09:30\",\"warehouseName\":\"一号库\","
                        + "\"itemDTOList\":[{\"breedName\":\"螺纹钢\",\"specName\":\"20\",\"materialName\":\"HRB400\",\"number\":4,\"qty\":\"10\","
                        + "\"applyNumber\":1,\"applyQty\":\"2.5\"}]}]}");
        MyTakeGoodsListActivity list = Robolectric.setupActivity(MyTakeGoodsListActivity.class);
        Backend.idle();
        // The first tab's order query carries status 3, the same code as the sample order's
        // statusCode.
        assertEquals(3, backend.last("queryBuyersOrderService").getAsJsonObject("data").get("status").getAsInt());
        assertTrue(texts(list).toString(), texts(list).containsAll(List.of("申请提货", "申请待出库", "出库待确认", "终止出库单",
                "DD20240501", "螺纹钢", "已选择0笔订单")));

        // Awaiting outbound: open and pending orders; the status picker narrows it, half a date range is refused.
        List<? extends Fragment> tabs = ((CommonPagerAdapter) list.viewpager.getAdapter()).fragments;
        // Switching without animation, then idling, lets this tab's delivery query complete before
        // its texts are read.
        list.viewpager.setCurrentItem(1, false);
        Backend.idle();
        assertTrue(texts(list).toString(), texts(list).containsAll(List.of("提货单号：", "71", "已开放货单", "订单编号：DD20240501",
                "4件", "10吨", "未上传交付证明", "终止出库")));
        View tab = tabs.get(1).getView();
        tab.findViewById(R.id.rl_sys_type).performClick();
        // Choosing a status in the picker resends the query: the base statusList stays and status
        // 2 is added.
        pick(2);
        Backend.idle();
        JsonObject sent = backend.last("queryDeliveryService").getAsJsonObject("data");
        assertEquals("[1,2,4,9]", sent.get("statusList").toString());
        assertEquals(2, sent.get("status").getAsInt());
        tab.findViewById(R.id.tv_start_time).performClick();
        // The date dialog's submit button is found by its "submit" tag. Pressing it after opening
        // only the start time is refused with a toast, and no range is applied.
        ShadowDialog.getLatestDialog().getWindow().getDecorView().findViewWithTag("submit").performClick();
        assertEquals("请选择要查询的时间段", ShadowToast.getTextOfLatestToast());

        // Stop orders: a row opens its detail, filled from the row.
        list.viewpager.setCurrentItem(3, false);
        Backend.idle();
        assertTrue(texts(list).toString(), texts(list).contains("已驳回"));
        // The detail is filled from the tapped row's data: stop 9, delivery 71, the update time,
        // and 1 piece / 2.5 tons to stop out of 4.
        tapRow(tabs.get(3).getView().findViewById(R.id.rv_content), 0);
        Activity detail = next(list);
        assertTrue(texts(detail).toString(), texts(detail).containsAll(List.of("终止出库单号：", "9", "已驳回", "71", "螺纹钢",
                "一号库", "2024-05-03 09:30", "提货件数：4件", "终止出库件数：1件", "终止出库吨数：2.5吨")));
    }

    /** Stop part of an outbound delivery from its row; the list reloads. */
    @Test
    public void applyToStopADelivery() throws Exception {
        // The stop-order tab gets an empty page, since only the delivery tab matters here.
        backend.reply("queryBuyersOrderService", ORDERS).reply("queryDeliveryService", DELIVERIES).reply("queryMyStopDeliveryService", EMPTY);
        MyTakeGoodsListActivity list = Robolectric.setupActivity(MyTakeGoodsListActivity.class);
        list.viewpager.setCurrentItem(1, false);
        Backend.idle();
        // Here tapRow is given the row's stop button id rather than a position, so the stop button
        // is the view clicked.
        tapRow(((CommonPagerAdapter) list.viewpager.getAdapter()).fragments.get(1).getView().findViewById(R.id.rv_content), R.id.btn_stop);
        ApplyTakeGoodsStopActivity stop = (ApplyTakeGoodsStopActivity) next(list);
        Backend.idle();
        assertTrue(texts(stop).toString(), texts(stop).containsAll(List.of("终止出库申请", "螺纹钢", "终止提货件数", "4", "共4件")));

        // Submitting before any item is checked is refused with a toast.
        stop.findViewById(R.id.tv_submit_apply).performClick();
        assertEquals("请选中物资", ShadowToast.getTextOfLatestToast());
        Backend.idle();
        // After checking the item, one reduce step lowers it from 4 to 3 pieces. The totals are
        // recomputed from the per-piece weight and the price, and the tons are shown to three
        // decimals.
        stop.findViewById(R.id.iv_check).performClick();
        stop.findViewById(R.id.tv_reduce).performClick();
        assertEquals("7.500", stop.tvTotalCount.getText().toString());
        assertEquals("30000.00", stop.tvTotalMoney.getText().toString());
        stop.etRemark.setText("买多了");
        stop.findViewById(R.id.tv_submit_apply).performClick();
        Backend.idle();
        // The request reuses the delivery and order ids from the row. Its single item carries the
        // reduced count and tonnage.
        JsonObject sent = backend.last("stopDeliveryService").getAsJsonObject("data");
        assertEquals(71, sent.get("deliveryId").getAsInt());
        assertEquals(501, sent.get("orderId").getAsInt());
        assertEquals("买多了", sent.get("note").getAsString());
        JsonObject item = sent.getAsJsonArray("createStopDeliveryItemList").get(0).getAsJsonObject();
        assertEquals(3, item.get("number").getAsInt());
        assertEquals("7.5", item.get("qty").getAsString());
        assertEquals("终止出库成功", ShadowToast.getTextOfLatestToast());
        // A successful stop closes the apply screen.
        assertTrue(stop.isFinishing());
        int queries = 0;
        // Every recorded request is scanned, so the count includes loads made on any tab, whatever
        // their order.
        for (JsonObject json : backend.sent) if (json.get("cmd").getAsString().equals("queryDeliveryService")) queries++;
        assertEquals(4, queries); // both delivery tabs load, and reload after the stop
    }
}
