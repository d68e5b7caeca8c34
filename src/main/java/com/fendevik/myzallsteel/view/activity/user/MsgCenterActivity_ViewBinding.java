/*
 * Binds MsgCenterActivity's two badge TextViews and two row layouts. Taps on both rows go through
 * debounced listeners to onViewClicked(View), which tells them apart by id. unbind nulls the four
 * fields and detaches both listeners. A second unbind throws.
 */
package com.fendevik.myzallsteel.view.activity.user;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fendevik.myzallsteel.R;

public class MsgCenterActivity_ViewBinding implements Unbinder {
  /**
   * Nulled on the first unbind, and that is what makes a repeat call throw.
   */
  public MsgCenterActivity activity;

  /**
   * The raw row Views are kept so unbind can remove their listeners after the activity fields are
   * cleared.
   */
  public View rlNoticeView;

  public View rlAnnouncementView;

  @UiThread
  public MsgCenterActivity_ViewBinding(final MsgCenterActivity activity, View source) {
    this.activity = activity;

    View view;
    // Badge views are only read and written, so no View handle is kept for them.
    activity.tvNoticeCount = Utils.findRequiredViewAsType(source, R.id.tv_notice_count, "field 'tvNoticeCount'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_notice, "field 'rlNotice' and method 'onViewClicked'");
    activity.rlNotice = Utils.castView(view, R.id.rl_notice, "field 'rlNotice'", RelativeLayout.class);
    rlNoticeView = view;
    // The debounced listener drops a rapid second tap, so a double tap does not open the list
    // twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        activity.onViewClicked(v);
      }
    });
    activity.tvAnnouncementCount = Utils.findRequiredViewAsType(source, R.id.tv_announcement_count, "field 'tvAnnouncementCount'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_announcement, "field 'rlAnnouncement' and method 'onViewClicked'");
    activity.rlAnnouncement = Utils.castView(view, R.id.rl_announcement, "field 'rlAnnouncement'", RelativeLayout.class);
    rlAnnouncementView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        activity.onViewClicked(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    MsgCenterActivity target = activity;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    activity = null;

    target.tvNoticeCount = null;
    target.rlNotice = null;
    target.tvAnnouncementCount = null;
    target.rlAnnouncement = null;

    // Removing the listeners breaks the views' reference to the activity that the anonymous
    // classes capture.
    rlNoticeView.setOnClickListener(null);
    rlNoticeView = null;
    rlAnnouncementView.setOnClickListener(null);
    rlAnnouncementView = null;
  }
}
