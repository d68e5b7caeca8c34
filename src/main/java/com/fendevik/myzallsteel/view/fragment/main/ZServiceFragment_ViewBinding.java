/*
 * Connects ZServiceFragment to its layout. Three display views are assigned to fields. The phone
 * row and the apply button get debouncing click listeners that forward to onViewClicked. unbind
 * clears the fields, removes both listeners, and may be called only once.
 */
package com.fendevik.myzallsteel.view.fragment.main;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fendevik.myzallsteel.R;

public class ZServiceFragment_ViewBinding implements Unbinder {
  public ZServiceFragment target;

  public View phoneClickView;

  public View applyClickView;

  @UiThread
  public ZServiceFragment_ViewBinding(final ZServiceFragment target, View source) {
    this.target = target;

    target.ivIntroduce = Utils.findRequiredViewAsType(source, R.id.iv_introduce, "field 'ivIntroduce'", ImageView.class);
    target.tvCount = Utils.findRequiredViewAsType(source, R.id.tv_count, "field 'tvCount'", TextView.class);
    target.llCount = Utils.findRequiredViewAsType(source, R.id.ll_count, "field 'llCount'", LinearLayout.class);
    View view;
    // ll_phone and tv_apply have no field in the fragment, so the references kept here are the
    // only way for unbind to reach them.
    view = Utils.findRequiredView(source, R.id.ll_phone, "method 'onViewClicked'");
    phoneClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_apply, "method 'onViewClicked'");
    applyClickView = view;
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
    ZServiceFragment target = this.target;
    // A second unbind finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivIntroduce = null;
    target.tvCount = null;
    target.llCount = null;

    // Removing the listeners stops the views from referencing listeners that capture the fragment.
    phoneClickView.setOnClickListener(null);
    phoneClickView = null;
    applyClickView.setOnClickListener(null);
    applyClickView = null;
  }
}
