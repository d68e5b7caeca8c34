/*
 * Renders the fast-news screen with native graphics, so that a real screenshot can be drawn and
 * saved on share. The test checks the request count and the text after startup, the original-link
 * tap, the detail dialog and the file written by the share. It then checks that moving to tab 3
 * and refreshing queries type 3. allowSharing must run first so the share path finds its
 * permissions and package. Every queryMsgService request gets the same reply.
 */
package com.fendevik.myzallsteel.news;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.os.Environment;
import android.view.View;
import android.widget.TextView;

import com.fendevik.myzallsteel.Backend;
import com.fendevik.myzallsteel.R;
import com.fendevik.myzallsteel.Screens;
import com.fendevik.myzallsteel.view.activity.common.PublicWebActivity;
import com.fendevik.myzallsteel.view.activity.main.ZFastNewsActivity;
import com.fendevik.myzallsteel.view.ui.dialog.MyFastNewsDetailDialog;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;

/** Fast news by category, original link, detail, screenshot share. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class FastNewsTest {

    /** Storage permission granted and WeChat installed, as on a phone that can share. */
    public static void allowSharing() {
        // Grants both storage permissions through the application shadow and installs a bare
        // PackageInfo with that package name, so permission and package checks in the share path
        // succeed.
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE);
        PackageInfo wechat = new PackageInfo();
        wechat.packageName = "com.tencent.mm";
        shadowOf(app.getPackageManager()).installPackage(wechat);
    }

    @Test
    public void readsFastNewsOpensLinkAndSharesAScreenshot() throws Exception {
        allowSharing();
        try (Backend backend = new Backend()) {
            backend.reply("queryMsgService", "{\"pageNum\":1,\"pages\":1,\"msgDTOList\":[{\"date\":\"2026-05-12\",\"list\":["
                    + "{\"content\":\"热轧卷板上涨20元\",\"createTime\":1778544000000,\"type\":1,\"originalTitle\":\"钢网\",\"originalUrl\":\"http://x.example/a\"}]}]}");
            ZFastNewsActivity activity = Robolectric.buildActivity(ZFastNewsActivity.class).setup().get();
            Backend.idle();
            // Exactly five requests are expected after startup, so adding or dropping a startup
            // request fails this test.
            assertEquals(5, backend.sent.size());
            assertTrue(Screens.texts(activity.getWindow().getDecorView()).containsAll(
                    java.util.Arrays.asList("全部", "2026年05月", "12日", "热轧卷板上涨20元", "[原文链接]钢网")));

            // findViewById from the activity returns the first matching view, which here belongs
            // to the only item in the reply.
            activity.findViewById(R.id.tv_original_link).performClick();
            Intent web = shadowOf(activity).getNextStartedActivity();
            assertEquals(PublicWebActivity.class.getName(), web.getComponent().getClassName());
            assertEquals("http://x.example/a", web.getStringExtra("url"));

            activity.findViewById(R.id.ll_content).performClick();
            MyFastNewsDetailDialog detail = (MyFastNewsDetailDialog) ShadowDialog.getLatestDialog();
            // The reply's type 1 is expected to show as "钢材" in the dialog.
            assertEquals("钢材", detail.typeView.getText().toString());
            detail.dismiss();

            activity.findViewById(R.id.iv_share).performClick();
            ShadowDialog.getLatestDialog().findViewById(R.id.ll_wx).performClick();
            // The screenshot is saved after the tap rather than during it, so the loop idles up to
            // 50 times until the pictures folder holds a file. If none appears, dir.list() may be
            // null or empty and the index below throws.
            File dir = activity.getExternalFilesDir(Environment.DIRECTORY_PICTURES);
            for (int i = 0; i < 50 && (dir.list() == null || dir.list().length == 0); i++) {
                Backend.idle();
            }
            assertTrue(dir.list()[0].startsWith("share_"));

            // The tab 原料 asks for type 3, the type the detail dialog and the publish screen call 原料.
            ((View) activity.slidingTabLayout.getTitleView(3).getParent()).performClick();
            assertEquals("原料", activity.slidingTabLayout.getTitleView(activity.viewpager.getCurrentItem()).getText().toString());
            ((SmartRefreshLayout) activity.fragments.get(3).getView().findViewById(R.id.srl_content)).autoRefresh();
            Backend.idle();
            assertEquals(3, backend.last("queryMsgService").getAsJsonObject("data").get("type").getAsInt());
        }
    }
}
