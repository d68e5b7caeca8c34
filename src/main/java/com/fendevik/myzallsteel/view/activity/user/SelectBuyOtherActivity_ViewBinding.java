/*
 * Connects SelectBuyOtherActivity's annotated fields to views found in the layout root, and routes
 * clicks on the confirm text and the search result panel to its onViewClicked. The constructor
 * looks up all ten views at once and throws if any id is missing or has the wrong type. unbind
 * clears the fields and detaches both click listeners, and it may run only once.
 */
package com.fendevik.myzallsteel.view.activity.user;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fendevik.myzallsteel.R;

/**
 * llSearchResultView and tvOkView are kept so unbind can remove their click listeners after the
 * target's fields are nulled.
 */
public class SelectBuyOtherActivity_ViewBinding implements Unbinder {
  public SelectBuyOtherActivity target;

  public View llSearchResultView;

  public View tvOkView;

  @UiThread
  public SelectBuyOtherActivity_ViewBinding(final SelectBuyOtherActivity target, View source) {
    this.target = target;

    View view;
    // etKeyword gets no click listener here, because its editor action and text watcher are
    // attached by the activity itself in initListener.
    target.etKeyword = Utils.findRequiredViewAsType(source, R.id.et_keyword, "field 'etKeyword'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_ok, "field 'tvOk' and method 'onViewClicked'");
    target.tvOk = Utils.castView(view, R.id.tv_ok, "field 'tvOk'", TextView.class);
    tvOkView = view;
    // The debouncing listener lets through only one of several rapid taps, so a fast double tap on
    // confirm posts the result once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.rlSearch = Utils.findRequiredViewAsType(source, R.id.rl_search, "field 'rlSearch'", RelativeLayout.class);
    target.tvLevel1 = Utils.findRequiredViewAsType(source, R.id.tv_level1, "field 'tvLevel1'", TextView.class);
    target.vIndication1 = Utils.findRequiredView(source, R.id.v_indication1, "field 'vIndication1'");
    target.rlLevel1 = Utils.findRequiredViewAsType(source, R.id.rl_level1, "field 'rlLevel1'", RelativeLayout.class);
    target.llSelHead = Utils.findRequiredViewAsType(source, R.id.ll_sel_head, "field 'llSelHead'", LinearLayout.class);
    target.rvContent = Utils.findRequiredViewAsType(source, R.id.rv_content, "field 'rvContent'", RecyclerView.class);
    target.rvSearchContent = Utils.findRequiredViewAsType(source, R.id.rv_search_content, "field 'rvSearchContent'", RecyclerView.class);
    // The result panel is bound both as a field and as a click source, because the activity
    // toggles its visibility and also closes it on tap.
    view = Utils.findRequiredView(source, R.id.ll_search_result, "field 'llSearchResult' and method 'onViewClicked'");
    target.llSearchResult = Utils.castView(view, R.id.ll_search_result, "field 'llSearchResult'", LinearLayout.class);
    llSearchResultView = view;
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
    SelectBuyOtherActivity target = this.target;
    // Calling unbind twice throws, since target is nulled on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etKeyword = null;
    target.tvOk = null;
    target.rlSearch = null;
    target.tvLevel1 = null;
    target.vIndication1 = null;
    target.rlLevel1 = null;
    target.llSelHead = null;
    target.rvContent = null;
    target.rvSearchContent = null;
    target.llSearchResult = null;

    // Detaching the listeners drops their captured reference to the activity.
    tvOkView.setOnClickListener(null);
    tvOkView = null;
    llSearchResultView.setOnClickListener(null);
    llSearchResultView = null;
  }
}
