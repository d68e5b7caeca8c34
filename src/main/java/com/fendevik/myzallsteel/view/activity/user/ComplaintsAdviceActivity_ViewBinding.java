/*
 * Connects eleven views of the complaint form to the fields of a ComplaintsAdviceActivity. The
 * submit button and the customer-service phone text also get debounced click listeners that call
 * target.onViewClicked. The binding keeps its own references to those two clickable views, so
 * unbind can remove their listeners after it nulls the activity fields. unbind can run only once.
 */
package com.fendevik.myzallsteel.view.activity.user;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fendevik.myzallsteel.R;
import com.fendevik.myzallsteel.view.ui.picuploadview.PicUploadFlexView2;

public class ComplaintsAdviceActivity_ViewBinding implements Unbinder {
  public ComplaintsAdviceActivity target;

  /**
   * Reference to the submit button kept by the binding. Its listener is cleared in unbind after
   * the matching activity field has been nulled.
   */
  public View submitView;

  public View customerServicePhoneView;

  /**
   * Runs on the main thread after inflation. Any id missing from source, or any view of the wrong
   * type, makes the lookup throw with the quoted field description.
   */
  @UiThread
  public ComplaintsAdviceActivity_ViewBinding(ComplaintsAdviceActivity target, View source) {
    this.target = target;

    target.etAdvice = Utils.findRequiredViewAsType(source, R.id.et_advice, "field 'etAdvice'", EditText.class);
    target.tvAdviceTips = Utils.findRequiredViewAsType(source, R.id.tv_advice_tips, "field 'tvAdviceTips'", TextView.class);
    target.rlNote = Utils.findRequiredViewAsType(source, R.id.rl_note, "field 'rlNote'", RelativeLayout.class);
    target.tvUploadLable = Utils.findRequiredViewAsType(source, R.id.tv_upload_lable, "field 'tvUploadLable'", TextView.class);
    target.pufPicPath2 = Utils.findRequiredViewAsType(source, R.id.puf_pic_path2, "field 'pufPicPath2'", PicUploadFlexView2.class);
    target.etService = Utils.findRequiredViewAsType(source, R.id.et_service, "field 'etService'", EditText.class);
    target.tvServiceTips = Utils.findRequiredViewAsType(source, R.id.tv_service_tips, "field 'tvServiceTips'", TextView.class);
    target.etPhone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'etPhone'", EditText.class);
    View view;
    // This view both fills the tvSubmit field and gets the click listener, so its description
    // names the field and the method.
    view = Utils.findRequiredView(source, R.id.tv_submit, "field 'tvSubmit' and method 'onViewClicked'");
    target.tvSubmit = Utils.castView(view, R.id.tv_submit, "field 'tvSubmit'", TextView.class);
    submitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.llBottom = Utils.findRequiredViewAsType(source, R.id.ll_bottom, "field 'llBottom'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_customer_service_phone, "field 'tvCustomerServicePhone' and method 'onViewClicked'");
    target.tvCustomerServicePhone = Utils.castView(view, R.id.tv_customer_service_phone, "field 'tvCustomerServicePhone'", TextView.class);
    customerServicePhoneView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // The target is taken and cleared before any other work, so calling unbind again throws
    // "Bindings already cleared." instead of running twice.
    ComplaintsAdviceActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etAdvice = null;
    target.tvAdviceTips = null;
    target.rlNote = null;
    target.tvUploadLable = null;
    target.pufPicPath2 = null;
    target.etService = null;
    target.tvServiceTips = null;
    target.etPhone = null;
    target.tvSubmit = null;
    target.llBottom = null;
    target.tvCustomerServicePhone = null;

    // Removing the listeners releases the anonymous classes that hold the activity, and this must
    // use the binding's own view references.
    submitView.setOnClickListener(null);
    submitView = null;
    customerServicePhoneView.setOnClickListener(null);
    customerServicePhoneView = null;
  }
}
