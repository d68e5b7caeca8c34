package com.fendevik.myzallsteel.view.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.fendevik.myzallsteel.R;

/**
 * @Description 通用确认对话框
 * @Package com.fendevik.myzallsteel.view.ui.dialog
 */
public class MyConfirmDialog extends Dialog {
    public Context context;
    public final String defaultMessage = "您确定这么做吗?";
    public LinearLayout layout;
    public TextView titleText;
    public TextView messageText;
    public View singleLine;
    public Button cancelButton;
    public Button confirmButton;
    public Button singleButton;
    public IMyConfirmDialogCallBack callback;

    /**
     * Content is set in the constructor so the views exist immediately and the chained setters
     * work before show(). requestWindowFeature has to come before setContentView.
     */
    public MyConfirmDialog(Context context, IMyConfirmDialogCallBack callback) {
        super(context, R.style.dialog);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.common_confirm_dialog);
        this.context = context;
        this.callback = callback;
        setCanceledOnTouchOutside(true);
        // Uses the generic prompt in defaultMessage when no message is given.
        initViews(defaultMessage);
    }

    public MyConfirmDialog(Context context, String message, IMyConfirmDialogCallBack callback) {
        super(context, R.style.dialog);
        // 隐藏头部
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.common_confirm_dialog);

        this.context = context;
        this.callback = callback;
        // 设置点击窗口外边部分 dialog可以取消
        setCanceledOnTouchOutside(true);

        initViews(message);
    }

    private void onCancelClick(View v) {
        callback.onCancel();
        dismiss();
    }

    private void onConfirmClick(View v) {
        callback.onConfirm();
        dismiss();
    }

    private void onSingleClick(View v) {
        callback.onCancel();
        dismiss();
    }

    /**
     * The title and the single button start hidden, so two-button mode is the default.
     */
    public final void initViews(String message) {
        layout = findViewById(R.id.layout);
        titleText = findViewById(R.id.title);
        messageText = findViewById(R.id.message);
        singleLine = findViewById(R.id.single_line);
        cancelButton = findViewById(R.id.cancel_btn);
        confirmButton = findViewById(R.id.confirm_btn);
        singleButton = findViewById(R.id.single_btn);

        titleText.setVisibility(View.GONE);
        singleButton.setVisibility(View.GONE);
        messageText.setText(message);

        confirmButton.setOnClickListener(this::onConfirmClick);
        cancelButton.setOnClickListener(this::onCancelClick);
        singleButton.setOnClickListener(this::onSingleClick);
    }

    /**
     * Single mode shows only singleButton and hides the divider; two-button mode does the reverse.
     */
    public MyConfirmDialog setSingleButtonMode(boolean singleMode) {
        singleButton.setVisibility(singleMode ? View.VISIBLE : View.GONE);
        cancelButton.setVisibility(!singleMode ? View.VISIBLE : View.GONE);
        confirmButton.setVisibility(!singleMode ? View.VISIBLE : View.GONE);
        singleLine.setVisibility(singleMode ? View.GONE : View.VISIBLE);
        return this;
    }

    /**
     * Setting a title makes the otherwise hidden title visible.
     */
    public MyConfirmDialog setTitleText(String message) {
        titleText.setVisibility(View.VISIBLE);
        titleText.setText(message);
        return this;
    }

    public MyConfirmDialog setSingleText(String singleText) {
        singleButton.setText(singleText);
        return this;
    }

    public MyConfirmDialog setCancelText(String cancelText) {
        cancelButton.setText(cancelText);
        return this;
    }

    public MyConfirmDialog setConfirmText(String confirmText) {
        confirmButton.setText(confirmText);
        return this;
    }

    public MyConfirmDialog setMessageText(String message) {
        messageText.setText(message);
        return this;
    }

    /**
     * callback must be non-null. Every button calls it and then dismisses, while a touch outside
     * closes the dialog without any call from this class.
     */
    public interface IMyConfirmDialogCallBack {
        void onConfirm();

        void onCancel();
    }
}
