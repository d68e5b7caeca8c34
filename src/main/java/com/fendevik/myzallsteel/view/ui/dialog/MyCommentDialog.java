/*
 * Bottom input dialog for writing a comment, with cancel and send buttons. The constructor picks
 * one of two layouts through hasAdapter; onCreate inflates that layout, binds the views, sizes the
 * window and registers a show listener that focuses the input and raises the keyboard. Send checks
 * the trimmed text and passes it, with the EditText itself, to OnSendListener.
 */
package com.fendevik.myzallsteel.view.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.TextView;

import com.fendevik.myzallsteel.R;
import com.fendevik.myzallsteel.application.MyApplication;
import com.fendevik.myzallsteel.utils.ToastUtil;
import com.fendevik.myzallsteel.utils.Tools;

public class MyCommentDialog extends Dialog implements View.OnClickListener {

    public EditText etComment;
    public TextView tvCancel;
    public TextView tvSend;

    public Context mContext;
    public boolean withAdapter;

    public OnSendListener sendListener;

    public interface OnSendListener {
        /**
         * The EditText is passed along so the listener can clear or hide it after sending.
         */
        void onSend(String comment, EditText editText);
    }

    /**
     * hasAdapter only selects which of the two layouts onCreate inflates.
     */
    public MyCommentDialog(Context context, boolean hasAdapter) {
        super(context, R.style.dialog);
        // The title feature has to be requested before any content is added, which is why it
        // happens in the constructor.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        this.mContext = context;
        this.withAdapter = hasAdapter;
    }

    public final void initViews(View view) {
        etComment = view.findViewById(R.id.et_comment);
        tvCancel = view.findViewById(R.id.tv_cancel);
        tvSend = view.findViewById(R.id.tv_send);
        tvCancel.setOnClickListener(this);
        tvSend.setOnClickListener(this);
    }

    public final void setupWindow() {
        getWindow().setGravity(Gravity.BOTTOM);
        WindowManager.LayoutParams params = this.getWindow().getAttributes();
        params.width = WindowManager.LayoutParams.MATCH_PARENT;
        params.height = WindowManager.LayoutParams.WRAP_CONTENT;
        getWindow().setAttributes(params);
    }

    /**
     * Must run after initViews; called earlier, etComment is still null and no show listener is
     * set.
     */
    public final void bindShowListener() {
        if (etComment != null) {
            setOnShowListener(this::focusInput);
        }
    }

    /**
     * Runs each time the dialog is shown, making the input focusable, focusing it and opening the
     * keyboard.
     */
    private void focusInput(DialogInterface dialog) {
        etComment.setFocusable(true);
        etComment.setFocusableInTouchMode(true);
        etComment.requestFocus();
        Tools.showKeyboard(etComment);
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.tv_cancel) {
            dismiss();
        } else if (id == R.id.tv_send) {
            // The text is trimmed, so input made only of spaces counts as empty and triggers the
            // toast.
            String comment = etComment.getText().toString().trim();
            if (TextUtils.isEmpty(comment)) {
                ToastUtil.showShortToast(MyApplication.getInstance(), "请输入评论内容");
                return;
            }
            // A successful send neither dismisses the dialog nor clears the text; both are left to
            // the listener.
            if (sendListener != null) {
                sendListener.onSend(comment, etComment);
            }
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        View view;
        if (withAdapter) {
            view = View.inflate(mContext, R.layout.layout_comment_dialog, null);
        } else {
            view = View.inflate(mContext, R.layout.layout_no_adapter_comment_dialog, null);
        }
        initViews(view);
        setContentView(view);
        setupWindow();
        bindShowListener();
        // Asks the system to keep the soft keyboard visible while this window has focus.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);
    }

    public void setSendListener(OnSendListener listener) {
        this.sendListener = listener;
    }
}
