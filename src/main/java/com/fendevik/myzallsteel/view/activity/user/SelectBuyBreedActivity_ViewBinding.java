/*
 * Connects the annotated fields of SelectBuyBreedActivity to views found under a root view and
 * sends taps on five of them to onViewClicked; unbind reverses all of it. The constructor must run
 * before the activity touches any bound field, and unbind works once: a second call throws
 * IllegalStateException because target is already null.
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

public class SelectBuyBreedActivity_ViewBinding implements Unbinder {
  /**
   * Kept so unbind can null the activity's fields; it is set to null there, which is how a repeat
   * unbind is detected.
   */
  public SelectBuyBreedActivity target;

  /**
   * The clickable views are also held here, because unbind nulls the activity's fields before it
   * detaches their listeners.
   */
  public View tvOkView;

  public View llSearchResultView;

  public View rlLevel1View;

  public View rlLevel2View;

  public View rlLevel3View;

  @UiThread
  public SelectBuyBreedActivity_ViewBinding(SelectBuyBreedActivity target, View source) {
    this.target = target;

    // findRequiredView and findRequiredViewAsType throw when the id is missing from source or the
    // view has another type, and the quoted text names the field in that error.
    target.etKeyword = Utils.findRequiredViewAsType(source, R.id.et_keyword, "field 'etKeyword'", EditText.class);
    View view;
    view = Utils.findRequiredView(source, R.id.tv_ok, "field 'tvOk' and method 'onViewClicked'");
    target.tvOk = Utils.castView(view, R.id.tv_ok, "field 'tvOk'", TextView.class);
    tvOkView = view;
    // DebouncingOnClickListener ignores further clicks until its posted reset runs, so a quick
    // double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.rlSearch = Utils.findRequiredViewAsType(source, R.id.rl_search, "field 'rlSearch'", RelativeLayout.class);
    target.rvSearchContent = Utils.findRequiredViewAsType(source, R.id.rv_search_content, "field 'rvSearchContent'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.ll_search_result, "field 'llSearchResult' and method 'onViewClicked'");
    target.llSearchResult = Utils.castView(view, R.id.ll_search_result, "field 'llSearchResult'", LinearLayout.class);
    llSearchResultView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.tvLevel1 = Utils.findRequiredViewAsType(source, R.id.tv_level1, "field 'tvLevel1'", TextView.class);
    // Indicators are bound as plain View, so no cast is involved.
    target.vIndication1 = Utils.findRequiredView(source, R.id.v_indication1, "field 'vIndication1'");
    view = Utils.findRequiredView(source, R.id.rl_level1, "field 'rlLevel1' and method 'onViewClicked'");
    target.rlLevel1 = Utils.castView(view, R.id.rl_level1, "field 'rlLevel1'", RelativeLayout.class);
    rlLevel1View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.tvLevel2 = Utils.findRequiredViewAsType(source, R.id.tv_level2, "field 'tvLevel2'", TextView.class);
    target.vIndication2 = Utils.findRequiredView(source, R.id.v_indication2, "field 'vIndication2'");
    view = Utils.findRequiredView(source, R.id.rl_level2, "field 'rlLevel2' and method 'onViewClicked'");
    target.rlLevel2 = Utils.castView(view, R.id.rl_level2, "field 'rlLevel2'", RelativeLayout.class);
    rlLevel2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.tvLevel3 = Utils.findRequiredViewAsType(source, R.id.tv_level3, "field 'tvLevel3'", TextView.class);
    target.vIndication3 = Utils.findRequiredView(source, R.id.v_indication3, "field 'vIndication3'");
    view = Utils.findRequiredView(source, R.id.rl_level3, "field 'rlLevel3' and method 'onViewClicked'");
    target.rlLevel3 = Utils.castView(view, R.id.rl_level3, "field 'rlLevel3'", RelativeLayout.class);
    rlLevel3View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.llSelHead = Utils.findRequiredViewAsType(source, R.id.ll_sel_head, "field 'llSelHead'", LinearLayout.class);
    target.rvContent = Utils.findRequiredViewAsType(source, R.id.rv_content, "field 'rvContent'", RecyclerView.class);
  }

  /**
   * Nulls every bound field on the activity and removes the five click listeners; any later use of
   * those fields by the activity would throw NullPointerException.
   */
  @Override
  @CallSuper
  public void unbind() {
    SelectBuyBreedActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etKeyword = null;
    target.tvOk = null;
    target.rlSearch = null;
    target.rvSearchContent = null;
    target.llSearchResult = null;
    target.tvLevel1 = null;
    target.vIndication1 = null;
    target.rlLevel1 = null;
    target.tvLevel2 = null;
    target.vIndication2 = null;
    target.rlLevel2 = null;
    target.tvLevel3 = null;
    target.vIndication3 = null;
    target.rlLevel3 = null;
    target.llSelHead = null;
    target.rvContent = null;

    // Listeners are detached through the saved references, since the activity's own fields were
    // nulled above.
    tvOkView.setOnClickListener(null);
    tvOkView = null;
    llSearchResultView.setOnClickListener(null);
    llSearchResultView = null;
    rlLevel1View.setOnClickListener(null);
    rlLevel1View = null;
    rlLevel2View.setOnClickListener(null);
    rlLevel2View = null;
    rlLevel3View.setOnClickListener(null);
    rlLevel3View = null;
  }
}
