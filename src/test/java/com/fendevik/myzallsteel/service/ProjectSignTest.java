/*
 * Walks the project goods-signing screen from the list of projects for the stored phone through
 * signer, time, photo upload and the face-liveness step. The stored token and phone are set in
 * setUp before the activity starts, so the list request already carries the phone. The submit
 * button is gated in order: first a photo must be uploaded, then a face check must pass. The
 * liveness result is fed back as a cancellation, and the test checks that nothing is sent for face
 * recognition.
 */
package com.fendevik.myzallsteel.service;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.view.View;
import android.widget.TextView;

import com.fendevik.myzallsteel.Backend;
import com.fendevik.myzallsteel.R;
import com.fendevik.myzallsteel.Screens;
import com.fendevik.myzallsteel.utils.KvUtils;
import com.fendevik.myzallsteel.view.activity.main.ProjectSignActivity;
import com.sensetime.liveness.motion.MotionLivenessActivity;

import library.cdpdata.com.cdplibrary.util.Constant;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;
import java.util.List;

/** Sign for goods on a project, up to the face-liveness licence check, which is refused here. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class ProjectSignTest {
    private Backend backend;
    private Application app;

    @Before
    public void setUp() throws Exception {
        backend = new Backend();
        app = RuntimeEnvironment.getApplication();
        KvUtils.putString(app, "com.fendevik.myzallsteel.userToken", "t-1");
        // The list query reads this stored phone; the assertion after the activity starts checks
        // it went out as "phone".
        KvUtils.putString(app, "com.fendevik.myzallsteel.userPhone", "13800000000");
    }

    @After
    public void tearDown() throws Exception {
        Backend.idle();
        backend.close();
    }

    private static List<String> texts(Activity activity) {
        Screens.layout(activity);
        return Screens.texts(activity.getWindow().getDecorView());
    }

    @Test
    public void signUpToTheRefusedFaceCheck() throws Exception {
        // The reply is registered before the activity is built, because the activity asks for the
        // signature list while starting up. Two entries let the test pick the second and see its
        // fields replace the first's.
        backend.reply("querySignatureListByPhone", "[{\"id\":11,\"projectId\":5,\"projectName\":\"光谷项目\",\"memberName\":\"中建三局\","
                + "\"signName\":\"李四\"},{\"id\":12,\"projectId\":6,\"projectName\":\"汉阳项目\",\"memberName\":\"中建三局\",\"signName\":\"王五\"}]");
        ProjectSignActivity sign = Robolectric.buildActivity(ProjectSignActivity.class).setup().get();
        Backend.idle();
        assertEquals("13800000000", backend.last("querySignatureListByPhone").getAsJsonObject("data").get("phone").getAsString());
        assertTrue(texts(sign).toString(), texts(sign).containsAll(List.of("填写签收信息", "光谷项目", "李四", "汉阳项目")));
        // Clicking adapter position 1 selects the 汉阳项目 entry, which fills the project and signer
        // fields from that row.
        sign.rvContent.findViewHolderForAdapterPosition(1).itemView.performClick();
        assertEquals("汉阳项目", sign.tvProjectName.getText().toString());
        assertEquals("王五", sign.tvSignerName.getText().toString());

        sign.findViewById(R.id.rl_sign_time).performClick();
        // Confirming the time picker with its defaults must give a "yyyy-MM-dd HH:mm" text, which
        // the regex checks without tying the test to the current clock.
        ShadowDialog.getLatestDialog().getWindow().getDecorView().findViewWithTag("submit").performClick();
        assertTrue(sign.tvSignerTime.getText().toString().matches("\\d{4}-\\d{2}-\\d{2} \\d{2}:\\d{2}"));
        Backend.idle();

        sign.findViewById(R.id.tv_submit).setEnabled(true); // it only enables once a face image is up
        sign.findViewById(R.id.tv_submit).performClick();
        // With no picture the submit stops at the upload check and shows this toast.
        assertEquals("请上传图片", ShadowToast.getTextOfLatestToast());
        Backend.idle();
        // The upload request is matched by an empty service name, and its reply string becomes the
        // stored picture path.
        backend.reply("", "\"/upload/sign.jpg\"");
        File picture = File.createTempFile("sign", ".jpg");
        Files.write(picture.toPath(), new byte[]{1, 2, 3});
        // A real temporary file with a few bytes is added, so the upload has content to send; the
        // path the view keeps is the server's reply, not the local file.
        sign.pufPicPath.addPic(picture.getPath());
        Backend.idle();
        assertEquals("/upload/sign.jpg", sign.pufPicPath.getPicPath());
        sign.findViewById(R.id.tv_submit).performClick();
        // With a photo in place, the next gate is the face check.
        assertEquals("请进行人脸检测", ShadowToast.getTextOfLatestToast());
        Backend.idle();

        // The liveness SDK's licence check (against its vendor's server) got no keys, and its check fails.
        assertNull(Constant.apiKey);
        // CAMERA is granted so the face tap goes on to start the liveness activity for a result.
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA);
        sign.findViewById(R.id.iv_face_bg).performClick();
        ShadowActivity.IntentForResult liveness = shadowOf(sign).getNextStartedActivityForResult();
        assertEquals(MotionLivenessActivity.class.getName(), liveness.intent.getComponent().getClassName());
        // A cancelled result with no data is what the screen receives when the liveness check does
        // not pass.
        shadowOf(sign).receiveResult(liveness.intent, Activity.RESULT_CANCELED, null);
        assertEquals("检测失败", ShadowToast.getTextOfLatestToast());
        // After the failure the submit stays disabled, the face image stays hidden, and no
        // face-recognition request is ever made.
        assertFalse(sign.tvSubmit.isEnabled());
        assertEquals(View.GONE, sign.ivFace.getVisibility());
        assertNull(backend.last("faceRecognitionService"));
    }
}
