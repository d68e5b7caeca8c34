/*
 * Shows a bottom sheet with a report row, an optional cancel-focus row and a cancel button. Each
 * action row hands its listener call to SingleCall behind a LoginValid check. The dialog closes
 * before the listener runs. Which rows act depends on the constructor used and the listeners set
 * before the tap.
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

public class MyTopicMore extends MyBottomSheetDialog implements View.OnClickListener {

    public LinearLayout cancelFocusLayout;
    public Context context;

    public boolean showCancelFocus = false;
    public ClickCancelFocusListener cancelFocusListener;
    public ClickReportListener reportListener;

    /**
     * This constructor sets no report listener, so report taps do nothing until setReportListener
     * is called.
     */
    public MyTopicMore(@NonNull Context context, boolean showCancelFocus) {
        super(context);
        this.context = context;
        this.showCancelFocus = showCancelFocus;
    }

    /**
     * showCancelFocus stays false here, so the cancel-focus row is hidden.
     */
    public MyTopicMore(@NonNull Context context, ClickReportListener listener) {
        super(context);
        this.context = context;
        this.reportListener = listener;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        View view = View.inflate(context, R.layout.layout_topic_more_dialog, null);
        initViews(view);
        setContentView(view);
        setWindowLayout();
    }

    public void setCancelFocusListener(ClickCancelFocusListener listener) {
        this.cancelFocusListener = listener;
    }

    public void setReportListener(ClickReportListener listener){
        this.reportListener = listener;
    }

    /**
     * The cancel-focus row gets a click listener even when it is hidden. Hidden views receive no
     * taps, so this has no effect then.
     */
    public final void initViews(View view) {
        cancelFocusLayout = view.findViewById(R.id.ll_cancel_focus);
        LinearLayout report = view.findViewById(R.id.ll_report);
        TextView tv_cancel = view.findViewById(R.id.tv_cancel);
        if (showCancelFocus) {
            cancelFocusLayout.setVisibility(View.VISIBLE);
        } else {
            cancelFocusLayout.setVisibility(View.GONE);
        }
        report.setOnClickListener(this);
        cancelFocusLayout.setOnClickListener(this);
        tv_cancel.setOnClickListener(this);
    }

    /**
     * Same layout as the share sheet: bottom gravity, full width, and a height that wraps the
     * content. It throws if the dialog has no window.
     */
    public final void setWindowLayout() {
        Window window = getWindow();
        Objects.requireNonNull(window).setGravity(Gravity.BOTTOM);
        WindowManager.LayoutParams attributes = getWindow().getAttributes();
        attributes.width = ViewGroup.LayoutParams.MATCH_PARENT;
        attributes.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        getWindow().setAttributes(attributes);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            // A tap with no matching listener is ignored and leaves the dialog open. Otherwise the
            // dismiss-and-notify method runs as the SingleCall action.
            case R.id.ll_cancel_focus:
                if (null != cancelFocusListener) {
                    SingleCall.getInstance()
                            .setAction(this::dismissAndCancelFocus)
                            .addValid(new LoginValid(context))
                            .next();
                }
                break;
            case R.id.ll_report:
                if (null != reportListener) {
                    SingleCall.getInstance()
                            .setAction(this::dismissAndReport)
                            .addValid(new LoginValid(context))
                            .next();
                }
                break;
            case R.id.tv_cancel:
                dismiss();
                break;
        }
    }

    /**
     * Dismisses first, so the listener runs with the sheet closed. The listener is non-null here
     * only because onClick checked it.
     */
    private void dismissAndCancelFocus() {
        dismissIfShowing();
        cancelFocusListener.onCancelFocus();
    }

    private void dismissAndReport() {
        dismissIfShowing();
        reportListener.onReport();
    }

    /**
     * Skips dismiss when the sheet is already closed, for example when SingleCall runs the action
     * after the dialog was dismissed.
     */
    public final void dismissIfShowing() {
        if (isShowing()) {
            dismiss();
        }
    }

    public interface ClickCancelFocusListener {

        void onCancelFocus();

    }

    public interface ClickReportListener {
        void onReport();
    }
}
