/*
 * Looks up this activity's views in a source view and stores them in the activity's fields. It
 * also routes clicks on the follow button and on the topic link to onViewClicked through a
 * debouncing listener. unbind reverses this work: it clears the fields, removes both listeners,
 * and can only run once.
 */
package com.fendevik.myzallsteel.view.activity.find;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fendevik.myzallsteel.R;

public class FansFocusDetailActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which is how a second unbind is detected.
   */
  public FansFocusDetailActivity target;

  /**
   * Kept only so unbind can detach the listener from the follow button.
   */
  public View focusClickView;

  public View lookTopicClickView;

  @UiThread
  public FansFocusDetailActivity_ViewBinding(final FansFocusDetailActivity target, View source) {
    this.target = target;

    View view;
    target.ivHead = Utils.findRequiredViewAsType(source, R.id.iv_head, "field 'ivHead'", ImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    // A required lookup. It fails if the layout has no tv_focus view, naming the field and method
    // in the error.
    view = Utils.findRequiredView(source, R.id.tv_focus, "field 'tvFocus' and method 'onViewClicked'");
    target.tvFocus = Utils.castView(view, R.id.tv_focus, "field 'tvFocus'", TextView.class);
    focusClickView = view;
    // DebouncingOnClickListener drops rapid repeat taps, so one quick double tap cannot send two
    // follow requests.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvUserName = Utils.findRequiredViewAsType(source, R.id.tv_user_name, "field 'tvUserName'", TextView.class);
    target.tvSex = Utils.findRequiredViewAsType(source, R.id.tv_sex, "field 'tvSex'", TextView.class);
    target.tvPersonalSign = Utils.findRequiredViewAsType(source, R.id.tv_personal_sign, "field 'tvPersonalSign'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_look_his_topic, "field 'tvLookHisTopic' and method 'onViewClicked'");
    target.tvLookHisTopic = Utils.castView(view, R.id.tv_look_his_topic, "field 'tvLookHisTopic'", TextView.class);
    lookTopicClickView = view;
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
    FansFocusDetailActivity target = this.target;
    // A second unbind throws instead of failing on the already-cleared click views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivHead = null;
    target.tvName = null;
    target.tvFocus = null;
    target.tvUserName = null;
    target.tvSex = null;
    target.tvPersonalSign = null;
    target.tvLookHisTopic = null;

    // Listeners are removed before the references are dropped, so no click can reach the unbound
    // activity.
    focusClickView.setOnClickListener(null);
    focusClickView = null;
    lookTopicClickView.setOnClickListener(null);
    lookTopicClickView = null;
  }
}
