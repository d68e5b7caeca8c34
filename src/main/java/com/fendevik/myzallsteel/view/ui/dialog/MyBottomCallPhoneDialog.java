/*
 * Bottom sheet that lists phone contacts and, for a user who is not both logged in and identified,
 * offers a jump to the login or identity check. onCreate inflates the layout and runs initViews,
 * which creates the phone list and picks the adapter mode from the login and identity state at
 * that moment. setPhoneData can only be used after onCreate has run, because the list and the
 * adapter are created there.
 */
package com.fendevik.myzallsteel.view.ui.dialog;

import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.fendevik.myzallsteel.R;
import com.fendevik.myzallsteel.entity.PhoneData;
import com.fendevik.myzallsteel.utils.Tools;
import com.fendevik.myzallsteel.view.adapter.BottomPhoneAdapter;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

/**
 * @Description 打电话对话框
 * @Package com.fendevik.myzallsteel.view.ui.dialog
 */
public class MyBottomCallPhoneDialog extends MyBottomSheetDialog {
    public Context context;
    public List<PhoneData> phoneList;

    public BottomPhoneAdapter adapter;

    public MyBottomCallPhoneDialog(@NonNull Context context) {
        super(context);
        this.context = context;
    }

    /**
     * checkIdentity runs only when checkLogin returns true; the sheet is closed in either case.
     */
    private void onJumpClick(View view) {
        if (Tools.checkLogin(context)){
            Tools.checkIdentity(context);
        }
        dismissIfShowing();
    }

    private void onCancelClick(View view) {
        dismissIfShowing();
    }

    /**
     * Guards dismiss so the click handlers can call it even when the sheet is already gone.
     */
    public final void dismissIfShowing() {
        if (isShowing()) {
            dismiss();
        }
    }

    public final void initViews(View view) {
        RecyclerView rv_content = view.findViewById(R.id.rv_content);
        TextView jump = view.findViewById(R.id.tv_jump);
        TextView cancel = view.findViewById(R.id.tv_cancel);
        View v_line = view.findViewById(R.id.v_line);
        phoneList = new ArrayList<>();

        // The adapter's boolean follows the full check: true only when the user is both logged in
        // and identified, and in that case the jump button and its divider are hidden.
        if (Tools.isLoggedIn(context) && Tools.isIdentified(context)) {
            adapter = new BottomPhoneAdapter(context, true);
            jump.setVisibility(View.GONE);
            v_line.setVisibility(View.GONE);
        } else {
            adapter = new BottomPhoneAdapter(context, false);
            jump.setVisibility(View.VISIBLE);
            v_line.setVisibility(View.VISIBLE);
        }
        rv_content.setAdapter(adapter);

        // 点击认证
        jump.setOnClickListener(this::onJumpClick);
        // 点击取消
        cancel.setOnClickListener(this::onCancelClick);
    }

    /**
     * Pins the sheet to the bottom, stretches it to the full screen width and lets its height
     * follow the content.
     */
    public final void setupWindow() {
        Objects.requireNonNull(getWindow()).setGravity(Gravity.BOTTOM);
        WindowManager.LayoutParams layoutParams = this.getWindow().getAttributes();
        layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT;
        layoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT;
        getWindow().setAttributes(layoutParams);
    }

    /**
     * Replaces the shown list with this single entry, so each call overwrites the previous phone
     * rather than adding to it.
     */
    public void setPhoneData(PhoneData phoneData){
        phoneList.clear();
        phoneList.add(phoneData);
        adapter.setNewData(phoneList);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        View view = View.inflate(context, R.layout.layout_callphone_dialog, null);
        initViews(view);
        setContentView(view);
        setupWindow();
    }
}
