/*
 * Looks up the warehouse title and the row container of TakeGoodsItemHeadLayout by id when
 * ButterKnife.bind runs. The lookup throws if either view is missing or has another type. unbind
 * nulls both fields and can run only once; a second call throws.
 */
package com.fendevik.myzallsteel.view.ui.itemLayout;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fendevik.myzallsteel.R;

public class TakeGoodsItemHeadLayout_ViewBinding implements Unbinder {
  private TakeGoodsItemHeadLayout target;

  @UiThread
  public TakeGoodsItemHeadLayout_ViewBinding(TakeGoodsItemHeadLayout target, View source) {
    this.target = target;

    target.tvWarehouse = Utils.findRequiredViewAsType(source, R.id.tv_warehouse, "field 'tvWarehouse'", TextView.class);
    target.llContent = Utils.findRequiredViewAsType(source, R.id.ll_content, "field 'llContent'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TakeGoodsItemHeadLayout target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvWarehouse = null;
    target.llContent = null;
  }
}
