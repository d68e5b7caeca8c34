/*
 * Centered confirmation dialog that shows an interest figure and a total amount and reports a yes
 * tap through ClickListener. onCreate inflates the layout, binds the four views in initViews and
 * sizes the window to wrap its content. Yes notifies the listener, if one is set, and then
 * dismisses. No only dismisses.
 */
package com.fendevik.myzallsteel.view.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Display;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.fendevik.myzallsteel.R;

public class MyRefundDialog extends Dialog implements View.OnClickListener {

    public Context context;

    public TextView interestView;

    public TextView totalMoneyView;

    public TextView yesButton;

    public TextView noButton;

    public ClickListener clickListener;

    public interface ClickListener {

        void onConfirm();
    }

    public void setClickListener(ClickListener clickListener) {
        this.clickListener = clickListener;
    }

    public MyRefundDialog(@NonNull Context context) {
        super(context);
        this.context = context;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        View view = View.inflate(this.context, R.layout.layout_refund_dialog, null);
        initViews(view);
        this.setContentView(view);
        configureWindow();
    }

    /**
     * setInterest and setTotalMoney write into the views assigned here, so they only work after
     * onCreate has run, which normally happens once the dialog is shown.
     */
    public final void initViews(View view) {

        this.interestView = view.findViewById(R.id.tv_interest);
        this.totalMoneyView = view.findViewById(R.id.tv_total_money);
        this.yesButton = view.findViewById(R.id.tv_yes);
        this.noButton = view.findViewById(R.id.tv_no);

        this.yesButton.setOnClickListener(this);
        this.noButton.setOnClickListener(this);
    }

    public final void configureWindow() {
        getWindow().setGravity(Gravity.CENTER);
        WindowManager m = getWindow().getWindowManager();
        Display d = m.getDefaultDisplay();

        WindowManager.LayoutParams p = getWindow().getAttributes();
        // Wrap-content on both axes sizes the window to its layout instead of the default dialog
        // width.
        p.width = WindowManager.LayoutParams.WRAP_CONTENT;
        p.height = WindowManager.LayoutParams.WRAP_CONTENT;
        getWindow().setAttributes(p);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_yes:
                // The listener runs before dismissal, and the dialog still dismisses when no
                // listener is set.
                if (this.clickListener != null) {
                    this.clickListener.onConfirm();
                }
                // The isShowing check avoids dismissing a dialog that has already closed.
                if (this.isShowing()) {
                    this.dismiss();
                }
                break;
            case R.id.tv_no:
                if (this.isShowing()) {
                    this.dismiss();
                }
                break;
        }
    }

    /**
     * The text is shown exactly as passed; no number or currency formatting happens here.
     */
    public void setInterest(String interest) {
        this.interestView.setText(interest);
    }

    public void setTotalMoney(String totalMoney) {
        this.totalMoneyView.setText(totalMoney);
    }
}
