/*
 * Tests the personal info screen against a recording Backend that returns the USER profile. The
 * first test checks the displayed fields, then changes sex and birthday, and each change sends the
 * whole profile again with saveUserService. The second walks the avatar path: a storage-permission
 * explanation, then album pick, crop, upload, and a save that carries the uploaded path. Ui.settle
 * is called after each action whose handling is deferred.
 */
package com.fendevik.myzallsteel.user;

import static com.fendevik.myzallsteel.user.Ui.click;
import static com.fendevik.myzallsteel.user.Ui.logIn;
import static com.fendevik.myzallsteel.user.Ui.settle;
import static com.fendevik.myzallsteel.user.Ui.start;
import static com.fendevik.myzallsteel.user.Ui.text;
import static com.fendevik.myzallsteel.user.Ui.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.fendevik.myzallsteel.Backend;
import com.fendevik.myzallsteel.R;
import com.fendevik.myzallsteel.view.activity.user.PersonalInfoActivity;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;

/** Personal info shows the profile; sex, birthday and avatar changes are saved. */
@RunWith(RobolectricTestRunner.class)
public class PersonalInfoTest {
    /**
     * Profile reply shared by both tests; userSex 1 is expected to show as 男 and the birthday
     * value as 2000-01-01.
     */
    private static final String USER = "{\"name\":\"小王\",\"mobile\":\"13800138000\",\"userSex\":1,"
            + "\"birthday\":\"946728000000\",\"portraitUrl\":\"p/old.png\"}";

    @Test
    public void showsTheProfileAndSavesSexAndBirthday() throws Exception {
        try (Backend backend = new Backend()) {
            logIn("13800138000");
            backend.reply("userInfoService", USER);
            PersonalInfoActivity info = start(PersonalInfoActivity.class);
            assertEquals("小王", text(info, R.id.et_nick_name));
            assertEquals("男", text(info, R.id.tv_sex));
            assertEquals("2000-01-01", text(info, R.id.tv_birthday));
            assertEquals("13800138000", text(info, R.id.tv_phone_num));

            click(info, R.id.rl_sex);
            Dialog sheet = ShadowDialog.getLatestDialog();
            // Picking female hides the sheet and saves at once with sex 0, keeping the name and
            // birthday already shown.
            sheet.findViewById(R.id.tv_female).performClick();
            settle();
            assertFalse(sheet.isShowing());
            JsonObject sent = backend.last("saveUserService").getAsJsonObject("data");
            assertEquals(0, sent.get("sex").getAsInt());
            assertEquals("小王", sent.get("name").getAsString());
            assertEquals("2000-01-01", sent.get("birthday").getAsString());

            click(info, R.id.rl_birthday);
            // The birthday picker's confirm view is found by its submit tag; confirming makes a
            // second save, counted across every recorded request.
            ShadowDialog.getLatestDialog().getWindow().getDecorView().findViewWithTag("submit").performClick();
            settle();
            assertEquals(2, backend.sent.stream().filter(j -> j.get("cmd").getAsString().equals("saveUserService")).count());

            // A nickname of a single space counts as empty, so the next save is refused with a
            // toast.
            type(info, R.id.et_nick_name, " ");
            click(info, R.id.rl_sex);
            ShadowDialog.getLatestDialog().findViewById(R.id.tv_male).performClick();
            assertEquals("昵称不能为空", ShadowToast.getTextOfLatestToast());
        }
    }

    @Test
    public void albumPictureIsCroppedUploadedAndSaved() throws Exception {
        try (Backend backend = new Backend()) {
            logIn("13800138000");
            // The second reply, p/new.png, is the upload result that must end up as portraitUrl.
            backend.reply("userInfoService", USER).reply("", "\"p/new.png\"");
            PersonalInfoActivity info = start(PersonalInfoActivity.class);
            click(info, R.id.rl_head);
            // Without granted permissions, the first tap only shows a popup explaining storage
            // use.
            PopupWindow why = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
            assertEquals("存储权限使用说明:", ((TextView) why.getContentView().findViewById(R.id.tv_permission_name)).getText().toString());

            shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA,
                    Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
            // With permissions granted and storage mounted, the second tap offers the photo sheet.
            ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
            click(info, R.id.rl_head);
            ShadowDialog.getLatestDialog().findViewById(R.id.tv_photo_album).performClick();
            ShadowActivity shadow = shadowOf(info);
            Intent pick = shadow.getNextStartedActivityForResult().intent;
            assertEquals(Intent.ACTION_PICK, pick.getAction());
            // Returning a picked image URI makes the screen start a crop activity next.
            shadow.receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.parse("content://media/external/images/1")));
            Intent crop = shadow.getNextStartedActivityForResult().intent;
            assertEquals("com.android.camera.action.CROP", crop.getAction());

            // The crop result carries no data, so the cropped image is written beforehand as
            // business_license.png in external storage, where the screen is expected to read it
            // for upload.
            try (FileOutputStream out = new FileOutputStream(new File(Environment.getExternalStorageDirectory(), "business_license.png"))) {
                out.write(new byte[]{1, 2, 3});
            }
            shadow.receiveResult(crop, Activity.RESULT_OK, null);
            settle();
            assertEquals("p/new.png", backend.last("saveUserService").getAsJsonObject("data").get("portraitUrl").getAsString());
        }
    }
}
