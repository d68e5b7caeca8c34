/*
 * Looks up FindMineActivity's views in a source view and stores them in the activity's fields. It
 * also attaches a debouncing click listener to eight views, each forwarding to the activity's
 * single onViewClicked. Each clickable view is also kept in a field of this binding so unbind can
 * detach its listener. unbind nulls the activity's fields and these references, and throws if it
 * is called a second time.
 */
package com.fendevik.myzallsteel.view.activity.find;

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

public class FindMineActivity_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind. A null value here means the bindings are already gone.
   */
  public FindMineActivity target;

  /**
   * Each of these eight View fields holds one clicked view only so that unbind can remove its
   * listener.
   */
  public View focusClickView;

  public View fansClickView;

  public View publishClickView;

  public View collectClickView;

  public View scanHistoryClickView;

  public View noticeClickView;

  public View headClickView;

  /**
   * The only reference to the go-login view, because the activity has no field for it.
   */
  public View loginClickView;

  @UiThread
  public FindMineActivity_ViewBinding(final FindMineActivity target, View source) {
    this.target = target;

    View view;
    target.ivHead = Utils.findRequiredViewAsType(source, R.id.iv_head, "field 'ivHead'", ImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvPhoneNum = Utils.findRequiredViewAsType(source, R.id.tv_phone_num, "field 'tvPhoneNum'", TextView.class);
    target.tvFocusCount = Utils.findRequiredViewAsType(source, R.id.tv_focus_count, "field 'tvFocusCount'", TextView.class);
    // Follow-list row. It is both bound to llFocus and made clickable, and the same view object is
    // used for both.
    view = Utils.findRequiredView(source, R.id.ll_focus, "field 'llFocus' and method 'onViewClicked'");
    target.llFocus = Utils.castView(view, R.id.ll_focus, "field 'llFocus'", LinearLayout.class);
    focusClickView = view;
    // Every listener forwards the tapped view, so onViewClicked tells the rows apart by view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvFansCount = Utils.findRequiredViewAsType(source, R.id.tv_fans_count, "field 'tvFansCount'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_fans, "field 'llFans' and method 'onViewClicked'");
    target.llFans = Utils.castView(view, R.id.ll_fans, "field 'llFans'", LinearLayout.class);
    fansClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_my_publish, "field 'rlMyPublish' and method 'onViewClicked'");
    target.rlMyPublish = Utils.castView(view, R.id.rl_my_publish, "field 'rlMyPublish'", RelativeLayout.class);
    publishClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.my_collect, "field 'myCollect' and method 'onViewClicked'");
    target.myCollect = Utils.castView(view, R.id.my_collect, "field 'myCollect'", RelativeLayout.class);
    collectClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_scan_history, "field 'rlScanHistory' and method 'onViewClicked'");
    target.rlScanHistory = Utils.castView(view, R.id.rl_scan_history, "field 'rlScanHistory'", RelativeLayout.class);
    scanHistoryClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Gets a listener like the other rows; what a tap does depends on onViewClicked's switch.
    view = Utils.findRequiredView(source, R.id.rl_notice, "field 'rlNotice' and method 'onViewClicked'");
    target.rlNotice = Utils.castView(view, R.id.rl_notice, "field 'rlNotice'", RelativeLayout.class);
    noticeClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The no-login and content containers are bound as fields only, with no click handling.
    target.llNoLogin = Utils.findRequiredViewAsType(source, R.id.ll_no_login, "field 'llNoLogin'", LinearLayout.class);
    target.llContent = Utils.findRequiredViewAsType(source, R.id.ll_content, "field 'llContent'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.rl_head, "field 'rlHead' and method 'onViewClicked'");
    target.rlHead = Utils.castView(view, R.id.rl_head, "field 'rlHead'", RelativeLayout.class);
    headClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The refresh layout the activity configures in initListener and stops in onRequestFinish.
    target.srlContent = Utils.findRequiredViewAsType(source, R.id.srl_content, "field 'srlContent'", SmartRefreshLayout.class);
    target.tvNoticeCount = Utils.findRequiredViewAsType(source, R.id.tv_notice_count, "field 'tvNoticeCount'", TextView.class);
    // Looked up only for its click. No activity field is assigned.
    view = Utils.findRequiredView(source, R.id.tv_go_login, "method 'onViewClicked'");
    loginClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    FindMineActivity target = this.target;
    // Guards against a double unbind before any field is touched.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulls every bound view field of the activity, including the ones that also have click
    // listeners.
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
    target.tvNoticeCount = null;

    // Detaches each of the eight listeners before dropping the reference, so a late tap cannot
    // call into the unbound activity.
    focusClickView.setOnClickListener(null);
    focusClickView = null;
    fansClickView.setOnClickListener(null);
    fansClickView = null;
    publishClickView.setOnClickListener(null);
    publishClickView = null;
    collectClickView.setOnClickListener(null);
    collectClickView = null;
    scanHistoryClickView.setOnClickListener(null);
    scanHistoryClickView = null;
    noticeClickView.setOnClickListener(null);
    noticeClickView = null;
    headClickView.setOnClickListener(null);
    headClickView = null;
    loginClickView.setOnClickListener(null);
    loginClickView = null;
  }
}
