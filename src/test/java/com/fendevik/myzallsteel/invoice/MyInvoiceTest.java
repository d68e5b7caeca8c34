/*
 * Drives the my-invoice screen in Robolectric through its three tabs: orders awaiting invoicing,
 * application records and issued invoices. A Backend answers named services with canned JSON and
 * records the last request sent to each. Each test opens MyInvoiceActivity on one tab with open,
 * reads the visible text with texts, and follows a click to the next started activity with next.
 * It then checks both the screen text and the request body the app sent. Backend.idle is called
 * after every step that fires a request, before anything is asserted.
 */
package com.fendevik.myzallsteel.invoice;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.fendevik.myzallsteel.Backend;
import com.fendevik.myzallsteel.R;
import com.fendevik.myzallsteel.Screens;
import com.fendevik.myzallsteel.utils.KvUtils;
import com.fendevik.myzallsteel.view.activity.manager.MakeInvoiceListActivity;
import com.fendevik.myzallsteel.view.activity.manager.MyInvoiceActivity;
import com.fendevik.myzallsteel.view.fragment.manager.InvoiceApplyFragment;
import com.fendevik.myzallsteel.view.fragment.manager.InvoiceApplyRecordFragment;
import com.fendevik.myzallsteel.view.fragment.manager.InvoiceMakeRecordFragment;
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

