/*
 * Shows the adjustment entries together with a masked phone number and a code input, and lets the
 * user confirm or reject the adjustment. Requesting a code starts a 60-second countdown on the
 * button and then calls the caller's code listener; confirm and reject pass the trimmed code, and
 * reject also passes the trimmed reason. All three listeners come in through the constructor and
 * are called without null checks, so none of them may be null. Views exist only after onCreate has
 * run initViews.
 */
package com.fendevik.myzallsteel.view.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.fendevik.myzallsteel.R;
import com.fendevik.myzallsteel.entity.AdjustTonData;
import com.fendevik.myzallsteel.utils.Tools;
import com.fendevik.myzallsteel.view.adapter.AdjuctTonAdapter;
import com.fendevik.myzallsteel.view.ui.custom.ClearEditText;
import com.fendevik.myzallsteel.view.ui.custom.CommonCountDownTimer;

public class MyConfirmAdjustTonDialog extends Dialog {
    public Context context;
    public String phone;
    public AdjustTonData adjustData;
    public OnClickRejectOrders rejectListener;
    public OnClickConfirmOrders confirmListener;
    public OnClickGetAuthCode authCodeListener;
    public ImageView closeIcon;
    public RecyclerView contentList;
    public TextView phoneText;
    public TextView getCodeButton;
    public ClearEditText codeInput;
    public EditText reasonInput;
    public TextView confirmButton;
    public TextView rejectButton;

    public AdjuctTonAdapter adapter;
    public CommonCountDownTimer countDownTimer;

    public MyConfirmAdjustTonDialog(@NonNull Context context, String phone, AdjustTonData adjustData,
                                    OnClickGetAuthCode authCodeListener, OnClickConfirmOrders confirmListener,
                                    OnClickRejectOrders rejectListener) {
        super(context);
        this.context = context;
        this.phone = phone;
        this.adjustData = adjustData;
        this.authCodeListener = authCodeListener;
        this.confirmListener = confirmListener;
        this.rejectListener = rejectListener;
    }

    private void onCloseClick(View view) {
        dismiss();
    }

    /**
     * The countdown starts before the listener is called, so the button is disabled even while the
     * code request is still in progress.
     */
    private void onGetCodeClick(View view) {
        startCountDown();
        authCodeListener.onGetAuthCode();
    }

    /**
     * No check is made here for an empty code; validation is up to the listener.
     */
    private void onConfirmClick(View view) {
        confirmListener.onConfirm(getCode());
    }

    private void onRejectClick(View view) {
        rejectListener.onReject(getCode(), getReason());
    }

    public final void initViews(View view) {
        contentList = view.findViewById(R.id.rv_content);
        phoneText = view.findViewById(R.id.tv_phone_num);
        getCodeButton = view.findViewById(R.id.tv_get_msg_code);
        codeInput = view.findViewById(R.id.et_msg_code);
        reasonInput = view.findViewById(R.id.et_reason);
        confirmButton = view.findViewById(R.id.tv_confirm);
        rejectButton = view.findViewById(R.id.tv_reject);
        closeIcon = view.findViewById(R.id.iv_close);

        // Only a masked form of the phone number is shown; the raw value stays in the phone field.
        phoneText.setText(Tools.maskPhoneNumber(phone));

        adapter = new AdjuctTonAdapter(context);
        adapter.setNewData(adjustData.getConfirmInfo());
        contentList.setAdapter(adapter);
    }

    /**
     * The timer is created once and reused on later requests. It runs for 60 000 ms in 1000 ms
     * steps, and each tick shows the whole seconds left: with 45 300 ms remaining, 45 300 / 1000
     * gives "45S".
     */
    public final void startCountDown() {
        if (countDownTimer == null) {
            countDownTimer = new CommonCountDownTimer(60 * 1000, 1000, new CommonCountDownTimer.Callback() {
                @Override
                public void onTick(long millisUntilFinished) {
                    // The button stays disabled through every tick, so it cannot start a second
                    // request while counting down.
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
        View view = View.inflate(context, R.layout.layout_confirm_adjustton, null);
        initViews(view);
        setContentView(view);
        setupWindow();
        closeIcon.setOnClickListener(this::onCloseClick);
        confirmButton.setOnClickListener(this::onConfirmClick);
        rejectButton.setOnClickListener(this::onRejectClick);
        getCodeButton.setOnClickListener(this::onGetCodeClick);
    }

    public static interface OnClickGetAuthCode {
        void onGetAuthCode();
    }

    public static interface OnClickConfirmOrders {
        void onConfirm(String code);
    }

    public static interface OnClickRejectOrders {
        void onReject(String code, String reason);
    }

    /**
     * Returns the trimmed reason text, which may be empty; the reject listener receives it as is.
     */
    public String getReason() {
        return reasonInput.getText().toString().trim();
    }

    /**
     * Returns the trimmed code text, which is empty if nothing was typed.
     */
    public String getCode() {
        return codeInput.getText().toString().trim();
    }
}
