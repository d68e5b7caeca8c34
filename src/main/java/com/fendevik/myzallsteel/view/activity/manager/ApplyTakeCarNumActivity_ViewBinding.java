/*
 * Connects ApplyTakeCarNumActivity's view fields to views found in the source view. Taps on the
 * submit button go to onViewClicked with the tapped view, which switches on its id. unbind sets
 * every field to null and detaches that listener.
 */
package com.fendevik.myzallsteel.view.activity.manager;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fendevik.myzallsteel.R;
import com.fendevik.myzallsteel.view.ui.picuploadview.PicUploadFlexView2;

public class ApplyTakeCarNumActivity_ViewBinding implements Unbinder {
    public ApplyTakeCarNumActivity target;

    public View submitView;

    @UiThread
    public ApplyTakeCarNumActivity_ViewBinding(final ApplyTakeCarNumActivity target, View source) {
        this.target = target;

        target.tvWarehouseName = Utils.findRequiredViewAsType(source, R.id.tv_warehouse_name, "field 'tvWarehouseName'", TextView.class);
        target.llHeadDynamic = Utils.findRequiredViewAsType(source, R.id.ll_head_dynamic, "field 'llHeadDynamic'", LinearLayout.class);
        target.tvPhoneLable = Utils.findRequiredViewAsType(source, R.id.tv_phone_lable, "field 'tvPhoneLable'", TextView.class);
        target.tvBuyerPhone = Utils.findRequiredViewAsType(source, R.id.tv_buyer_phone, "field 'tvBuyerPhone'", TextView.class);
        target.etNote = Utils.findRequiredViewAsType(source, R.id.et_note, "field 'etNote'", EditText.class);
        target.pufPicPath2 = Utils.findRequiredViewAsType(source, R.id.puf_pic_path2, "field 'pufPicPath2'", PicUploadFlexView2.class);
        // Only the submit button gets a click listener here, so it is the only view onViewClicked
        // receives from this binding.
        View view = Utils.findRequiredView(source, R.id.btn_submit, "field 'btnSubmit' and method 'onViewClicked'");
        target.btnSubmit = Utils.castView(view, R.id.btn_submit, "field 'btnSubmit'", Button.class);
        submitView = view;
        // Suppresses repeated taps in quick succession, which would otherwise run submitApply
        // again.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.llBottom = Utils.findRequiredViewAsType(source, R.id.ll_bottom, "field 'llBottom'", LinearLayout.class);
        target.llFile = Utils.findRequiredViewAsType(source, R.id.ll_file, "field 'llFile'", LinearLayout.class);
        target.llDynamic = Utils.findRequiredViewAsType(source, R.id.ll_dynamic, "field 'llDynamic'", LinearLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        ApplyTakeCarNumActivity target = this.target;
        // A second unbind throws, because the first clears target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvWarehouseName = null;
        target.llHeadDynamic = null;
        target.tvPhoneLable = null;
        target.tvBuyerPhone = null;
        target.etNote = null;
        target.pufPicPath2 = null;
        target.btnSubmit = null;
        target.llBottom = null;
        target.llFile = null;
        target.llDynamic = null;

        // Uses the stored submitView because target.btnSubmit is already null by this point.
        submitView.setOnClickListener(null);
        submitView = null;
    }
}
