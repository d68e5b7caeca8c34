/*
 * Receives the login SDK's authorization result. On code 8001 it posts the access token through
 * EventBus; any other code shows a toast. It then closes itself.
 */
package com.fendevik.myzallsteel.zallgoapi;

import android.content.Intent;

import com.valnonia.loginsdk.bean.AuthResp;
import com.valnonia.loginsdk.callback.ValnoniaCallBackActivity;
import com.valnonia.loginsdk.util.ValnoniaUtil;
import com.fendevik.myzallsteel.utils.ToastUtil;

import org.simple.eventbus.EventBus;

public class ValnoniaEntryActivity extends ValnoniaCallBackActivity {
    @Override
    public void handleIntent(Intent intent) {
        // The parent's handling runs first, before the null checks.
        super.handleIntent(intent);
        if (intent == null) {
            return;
        }
        if (intent.getExtras() == null) {
            return;
        }
        AuthResp resp = ValnoniaUtil.getAuthResp(intent);
        int errCode = resp.errCode;
        if (errCode == 8001) {
            String userToken = resp.getAccessToken();

            //使用EventBus 将accessToken发送出去
            EventBus.getDefault().post(userToken, "valnoNiaLogin");

        } else if (errCode == 8000) {//用户拒绝授权
            ToastUtil.showShortToast(this, "授权取消");
        } else {
            //处理其他的错误信息
            ToastUtil.showShortToast(this, "授权失败");
        }
        // Runs after every result code, but not after the two early returns above.
        finish();
    }

}
