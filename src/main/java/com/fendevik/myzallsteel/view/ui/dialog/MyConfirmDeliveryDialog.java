/*
 * Confirms a pickup with a code sent to a masked phone number. A code request starts a 60-second
 * countdown on the button and then calls OnClickGetAuthCode; confirm passes the trimmed code to
 * OnClickConfirmOrders. Both listeners are given to the constructor and called without null
 * checks. onCreate must run before setTexts or getCode, since it creates the views through
 * initViews.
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

/**
 * @Description 确认提货对话框
 * @Package com.fendevik.myzallsteel.view.ui.dialog
 */
public class MyConfirmDeliveryDialog extends Dialog {
    public Context context;
    public String phone;
    public OnClickConfirmOrders confirmListener;
    public OnClickGetAuthCode authCodeListener;
    public ImageView closeIcon;
    public TextView titleText;
    public TextView phoneText;
    public TextView getCodeButton;
    public ClearEditText codeInput;
    public TextView confirmButton;
    public CommonCountDownTimer countDownTimer;

    public MyConfirmDeliveryDialog(@NonNull Context context, String phone, OnClickGetAuthCode authCodeListener, OnClickConfirmOrders confirmListener) {
        super(context);
        this.context = context;
        this.phone = phone;
        this.authCodeListener = authCodeListener;
        this.confirmListener = confirmListener;
    }

    private void onCloseClick(View view) {
        dismiss();
    }

    /**
     * The countdown starts first, so the button is locked even before the code request is sent.
     */
    private void onGetCodeClick(View view) {
        startCountDown();
        authCodeListener.onGetAuthCode();
    }

    /**
     * An empty code is passed on unchanged; checking it is left to the listener.
     */
    private void onConfirmClick(View view) {
        confirmListener.onConfirm(getCode());
    }

    public final void initViews(View view) {
        titleText = view.findViewById(R.id.tv_title);
        phoneText = view.findViewById(R.id.tv_phone_num);
        getCodeButton = view.findViewById(R.id.tv_get_msg_code);
        codeInput = view.findViewById(R.id.et_msg_code);
        confirmButton = view.findViewById(R.id.tv_confirm);
        closeIcon = view.findViewById(R.id.iv_close);

        phoneText.setText(Tools.maskPhoneNumber(phone));
    }

    /**
     * Replaces the default title and confirm label, which lets the dialog serve other
     * confirmations; call it only after the dialog has been shown, since the views are null until
     * then.
     */
    public void setTexts(String title, String confirm) {
        titleText.setText(title);
        confirmButton.setText(confirm);
    }

    /**
     * The timer is built on the first request and reused afterwards. Ticks come every 1000 ms over
     * 60 000 ms, and the label shows whole seconds, so 12 800 ms left shows "12S".
     */
    public final void startCountDown() {
        if (countDownTimer == null) {
            countDownTimer = new CommonCountDownTimer(60 * 1000, 1000, new CommonCountDownTimer.Callback() {
                @Override
                public void onTick(long millisUntilFinished) {
                    getCodeButton.setEnabled(false);
                    getCodeButton.setText(String.format("%sS", String.valueOf(millisUntilFinished / 1000)));
                }

                @Override
                public void onFinish() {
                    getCodeButton.setEnabled(true);
                    getCodeButton.setText("重新获取");
                }
            });
        }
        countDownTimer.start();
    }

    public final void setupWindow() {
        getWindow().setGravity(Gravity.CENTER);
        getWindow().setBackgroundDrawableResource(android.R.color.transparent);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        View view = View.inflate(context, R.layout.layout_confirm_develivery, null);
        initViews(view);
        setContentView(view);
        setupWindow();
        closeIcon.setOnClickListener(this::onCloseClick);
        confirmButton.setOnClickListener(this::onConfirmClick);
        getCodeButton.setOnClickListener(this::onGetCodeClick);
    }

    public static interface OnClickGetAuthCode {
        void onGetAuthCode();
    }

    public static interface OnClickConfirmOrders {
        void onConfirm(String code);
    }

    /**
     * Returns the trimmed code, or an empty string if none was typed.
     */
    public String getCode() {
        return codeInput.getText().toString().trim();
    }
}
