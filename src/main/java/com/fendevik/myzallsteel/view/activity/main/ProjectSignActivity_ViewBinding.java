/*
 * Binds ProjectSignActivity's views for Butter Knife. The constructor finds each required view by
 * id, stores it in the activity's field and gives the face image, time row and submit button click
 * listeners that call onViewClicked. It keeps those three views so that unbind can detach their
 * listeners after clearing every field on the activity.
 */
package com.fendevik.myzallsteel.view.activity.main;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fendevik.myzallsteel.R;
import com.fendevik.myzallsteel.view.ui.picuploadview.PicUploadFlexView;

public class ProjectSignActivity_ViewBinding implements Unbinder {
  /**
   * Holds the activity until unbind; unbind sets it to null, which is how a second unbind is
   * detected.
   */
  public ProjectSignActivity target;

  /**
   * Kept so that unbind can remove the listener even after the activity's matching field has been
   * set to null.
   */
  public View rlSignTimeView;

  public View ivFaceBgView;

  public View tvSubmitView;

  @UiThread
  public ProjectSignActivity_ViewBinding(final ProjectSignActivity target, View source) {
    this.target = target;

    View view;
    // Butter Knife's required lookup fails at bind time if the layout lacks the id or the view has
    // another type, with the quoted text naming the field in the error.
    target.pufPicPath = Utils.findRequiredViewAsType(source, R.id.puf_pic_path, "field 'pufPicPath'", PicUploadFlexView.class);
    target.rvContent = Utils.findRequiredViewAsType(source, R.id.rv_content, "field 'rvContent'", RecyclerView.class);
    target.tvProjectName = Utils.findRequiredViewAsType(source, R.id.tv_project_name, "field 'tvProjectName'", TextView.class);
    target.tvSignerName = Utils.findRequiredViewAsType(source, R.id.tv_signer_name, "field 'tvSignerName'", TextView.class);
    // A plain lookup is followed by castView because this view serves both as a field and as a
    // click target; the description names both uses.
    view = Utils.findRequiredView(source, R.id.rl_sign_time, "field 'rlSignTime' and method 'onViewClicked'");
    target.rlSignTime = Utils.castView(view, R.id.rl_sign_time, "field 'rlSignTime'", RelativeLayout.class);
    rlSignTimeView = view;
    // The debouncing listener drops a second click that arrives before its re-enable runs on the
    // main thread, so a quick double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.tvSignerTime = Utils.findRequiredViewAsType(source, R.id.tv_signer_time, "field 'tvSignerTime'", TextView.class);
    target.etNote = Utils.findRequiredViewAsType(source, R.id.et_note, "field 'etNote'", EditText.class);
    target.ivFace = Utils.findRequiredViewAsType(source, R.id.iv_face, "field 'ivFace'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.iv_face_bg, "field 'ivFaceBg' and method 'onViewClicked'");
    target.ivFaceBg = Utils.castView(view, R.id.iv_face_bg, "field 'ivFaceBg'", ImageView.class);
    ivFaceBgView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.rlCheckFace = Utils.findRequiredViewAsType(source, R.id.rl_check_face, "field 'rlCheckFace'", RelativeLayout.class);
    target.svMain = Utils.findRequiredViewAsType(source, R.id.sv_main, "field 'svMain'", ScrollView.class);
    view = Utils.findRequiredView(source, R.id.tv_submit, "field 'tvSubmit' and method 'onViewClicked'");
    target.tvSubmit = Utils.castView(view, R.id.tv_submit, "field 'tvSubmit'", TextView.class);
    tvSubmitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.llBottom = Utils.findRequiredViewAsType(source, R.id.ll_bottom, "field 'llBottom'", LinearLayout.class);
    target.llSignEmpty = Utils.findRequiredViewAsType(source, R.id.ll_sign_empty, "field 'llSignEmpty'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ProjectSignActivity target = this.target;
    // A second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.pufPicPath = null;
    target.rvContent = null;
    target.tvProjectName = null;
    target.tvSignerName = null;
    target.rlSignTime = null;
    target.tvSignerTime = null;
    target.etNote = null;
    target.ivFace = null;
    target.ivFaceBg = null;
    target.rlCheckFace = null;
    target.svMain = null;
    target.tvSubmit = null;
    target.llBottom = null;
    target.llSignEmpty = null;

    // The saved views are used here because the activity's fields were just set to null.
    rlSignTimeView.setOnClickListener(null);
    rlSignTimeView = null;
    ivFaceBgView.setOnClickListener(null);
    ivFaceBgView = null;
    tvSubmitView.setOnClickListener(null);
    tvSubmitView = null;
  }
}
