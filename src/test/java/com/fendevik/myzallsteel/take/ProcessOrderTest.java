/*
 * Drives the two processing-order screens under Robolectric against a scripted backend. The add
 * screen is opened from a parsed buyer-order row and filled field by field, and each submit
 * attempt is first checked for the toast that its missing input produces. The detail screen is
 * opened from a parsed processing-order row and then voided. Replies are queued with backend.reply
 * before the action that triggers the request, and backend.last reads back what was sent. The void
 * reports through the EventBus to this instance's subscriber method, so the instance must be
 * registered before the void is confirmed.
 */
package com.fendevik.myzallsteel.take;

import static com.fendevik.myzallsteel.take.Steps.pick;
import static com.fendevik.myzallsteel.take.Steps.tapRow;
import static com.fendevik.myzallsteel.take.Steps.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.Intent;
import android.view.View;

import com.fendevik.myzallsteel.Backend;
import com.fendevik.myzallsteel.R;
import com.fendevik.myzallsteel.entity.BuyerOrderListData;
import com.fendevik.myzallsteel.entity.ProcessOrderListData;
import com.fendevik.myzallsteel.utils.KvUtils;
import com.fendevik.myzallsteel.view.activity.manager.ProcessOrderActivity;
import com.fendevik.myzallsteel.view.activity.manager.ProcessOrderAddActivity;
import com.google.gson.Gson;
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
import org.simple.eventbus.Subscriber;

import java.io.File;
import java.nio.file.Files;
import java.util.List;

