/*
 * Shows a web page in a screen with a title bar, a progress bar and a share button, and exposes a
 * script bridge named Android_native so the page can open share dialogs, shop details, login,
 * company binding and phone calls. Extras set the title and URL, initListener builds the web view
 * and its clients, and loadData then starts loading when the network is available. A loadSuccess
 * flag is set before each load and cleared by main-frame errors; it decides whether finished pages
 * show content or the error state, which title appears, and how Back behaves. Pages on the
 * starting URL's host stay in the view and receive the saved user token, while other hosts open
 * externally.
 */
package com.fendevik.myzallsteel.view.activity.common;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.JavascriptInterface;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import butterknife.BindView;

import com.tencent.smtt.export.external.interfaces.WebResourceError;
import com.tencent.smtt.export.external.interfaces.WebResourceRequest;
import com.tencent.smtt.sdk.WebChromeClient;
import com.tencent.smtt.sdk.WebView;
import com.tencent.smtt.sdk.WebViewClient;
import com.fendevik.myzallsteel.R;
import com.fendevik.myzallsteel.okhttp.EBaseViewStatus;
import com.fendevik.myzallsteel.utils.KvUtils;
import com.fendevik.myzallsteel.utils.LogUtils;
import com.fendevik.myzallsteel.utils.Tools;
import com.fendevik.myzallsteel.view.activity.base.BaseActivity;
import com.fendevik.myzallsteel.view.activity.main.ShopDetailActivity;
import com.fendevik.myzallsteel.view.activity.user.BuyerCompanyCheckActivity;
import com.fendevik.myzallsteel.view.activity.user.LoginActivity;
import com.fendevik.myzallsteel.view.ui.dialog.MyShareDialog;
import com.fendevik.myzallsteel.view.ui.webview.MyWebView;

import org.simple.eventbus.Subscriber;

public class PublicWebActivity extends BaseActivity {
    @BindView(R.id.fl_webView)
    public FrameLayout flWebView;
    @BindView(R.id.pb_webView)
    public ProgressBar pbWebView;
    /**
     * Created in initListener rather than bound from the layout, so closeActivity and onKeyDown
     * rely on initListener having run.
     */
    public MyWebView webView;
    /**
     * Only loadHomeUrl sets this back to true, so after a main-frame error every later finished
     * page shows the error state until loadHomeUrl runs again.
     */
    public boolean loadSuccess = true;
    public String title = "";
    /**
     * Used when the extras carry no url, and it is also the reference host for isOwnPage.
     */
    public String url = "https://www.market.example/";

    @Override
    public void readExtras(Bundle extras) {
        title = extras.getString("title", title);
        url = extras.getString("url", url);
        if (url.contains("?")) {
            url += "&u=android";
        } else {
            url += "?u=android";
        }
    }

    @Override
    public String getPageTitle() {
        return title;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_public_web;
    }

    @Override
    public void loadData() {
        loadHomeUrl();
    }

    @Override
    public void initView() {

    }

