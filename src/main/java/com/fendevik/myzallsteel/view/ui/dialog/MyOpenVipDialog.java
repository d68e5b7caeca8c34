/*
 * Shows a centered dialog over a transparent window background whose only behavior is a close icon
 * that dismisses it. onCreate binds the close view in initViews, sets the content, configures the
 * window and then wires the click.
 */
package com.fendevik.myzallsteel.view.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;

import com.fendevik.myzallsteel.R;

public class MyOpenVipDialog extends Dialog {

    public Context context;

    public ImageView closeButton;

    public MyOpenVipDialog(@NonNull Context context) {
        super(context);
        this.context = context;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        View view = View.inflate(this.context, R.layout.layout_open_vip_dialog, null);
        initViews(view);
        this.setContentView(view);
        configureWindow();

        // The listener is attached only after initViews, because that is where closeButton gets
        // assigned.
        this.closeButton.setOnClickListener(v -> closeDialog(v));
    }

    private void closeDialog(View v) {
        this.dismiss();
    }

    public final void initViews(View view) {
        this.closeButton = view.findViewById(R.id.iv_close);
    }

    public final void configureWindow() {
        getWindow().setGravity(Gravity.CENTER);
        getWindow().setBackgroundDrawableResource(android.R.color.transparent);
    }
}
