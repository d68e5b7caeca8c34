/*
 * Connects FilterSteelActivity to its layout views. The constructor finds each view by id in
 * source, writes it into the activity's public fields, and wires the reset and OK buttons to
 * onViewClicked. The two button views are also kept here so that unbind can detach their listeners
 * after clearing every field, and a second unbind throws.
 */
package com.fendevik.myzallsteel.view.activity.main;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fendevik.myzallsteel.R;
import com.zhy.view.flowlayout.TagFlowLayout;

public class FilterSteelActivity_ViewBinding implements Unbinder {
  public FilterSteelActivity target;

  public View resetView;
  public View okView;

  @UiThread
  public FilterSteelActivity_ViewBinding(FilterSteelActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing from source or the view is not of the
    // given class, and the string names the field in that error.
    target.llTop = Utils.findRequiredViewAsType(source, R.id.ll_top, "field 'llTop'", LinearLayout.class);
    target.rvContent = Utils.findRequiredViewAsType(source, R.id.rv_content, "field 'rvContent'", RecyclerView.class);
    target.tfBreed = Utils.findRequiredViewAsType(source, R.id.tf_breed, "field 'tfBreed'", TagFlowLayout.class);
    target.tfSpec = Utils.findRequiredViewAsType(source, R.id.tf_spec, "field 'tfSpec'", TagFlowLayout.class);
    target.tfMaterial = Utils.findRequiredViewAsType(source, R.id.tf_material, "field 'tfMaterial'", TagFlowLayout.class);
    View view;
    // Kept in resetView so that unbind can remove its listener later.
    resetView = view = Utils.findRequiredView(source, R.id.tv_reset, "field 'tvReset' and method 'onViewClicked'");
    target.tvReset = Utils.castView(view, R.id.tv_reset, "field 'tvReset'", TextView.class);
    // DebouncingOnClickListener drops a click that arrives before the previous one has been
    // handled, so a double tap does not reset or submit twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    okView = view = Utils.findRequiredView(source, R.id.tv_ok, "field 'tvOk' and method 'onViewClicked'");
    target.tvOk = Utils.castView(view, R.id.tv_ok, "field 'tvOk'", TextView.class);
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.llBottom = Utils.findRequiredViewAsType(source, R.id.ll_bottom, "field 'llBottom'", LinearLayout.class);
    target.svMain = Utils.findRequiredViewAsType(source, R.id.sv_main, "field 'svMain'", ScrollView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FilterSteelActivity target = this.target;
    // Clearing target first makes a second unbind fail at once with this exception.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.llTop = null;
    target.rvContent = null;
    target.tfBreed = null;
    target.tfSpec = null;
    target.tfMaterial = null;
    target.tvReset = null;
    target.tvOk = null;
    target.llBottom = null;
    target.svMain = null;

    resetView.setOnClickListener(null);
    resetView = null;
    okView.setOnClickListener(null);
    okView = null;
  }
}
