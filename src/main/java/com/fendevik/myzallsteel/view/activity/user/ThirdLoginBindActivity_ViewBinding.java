/*
 * Connects ThirdLoginBindActivity's annotated fields and click handler to its inflated layout. The
 * constructor looks up each required view by id, casts it, stores it in the activity, and wires
 * the bind button to onViewClicked. unbind clears all of this exactly once.
 */
package com.fendevik.myzallsteel.view.activity.user;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fendevik.myzallsteel.R;
import com.fendevik.myzallsteel.view.ui.custom.ClearEditText;

public class ThirdLoginBindActivity_ViewBinding implements Unbinder {
  public ThirdLoginBindActivity target;

  /**
   * Kept separately so unbind can detach the click listener after the activity's field has been
   * nulled.
   */
  public View viewTvBind;

  @UiThread
  public ThirdLoginBindActivity_ViewBinding(final ThirdLoginBindActivity target, View source) {
    this.target = target;

    View view;
    // Fails with a message naming the field and method if the layout has no such id.
    view = Utils.findRequiredView(source, R.id.tv_bind, "field 'tvBind' and method 'onViewClicked'");
    target.tvBind = Utils.castView(view, R.id.tv_bind, "field 'tvBind'", TextView.class);
    viewTvBind = view;
    // The debouncing listener filters rapid repeat taps, so one quick double tap does not post two
    // bind requests.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked();
      }
    });
    target.ivThirdPlatform = Utils.findRequiredViewAsType(source, R.id.iv_third_platform, "field 'ivThirdPlatform'", ImageView.class);
    target.tvErrorInfo = Utils.findRequiredViewAsType(source, R.id.tv_error_info, "field 'tvErrorInfo'", TextView.class);
    target.etPhoneNum = Utils.findRequiredViewAsType(source, R.id.et_phone_num, "field 'etPhoneNum'", ClearEditText.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ThirdLoginBindActivity target = this.target;
    // A second call finds target already null and throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvBind = null;
    target.ivThirdPlatform = null;
    target.tvErrorInfo = null;
    target.etPhoneNum = null;

    viewTvBind.setOnClickListener(null);
    viewTvBind = null;
  }
}
