/*
 * Binds DailyGoodsListActivity's views from its inflated layout and routes clicks on the
 * price-sort and filter containers to onViewClicked. The constructor fills the activity's public
 * view fields and keeps the two clickable views so unbind can detach their listeners. unbind then
 * clears every reference and may be called only once.
 */
package com.fendevik.myzallsteel.view.activity.main;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.fendevik.myzallsteel.R;

public class DailyGoodsListActivity_ViewBinding implements Unbinder {

  /**
   * Set to null by unbind, which is how a second unbind is detected.
   */
  public DailyGoodsListActivity target;

  public View viewPriceSort;

  public View viewScreening;

  @UiThread
  public DailyGoodsListActivity_ViewBinding(final DailyGoodsListActivity target, View source) {
    this.target = target;

    View view;
    target.ivHead = Utils.findRequiredViewAsType(source, R.id.iv_head, "field 'ivHead'", ImageView.class);
    target.ivSort = Utils.findRequiredViewAsType(source, R.id.iv_sort, "field 'ivSort'", ImageView.class);
    target.tvScreening = Utils.findRequiredViewAsType(source, R.id.tv_screening, "field 'tvScreening'", TextView.class);
    target.rvContent = Utils.findRequiredViewAsType(source, R.id.rv_content, "field 'rvContent'", RecyclerView.class);
    target.srlContent = Utils.findRequiredViewAsType(source, R.id.srl_content, "field 'srlContent'", SmartRefreshLayout.class);
    // findRequiredView throws if the id is missing from the layout; the description string names
    // the bound method in that error.
    view = Utils.findRequiredView(source, R.id.ll_price_sort, "method 'onViewClicked'");
    viewPriceSort = view;
    // DebouncingOnClickListener drops clicks that arrive in quick succession, so a double tap does
    // not send two sort requests.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_screening, "method 'onViewClicked'");
    viewScreening = view;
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
    DailyGoodsListActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivHead = null;
    target.ivSort = null;
    target.tvScreening = null;
    target.rvContent = null;
    target.srlContent = null;

    viewPriceSort.setOnClickListener(null);
    viewPriceSort = null;
    viewScreening.setOnClickListener(null);
    viewScreening = null;
  }
}
