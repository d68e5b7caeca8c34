/*
 * Loading dialog with a spinning image and an optional message, styled by R.style.dialog. The
 * constructor calls setLoadingMessage with an empty string, so the layout and animator exist
 * before the dialog is shown. onStart restarts the rotation if needed, and onStop cancels it.
 */
package com.fendevik.myzallsteel.view.ui.dialog;

import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.app.Dialog;
import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;
import android.view.animation.LinearInterpolator;
import android.widget.ImageView;
import android.widget.TextView;

import com.fendevik.myzallsteel.R;

public class MyProgressDialog extends Dialog {

    public Context context;

    public TextView messageView;

    private ObjectAnimator animator;

    public MyProgressDialog(Context context) {
        super(context, R.style.dialog);
        this.context = context;
        setLoadingMessage("");
    }

    public final void setLoadingMessage(String message) {
        // messageView is null only on the first call, and requestWindowFeature must precede
        // setContentView, so the title is removed once.
        if (messageView == null) {
            requestWindowFeature(Window.FEATURE_NO_TITLE);
        }
        // Each call inflates the layout again, so both views are looked up anew and the old
        // animator is cancelled and replaced.
        setContentView(R.layout.common_progress_dialog);
        messageView = findViewById(R.id.tv_loading_msg);
        ImageView iv_loading = findViewById(R.id.iv_loading);
        //这样就得到一个圆形转动动画
        if (animator != null) {
            animator.cancel();
        }
        // One full turn every 2000 ms at constant speed, repeating without end.
        animator = ObjectAnimator.ofFloat(iv_loading, "rotation", 360f);
        animator.setDuration(2000);
        animator.setInterpolator(new LinearInterpolator());
        animator.setRepeatCount(ValueAnimator.INFINITE);
        animator.start();
        // A null or empty message hides the text view, as with the constructor's empty call.
        if(TextUtils.isEmpty(message)){
            messageView.setVisibility(View.GONE);
        }else{
            messageView.setVisibility(View.VISIBLE);
            messageView.setText(message);
        }


    }

    @Override
    protected void onStart() {
        super.onStart();
        // The constructor has already made the animator.
        if (!animator.isStarted()) {
            animator.start();
        }
    }

    @Override
    protected void onStop() {
        super.onStop();
        animator.cancel();
    }
}
