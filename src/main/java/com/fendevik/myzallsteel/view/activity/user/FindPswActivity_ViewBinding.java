/*
 * Connects FindPswActivity's layout to its fields and click handler. The constructor looks up each
 * view by id and stores it in the activity's fields. It also gives the four clickable views a
 * listener that forwards to onViewClicked. Those four views are kept here as well, so unbind can
 * take their listeners off and clear both the activity fields and these references.
 */
package com.fendevik.myzallsteel.view.activity.user;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fendevik.myzallsteel.R;

public class FindPswActivity_ViewBinding implements Unbinder {
    public FindPswActivity target;

    public View confirmTvView;
    public View getMsgCodeView;
    public View pswShowView;
    public View againPswShowView;

    @UiThread
    public FindPswActivity_ViewBinding(FindPswActivity target, View source) {
        // Kept so unbind can reach the activity's fields and can detect a second call.
        this.target = target;

        View view;
        // A required lookup fails if the id is missing from the layout; the quoted text names the
        // field, and the method where there is one, in that failure.
        target.etPhoneNum = Utils.findRequiredViewAsType(source, R.id.et_phone_num, "field 'etPhoneNum'", EditText.class);
        target.etMsgCode = Utils.findRequiredViewAsType(source, R.id.et_msg_code, "field 'etMsgCode'", EditText.class);
        target.pswEt = Utils.findRequiredViewAsType(source, R.id.psw_et, "field 'pswEt'", EditText.class);
        target.confirmPswEt = Utils.findRequiredViewAsType(source, R.id.confirm_psw_et, "field 'confirmPswEt'", EditText.class);
        view = Utils.findRequiredView(source, R.id.confirm_tv, "field 'confirmTv' and method 'onViewClicked'");
        // castView checks that the view found is a TextView before it is stored.
        target.confirmTv = Utils.castView(view, R.id.confirm_tv, "field 'confirmTv'", TextView.class);
        confirmTvView = view;
        // DebouncingOnClickListener ignores rapid repeat clicks, which helps keep a fast double
        // tap from running onViewClicked twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_get_msg_code, "field 'tvGetMsgCode' and method 'onViewClicked'");
        target.tvGetMsgCode = Utils.castView(view, R.id.tv_get_msg_code, "field 'tvGetMsgCode'", TextView.class);
        getMsgCodeView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_psw_show, "field 'ivPswShow' and method 'onViewClicked'");
        target.ivPswShow = Utils.castView(view, R.id.iv_psw_show, "field 'ivPswShow'", ImageView.class);
        pswShowView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_again_psw_show, "field 'ivAgainPswShow' and method 'onViewClicked'");
        target.ivAgainPswShow = Utils.castView(view, R.id.iv_again_psw_show, "field 'ivAgainPswShow'", ImageView.class);
        againPswShowView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
    }

    /**
     * May be called only once: a second call finds target null and throws. It sets the activity's
     * eight view fields to null and removes the four click listeners.
     */
    @Override
    @CallSuper
    public void unbind() {
        // A local copy is taken so the activity fields can still be cleared after this.target is
        // set to null.
        FindPswActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.etPhoneNum = null;
        target.etMsgCode = null;
        target.pswEt = null;
        target.confirmPswEt = null;
        target.confirmTv = null;
        target.tvGetMsgCode = null;
        target.ivPswShow = null;
        target.ivAgainPswShow = null;

        confirmTvView.setOnClickListener(null);
        confirmTvView = null;
        getMsgCodeView.setOnClickListener(null);
        getMsgCodeView = null;
        pswShowView.setOnClickListener(null);
        pswShowView = null;
        againPswShowView.setOnClickListener(null);
        againPswShowView = null;
    }
}
