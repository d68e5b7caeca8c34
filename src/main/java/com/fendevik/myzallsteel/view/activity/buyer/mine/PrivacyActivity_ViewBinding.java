/*
 * Binds PrivacyActivity's three status labels to its fields and routes its five rows to
 * onViewClicked through debouncing click listeners. The row views are kept only so unbind can take
 * their listeners off. unbind nulls the label fields and the kept views, and throws if called a
 * second time.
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

public class PrivacyActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind, which uses it to detect a repeat call.
   */
  public PrivacyActivity target;

  public View privacyPolicyView;

  public View userPolicyView;

  public View openLocationView;

  public View openCameraView;

  public View openGalleryView;

  @UiThread
  public PrivacyActivity_ViewBinding(final PrivacyActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if an id is absent from source or the view is not a TextView,
    // so missing labels fail at binding rather than later in onResume.
    target.tvLocationStatus = Utils.findRequiredViewAsType(source, R.id.tv_location_status, "field 'tvLocationStatus'", TextView.class);
    target.tvCameraStatus = Utils.findRequiredViewAsType(source, R.id.tv_camera_status, "field 'tvCameraStatus'", TextView.class);
    target.tvGalleryStatus = Utils.findRequiredViewAsType(source, R.id.tv_gallery_status, "field 'tvGalleryStatus'", TextView.class);
    // The rows have no field in the activity; only a click listener is set, and the view is kept
    // here for unbind.
    view = Utils.findRequiredView(source, R.id.rl_privacy_policy, "method 'onViewClicked'");
    privacyPolicyView = view;
    // The debouncing listener ignores further clicks until the main thread runs once more, so a
    // double tap opens one page or one settings screen.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_user_policy, "method 'onViewClicked'");
    userPolicyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_open_location, "method 'onViewClicked'");
    openLocationView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_open_camera, "method 'onViewClicked'");
    openCameraView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_open_gallery, "method 'onViewClicked'");
    openGalleryView = view;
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
    PrivacyActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvLocationStatus = null;
    target.tvCameraStatus = null;
    target.tvGalleryStatus = null;

    // Removing each listener drops its reference to the activity; each kept view is then nulled.
    privacyPolicyView.setOnClickListener(null);
    privacyPolicyView = null;
    userPolicyView.setOnClickListener(null);
    userPolicyView = null;
    openLocationView.setOnClickListener(null);
    openLocationView = null;
    openCameraView.setOnClickListener(null);
    openCameraView = null;
    openGalleryView.setOnClickListener(null);
    openGalleryView = null;
  }
}
