/*
 * Connects PersonalInfoActivity to its layout. The constructor finds each annotated view by id,
 * stores it in the activity's matching field, and wires the sex, head and birthday rows to
 * onViewClicked through debouncing listeners, which ignore rapid repeat taps. unbind reverses all
 * of this, and calling it a second time throws.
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

public class PersonalInfoActivity_ViewBinding implements Unbinder {
    /**
     * Cleared by unbind; a null value marks the binding as already released.
     */
    public PersonalInfoActivity target;

    /**
     * The row views are kept only so unbind can detach their click listeners.
     */
    public View sexLayout;
    public View headLayout;
    public View birthdayLayout;

    @UiThread
    public PersonalInfoActivity_ViewBinding(final PersonalInfoActivity target, View source) {
        this.target = target;

        // Each lookup throws if the id is missing or the view has the wrong type, and the error
        // message names the field it was meant for.
        target.ivHead = Utils.findRequiredViewAsType(source, R.id.iv_head, "field 'ivHead'", ImageView.class);
        target.tvSex = Utils.findRequiredViewAsType(source, R.id.tv_sex, "field 'tvSex'", TextView.class);
        target.tvPhoneNum = Utils.findRequiredViewAsType(source, R.id.tv_phone_num, "field 'tvPhoneNum'", TextView.class);
        target.tvBirthday = Utils.findRequiredViewAsType(source, R.id.tv_birthday, "field 'tvBirthday'", TextView.class);
        target.etNickName = Utils.findRequiredViewAsType(source, R.id.et_nick_name, "field 'etNickName'", EditText.class);
        target.tvUserName = Utils.findRequiredViewAsType(source, R.id.tv_user_name, "field 'tvUserName'", TextView.class);
        View view;
        view = Utils.findRequiredView(source, R.id.rl_sex, "method 'onViewClicked'");
        sexLayout = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        view = Utils.findRequiredView(source, R.id.rl_head, "method 'onViewClicked'");
        headLayout = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        view = Utils.findRequiredView(source, R.id.rl_birthday, "method 'onViewClicked'");
        birthdayLayout = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        // The target is read, checked and nulled before the fields are cleared, so a repeated
        // unbind fails at the check instead of clearing twice.
        PersonalInfoActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.ivHead = null;
        target.tvSex = null;
        target.tvPhoneNum = null;
        target.tvBirthday = null;
        target.etNickName = null;
        target.tvUserName = null;

        sexLayout.setOnClickListener(null);
        sexLayout = null;
        headLayout.setOnClickListener(null);
        headLayout = null;
        birthdayLayout.setOnClickListener(null);
        birthdayLayout = null;
    }
}
