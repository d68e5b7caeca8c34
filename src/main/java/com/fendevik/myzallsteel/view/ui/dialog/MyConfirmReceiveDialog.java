/*
 * Shows a dialog with a masked phone number, a button that requests an SMS code, and an input for
 * submitting the typed code. The views exist only after onCreate inflates the layout, which
 * happens on the first show(). Tapping get-code starts a resend countdown and then asks
 * getAuthCodeListener to send a code. Tapping confirm passes the trimmed input to
 * confirmOrdersListener without dismissing, so the caller decides when to close. The close icon
 * only dismisses.
 */
package com.fendevik.myzallsteel.view.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.fendevik.myzallsteel.R;
import com.fendevik.myzallsteel.utils.Tools;
import com.fendevik.myzallsteel.view.ui.custom.ClearEditText;
import com.fendevik.myzallsteel.view.ui.custom.CommonCountDownTimer;

public class MyConfirmReceiveDialog extends Dialog {

    public ImageView closeView;
    public TextView confirmView;
    public ClearEditText codeInput;
    public TextView getCodeView;
    public TextView phoneNumView;
    public String phoneNum;
    public Context context;
    /**
     * Created lazily on the first countdown and reused after that.
     */
    public CommonCountDownTimer countDownTimer;

    public interface OnClickGetAuthCode {
        void onGetAuthCode();
    }

    public OnClickGetAuthCode getAuthCodeListener;

    public interface OnClickConfirmOrders {
        void onConfirmOrders(String code);
    }

    public OnClickConfirmOrders confirmOrdersListener;

    public MyConfirmReceiveDialog(@NonNull Context context, String phoneNum, OnClickGetAuthCode getAuthCode, OnClickConfirmOrders confirmOrders) {
        super(context);
        this.context = context;
        this.phoneNum = phoneNum;
        this.getAuthCodeListener = getAuthCode;
        this.confirmOrdersListener = confirmOrders;
    }

    public final void initViews(View rootView) {
        phoneNumView = rootView.findViewById(R.id.tv_phone_num);
        getCodeView = rootView.findViewById(R.id.tv_get_msg_code);
        codeInput = rootView.findViewById(R.id.et_msg_code);
        confirmView = rootView.findViewById(R.id.tv_confirm);
        closeView = rootView.findViewById(R.id.iv_close);
        // The phone number is shown only in the form returned by Tools.maskPhoneNumber.
        phoneNumView.setText(Tools.maskPhoneNumber(phoneNum));
    }

    // 60-second resend countdown shown on the "get code" button
    public final void startCountDown() {
        // Because one timer is reused, repeated taps restart the same countdown instead of
        // creating several.
        if (countDownTimer == null) {
            countDownTimer = new CommonCountDownTimer(60 * 1000, 1000, new CommonCountDownTimer.Callback() {
                @Override
                public void onTick(long millisUntilFinished) {
                    // The button is disabled during ticks and re-enabled in onFinish, so a new
                    // code can be requested only after the countdown ends.
                    getCodeView.setEnabled(false);
                    // Shows whole seconds by integer division; for example, 59999 ms left displays
                    // as "59S".
                    String tx = String.format("%sS", String.valueOf(millisUntilFinished / 1000));
                    getCodeView.setText(tx);
                }

                @Override
                public void onFinish() {
                    getCodeView.setEnabled(true);
                    // Once the countdown ends, the label switches to a fixed retry text instead of
                    // the number of seconds.
                    getCodeView.setText("重新获取");
                }
            });
        }
        countDownTimer.start();
    }

    public final void setupWindow() {
        getWindow().setGravity(Gravity.CENTER);
        // A transparent window background removes the default dialog frame, so only the layout's
        // own drawing shows.
        getWindow().setBackgroundDrawableResource(android.R.color.transparent);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        View rootView = View.inflate(context, R.layout.layout_confirm_receive, null);
        // Must run before the click listeners below are attached, because they use the fields it
        // fills.
        initViews(rootView);
        setContentView(rootView);
        setupWindow();
        closeView.setOnClickListener(this::onCloseClicked);
        confirmView.setOnClickListener(this::onConfirmClicked);
        getCodeView.setOnClickListener(this::onGetCodeClicked);
    }

    private void onGetCodeClicked(View v) {
        // The countdown starts before the listener is notified, so the label changes whatever the
        // listener then does.
        startCountDown();
        getAuthCodeListener.onGetAuthCode();
    }

    private void onCloseClicked(View v) {
        dismiss();
    }

    /**
     * The dialog stays open; closing it after a confirm is left to the listener.
     */
    private void onConfirmClicked(View v) {
        confirmOrdersListener.onConfirmOrders(getInputCode());
    }

    /**
     * Returns the input with surrounding whitespace removed; empty input yields an empty string,
     * not null.
     */
    public String getInputCode() {
        return codeInput.getText().toString().trim();
    }

}
