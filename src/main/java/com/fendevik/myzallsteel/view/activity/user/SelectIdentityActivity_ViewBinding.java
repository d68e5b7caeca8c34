/*
 * Binds SelectIdentityActivity's annotated fields and its onViewClicked handler to views under a
 * layout root, and undoes that binding in unbind. The constructor looks up each required view and
 * casts it into the target field. For the five clickable views it also installs a
 * DebouncingOnClickListener that forwards to onViewClicked; the two cover images get no listener.
 * Each clickable view is kept in its own field so unbind can remove its listener after clearing
 * the target's fields.
 */
package com.fendevik.myzallsteel.view.activity.user;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fendevik.myzallsteel.R;

public class SelectIdentityActivity_ViewBinding implements Unbinder {
  /**
   * Null after unbind, which lets a second unbind call detect the cleared state and throw.
   */
  private SelectIdentityActivity target;

  private View viewSelectBuyer;

  private View viewSelectSeller;

  private View viewOutBind;

  private View viewBuyerBind;

  private View viewSellerBind;

  @UiThread
  public SelectIdentityActivity_ViewBinding(final SelectIdentityActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is absent under source; the description string names the
    // field and method for the error message.
    view = Utils.findRequiredView(source, R.id.ll_select_buyer, "field 'llSelectBuyer' and method 'onViewClicked'");
    target.llSelectBuyer = Utils.castView(view, R.id.ll_select_buyer, "field 'llSelectBuyer'", LinearLayout.class);
    viewSelectBuyer = view;
    // The debouncing listener stops a quick double tap from calling onViewClicked twice, which
    // matters because taps here start network requests.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_select_seller, "field 'llSelectSeller' and method 'onViewClicked'");
    target.llSelectSeller = Utils.castView(view, R.id.ll_select_seller, "field 'llSelectSeller'", LinearLayout.class);
    viewSelectSeller = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_out_bind, "field 'tvOutBind' and method 'onViewClicked'");
    target.tvOutBind = Utils.castView(view, R.id.tv_out_bind, "field 'tvOutBind'", TextView.class);
    viewOutBind = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    // The cover images only have their visibility changed, so they are bound without a click
    // listener or a stored view.
    target.ivBuyerCover = Utils.findRequiredViewAsType(source, R.id.iv_buyer_cover, "field 'ivBuyerCover'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.tv_buyer_bind, "field 'tvBuyerBind' and method 'onViewClicked'");
    target.tvBuyerBind = Utils.castView(view, R.id.tv_buyer_bind, "field 'tvBuyerBind'", TextView.class);
    viewBuyerBind = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.ivSellerCover = Utils.findRequiredViewAsType(source, R.id.iv_seller_cover, "field 'ivSellerCover'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.tv_seller_bind, "field 'tvSellerBind' and method 'onViewClicked'");
    target.tvSellerBind = Utils.castView(view, R.id.tv_seller_bind, "field 'tvSellerBind'", TextView.class);
    viewSellerBind = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    SelectIdentityActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes any later unbind call fail fast instead of touching stale views.
    this.target = null;

    target.llSelectBuyer = null;
    target.llSelectSeller = null;
    target.tvOutBind = null;
    target.ivBuyerCover = null;
    target.tvBuyerBind = null;
    target.ivSellerCover = null;
    target.tvSellerBind = null;

    // Each listener holds the activity through the captured target, so removing the listeners lets
    // the views stop referencing it.
    viewSelectBuyer.setOnClickListener(null);
    viewSelectBuyer = null;
    viewSelectSeller.setOnClickListener(null);
    viewSelectSeller = null;
    viewOutBind.setOnClickListener(null);
    viewOutBind = null;
    viewBuyerBind.setOnClickListener(null);
    viewBuyerBind = null;
    viewSellerBind.setOnClickListener(null);
    viewSellerBind = null;
  }
}
