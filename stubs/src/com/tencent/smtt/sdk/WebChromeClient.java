// Stand-in for Tencent X5 / TBS (com.tencent.smtt), which no registry serves: progress and title callbacks, forwarded from android.webkit.WebChromeClient.
package com.tencent.smtt.sdk;

/**
 * Only two callbacks; the X5 class also has others, such as onJsAlert and onShowFileChooser.
 */
public class WebChromeClient {
    public void onProgressChanged(WebView view, int newProgress) {
    }

    public void onReceivedTitle(WebView view, String title) {
    }
}
