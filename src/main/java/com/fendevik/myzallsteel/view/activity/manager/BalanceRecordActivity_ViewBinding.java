/*
 * Connects a BalanceRecordActivity to its inflated layout: the constructor finds the time and type
 * text views, the two clickable rows, the search button, the list and the refresh layout by id and
 * stores them in the activity's fields. Clicks on the two rows and the button all go to the
 * activity's onViewClicked(View). unbind clears those fields, removes the three click listeners,
 * and may run only once per binding.
 */
package com.fendevik.myzallsteel.view.activity.manager;

import android.view.View;
import android.widget.Button;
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

public class BalanceRecordActivity_ViewBinding implements Unbinder {
  private BalanceRecordActivity target;

  /**
   * Kept apart from the activity's typed field so that unbind can still detach the click listener
   * after target has been cleared.
   */
  private View rlTimeView;

  private View rlSysTypeView;

  private View btnSearchView;

  @UiThread
  public BalanceRecordActivity_ViewBinding(BalanceRecordActivity target, View source) {
    this.target = target;

    View view;
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    // One lookup serves both the field and the click handler. findRequiredView fails with the
    // quoted description if the layout lacks the id, and castView then checks that the view is a
    // RelativeLayout.
    view = Utils.findRequiredView(source, R.id.rl_time, "field 'rlTime' and method 'onViewClicked'");
    target.rlTime = Utils.castView(view, R.id.rl_time, "field 'rlTime'", RelativeLayout.class);
    rlTimeView = view;
    // ButterKnife's debouncing listener drops a click that arrives before the previous bound click
    // has been handled. All three handlers pass the clicked view, so the activity can tell them
    // apart by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvSysType = Utils.findRequiredViewAsType(source, R.id.tv_sys_type, "field 'tvSysType'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_sys_type, "field 'rlSysType' and method 'onViewClicked'");
    target.rlSysType = Utils.castView(view, R.id.rl_sys_type, "field 'rlSysType'", RelativeLayout.class);
    rlSysTypeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_search, "field 'btnSearch' and method 'onViewClicked'");
    target.btnSearch = Utils.castView(view, R.id.btn_search, "field 'btnSearch'", Button.class);
    btnSearchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.rvContent = Utils.findRequiredViewAsType(source, R.id.rv_content, "field 'rvContent'", RecyclerView.class);
    target.srlContent = Utils.findRequiredViewAsType(source, R.id.srl_content, "field 'srlContent'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BalanceRecordActivity target = this.target;
    // A second call throws because the first call sets target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTime = null;
    target.rlTime = null;
    target.tvSysType = null;
    target.rlSysType = null;
    target.btnSearch = null;
    target.rvContent = null;
    target.srlContent = null;

    rlTimeView.setOnClickListener(null);
    rlTimeView = null;
    rlSysTypeView.setOnClickListener(null);
    rlSysTypeView = null;
    btnSearchView.setOnClickListener(null);
    btnSearchView = null;
  }
}
