/*
 * Binds FindSearchActivity's views to the inflated layout. It assigns the search box, the history
 * container and the chip flexbox into the activity's fields. It also sends clicks on the finish,
 * delete and voice buttons to the activity's onViewClicked through debouncing listeners. unbind
 * clears those fields and listeners once; a second call throws.
 */
package com.fendevik.myzallsteel.view.activity.find;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.flexbox.FlexboxLayout;
import com.fendevik.myzallsteel.R;

public class FindSearchActivity_ViewBinding implements Unbinder {
  public FindSearchActivity target;

  /**
   * Kept so unbind can detach this view's click listener.
   */
  public View finishView;

  public View deleteView;

  public View recordSearchView;

  @UiThread
  public FindSearchActivity_ViewBinding(final FindSearchActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType fails if the id is missing from the layout or the view has another
    // type.
    target.etSearchContent = Utils.findRequiredViewAsType(source, R.id.et_search_content, "field 'etSearchContent'", EditText.class);
    target.llSearchHistory = Utils.findRequiredViewAsType(source, R.id.ll_search_history, "field 'llSearchHistory'", LinearLayout.class);
    target.flSearchHistory = Utils.findRequiredViewAsType(source, R.id.fl_search_history, "field 'flSearchHistory'", FlexboxLayout.class);
    view = Utils.findRequiredView(source, R.id.rl_finish, "method 'onViewClicked'");
    finishView = view;
    // Debouncing drops quick repeat clicks, so one tap calls onViewClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_delete, "method 'onViewClicked'");
    deleteView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_record_search, "method 'onViewClicked'");
    recordSearchView = view;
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
    FindSearchActivity target = this.target;
    // A second unbind finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared before the fields are reset, so any further unbind call fails fast.
    this.target = null;

    target.etSearchContent = null;
    target.llSearchHistory = null;
    target.flSearchHistory = null;

    finishView.setOnClickListener(null);
    finishView = null;
    deleteView.setOnClickListener(null);
    deleteView = null;
    recordSearchView.setOnClickListener(null);
    recordSearchView = null;
  }
}
