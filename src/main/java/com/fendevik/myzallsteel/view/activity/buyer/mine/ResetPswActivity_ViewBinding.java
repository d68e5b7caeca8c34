/*
 * Connects ResetPswActivity's six view fields to the views with matching ids inside source, and
 * routes taps on tv_complete to onViewClicked. unbind undoes both, and it may run only once per
 * binding.
 */
package com.fendevik.myzallsteel.view.activity.buyer.mine;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fendevik.myzallsteel.R;
import com.fendevik.myzallsteel.view.ui.custom.ClearEditText;

public class ResetPswActivity_ViewBinding implements Unbinder {
    /**
     * Held so unbind can clear the activity's fields. It is set to null on unbind, which marks the
     * binding as used up.
     */
    public ResetPswActivity target;

    /**
     * Kept only so unbind can detach the click listener from the complete button.
     */
    public View viewComplete;

    @UiThread
    public ResetPswActivity_ViewBinding(final ResetPswActivity target, View source) {
        this.target = target;

        View view;
        // The "required" lookup fails at once if the layout lacks the id or the view has another
        // type, so a mismatched layout shows up when the screen opens, not later.
        target.etOriginalPsw = Utils.findRequiredViewAsType(source, R.id.et_original_psw, "field 'etOriginalPsw'", ClearEditText.class);
        target.tvOriginalErrorInfo = Utils.findRequiredViewAsType(source, R.id.tv_original_error_info, "field 'tvOriginalErrorInfo'", TextView.class);
        target.etNewPsw = Utils.findRequiredViewAsType(source, R.id.et_new_psw, "field 'etNewPsw'", ClearEditText.class);
        target.tvNewErrorInfo = Utils.findRequiredViewAsType(source, R.id.tv_new_error_info, "field 'tvNewErrorInfo'", TextView.class);
        target.etConfirmPsw = Utils.findRequiredViewAsType(source, R.id.et_confirm_psw, "field 'etConfirmPsw'", ClearEditText.class);
        target.tvConfirmErrorInfo = Utils.findRequiredViewAsType(source, R.id.tv_confirm_error_info, "field 'tvConfirmErrorInfo'", TextView.class);
        view = Utils.findRequiredView(source, R.id.tv_complete, "method 'onViewClicked'");
        viewComplete = view;
        // The debouncing listener drops rapid repeat taps, which keeps a double tap from posting
        // the reset request twice.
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
        ResetPswActivity target = this.target;
        // A second unbind throws rather than silently doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.etOriginalPsw = null;
        target.tvOriginalErrorInfo = null;
        target.etNewPsw = null;
        target.tvNewErrorInfo = null;
        target.etConfirmPsw = null;
        target.tvConfirmErrorInfo = null;

        // Removing the listener drops the anonymous class's reference to target, so a view that
        // outlives the binding does not keep the activity reachable.
        viewComplete.setOnClickListener(null);
        viewComplete = null;
    }
}
