/*
 * Binds the transfer screen's views by id into its public fields and routes clicks on the submit
 * button and the two owner options to `onViewClicked`. The constructor requires each bound view to
 * exist and to have the declared type. The three clickable views are kept so that `unbind` can
 * detach their listeners. `unbind` clears every binding and may be called only once.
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

public class ApplyTakeTransferActivity_ViewBinding implements Unbinder {
  public ApplyTakeTransferActivity target;

  /**
   * Held only so `unbind` can remove this view's click listener.
   */
  public View viewSubmit;

  public View viewSelf;

  public View viewOther;

  /**
   * Must run on the UI thread with the inflated layout as `source`; a required view that is
   * missing or of the wrong type fails here rather than later in the activity.
   */
  @UiThread
  public ApplyTakeTransferActivity_ViewBinding(final ApplyTakeTransferActivity target, View source) {
    this.target = target;

    View view;
    target.tvWarehouseName = Utils.findRequiredViewAsType(source, R.id.tv_warehouse_name, "field 'tvWarehouseName'", TextView.class);
    target.llHeadDynamic = Utils.findRequiredViewAsType(source, R.id.ll_head_dynamic, "field 'llHeadDynamic'", LinearLayout.class);
    target.tvPhoneLable = Utils.findRequiredViewAsType(source, R.id.tv_phone_lable, "field 'tvPhoneLable'", TextView.class);
    target.tvBuyerPhone = Utils.findRequiredViewAsType(source, R.id.tv_buyer_phone, "field 'tvBuyerPhone'", TextView.class);
    target.etNote = Utils.findRequiredViewAsType(source, R.id.et_note, "field 'etNote'", EditText.class);
    target.pufPicPath2 = Utils.findRequiredViewAsType(source, R.id.puf_pic_path2, "field 'pufPicPath2'", PicUploadFlexView2.class);
    view = Utils.findRequiredView(source, R.id.btn_submit, "field 'btnSubmit' and method 'onViewClicked'");
    target.btnSubmit = Utils.castView(view, R.id.btn_submit, "field 'btnSubmit'", Button.class);
    viewSubmit = view;
    // The debouncing listener drops clicks that arrive in quick succession, so a fast double tap
    // submits only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.llBottom = Utils.findRequiredViewAsType(source, R.id.ll_bottom, "field 'llBottom'", LinearLayout.class);
    target.llFile = Utils.findRequiredViewAsType(source, R.id.ll_file, "field 'llFile'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_self, "field 'tvSelf' and method 'onViewClicked'");
    target.tvSelf = Utils.castView(view, R.id.tv_self, "field 'tvSelf'", TextView.class);
    viewSelf = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_other, "field 'tvOther' and method 'onViewClicked'");
    target.tvOther = Utils.castView(view, R.id.tv_other, "field 'tvOther'", TextView.class);
    viewOther = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.etName = Utils.findRequiredViewAsType(source, R.id.et_name, "field 'etName'", EditText.class);
  }

  /**
   * Callers overriding this must call through; a second call throws because the target reference
   * was already set to null.
   */
  @Override
  @CallSuper
  public void unbind() {
    ApplyTakeTransferActivity target = this.target;
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target = null;

    target.tvWarehouseName = null;
    target.llHeadDynamic = null;
    target.tvPhoneLable = null;
    target.tvBuyerPhone = null;
    target.etNote = null;
    target.pufPicPath2 = null;
    target.btnSubmit = null;
    target.llBottom = null;
    target.llFile = null;
    target.tvSelf = null;
    target.tvOther = null;
    target.etName = null;

    // Listeners are removed before the references are dropped so the views stop calling back into
    // the released activity.
    viewSubmit.setOnClickListener(null);
    viewSubmit = null;
    viewSelf.setOnClickListener(null);
    viewSelf = null;
    viewOther.setOnClickListener(null);
    viewOther = null;
  }
}
