/*
 * Bottom sheet of actions for an item: report, block or unblock, and cancel. The chosen
 * constructor decides which listeners exist, and initViews shows the block row only when a block
 * listener was given, labelling it from the blacklisted flag. Report and block taps go through
 * SingleCall with a LoginValid added, and each resulting action closes the sheet before notifying
 * its listener. Cancel only dismisses.
 */
package com.fendevik.myzallsteel.view.ui.dialog;

import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.fendevik.myzallsteel.R;
import com.fendevik.myzallsteel.action.SingleCall;
import com.fendevik.myzallsteel.action.valid.LoginValid;

import java.util.Objects;

public class MyMoreDialog extends MyBottomSheetDialog implements View.OnClickListener {

    public Context context;

    public ClickReportListener reportListener;

    public ClickBlackListener blackListener;

    /**
     * Only chooses the block row's label; it is read once in initViews and this class never
     * changes it.
     */
    public boolean blacklisted = false;

    public interface ClickReportListener {

        void onReport();
    }

    public interface ClickBlackListener {

        void onBlack();
    }

    public MyMoreDialog(@NonNull Context context, boolean blacklisted, ClickReportListener listener1, ClickBlackListener listener2) {
        super(context);
        this.context = context;

        this.blacklisted = blacklisted;
        this.reportListener = listener1;
        this.blackListener = listener2;
    }

    /**
     * With this constructor blackListener stays null, so the block row is hidden and its click
     * branch does nothing.
     */
    public MyMoreDialog(@NonNull Context context, ClickReportListener listener) {
        super(context);
        this.context = context;

        this.reportListener = listener;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        View view = View.inflate(this.context, R.layout.layout_more_dialog, null);
        initViews(view);
        this.setContentView(view);
        configureWindow();
    }

    public final void initViews(View view) {
        LinearLayout reportLayout = view.findViewById(R.id.ll_report);
        LinearLayout blackLayout = view.findViewById(R.id.ll_black);
        TextView blackText = view.findViewById(R.id.tv_black);
        TextView cancelText = view.findViewById(R.id.tv_cancel);
        // GONE rather than INVISIBLE removes the row from the layout, so the sheet shrinks instead
        // of leaving a gap.
        if (this.blackListener != null) {
            blackLayout.setVisibility(View.VISIBLE);
        } else {
            blackLayout.setVisibility(View.GONE);
        }
        // True shows the unblock label and false the block label; the same onBlack callback serves
        // both cases.
        if (this.blacklisted) {
            blackText.setText("取消拉黑");
        } else {
            blackText.setText("拉黑");
        }
        reportLayout.setOnClickListener(this);
        blackLayout.setOnClickListener(this);
        cancelText.setOnClickListener(this);
    }

    public final void configureWindow() {
        Window dialogWindow = this.getWindow();
        // Fails at once with a NullPointerException if the dialog has no window.
        Objects.requireNonNull(dialogWindow);
        // 设置Dialog从窗体底部弹出
        dialogWindow.setGravity(Gravity.BOTTOM);
        WindowManager.LayoutParams lp = this.getWindow().getAttributes();
        // Full width with wrap-content height makes the sheet span the bottom edge and grow only
        // as tall as its rows.
        lp.width = ViewGroup.LayoutParams.MATCH_PARENT;
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        this.getWindow().setAttributes(lp);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ll_report:
                if (this.reportListener != null) {
                    // The action is passed as a method reference, a LoginValid built from the
                    // context is added to the same chain, and next() starts it.
                    SingleCall.getInstance()
                            .setAction(this::reportAndDismiss)
                            .addValid(new LoginValid(this.context))
                            .next();
                }
                break;
            case R.id.ll_black:
                if (this.blackListener != null) {
                    SingleCall.getInstance()
                            .setAction(this::blackAndDismiss)
                            .addValid(new LoginValid(this.context))
                            .next();
                }
                break;
            case R.id.tv_cancel:
                this.dismiss();
                break;
        }
    }

    /**
     * Dismisses before notifying, so the sheet is already closing when onReport runs;
     * dismissIfShowing skips dismiss when the dialog is no longer on screen.
     */
    private void reportAndDismiss() {
        dismissIfShowing();
        this.reportListener.onReport();
    }

    private void blackAndDismiss() {
        dismissIfShowing();
        this.blackListener.onBlack();
    }

    public final void dismissIfShowing() {
        if (this.isShowing()) {
            this.dismiss();
        }
    }
}
