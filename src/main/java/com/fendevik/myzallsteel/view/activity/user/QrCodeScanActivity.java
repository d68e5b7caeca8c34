/*
 * Scans QR codes with a ZXingView and acts on the decoded text. Codes starting with "fendevik" go
 * to the scan-login screen, others starting with "http" open in PublicWebActivity, and anything
 * else shows an unknown-code toast. The camera starts and spotting begins in onStart, the camera
 * stops in onStop, and the view is released in onDestroy, matching the activity lifecycle. The
 * scanner finishes after each result.
 */
package com.fendevik.myzallsteel.view.activity.user;

import android.os.Bundle;

import butterknife.BindView;

import cn.bingoogolapple.qrcode.core.QRCodeView;
import cn.bingoogolapple.qrcode.zxing.ZXingView;

import com.fendevik.myzallsteel.R;
import com.fendevik.myzallsteel.utils.LogUtils;
import com.fendevik.myzallsteel.utils.ToastUtil;
import com.fendevik.myzallsteel.view.activity.base.BaseActivity;
import com.fendevik.myzallsteel.view.activity.common.PublicWebActivity;

/**
 * <二维码扫描>
 */
public class QrCodeScanActivity extends BaseActivity implements QRCodeView.Delegate {
    @BindView(R.id.zxingview)
    public ZXingView zxingview;


    @Override
    public String getPageTitle() {
        return "扫一扫";
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_qr_scan;
    }

    @Override
    public void initView() {

    }

    @Override
    public void initListener() {
        // Registers this activity for the decode result, brightness and camera-error callbacks.
        zxingview.setDelegate(this);
    }

    @Override
    public void loadData() {

    }

    @Override
    public void onScanQRCodeSuccess(String result) {
        LogUtils.log("扫描结果=" + result);
        // "fendevik" codes need login through checkLogin before ScanningLoginActivity opens. The
        // "http" prefix also matches https links, which open in PublicWebActivity.
        if (result.startsWith("fendevik")) {
            checkLogin(context, () -> navigateToScanningLogin(result));
        } else if (result.startsWith("http")) {
            Bundle bundle = new Bundle();
            bundle.putString("url", result);
            openActivityWithExtras(PublicWebActivity.class, bundle);
        } else {
            ToastUtil.showShortToast(context, "未知二维码");
        }
        // Runs for every branch, including unknown codes, so one scan always closes the scanner.
        finish();
    }

    /**
     * Passes the raw scanned text to ScanningLoginActivity under the key "result".
     */
    private void navigateToScanningLogin(String result) {
        Bundle bundle = new Bundle();
        bundle.putString("result", result);
        openActivityWithExtras(ScanningLoginActivity.class, bundle);
    }

    @Override
    public void onCameraAmbientBrightnessChanged(boolean isDark) {

    }

    @Override
    public void onScanQRCodeOpenCameraError() {
        ToastUtil.showShortToast(context, "打开相机出错");
    }

    @Override
    public void onStart() {
        super.onStart();
        zxingview.startCamera();
        zxingview.startSpotAndShowRect();
    }

    @Override
    public void onStop() {
        zxingview.stopCamera();
        super.onStop();
    }

    @Override
    public void onDestroy() {
        zxingview.onDestroy();
        super.onDestroy();
    }
}
