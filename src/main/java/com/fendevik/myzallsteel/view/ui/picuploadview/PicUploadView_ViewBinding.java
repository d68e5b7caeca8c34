/*
 * Binds PicUploadView's six child views to its fields by id and routes clicks on the thumbnail,
 * error and operate icons to onViewClicked. The three clickable views are also kept here so that
 * unbind can detach their listeners. unbind clears every field and may run only once.
 */
package com.fendevik.myzallsteel.view.ui.picuploadview;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fendevik.myzallsteel.R;

public class PicUploadView_ViewBinding implements Unbinder {
  public PicUploadView target;

  /**
   * Kept only so that unbind can remove its click listener; the same holds for the next two
   * fields.
   */
  public View viewThumbnail;

  public View viewError;

  public View viewOperate;

  @UiThread
  public PicUploadView_ViewBinding(final PicUploadView target, View source) {
    this.target = target;

    View view;
    // The findRequiredView helpers throw if the id is missing or has the wrong type, and the
    // quoted text names the field in that message.
    target.ivBg = Utils.findRequiredViewAsType(source, R.id.iv_bg, "field 'ivBg'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.iv_thumbnail, "field 'ivThumbnail' and method 'onViewClicked'");
    target.ivThumbnail = Utils.castView(view, R.id.iv_thumbnail, "field 'ivThumbnail'", ImageView.class);
    viewThumbnail = view;
    // DebouncingOnClickListener ignores rapid repeated clicks, then passes the view to
    // onViewClicked, which switches on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.ivProgress = Utils.findRequiredViewAsType(source, R.id.iv_progress, "field 'ivProgress'", ImageView.class);
    target.flPic = Utils.findRequiredViewAsType(source, R.id.fl_pic, "field 'flPic'", FrameLayout.class);
    view = Utils.findRequiredView(source, R.id.iv_error, "field 'ivError' and method 'onViewClicked'");
    target.ivError = Utils.castView(view, R.id.iv_error, "field 'ivError'", ImageView.class);
    viewError = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_operate, "field 'ivOperate' and method 'onViewClicked'");
    target.ivOperate = Utils.castView(view, R.id.iv_operate, "field 'ivOperate'", ImageView.class);
    viewOperate = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    PicUploadView target = this.target;
    // A second unbind fails here, because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBg = null;
    target.ivThumbnail = null;
    target.ivProgress = null;
    target.flPic = null;
    target.ivError = null;
    target.ivOperate = null;

    viewThumbnail.setOnClickListener(null);
    viewThumbnail = null;
    viewError.setOnClickListener(null);
    viewError = null;
    viewOperate.setOnClickListener(null);
    viewOperate = null;
  }
}
