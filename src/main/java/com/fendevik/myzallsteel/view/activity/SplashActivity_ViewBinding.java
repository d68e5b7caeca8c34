/*
 * Connects SplashActivity's annotated fields to views found under the given root view, and routes
 * clicks on the countdown, skip and go views to the activity's onViewClicked. Each lookup is
 * required, so a missing id or wrong view type fails during construction. unbind reverses
 * everything: it nulls the activity's fields and removes the three click listeners.
 */
package com.fendevik.myzallsteel.view.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fendevik.myzallsteel.R;

public class SplashActivity_ViewBinding implements Unbinder {
  /**
   * Held until unbind, which clears it first so that a second unbind call throws.
   */
  public SplashActivity target;

  /**
   * The clickable views are kept separately so unbind can detach their listeners after the
   * activity's fields are nulled.
   */
  public View tvCountdownView;

  public View llSkipView;

  public View tvGoView;

  @UiThread
  public SplashActivity_ViewBinding(SplashActivity target, View source) {
    this.target = target;

    target.clFlash = Utils.findRequiredViewAsType(source, R.id.cl_flash, "field 'clFlash'", RelativeLayout.class);
    target.viewpager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'viewpager'", ViewPager.class);
    target.welcomeRg = Utils.findRequiredViewAsType(source, R.id.welcome_rg, "field 'welcomeRg'", LinearLayout.class);
    target.rlGuide = Utils.findRequiredViewAsType(source, R.id.rl_guide, "field 'rlGuide'", RelativeLayout.class);
    View view;
    // The view is looked up once, cast to the field type, and given a debouncing listener that
    // filters rapid repeat clicks before forwarding to onViewClicked.
    view = Utils.findRequiredView(source, R.id.tv_countdown, "field 'tvCountdown' and method 'onViewClicked'");
    target.tvCountdown = Utils.castView(view, R.id.tv_countdown, "field 'tvCountdown'", TextView.class);
    tvCountdownView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_skip, "field 'llSkip' and method 'onViewClicked'");
    target.llSkip = Utils.castView(view, R.id.ll_skip, "field 'llSkip'", LinearLayout.class);
    llSkipView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.ivSplash = Utils.findRequiredViewAsType(source, R.id.iv_splash, "field 'ivSplash'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.tv_go, "field 'tvGo' and method 'onViewClicked'");
    target.tvGo = Utils.castView(view, R.id.tv_go, "field 'tvGo'", TextView.class);
    tvGoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.ivSpBg = Utils.findRequiredViewAsType(source, R.id.iv_sp_bg, "field 'ivSpBg'", ImageView.class);
    target.ivHappyNewyear = Utils.findRequiredViewAsType(source, R.id.iv_happy_newyear, "field 'ivHappyNewyear'", ImageView.class);
    target.rlAd = Utils.findRequiredViewAsType(source, R.id.rl_ad, "field 'rlAd'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SplashActivity target = this.target;
    // Throws if unbind already ran, because target was nulled on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.clFlash = null;
    target.viewpager = null;
    target.welcomeRg = null;
    target.rlGuide = null;
    target.tvCountdown = null;
    target.llSkip = null;
    target.ivSplash = null;
    target.tvGo = null;
    target.ivSpBg = null;
    target.ivHappyNewyear = null;
    target.rlAd = null;

    // Detaching the listeners keeps the views from holding references back to this binding and its
    // activity.
    tvCountdownView.setOnClickListener(null);
    tvCountdownView = null;
    llSkipView.setOnClickListener(null);
    llSkipView = null;
    tvGoView.setOnClickListener(null);
    tvGoView = null;
  }
}
