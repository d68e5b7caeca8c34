/*
 * Wires MsgPushSettingActivity to its layout. For each of the four switch images, the constructor
 * finds the view by id and casts it to ImageView for the activity's field. It also keeps the plain
 * view here and gives it a click listener that forwards to onViewClicked. unbind undoes both
 * halves: it clears the activity's fields, then detaches the listeners and drops the kept views.
 */
package com.fendevik.myzallsteel.view.activity.user;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fendevik.myzallsteel.R;

public class MsgPushSettingActivity_ViewBinding implements Unbinder {
  public MsgPushSettingActivity target;

  /**
   * Kept only so unbind can remove the click listeners from the same views it set them on.
   */
  public View noticeSwitchView;
  public View announcementSwitchView;
  public View fastNewsSwitchView;
  public View messageSwitchView;

  @UiThread
  public MsgPushSettingActivity_ViewBinding(MsgPushSettingActivity target, View source) {
    this.target = target;

    View notice = Utils.findRequiredView(source, R.id.iv_notice, "field 'ivNotice' and method 'onViewClicked'");
    target.ivNotice = Utils.castView(notice, R.id.iv_notice, "field 'ivNotice'", ImageView.class);
    noticeSwitchView = notice;
    // DebouncingOnClickListener drops a click that comes in before the previous bound click has
    // been handled, so a rapid double tap reaches onViewClicked once.
    notice.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    View announcement = Utils.findRequiredView(source, R.id.iv_announcement, "field 'ivAnnouncement' and method 'onViewClicked'");
    target.ivAnnouncement = Utils.castView(announcement, R.id.iv_announcement, "field 'ivAnnouncement'", ImageView.class);
    announcementSwitchView = announcement;
    announcement.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    View fastNews = Utils.findRequiredView(source, R.id.iv_fast_news, "field 'ivFastNews' and method 'onViewClicked'");
    target.ivFastNews = Utils.castView(fastNews, R.id.iv_fast_news, "field 'ivFastNews'", ImageView.class);
    fastNewsSwitchView = fastNews;
    fastNews.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    View message = Utils.findRequiredView(source, R.id.iv_message, "field 'ivMessage' and method 'onViewClicked'");
    target.ivMessage = Utils.castView(message, R.id.iv_message, "field 'ivMessage'", ImageView.class);
    messageSwitchView = message;
    message.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    MsgPushSettingActivity target = this.target;
    // Calling unbind twice throws here, before any view is touched.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivNotice = null;
    target.ivAnnouncement = null;
    target.ivFastNews = null;
    target.ivMessage = null;

    // Detaching the listeners stops a late click from calling onViewClicked on an activity whose
    // fields are now null.
    noticeSwitchView.setOnClickListener(null);
    noticeSwitchView = null;
    announcementSwitchView.setOnClickListener(null);
    announcementSwitchView = null;
    fastNewsSwitchView.setOnClickListener(null);
    fastNewsSwitchView = null;
    messageSwitchView.setOnClickListener(null);
    messageSwitchView = null;
  }
}
