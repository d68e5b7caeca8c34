/*
 * Connects a ManagerFragment to its inflated layout. The constructor looks up five required views
 * by id, stores them in the fragment's fields and wires the login button to onViewClicked. unbind
 * clears those fields and the click listener, and may run only once.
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

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.fendevik.myzallsteel.R;

public class ManagerFragment_ViewBinding implements Unbinder {
  public ManagerFragment target;

  public View goLoginView;

  @UiThread
  public ManagerFragment_ViewBinding(final ManagerFragment target, View source) {
    this.target = target;

    View view;
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.rvContent = Utils.findRequiredViewAsType(source, R.id.rv_content, "field 'rvContent'", RecyclerView.class);
    target.srlContent = Utils.findRequiredViewAsType(source, R.id.srl_content, "field 'srlContent'", SmartRefreshLayout.class);
    target.llNoLogin = Utils.findRequiredViewAsType(source, R.id.ll_no_login, "field 'llNoLogin'", LinearLayout.class);
    target.tvChangeRole = Utils.findRequiredViewAsType(source, R.id.tv_change_role, "field 'tvChangeRole'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_go_login, "method 'onViewClicked'");
    goLoginView = view;
    // The debouncing listener drops taps that follow each other too quickly, so one burst of taps
    // opens the login screen once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ManagerFragment target = this.target;
    // target is nulled on the first call, so a second unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.rvContent = null;
    target.srlContent = null;
    target.llNoLogin = null;
    target.tvChangeRole = null;

    // Removing the listener releases the anonymous listener, which holds a reference back to the
    // fragment.
    goLoginView.setOnClickListener(null);
    goLoginView = null;
  }
}
