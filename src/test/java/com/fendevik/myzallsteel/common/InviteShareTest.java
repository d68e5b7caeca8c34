/*
 * Each test creates a Backend first, which resets leftover static state and points the app at the
 * local server. It then stores a token, company name and phone as a signed-in user. The default
 * backend answers every request with success and no data, and under that reply the invite entry on
 * the home screen shows the certify dialog. The test walks from that dialog to the company check
 * screen, then to the invite web page, its share sheet's copy action, and its QR download.
 */
package com.fendevik.myzallsteel.common;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Dialog;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;

import com.fendevik.myzallsteel.Backend;
import com.fendevik.myzallsteel.R;
import com.fendevik.myzallsteel.Screens;
import com.fendevik.myzallsteel.utils.KvUtils;
import com.fendevik.myzallsteel.view.activity.common.PublicWebActivity;
import com.fendevik.myzallsteel.view.activity.buyer.main.BuyerHomeActivity;
import com.fendevik.myzallsteel.view.activity.user.BuyerCompanyCheckActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** Invite partners: the invite page and its share sheet; uncertified users are asked to certify. */
@RunWith(RobolectricTestRunner.class)
public class InviteShareTest {
    private Backend backend;

    @Before
    public void setUp() throws Exception {
        backend = new Backend();
        Context app = RuntimeEnvironment.getApplication();
        // The invite URL is built from these stored values; its companyName and mobile parameters
        // come from here.
        KvUtils.putString(app, "com.fendevik.myzallsteel.userToken", "t1");
        KvUtils.putString(app, "com.fendevik.myzallsteel.companyName", "钢铁公司");
        KvUtils.putString(app, "com.fendevik.myzallsteel.userPhone", "13800138000");
    }

    @After
    public void tearDown() throws Exception {
        // Cancels calls still under way and stops the server, so no reply arrives during the next
        // test.
        backend.close();
    }

    @Test
    public void invitePageSharesItsLink() {
        BuyerHomeActivity home = Robolectric.setupActivity(BuyerHomeActivity.class);
        // Lets the home screen's startup requests finish before the tap.
        Backend.idle();
        home.findViewById(R.id.ll_recommend_gift).performClick();
        Backend.idle();
        Dialog certify = ShadowDialog.getLatestDialog();
        assertTrue(Screens.texts(certify.getWindow().getDecorView()).contains("您还未进行企业认证哦"));
        // The button with id cancel_btn is the one that leads to the company check screen.
        certify.findViewById(R.id.cancel_btn).performClick();
        assertEquals(BuyerCompanyCheckActivity.class.getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());
        Backend.idle();

        // The second tap shows the dialog again, and this time its confirm_btn opens the invite
        // page.
        home.findViewById(R.id.ll_recommend_gift).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.confirm_btn).performClick();
        Intent invite = shadowOf(home).getNextStartedActivity();
        String url = "https://mobile.trademarket.example/#/inviteActivity?companyName=钢铁公司&mobile=13800138000";
        assertEquals(url, invite.getStringExtra("url"));

        PublicWebActivity web = Robolectric.buildActivity(PublicWebActivity.class, invite).setup().get();
        // The web page loads the invite URL with &u=android appended.
        assertEquals(url + "&u=android", shadowOf(web.webView).getLastLoadedUrl());
        web.reactToShare("注册有礼");
        Backend.idle();
        Dialog share = ShadowDialog.getLatestDialog();
        share.findViewById(R.id.ll_wx).performClick();
        // The sheet is still showing after the ll_wx tap.
        assertTrue(share.isShowing());
        share.findViewById(R.id.ll_copy).performClick();
        assertEquals("复制成功", ShadowToast.getTextOfLatestToast());
        ClipboardManager clipboard = (ClipboardManager) web.getSystemService(Context.CLIPBOARD_SERVICE);
        // The copied link is the loaded URL with &t=share added.
        assertEquals(url + "&u=android&t=share", clipboard.getPrimaryClip().getItemAt(0).getText().toString());

        // Storage permissions are granted before the second share, for the QR download.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.READ_EXTERNAL_STORAGE);
        web.reactToShare("注册有礼");
        Backend.idle();
        ShadowDialog.getLatestDialog().findViewById(R.id.ll_QRCode).performClick();
        // The download finishes over several request and looper rounds, so idle is repeated up to
        // 50 times until the success toast appears.
        for (int i = 0; i < 50 && !"下载成功,到相册查看".equals(ShadowToast.getTextOfLatestToast()); i++) {
            Backend.idle();
        }
        assertEquals("下载成功,到相册查看", ShadowToast.getTextOfLatestToast());
    }
}
