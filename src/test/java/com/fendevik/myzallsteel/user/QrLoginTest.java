/*
 * Drives the QR scanner and the scan-login screen with a recording Backend. A scanned result is
 * fed straight to the scanner view: a fendevik code opens the confirm screen with it, web links
 * open the in-app web page, and anything else is refused with a toast. The confirm screen reports
 * the code when it opens, then sends qrCodeScanLoginService with a status of 1 to confirm or 4 to
 * cancel.
 */
package com.fendevik.myzallsteel.user;

import static com.fendevik.myzallsteel.user.Ui.click;
import static com.fendevik.myzallsteel.user.Ui.logIn;
import static com.fendevik.myzallsteel.user.Ui.settle;
import static com.fendevik.myzallsteel.user.Ui.start;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.fendevik.myzallsteel.Backend;
import com.fendevik.myzallsteel.R;
import com.fendevik.myzallsteel.view.activity.common.PublicWebActivity;
import com.fendevik.myzallsteel.view.activity.user.QrCodeScanActivity;
import com.fendevik.myzallsteel.view.activity.user.ScanningLoginActivity;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** Scan the web site's QR code, then confirm or cancel its login. */
@RunWith(RobolectricTestRunner.class)
public class QrLoginTest {

    @Test
    public void scannedCodeIsConfirmedForTheWebSite() throws Exception {
        try (Backend backend = new Backend()) {
            logIn("13800138000");
            QrCodeScanActivity scan = start(QrCodeScanActivity.class);
            // handleScanResult feeds the text as if the camera had read it, and the scanner
            // finishes once it hands the code on.
            scan.zxingview.handleScanResult("fendevik:qr-42");
            Intent next = shadowOf(scan).getNextStartedActivity();
            assertEquals(ScanningLoginActivity.class.getName(), next.getComponent().getClassName());
            assertTrue(scan.isFinishing());

            // The captured intent starts the confirm screen, which sends the code to
            // qrCodeScanService as it opens.
            ScanningLoginActivity confirm = start(ScanningLoginActivity.class, next);
            assertEquals("fendevik:qr-42", backend.last("qrCodeScanService").getAsJsonObject("data").get("qrCode").getAsString());
            click(confirm, R.id.tv_login);
            JsonObject sent = backend.last("qrCodeScanLoginService").getAsJsonObject("data");
            assertEquals(1, sent.get("status").getAsInt());
            assertEquals("tk-1", sent.get("userToken").getAsString());
            assertEquals("登录成功", ShadowToast.getTextOfLatestToast());

            // A second confirm screen from the same intent covers the cancel path, which also
            // finishes the screen.
            ScanningLoginActivity cancel = start(ScanningLoginActivity.class, next);
            click(cancel, R.id.tv_cancel_login);
            assertEquals(4, backend.last("qrCodeScanLoginService").getAsJsonObject("data").get("status").getAsInt());
            assertEquals("已取消登录", ShadowToast.getTextOfLatestToast());
            assertTrue(cancel.isFinishing());
        }
    }

    @Test
    public void otherCodesOpenTheirPageOrAreRefused() {
        QrCodeScanActivity scan = start(QrCodeScanActivity.class);
        scan.zxingview.handleScanResult("https://m.example/page");
        assertEquals(PublicWebActivity.class.getName(), shadowOf(scan).getNextStartedActivity().getComponent().getClassName());
        QrCodeScanActivity other = start(QrCodeScanActivity.class);
        other.zxingview.handleScanResult("hello");
        // settle lets the refusal be handled before the toast is read.
        settle();
        assertEquals("未知二维码", ShadowToast.getTextOfLatestToast());
    }
}
