/*
 * Binds the identity-pickup screen's views into ApplyTakeIdentityActivity. The constructor fills
 * all twelve view fields from source by id, and the submit button both fills btnSubmit and gets a
 * debounced click handler that calls onViewClicked with the clicked view. unbind clears every one
 * of these fields, removes the handler and drops the activity reference; it can run only once.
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

public class ApplyTakeIdentityActivity_ViewBinding implements Unbinder {
  /**
   * Becomes null after unbind, which is how a repeated unbind is detected.
   */
  public ApplyTakeIdentityActivity target;

  /**
   * The submit button view, kept so unbind can detach its listener.
   */
  public View submitView;

  @UiThread
  public ApplyTakeIdentityActivity_ViewBinding(final ApplyTakeIdentityActivity target,
      View source) {
    this.target = target;

    View view;
    // Each lookup throws at bind time if the id is absent from the layout or the view has another
    // type.
    target.tvWarehouseName = Utils.findRequiredViewAsType(source, R.id.tv_warehouse_name, "field 'tvWarehouseName'", TextView.class);
    target.llHeadDynamic = Utils.findRequiredViewAsType(source, R.id.ll_head_dynamic, "field 'llHeadDynamic'", LinearLayout.class);
    target.tvPhoneLable = Utils.findRequiredViewAsType(source, R.id.tv_phone_lable, "field 'tvPhoneLable'", TextView.class);
    target.tvBuyerPhone = Utils.findRequiredViewAsType(source, R.id.tv_buyer_phone, "field 'tvBuyerPhone'", TextView.class);
    target.etNote = Utils.findRequiredViewAsType(source, R.id.et_note, "field 'etNote'", EditText.class);
    target.pufPicPath2 = Utils.findRequiredViewAsType(source, R.id.puf_pic_path2, "field 'pufPicPath2'", PicUploadFlexView2.class);
    // One lookup serves both the btnSubmit field and the click binding; castView then checks that
    // the view is a Button.
    view = Utils.findRequiredView(source, R.id.btn_submit, "field 'btnSubmit' and method 'onViewClicked'");
    target.btnSubmit = Utils.castView(view, R.id.btn_submit, "field 'btnSubmit'", Button.class);
    submitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The clicked view is passed on so onViewClicked can switch on its id.
        target.onViewClicked(p0);
      }
    });
    target.llBottom = Utils.findRequiredViewAsType(source, R.id.ll_bottom, "field 'llBottom'", LinearLayout.class);
    target.llFile = Utils.findRequiredViewAsType(source, R.id.ll_file, "field 'llFile'", LinearLayout.class);
    // The name and ID-number fields are bound as TextView, which also accepts an EditText because
    // it is a subclass.
    target.etName = Utils.findRequiredViewAsType(source, R.id.et_name, "field 'etName'", TextView.class);
    target.etIdNum = Utils.findRequiredViewAsType(source, R.id.et_id_num, "field 'etIdNum'", TextView.class);
    target.etPhone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'etPhone'", EditText.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ApplyTakeIdentityActivity target = this.target;
    // Calling unbind twice throws rather than clearing fields that are already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Every bound field is cleared, so the activity must not touch these views after unbind.
    target.tvWarehouseName = null;
    target.llHeadDynamic = null;
    target.tvPhoneLable = null;
    target.tvBuyerPhone = null;
    target.etNote = null;
    target.pufPicPath2 = null;
    target.btnSubmit = null;
    target.llBottom = null;
    target.llFile = null;
    target.etName = null;
    target.etIdNum = null;
    target.etPhone = null;

    // Detaching the listener stops the button from calling back into the activity.
    submitView.setOnClickListener(null);
    submitView = null;
  }
}
