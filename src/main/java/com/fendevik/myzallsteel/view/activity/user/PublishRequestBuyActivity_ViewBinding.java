/*
 * Binds PublishRequestBuyActivity's view fields to the views under a given root, sends clicks on
 * eight of them to onViewClicked, and undoes all of this on unbind. Every lookup is required: a
 * missing id or a view of the wrong type fails in the constructor with a message that names the
 * field. The eight clickable views are also kept here so unbind can remove their listeners. unbind
 * works once; a second call throws because the target is already gone.
 */
package com.fendevik.myzallsteel.view.activity.user;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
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

public class PublishRequestBuyActivity_ViewBinding implements Unbinder {
  public PublishRequestBuyActivity target;

  /**
   * These clickable views are stored only so unbind can clear their listeners after the activity
   * fields are nulled.
   */
  public View breedView;
  public View expandView;
  public View specView;
  public View materialView;
  public View factoryView;
  public View cityView;
  public View dateView;
  public View submitView;

  /**
   * Runs on the UI thread. Each clickable view is found once with findRequiredView, then cast for
   * the field, and the same View receives the listener.
   */
  @UiThread public PublishRequestBuyActivity_ViewBinding(PublishRequestBuyActivity target,
      View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.tv_breed, "field 'tvBreed' and method 'onViewClicked'");
    target.tvBreed = Utils.castView(view, R.id.tv_breed, "field 'tvBreed'", TextView.class);
    breedView = view;
    // DebouncingOnClickListener ignores further clicks until it re-enables itself on a later
    // main-thread pass, so a quick double tap does not call onViewClicked twice. This matters most
    // for the submit button.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Views without a click handler are found and cast in a single call.
    target.rlBreed = Utils.findRequiredViewAsType(source, R.id.rl_breed, "field 'rlBreed'", RelativeLayout.class);
    target.etPhone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'etPhone'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_expand, "field 'tvExpand' and method 'onViewClicked'");
    target.tvExpand = Utils.castView(view, R.id.tv_expand, "field 'tvExpand'", TextView.class);
    expandView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.ivExpand = Utils.findRequiredViewAsType(source, R.id.iv_expand, "field 'ivExpand'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.tv_spec, "field 'tvSpec' and method 'onViewClicked'");
    target.tvSpec = Utils.castView(view, R.id.tv_spec, "field 'tvSpec'", TextView.class);
    specView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.rlSpec = Utils.findRequiredViewAsType(source, R.id.rl_spec, "field 'rlSpec'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_material, "field 'tvMaterial' and method 'onViewClicked'");
    target.tvMaterial = Utils.castView(view, R.id.tv_material, "field 'tvMaterial'", TextView.class);
    materialView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.rlMaterial = Utils.findRequiredViewAsType(source, R.id.rl_material, "field 'rlMaterial'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_factory, "field 'tvFactory' and method 'onViewClicked'");
    target.tvFactory = Utils.castView(view, R.id.tv_factory, "field 'tvFactory'", TextView.class);
    factoryView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.rlFactory = Utils.findRequiredViewAsType(source, R.id.rl_factory, "field 'rlFactory'", RelativeLayout.class);
    target.etWeightNum = Utils.findRequiredViewAsType(source, R.id.et_weight_num, "field 'etWeightNum'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_city, "field 'tvCity' and method 'onViewClicked'");
    target.tvCity = Utils.castView(view, R.id.tv_city, "field 'tvCity'", TextView.class);
    cityView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.rlCity = Utils.findRequiredViewAsType(source, R.id.rl_city, "field 'rlCity'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_date, "field 'tvDate' and method 'onViewClicked'");
    target.tvDate = Utils.castView(view, R.id.tv_date, "field 'tvDate'", TextView.class);
    dateView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.rlDate = Utils.findRequiredViewAsType(source, R.id.rl_date, "field 'rlDate'", RelativeLayout.class);
    target.etNote = Utils.findRequiredViewAsType(source, R.id.et_note, "field 'etNote'", EditText.class);
    target.tvNoteTips = Utils.findRequiredViewAsType(source, R.id.tv_note_tips, "field 'tvNoteTips'", TextView.class);
    target.rlNote = Utils.findRequiredViewAsType(source, R.id.rl_note, "field 'rlNote'", RelativeLayout.class);
    target.llDetail = Utils.findRequiredViewAsType(source, R.id.ll_detail, "field 'llDetail'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.btn_submit, "field 'btnSubmit' and method 'onViewClicked'");
    target.btnSubmit = Utils.castView(view, R.id.btn_submit, "field 'btnSubmit'", Button.class);
    submitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override @CallSuper public void unbind() {
    PublishRequestBuyActivity target = this.target;
    // A null target means unbind has already run, so calling it a second time throws
    // IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared before any field is touched, so the binding counts as released from
    // this point on.
    this.target = null;

    // Nulling the activity's fields drops its references to the views so the view tree can be
    // released.
    target.tvBreed = null;
    target.rlBreed = null;
    target.etPhone = null;
    target.tvExpand = null;
    target.ivExpand = null;
    target.tvSpec = null;
    target.rlSpec = null;
    target.tvMaterial = null;
    target.rlMaterial = null;
    target.tvFactory = null;
    target.rlFactory = null;
    target.etWeightNum = null;
    target.tvCity = null;
    target.rlCity = null;
    target.tvDate = null;
    target.rlDate = null;
    target.etNote = null;
    target.tvNoteTips = null;
    target.rlNote = null;
    target.llDetail = null;
    target.btnSubmit = null;

    // Each stored view loses its listener before it is dropped, so a late click can no longer
    // reach the activity.
    breedView.setOnClickListener(null);
    breedView = null;
    expandView.setOnClickListener(null);
    expandView = null;
    specView.setOnClickListener(null);
    specView = null;
    materialView.setOnClickListener(null);
    materialView = null;
    factoryView.setOnClickListener(null);
    factoryView = null;
    cityView.setOnClickListener(null);
    cityView = null;
    dateView.setOnClickListener(null);
    dateView = null;
    submitView.setOnClickListener(null);
    submitView = null;
  }
}
