/*
 * Shows a delivery record's address, name and phone above a list of adjustment entries, and opens
 * a photo viewer for the delivery's file. The constructor only stores its data; onCreate then
 * inflates the layout, fills the views through initViews, attaches the content, styles the window
 * and wires the two click handlers, in that order. Both deliveryData and adjustData are read
 * without null checks, so they must be non-null by the time the dialog is shown.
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
import androidx.recyclerview.widget.RecyclerView;

import com.fendevik.myzallsteel.R;
import com.fendevik.myzallsteel.entity.AdjustTonData;
import com.fendevik.myzallsteel.entity.DeliveryImgData;
import com.fendevik.myzallsteel.entity.SerializableMap;
import com.fendevik.myzallsteel.view.activity.common.PhotoActivity;
import com.fendevik.myzallsteel.view.adapter.AdjuctTonAdapter;

import java.util.LinkedHashMap;

public class MyAdjustTonFileDialog extends Dialog{

    public Context context;
    public DeliveryImgData.DataEntity deliveryData;
    public AdjustTonData adjustData;
    public ImageView closeIcon;
    public RecyclerView contentList;
    public TextView addressText;
    public TextView nameText;
    public TextView phoneText;
    public TextView checkFileText;

    public AdjuctTonAdapter adapter;

    public MyAdjustTonFileDialog(@NonNull Context context, DeliveryImgData.DataEntity deliveryData, AdjustTonData adjustData) {
        super(context);
        this.context = context;
        this.deliveryData = deliveryData;
        this.adjustData = adjustData;
    }

    /**
     * Only dismisses the dialog; nothing is reported back to the caller.
     */
    private void onCloseClick(View view) {
        dismiss();
    }

    /**
     * Builds a one-entry map whose key and value are the same full image URL, wraps it in a
     * SerializableMap and starts PhotoActivity with it under the "imageMap" extra.
     */
    private void openPhoto(View view){
        // The stored URL is relative, so it is joined to a fixed base; a stored value of "a/b.jpg"
        // becomes the base followed by "a/b.jpg".
        String key = "http://files.example/"+deliveryData.getUrl();
        LinkedHashMap<String, String> linkedHashMap = new LinkedHashMap<>();
        linkedHashMap.put(key,key);
        Intent intent = new Intent(context, PhotoActivity.class);
        SerializableMap serializableMap = new SerializableMap(linkedHashMap);
        intent.putExtra("imageMap", serializableMap);
        context.startActivity(intent);
    }

    /**
     * Looks up the views inside the inflated layout before it is attached, and fills them from
     * deliveryData and adjustData.
     */
    public final void initViews(View view) {
        closeIcon = view.findViewById(R.id.iv_close);
        contentList = view.findViewById(R.id.rv_content);
        addressText = view.findViewById(R.id.tv_address);
        nameText = view.findViewById(R.id.tv_name);
        phoneText = view.findViewById(R.id.tv_phone_num);
        checkFileText = view.findViewById(R.id.tv_check_file);

        addressText.setText(deliveryData.getAddress());
        nameText.setText(deliveryData.getName());
        phoneText.setText(deliveryData.getPhone());

        adapter = new AdjuctTonAdapter(context);
        // The adapter's rows come from the adjustment's confirm info, the same list the confirm
        // dialog shows.
        adapter.setNewData(adjustData.getConfirmInfo());
        contentList.setAdapter(adapter);
    }

    public final void setupWindow() {
        getWindow().setGravity(Gravity.CENTER);
        // A transparent window background lets the layout's own background shape show instead of
        // the default dialog frame.
        getWindow().setBackgroundDrawableResource(android.R.color.transparent);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        View view = View.inflate(context, R.layout.layout_my_delivery_file, null);
        initViews(view);
        setContentView(view);
        setupWindow();
        // Listeners are attached only after initViews, because closeIcon and checkFileText are
        // null until it runs.
        closeIcon.setOnClickListener(this::onCloseClick);
        checkFileText.setOnClickListener(this::openPhoto);
    }
}
