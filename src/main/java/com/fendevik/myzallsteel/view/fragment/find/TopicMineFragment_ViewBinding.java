/*
 * Fills TopicMineFragment's view fields from views inside the given root and routes clicks on
 * eight views to its onViewClicked; unbind undoes both. Each clickable view is kept in its own
 * field because unbind must later remove its listener, while the fragment's fields are only
 * nulled. Clicks pass through DebouncingOnClickListener, which drops a click arriving right after
 * another, so a quick double tap opens one screen. A missing view or a view of the wrong type
 * fails at bind time, and the error names the field or method that needed it.
 */
package com.fendevik.myzallsteel.view.fragment.find;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.fendevik.myzallsteel.R;

public class TopicMineFragment_ViewBinding implements Unbinder {
  /**
   * Fragment whose fields are filled; it becomes null after unbind, which marks the binding as
   * cleared.
   */
  public TopicMineFragment target;

  /**
   * The eight clickable views, held only so unbind can detach their listeners.
   */
  public View focusView;
  public View fansView;
  public View myPublishView;
  public View myCollectView;
  public View scanHistoryView;
  public View noticeView;
  public View headView;
  public View goLoginView;

  /**
   * Expects the inflated layout as source and runs on the UI thread; fields and listeners are set
   * in one pass.
   */
  @UiThread
  public TopicMineFragment_ViewBinding(final TopicMineFragment target, View source) {
    this.target = target;

    target.ivHead = Utils.findRequiredViewAsType(source, R.id.iv_head, "field 'ivHead'", ImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvPhoneNum = Utils.findRequiredViewAsType(source, R.id.tv_phone_num, "field 'tvPhoneNum'", TextView.class);
    target.tvFocusCount = Utils.findRequiredViewAsType(source, R.id.tv_focus_count, "field 'tvFocusCount'", TextView.class);
    // view is reused for each clickable entry: found once, cast into the typed field, stored for
    // unbind, then given a listener.
    View view;
    // The description names both the field and the click method, so an error for a missing view
    // shows everything that depended on it.
    view = Utils.findRequiredView(source, R.id.ll_focus, "field 'llFocus' and method 'onViewClicked'");
    // castView checks the type of the view already found instead of searching again.
    target.llFocus = Utils.castView(view, R.id.ll_focus, "field 'llFocus'", LinearLayout.class);
    focusView = view;
    // Each listener passes the clicked view on, so onViewClicked can switch on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.tvFansCount = Utils.findRequiredViewAsType(source, R.id.tv_fans_count, "field 'tvFansCount'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_fans, "field 'llFans' and method 'onViewClicked'");
    target.llFans = Utils.castView(view, R.id.ll_fans, "field 'llFans'", LinearLayout.class);
    fansView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_my_publish, "field 'rlMyPublish' and method 'onViewClicked'");
    target.rlMyPublish = Utils.castView(view, R.id.rl_my_publish, "field 'rlMyPublish'", RelativeLayout.class);
    myPublishView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.my_collect, "field 'myCollect' and method 'onViewClicked'");
    target.myCollect = Utils.castView(view, R.id.my_collect, "field 'myCollect'", RelativeLayout.class);
    myCollectView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_scan_history, "field 'rlScanHistory' and method 'onViewClicked'");
    target.rlScanHistory = Utils.castView(view, R.id.rl_scan_history, "field 'rlScanHistory'", RelativeLayout.class);
    scanHistoryView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_notice, "field 'rlNotice' and method 'onViewClicked'");
    target.rlNotice = Utils.castView(view, R.id.rl_notice, "field 'rlNotice'", RelativeLayout.class);
    noticeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // The two login panels are only shown and hidden by showLoginState, so they get fields but no
    // listener.
    target.llNoLogin = Utils.findRequiredViewAsType(source, R.id.ll_no_login, "field 'llNoLogin'", LinearLayout.class);
    target.llContent = Utils.findRequiredViewAsType(source, R.id.ll_content, "field 'llContent'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.rl_head, "field 'rlHead' and method 'onViewClicked'");
    target.rlHead = Utils.castView(view, R.id.rl_head, "field 'rlHead'", RelativeLayout.class);
    headView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.srlContent = Utils.findRequiredViewAsType(source, R.id.srl_content, "field 'srlContent'", SmartRefreshLayout.class);
    // This view has a click route but no fragment field, so it is found without a typed cast.
    view = Utils.findRequiredView(source, R.id.tv_go_login, "method 'onViewClicked'");
    goLoginView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    TopicMineFragment target = this.target;
    // Clearing twice is rejected, because the first call nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulls every view field so the fragment holds no references to views that are being torn
    // down.
    target.ivHead = null;
    target.tvName = null;
    target.tvPhoneNum = null;
    target.tvFocusCount = null;
    target.llFocus = null;
    target.tvFansCount = null;
    target.llFans = null;
    target.rlMyPublish = null;
    target.myCollect = null;
    target.rlScanHistory = null;
    target.rlNotice = null;
    target.llNoLogin = null;
    target.llContent = null;
    target.rlHead = null;
    target.srlContent = null;

    // Each listener is removed before its stored view is dropped, so a later click cannot call
    // into the unbound fragment.
    focusView.setOnClickListener(null);
    focusView = null;
    fansView.setOnClickListener(null);
    fansView = null;
    myPublishView.setOnClickListener(null);
    myPublishView = null;
    myCollectView.setOnClickListener(null);
    myCollectView = null;
    scanHistoryView.setOnClickListener(null);
    scanHistoryView = null;
    noticeView.setOnClickListener(null);
    noticeView = null;
    headView.setOnClickListener(null);
    headView = null;
    goLoginView.setOnClickListener(null);
    goLoginView = null;
  }
}
