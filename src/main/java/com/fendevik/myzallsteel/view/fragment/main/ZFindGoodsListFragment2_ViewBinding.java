/*
 * Binds the views of ZFindGoodsListFragment2's layout to its fields and routes clicks on four
 * filter rows to its onViewClicked method. The constructor looks up every view by id in the
 * inflated source and assigns it to the fragment. For each clickable row it also keeps its own
 * reference, so the listener can be removed later. unbind reverses this: it clears the fragment's
 * view fields, detaches the listeners, and may succeed only once per binding.
 */
package com.fendevik.myzallsteel.view.fragment.main;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.fendevik.myzallsteel.R;

/**
 * Holds the fragment until unbind; a null target marks a binding that has already been cleared.
 */
public class ZFindGoodsListFragment2_ViewBinding implements Unbinder {
  public ZFindGoodsListFragment2 target;

  /**
   * Kept apart from target.llArea because unbind nulls the fragment's fields before removing
   * listeners, so the listener must still be reachable through this reference.
   */
  public View areaClickView;

  public View steelClickView;

  public View intelligentClickView;

  public View preferenceClickView;

  @UiThread
  public ZFindGoodsListFragment2_ViewBinding(final ZFindGoodsListFragment2 target, View source) {
    this.target = target;

    // Each required lookup throws an exception naming the field if the id is absent from the
    // layout, so a layout edit that drops a view breaks binding at once instead of leaving a null
    // field.
    target.tvArea = Utils.findRequiredViewAsType(source, R.id.tv_area, "field 'tvArea'", TextView.class);
    target.ivArea = Utils.findRequiredViewAsType(source, R.id.iv_area, "field 'ivArea'", ImageView.class);
    View view;
    // Looked up once as a plain View, then cast for the field and reused for the listener, so one
    // view object serves both.
    view = Utils.findRequiredView(source, R.id.ll_area, "field 'llArea' and method 'onViewClicked'");
    target.llArea = Utils.castView(view, R.id.ll_area, "field 'llArea'", LinearLayout.class);
    areaClickView = view;
    // All four rows call the same onViewClicked, and the fragment tells them apart by the clicked
    // view's id. The debouncing listener drops a repeat click that arrives before the previous one
    // has been handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvSteel = Utils.findRequiredViewAsType(source, R.id.tv_steel, "field 'tvSteel'", TextView.class);
    target.ivSteel = Utils.findRequiredViewAsType(source, R.id.iv_steel, "field 'ivSteel'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.ll_steel, "field 'llSteel' and method 'onViewClicked'");
    target.llSteel = Utils.castView(view, R.id.ll_steel, "field 'llSteel'", LinearLayout.class);
    steelClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvIntelligent = Utils.findRequiredViewAsType(source, R.id.tv_intelligent, "field 'tvIntelligent'", TextView.class);
    target.ivIntelligent = Utils.findRequiredViewAsType(source, R.id.iv_intelligent, "field 'ivIntelligent'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.ll_intelligent, "field 'llIntelligent' and method 'onViewClicked'");
    target.llIntelligent = Utils.castView(view, R.id.ll_intelligent, "field 'llIntelligent'", LinearLayout.class);
    intelligentClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvPreference = Utils.findRequiredViewAsType(source, R.id.tv_preference, "field 'tvPreference'", TextView.class);
    target.ivPreference = Utils.findRequiredViewAsType(source, R.id.iv_preference, "field 'ivPreference'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.ll_preference, "field 'llPreference' and method 'onViewClicked'");
    target.llPreference = Utils.castView(view, R.id.ll_preference, "field 'llPreference'", LinearLayout.class);
    preferenceClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The list and the refresh layout get no listeners, so unbind only nulls them.
    target.rvContent = Utils.findRequiredViewAsType(source, R.id.rv_content, "field 'rvContent'", RecyclerView.class);
    target.srlContent = Utils.findRequiredViewAsType(source, R.id.srl_content, "field 'srlContent'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ZFindGoodsListFragment2 target = this.target;
    // The first call sets target to null, so a second unbind throws here instead of touching
    // released views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvArea = null;
    target.ivArea = null;
    target.llArea = null;
    target.tvSteel = null;
    target.ivSteel = null;
    target.llSteel = null;
    target.tvIntelligent = null;
    target.ivIntelligent = null;
    target.llIntelligent = null;
    target.tvPreference = null;
    target.ivPreference = null;
    target.llPreference = null;
    target.rvContent = null;
    target.srlContent = null;

    // Removing the listeners stops the views from holding the anonymous listeners, which capture
    // the fragment.
    areaClickView.setOnClickListener(null);
    areaClickView = null;
    steelClickView.setOnClickListener(null);
    steelClickView = null;
    intelligentClickView.setOnClickListener(null);
    intelligentClickView = null;
    preferenceClickView.setOnClickListener(null);
    preferenceClickView = null;
  }
}
