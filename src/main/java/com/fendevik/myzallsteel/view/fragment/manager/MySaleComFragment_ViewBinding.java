/*
 * Connects MySaleComFragment to its layout. The constructor looks up each view the fragment
 * declares by id, checks its type and stores it in the fragment's field. It also attaches a click
 * listener to the bind link that forwards to onViewClicked. unbind reverses this by nulling those
 * fields and detaching the listener, and it may run only once per binding.
 */
package com.fendevik.myzallsteel.view.fragment.manager;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.github.mikephil.charting.charts.BarChart;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.fendevik.myzallsteel.R;
import com.fendevik.myzallsteel.view.ui.custom.PowerCompareView;

public class MySaleComFragment_ViewBinding implements Unbinder {
  public MySaleComFragment target;

  /**
   * Kept so unbind can remove the click listener set on it; the fragment's own tvGoBind field is
   * cleared separately.
   */
  public View goBindView;

  @UiThread
  public MySaleComFragment_ViewBinding(final MySaleComFragment target, View source) {
    this.target = target;

    View view;
    // Each lookup throws an exception naming the field if the view is absent or of another type,
    // so the layout must contain every one of these ids.
    target.srlContent = Utils.findRequiredViewAsType(source, R.id.srl_content, "field 'srlContent'", SmartRefreshLayout.class);
    target.weightTitleTv = Utils.findRequiredViewAsType(source, R.id.weight_title_tv, "field 'weightTitleTv'", TextView.class);
    target.weightCountTv = Utils.findRequiredViewAsType(source, R.id.weight_count_tv, "field 'weightCountTv'", TextView.class);
    target.buyMoneyTitleTv = Utils.findRequiredViewAsType(source, R.id.buy_money_title_tv, "field 'buyMoneyTitleTv'", TextView.class);
    target.buyMoneyCountTv = Utils.findRequiredViewAsType(source, R.id.buy_money_count_tv, "field 'buyMoneyCountTv'", TextView.class);
    target.barChartWeight = Utils.findRequiredViewAsType(source, R.id.bar_chart_weight, "field 'barChartWeight'", BarChart.class);
    target.barChartPrice = Utils.findRequiredViewAsType(source, R.id.bar_chart_price, "field 'barChartPrice'", BarChart.class);
    target.tvRank = Utils.findRequiredViewAsType(source, R.id.tv_rank, "field 'tvRank'", TextView.class);
    target.rvRank = Utils.findRequiredViewAsType(source, R.id.rv_rank, "field 'rvRank'", RecyclerView.class);
    target.llContent = Utils.findRequiredViewAsType(source, R.id.ll_content, "field 'llContent'", LinearLayout.class);
    // Looked up once and then cast, because the same view both fills tvGoBind and receives the
    // click listener.
    view = Utils.findRequiredView(source, R.id.tv_go_bind, "field 'tvGoBind' and method 'onViewClicked'");
    target.tvGoBind = Utils.castView(view, R.id.tv_go_bind, "field 'tvGoBind'", TextView.class);
    goBindView = view;
    // The debouncing listener drops clicks that arrive before the current click has been handled,
    // so one quick double tap does not open the identity screen twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.llNoBind = Utils.findRequiredViewAsType(source, R.id.ll_no_bind, "field 'llNoBind'", LinearLayout.class);
    target.tvBeatPercent = Utils.findRequiredViewAsType(source, R.id.tv_beat_percent, "field 'tvBeatPercent'", TextView.class);
    target.pcvMySalesWeight = Utils.findRequiredViewAsType(source, R.id.pcv_my_sales_weight, "field 'pcvMySalesWeight'", PowerCompareView.class);
    target.pcvRival = Utils.findRequiredViewAsType(source, R.id.pcv_rival, "field 'pcvRival'", PowerCompareView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MySaleComFragment target = this.target;
    // A second call throws, because the first call clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.srlContent = null;
    target.weightTitleTv = null;
    target.weightCountTv = null;
    target.buyMoneyTitleTv = null;
    target.buyMoneyCountTv = null;
    target.barChartWeight = null;
    target.barChartPrice = null;
    target.tvRank = null;
    target.rvRank = null;
    target.llContent = null;
    target.tvGoBind = null;
    target.llNoBind = null;
    target.tvBeatPercent = null;
    target.pcvMySalesWeight = null;
    target.pcvRival = null;

    // Detaching the listener drops its reference back to the fragment.
    goBindView.setOnClickListener(null);
    goBindView = null;
  }
}
