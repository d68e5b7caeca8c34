/*
 * Binds a MainOrderDynamic's fields to views found by id in its layout. Clicks on the more link
 * and on the order row are sent to its onViewClicked through debouncing listeners. The detail
 * container is bound but gets no listener here. Both clickable views are kept so that unbind can
 * detach their listeners once every target field has been nulled.
 */
package com.fendevik.myzallsteel.view.ui.itemLayout;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fendevik.myzallsteel.R;

public class MainOrderDynamic_ViewBinding implements Unbinder {
  public MainOrderDynamic target;

  public View llMoreView;

  /**
   * Kept so that unbind can remove the listener on the order row.
   */
  public View rlOrderView;

  @UiThread
  public MainOrderDynamic_ViewBinding(MainOrderDynamic target, View source) {
    this.target = target;

    // A missing id or wrong view type throws an IllegalStateException naming the quoted field
    // before any later lookup runs, so the fields bound earlier stay set.
    View view =
        Utils.findRequiredView(source, R.id.ll_more, "field 'llMore' and method 'onViewClicked'");
    target.llMore = Utils.castView(view, R.id.ll_more, "field 'llMore'", LinearLayout.class);
    llMoreView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.rlOrderHead = Utils.findRequiredViewAsType(source, R.id.rl_order_head, "field 'rlOrderHead'", RelativeLayout.class);
    target.tvOrderCode = Utils.findRequiredViewAsType(source, R.id.tv_order_code, "field 'tvOrderCode'", TextView.class);
    target.vLine = Utils.findRequiredView(source, R.id.v_line, "field 'vLine'");
    target.tvGoodsDetail = Utils.findRequiredViewAsType(source, R.id.tv_goods_detail, "field 'tvGoodsDetail'", TextView.class);
    target.tvStatus = Utils.findRequiredViewAsType(source, R.id.tv_status, "field 'tvStatus'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_order, "field 'rlOrder' and method 'onViewClicked'");
    target.rlOrder = Utils.castView(view, R.id.rl_order, "field 'rlOrder'", RelativeLayout.class);
    rlOrderView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvCompanyName = Utils.findRequiredViewAsType(source, R.id.tv_company_name, "field 'tvCompanyName'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    target.tvEmptyTips = Utils.findRequiredViewAsType(source, R.id.tv_empty_tips, "field 'tvEmptyTips'", TextView.class);
    // Bound without a listener; the card shows or hides this area when it switches between the
    // empty and filled states.
    target.rlOrderDetail =
        Utils.findRequiredViewAsType(source, R.id.rl_order_detail, "field 'rlOrderDetail'", RelativeLayout.class);
    target.ivGradual = Utils.findRequiredViewAsType(source, R.id.iv_gradual, "field 'ivGradual'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MainOrderDynamic target = this.target;
    // A second unbind throws here. Nulling this.target first marks the binding as cleared before
    // the fields are reset.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.llMore = null;
    target.rlOrderHead = null;
    target.tvOrderCode = null;
    target.vLine = null;
    target.tvGoodsDetail = null;
    target.tvStatus = null;
    target.rlOrder = null;
    target.tvCompanyName = null;
    target.tvTime = null;
    target.tvEmptyTips = null;
    target.rlOrderDetail = null;
    target.ivGradual = null;

    // The listeners must be removed because they forward to the target captured at construction,
    // not to this.target.
    llMoreView.setOnClickListener(null);
    llMoreView = null;
    rlOrderView.setOnClickListener(null);
    rlOrderView = null;
  }
}
