/*
 * Applies one set of settings in every constructor, so the view works the same whether it is built
 * in code or inflated from a layout.
 */
package com.fendevik.myzallsteel.view.ui.webview;

import android.content.Context;
import android.util.AttributeSet;

import com.tencent.smtt.sdk.WebView;

/**
 * The app's web view for its H5 pages (public web page, price map, price charts): JavaScript and
 * DOM storage on (the pages call back through addJavascriptInterface and are driven with
 * "javascript:" URLs), pages fitted to the view's width.
 */
public class MyWebView extends WebView {

    public MyWebView(Context context) {
        super(context);
        initSettings();
    }

    public MyWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initSettings();
    }

    public MyWebView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initSettings();
    }

    private void initSettings() {
        getSettings().setJavaScriptEnabled(true);
        getSettings().setDomStorageEnabled(true);
        // A wide viewport with overview mode lays pages out at their own width, then zooms out to
        // fit the view.
        getSettings().setUseWideViewPort(true);
        getSettings().setLoadWithOverviewMode(true);
        // Lets page scripts open windows without a user gesture.
        getSettings().setJavaScriptCanOpenWindowsAutomatically(true);
    }
}
