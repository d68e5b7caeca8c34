/*
 * Looks up the detail screen's views in a given root view, stores them in
 * FindGoodsDetailActivity's fields, and sends clicks on the breed, spec, material and factory
 * texts and on the delete and submit buttons to the activity's onViewClicked. The constructor must
 * run on the activity's inflated root before any of those fields are used. unbind reverses it by
 * clearing every field it set and detaching the six listeners, and it may run only once per
 * binding.
 */
package com.fendevik.myzallsteel.view.activity.user;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fendevik.myzallsteel.R;

public class FindGoodsDetailActivity_ViewBinding implements Unbinder {
  /**
   * The activity being bound. unbind sets it to null, which is how a second unbind call is
   * detected.
   */
  public FindGoodsDetailActivity target;

  /**
   * Each of these click-view fields keeps a view that got a listener, so unbind can remove exactly
   * those listeners after the activity's own fields are cleared.
   */
  public View breedClickView;

  public View specClickView;

  public View materialClickView;

  public View factoryClickView;

  public View deleteClickView;

  public View submitClickView;

  @UiThread
  public FindGoodsDetailActivity_ViewBinding(FindGoodsDetailActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails with an exception carrying this description if the layout lacks the
    // id, so a renamed or removed view shows up at bind time instead of as a later null.
    view = Utils.findRequiredView(source, R.id.tv_breed, "field 'tvBreed' and method 'onViewClicked'");
    target.tvBreed = Utils.castView(view, R.id.tv_breed, "field 'tvBreed'", TextView.class);
    breedClickView = view;
    // ButterKnife's DebouncingOnClickListener drops repeated clicks that arrive in quick
    // succession. All six listeners call the one onViewClicked, which tells the sources apart by
    // view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    // The row containers are bound by type only and get no listener here.
    target.rlBreed = Utils.findRequiredViewAsType(source, R.id.rl_breed, "field 'rlBreed'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_spec, "field 'tvSpec' and method 'onViewClicked'");
    target.tvSpec = Utils.castView(view, R.id.tv_spec, "field 'tvSpec'", TextView.class);
    specClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.rlSpec = Utils.findRequiredViewAsType(source, R.id.rl_spec, "field 'rlSpec'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_material, "field 'tvMaterial' and method 'onViewClicked'");
    target.tvMaterial = Utils.castView(view, R.id.tv_material, "field 'tvMaterial'", TextView.class);
    materialClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.rlMaterial = Utils.findRequiredViewAsType(source, R.id.rl_material, "field 'rlMaterial'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_factory, "field 'tvFactory' and method 'onViewClicked'");
    target.tvFactory = Utils.castView(view, R.id.tv_factory, "field 'tvFactory'", TextView.class);
    factoryClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.rlFactory = Utils.findRequiredViewAsType(source, R.id.rl_factory, "field 'rlFactory'", RelativeLayout.class);
    // etWeightNum and llDetail are bound without listeners. The cast fails with an exception if
    // the layout's view is not an EditText or a LinearLayout.
    target.etWeightNum = Utils.findRequiredViewAsType(source, R.id.et_weight_num, "field 'etWeightNum'", EditText.class);
    target.llDetail = Utils.findRequiredViewAsType(source, R.id.ll_detail, "field 'llDetail'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.btn_delete, "field 'btnDelete' and method 'onViewClicked'");
    target.btnDelete = Utils.castView(view, R.id.btn_delete, "field 'btnDelete'", Button.class);
    deleteClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_submit, "field 'btnSubmit' and method 'onViewClicked'");
    target.btnSubmit = Utils.castView(view, R.id.btn_submit, "field 'btnSubmit'", Button.class);
    submitClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    // The view with id rl_bottom is cast to LinearLayout here, so in this layout it must be one.
    target.rlBottom = Utils.findRequiredViewAsType(source, R.id.rl_bottom, "field 'rlBottom'", LinearLayout.class);
  }

  /**
   * Clears the activity's view fields first, then detaches the listeners and drops the stored
   * views, so this object keeps no view or listener references after the call.
   */
  @Override
  @CallSuper
  public void unbind() {
    FindGoodsDetailActivity target = this.target;
    // A second call lands here, because the first call nulled target.
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target = null;

    target.tvBreed = null;
    target.rlBreed = null;
    target.tvSpec = null;
    target.rlSpec = null;
    target.tvMaterial = null;
    target.rlMaterial = null;
    target.tvFactory = null;
    target.rlFactory = null;
    target.etWeightNum = null;
    target.llDetail = null;
    target.btnDelete = null;
    target.btnSubmit = null;
    target.rlBottom = null;

    // Removing the listeners matters because each anonymous listener captures target; left
    // attached, they would keep the activity reachable from its views.
    breedClickView.setOnClickListener(null);
    breedClickView = null;
    specClickView.setOnClickListener(null);
    specClickView = null;
    materialClickView.setOnClickListener(null);
    materialClickView = null;
    factoryClickView.setOnClickListener(null);
    factoryClickView = null;
    deleteClickView.setOnClickListener(null);
    deleteClickView = null;
    submitClickView.setOnClickListener(null);
    submitClickView = null;
  }
}
