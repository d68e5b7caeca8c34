package com.fendevik.myzallsteel.sign;

import static com.fendevik.myzallsteel.take.Steps.tapRow;
import static com.fendevik.myzallsteel.take.Steps.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.view.View;

import com.fendevik.myzallsteel.Backend;
import com.fendevik.myzallsteel.utils.KvUtils;
import com.fendevik.myzallsteel.view.activity.main.ProjectSignActivity;
import com.sensetime.liveness.motion.MotionLivenessActivity;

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

import library.cdpdata.com.cdplibrary.util.Constant;

/**
 * G13: sign for goods on a project. The face-liveness SDK's licence check stays in force and is refused here, so the
 * job runs up to the face check: project list, sign time and photo upload work, the face check fails and nothing is
 * submitted.
 */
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
        KvUtils.putString(app, "com.fendevik.myzallsteel.userPhone", "13800138000");
    }

    @After
    public void tearDown() throws Exception {
        Backend.idle();
        backend.close();
    }

    @Test
    public void signsUpToTheRefusedFaceCheck() throws Exception {
        backend.reply("querySignatureListByPhone", "[{\"id\":1,\"projectId\":11,\"projectName\":\"光谷项目\",\"memberName\":\"中建三局\","
                + "\"signName\":\"李四\"},{\"id\":2,\"projectId\":12,\"projectName\":\"汉阳项目\",\"memberName\":\"中铁\",\"signName\":\"王五\"}]");
        ProjectSignActivity sign = Robolectric.setupActivity(ProjectSignActivity.class);
        Backend.idle();
        assertEquals("13800138000", backend.last("querySignatureListByPhone").getAsJsonObject("data").get("phone").getAsString());
        assertTrue(texts(sign).toString(), texts(sign).containsAll(List.of("填写签收信息", "光谷项目", "李四", "汉阳项目")));
        assertTrue(sign.tvSignerTime.getText().toString().matches("\\d{4}-\\d{2}-\\d{2} \\d{2}:\\d{2}"));
        sign.rvContent.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY), 0);
        sign.rvContent.layout(0, 0, 720, 600);
        sign.rvContent.findViewHolderForAdapterPosition(1).itemView.performClick();
        assertEquals("汉阳项目", sign.tvProjectName.getText().toString());
        assertEquals("王五", sign.tvSignerName.getText().toString());

        // The sign time is picked (never later than now); the photo uploads.
        String now = sign.tvSignerTime.getText().toString();
        sign.rlSignTime.performClick();
        ShadowDialog.getLatestDialog().getWindow().getDecorView().findViewWithTag("submit").performClick();
        assertEquals(now, sign.tvSignerTime.getText().toString());
        Backend.idle();
        backend.reply("", "\"/upload/site.jpg\"");
        File picture = File.createTempFile("site", ".jpg");
        Files.write(picture.toPath(), new byte[]{1, 2, 3});
        sign.pufPicPath.addPic(picture.getPath());
        Backend.idle();
        assertEquals("/upload/site.jpg", sign.pufPicPath.getPicPath());
        assertFalse(sign.tvSubmit.isEnabled()); // locked until a face image uploads

        // The face check: the SDK's key check was refused, so liveness gets no key and ends without a face.
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA);
        sign.ivFaceBg.performClick();
        Intent liveness = shadowOf(sign).peekNextStartedActivityForResult().intent;
        assertEquals(MotionLivenessActivity.class.getName(), liveness.getComponent().getClassName());
        assertNull(Constant.apiKey);
        Activity face = Robolectric.buildActivity(MotionLivenessActivity.class, liveness).setup().get();
        assertTrue(face.isFinishing());
        shadowOf(sign).receiveResult(liveness, shadowOf(face).getResultCode(), null);
        assertEquals("检测失败", ShadowToast.getTextOfLatestToast());
        assertFalse(sign.tvSubmit.isEnabled());
        assertEquals(null, backend.last("faceRecognitionService"));
    }
}
