/*
 * Shows a web price map in a WebView that the fragment builds in code and adds to a frame, with a
 * progress bar fed by the chrome client. The page can call back into the fragment through a
 * JavaScript bridge to open the price detail screen, but only after a login check and a stored
 * permission flag pass. The web client and the reload path share the loadSuccess flag. A
 * main-frame error clears it, onPageFinished reads it to choose the success or error state, and
 * loadData sets it again before loading the map.
 */
package com.fendevik.myzallsteel.view.fragment.main;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.JavascriptInterface;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import butterknife.BindView;
import butterknife.OnClick;

import com.tencent.smtt.export.external.interfaces.WebResourceError;
import com.tencent.smtt.export.external.interfaces.WebResourceRequest;
import com.tencent.smtt.sdk.WebChromeClient;
import com.tencent.smtt.sdk.WebView;
import com.tencent.smtt.sdk.WebViewClient;
import com.fendevik.myzallsteel.R;
import com.fendevik.myzallsteel.entity.PriceThreeBean;
import com.fendevik.myzallsteel.okhttp.EBaseViewStatus;
import com.fendevik.myzallsteel.utils.KvUtils;
import com.fendevik.myzallsteel.utils.LogUtils;
import com.fendevik.myzallsteel.utils.Tools;
import com.fendevik.myzallsteel.view.activity.price.PriceDetailActivity;
import com.fendevik.myzallsteel.view.fragment.base.BaseFragment;
import com.fendevik.myzallsteel.view.ui.dialog.MyShareDialog;
import com.fendevik.myzallsteel.view.ui.webview.MyWebView;

/**
 * 地图找价格
 */
public class PriceMapFragment extends BaseFragment {
    @BindView(R.id.pb_webView)
    ProgressBar pbWebView;
    @BindView(R.id.fl_webView)
    FrameLayout flWebView;
    private MyWebView webView;
    private static final String MAP_URL = "https://mobile.example/#/map";
    /**
     * Stays true until a main-frame load error. onPageFinished runs after an error too, so this
     * flag is what keeps it from reporting success over the error view.
     */
    private boolean loadSuccess = true;

