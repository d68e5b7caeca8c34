/*
 * Opens PhotoActivity with a two-picture map whose URLs point at the local Backend. It checks the
 * page counter, long-presses a page, and taps the popup's first item to save the picture.
 */
package com.fendevik.myzallsteel.common;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.fendevik.myzallsteel.Backend;
import com.fendevik.myzallsteel.R;
import com.fendevik.myzallsteel.entity.SerializableMap;
import com.fendevik.myzallsteel.utils.KvUtils;
import com.fendevik.myzallsteel.view.activity.common.PhotoActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.LinkedHashMap;

/** Pictures full-screen; long-press saves one. */
@RunWith(RobolectricTestRunner.class)
public class PhotoTest {

    @Test
    public void showsPictureNumberAndSavesOnLongPress() throws Exception {
        try (Backend backend = new Backend()) {
            // Read back after Backend stored it, so the picture URLs are served by the local
            // server.
            String base = KvUtils.getString(RuntimeEnvironment.getApplication(), "com.fendevik.myzallsteel.domainFile");
            // LinkedHashMap keeps insertion order, so index 1 is b.jpg.
            LinkedHashMap<String, String> images = new LinkedHashMap<>();
            images.put(base + "/a.jpg", base + "/a.jpg");
            images.put(base + "/b.jpg", base + "/b.jpg");
            Intent intent = new Intent(RuntimeEnvironment.getApplication(), PhotoActivity.class)
                    .putExtra("imageMap", new SerializableMap(images)).putExtra("currentIndex", 1);
            PhotoActivity activity = Robolectric.buildActivity(PhotoActivity.class, intent).setup().get();
            // currentIndex 1 is zero-based; the counter shows it one-based over the total, giving
            // 2/2.
            assertEquals("2/2", ((TextView) activity.findViewById(R.id.tv_page_num)).getText().toString());

            activity.vpPhoto.getChildAt(1).performLongClick();
            // The long press opens a popup, found here as the application's latest popup window.
            PopupWindow pop = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
            TextView download = pop.getContentView().findViewById(R.id.tv_list_0);
            assertEquals("下载图片", download.getText().toString());
            download.performClick();
            // The save completes only after the request and its main-thread callbacks, so idle
            // must run before the toast is checked.
            Backend.idle();
            assertEquals("保存成功", ShadowToast.getTextOfLatestToast());
        }
    }
}
