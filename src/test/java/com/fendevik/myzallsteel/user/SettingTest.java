/*
 * Covers the settings screen. Log-out is asked first, then it sends the exit request, clears the
 * login and finishes. The screen shows the version and the size of the image cache and can empty
 * that cache. The about, cancel-account and record-number entries each start a web screen with
 * their own url extra. Only the first test logs in, which is why the log-out entry is hidden in
 * the second.
 */
package com.fendevik.myzallsteel.user;

import static com.fendevik.myzallsteel.user.Ui.click;
import static com.fendevik.myzallsteel.user.Ui.logIn;
import static com.fendevik.myzallsteel.user.Ui.start;
import static com.fendevik.myzallsteel.user.Ui.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.webkit.WebView;

import com.fendevik.myzallsteel.Backend;
import com.fendevik.myzallsteel.R;
import com.fendevik.myzallsteel.utils.Tools;
import com.fendevik.myzallsteel.view.activity.common.PublicWebActivity;
import com.fendevik.myzallsteel.view.activity.user.SettingActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;

/** Settings: log out, check for an update, clear the image cache, about pages. */
@RunWith(RobolectricTestRunner.class)
public class SettingTest {

    @Test
    public void logOutAsksFirstThenEndsTheSession() throws Exception {
        try (Backend backend = new Backend()) {
            logIn("13800138000");
            SettingActivity setting = start(SettingActivity.class);
            click(setting, R.id.tv_out_login);
            Dialog ask = ShadowDialog.getLatestDialog();
            assertEquals("确定要退出登录吗？", ((android.widget.TextView) ask.findViewById(R.id.message)).getText().toString());
            // Cancel leaves the user logged in.
            ask.findViewById(R.id.cancel_btn).performClick();
            assertTrue(Tools.isLoggedIn(setting));

            click(setting, R.id.tv_out_login);
            // Confirm is tapped on the dialog found after the first tap, so the test relies on the
            // second tap showing that same dialog again.
            ask.findViewById(R.id.confirm_btn).performClick();
            Ui.settle();
            assertNotNull(backend.last("exitService"));
            // The exit request was sent and the login is gone, and the screen is finishing.
            assertFalse(Tools.isLoggedIn(setting));
            assertTrue(setting.isFinishing());
        }
    }

    @Test
    public void showsVersionAndClearsTheImageCache() throws Exception {
        // Writes 2048 zero bytes into the image cache folder before the screen starts, so the size
        // is there when the screen reads it. 2048 bytes is shown as 2.00KB, and after clearing the
        // same field shows 0M.
        File cache = new File(org.robolectric.RuntimeEnvironment.getApplication().getCacheDir(), "image_manager_disk_cache");
        cache.mkdirs();
        try (FileOutputStream out = new FileOutputStream(new File(cache, "a.0"))) {
            out.write(new byte[2048]);
        }
        SettingActivity setting = start(SettingActivity.class);
        // No logIn was done in this test, so the log-out entry is hidden.
        assertEquals(View.GONE, setting.findViewById(R.id.tv_out_login).getVisibility());
        assertTrue(text(setting, R.id.tv_current_version).startsWith("V"));
        assertEquals("2.00KB", text(setting, R.id.tv_cache_count));
        click(setting, R.id.rl_clear_cache);
        assertEquals("0M", text(setting, R.id.tv_cache_count));
    }

    @Test
    public void aboutUsOpensTheWebPage() {
        SettingActivity setting = start(SettingActivity.class);
        click(setting, R.id.rl_about_us);
        Intent next = shadowOf(setting).getNextStartedActivity();
        assertEquals("https://mobile.app.example/#/aboutUs?isShowShare=true", next.getStringExtra("url"));
        // PublicWebActivity adds &u=android to the url extra before loading it in its WebView.
        PublicWebActivity web = start(PublicWebActivity.class, next);
        assertEquals("https://mobile.app.example/#/aboutUs?isShowShare=true&u=android",
                shadowOf((WebView) web.webView).getLastLoadedUrl());

        // The cancel-account and record-number entries start screens in the same way, each with
        // its own url extra.
        click(setting, R.id.rl_cancel_account);
        assertEquals("https://mobile.app.example/#/cancelAccount", shadowOf(setting).getNextStartedActivity().getStringExtra("url"));
        click(setting, R.id.tv_record_num);
        assertEquals("https://beian.miit.gov.cn/", shadowOf(setting).getNextStartedActivity().getStringExtra("url"));
    }
}
