/*
 * Binds ChangePhoneNumActivity's views and clicks. The constructor finds each required view in
 * source, assigns it to the activity's public fields, and routes the four clickable views to
 * onViewClicked through debouncing listeners. The clickable views are also kept here so unbind can
 * take their listeners off. unbind clears the activity's fields and the kept views, and may run
 * only once.
 */
package com.fendevik.myzallsteel.view.activity.buyer.mine;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fendevik.myzallsteel.R;
import com.fendevik.myzallsteel.view.ui.custom.ClearEditText;

public class ChangePhoneNumActivity_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and nulled in unbind, so null here means the bindings were already
   * cleared.
   */
  public ChangePhoneNumActivity target;

  public View tvAgoGetMsgCodeView;

  public View tvGetMsgCodeView;

  public View tvCompleteView;

  /**
   * tv_phone_num gets only a listener and no activity field, so this is the only reference held to
   * it.
   */
  public View tvPhoneNumView;

  @UiThread
  public ChangePhoneNumActivity_ViewBinding(final ChangePhoneNumActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is absent from source, and the text names the field and
    // method for that error; castView then requires a TextView.
    view = Utils.findRequiredView(source, R.id.tv_ago_get_msg_code, "field 'tvAgoGetMsgCode' and method 'onViewClicked'");
    target.tvAgoGetMsgCode = Utils.castView(view, R.id.tv_ago_get_msg_code, "field 'tvAgoGetMsgCode'", TextView.class);
    tvAgoGetMsgCodeView = view;
    // The debouncing listener ignores further clicks until the main thread has run once more, so a
    // quick double tap reaches onViewClicked once and opens one captcha.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.etOriginalPhoneNum = Utils.findRequiredViewAsType(source, R.id.et_original_phone_num, "field 'etOriginalPhoneNum'", ClearEditText.class);
    target.etAgoMsgCode = Utils.findRequiredViewAsType(source, R.id.et_ago_msg_code, "field 'etAgoMsgCode'", ClearEditText.class);
    view = Utils.findRequiredView(source, R.id.tv_get_msg_code, "field 'tvGetMsgCode' and method 'onViewClicked'");
    target.tvGetMsgCode = Utils.castView(view, R.id.tv_get_msg_code, "field 'tvGetMsgCode'", TextView.class);
    tvGetMsgCodeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.etNewPhoneNum = Utils.findRequiredViewAsType(source, R.id.et_new_phone_num, "field 'etNewPhoneNum'", ClearEditText.class);
    target.etMsgCode = Utils.findRequiredViewAsType(source, R.id.et_msg_code, "field 'etMsgCode'", ClearEditText.class);
    view = Utils.findRequiredView(source, R.id.tv_complete, "field 'tvComplete' and method 'onViewClicked'");
    target.tvComplete = Utils.castView(view, R.id.tv_complete, "field 'tvComplete'", TextView.class);
    tvCompleteView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvOriginalCodeError = Utils.findRequiredViewAsType(source, R.id.tv_original_code_error, "field 'tvOriginalCodeError'", TextView.class);
    target.tvNewPhoneError = Utils.findRequiredViewAsType(source, R.id.tv_new_phone_error, "field 'tvNewPhoneError'", TextView.class);
    target.tvNewCodeError = Utils.findRequiredViewAsType(source, R.id.tv_new_code_error, "field 'tvNewCodeError'", TextView.class);
    // Only the click is bound here; no field is assigned.
    view = Utils.findRequiredView(source, R.id.tv_phone_num, "method 'onViewClicked'");
    tvPhoneNumView = view;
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
    ChangePhoneNumActivity target = this.target;
    // A second call throws instead of quietly doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clears every view field given to the activity, so it holds no views after unbinding.
    target.tvAgoGetMsgCode = null;
    target.etOriginalPhoneNum = null;
    target.etAgoMsgCode = null;
    target.tvGetMsgCode = null;
    target.etNewPhoneNum = null;
    target.etMsgCode = null;
    target.tvComplete = null;
    target.tvOriginalCodeError = null;
    target.tvNewPhoneError = null;
    target.tvNewCodeError = null;

    // Removing each listener also drops that listener's reference to the activity before the kept
    // view is nulled.
    tvAgoGetMsgCodeView.setOnClickListener(null);
    tvAgoGetMsgCodeView = null;
    tvGetMsgCodeView.setOnClickListener(null);
    tvGetMsgCodeView = null;
    tvCompleteView.setOnClickListener(null);
    tvCompleteView = null;
    tvPhoneNumView.setOnClickListener(null);
    tvPhoneNumView = null;
  }
}
