/*
 * Drives the share dialog of a news detail screen through four actions: copy link, save QR poster,
 * share, and report. Each action is reached through tap, so every action starts from a freshly
 * opened sheet. The test checks the clipboard and toast after copying, and the JPEG poster written
 * to the public Pictures folder. It also checks the failure toast after a share and the JSON body
 * sent for a report. One Backend stays open across all four actions, and its recorded report
 * request is read at the end.
 */
package com.fendevik.myzallsteel.news;

import static org.junit.Assert.*;

import android.content.ClipboardManager;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.os.Environment;

import com.fendevik.myzallsteel.Backend;
import com.fendevik.myzallsteel.R;
import com.fendevik.myzallsteel.view.activity.main.ZNewsDetailActivity;
import com.google.gson.JsonObject;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;

/** The share sheet copies the link, saves a QR poster, hands shares to the share SDK and reports. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ShareSheetTest {

    /**
     * Opens the sheet before every click, so each action starts from a fresh dialog. The click
     * goes to whichever dialog was shown last, which is the sheet only if nothing else opened in
     * between.
     */
    private static void tap(ZNewsDetailActivity activity, int id) {
        activity.findViewById(R.id.iv_share).performClick();
        ShadowDialog.getLatestDialog().findViewById(id).performClick();
    }

    @Test
    public void copiesLinkSavesQrPosterSharesAndReports() throws Exception {
        FastNewsTest.allowSharing();
        try (Backend backend = new Backend()) {
            ZNewsDetailActivity activity = NewsDetailTest.open(backend);

            tap(activity, R.id.ll_copy);
            ClipboardManager clipboard = (ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE);
            assertEquals("https://mobile.newsapp.example/#/article?id=7", clipboard.getPrimaryClip().getItemAt(0).getText().toString());
            assertEquals("复制成功", ShadowToast.getTextOfLatestToast());

            tap(activity, R.id.ll_QRCode);
            // Saving the poster finishes asynchronously, so the looper is idled up to 100 times
            // until the success toast appears. If the toast never appears, the loop just ends and
            // the file read below fails instead.
            for (int i = 0; i < 100 && !"下载成功,到相册查看".equals(ShadowToast.getTextOfLatestToast()); i++) {
                Backend.idle();
            }
            File poster = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES), "qrCode.jpeg");
            byte[] jpeg = java.nio.file.Files.readAllBytes(poster.toPath());
            Bitmap qr = BitmapFactory.decodeByteArray(jpeg, 0, jpeg.length);
            // The modules are drawn in the app's #333333 (the darkest pixel, give or take JPEG).
            int corner = Color.WHITE;
            // Starts from white and keeps the pixel with the smallest red channel. After the full
            // scan, corner holds the darkest pixel of the poster.
            for (int x = 0; x < qr.getWidth(); x++) {
                for (int y = 0; y < qr.getHeight(); y++) {
                    if (Color.red(qr.getPixel(x, y)) < Color.red(corner)) corner = qr.getPixel(x, y);
                }
            }
            // Red and blue must each lie within 19 of 0x33 to absorb JPEG error. The hex of the
            // colour found becomes the failure message.
            assertTrue(Integer.toHexString(corner), Math.abs(Color.red(corner) - 0x33) < 20 && Math.abs(Color.blue(corner) - 0x33) < 20);

            tap(activity, R.id.ll_wx);
            Backend.idle();
            // A tap on the WeChat entry is expected to end in the app's share-failure toast, not
            // in a share.
            assertEquals("分享失败!", ShadowToast.getTextOfLatestToast());

            tap(activity, R.id.ll_report);
            Backend.idle();
            ((RecyclerView) ShadowDialog.getLatestDialog().findViewById(R.id.rv_content)).getChildAt(2).performClick();
            // The third reason row was clicked just before, so tv_complete sends the report with
            // resource type 3, the article title and that row's reason text.
            ShadowDialog.getLatestDialog().findViewById(R.id.tv_complete).performClick();
            Backend.idle();
            JsonObject report = backend.last("reportService").getAsJsonObject("data");
            assertEquals(3, report.get("resourcesType").getAsInt());
            assertEquals("钢价周评", report.get("resourcesContent").getAsString());
            assertEquals("违法违规", report.get("reportReason").getAsString());
        }
    }
}
