// Stand-in for the iFlytek speech SDK (com.iflytek.cloud), which no registry serves: the speech service cannot be reached here, so recognition always ends in an error.
package com.iflytek.cloud.ui;

import android.app.Dialog;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.iflytek.cloud.InitListener;
import com.iflytek.cloud.SpeechError;

import java.util.HashMap;
import java.util.Map;

/**
 * The dialog holds the two texts the SDK's own layout tags: "errtxt" (the error shown) and
 * "textlink" (the provider link). The init listener is told 21001 (no speech component); after
 * show() the error text is set and the listener's onError gets 20001 (no network to the service).
 */
public class RecognizerDialog extends Dialog {
    private final Map<String, String> parameters = new HashMap<>();
    private final TextView errorText;
    private RecognizerDialogListener listener;

    public RecognizerDialog(Context context, final InitListener initListener) {
        super(context);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        LinearLayout content = new LinearLayout(context);
        content.setOrientation(LinearLayout.VERTICAL);
        content.setGravity(Gravity.CENTER_HORIZONTAL);
        int pad = (int) (20 * context.getResources().getDisplayMetrics().density);
        content.setPadding(pad, pad, pad, pad);
        errorText = new TextView(context);
        errorText.setTag("errtxt");
        errorText.setText("请开始说话…");
        TextView link = new TextView(context);
        link.setTag("textlink");
        link.setText("语音识别能力由讯飞输入法提供");
        content.addView(errorText);
        content.addView(link);
        setContentView(content);
        if (initListener != null) {
            new Handler(Looper.getMainLooper()).post(() -> initListener.onInit(SpeechError.ERROR_COMPONENT_NOT_INSTALLED));
        }
    }

    public boolean setParameter(String key, String value) {
        // Parameters are kept, but nothing here reads them, so no setting changes the outcome; the
        // SDK applies them to recognition.
        parameters.put(key, value);
        return true;
    }

    public void setListener(RecognizerDialogListener listener) {
        this.listener = listener;
    }

    @Override
    public void show() {
        super.show();
        new Handler(Looper.getMainLooper()).post(() -> {
            SpeechError error = new SpeechError(SpeechError.ERROR_NO_NETWORK, "无有效的网络连接");
            errorText.setText(error.getPlainDescription(true));
            if (listener != null) {
                listener.onError(error);
            }
        });
    }
}
