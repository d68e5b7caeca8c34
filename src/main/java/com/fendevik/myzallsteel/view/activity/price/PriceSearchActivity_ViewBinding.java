/*
 * Binds PriceSearchActivity's nine view fields to the views with the matching ids in the given
 * root view, and sends clicks on the edit, complete and delete-all views to the activity's
 * onViewClicked. Each lookup uses ButterKnife's required-view helpers, which throw when an id is
 * missing from the layout or the view has the wrong type. The three clickable views are also kept
 * in this object's own fields so that unbind can remove their listeners after it nulls the
 * activity fields. unbind may run once; a second call throws because target is already null.
 */
package com.fendevik.myzallsteel.view.activity.price;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.flexbox.FlexboxLayout;
import com.fendevik.myzallsteel.R;

public class PriceSearchActivity_ViewBinding implements Unbinder {
  public PriceSearchActivity target;

  /**
   * Kept only so unbind can detach the click listener from this view.
   */
  public View viewTvEdit;

  public View viewTvComplete;

  public View viewTvDeleteAll;

  @UiThread
  public PriceSearchActivity_ViewBinding(final PriceSearchActivity target, View source) {
    this.target = target;

    View view;
    target.flSearchHistory = Utils.findRequiredViewAsType(source, R.id.fl_search_history, "field 'flSearchHistory'", FlexboxLayout.class);
    target.etInput = Utils.findRequiredViewAsType(source, R.id.et_input, "field 'etInput'", EditText.class);
    target.rvContent = Utils.findRequiredViewAsType(source, R.id.rv_content, "field 'rvContent'", RecyclerView.class);
    // Looked up as a plain View first so the same reference can be cast into the field and also
    // get the click listener.
    view = Utils.findRequiredView(source, R.id.tv_edit, "field 'tvEdit' and method 'onViewClicked'");
    target.tvEdit = Utils.castView(view, R.id.tv_edit, "field 'tvEdit'", TextView.class);
    viewTvEdit = view;
    // ButterKnife's debouncing listener ignores a click that comes right after another, so a quick
    // double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_complete, "field 'tvComplete' and method 'onViewClicked'");
    target.tvComplete = Utils.castView(view, R.id.tv_complete, "field 'tvComplete'", TextView.class);
    viewTvComplete = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.llNoData = Utils.findRequiredViewAsType(source, R.id.ll_no_data, "field 'llNoData'", LinearLayout.class);
    target.llSearchHistory = Utils.findRequiredViewAsType(source, R.id.ll_search_history, "field 'llSearchHistory'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_delete_all, "field 'tvDeleteAll' and method 'onViewClicked'");
    target.tvDeleteAll = Utils.castView(view, R.id.tv_delete_all, "field 'tvDeleteAll'", TextView.class);
    viewTvDeleteAll = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.llSearchRight = Utils.findRequiredViewAsType(source, R.id.ll_search_right, "field 'llSearchRight'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PriceSearchActivity target = this.target;
    // Throws on a second unbind, because target is nulled on the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.flSearchHistory = null;
    target.etInput = null;
    target.rvContent = null;
    target.tvEdit = null;
    target.tvComplete = null;
    target.llNoData = null;
    target.llSearchHistory = null;
    target.tvDeleteAll = null;
    target.llSearchRight = null;

    // Detaching the listeners drops their reference to the activity, whose fields were already
    // cleared above.
    viewTvEdit.setOnClickListener(null);
    viewTvEdit = null;
    viewTvComplete.setOnClickListener(null);
    viewTvComplete = null;
    viewTvDeleteAll.setOnClickListener(null);
    viewTvDeleteAll = null;
  }
}
