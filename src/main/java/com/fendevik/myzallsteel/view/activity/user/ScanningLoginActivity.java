/*
 * Confirms or cancels a login that was started by scanning a QR code, using the scanned text from
 * the extras. initListener reports the scan, and login and cancelLogin send that text with the
 * stored user token to one service, differing only in the value 1 or 4. Cancel adds a separate
 * sub-command tag so onDataSuccess can tell the two replies apart, and either reply finishes the
 * screen. Closing the screen sends a cancel instead of closing directly.
 */
package com.fendevik.myzallsteel.view.activity.user;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.fendevik.myzallsteel.R;
import com.fendevik.myzallsteel.entity.BaseData;
import com.fendevik.myzallsteel.netbuild.NetUtils;
import com.fendevik.myzallsteel.requestentity.ReQrScanData;
import com.fendevik.myzallsteel.utils.KvUtils;
import com.fendevik.myzallsteel.utils.ToastUtil;
import com.fendevik.myzallsteel.view.activity.base.BaseActivity;

public class ScanningLoginActivity extends BaseActivity {
    @BindView(R.id.tv_hint)
    public TextView tvHint;
    @BindView(R.id.tv_tips)
    public TextView tvTips;
    @BindView(R.id.tv_login)
    public TextView tvLogin;
    @BindView(R.id.tv_cancel_login)
    public TextView tvCancelLogin;
    /**
     * Empty until readExtras stores the "result" extra, which may be null if that key is absent.
     */
    public String scanResult = "";


    @Override
    public void initListener() {
        // Reports the scanned text with no token, before the user chooses; onDataSuccess has no
        // case for this tag.
        ReQrScanData reQrScanData = new ReQrScanData();
        reQrScanData.setData(new ReQrScanData.DataEntity(scanResult));
        NetUtils.postJsonSilent(this, context, BaseData.class, reQrScanData, "qrCodeScanService");
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_scanning_login;
    }

    @Override
    public String getPageTitle() {
        return "扫码登录";
    }

    @Override
    public void loadData() {

    }

    @Override
    public void initView() {

    }

    @OnClick
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_login://登录
                login();
                break;
            case R.id.tv_cancel_login://取消登录
                cancelLogin();
                break;
            default:
                break;
        }
    }

    @Override
    public void onDataSuccess(BaseData data, String tag) {
        switch (tag) {
            case "qrCodeScanLoginService":
                ToastUtil.showShortToast(context, "登录成功");
                finish();
                break;
            // The cancel reply arrives under its sub-command tag, separate from the login reply of
            // the same service.
            case "qrCodeScanLoginServiceCanacle":
                ToastUtil.showShortToast(context, "已取消登录");
                finish();
                break;
        }
    }

    /**
     * 登录
     */
    public final void login() {
        ReQrScanData reQrScanData = new ReQrScanData();
        // Login sends the scanned text, the user's token and the value 1.
        reQrScanData.setData(new ReQrScanData.DataEntity(scanResult, KvUtils.getUserToken(context), 1));
        NetUtils.postJsonList(this, context, BaseData.class, reQrScanData, "qrCodeScanLoginService");
    }

    /**
     * 取消登录
     */
    public final void cancelLogin() {
        ReQrScanData reQrScanData = new ReQrScanData();
        reQrScanData.setData(new ReQrScanData.DataEntity(scanResult, KvUtils.getUserToken(context), 4));
        // Same service and payload shape as login but with 4; the extra tag lets onDataSuccess
        // route the reply to the cancel case.
        NetUtils.postJsonWithSubCmd(this, context, BaseData.class, reQrScanData,
                "qrCodeScanLoginService", "qrCodeScanLoginServiceCanacle");
    }

    @Override
    public void closeActivity() {
        // Closing sends a cancel, and this class then finishes the screen when the cancel reply
        // reaches onDataSuccess.
        cancelLogin();
    }

    @Override
    public void readExtras(Bundle bundle) {
        scanResult = bundle.getString("result");
    }
}
