// Stand-in for the Tencent captcha SDK (com.tencent.captchasdk), which no registry serves: the captcha service cannot be reached here, so no ticket is ever obtained.
package com.tencent.captchasdk;

import android.app.Dialog;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.view.Window;
import android.widget.TextView;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * show() displays a notice and reports {"ret": -1001, "info": …} (the captcha page failed to
 * load) on the main thread; closing the dialog reports {"ret": 2} (closed by the user).
 */
public class TCaptchaDialog extends Dialog {
    public static final int RET_LOAD_ERROR = -1001;
    public static final int RET_USER_CLOSED = 2;
    private static final String LOAD_ERROR_INFO = "验证码加载失败，请检查网络后重试";

    private final String appId;
    private final TCaptchaVerifyListener listener;

    /**
     * jsonString is ignored here, while in the captcha SDK it carries the captcha's options.
     */
    public TCaptchaDialog(Context context, String appId, TCaptchaVerifyListener listener, String jsonString) {
        super(context);
        this.appId = appId;
        this.listener = listener;
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        TextView notice = new TextView(context);
        notice.setText(LOAD_ERROR_INFO);
        notice.setGravity(Gravity.CENTER);
        int pad = (int) (24 * context.getResources().getDisplayMetrics().density);
        notice.setPadding(pad, pad, pad, pad);
        setContentView(notice);
        setOnCancelListener(dialog -> report(RET_USER_CLOSED, "用户关闭验证码"));
    }

    @Override
    public void show() {
        super.show();
        new Handler(Looper.getMainLooper()).post(() -> {
            if (isShowing()) {
                // Sent on every show, with no network attempt, so ret 0 with a ticket never
                // arrives, unlike the SDK when the user passes.
                report(RET_LOAD_ERROR, LOAD_ERROR_INFO);
            }
        });
    }

    private void report(int ret, String info) {
        if (listener == null) {
            return;
        }
        JSONObject result = new JSONObject();
        try {
            result.put("ret", ret);
            result.put("appid", appId);
            result.put("info", info);
        } catch (JSONException e) {
            // put with a String key and plain values does not fail
        }
        listener.onVerifyCallback(result);
    }
}
