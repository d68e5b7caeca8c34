// Stand-in for Tencent X5 / TBS (com.tencent.smtt), which no registry serves: the X5 WebView as the system android.webkit.WebView.
package com.tencent.smtt.sdk;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Picture;
import android.net.Uri;
import android.util.AttributeSet;

import com.tencent.smtt.export.external.interfaces.WebResourceError;
import com.tencent.smtt.export.external.interfaces.WebResourceRequest;

/**
 * Everything (loadUrl, settings, JavaScript interfaces, history) is the system WebView's; the X5
 * clients are wrapped in android.webkit clients that forward each callback with this view.
 */
public class WebView extends android.webkit.WebView {
    /**
     * Unlike the X5 WebView, which is a FrameLayout holding the view that draws the page, this is
     * itself an android.webkit.WebView, so instanceof checks and casts to the system class
     * succeed, and getSettings gives android.webkit.WebSettings rather than the X5 WebSettings
     * class.
     */
    public WebView(Context context) {
        super(context);
    }

    public WebView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public WebView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * X5 renders the page itself and records what it shows: here, what the view draws at its
     * present size (an empty picture while it has none).
     */
    @Override
    @SuppressWarnings("deprecation")
    public Picture capturePicture() {
        // The system WebView's own capturePicture records the whole document; this override
        // records only the area the view shows now, so content scrolled out of sight is not in the
        // picture.
        Picture picture = new Picture();
        if (getWidth() == 0 || getHeight() == 0) return picture;
        Canvas canvas = picture.beginRecording(getWidth(), getHeight());
        draw(canvas);
        picture.endRecording();
        return picture;
    }

    public void setWebViewClient(WebViewClient client) {
        super.setWebViewClient(client == null ? new android.webkit.WebViewClient() : new SystemClient(this, client));
    }

    public void setWebChromeClient(WebChromeClient client) {
        super.setWebChromeClient(client == null ? null : new SystemChromeClient(this, client));
    }

    private static final class SystemClient extends android.webkit.WebViewClient {
        private final WebView view;
        private final WebViewClient client;

        SystemClient(WebView view, WebViewClient client) {
            this.view = view;
            this.client = client;
        }

        @Override
        @SuppressWarnings("deprecation")
        public boolean shouldOverrideUrlLoading(android.webkit.WebView webView, String url) {
            return client.shouldOverrideUrlLoading(view, url);
        }

        @Override
        public void onPageStarted(android.webkit.WebView webView, String url, Bitmap favicon) {
            client.onPageStarted(view, url, favicon);
        }

        @Override
        public void onPageFinished(android.webkit.WebView webView, String url) {
            client.onPageFinished(view, url);
        }

        @Override
        @SuppressWarnings("deprecation")
        public void onReceivedError(android.webkit.WebView webView, int errorCode, String description, String failingUrl) {
            client.onReceivedError(view, errorCode, description, failingUrl);
        }

        @Override
        public void onReceivedError(android.webkit.WebView webView, final android.webkit.WebResourceRequest request,
                                    final android.webkit.WebResourceError error) {
            client.onReceivedError(view, new WebResourceRequest() {
                @Override
                public Uri getUrl() {
                    return request.getUrl();
                }

                @Override
                public boolean isForMainFrame() {
                    return request.isForMainFrame();
                }
            }, new WebResourceError() {
                @Override
                public int getErrorCode() {
                    return error.getErrorCode();
                }

                @Override
                public CharSequence getDescription() {
                    return error.getDescription();
                }
            });
        }
    }

    private static final class SystemChromeClient extends android.webkit.WebChromeClient {
        private final WebView view;
        private final WebChromeClient client;

        SystemChromeClient(WebView view, WebChromeClient client) {
            this.view = view;
            this.client = client;
        }

        @Override
        public void onProgressChanged(android.webkit.WebView webView, int newProgress) {
            client.onProgressChanged(view, newProgress);
        }

        @Override
        public void onReceivedTitle(android.webkit.WebView webView, String title) {
            client.onReceivedTitle(view, title);
        }
    }
}
