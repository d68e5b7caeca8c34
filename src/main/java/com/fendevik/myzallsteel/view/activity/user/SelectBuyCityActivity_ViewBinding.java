/*
 * Connects SelectBuyCityActivity's annotated fields to the views found in the layout root and
 * routes clicks on the close button and the two header tabs to its onViewClicked. The constructor
 * does all lookups at once and throws if a required id is missing or has the wrong type, naming
 * the field in the message. unbind reverses this by clearing the target's view fields and the
 * three click listeners, and it may be called only once.
 */
package com.fendevik.myzallsteel.view.activity.user;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fendevik.myzallsteel.R;

/**
 * The three extra View fields keep the clickable views so unbind can detach their listeners after
 * the target's own fields are cleared.
 */
public class SelectBuyCityActivity_ViewBinding implements Unbinder {
  public SelectBuyCityActivity target;

  public View ivCloseView;

  public View rlProvinceView;

  public View rlCityView;

  @UiThread
  public SelectBuyCityActivity_ViewBinding(final SelectBuyCityActivity target, View source) {
    this.target = target;

    View view;
    // The description string is used only in the exception message when the id is missing from
    // source.
    view = Utils.findRequiredView(source, R.id.iv_close, "field 'ivClose' and method 'onViewClicked'");
    target.ivClose = Utils.castView(view, R.id.iv_close, "field 'ivClose'", ImageView.class);
    ivCloseView = view;
    // DebouncingOnClickListener drops rapid repeat clicks, so a double tap on close or a tab
    // reaches onViewClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvProvince = Utils.findRequiredViewAsType(source, R.id.tv_province, "field 'tvProvince'", TextView.class);
    // The indicator views are bound as plain View because refreshLevel only toggles their
    // visibility.
    target.vIndication1 = Utils.findRequiredView(source, R.id.v_indication1, "field 'vIndication1'");
    view = Utils.findRequiredView(source, R.id.rl_province, "field 'rlProvince' and method 'onViewClicked'");
    target.rlProvince = Utils.castView(view, R.id.rl_province, "field 'rlProvince'", RelativeLayout.class);
    rlProvinceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvCity = Utils.findRequiredViewAsType(source, R.id.tv_city, "field 'tvCity'", TextView.class);
    target.vIndication2 = Utils.findRequiredView(source, R.id.v_indication2, "field 'vIndication2'");
    view = Utils.findRequiredView(source, R.id.rl_city, "field 'rlCity' and method 'onViewClicked'");
    target.rlCity = Utils.castView(view, R.id.rl_city, "field 'rlCity'", RelativeLayout.class);
    rlCityView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.rvContent = Utils.findRequiredViewAsType(source, R.id.rv_content, "field 'rvContent'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SelectBuyCityActivity target = this.target;
    // A second unbind has no target left and throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivClose = null;
    target.tvProvince = null;
    target.vIndication1 = null;
    target.rlProvince = null;
    target.tvCity = null;
    target.vIndication2 = null;
    target.rlCity = null;
    target.rvContent = null;

    // The listeners are removed because each one captures the activity as target, and detaching
    // them keeps the views from calling into it afterwards.
    ivCloseView.setOnClickListener(null);
    ivCloseView = null;
    rlProvinceView.setOnClickListener(null);
    rlProvinceView = null;
    rlCityView.setOnClickListener(null);
    rlCityView = null;
  }
}
