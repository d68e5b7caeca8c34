/*
 * Connects SafeSettingActivity's four view fields to the views inside source and routes taps on
 * the two switches and the two setting rows to the single onViewClicked, which tells them apart by
 * view id. unbind clears the fields and detaches all four listeners, and it may run only once.
 */
package com.fendevik.myzallsteel.view.activity.buyer.mine;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fendevik.myzallsteel.R;

public class SafeSettingActivity_ViewBinding implements Unbinder {
    public SafeSettingActivity target;

    /**
     * One reference per clickable view, so unbind can detach each listener; the two label fields
     * need none because they take no clicks.
     */
    public View viewWxBind;
    public View viewQqBind;
    public View viewResetPsw;
    public View viewChangePhone;

    @UiThread
    public SafeSettingActivity_ViewBinding(final SafeSettingActivity target, View source) {
        this.target = target;

        View view;
        target.tvLoginTime = Utils.findRequiredViewAsType(source, R.id.tv_login_time, "field 'tvLoginTime'", TextView.class);
        target.tvLoginIp = Utils.findRequiredViewAsType(source, R.id.tv_login_ip, "field 'tvLoginIp'", TextView.class);
        // The switch views serve as both fields and click targets, so each is found once, cast for
        // the field and then given its listener.
        view = Utils.findRequiredView(source, R.id.iv_wx_bind, "field 'ivWxBind' and method 'onViewClicked'");
        target.ivWxBind = Utils.castView(view, R.id.iv_wx_bind, "field 'ivWxBind'", ImageView.class);
        viewWxBind = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_qq_bind, "field 'ivQqBind' and method 'onViewClicked'");
        target.ivQqBind = Utils.castView(view, R.id.iv_qq_bind, "field 'ivQqBind'", ImageView.class);
        viewQqBind = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // The two rows have no matching fields and are kept only for their click listeners.
        view = Utils.findRequiredView(source, R.id.rl_reset_psw, "method 'onViewClicked'");
        viewResetPsw = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.rl_change_phone, "method 'onViewClicked'");
        viewChangePhone = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        SafeSettingActivity target = this.target;
        // Clearing target first means a repeated unbind fails at this check instead of touching
        // fields that were already nulled.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvLoginTime = null;
        target.tvLoginIp = null;
        target.ivWxBind = null;
        target.ivQqBind = null;

        // Each of the four listeners is removed so that none of the anonymous classes keeps the
        // activity reachable through a view.
        viewWxBind.setOnClickListener(null);
        viewWxBind = null;
        viewQqBind.setOnClickListener(null);
        viewQqBind = null;
        viewResetPsw.setOnClickListener(null);
        viewResetPsw = null;
        viewChangePhone.setOnClickListener(null);
        viewChangePhone = null;
    }
}
