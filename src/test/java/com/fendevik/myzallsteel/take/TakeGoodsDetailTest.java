/*
 * Exercises the delivery detail screen under Robolectric with scripted replies. It covers loading
 * a delivery or a changed delivery, showing and deleting its files, uploading a proof picture
 * through the album picker, agreeing with an SMS code and disagreeing through a confirm dialog.
 * Each reply is queued before the action that fetches it, and backend.last reads back the request
 * data that went out. The isChange extra decides which detail request the screen makes and which
 * id it sends.
 */
package com.fendevik.myzallsteel.take;

import static com.fendevik.myzallsteel.take.Steps.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.widget.TextView;

import com.fendevik.myzallsteel.Backend;
import com.fendevik.myzallsteel.R;
import com.fendevik.myzallsteel.utils.KvUtils;
import com.fendevik.myzallsteel.view.activity.common.PhotoActivity;
import com.fendevik.myzallsteel.view.activity.manager.TakeGoodsDetailActivity;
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
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;
import java.util.List;

/** Confirm an outbound delivery (or a changed one) with an SMS code or disagree; its delivery files. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class TakeGoodsDetailTest {
    private Backend backend;
    private Application app;

    @Before
    public void setUp() throws Exception {
        backend = new Backend();
        app = RuntimeEnvironment.getApplication();
        KvUtils.putString(app, "com.fendevik.myzallsteel.userToken", "t-1");
    }

    @After
    public void tearDown() throws Exception {
        Backend.idle();
        backend.close();
    }

    /**
     * isChange chooses the request: false sends the id as id to getDeliveryItemService, and true
     * sends it as changeId to deliveryChangeDetailService, as the two tests check.
     */
    private TakeGoodsDetailActivity open(boolean isChange, long id) {
        Intent intent = new Intent(app, TakeGoodsDetailActivity.class).putExtra("id", id).putExtra("isChange", isChange);
        TakeGoodsDetailActivity detail = Robolectric.buildActivity(TakeGoodsDetailActivity.class, intent).setup().get();
        Backend.idle();
        return detail;
    }

    @Test
    public void uploadsAndDeletesProofThenConfirmsWithTheCode() throws Exception {
        backend.reply("getDeliveryItemService", "{\"id\":71,\"status\":1,\"auditStatus\":4,\"createTime\":1714521600000,"
                + "\"lastAccess\":1714525200000,\"memberName\":\"武汉钢贸\",\"warehouseName\":\"一号库\",\"orderCode\":\"DD20240501\","
                + "\"authorMobile\":\"13912345678\",\"shipType\":1,\"remark\":\"上午提货\",\"deliveryItems\":[{\"breedName\":\"螺纹钢\","
                + "\"specName\":\"20\",\"materialName\":\"HRB400\",\"applyNumber\":4,\"applyQty\":\"10\",\"number\":3,\"qty\":\"7.5\"}],"
                + "\"fileList\":[{\"id\":5,\"fileName\":\"磅单.jpg\",\"fileUrl\":\"d/5.jpg\"},{\"id\":6,\"fileName\":\"出库单.pdf\",\"fileUrl\":\"d/6.pdf\"}],"
                + "\"transportinfoList\":[{\"vehicle\":\"鄂A12345\",\"name\":\"王五\",\"mobile\":\"13700000000\",\"identity\":\"420102\"}]}");
        TakeGoodsDetailActivity detail = open(false, 71);
        assertEquals(71, backend.last("getDeliveryItemService").getAsJsonObject("data").get("id").getAsInt());
        // Status 1 and shipType 1 map to their labels here; the applied 4 pieces and 10 tonnes and
        // the actual 3 pieces and 7.5 tonnes are each shown with units.
        assertTrue(texts(detail).toString(), texts(detail).containsAll(List.of("提货明细", "71", "待开放货单", "武汉钢贸", "一号库",
                "DD20240501", "凭车船号提货", "车牌号：鄂A12345", "司机联系方式：王五 13700000000", "上午提货", "4件", "10吨", "3件",
                "7.5吨", "不同意", "同意并确认")));

        // A picture file opens full-screen; the cross deletes a file.
        assertEquals("磅单.jpg", ((TextView) detail.llAlreadyFile.getChildAt(0).findViewById(R.id.tv_file_name)).getText().toString());
        // Row 0 is a jpg, so a tap starts PhotoActivity rather than a download.
        detail.llAlreadyFile.getChildAt(0).performClick();
        Intent photo = shadowOf(detail).getNextStartedActivity();
        assertEquals(PhotoActivity.class.getName(), photo.getComponent().getClassName());
        // The cross on row 1 deletes file id 6, and its row is removed, leaving one.
        detail.llAlreadyFile.getChildAt(1).findViewById(R.id.iv_delete).performClick();
        Backend.idle();
        assertEquals(6, backend.last("deliveryDeleteFileService").getAsJsonObject("data").get("id").getAsInt());
        assertEquals(1, detail.llAlreadyFile.getChildCount());

        // Proof of delivery: nothing picked is refused, an uploaded picture is sent with its name.
        detail.btnSubmit.performClick();
        // Submitting before any picture is added is refused by a toast.
        assertEquals("请上传附件信息", ShadowToast.getTextOfLatestToast());
        Backend.idle();
        // The picture comes from the album through the picker the add square opens, then uploads.
        backend.reply("", "\"/upload/proof.jpg\"");
        // Granted, with storage mounted, before the add square is tapped, so that its popup
        // reaches the album intent checked below.
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE);
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        detail.pufPicPath2.addButton.performClick();
        // tv_list_1 in the popup is the option that starts the ACTION_GET_CONTENT intent asserted
        // next.
        shadowOf(app).getLatestPopupWindow().getContentView().findViewById(R.id.tv_list_1).performClick();
        Intent album = shadowOf(detail).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_GET_CONTENT, album.getAction());
        File picture = new File(Environment.getExternalStorageDirectory(), "proof.jpg");
        Files.write(picture.toPath(), new byte[]{1, 2, 3});
        // Returning a file URI as the album result starts the upload, and the queued reply becomes
        // the picture's stored path.
        shadowOf(detail).receiveResult(album, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picture)));
        Backend.idle();
        assertEquals("/upload/proof.jpg", detail.pufPicPath2.getPicPath());
        detail.btnSubmit.performClick();
        Backend.idle();
        // The upload data is an array with one entry per picture, each carrying the delivery id,
        // the local file name and the returned path.
        JsonObject file = backend.last("deliveryUploadFileService").getAsJsonArray("data").get(0).getAsJsonObject();
        assertEquals(71, file.get("deliveryId").getAsInt());
        assertEquals("proof.jpg", file.get("fileName").getAsString());
        assertEquals("/upload/proof.jpg", file.get("fileUrl").getAsString());
        assertEquals("提交成功", ShadowToast.getTextOfLatestToast());
        // After success the picture field is emptied and the screen reloads its detail.
        assertEquals(0, detail.pufPicPath2.getData().size());
        assertEquals(1, detail.llShipInfo.getChildCount()); // the reload after the upload does not double the transport rows

        // Agree: the code is sent to the authorised phone and confirms the delivery.
        detail.btnAgree.performClick();
        Backend.idle();
        Dialog sms = ShadowDialog.getLatestDialog();
        // The phone 13912345678 is masked to its first three and last four digits: 139****5678.
        assertTrue(Steps.texts(sms).contains("139****5678"));
        // The code request names only the delivery; the code itself is typed in by hand next.
        sms.findViewById(R.id.tv_get_msg_code).performClick();
        Backend.idle();
        assertEquals(71, backend.last("sendDeliveryConfirmService").getAsJsonObject("data").get("deliveryId").getAsInt());
        ((TextView) sms.findViewById(R.id.et_msg_code)).setText("1357");
        sms.findViewById(R.id.tv_confirm).performClick();
        Backend.idle();
        JsonObject sent = backend.last("deliveryConfirmService").getAsJsonObject("data");
        assertEquals(71, sent.get("deliveryId").getAsInt());
        // result 0 means agree; the disagree test sends 1.
        assertEquals(0, sent.get("result").getAsInt());
        assertEquals("1357", sent.get("code").getAsString());
        assertEquals("提交成功", ShadowToast.getTextOfLatestToast());
        assertTrue(detail.isFinishing());
    }

    @Test
    public void disagreesWithAChangedDelivery() {
        backend.reply("deliveryChangeDetailService", "{\"authorMobile\":\"13912345678\",\"change\":{\"id\":88,\"shipType\":2,\"remark\":\"改转货权\"},"
                + "\"delivery\":{\"id\":71,\"status\":2,\"memberName\":\"武汉钢贸\",\"orderCode\":\"DD20240501\"},"
                + "\"itemList\":[{\"breedName\":\"螺纹钢\",\"number\":4,\"weight\":10,\"realNum\":0,\"realWeight\":0}],"
                + "\"transportinfoList\":[{\"goodsCompany\":\"汉阳建材\"}]}");
        TakeGoodsDetailActivity detail = open(true, 88);
        assertEquals(88, backend.last("deliveryChangeDetailService").getAsJsonObject("data").get("changeId").getAsInt());
        // Status 2 shows the open label, and shipType 2 is shown with the company from
        // transportinfoList.
        assertTrue(texts(detail).toString(), texts(detail).containsAll(List.of("71", "已开放货单", "转货权", "转货权至 汉阳建材 名下", "改转货权")));

        detail.btnDisagree.performClick();
        Backend.idle();
        // Disagreeing needs no SMS code, only the confirm dialog.
        ShadowDialog.getLatestDialog().findViewById(R.id.confirm_btn).performClick();
        Backend.idle();
        JsonObject sent = backend.last("confirmDeliveryChangeService").getAsJsonObject("data");
        assertEquals(88, sent.get("changeId").getAsInt());
        // The answer goes against the change id 88, not the delivery id 71.
        assertEquals(1, sent.get("result").getAsInt());
        assertTrue(detail.isFinishing());
    }
}
