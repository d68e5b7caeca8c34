/*
 * Connects `LendDetailActivity` to its layout. The constructor finds the contract number and
 * status text views, the detail and repayment containers, and the empty layout by ID, checks each
 * type, and stores them in the activity's fields. `unbind` clears all five fields and rejects a
 * second call.
 */
package com.fendevik.myzallsteel.view.activity.main;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fendevik.myzallsteel.R;

public class LendDetailActivity_ViewBinding implements Unbinder {
  public LendDetailActivity target;

  @UiThread
  public LendDetailActivity_ViewBinding(LendDetailActivity target, View source) {
    this.target = target;

    target.tvContactNum = Utils.findRequiredViewAsType(source, R.id.tv_contact_num, "field 'tvContactNum'", TextView.class);
    target.tvStatus = Utils.findRequiredViewAsType(source, R.id.tv_status, "field 'tvStatus'", TextView.class);
    target.llDetail = Utils.findRequiredViewAsType(source, R.id.ll_detail, "field 'llDetail'", LinearLayout.class);
    target.llRefundRecords = Utils.findRequiredViewAsType(source, R.id.ll_refund_records, "field 'llRefundRecords'", LinearLayout.class);
    target.llEmpty = Utils.findRequiredViewAsType(source, R.id.ll_empty, "field 'llEmpty'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LendDetailActivity target = this.target;
    // `target` is set to null on the first unbind, so a repeated call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // The detail rows and repayment rows added by the activity are not removed here; only the view
    // references are dropped.
    target.tvContactNum = null;
    target.tvStatus = null;
    target.llDetail = null;
    target.llRefundRecords = null;
    target.llEmpty = null;
  }
}
