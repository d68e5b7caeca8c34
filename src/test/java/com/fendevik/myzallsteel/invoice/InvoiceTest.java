package com.fendevik.myzallsteel.invoice;

import static com.fendevik.myzallsteel.take.Steps.next;
import static com.fendevik.myzallsteel.take.Steps.tapRow;
import static com.fendevik.myzallsteel.take.Steps.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Application;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.fendevik.myzallsteel.Backend;
import com.fendevik.myzallsteel.R;
import com.fendevik.myzallsteel.utils.KvUtils;
import com.fendevik.myzallsteel.view.activity.manager.AddMakeInvoiceActivity;
import com.fendevik.myzallsteel.view.activity.manager.MyInvoiceActivity;
import com.fendevik.myzallsteel.view.fragment.manager.InvoiceApplyFragment;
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

/** G7 (apply for an invoice), G8 (track and cancel applications), G9 (issued invoices): the three tabs of My invoices. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class InvoiceTest {
    private static final String ORDERS = "{\"pageNum\":1,\"pages\":1,\"list\":[{\"id\":501,\"orderCode\":\"DD20240501\",\"status\":\"待开票\","
            + "\"statusCode\":100,\"isShowInvoice\":1,\"num\":1,\"sumamt\":\"40000\",\"deliverySumamt\":\"39800\",\"createTime\":1714521600000,"
            + "\"appBuyersOrderItemDTOS\":[{\"breedName\":\"螺纹钢\",\"specName\":\"20\",\"materialName\":\"HRB400\",\"onboardPrice\":\"4000\","
            + "\"weightUnit\":\"吨\",\"qty\":\"10\"}]}]}";
    private static final String RECORDS = "{\"pageNum\":1,\"pages\":1,\"list\":[{\"id\":95,\"status\":4,\"statusStr\":\"待财务审核\","
            + "\"billingTime\":1714521600000,\"totalQty\":\"10\",\"totalAmount\":\"39800\",\"remark2\":\"\",\"appInvoiceItems\":[{\"breedName\":\"螺纹钢\","
            + "\"specName\":\"20\",\"materialName\":\"HRB400\",\"price\":\"3980\",\"qty\":\"10\"}]}]}";
    private static final String INVOICES = "{\"pageNum\":1,\"pages\":1,\"list\":[{\"id\":91,\"invoiceCode\":\"4200241130\",\"invoiceNumber\":\"FP0091\","
            + "\"amount\":\"39800\",\"billingTime\":1714608000000,\"status\":5,\"statusStr\":\"已开票\"}]}";
    private Backend backend;
    private Application app;

    @Before
    public void setUp() throws Exception {
        backend = new Backend();
        app = RuntimeEnvironment.getApplication();
        KvUtils.putString(app, "com.fendevik.myzallsteel.userToken", "t-1");
        KvUtils.putInt(app, "com.fendevik.myzallsteel.role", 1);
        backend.reply("queryBuyersOrderService", ORDERS).reply("queryHasInvoiceService", RECORDS).reply("queryInvoiceService", INVOICES);
    }

    @After
    public void tearDown() throws Exception {
        Backend.idle();
        backend.close();
    }

    private MyInvoiceActivity open(int tab) {
        MyInvoiceActivity invoices = Robolectric.setupActivity(MyInvoiceActivity.class);
        invoices.viewpager.setCurrentItem(tab, false);
        Backend.idle();
        return invoices;
    }

    private static RecyclerView list(MyInvoiceActivity invoices, int tab) {
        return (RecyclerView) invoices.getSupportFragmentManager().getFragments().get(tab).getView().findViewById(R.id.rv_content);
    }

    @Test
    public void appliesForAnInvoiceOnACheckedOrder() throws Exception {
        MyInvoiceActivity invoices = open(0);
        assertEquals(100, backend.last("queryBuyersOrderService").getAsJsonObject("data").get("status").getAsInt());
        assertTrue(texts(invoices).toString(), texts(invoices).containsAll(List.of("申请开票", "申请记录", "开票记录", "DD20240501",
                "螺纹钢", "X10吨", "39800元", "已选择0笔订单")));
        InvoiceApplyFragment tab = (InvoiceApplyFragment) invoices.getSupportFragmentManager().getFragments().get(0);
        View apply = tab.getView().findViewById(R.id.btn_invoice);
        apply.performClick();
        assertEquals("请至少选择一条数据", ShadowToast.getTextOfLatestToast());
        Backend.idle();
        tapRow(tab.rvContent, R.id.rl_check);
        assertEquals("已选择1笔订单", tab.tvSelCount.getText().toString());
        Backend.idle();

        backend.reply("getInvoiceInfoService", "[{\"orderId\":501,\"orderCode\":\"DD20240501\",\"invoiceItem\":[{\"orderItemId\":601,"
                + "\"breedName\":\"螺纹钢\",\"specName\":\"20\",\"materialName\":\"HRB400\",\"price\":\"3980\",\"qty\":\"10\",\"number\":\"4\",\"averageQty\":\"2.5\"}]}]");
        apply.performClick();
        AddMakeInvoiceActivity form = (AddMakeInvoiceActivity) next(invoices);
        Backend.idle();
        assertEquals("[501]", backend.last("getInvoiceInfoService").getAsJsonObject("data").get("orderIds").toString());
        assertTrue(texts(form).toString(), texts(form).containsAll(List.of("新增开票申请", "DD20240501", "螺纹钢", "申请开票数量", "共4件")));
        assertEquals("10.0000", form.tvTotalCount.getText().toString());
        assertEquals("39800.00", form.tvTotalMoney.getText().toString());

        // Unchecking the order leaves nothing to invoice.
        form.llContent.getChildAt(0).findViewById(R.id.iv_check).performClick();
        assertEquals("0.0000", form.tvTotalCount.getText().toString());
        Backend.idle();
        form.tvSubmitApply.performClick();
        assertEquals("请选择要开票的商品", ShadowToast.getTextOfLatestToast());
        Backend.idle();
        form.llContent.getChildAt(0).findViewById(R.id.iv_check).performClick();
        Backend.idle();
        form.etRemark.setText("按月开");
        form.tvSubmitApply.performClick();
        Backend.idle();
        JsonObject sent = backend.last("submitInvoiceApplyService").getAsJsonArray("data").get(0).getAsJsonObject();
        assertEquals(501, sent.get("orderId").getAsInt());
        assertEquals("按月开", sent.get("note").getAsString());
        JsonObject item = sent.getAsJsonArray("itemEntityDTOS").get(0).getAsJsonObject();
        assertEquals(601, item.get("orderItemId").getAsInt());
        assertEquals(4, item.get("number").getAsInt());
        assertEquals("开票申请已提交，请耐心等待审核", ShadowToast.getTextOfLatestToast());
        assertTrue(form.isFinishing());
        int queries = 0;
        for (JsonObject json : backend.sent) if (json.get("cmd").getAsString().equals("queryBuyersOrderService")) queries++;
        assertEquals(2, queries); // the orders to invoice reload after the application
    }

    @Test
    public void cancelsAnApplicationFromItsDetail() throws Exception {
        MyInvoiceActivity invoices = open(1);
        assertTrue(texts(invoices).toString(), texts(invoices).containsAll(List.of("申请时间：2024-05-01 00:00", "待财务审核",
                "合计：10吨", "39800元", "3980元/吨")));
        backend.reply("getCommonInvoiceItemService", "{\"orderCode\":\"DD20240501\",\"createTime\":1714521600000,\"amount\":\"39800\","
                + "\"totalQty\":\"10\",\"status\":4,\"statusStr\":\"待财务审核\",\"createSource\":2,\"appInvoiceItems\":[{\"breedName\":\"螺纹钢\","
                + "\"specName\":\"20\",\"materialName\":\"HRB400\",\"price\":\"3980\",\"qty\":\"10\"}]}");
        tapRow(list(invoices, 1), 0);
        Activity detail = next(invoices);
        Backend.idle();
        assertEquals(95, backend.last("getCommonInvoiceItemService").getAsJsonObject("data").get("id").getAsInt());
        assertTrue(texts(detail).toString(), texts(detail).containsAll(List.of("开票申请详情", "DD20240501", "待财务审核", "39800元",
                "10吨", "规格：20  材质：HRB400", "取消申请")));

        detail.findViewById(R.id.tv_cancel_apply).performClick();
        Backend.idle();
        ShadowDialog.getLatestDialog().findViewById(R.id.confirm_btn).performClick();
        Backend.idle();
        assertEquals(95, backend.last("cancelInvoiceService").getAsJsonObject("data").get("invoiceId").getAsInt());
        assertEquals("开票申请已取消", ShadowToast.getTextOfLatestToast());
        assertTrue(detail.isFinishing());
    }

    @Test
    public void showsAnIssuedInvoice() throws Exception {
        MyInvoiceActivity invoices = open(2);
        assertTrue(texts(invoices).toString(), texts(invoices).containsAll(List.of("发票号码：", "FP0091", "已开票", "4200241130", "39800元")));
        backend.reply("getInvoiceItemService", "{\"memberName\":\"武汉钢贸\",\"invoiceCode\":\"4200241130\",\"invoiceNumber\":\"FP0091\","
                + "\"status\":5,\"statusStr\":\"已开票\",\"orderCode\":\"DD20240501\",\"billingTime\":1714608000000,\"amount\":\"39800\","
                + "\"appInvoiceItems\":[{\"breedName\":\"螺纹钢\",\"specName\":\"20\",\"materialName\":\"HRB400\",\"qty\":\"10\",\"price\":\"3980\","
                + "\"noTaxPrice\":\"3522.12\",\"sumPrice\":\"39800\"}]}");
        tapRow(list(invoices, 2), 0);
        Activity detail = next(invoices);
        Backend.idle();
        assertEquals(91, backend.last("getInvoiceItemService").getAsJsonObject("data").get("id").getAsInt());
        assertTrue(texts(detail).toString(), texts(detail).containsAll(List.of("发票详情", "武汉钢贸", "已开票", "4200241130", "FP0091",
                "DD20240501", "2024-05-02 00:00", "39800元", "重量：10 吨", "含税单价：3980 元/吨", "不含税单价：3522.12 元/吨")));
    }
}
