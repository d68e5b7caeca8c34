/*
 * Wires AuthorizationActivity to its layout in the ButterKnife style. The constructor resolves
 * each required view by id into the activity's public fields and routes clicks on the example,
 * template and confirm views to onViewClicked. The three clickable views are kept so unbind can
 * detach their listeners. unbind may run only once per binding; it nulls the activity fields and
 * listeners so the views no longer reach the activity.
 */
package com.fendevik.myzallsteel.view.activity.manager;

import android.view.View;
import android.widget.EditText;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fendevik.myzallsteel.R;
import com.fendevik.myzallsteel.view.ui.picuploadview.PicUploadFlexView;

/**
 * Class: AuthorizationActivity  企业授权页面
 */
public class AuthorizationActivity_ViewBinding implements Unbinder {
    /**
     * Cleared by unbind, so null here marks the binding as already released.
     */
    public AuthorizationActivity target;

    public View viewLlExample;
    public View viewTvDownloadTemplate;
    public View viewTvConfirm;

    @UiThread
    public AuthorizationActivity_ViewBinding(final AuthorizationActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredViewAsType throws, naming the field, if the id is missing or the view has
        // another type.
        target.etLegalPerson = Utils.findRequiredViewAsType(source, R.id.et_legal_person, "field 'etLegalPerson'", EditText.class);
        target.etLegalId = Utils.findRequiredViewAsType(source, R.id.et_legal_id, "field 'etLegalId'", EditText.class);
        target.etLegalPhone = Utils.findRequiredViewAsType(source, R.id.et_legal_phone, "field 'etLegalPhone'", EditText.class);
        target.pufPicPath = Utils.findRequiredViewAsType(source, R.id.puf_pic_path, "field 'pufPicPath'", PicUploadFlexView.class);
        view = Utils.findRequiredView(source, R.id.ll_example, "method 'onViewClicked'");
        viewLlExample = view;
        // DebouncingOnClickListener drops further clicks that arrive in quick succession before
        // the first one is handled.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_download_template, "method 'onViewClicked'");
        viewTvDownloadTemplate = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_confirm, "method 'onViewClicked'");
        viewTvConfirm = view;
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
        AuthorizationActivity target = this.target;
        // Reading target into a local first lets a second unbind call see null and throw instead
        // of clearing twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        this.target = null;

        target.etLegalPerson = null;
        target.etLegalId = null;
        target.etLegalPhone = null;
        target.pufPicPath = null;

        viewLlExample.setOnClickListener(null);
        viewLlExample = null;
        viewTvDownloadTemplate.setOnClickListener(null);
        viewTvDownloadTemplate = null;
        viewTvConfirm.setOnClickListener(null);
        viewTvConfirm = null;

    }
}
