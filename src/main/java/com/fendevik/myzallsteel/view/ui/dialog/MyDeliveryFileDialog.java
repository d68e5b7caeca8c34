/*
 * Shows a delivery record's address, contact name and phone, and opens its file in the photo
 * viewer. The record comes in through the constructor and is written into the views during
 * onCreate, so no separate bind call is needed. Tapping the check-file text starts PhotoActivity
 * with a one-entry image map built from the record's path. The dialog stays open behind the
 * viewer, and the close icon only dismisses.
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
import com.fendevik.myzallsteel.entity.DeliveryImgData;
import com.fendevik.myzallsteel.entity.SerializableMap;
import com.fendevik.myzallsteel.view.activity.common.PhotoActivity;

import java.util.LinkedHashMap;

public class MyDeliveryFileDialog extends Dialog {

    public ImageView closeView;
    public TextView addressView;
    public TextView nameView;
    public TextView phoneView;
    public TextView checkFileView;
    public Context context;
    /**
     * Read in initViews and again on each check-file tap, so it must be non-null before the dialog
     * is shown.
     */
    public DeliveryImgData.DataEntity fileData;

    public MyDeliveryFileDialog(@NonNull Context context, DeliveryImgData.DataEntity fileData) {
        super(context);
        this.context = context;
        this.fileData = fileData;
    }

    public final void initViews(View mView) {
        closeView = mView.findViewById(R.id.iv_close);
        addressView = mView.findViewById(R.id.tv_address);
        nameView = mView.findViewById(R.id.tv_name);
        phoneView = mView.findViewById(R.id.tv_phone_num);
        checkFileView = mView.findViewById(R.id.tv_check_file);

        // Filled here rather than in the constructor because the views exist only after inflation
        // in onCreate.
        addressView.setText(fileData.getAddress());
        nameView.setText(fileData.getName());
        phoneView.setText(fileData.getPhone());

    }

    public final void setupWindow() {
        getWindow().setGravity(Gravity.CENTER);
        getWindow().setBackgroundDrawableResource(android.R.color.transparent);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        View mView = View.inflate(context, R.layout.layout_my_delivery_file, null);
        initViews(mView);
        setContentView(mView);
        setupWindow();
        closeView.setOnClickListener(this::onCloseClicked);
        checkFileView.setOnClickListener(this::onCheckFileClicked);
    }

    private void onCheckFileClicked(View v) {
        // The record holds a relative path, and a fixed base is prefixed to it to form the full
        // address.
        String fileUrl = "http://files.example/" + fileData.getUrl();
        // PhotoActivity takes a map, so the single file becomes one entry whose key and value are
        // both the full address.
        LinkedHashMap<String, String> imageMap = new LinkedHashMap<>();
        imageMap.put(fileUrl, fileUrl);
        Intent intent = new Intent(context, PhotoActivity.class);
        intent.putExtra("imageMap", new SerializableMap(imageMap));
        // Started from the dialog's context without dismissing, so the dialog is still there when
        // the viewer closes.
        context.startActivity(intent);
    }

    private void onCloseClicked(View v) {
        dismiss();
    }

}