    public static PriceMapFragment newInstance(String keyword) {
        PriceMapFragment fragment = new PriceMapFragment();
        Bundle args = new Bundle();
        fragment.setTag(keyword);
        args.putString("", keyword);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * The maximum of 100 matches the 0 to 100 progress values that onProgressChanged passes in.
     */
    private void initProgressBar() {
        pbWebView.setMax(100);
        pbWebView.setProgressDrawable(getResources().getDrawable(R.drawable.color_progressbar));
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_price_map;
    }

    @Override
    public void initAdapter() {

    }

    @Override
    public void initViews() {
        // The frame is emptied before the new WebView is added, so running initViews again still
        // leaves only one WebView in the layout.
        webView = new MyWebView(mContext, null);
        flWebView.removeAllViews();
        flWebView.addView(webView, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
        initProgressBar();
        webView.clearHistory();
        webView.clearCache(true);
        webView.loadUrl(MAP_URL);
        // Exposes this fragment to page scripts under the name Android_native. Only methods marked
        // @JavascriptInterface, here jumpPriceDetailApp, can be called from the page.
        webView.addJavascriptInterface(this, "Android_native");
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView webView, String s) {
                LogUtils.log(s);
                webView.loadUrl(s);
                return true;
            }

            @Override
            public void onReceivedError(WebView webView, WebResourceRequest webResourceRequest,
                                        WebResourceError webResourceError) {
                super.onReceivedError(webView, webResourceRequest, webResourceError);
                LogUtils.log("加载出错!!!");
                // Only a failure of the page itself switches to the error view. A failed image or
                // script inside a loaded page is just logged.
                if (webResourceRequest.isForMainFrame()) {
                    // 防止onPageFinished后把真正的错误界面覆盖掉
                    loadSuccess = false;
                    PriceMapFragment.this.webView.stopLoading();
                    // Stops the load and swaps in local HTML, so the failed page is not left on
                    // screen behind the error view.
                    PriceMapFragment.this.webView.loadDataWithBaseURL(null, "", "text/html",
                            "utf-8", null);
                    showLoadError();
                }
            }

            @Override
            public void onPageFinished(WebView webView, String s) {
                LogUtils.log("加载完成!!!" + ",isLoadSuccess=" + loadSuccess);
                if (pbWebView != null) {
                    pbWebView.setVisibility(View.GONE);
                }
                if (loadSuccess) {
                    setViewStatus(EBaseViewStatus.SUCCESS);
                } else {
                    showLoadError();
                }
            }
        });
        webView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView webView, int progress) {
                if (pbWebView != null) {
                    pbWebView.setProgress(progress);
                    if (progress >= 100) {
                        pbWebView.setVisibility(View.GONE);
                    }
                }
            }

            @Override
            public void onReceivedTitle(WebView webView, String title) {
                super.onReceivedTitle(webView, title);
            }
        });
    }

    @Override
    public void loadData() {
        // The error view's reload lands here. It loads the map again with the error flag cleared;
        // reload() would only repeat the blank error page.
        if (!loadSuccess) {
            loadSuccess = true;
            webView.loadUrl(MAP_URL);
        }
    }

    public void showLoadError() {
        setViewStatus(EBaseViewStatus.ERROR);
        setErrorMessage("页面加载出错,请刷新试试");
    }

    @JavascriptInterface
    public void jumpPriceDetailApp(String twoCode, String twoName, String threeName) {
        LogUtils.log(twoCode + twoName + threeName);
        if (!Tools.checkLogin(mContext)) {
            return;
        }
        // 已登录后，判断用户是否已申请过价格权限并成功
        int isShowPopup = KvUtils.getInt(mContext, "com.fendevik.myzallsteel.permission.data");
        if (isShowPopup == 0) {
            Tools.showPriceMapPermissionPopup(mContext);
            return;
        }
        // The map always uses the same first level and unit, and it passes no third-level code.
        startPriceDetail("01", "价格", twoCode, twoName, "", threeName, "元/吨");
    }

    /**
     * Repeats the login and permission checks, then packs the seven values into a PriceThreeBean.
     * It passes the bean to PriceDetailActivity in a bundle under the key priceThreeBean.
     */
    private void startPriceDetail(final String oneCode, final String oneName, final String twoCode, final String twoName, final String threeCode,
                                  final String threeName, final String threeUnit) {
        if (!Tools.checkLogin(mContext)) {
            return;
        }
        int isShowPopup = KvUtils.getInt(mContext, "com.fendevik.myzallsteel.permission.data");
        if (isShowPopup == 0) {
            Tools.showPriceMapPermissionPopup(mContext);
            return;
        }
        PriceThreeBean priceThreeBean = new PriceThreeBean();
        priceThreeBean.setOneCode(oneCode);
        priceThreeBean.setOneName(oneName);
        priceThreeBean.setTwoCode(twoCode);
        priceThreeBean.setTwoName(twoName);
        priceThreeBean.setThreeName(threeName);
        priceThreeBean.setThreeCode(threeCode);
        priceThreeBean.setThreeUnit(threeUnit);
        Bundle bundle = new Bundle();
        bundle.putSerializable("priceThreeBean", priceThreeBean);
        openActivityWithBundle(PriceDetailActivity.class, bundle);
    }

    @Override
    public void initListeners() {

    }

    /**
     * Both views reach this method through the binding and are told apart by id. Share always
     * offers the fixed map URL; refresh reloads whatever the WebView currently holds.
     */
    @OnClick({R.id.cd_share, R.id.cd_refresh})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.cd_share:
                MyShareDialog myShareDialog = new MyShareDialog(mContext);
                myShareDialog.setShareTitle("示例平台全国钢材价格地图");
                myShareDialog.setShareText("示例平台全国钢材价格地图");
                myShareDialog.setShareUrl(MAP_URL);
                myShareDialog.show();
                break;
            case R.id.cd_refresh:
                webView.reload();
                break;
            default:
                break;
        }
    }
}
