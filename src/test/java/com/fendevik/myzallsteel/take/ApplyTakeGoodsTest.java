/*
 * Runs the take-goods application from the first tab of My take goods through choosing items,
 * choosing the take-up method per warehouse and submitting. Steps supplies the helpers that tap
 * list rows, pick dialog entries and build the activity started last, so each screen is created
 * from the intent the one before sent. chooseGoods carries both tests up to step 2 with three of
 * four pieces chosen; its authorStatus argument changes only the detail reply. The tests then go
 * either by vehicle with SMS confirmation or by ID card with an uploaded attachment, and check the
 * batch request that is sent.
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
import android.app.Dialog;
import android.view.View;
import android.widget.TextView;

import com.fendevik.myzallsteel.Backend;
import com.fendevik.myzallsteel.R;
import com.fendevik.myzallsteel.utils.KvUtils;
import com.fendevik.myzallsteel.view.activity.manager.ApplyTakeGoodsStep1Activity;
import com.fendevik.myzallsteel.view.activity.manager.ApplyTakeIdentityActivity;
import com.fendevik.myzallsteel.view.activity.manager.MyTakeGoodsListActivity;
import com.fendevik.myzallsteel.view.adapter.CommonPagerAdapter;
import com.fendevik.myzallsteel.view.fragment.manager.MyTakeGoodsApplyFragment;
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

import java.io.File;
import java.nio.file.Files;
import java.util.List;

/** Apply to take goods (choose items, pick the method per warehouse, confirm by SMS). */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class ApplyTakeGoodsTest {
    private Backend backend;
    private Application app;

    /**
     * The stored role, member flag, token and phone set up a logged-in member buyer before any
     * screen is built; the stored phone later shows as the buyer phone on the vehicle form.
     */
    @Before
    public void setUp() throws Exception {
        backend = new Backend();
        app = RuntimeEnvironment.getApplication();
        KvUtils.putString(app, "com.fendevik.myzallsteel.userToken", "t-1");
        KvUtils.putString(app, "com.fendevik.myzallsteel.userPhone", "13800138000");
        KvUtils.putInt(app, "com.fendevik.myzallsteel.role", 1);
        KvUtils.putBoolean(app, "com.fendevik.myzallsteel.ismember", true);
    }

    @After
    public void tearDown() throws Exception {
        Backend.idle();
        backend.close();
    }

    /**
     * Builds the detail reply for one warehouse holding one order item. canDelivery 4 and
     * averageQty 2.5 drive the totals on step 1, and authorMobile is the number masked in the SMS
     * dialog.
     */
    private static String detail(int authorStatus) {
        return "{\"authorMobile\":\"13912345678\",\"listDTOS\":[{\"warehouseCode\":\"WH1\",\"warehouseName\":\"一号库\","
                + "\"deliveryApplyItemList\":[{\"authorStatus\":" + authorStatus + ",\"orderId\":501,\"orderCode\":\"DD20240501\","
                + "\"orderItemId\":601,\"breedName\":\"螺纹钢\",\"specName\":\"20\",\"materialName\":\"HRB400\",\"price\":4000,\"qty\":10,"
                + "\"canDelivery\":4,\"averageQty\":2.5,\"isAllowRightTransshipment\":1,\"transferRightsCustomerCanEdit\":1}]}]}";
    }

    /** From the first tab of My take goods: check the order, apply, and choose 3 of its 4 pieces. */
    private Activity chooseGoods(int authorStatus) throws Exception {
        // Registered before the list is built, because it loads the order list and the other tabs'
        // lists while starting; those other tabs get empty replies.
        backend.reply("queryBuyersOrderService", TakeGoodsListTest.ORDERS).reply("applyDeliveryInfoService", detail(authorStatus))
                .reply("queryDeliveryService", TakeGoodsListTest.EMPTY).reply("queryMyStopDeliveryService", TakeGoodsListTest.EMPTY);
        MyTakeGoodsListActivity list = Robolectric.setupActivity(MyTakeGoodsListActivity.class);
        Backend.idle();
        MyTakeGoodsApplyFragment tab = (MyTakeGoodsApplyFragment) ((CommonPagerAdapter) list.viewpager.getAdapter()).fragments.get(0);
        tab.btnTakeApply.performClick();
        // Applying with nothing checked is refused before any request.
        assertEquals("请至少选择一条数据", ShadowToast.getTextOfLatestToast());
        Backend.idle();
        tapRow(tab.rvContent, R.id.rl_check);
        // Checking the one order row updates the selection count to one.
        assertEquals("已选择1笔订单", tab.tvSelCount.getText().toString());
        Backend.idle();
        tab.btnTakeApply.performClick();
        Activity step1 = next(list);
        Backend.idle();
        // The detail request sends only the ids of the checked orders, here [501].
        assertEquals("[501]", backend.last("applyDeliveryInfoService").get("data").toString());
        assertTrue(texts(step1).toString(), texts(step1).containsAll(List.of("一号库", "螺纹钢", "规格:20", "材质:HRB400", "可提件数: 4")));

        step1.findViewById(R.id.btn_next).performClick();
        // Step 1 also refuses to go on until an item is checked.
        assertEquals("请选中物资", ShadowToast.getTextOfLatestToast());
        Backend.idle();
        step1.findViewById(R.id.iv_check).performClick();
        // Checking the item starts it at its full 4 pieces; one reduce leaves 3, and the weight is
        // 3 × 2.5 = 7.5, shown with three decimals as "7.500".
        step1.findViewById(R.id.tv_reduce).performClick();
        assertEquals("3", ((ApplyTakeGoodsStep1Activity) step1).tvTotalCount.getText().toString());
        assertEquals("7.500", ((ApplyTakeGoodsStep1Activity) step1).tvTotalWeight.getText().toString());
        step1.findViewById(R.id.btn_next).performClick();
        return next(step1);
    }

    @Test
    public void applyByVehicleConfirmedBySms() throws Exception {
        Activity step2 = chooseGoods(1);
        // Step 2 repeats the chosen pieces and weight: 3 pieces and 7.5 t.
        assertTrue(texts(step2).toString(), texts(step2).containsAll(List.of("一号库", "提货件数：3件", "7.5吨", "3", "7.500")));

        // Vehicle or ship number: the car row's values come back to step 2.
        step2.findViewById(R.id.rl_take_type).performClick();
        // Entry 0 of the take-type picker is by vehicle or ship number, and it opens the vehicle
        // form.
        pick(0);
        Activity car = next(step2);
        Backend.idle();
        // The vehicle form has no attachment section, and it prefills the buyer phone from the
        // stored phone.
        assertEquals(View.GONE, car.findViewById(R.id.ll_file).getVisibility());
        assertEquals("13800138000", ((TextView) car.findViewById(R.id.tv_buyer_phone)).getText().toString());
        ((TextView) car.findViewById(R.id.et_car_num)).setText("鄂A12345");
        ((TextView) car.findViewById(R.id.et_name)).setText("王五");
        // Submitting the vehicle form finishes it and returns the chosen method to step 2, where
        // the label now reads 凭车船号提货.
        car.findViewById(R.id.btn_submit).performClick();
        assertTrue(car.isFinishing());
        assertEquals("凭车船号提货", ((TextView) step2.findViewById(R.id.tv_take_type)).getText().toString());
        Backend.idle();

        step2.findViewById(R.id.btn_submit).performClick();
        Backend.idle();
        Dialog sms = ShadowDialog.getLatestDialog();
        // The confirmation dialog shows the authorMobile from the detail reply, masked to its
        // first three and last four digits: 13912345678 becomes 139****5678.
        assertTrue(Steps.texts(sms).contains("139****5678"));
        sms.findViewById(R.id.tv_confirm).performClick();
        // Confirming without a code is refused before any request.
        assertEquals("请输入验证码", ShadowToast.getTextOfLatestToast());
        sms.findViewById(R.id.tv_get_msg_code).performClick();
        Backend.idle();
        // The code request is an array with one entry per order; it carries the order code
        // DD20240501 from the detail reply.
        JsonObject code = backend.last("sendConfirmSmsCodeService").getAsJsonArray("data").get(0).getAsJsonObject();
        assertEquals("DD20240501", code.get("orderCode").getAsString());
        ((TextView) sms.findViewById(R.id.et_msg_code)).setText("2468");
        sms.findViewById(R.id.tv_confirm).performClick();
        Backend.idle();
        // The batch request is an array, one entry per warehouse. This one holds the typed code,
        // shipType 1 for the vehicle method, the warehouse code, the vehicle number, and 3 pieces
        // of order item 601.
        JsonObject sent = backend.last("batchApplyDeliveryService").getAsJsonArray("data").get(0).getAsJsonObject();
        assertEquals("2468", sent.get("smsCode").getAsString());
        assertEquals(1, sent.get("shipType").getAsInt());
        assertEquals("WH1", sent.get("warehouseCode").getAsString());
        assertEquals("鄂A12345", sent.getAsJsonArray("delivererList").get(0).getAsJsonObject().get("vehicle").getAsString());
        JsonObject item = sent.getAsJsonArray("deliveryItems").get(0).getAsJsonObject();
        assertEquals(3, item.get("number").getAsInt());
        assertEquals(601, item.get("orderItemId").getAsInt());
        assertEquals("申请提货成功", ShadowToast.getTextOfLatestToast());
        // Success finishes step 2 along with the toast.
        assertTrue(step2.isFinishing());
    }

    @Test
    public void applyByIdCardWithAnUploadedAttachment() throws Exception {
        // authorStatus 0 in the detail reply; on this path step 2 submits without the SMS dialog.
        Activity step2 = chooseGoods(0);
        step2.findViewById(R.id.btn_submit).performClick();
        // Submitting step 2 before a method is chosen is refused.
        assertEquals("请选择提货方式", ShadowToast.getTextOfLatestToast());
        Backend.idle();

        step2.findViewById(R.id.rl_take_type).performClick();
        // Entry 2 of the take-type picker is the ID-card method, which opens the identity form.
        pick(2);
        ApplyTakeIdentityActivity id = (ApplyTakeIdentityActivity) next(step2);
        Backend.idle();
        id.etName.setText("王五");
        id.etIdNum.setText("123");
        id.btnSubmit.performClick();
        // A three-digit number fails the ID format check before the attachment is checked.
        assertEquals("请输入正确的身份证号", ShadowToast.getTextOfLatestToast());
        Backend.idle();
        id.etIdNum.setText("420102199001011234");
        id.btnSubmit.performClick();
        // With a well-formed number, the next gate is the attachment.
        assertEquals("请上传附件信息", ShadowToast.getTextOfLatestToast());
        Backend.idle();
        // The upload is matched by an empty service name; its reply path is what the batch request
        // later sends as attachment.
        backend.reply("", "\"/upload/id.jpg\"");
        File picture = File.createTempFile("idcard", ".jpg");
        Files.write(picture.toPath(), new byte[]{1, 2, 3});
        // A real temporary file with a few bytes gives the picture view something to upload.
        id.pufPicPath2.addPic(picture.getPath());
        Backend.idle();
        id.btnSubmit.performClick();
        // The identity form's submit returns the ID-card method to step 2, and the label becomes
        // 凭身份证提货.
        assertEquals("凭身份证提货", ((TextView) step2.findViewById(R.id.tv_take_type)).getText().toString());
        Backend.idle();

        step2.findViewById(R.id.btn_submit).performClick();
        Backend.idle();
        JsonObject sent = backend.last("batchApplyDeliveryService").getAsJsonArray("data").get(0).getAsJsonObject();
        // shipType 3 marks the ID-card method, and the entry carries the uploaded path and the ID
        // number.
        assertEquals(3, sent.get("shipType").getAsInt());
        assertEquals("/upload/id.jpg", sent.get("attachment").getAsString());
        assertEquals("420102199001011234", sent.getAsJsonArray("delivererList").get(0).getAsJsonObject().get("identity").getAsString());
        assertEquals("申请提货成功", ShadowToast.getTextOfLatestToast());
    }
}
