/*
 * Binds the three ImageView switches of DynamicSettingActivity and sends their clicks to
 * onViewClicked. Each view is looked up once, cast to ImageView for the activity field, and kept
 * in its own field so unbind can remove the listener. unbind nulls the activity's fields and its
 * own, and throws if called a second time.
 */
package com.fendevik.myzallsteel.view.activity.main;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fendevik.myzallsteel.R;

public class DynamicSettingActivity_ViewBinding implements Unbinder {

  public DynamicSettingActivity target;

  public View viewFinancial;

  public View viewTopic;

  public View viewFocusTopic;

  @UiThread
  public DynamicSettingActivity_ViewBinding(final DynamicSettingActivity target, View source) {
    this.target = target;

    View view;
    // One lookup serves both the field and the click binding; castView throws if the view is not
    // an ImageView.
    view = Utils.findRequiredView(source, R.id.iv_financial, "field 'ivFinancial' and method 'onViewClicked'");
    target.ivFinancial = Utils.castView(view, R.id.iv_financial, "field 'ivFinancial'", ImageView.class);
    viewFinancial = view;
    // Debounced so rapid taps are collapsed, keeping a switch from flipping twice in a row.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_topic, "field 'ivTopic' and method 'onViewClicked'");
    target.ivTopic = Utils.castView(view, R.id.iv_topic, "field 'ivTopic'", ImageView.class);
    viewTopic = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_focus_topic, "field 'ivFocusTopic' and method 'onViewClicked'");
    target.ivFocusTopic = Utils.castView(view, R.id.iv_focus_topic, "field 'ivFocusTopic'", ImageView.class);
    viewFocusTopic = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  /**
   * Clearing target first makes any later call hit the already-cleared check.
   */
  @Override
  @CallSuper
  public void unbind() {
    DynamicSettingActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivFinancial = null;
    target.ivTopic = null;
    target.ivFocusTopic = null;

    viewFinancial.setOnClickListener(null);
    viewFinancial = null;
    viewTopic.setOnClickListener(null);
    viewTopic = null;
    viewFocusTopic.setOnClickListener(null);
    viewFocusTopic = null;
  }
}
