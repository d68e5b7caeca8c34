/*
 * Shows one DeepData entry's description and creation time in a centred dialog that closes from
 * its close icon. The views are looked up in onCreate, which runs on the first show(). So bindData
 * works only after show(); if called earlier, the view fields are still null.
 */
package com.fendevik.myzallsteel.view.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.fendevik.myzallsteel.R;
import com.fendevik.myzallsteel.entity.DeepData;
import com.fendevik.myzallsteel.utils.DateUtils;

public class MyDeepDetailDialog extends Dialog {

    public ImageView closeView;
    public TextView timeView;
    public TextView contentView;
    public Context context;

    public MyDeepDetailDialog(@NonNull Context context) {
        super(context);
        this.context = context;
    }

    public final void initViews(View rootView) {
        timeView = rootView.findViewById(R.id.tv_time);
        contentView = rootView.findViewById(R.id.tv_content);
        closeView = rootView.findViewById(R.id.iv_close);
    }

    /**
     * Writes straight into the views, so it needs onCreate to have run, and data must not be null.
     */
    public void bindData(DeepData.DataEntity data) {
        contentView.setText(data.getTopicDescribe());
        // The time is formatted to the minute, with no seconds.
        timeView.setText(DateUtils.formatTime(data.getCreateTime(), "yyyy-MM-dd HH:mm"));
    }

    public final void setupWindow() {
        // Centres the window and makes its background transparent, so only the layout's own
        // drawing shows.
        getWindow().setGravity(Gravity.CENTER);
        getWindow().setBackgroundDrawableResource(android.R.color.transparent);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        View rootView = View.inflate(context, R.layout.layout_deep_detail, null);
        initViews(rootView);
        setContentView(rootView);
        setupWindow();
        // The close icon is the only wired control; the dialog has no other action.
        closeView.setOnClickListener(this::onCloseClicked);
    }

    private void onCloseClicked(View v) {
        dismiss();
    }
}
