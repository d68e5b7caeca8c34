/*
 * Exercises the authorisation letter screens in two flows. One fills in the legal person's
 * details, fetches the template, adds a signed picture and submits. The other views and downloads
 * the stored letter. setUp stores a token, company name and member id in KvUtils, because the
 * screens put these into their requests. It also grants storage permissions, because the download
 * writes to external storage. Every action that can send a request is followed by Backend.idle()
 * before its effects are checked.
 */
package com.fendevik.myzallsteel.manager;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.os.Environment;
import android.widget.TextView;

import com.fendevik.myzallsteel.Backend;
import com.fendevik.myzallsteel.R;
import com.fendevik.myzallsteel.Screens;
import com.fendevik.myzallsteel.utils.KvUtils;
import com.fendevik.myzallsteel.utils.RequestUrl;
import com.fendevik.myzallsteel.view.activity.manager.AuthorizationActivity;
import com.fendevik.myzallsteel.view.activity.manager.AuthorizationDetailActivity;
import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;

/** Company authorisation letter: template, upload the signed letter, view and download my letter. */
@RunWith(RobolectricTestRunner.class)
public class AuthorizationTest {
    private Backend backend;

    @Before
    public void setUp() throws Exception {
        backend = new Backend();
        KvUtils.putString(RuntimeEnvironment.getApplication(), "com.fendevik.myzallsteel.userToken", "t1");
        KvUtils.putString(RuntimeEnvironment.getApplication(), "com.fendevik.myzallsteel.companyName", "钢铁公司");
        // Member id 9 comes back later as the memberId field of the template request.
        KvUtils.putLong(RuntimeEnvironment.getApplication(), "com.fendevik.myzallsteel.memberId", 9L);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.READ_EXTERNAL_STORAGE);
    }

    @After
    public void tearDown() throws Exception {
        backend.close();
    }

    /**
     * Sets the text of the view with that id. EditText is a TextView, so this fills form inputs.
     */
    private static void type(Activity a, int id, String text) {
        ((TextView) a.findViewById(id)).setText(text);
    }

    @Test
    public void uploadsSignedLetter() throws Exception {
        AuthorizationActivity activity = Robolectric.setupActivity(AuthorizationActivity.class);
        type(activity, R.id.et_legal_person, "李四");
        // A three-digit id number is rejected. Tapping the template link then only raises the
        // toast checked next, and no template request is expected.
        type(activity, R.id.et_legal_id, "123");
        activity.findViewById(R.id.tv_download_template).performClick();
        assertEquals("请输入正确的身份证号", ShadowToast.getTextOfLatestToast());
        Backend.idle();

        type(activity, R.id.et_legal_id, "420102199001011234");
        type(activity, R.id.et_legal_phone, "13800138000");
        // The template reply is a bare JSON string holding a relative path.
        backend.reply("getAuthoredPDFService", "\"pdf/template.pdf\"");
        activity.findViewById(R.id.tv_download_template).performClick();
        Backend.idle();
        // The template request carries the company name and member id stored in setUp, not values
        // typed on screen.
        JsonObject sent = backend.last("getAuthoredPDFService").getAsJsonObject("data");
        assertEquals("钢铁公司", sent.get("companyName").getAsString());
        assertEquals(9, sent.get("memberId").getAsInt());

        activity.findViewById(R.id.tv_confirm).performClick();
        // With no picture added yet, confirm is refused with a toast.
        assertEquals("请上传授权书", ShadowToast.getTextOfLatestToast());
        Backend.idle();
        // The reply registered under an empty service name supplies the path that the submit
        // request later sends as authorizationUrl.
        backend.reply("", "\"/upload/letter.png\"");
        // A small temporary PNG is handed straight to the picture field through addPic, so no
        // picker is involved.
        File picture = File.createTempFile("letter", ".png");
        Files.write(picture.toPath(), new byte[]{1, 2, 3});
        activity.pufPicPath.addPic(picture.getPath());
        Backend.idle();
        activity.findViewById(R.id.tv_confirm).performClick();
        Backend.idle();
        assertEquals("/upload/letter.png", backend.last("updMemberAuthoredService").getAsJsonObject("data").get("authorizationUrl").getAsString());
        assertEquals("你的申请已成功提交，我们将尽快处理", ShadowToast.getTextOfLatestToast());
        // A successful submit closes the screen.
        assertTrue(activity.isFinishing());
    }

    @Test
    public void showsAndDownloadsMyLetter() {
        backend.reply("getMemberInfoService", "{\"authorName\":\"李四\",\"authorCardid\":\"420102199001011234\","
                + "\"authorMobile\":\"13800138000\",\"authorizationUrl\":\"pdf/mine.pdf\"}");
        AuthorizationDetailActivity activity = Robolectric.setupActivity(AuthorizationDetailActivity.class);
        Backend.idle();
        assertTrue(Screens.texts(activity.getWindow().getDecorView()).containsAll(java.util.Arrays.asList("李四", "13800138000")));
        // pdfUrl is built by putting a fixed host in front of the relative authorizationUrl from
        // the member-info reply.
        assertEquals("http://mfs.shop.example/pdf/mine.pdf", activity.pdfUrl);

        // The file host the code names can't be reached here: the download runs from the test server.
        activity.pdfUrl = RequestUrl.getInstance().getDomain(activity) + "?file=mine.pdf";
        activity.findViewById(R.id.iv).performClick();
        Backend.idle();
        // The letter is saved under download/ in external storage with a fixed file name. An
        // ACTION_VIEW intent is then started to open it.
        assertTrue(new File(Environment.getExternalStorageDirectory(), "download/我的授权书.pdf").exists());
        Intent view = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, view.getAction());
    }
}
