/*
 * Binds the apply fragment's layout views to its public fields and routes two clicks to it. The
 * constructor looks up each required view under the given root, casts it, and attaches debounced
 * listeners: the bind link calls onViewClicked and the apply button calls takeApply. Those two
 * clickable views are also kept in their own fields so that unbind can later detach their
 * listeners. unbind then clears every field, and the binder cannot be used again.
 */
package com.fendevik.myzallsteel.view.fragment.manager;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.fendevik.myzallsteel.R;

public class MyTakeGoodsApplyFragment_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind; a null here marks the binding as already released.
   */
  public MyTakeGoodsApplyFragment target;

  /**
   * Kept only so unbind can remove the click listener; the fragment's own field is nulled
   * separately.
   */
  public View tvGoBindView;

  public View btnTakeApplyView;

  @UiThread
  public MyTakeGoodsApplyFragment_ViewBinding(final MyTakeGoodsApplyFragment target,
      View source) {
    this.target = target;

    View view;
    // Throws IllegalStateException naming the field and method from the given text if the layout
    // lacks this id.
    view = Utils.findRequiredView(source, R.id.tv_go_bind, "field 'tvGoBind' and method 'onViewClicked'");
    target.tvGoBind = Utils.castView(view, R.id.tv_go_bind, "field 'tvGoBind'", TextView.class);
    tvGoBindView = view;
    // The debouncing listener drops repeat taps that arrive before it re-enables, so a fast double
    // tap calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.llNoBind = Utils.findRequiredViewAsType(source, R.id.ll_no_bind, "field 'llNoBind'", LinearLayout.class);
    target.rvContent = Utils.findRequiredViewAsType(source, R.id.rv_content, "field 'rvContent'", RecyclerView.class);
    target.srlContent = Utils.findRequiredViewAsType(source, R.id.srl_content, "field 'srlContent'", SmartRefreshLayout.class);
    target.llContent = Utils.findRequiredViewAsType(source, R.id.ll_content, "field 'llContent'", LinearLayout.class);
    target.tvSelCount = Utils.findRequiredViewAsType(source, R.id.tv_sel_count, "field 'tvSelCount'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_take_apply, "field 'btnTakeApply' and method 'takeApply'");
    target.btnTakeApply = Utils.castView(view, R.id.btn_take_apply, "field 'btnTakeApply'", Button.class);
    btnTakeApplyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.takeApply();
      }
    });
    target.rlBottom = Utils.findRequiredViewAsType(source, R.id.rl_bottom, "field 'rlBottom'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Copying to a local before nulling the field lets the method detect a second call and still
    // clear the old target.
    MyTakeGoodsApplyFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvGoBind = null;
    target.llNoBind = null;
    target.rvContent = null;
    target.srlContent = null;
    target.llContent = null;
    target.tvSelCount = null;
    target.btnTakeApply = null;
    target.rlBottom = null;

    tvGoBindView.setOnClickListener(null);
    tvGoBindView = null;
    btnTakeApplyView.setOnClickListener(null);
    btnTakeApplyView = null;
  }
}
