/*
 * Connects a CarLayout to its views: the constructor looks up each of the six required ids in
 * source and stores the cast view in the matching public field, and unbind clears them again. The
 * quoted description names the field in the error raised when an id is missing or has another
 * type.
 */
package com.fendevik.myzallsteel.view.ui.itemLayout;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fendevik.myzallsteel.R;

public class CarLayout_ViewBinding implements Unbinder {
    public CarLayout target;

    @UiThread
    public CarLayout_ViewBinding(CarLayout target, View source) {
        this.target = target;

        target.etCarNum = Utils.findRequiredViewAsType(source, R.id.et_car_num, "field 'etCarNum'", EditText.class);
        target.etName = Utils.findRequiredViewAsType(source, R.id.et_name, "field 'etName'", EditText.class);
        target.etPhone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'etPhone'", EditText.class);
        target.etIdNum = Utils.findRequiredViewAsType(source, R.id.et_id_num, "field 'etIdNum'", EditText.class);
        target.btnAdd = Utils.findRequiredViewAsType(source, R.id.btn_add, "field 'btnAdd'", Button.class);
        target.btnDel = Utils.findRequiredViewAsType(source, R.id.btn_del, "field 'btnDel'", Button.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        CarLayout target = this.target;
        // A second unbind throws, because target is cleared on the first call before the fields
        // are nulled.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.etCarNum = null;
        target.etName = null;
        target.etPhone = null;
        target.etIdNum = null;
        target.btnAdd = null;
        target.btnDel = null;
    }
}