/** Create a warehouse processing order (its PDF template); view and void a processing order. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class ProcessOrderTest {
    private Backend backend;
    private Application app;
    /**
     * Set only by refreshProcessOrder and null until then, so the last assert of the void test
     * proves that the refresh event arrived.
     */
    private String refreshed;

    @Before
    public void setUp() throws Exception {
        backend = new Backend();
        app = RuntimeEnvironment.getApplication();
        // Stored before any activity is built so the screens find a user token when they are
        // created; each test gets a fresh Backend, so no queued reply carries over between tests.
        KvUtils.putString(app, "com.fendevik.myzallsteel.userToken", "t-1");
    }

    @After
    public void tearDown() throws Exception {
        // Called before close, so any work left pending by a test's last action still meets an
        // open backend.
        Backend.idle();
        backend.close();
    }

    /**
     * Receives only posts tagged refreshProcessOrder; the string payload is ignored and only the
     * arrival is recorded.
     */
    @Subscriber(tag = "refreshProcessOrder")
    public void refreshProcessOrder(String message) {
        refreshed = "refreshProcessOrder";
    }

    @Test
    public void createsAProcessingOrderForCheckedGoods() throws Exception {
        // The order row of the buyer order list, as it passes it on.
        BuyerOrderListData.DataBean.ListBean order = new Gson().fromJson("{\"id\":501,\"orderCode\":\"DD20240501\","
                + "\"createTime\":1714521600000,\"authorFlag\":0,\"appBuyersOrderItemDTOS\":[{\"breedName\":\"热轧卷\","
                + "\"breedCode\":\"RZJ\",\"specName\":\"4.75*1500\",\"materialName\":\"Q235B\",\"warehouseId\":3,\"warehouseName\":\"一号库\","
                + "\"serialNo\":\"B001\",\"baleNum\":\"B001\",\"factoryName\":\"武钢\",\"number\":\"2\",\"qty\":\"50.5\",\"averageQty\":\"25.25\"}]}",
                BuyerOrderListData.DataBean.ListBean.class);
        // The row travels as the data extra, and its single item supplies the count 2 and the
        // weight 50.5 that the totals check below.
        Intent intent = new Intent(app, ProcessOrderAddActivity.class).putExtra("data", order);
        ProcessOrderAddActivity add = Robolectric.buildActivity(ProcessOrderAddActivity.class, intent).setup().get();
        Backend.idle();
        assertTrue(texts(add).toString(), texts(add).containsAll(List.of("新增仓储加工单", "订单编号：DD20240501", "全选",
                "热轧卷  Q235B  4.75*1500", "重量(吨) : 50.5", "捆包号: B001", "武钢", "X2")));

        add.etName.setText("赵六");
        add.etPhone.setText("1370000");
        add.tvSubmit.performClick();
        // The seven-digit phone is refused by a toast; the eleven-digit number set next passes.
        assertEquals("请输入正确的手机号", ShadowToast.getTextOfLatestToast());
        Backend.idle();
        add.etPhone.setText("13700000000");
        add.rlType.performClick();
        // Index 1 of the type picker shows the second method and is sent as processingMethod 2, so
        // the sent code is the picker index plus one.
        pick(1);
        assertEquals("开平", add.tvType.getText().toString());
        Backend.idle();
        add.etSize.setText("1500*2000");
        add.etPayerName.setText("武汉钢贸");
        add.tvSubmit.performClick();
        // Every field is valid at this point, so the refusal comes only from no row being checked.
        assertEquals("请勾选物资", ShadowToast.getTextOfLatestToast());
        Backend.idle();
        // Checking the only row sums it into the totals: count 2, and weight 50.5 shown with four
        // decimals.
        tapRow(add.rvContent, R.id.iv_check);
        assertEquals("2", add.tvTotalCount.getText().toString());
        assertEquals("50.5000", add.tvTotalWeight.getText().toString());
        Backend.idle();

        // The template asks for the PDF of the filled order; submitting needs a picture.
        backend.reply("queryOrderWarehouseModelPdf", "{\"fileName\":\"加工单模板.pdf\",\"fileUrl\":\"pdf/model.pdf\"}");
        // The template request carries the row's order code, as the next assert shows; its reply
        // is queued first.
        add.tvDownloadTemplate.performClick();
        Backend.idle();
        assertEquals("DD20240501", backend.last("queryOrderWarehouseModelPdf").getAsJsonObject("data").get("orderCode").getAsString());
        add.tvSubmit.performClick();
        // With all fields filled and a row checked, the missing picture is the only check left.
        assertEquals("请上传图片", ShadowToast.getTextOfLatestToast());
        Backend.idle();
        // This reply serves the picture upload, and its returned path is the fileUrl that the
        // order sends below.
        backend.reply("", "\"/upload/cut.jpg\"");
        File picture = File.createTempFile("cut", ".jpg");
        Files.write(picture.toPath(), new byte[]{1, 2, 3});
        // The file holds three arbitrary bytes; addPic gets its path, and the upload's reply path
        // is what ends up in the order.
        add.pufPicPath2.addPic(picture.getPath());
        Backend.idle();
        add.tvSubmit.performClick();
        Backend.idle();
        JsonObject sent = backend.last("createWorkOrderWarehouseService").getAsJsonObject("data");
        assertEquals(501, sent.get("orderId").getAsInt());
        assertEquals(2, sent.get("processingMethod").getAsInt());
        assertEquals("1500*2000", sent.get("processSize").getAsString());
        // Weight is sent as an integer in ten-thousandths of a tonne: 50.5 × 10000 = 505000.
        assertEquals(505000, sent.get("weight").getAsLong());
        assertEquals("/upload/cut.jpg", sent.getAsJsonArray("fileDTOs").get(0).getAsJsonObject().get("fileUrl").getAsString());
        assertEquals("B001", sent.getAsJsonArray("workOrderWarehouseItems").get(0).getAsJsonObject().get("baleNum").getAsString());
        assertEquals("加工单申请成功", ShadowToast.getTextOfLatestToast());
        assertTrue(add.isFinishing());
    }

    @Test
    public void showsAndVoidsAProcessingOrder() throws Exception {
        // The processing order row of an order's detail, as it passes it on.
        ProcessOrderListData.DataEntity order = new Gson().fromJson("{\"id\":81,\"workCode\":\"JG001\",\"orderCode\":\"DD20240501\","
                + "\"createTime\":1714521600000,\"status\":0,\"userName\":\"赵六\",\"memberPhone\":\"13700000000\",\"processingMethod\":1,"
                + "\"processSize\":\"1500\",\"feeQuestion\":\"武汉钢贸\",\"num\":2,\"weight\":505000,\"workOrderWarehouseItems\":[{"
                + "\"breedName\":\"热轧卷\",\"spec\":\"4.75*1500\",\"material\":\"Q235B\",\"factory\":\"武钢\",\"baleNum\":\"B001\",\"num\":2,"
                + "\"weight\":505000}],\"fileDTOs\":[{\"fileName\":\"加工要求.pdf\",\"fileUrl\":\"f/81.pdf\"}]}", ProcessOrderListData.DataEntity.class);
        // The row's weight 505000 is shown as 50.5 tonnes, the reverse of the add test's
        // conversion; processingMethod 1 is shown with the first method label.
        Intent intent = new Intent(app, ProcessOrderActivity.class).putExtra("data", order);
        ProcessOrderActivity detail = Robolectric.buildActivity(ProcessOrderActivity.class, intent).setup().get();
        Backend.idle();
        assertTrue(texts(detail).toString(), texts(detail).containsAll(List.of("加工单详情", "作废", "订单编号：DD20240501", "赵六",
                "纵剪", "重量(吨) : 50.5", "X2", "50.5")));
        // A file that is not a picture is listed by name (a tap downloads and opens it).
        assertEquals(View.VISIBLE, detail.llAlreadyFile.getVisibility());
        // There is one child per non-picture file, here the single PDF in fileDTOs.
        assertEquals(1, detail.llAlreadyFile.getChildCount());

        // Registered before the void, so the refresh event posted on success reaches
        // refreshProcessOrder.
        EventBus.getDefault().register(this);
        // The title bar's right text starts the void; it opens a confirm dialog, and the request
        // goes out only from that dialog's confirm button.
        detail.getRightText().performClick();
        Backend.idle();
        ShadowDialog.getLatestDialog().findViewById(R.id.confirm_btn).performClick();
        Backend.idle();
        // The order id is sent in ids as a string.
        assertEquals("81", backend.last("wasteOrderWareHouseService").getAsJsonObject("data").get("ids").getAsString());
        assertTrue(detail.isFinishing());
        assertEquals("refreshProcessOrder", refreshed);
    }
}
