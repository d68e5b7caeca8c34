/*
 * Connects ProcessOrderAddActivity's annotated fields to views found under a root view, and routes
 * clicks on four of them to its onViewClicked. The constructor looks up each view by id, and each
 * required lookup fails with the quoted field description if the view is missing or has the wrong
 * type. Clicks pass through ButterKnife's DebouncingOnClickListener, which filters rapid repeat
 * taps. The four clickable views are kept in fields so unbind can detach their listeners after
 * nulling every bound field.
 */
package com.fendevik.myzallsteel.view.activity.manager;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fendevik.myzallsteel.R;
import com.fendevik.myzallsteel.view.ui.picuploadview.PicUploadFlexView2;

public class ProcessOrderAddActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared by unbind; a null value means the bindings are already
   * gone.
   */
  public ProcessOrderAddActivity target;

  /**
   * Kept only so unbind can remove this view's click listener; the same holds for the three fields
   * below.
   */
  public View rlTypeView;

  public View ivCheckView;

  public View tvDownloadTemplateView;

  public View tvSubmitView;

  /**
   * Must run on the UI thread with a root that contains every listed id; one missing or mistyped
   * view aborts the whole binding.
   */
  @UiThread
  public ProcessOrderAddActivity_ViewBinding(ProcessOrderAddActivity target, View source) {
    this.target = target;

    // Throws if et_name is absent or not a TextView; the quoted text names the field in that
    // error.
    target.etName = Utils.findRequiredViewAsType(source, R.id.et_name, "field 'etName'", TextView.class);
    target.rlSelArea = Utils.findRequiredViewAsType(source, R.id.rl_sel_area, "field 'rlSelArea'", RelativeLayout.class);
    target.etPhone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'etPhone'", EditText.class);
    target.tvType = Utils.findRequiredViewAsType(source, R.id.tv_type, "field 'tvType'", TextView.class);
    // One local is reused for each clickable view: it is found, cast into the activity field,
    // saved for unbind, and given a click listener.
    View view;
    view = Utils.findRequiredView(source, R.id.rl_type, "field 'rlType' and method 'onViewClicked'");
    target.rlType = Utils.castView(view, R.id.rl_type, "field 'rlType'", RelativeLayout.class);
    rlTypeView = view;
    // Every debounced click is sent to the activity's single onViewClicked, which branches on the
    // view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.cdArea = Utils.findRequiredViewAsType(source, R.id.cd_area, "field 'cdArea'", CardView.class);
    // The header select-all icon is bound here; row icons with the same id are wired separately
    // through the adapter.
    view = Utils.findRequiredView(source, R.id.iv_check, "field 'ivCheck' and method 'onViewClicked'");
    target.ivCheck = Utils.castView(view, R.id.iv_check, "field 'ivCheck'", ImageView.class);
    ivCheckView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvOrderCode = Utils.findRequiredViewAsType(source, R.id.tv_order_code, "field 'tvOrderCode'", TextView.class);
    target.tvOrderTime = Utils.findRequiredViewAsType(source, R.id.tv_order_time, "field 'tvOrderTime'", TextView.class);
    target.rvContent = Utils.findRequiredViewAsType(source, R.id.rv_content, "field 'rvContent'", RecyclerView.class);
    target.tvTotalCount = Utils.findRequiredViewAsType(source, R.id.tv_total_count, "field 'tvTotalCount'", TextView.class);
    target.tvTotalWeight = Utils.findRequiredViewAsType(source, R.id.tv_total_weight, "field 'tvTotalWeight'", TextView.class);
    target.etSize = Utils.findRequiredViewAsType(source, R.id.et_size, "field 'etSize'", EditText.class);
    target.etRequirement = Utils.findRequiredViewAsType(source, R.id.et_requirement, "field 'etRequirement'", EditText.class);
    target.etPayerName = Utils.findRequiredViewAsType(source, R.id.et_payer_name, "field 'etPayerName'", EditText.class);
    target.etTakeType = Utils.findRequiredViewAsType(source, R.id.et_take_type, "field 'etTakeType'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_download_template, "field 'tvDownloadTemplate' and method 'onViewClicked'");
    target.tvDownloadTemplate = Utils.castView(view, R.id.tv_download_template, "field 'tvDownloadTemplate'", TextView.class);
    tvDownloadTemplateView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.pufPicPath2 = Utils.findRequiredViewAsType(source, R.id.puf_pic_path2, "field 'pufPicPath2'", PicUploadFlexView2.class);
    target.llUpload = Utils.findRequiredViewAsType(source, R.id.ll_upload, "field 'llUpload'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_submit, "field 'tvSubmit' and method 'onViewClicked'");
    target.tvSubmit = Utils.castView(view, R.id.tv_submit, "field 'tvSubmit'", TextView.class);
    tvSubmitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.llBottom = Utils.findRequiredViewAsType(source, R.id.ll_bottom, "field 'llBottom'", LinearLayout.class);
  }

  /**
   * Clears target first, so a second call throws IllegalStateException instead of nulling the
   * fields twice.
   */
  @Override
  @CallSuper
  public void unbind() {
    ProcessOrderAddActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etName = null;
    target.rlSelArea = null;
    target.etPhone = null;
    target.tvType = null;
    target.rlType = null;
    target.cdArea = null;
    target.ivCheck = null;
    target.tvOrderCode = null;
    target.tvOrderTime = null;
    target.rvContent = null;
    target.tvTotalCount = null;
    target.tvTotalWeight = null;
    target.etSize = null;
    target.etRequirement = null;
    target.etPayerName = null;
    target.etTakeType = null;
    target.tvDownloadTemplate = null;
    target.pufPicPath2 = null;
    target.llUpload = null;
    target.tvSubmit = null;
    target.llBottom = null;

    // Listeners are removed so the views no longer hold a reference back to the activity.
    rlTypeView.setOnClickListener(null);
    rlTypeView = null;
    ivCheckView.setOnClickListener(null);
    ivCheckView = null;
    tvDownloadTemplateView.setOnClickListener(null);
    tvDownloadTemplateView = null;
    tvSubmitView.setOnClickListener(null);
    tvSubmitView = null;
  }
}
