/*
 * Binds AuthorizationDetailActivity's three text views and its image, and sends debounced clicks
 * on the image to the no-argument onViewClicked. unbind releases the fields and the listener, and
 * throws if it is called a second time.
 */
package com.fendevik.myzallsteel.view.activity.manager;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fendevik.myzallsteel.R;

/**
 * Class: AuthorizationDetailActivity
 */
public class AuthorizationDetailActivity_ViewBinding implements Unbinder {
    public AuthorizationDetailActivity target;

    public View viewIv;

    @UiThread
    public AuthorizationDetailActivity_ViewBinding(final AuthorizationDetailActivity target, View source) {
        this.target = target;

        View view;
        target.etLegalPerson = Utils.findRequiredViewAsType(source, R.id.et_legal_person, "field 'etLegalPerson'", TextView.class);
        target.etLegalId = Utils.findRequiredViewAsType(source, R.id.et_legal_id, "field 'etLegalId'", TextView.class);
        target.etLegalPhone = Utils.findRequiredViewAsType(source, R.id.et_legal_phone, "field 'etLegalPhone'", TextView.class);
        // The image is both a field and a click target, so it is found once and then cast with
        // castView, which checks the type.
        view = Utils.findRequiredView(source, R.id.iv, "field 'iv' and method 'onViewClicked'");
        target.iv = Utils.castView(view, R.id.iv, "field 'iv'", ImageView.class);
        viewIv = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked();
            }
        });

    }

    @Override
    @CallSuper
    public void unbind() {
        AuthorizationDetailActivity target = this.target;
        // this.target doubles as the bound flag; null means unbind has already run.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        this.target = null;

        target.etLegalPerson = null;
        target.etLegalId = null;
        target.etLegalPhone = null;
        target.iv = null;

        viewIv.setOnClickListener(null);
        viewIv = null;

    }
}
