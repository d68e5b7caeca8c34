/*
 * Binds a TakeGoodsDetailActivity to its layout. The constructor resolves 22 views from the root
 * and writes them into the activity's fields: text views, LinearLayout containers, a
 * PicUploadFlexView2 and four buttons. The submit, resend, disagree and agree buttons all forward
 * their clicks to the single onViewClicked, which must distinguish them by view id. unbind nulls
 * every field, detaches the four listeners and fails if called a second time.
 */
package com.fendevik.myzallsteel.view.activity.manager;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fendevik.myzallsteel.R;
import com.fendevik.myzallsteel.view.ui.picuploadview.PicUploadFlexView2;

public class TakeGoodsDetailActivity_ViewBinding implements Unbinder {
  public TakeGoodsDetailActivity target;

  /**
   * One retained reference per clickable button; these exist only so unbind can remove the
   * listeners after the activity's fields are cleared.
   */
  public View viewBtnSubmit;

  public View viewBtnResend;

  public View viewBtnDisagree;

  public View viewBtnAgree;

  @UiThread
  public TakeGoodsDetailActivity_ViewBinding(final TakeGoodsDetailActivity target, View source) {
    this.target = target;

    // Reused for each button: holds the raw view between lookup and cast so the same instance
    // receives both the field assignment and the listener.
    View view;
    // Each findRequiredViewAsType throws if the id is absent from the layout or the view is of
    // another class; the quoted text names the field in that error.
    target.tvTakeGoodsId = Utils.findRequiredViewAsType(source, R.id.tv_take_goods_id, "field 'tvTakeGoodsId'", TextView.class);
    target.tvStatus = Utils.findRequiredViewAsType(source, R.id.tv_status, "field 'tvStatus'", TextView.class);
    target.tvCreateTime = Utils.findRequiredViewAsType(source, R.id.tv_create_time, "field 'tvCreateTime'", TextView.class);
    target.tvUpdateTime = Utils.findRequiredViewAsType(source, R.id.tv_update_time, "field 'tvUpdateTime'", TextView.class);
    target.tvWarehouse = Utils.findRequiredViewAsType(source, R.id.tv_warehouse, "field 'tvWarehouse'", TextView.class);
    target.tvOrderCode = Utils.findRequiredViewAsType(source, R.id.tv_order_code, "field 'tvOrderCode'", TextView.class);
    target.llApplyCount = Utils.findRequiredViewAsType(source, R.id.ll_apply_count, "field 'llApplyCount'", LinearLayout.class);
    target.llTakeGoodsCount = Utils.findRequiredViewAsType(source, R.id.ll_take_goods_count, "field 'llTakeGoodsCount'", LinearLayout.class);
    target.llFileArea = Utils.findRequiredViewAsType(source, R.id.ll_file_area, "field 'llFileArea'", LinearLayout.class);
    target.llAlreadyFile = Utils.findRequiredViewAsType(source, R.id.ll_already_file, "field 'llAlreadyFile'", LinearLayout.class);
    target.tvBuyerName = Utils.findRequiredViewAsType(source, R.id.tv_buyer_name, "field 'tvBuyerName'", TextView.class);
    // Typed as the custom picture-upload view, so the layout must use that exact class at this id
    // or the cast check fails.
    target.pufPicPath2 = Utils.findRequiredViewAsType(source, R.id.puf_pic_path2, "field 'pufPicPath2'", PicUploadFlexView2.class);
    // Button binding is split in two: findRequiredView's message mentions both the field and
    // onViewClicked, then castView checks that it is a Button.
    view = Utils.findRequiredView(source, R.id.btn_submit, "field 'btnSubmit' and method 'onViewClicked'");
    target.btnSubmit = Utils.castView(view, R.id.btn_submit, "field 'btnSubmit'", Button.class);
    viewBtnSubmit = view;
    // Debounced listener: a second click arriving before the first has been handled is dropped, so
    // a fast double tap does not submit twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Plain bindings sit between button bindings; the order only decides which missing view is
    // reported first.
    target.tvResendDetail = Utils.findRequiredViewAsType(source, R.id.tv_resend_detail, "field 'tvResendDetail'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_resend, "field 'btnResend' and method 'onViewClicked'");
    target.btnResend = Utils.castView(view, R.id.btn_resend, "field 'btnResend'", Button.class);
    viewBtnResend = view;
    // Same handler as submit; onViewClicked receives the clicked view and must branch on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.llResend = Utils.findRequiredViewAsType(source, R.id.ll_resend, "field 'llResend'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.btn_disagree, "field 'btnDisagree' and method 'onViewClicked'");
    target.btnDisagree = Utils.castView(view, R.id.btn_disagree, "field 'btnDisagree'", Button.class);
    viewBtnDisagree = view;
    // Disagree and agree both reach onViewClicked too, so all four buttons share one entry point.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_agree, "field 'btnAgree' and method 'onViewClicked'");
    target.btnAgree = Utils.castView(view, R.id.btn_agree, "field 'btnAgree'", Button.class);
    viewBtnAgree = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The remaining views are display-only and get no listener.
    target.llBottom = Utils.findRequiredViewAsType(source, R.id.ll_bottom, "field 'llBottom'", LinearLayout.class);
    target.tvShipType = Utils.findRequiredViewAsType(source, R.id.tv_ship_type, "field 'tvShipType'", TextView.class);
    target.llShipInfo = Utils.findRequiredViewAsType(source, R.id.ll_ship_info, "field 'llShipInfo'", LinearLayout.class);
    target.tvRemark = Utils.findRequiredViewAsType(source, R.id.tv_remark, "field 'tvRemark'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TakeGoodsDetailActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target first is what makes a second unbind throw at the check above.
    this.target = null;
    target.tvTakeGoodsId = null;
    target.tvStatus = null;
    target.tvCreateTime = null;
    target.tvUpdateTime = null;
    target.tvWarehouse = null;
    target.tvOrderCode = null;
    target.llApplyCount = null;
    target.llTakeGoodsCount = null;
    target.llFileArea = null;
    target.llAlreadyFile = null;
    target.tvBuyerName = null;
    target.pufPicPath2 = null;
    target.btnSubmit = null;
    target.tvResendDetail = null;
    target.btnResend = null;
    target.llResend = null;
    target.btnDisagree = null;
    target.btnAgree = null;
    target.llBottom = null;
    target.tvShipType = null;
    target.llShipInfo = null;
    target.tvRemark = null;

    // Listeners are detached through the retained views because btnSubmit and the other button
    // fields were just nulled.
    viewBtnSubmit.setOnClickListener(null);
    viewBtnSubmit = null;
    viewBtnResend.setOnClickListener(null);
    viewBtnResend = null;
    viewBtnDisagree.setOnClickListener(null);
    viewBtnDisagree = null;
    viewBtnAgree.setOnClickListener(null);
    viewBtnAgree = null;
  }
}