    @Override
    public void initListener() {
        initTitleBar();
        // The view is built in code and replaces any children of the bound container, so the
        // clients and bridge below attach to this instance.
        webView = new MyWebView(this, null);
        flWebView.removeAllViews();
        flWebView.addView(webView, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        initProgressBar();
        // With history cleared, canGoBack starts false, so the first Back or close leaves the
        // screen.
        webView.clearHistory();
        webView.clearCache(true);
        // Only the methods below marked JavascriptInterface can be called from page script through
        // this name.
        webView.addJavascriptInterface(this, "Android_native");
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                LogUtils.log("加载完成!!!,isLoadSuccess=" + loadSuccess);
                if (pbWebView != null) {
                    pbWebView.setVisibility(View.GONE);
                }
                if (loadSuccess) {
                    // Only pages whose URL contains isShowShare get the share icon, and any other
                    // finished page hides it.
                    if (url.contains("isShowShare")) {
                        showRightIcon(R.mipmap.web_share_ico);
                    } else {
                        hideRightLayout();
                    }
                    String title = view.getTitle();
                    if (title != null && !title.equals("")) {
                        updateTitle(title);
                    }
                    setViewStatus(EBaseViewStatus.SUCCESS);
                } else {
                    showLoadError();
                }
                // Runs whether or not the load succeeded, but only for pages on the starting host.
                if (isOwnPage(url)) {
                    injectToken(view);
                }
            }

            @Override
            public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
                super.onReceivedError(view, request, error);
                LogUtils.log("加载出错!!!");
                // Failed images or scripts are ignored; only the main document switches to the
                // error state, and loading empty HTML replaces the web view's own error page.
                if (request.isForMainFrame()) {
                    loadSuccess = false;
                    webView.stopLoading();
                    webView.loadDataWithBaseURL(null, "", "text/html", "utf-8", null);
                    showLoadError();
                }
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView webView, String s) {
                LogUtils.log(s);
                // Pages of other sites open in the browser, away from the bridge.
                if (isOwnPage(s)) {
                    webView.loadUrl(s);
                } else {
                    startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(s)));
                }
                return true;
            }
        });
        webView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                if (pbWebView != null) {
                    pbWebView.setProgress(newProgress);
                    if (newProgress >= 100) {
                        pbWebView.setVisibility(View.GONE);
                    }
                }
            }

            @Override
            public void onReceivedTitle(WebView webView, String s) {
                super.onReceivedTitle(webView, s);
                // Empty titles are skipped, and updateTitle then chooses between the page title
                // and the extras title.
                if (!TextUtils.isEmpty(s)) {
                    updateTitle(s);
                }
            }
        });
    }

    @Override
    public void closeActivity() {
        // The title bar's close first steps back through web history and finishes only when none
        // is left.
        if (webView.canGoBack()) {
            webView.goBack();
        } else {
            finish();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (webView != null) {
            webView.destroy();
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // After a failed load, Back finishes directly instead of stepping through history; after a
        // successful one it goes back while history exists, and otherwise falls through to the
        // default handling.
        if (loadSuccess) {
            if ((keyCode == KeyEvent.KEYCODE_BACK) && webView.canGoBack()) {
                webView.goBack();
                return true;
            }
        } else if (keyCode == KeyEvent.KEYCODE_BACK) {
            finish();
        }
        return super.onKeyDown(keyCode, event);
    }

    public final void initTitleBar() {
        BaseActivity.applyStatusBar(PublicWebActivity.this, true);
        View header = getHeadLayout();
        header.setBackgroundColor(ContextCompat.getColor(context, R.color.colorWhite));
        TextView tvTitle = header.findViewById(R.id.tv_title);
        tvTitle.setTextColor(ContextCompat.getColor(context, R.color.color333333));
        ImageView ivBack = header.findViewById(R.id.iv_back);
        ivBack.setColorFilter(ContextCompat.getColor(context, R.color.color333333));
    }

    public final void initProgressBar() {
        pbWebView.setMax(100);
        pbWebView.setProgressDrawable(getResources().getDrawable(R.drawable.color_progressbar));
    }

    public final void loadHomeUrl() {
        // Without a network or with an empty URL, only the error state is shown and loadSuccess
        // keeps its old value.
        if (Tools.isNetworkAvailable(PublicWebActivity.this)) {
            if (!TextUtils.isEmpty(url)) {
                loadSuccess = true;
                webView.loadUrl(url);
            } else {
                showLoadError();
            }
        } else {
            showLoadError();
        }
    }

    // Whether the page is on the host the screen was opened with
    public final boolean isOwnPage(String pageUrl) {
        // Compares hosts only, case-insensitively, and ignores scheme and port. A pageUrl without
        // a host gives null, which never matches.
        String host = Uri.parse(url).getHost();
        return host != null && host.equalsIgnoreCase(Uri.parse(pageUrl).getHost());
    }

    // Hands the saved user token to the page's script
    public final void injectToken(WebView view) {
        String token = KvUtils.getUserToken(context);
        if (!TextUtils.isEmpty(token)) {
            // Calls the page's jsGetToken with the token quoted as a string argument, and does
            // nothing when no token is saved.
            view.loadUrl("javascript:jsGetToken('" + token + "')");
        }
    }

    public final void showShareDialog(String content) {
        MyShareDialog dialog = new MyShareDialog(context);
        // The title comes from the page now shown, but the link is always the starting url with
        // its share marker.
        dialog.setShareTitle(webView.getTitle());
        dialog.setShareText(content);
        dialog.setShareUrl(url + "&t=share");
        dialog.show();
    }

    public void showLoadError() {
        setViewStatus(EBaseViewStatus.ERROR);
        setErrorMessage("加载网页出错");
    }

    public void updateTitle(String title) {
        // While in the error state, the extras title is kept in place of any page title.
        if (loadSuccess) {
            setTitleText(title);
        } else {
            setTitleText(this.title);
        }
    }

    @Override
    public void onRightClick() {
        // The share icon opens the dialog with empty text.
        showShareDialog("");
    }

    @Subscriber(tag = "loginSuccess")
    public void loginSuccess(String msg) {
        // Reloading the starting page makes onPageFinished inject the token saved by the new
        // login.
        loadHomeUrl();
    }

    // The page calls these on the web view's script thread; dialogs are shown on the main thread.
    @JavascriptInterface
    public void reactToShare(String content) {
        runOnUiThread(() -> showShareDialog(content));
    }

    @JavascriptInterface
    public void reactToActiveShare(String title, String content, String url, String picUrl) {
        runOnUiThread(() -> {
            MyShareDialog dialog = new MyShareDialog(context, "default", false, true);
            dialog.setShareTitle(title);
            dialog.setShareText(content);
            dialog.setImageUrl(picUrl);
            // Here url is the script's argument, not the field, so the marker is appended to
            // whatever the page passed.
            dialog.setShareUrl(url + "&t=share");
            dialog.show();
        });
    }

    @JavascriptInterface
    public void reactToShopDetail(long shopId) {
        Bundle bundle = new Bundle();
        // The page's shop id is forwarded under the key shopId.
        bundle.putLong("shopId", shopId);
        openActivityWithExtras(ShopDetailActivity.class, bundle);
    }

    @JavascriptInterface
    public void callGoBind() {
        openActivity(BuyerCompanyCheckActivity.class);
    }

    @JavascriptInterface
    public void callLogin() {
        openActivity(LoginActivity.class);
    }

    @JavascriptInterface
    public void callPhone(String phone) {
        // The number is passed on exactly as the page script supplied it.
        Tools.callPhone(context, phone, "");
    }
}
