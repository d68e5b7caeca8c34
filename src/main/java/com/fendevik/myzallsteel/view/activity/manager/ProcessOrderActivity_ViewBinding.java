/*
 * Connects the nineteen view fields of ProcessOrderActivity to the views with matching ids under a
 * root view, and clears them on unbind. The constructor looks up each field by id and required
 * type; any missing or mistyped view throws immediately. unbind releases the activity, nulls every
 * field set in the constructor, and throws if called twice.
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
import butterknife.internal.Utils;

import com.fendevik.myzallsteel.R;
import com.fendevik.myzallsteel.view.ui.picuploadview.PicUploadFlexView2;

public class ProcessOrderActivity_ViewBinding implements Unbinder {
  /**
   * Activity whose fields are filled. It is nulled by unbind, which is how a repeated unbind is
   * rejected.
   */
  public ProcessOrderActivity target;

  @UiThread
  public ProcessOrderActivity_ViewBinding(ProcessOrderActivity target, View source) {
    this.target = target;

    // Each lookup throws with the quoted field name when the id is absent or the view has another
    // class, so the layout must contain every id below.
    target.etName = Utils.findRequiredViewAsType(source, R.id.et_name, "field 'etName'", EditText.class);
    target.rlSelArea = Utils.findRequiredViewAsType(source, R.id.rl_sel_area, "field 'rlSelArea'", RelativeLayout.class);
    target.etPhone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'etPhone'", EditText.class);
    target.tvType = Utils.findRequiredViewAsType(source, R.id.tv_type, "field 'tvType'", TextView.class);
    target.rlType = Utils.findRequiredViewAsType(source, R.id.rl_type, "field 'rlType'", RelativeLayout.class);
    target.cdArea = Utils.findRequiredViewAsType(source, R.id.cd_area, "field 'cdArea'", CardView.class);
    target.ivCheck = Utils.findRequiredViewAsType(source, R.id.iv_check, "field 'ivCheck'", ImageView.class);
    target.tvOrderCode = Utils.findRequiredViewAsType(source, R.id.tv_order_code, "field 'tvOrderCode'", TextView.class);
    target.tvOrderTime = Utils.findRequiredViewAsType(source, R.id.tv_order_time, "field 'tvOrderTime'", TextView.class);
    target.rvContent = Utils.findRequiredViewAsType(source, R.id.rv_content, "field 'rvContent'", RecyclerView.class);
    target.tvTotalCount = Utils.findRequiredViewAsType(source, R.id.tv_total_count, "field 'tvTotalCount'", TextView.class);
    target.tvTotalWeight = Utils.findRequiredViewAsType(source, R.id.tv_total_weight, "field 'tvTotalWeight'", TextView.class);
    target.etSize = Utils.findRequiredViewAsType(source, R.id.et_size, "field 'etSize'", EditText.class);
    target.etRequirement = Utils.findRequiredViewAsType(source, R.id.et_requirement, "field 'etRequirement'", EditText.class);
    target.etPayerName = Utils.findRequiredViewAsType(source, R.id.et_payer_name, "field 'etPayerName'", EditText.class);
    target.etTakeType = Utils.findRequiredViewAsType(source, R.id.et_take_type, "field 'etTakeType'", EditText.class);
    target.llAlreadyFile = Utils.findRequiredViewAsType(source, R.id.ll_already_file, "field 'llAlreadyFile'", LinearLayout.class);
    // The type check also covers the custom picture grid, so the view under this id must be a
    // PicUploadFlexView2.
    target.pufPicPath2 = Utils.findRequiredViewAsType(source, R.id.puf_pic_path2, "field 'pufPicPath2'", PicUploadFlexView2.class);
    target.llUpload = Utils.findRequiredViewAsType(source, R.id.ll_upload, "field 'llUpload'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ProcessOrderActivity target = this.target;
    // Guards against a second unbind, whose field clearing would otherwise run on nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Each field set in the constructor is nulled here, so the activity keeps no reference to the
    // released views.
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
    target.llAlreadyFile = null;
    target.pufPicPath2 = null;
    target.llUpload = null;
  }
}
