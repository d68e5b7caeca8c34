/*
 * Connects the settings screen's layout to its activity. The constructor binds seven activity
 * fields. It also gives ten views a debounced listener that forwards to onViewClicked, so every
 * tap arrives in one switch keyed by view id. unbind clears the fields, then removes all ten
 * listeners and drops the stored views. It may run only once.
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

public class SettingActivity_ViewBinding implements Unbinder {
  /**
   * Activity receiving fields and clicks; unbind sets it to null, which marks the binding as
   * cleared.
   */
  public SettingActivity target;

  /**
   * The ten view fields each keep one clickable view, so unbind can detach its listener without
   * going through the activity.
   */
  public View viewAboutUs;

  public View viewOutLogin;

  public View viewCheckUpdate;

  public View viewClearCache;

  public View viewRecordNum;

  public View viewCancelAccount;

  public View viewPrivacyPolicy;

  public View viewPersonalInfo;

  public View viewAccountSafe;

  public View viewNotice;

  @UiThread
  public SettingActivity_ViewBinding(final SettingActivity target, View source) {
    this.target = target;

    View view;
    // For views that are both a field and a click target, the view is fetched once, cast into the
    // activity's field, stored here, and given the listener. findRequiredView throws if the id is
    // missing from the layout.
    view = Utils.findRequiredView(source, R.id.rl_about_us, "field 'rlAboutUs' and method 'onViewClicked'");
    target.rlAboutUs = Utils.castView(view, R.id.rl_about_us, "field 'rlAboutUs'", RelativeLayout.class);
    viewAboutUs = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_out_login, "field 'tvOutLogin' and method 'onViewClicked'");
    target.tvOutLogin = Utils.castView(view, R.id.tv_out_login, "field 'tvOutLogin'", TextView.class);
    viewOutLogin = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_check_update, "field 'rlCheckUpdate' and method 'onViewClicked'");
    target.rlCheckUpdate = Utils.castView(view, R.id.rl_check_update, "field 'rlCheckUpdate'", RelativeLayout.class);
    viewCheckUpdate = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The version and cache-size labels are display-only: they are bound as fields but get no
    // listener.
    target.tvCurrentVersion = Utils.findRequiredViewAsType(source, R.id.tv_current_version, "field 'tvCurrentVersion'", TextView.class);
    target.tvCacheCount = Utils.findRequiredViewAsType(source, R.id.tv_cache_count, "field 'tvCacheCount'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_clear_cache, "field 'rlClearCache' and method 'onViewClicked'");
    target.rlClearCache = Utils.castView(view, R.id.rl_clear_cache, "field 'rlClearCache'", RelativeLayout.class);
    viewClearCache = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_record_num, "field 'tvRecordNum' and method 'onViewClicked'");
    target.tvRecordNum = Utils.castView(view, R.id.tv_record_num, "field 'tvRecordNum'", TextView.class);
    viewRecordNum = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // These five views (cancel account, privacy policy, personal info, account safety, notice)
    // have no activity field; they are bound only so their taps reach onViewClicked.
    view = Utils.findRequiredView(source, R.id.rl_cancel_account, "method 'onViewClicked'");
    viewCancelAccount = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_privacy_policy, "method 'onViewClicked'");
    viewPrivacyPolicy = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_personal_info, "method 'onViewClicked'");
    viewPersonalInfo = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_account_safe, "method 'onViewClicked'");
    viewAccountSafe = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_notice, "method 'onViewClicked'");
    viewNotice = view;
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
    SettingActivity target = this.target;
    // Copy target, then null it, so a second unbind throws rather than running again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clears the seven activity fields assigned in the constructor.
    target.rlAboutUs = null;
    target.tvOutLogin = null;
    target.rlCheckUpdate = null;
    target.tvCurrentVersion = null;
    target.tvCacheCount = null;
    target.rlClearCache = null;
    target.tvRecordNum = null;

    // Detaches all ten listeners, each of which captured the activity, then drops the view
    // references.
    viewAboutUs.setOnClickListener(null);
    viewAboutUs = null;
    viewOutLogin.setOnClickListener(null);
    viewOutLogin = null;
    viewCheckUpdate.setOnClickListener(null);
    viewCheckUpdate = null;
    viewClearCache.setOnClickListener(null);
    viewClearCache = null;
    viewRecordNum.setOnClickListener(null);
    viewRecordNum = null;
    viewCancelAccount.setOnClickListener(null);
    viewCancelAccount = null;
    viewPrivacyPolicy.setOnClickListener(null);
    viewPrivacyPolicy = null;
    viewPersonalInfo.setOnClickListener(null);
    viewPersonalInfo = null;
    viewAccountSafe.setOnClickListener(null);
    viewAccountSafe = null;
    viewNotice.setOnClickListener(null);
    viewNotice = null;
  }
}
