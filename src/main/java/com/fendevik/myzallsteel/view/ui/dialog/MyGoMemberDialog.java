/*
 * Shows a prompt with a close icon and a button that leads to SelectIdentityActivity. Views are
 * found and wired in onCreate, which runs on the first show(). Tapping the button starts that
 * activity and then dismisses the dialog; the close icon only dismisses.
 */
package com.fendevik.myzallsteel.view.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.fendevik.myzallsteel.R;
import com.fendevik.myzallsteel.view.activity.user.SelectIdentityActivity;

public class MyGoMemberDialog extends Dialog {

    public ImageView closeView;
    public TextView goMemberView;
    public Context context;

    public MyGoMemberDialog(@NonNull Context context) {
        super(context);
        this.context = context;
    }

    public final void initViews(View rootView) {
        closeView = rootView.findViewById(R.id.iv_close);
        goMemberView = rootView.findViewById(R.id.tv_go_member);
    }

    public final void setupWindow() {
        getWindow().setGravity(Gravity.CENTER);
        // A transparent window background means only the layout's own drawing shows, centred on
        // screen.
        getWindow().setBackgroundDrawableResource(android.R.color.transparent);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Inflated against the stored context; initViews must run before the listeners below,
        // which use its fields.
        View rootView = View.inflate(context, R.layout.layout_my_gomember, null);
        initViews(rootView);
        setContentView(rootView);
        setupWindow();
        closeView.setOnClickListener(this::onCloseClicked);
        goMemberView.setOnClickListener(this::onGoMemberClicked);
    }

    private void onCloseClicked(View v) {
        dismiss();
    }

    /**
     * Starts the activity and then dismisses, so the prompt does not stay behind the new screen.
     */
    private void onGoMemberClicked(View v) {
        Intent intent = new Intent(context, SelectIdentityActivity.class);
        context.startActivity(intent);
        dismiss();
    }

}
