/*
 * Connects AddMakeInvoiceActivity's view fields to views found in a source view and routes taps on
 * the submit button to onViewClicked; unbind reverses both.
 */
package com.fendevik.myzallsteel.view.activity.manager;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fendevik.myzallsteel.R;

public class AddMakeInvoiceActivity_ViewBinding implements Unbinder {
    public AddMakeInvoiceActivity target;

    public View submitView;

    @UiThread
    public AddMakeInvoiceActivity_ViewBinding(final AddMakeInvoiceActivity target, View source) {
        this.target = target;

        target.tvTotalCount = Utils.findRequiredViewAsType(source, R.id.tv_total_count, "field 'tvTotalCount'", TextView.class);
        target.tvTotalMoney = Utils.findRequiredViewAsType(source, R.id.tv_total_money, "field 'tvTotalMoney'", TextView.class);
        target.llContent = Utils.findRequiredViewAsType(source, R.id.ll_content, "field 'llContent'", LinearLayout.class);
        target.etRemark = Utils.findRequiredViewAsType(source, R.id.et_remark, "field 'etRemark'", EditText.class);
        View view = Utils.findRequiredView(source, R.id.tv_submit_apply, "field 'tvSubmitApply' and method 'onViewClicked'");
        target.tvSubmitApply = Utils.castView(view, R.id.tv_submit_apply, "field 'tvSubmitApply'", TextView.class);
        // Keeps the submit view so unbind can still detach its click listener after the target's
        // fields are set to null.
        submitView = view;
        // DebouncingOnClickListener suppresses repeated taps in quick succession before calling
        // onViewClicked.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        AddMakeInvoiceActivity target = this.target;
        // Calling unbind twice throws, because the first call clears target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvTotalCount = null;
        target.tvTotalMoney = null;
        target.llContent = null;
        target.etRemark = null;
        target.tvSubmitApply = null;

        submitView.setOnClickListener(null);
        submitView = null;
    }
}
