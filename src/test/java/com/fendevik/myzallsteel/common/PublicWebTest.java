/*
 * Drives PublicWebActivity under Robolectric without loading any real page. Each test builds the
 * activity from an Intent with a url and an optional title, then calls the WebViewClient callbacks
 * and bridge methods by hand. It checks the shadow WebView's last loaded URL, the activity started
 * next and which views are visible. The user token stored through KvUtils before the build is what
 * the page-finished callback hands to the page. tearDown idles the main looper so that work still
 * queued from one test does not run into the next.
 */
package com.fendevik.myzallsteel.common;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebViewClient;

import com.fendevik.myzallsteel.utils.KvUtils;
import com.fendevik.myzallsteel.view.activity.common.PublicWebActivity;
import com.fendevik.myzallsteel.view.activity.main.ShopDetailActivity;
import com.fendevik.myzallsteel.view.activity.user.LoginActivity;
import com.fendevik.myzallsteel.view.ui.dialog.MyShareDialog;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.util.HashMap;
import java.util.Map;

/** In-app web page: the URL the app builds, what it does when the page has loaded, and the page's JS bridge. */
@RunWith(RobolectricTestRunner.class)
public class PublicWebTest {
    Context context = RuntimeEnvironment.getApplication();

    @After
    public void tearDown() {
        // Runs tasks still posted to the main looper before the next test starts.
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void pageLoadsWithTokenAndBridgeOpensAppScreens() {
        // The token is stored before the activity is built, and it comes back later inside the
        // jsGetToken call.
        KvUtils.putString(context, "com.fendevik.myzallsteel.userToken", "token-1");
        Intent intent = new Intent(context, PublicWebActivity.class)
                .putExtra("title", "活动").putExtra("url", "https://h5.example/#/active?isShowShare=1");
        PublicWebActivity activity = Robolectric.buildActivity(PublicWebActivity.class, intent).setup().get();
        String url = "https://h5.example/#/active?isShowShare=1&u=android";
        assertEquals(url, shadowOf(activity.webView).getLastLoadedUrl());
        // The activity itself is registered under the name "Android_native", so page script can
        // call reactToShare, reactToShopDetail and callLogin.
        assertEquals(activity, shadowOf(activity.webView).getJavascriptInterface("Android_native"));
        assertEquals("活动", activity.titleText.getText().toString());

        // The page has loaded (the hosts can't be reached here): a share button and the user's token for the page.
        shadowOf(activity.webView).getWebViewClient().onPageFinished(activity.webView, url);
        // The URL carries isShowShare=1, and the share icon is expected to be visible once the
        // page finishes.
        assertEquals(View.VISIBLE, activity.rightImage.getVisibility());
        // The token reaches the page as a javascript: URL, which replaces the last loaded URL.
        assertEquals("javascript:jsGetToken('token-1')", shadowOf(activity.webView).getLastLoadedUrl());

        // Called the way page script would call it. The share URL is the loaded URL plus
        // "&t=share".
        activity.reactToShare("好活动");
        MyShareDialog share = (MyShareDialog) ShadowDialog.getLatestDialog();
        assertEquals("好活动", share.shareText);
        assertEquals(url + "&t=share", share.shareUrl);

        activity.reactToShopDetail(25L);
        Intent shop = shadowOf(activity).getNextStartedActivity();
        assertEquals(ShopDetailActivity.class.getName(), shop.getComponent().getClassName());
        // getLongExtra falls back to 0, so a missing shopId fails this check instead of passing
        // silently.
        assertEquals(25L, shop.getLongExtra("shopId", 0));
        activity.callLogin();
        assertEquals(LoginActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void otherSitesGetNeitherTheTokenNorTheBridge() {
        // The token is stored here too, so its absence at the end shows that the host check
        // withheld it, not that none existed.
        KvUtils.putString(context, "com.fendevik.myzallsteel.userToken", "token-1");
        PublicWebActivity activity = Robolectric.buildActivity(PublicWebActivity.class,
                new Intent(context, PublicWebActivity.class).putExtra("url", "https://h5.example/a")).setup().get();
        WebViewClient client = shadowOf(activity.webView).getWebViewClient();
        // A link on the same site loads in place; one to another site opens in the browser.
        client.shouldOverrideUrlLoading(activity.webView, "https://h5.example/b");
        assertEquals("https://h5.example/b", shadowOf(activity.webView).getLastLoadedUrl());
        // A link to a different host leaves the WebView where it was and goes out as an
        // ACTION_VIEW intent instead.
        client.shouldOverrideUrlLoading(activity.webView, "https://other.example/x");
        assertEquals("https://h5.example/b", shadowOf(activity.webView).getLastLoadedUrl());
        Intent browser = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, browser.getAction());
        assertEquals("https://other.example/x", browser.getDataString());
        // Another site's page that finishes loading is not handed the token.
        client.onPageFinished(activity.webView, "https://other.example/x");
        // The last URL is still the same-site page, so no jsGetToken call was loaded for the other
        // host.
        assertEquals("https://h5.example/b", shadowOf(activity.webView).getLastLoadedUrl());
    }

    @Test
    public void pageThatFailsShowsTheErrorView() {
        PublicWebActivity activity = Robolectric.buildActivity(PublicWebActivity.class,
                new Intent(context, PublicWebActivity.class).putExtra("url", "https://h5.example/a")).setup().get();
        // Built by hand because nothing is fetched. isForMainFrame is true so the error counts as
        // the page's own failure, not a sub-resource's.
        WebResourceRequest mainFrame = new WebResourceRequest() {
            public Uri getUrl() { return Uri.parse("https://h5.example/a?u=android"); }
            public boolean isForMainFrame() { return true; }
            public boolean isRedirect() { return false; }
            public boolean hasGesture() { return false; }
            public String getMethod() { return "GET"; }
            public Map<String, String> getRequestHeaders() { return new HashMap<>(); }
        };
        WebResourceError error = new WebResourceError() {
            public int getErrorCode() { return WebViewClient.ERROR_HOST_LOOKUP; }
            public CharSequence getDescription() { return "net::ERR_NAME_NOT_RESOLVED"; }
        };
        shadowOf(activity.webView).getWebViewClient().onReceivedError(activity.webView, mainFrame, error);
        // A finish for about:blank arrives after the error, and the error view must survive it.
        // The share area is hidden as INVISIBLE, not GONE.
        shadowOf(activity.webView).getWebViewClient().onPageFinished(activity.webView, "about:blank");
        assertEquals(View.VISIBLE, activity.errorLayout.getVisibility());
        assertEquals("加载网页出错", activity.errorText.getText().toString());
        assertEquals(View.INVISIBLE, activity.rightLayout.getVisibility());
    }
}
