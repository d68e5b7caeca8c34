/*
 * Connects ZServiceBtActivity's nine annotated view fields to its layout and sends submit-button
 * clicks to onViewClicked through DebouncingOnClickListener. unbind clears the fields and the
 * listener exactly once; a second call throws IllegalStateException.
 */
package com.fendevik.myzallsteel.view.activity.main;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fendevik.myzallsteel.R;

public class ZServiceBtActivity_ViewBinding implements Unbinder {
    /**
     * Becomes null in unbind, which marks the binding as cleared.
     */
    public ZServiceBtActivity target;

    /**
     * Kept so that unbind can detach the submit listener.
     */
    public View viewSubmit;

    @UiThread
    public ZServiceBtActivity_ViewBinding(final ZServiceBtActivity target, View source) {
        this.target = target;

        View view;
        target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
        target.etName = Utils.findRequiredViewAsType(source, R.id.et_name, "field 'etName'", EditText.class);
        target.tvPhone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'tvPhone'", TextView.class);
        target.etPhone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'etPhone'", EditText.class);
        target.tvCompanyName = Utils.findRequiredViewAsType(source, R.id.tv_company_name, "field 'tvCompanyName'", TextView.class);
        target.etCompanyName = Utils.findRequiredViewAsType(source, R.id.et_company_name, "field 'etCompanyName'", EditText.class);
        target.tvCompanyPosition = Utils.findRequiredViewAsType(source, R.id.tv_company_position, "field 'tvCompanyPosition'", TextView.class);
        target.etCompanyPosition = Utils.findRequiredViewAsType(source, R.id.et_company_position, "field 'etCompanyPosition'", EditText.class);
        // One lookup serves both the btnSubmit field and the click handler; castView then checks
        // that the view is a Button.
        view = Utils.findRequiredView(source, R.id.btn_submit, "field 'btnSubmit' and method 'onViewClicked'");
        target.btnSubmit = Utils.castView(view, R.id.btn_submit, "field 'btnSubmit'", Button.class);
        viewSubmit = view;
        // Debouncing stops a quick double tap from calling submitBlankRequest twice in a row.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        ZServiceBtActivity target = this.target;
        // A repeated unbind fails here instead of acting on fields that are already null.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.tvName = null;
        target.etName = null;
        target.tvPhone = null;
        target.etPhone = null;
        target.tvCompanyName = null;
        target.etCompanyName = null;
        target.tvCompanyPosition = null;
        target.etCompanyPosition = null;
        target.btnSubmit = null;

        // Removing the listener drops its reference to the activity held through target.
        viewSubmit.setOnClickListener(null);
        viewSubmit = null;
    }
}