/** Apply for an invoice; track and cancel applications; issued invoices. From Mine's "我的开票". */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class MyInvoiceTest {
    /**
     * One order awaiting invoicing. The list row is expected to show deliverySumamt (39800), not
     * sumamt (40000), and onboardPrice with weightUnit as the unit price (4000元/吨).
     */
    private static final String ORDERS = "{\"pageNum\":1,\"pages\":1,\"list\":[{\"id\":501,\"orderCode\":\"DD20240501\",\"status\":\"待开票\","
            + "\"statusCode\":100,\"isShowInvoice\":1,\"num\":1,\"sumamt\":\"40000\",\"deliverySumamt\":\"39800\",\"createTime\":1714521600000,"
            + "\"appBuyersOrderItemDTOS\":[{\"breedName\":\"螺纹钢\",\"specName\":\"HRB400 20\",\"materialName\":\"HRB400\","
            + "\"onboardPrice\":\"4000\",\"weightUnit\":\"吨\",\"qty\":\"10\"}]}]}";
    /**
     * One application under finance review (status 4). remark2 is the text shown after the remark
     * label, totalQty and totalAmount feed the total line, and the item price 3980 is the unit
     * price shown on the record.
     */
    private static final String APPLIED = "{\"pageNum\":1,\"pages\":1,\"list\":[{\"id\":95,\"status\":4,\"statusStr\":\"待财务审核\","
            + "\"billingTime\":1714608000000,\"totalQty\":\"10\",\"totalAmount\":\"39800\",\"remark2\":\"抬头有误\",\"appInvoiceItems\":"
            + "[{\"breedName\":\"螺纹钢\",\"specName\":\"HRB400 20\",\"materialName\":\"HRB400\",\"price\":\"3980\",\"qty\":\"10\"}]}]}";
    /**
     * One issued invoice with status 5; its id 91 is what the detail request must carry.
     */
    private static final String ISSUED = "{\"pageNum\":1,\"pages\":1,\"list\":[{\"id\":91,\"invoiceCode\":\"4200231130\","
            + "\"invoiceNumber\":\"FP0091\",\"amount\":\"39800\",\"billingTime\":1714694400000,\"status\":5,\"statusStr\":\"财务已开票\"}]}";
    /**
     * A new instance is made for each test and closed in tearDown, so replies and recorded
     * requests never carry over between tests.
     */
    private Backend backend;
    private Application app;

    @Before
    public void setUp() throws Exception {
        backend = new Backend();
        app = RuntimeEnvironment.getApplication();
        // A stored token and role 1 put the app in a signed-in state before any activity is built.
        KvUtils.putString(app, "com.fendevik.myzallsteel.userToken", "t-1");
        KvUtils.putInt(app, "com.fendevik.myzallsteel.role", 1);
        // All three list services are answered up front because building the activity and
        // switching tabs load them. Each test registers its own detail service on top of these.
        backend.reply("queryBuyersOrderService", ORDERS).reply("queryHasInvoiceService", APPLIED).reply("queryInvoiceService", ISSUED);
    }

    @After
    public void tearDown() throws Exception {
        // Idling before close lets queued callbacks run while the backend is still open.
        Backend.idle();
        backend.close();
    }

    /**
     * Collects all text under the window, so assertions need not know which view holds a string.
     */
    private static List<String> texts(Activity activity) {
        return Screens.texts(activity.getWindow().getDecorView());
    }

    /**
     * Builds the activity that the given one last started, using that exact intent so its extras
     * arrive. It then idles for the activity's first requests and lays it out so list rows exist
     * before text is read. Each call consumes one started intent, and it throws if nothing was
     * started because the intent is null.
     */
    static Activity next(Activity from) throws ClassNotFoundException {
        Intent intent = shadowOf(from).getNextStartedActivity();
        Activity next = Robolectric.buildActivity(Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class), intent)
                .setup().get();
        Backend.idle();
        Screens.layout(next);
        return next;
    }

    /**
     * Switching the tab without smooth scrolling takes effect at once. The second idle answers the
     * loads the shown tab triggers, and layout binds its rows.
     */
    private MyInvoiceActivity open(int tab) {
        MyInvoiceActivity activity = Robolectric.buildActivity(MyInvoiceActivity.class).setup().get();
        Backend.idle();
        activity.viewpager.setCurrentItem(tab, false);
        Backend.idle();
        Screens.layout(activity);
        return activity;
    }

    /**
     * Finds a view inside the row at adapter position 0. The holder exists only after layout,
     * which is why screens are opened through open or next.
     */
    private static View row(RecyclerView list, int id) {
        return list.findViewHolderForAdapterPosition(0).itemView.findViewById(id);
    }

    @Test
    public void applyForAnInvoiceOnSelectedOrders() throws Exception {
        // The invoice info carries orderItemId 7, which the submitted item must echo back. Its
        // price 4000 times qty 10 gives the 40000.00 the add screen is expected to show.
        backend.reply("getInvoiceInfoService", "[{\"orderId\":501,\"orderCode\":\"DD20240501\",\"invoiceItem\":[{\"orderItemId\":7,"
                        + "\"breedName\":\"螺纹钢\",\"specName\":\"HRB400 20\",\"materialName\":\"HRB400\",\"price\":\"4000\",\"qty\":\"10\","
                        + "\"number\":\"4\",\"averageQty\":\"2.5\"}]}]");
        MyInvoiceActivity activity = open(0);
        // Fragment index 0 is the apply tab; the tests take the manager's fragment list in tab
        // order.
        InvoiceApplyFragment apply = (InvoiceApplyFragment) activity.getSupportFragmentManager().getFragments().get(0);
        // The order query is expected to filter on status 100, the statusCode the canned order
        // carries.
        assertEquals(100, backend.last("queryBuyersOrderService").getAsJsonObject("data").get("status").getAsInt());
        assertTrue(texts(activity).toString(), texts(activity).containsAll(List.of("申请开票", "申请记录", "开票记录", "DD20240501",
                "螺纹钢", "4000元/吨", "X10吨", "39800元")));
        // Submitting with no order checked is refused with a toast and starts nothing, so the
        // later next call sees only the valid submission.
        apply.getView().findViewById(R.id.btn_invoice).performClick();
        assertEquals("请至少选择一条数据", ShadowToast.getTextOfLatestToast());
        Backend.idle();
        // Checking the row's box sets the selected-count label to one order.
        row(apply.rvContent, R.id.rl_check).performClick();
        assertEquals("已选择1笔订单", apply.tvSelCount.getText().toString());
        apply.getView().findViewById(R.id.btn_invoice).performClick();

        Activity add = next(activity);
        // The add screen requests invoice info for the checked order ids, here just 501.
        assertEquals(501, backend.last("getInvoiceInfoService").getAsJsonObject("data").getAsJsonArray("orderIds").get(0).getAsInt());
        // 10.0000 and 40000.00 show the quantity with four decimals and the amount with two.
        assertTrue(texts(add).toString(), texts(add).containsAll(List.of("新增开票申请", "DD20240501", "螺纹钢", "10.0000", "40000.00")));
        ((android.widget.TextView) add.findViewById(R.id.et_remark)).setText("五月货款");
        add.findViewById(R.id.tv_submit_apply).performClick();
        Backend.idle();
        // The submit body is an array with one entry per order; entry 0 holds order 501 and its
        // items.
        JsonObject sent = backend.last("submitInvoiceApplyService").getAsJsonArray("data").get(0).getAsJsonObject();
        assertEquals(501, sent.get("orderId").getAsInt());
        assertEquals("五月货款", sent.get("note").getAsString());
        assertEquals(7, sent.getAsJsonArray("itemEntityDTOS").get(0).getAsJsonObject().get("orderItemId").getAsInt());
        assertEquals("开票申请已提交，请耐心等待审核", ShadowToast.getTextOfLatestToast());
        // A successful submit shows the waiting-for-review toast and closes the add screen.
        assertTrue(add.isFinishing());
    }

    @Test
    public void trackAnApplicationAndCancelIt() throws Exception {
        // The detail reply repeats the record's order code, amount and item, so the detail screen
        // can be checked against the same values as the list.
        backend.reply("getCommonInvoiceItemService", "{\"orderCode\":\"DD20240501\",\"createTime\":1714608000000,\"amount\":\"39800\","
                + "\"totalQty\":\"10\",\"status\":4,\"statusStr\":\"待财务审核\",\"createSource\":2,\"appInvoiceItems\":[{\"breedName\":\"螺纹钢\","
                + "\"specName\":\"HRB400 20\",\"materialName\":\"HRB400\",\"price\":\"3980\",\"qty\":\"10\"}]}");
        MyInvoiceActivity activity = open(1);
        // Index 1 is the application-record tab.
        InvoiceApplyRecordFragment records = (InvoiceApplyRecordFragment) activity.getSupportFragmentManager().getFragments().get(1);
        // billingTime is shown as a minute-precision application time, and the status filter
        // starts on the all option.
        assertTrue(texts(activity).toString(), texts(activity).containsAll(List.of("状态：", "全部", "申请时间：2024-05-02 00:00",
                "待财务审核", "螺纹钢", "3980元/吨", "备注：", "抬头有误", "合计：10吨", "39800元")));
        // With only a start time set, search is refused with a toast asking for the time period.
        records.tvStartTime.setText("2024-05-01");
        records.getView().findViewById(R.id.btn_search).performClick();
        assertEquals("请选择要查询的时间段", ShadowToast.getTextOfLatestToast());

        // Tapping the record opens its detail, which requests the record by its id 95.
        records.rvContent.findViewHolderForAdapterPosition(0).itemView.performClick();
        Activity detail = next(activity);
        assertEquals(95, backend.last("getCommonInvoiceItemService").getAsJsonObject("data").get("id").getAsInt());
        assertTrue(texts(detail).toString(), texts(detail).containsAll(List.of("开票申请详情", "DD20240501", "2024-05-02 00:00",
                "待财务审核", "39800元", "10吨", "螺纹钢", "X10吨", "取消申请")));
        // Cancel first shows a confirm dialog. Only its confirm button sends the cancel request
        // with invoiceId 95, after which the detail shows a toast and closes.
        detail.findViewById(R.id.tv_cancel_apply).performClick();
        Backend.idle();
        Dialog confirm = ShadowDialog.getLatestDialog();
        assertTrue(Screens.texts(confirm.getWindow().getDecorView()).contains("是否取消该发票申请？"));
        confirm.findViewById(R.id.confirm_btn).performClick();
        Backend.idle();
        assertEquals(95, backend.last("cancelInvoiceService").getAsJsonObject("data").get("invoiceId").getAsInt());
        assertEquals("开票申请已取消", ShadowToast.getTextOfLatestToast());
        assertTrue(detail.isFinishing());
    }

    @Test
    public void viewAnIssuedInvoice() throws Exception {
        // noTaxPrice is supplied by the reply, and the expected detail text shows it unchanged
        // beside the tax-inclusive price 3980.
        backend.reply("getInvoiceItemService", "{\"memberName\":\"武汉钢贸有限公司\",\"invoiceCode\":\"4200231130\",\"invoiceNumber\":\"FP0091\","
                + "\"status\":5,\"statusStr\":\"财务已开票\",\"orderCode\":\"DD20240501\",\"billingTime\":1714694400000,\"amount\":\"39800\","
                + "\"appInvoiceItems\":[{\"breedName\":\"螺纹钢\",\"specName\":\"HRB400 20\",\"materialName\":\"HRB400\",\"qty\":\"10\","
                + "\"price\":\"3980\",\"noTaxPrice\":\"3522.12\",\"sumPrice\":\"39800\"}]}");
        MyInvoiceActivity activity = open(2);
        // Index 2 is the issued-invoice tab.
        InvoiceMakeRecordFragment issued = (InvoiceMakeRecordFragment) activity.getSupportFragmentManager().getFragments().get(2);
        assertTrue(texts(activity).toString(), texts(activity).containsAll(List.of("发票号码：", "FP0091", "财务已开票", "4200231130",
                "2024-05-03 00:00", "39800元")));
        // Tapping the invoice opens its detail, requested by id 91.
        issued.rvContent.findViewHolderForAdapterPosition(0).itemView.performClick();
        Activity detail = next(activity);
        assertEquals(91, backend.last("getInvoiceItemService").getAsJsonObject("data").get("id").getAsInt());
        assertTrue(texts(detail).toString(), texts(detail).containsAll(List.of("发票详情", "财务已开票", "武汉钢贸有限公司", "4200231130",
                "FP0091", "DD20240501", "2024-05-03 00:00", "39800元", "螺纹钢", "规格：HRB400 20", "含税单价：3980 元/吨",
                "不含税单价：3522.12 元/吨", "39800 元")));

        // The same list on its own screen (started only from the home invoice panel).
        Activity mine = Robolectric.buildActivity(MakeInvoiceListActivity.class).setup().get();
        // The standalone list reuses the queryInvoiceService reply from setUp, so it must show the
        // same invoice.
        Backend.idle();
        Screens.layout(mine);
        assertTrue(texts(mine).toString(), texts(mine).containsAll(List.of("我的发票", "FP0091", "财务已开票", "39800元")));
    }
}
