/*
 * Shows a confirmation dialog with a message, an optional title, and either a cancel/confirm pair
 * or a single button, and reports the user's choice through IMyConfirmHeadDialogCallBack. The
 * constructor sets the layout and looks up every view at once, so the chained setters can be
 * called right after construction and before show(). Each button click calls the callback first
 * and then dismisses the dialog. Touching outside cancels the dialog without calling the callback
 * at all.
 */
package com.fendevik.myzallsteel.view.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.fendevik.myzallsteel.R;

public class MyConfirmHeadDialog extends Dialog {

    /**
     * Serves as the initial message; setMessageText replaces it.
     */
    public final String DEFAULT_MESSAGE = "您确定这么做吗?";

    public LinearLayout layout;
    public Button confirmButton;
    public Button cancelButton;
    public Button singleButton;
    public TextView titleView;
    public TextView messageView;
    public View singleLine;
    /**
     * Must not be null, because every button handler calls it without a check.
     */
    public IMyConfirmHeadDialogCallBack callback;
    public Context context;

    public MyConfirmHeadDialog(Context context, IMyConfirmHeadDialogCallBack callBack) {
        super(context, R.style.dialog);
        // Requested before setContentView, because the platform requires window features to be set
        // before content is added.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.common_img_dialog);
        this.context=context;
        this.callback = callBack;
        setCanceledOnTouchOutside(true);
        // Runs inside the constructor so the view fields are filled before any setter is chained.
        initViews(DEFAULT_MESSAGE);
    }

    private void onCancelClicked(View v) {
        callback.onCancel();
        dismiss();
    }

    private void onConfirmClicked(View v) {
        callback.onConfirm();
        dismiss();
    }

    /**
     * The single button reports onConfirm, so the callback cannot tell it apart from the confirm
     * button.
     */
    private void onSingleClicked(View v) {
        callback.onConfirm();
        dismiss();
    }

    /**
     * Calling it again looks up the views anew, hides the title and single button and resets the
     * message. It leaves the visibility of the cancel and confirm buttons as it was.
     */
    public final void initViews(String message) {
        layout = findViewById(R.id.layout);
        titleView = findViewById(R.id.title);
        messageView = findViewById(R.id.message);
        singleLine =findViewById(R.id.single_line);
        cancelButton = findViewById(R.id.cancel_btn);
        confirmButton = findViewById(R.id.confirm_btn);
        singleButton= findViewById(R.id.single_btn);
        titleView.setVisibility(View.GONE);
        singleButton.setVisibility(View.GONE);
        messageView.setText(message);
        confirmButton.setOnClickListener(v -> onConfirmClicked(v));
        cancelButton.setOnClickListener(v -> onCancelClicked(v));
        singleButton.setOnClickListener(v -> onSingleClicked(v));

    }

    /**
     * With true, only the single button shows, and the pair and the divider line between them are
     * hidden. With false, the reverse holds.
     */
    public MyConfirmHeadDialog setSingleButtonMode(boolean isSingle) {
        singleButton.setVisibility(isSingle?View.VISIBLE:View.GONE);
        cancelButton.setVisibility(isSingle?View.GONE:View.VISIBLE);
        confirmButton.setVisibility(isSingle?View.GONE:View.VISIBLE);
        singleLine.setVisibility(isSingle?View.GONE:View.VISIBLE);
        return this;
    }

    /**
     * The title starts hidden, so setting its text is also what makes it appear.
     */
    public MyConfirmHeadDialog setTitleText(String text) {
        titleView.setVisibility(View.VISIBLE);
        titleView.setText(text);
        return this;
    }

    public MyConfirmHeadDialog setCancelText(String text) {
        cancelButton.setText(text);
        return this;
    }

    public MyConfirmHeadDialog setConfirmText(String text) {
        confirmButton.setText(text);
        return this;
    }

    public MyConfirmHeadDialog setMessageText(String message) {
        messageView.setText(message);
        return this;
    }

    public MyConfirmHeadDialog setSingleText(String message) {
        singleButton.setText(message);
        return this;
    }


    public interface IMyConfirmHeadDialogCallBack {
        void onCancel();

        void onConfirm();
    }

}
