/*
 * Connects `HomeAreaSearchActivity` to its layout. The constructor finds each required view by ID,
 * casts it, stores it in the activity's field, and routes clicks on the clear icon and the cancel
 * text to `onViewClicked` through debouncing listeners. `unbind` reverses this by clearing those
 * fields and detaching both listeners.
 */
package com.fendevik.myzallsteel.view.activity.main;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fendevik.myzallsteel.R;

public class HomeAreaSearchActivity_ViewBinding implements Unbinder {
  public HomeAreaSearchActivity target;

  /**
   * The clicked views are kept here so that `unbind` can remove their listeners later.
   */
  public View ivClearView;

  public View tvCancelView;

  @UiThread
  public HomeAreaSearchActivity_ViewBinding(final HomeAreaSearchActivity target, View source) {
    this.target = target;

    View view;
    target.etSearchContent = Utils.findRequiredViewAsType(source, R.id.et_search_content, "field 'etSearchContent'", EditText.class);
    // The clear icon is looked up once and used both as the `ivClear` field and as a click target.
    view = Utils.findRequiredView(source, R.id.iv_clear, "field 'ivClear' and method 'onViewClicked'");
    target.ivClear = Utils.castView(view, R.id.iv_clear, "field 'ivClear'", ImageView.class);
    ivClearView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.rvSearchResult = Utils.findRequiredViewAsType(source, R.id.rv_search_result, "field 'rvSearchResult'", RecyclerView.class);
    // The cancel text has no field in the activity and is bound only for its click.
    view = Utils.findRequiredView(source, R.id.tv_cancel, "method 'onViewClicked'");
    tvCancelView = view;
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
    HomeAreaSearchActivity target = this.target;
    // A second call throws, because `target` is set to null on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etSearchContent = null;
    target.ivClear = null;
    target.rvSearchResult = null;

    ivClearView.setOnClickListener(null);
    ivClearView = null;
    tvCancelView.setOnClickListener(null);
    tvCancelView = null;
  }
}
