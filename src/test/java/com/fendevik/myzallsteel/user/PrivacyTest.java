/*
 * Checks the privacy screen: it shows each permission as granted or not, opens the user policy in
 * the in-app web page, and sends the gallery row to this app's details page in system settings.
 */
package com.fendevik.myzallsteel.user;

import static com.fendevik.myzallsteel.user.Ui.click;
import static com.fendevik.myzallsteel.user.Ui.start;
import static com.fendevik.myzallsteel.user.Ui.text;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;

import com.fendevik.myzallsteel.R;
import com.fendevik.myzallsteel.view.activity.buyer.mine.PrivacyActivity;
import com.fendevik.myzallsteel.view.activity.common.PublicWebActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Permission states, the policy pages and the system settings. */
@RunWith(RobolectricTestRunner.class)
public class PrivacyTest {

    @Test
    public void showsPermissionStatesAndOpensPoliciesAndSettings() {
        // Only the camera is granted before start, so camera reads 已开启 and gallery reads 未开启; the
        // states are read when the screen opens.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        PrivacyActivity privacy = start(PrivacyActivity.class);
        assertEquals("已开启", text(privacy, R.id.tv_camera_status));
        assertEquals("未开启", text(privacy, R.id.tv_gallery_status));

        click(privacy, R.id.rl_user_policy);
        Intent web = shadowOf(privacy).getNextStartedActivity();
        assertEquals(PublicWebActivity.class.getName(), web.getComponent().getClassName());
        assertEquals("https://mobile.shop.example/#/protocol", web.getStringExtra("url"));

        click(privacy, R.id.rl_open_gallery);
        Intent settings = shadowOf(privacy).getNextStartedActivity();
        // The settings intent names this app's package in its data, so the system opens this app's
        // own details page.
        assertEquals("android.settings.APPLICATION_DETAILS_SETTINGS", settings.getAction());
        assertEquals("package:" + privacy.getPackageName(), settings.getDataString());
    }
}
