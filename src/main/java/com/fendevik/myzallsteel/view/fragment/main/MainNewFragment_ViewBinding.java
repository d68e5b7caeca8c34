/*
 * Connects the fragment's inflated layout to its fields and routes taps on nineteen views to
 * target.onViewClicked(v). The constructor looks up each id under source. Some views go only into
 * typed target fields, some are stored both on target and here with a listener, and ten are kept
 * here only as click sources with no target field. unbind() then nulls all target fields, detaches
 * every listener and clears the kept Views. Construction comes first and unbind may run once; a
 * second call throws.
 */
package com.fendevik.myzallsteel.view.fragment.main;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.flexbox.FlexboxLayout;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.youth.banner.Banner;
import com.fendevik.myzallsteel.R;
import com.fendevik.myzallsteel.view.ui.itemLayout.SignLayout;

/**
 * Implements Unbinder, giving the fragment one object whose unbind() undoes all of the lookups and
 * listeners below.
 */
public class MainNewFragment_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and nulled by unbind(); null marks that the bindings were already
   * cleared.
   */
  public MainNewFragment target;

  /**
   * Raw clickable views kept for unbind(). The first nine also back a typed field on target, while
   * ivCloseView through llScoreMallView exist only here.
   */
  public View ivHeadView;
  public View rlCityView;
  public View ivRecommendView;
  public View ivDailyView;
  public View ivStoreView;
  public View rlSearchView;
  public View llReleaseBuyView;
  public View rlHomeQrcodeView;
  public View rlHomeMsgView;
  public View ivCloseView;
  public View llSellMallView;
  public View llMatchBazaarView;
  public View btnShowMoreView;
  public View llOrderView;
  public View llCaixiaoView;
  public View llIndexView;
  public View llTopicView;
  public View llFlashView;
  public View llScoreMallView;

  /**
   * Must run on the UI thread. Each id must exist under source with the stated type, or Utils
   * throws and names the field or method taken from the description string.
   */
  @UiThread
  public MainNewFragment_ViewBinding(final MainNewFragment target, View source) {
    this.target = target;

    // Plain lookups such as this scroll view get no listener, and the fragment drives them
    // directly.
    target.svMain = Utils.findRequiredViewAsType(source, R.id.sv_main, "field 'svMain'", ScrollView.class);
    View ivHeadView = Utils.findRequiredView(source, R.id.iv_head, "field 'ivHead' and method 'onViewClicked'");
    target.ivHead = Utils.castView(ivHeadView, R.id.iv_head, "field 'ivHead'", ImageView.class);
    this.ivHeadView = ivHeadView;
    // Click dispatch is debounced: a second tap delivered before the main thread re-enables clicks
    // is dropped. The listener captures target, so it has to be removed in unbind().
    ivHeadView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // All nineteen listeners call this one method, so the fragment branches on v's id, which
        // here is R.id.iv_head.
        target.onViewClicked(v);
      }
    });
    // The carousel and its indicator row are bound by type only, so paging and indicator updates
    // are the fragment's job.
    target.banner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'banner'", Banner.class);
    target.llIndicator = Utils.findRequiredViewAsType(source, R.id.ll_indicator, "field 'llIndicator'", LinearLayout.class);
    View rlCityView = Utils.findRequiredView(source, R.id.rl_city, "field 'rlCity' and method 'onViewClicked'");
    target.rlCity = Utils.castView(rlCityView, R.id.rl_city, "field 'rlCity'", RelativeLayout.class);
    this.rlCityView = rlCityView;
    rlCityView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // These are display-only labels that the fragment fills in; none of them gets a listener.
    target.tvCity = Utils.findRequiredViewAsType(source, R.id.tv_city, "field 'tvCity'", TextView.class);
    target.tvRjCount = Utils.findRequiredViewAsType(source, R.id.tv_rj_count, "field 'tvRjCount'", TextView.class);
    target.tvLwgCount = Utils.findRequiredViewAsType(source, R.id.tv_lwg_count, "field 'tvLwgCount'", TextView.class);
    target.tvZhbCount = Utils.findRequiredViewAsType(source, R.id.tv_zhb_count, "field 'tvZhbCount'", TextView.class);
    target.tvLzCount = Utils.findRequiredViewAsType(source, R.id.tv_lz_count, "field 'tvLzCount'", TextView.class);
    target.llDynamicContent = Utils.findRequiredViewAsType(source, R.id.ll_dynamic_content, "field 'llDynamicContent'", LinearLayout.class);
    target.srlContent = Utils.findRequiredViewAsType(source, R.id.srl_content, "field 'srlContent'", SmartRefreshLayout.class);
    target.tvTsgpCount = Utils.findRequiredViewAsType(source, R.id.tv_tsgp_count, "field 'tvTsgpCount'", TextView.class);
    target.flMenu = Utils.findRequiredViewAsType(source, R.id.fl_menu, "field 'flMenu'", FlexboxLayout.class);
    // Bound as SignLayout with no listener, so taps on sign_view do not reach onViewClicked
    // through this binding.
    target.signView = Utils.findRequiredViewAsType(source, R.id.sign_view, "field 'signView'", SignLayout.class);
    target.rlBottom = Utils.findRequiredViewAsType(source, R.id.rl_bottom, "field 'rlBottom'", RelativeLayout.class);
    View ivRecommendView = Utils.findRequiredView(source, R.id.iv_recommend, "field 'ivRecommend' and method 'onViewClicked'");
    target.ivRecommend = Utils.castView(ivRecommendView, R.id.iv_recommend, "field 'ivRecommend'", ImageView.class);
    this.ivRecommendView = ivRecommendView;
    ivRecommendView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    View ivDailyView = Utils.findRequiredView(source, R.id.iv_daily, "field 'ivDaily' and method 'onViewClicked'");
    target.ivDaily = Utils.castView(ivDailyView, R.id.iv_daily, "field 'ivDaily'", ImageView.class);
    this.ivDailyView = ivDailyView;
    ivDailyView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    View ivStoreView = Utils.findRequiredView(source, R.id.iv_store, "field 'ivStore' and method 'onViewClicked'");
    target.ivStore = Utils.castView(ivStoreView, R.id.iv_store, "field 'ivStore'", ImageView.class);
    this.ivStoreView = ivStoreView;
    ivStoreView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    View rlSearchView = Utils.findRequiredView(source, R.id.rl_search, "field 'rlSearch' and method 'onViewClicked'");
    target.rlSearch = Utils.castView(rlSearchView, R.id.rl_search, "field 'rlSearch'", RelativeLayout.class);
    this.rlSearchView = rlSearchView;
    rlSearchView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    View llReleaseBuyView = Utils.findRequiredView(source, R.id.ll_release_buy, "field 'llReleaseBuy' and method 'onViewClicked'");
    target.llReleaseBuy = Utils.castView(llReleaseBuyView, R.id.ll_release_buy, "field 'llReleaseBuy'", LinearLayout.class);
    this.llReleaseBuyView = llReleaseBuyView;
    llReleaseBuyView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Only this relative layout and rl_home_msg receive clicks. The image views ivHomeQrcode and
    // ivHomeMsg bound below have no listener.
    View rlHomeQrcodeView = Utils.findRequiredView(source, R.id.rl_home_qrcode, "field 'rlHomeQrcode' and method 'onViewClicked'");
    target.rlHomeQrcode = Utils.castView(rlHomeQrcodeView, R.id.rl_home_qrcode, "field 'rlHomeQrcode'", RelativeLayout.class);
    this.rlHomeQrcodeView = rlHomeQrcodeView;
    rlHomeQrcodeView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    View rlHomeMsgView = Utils.findRequiredView(source, R.id.rl_home_msg, "field 'rlHomeMsg' and method 'onViewClicked'");
    target.rlHomeMsg = Utils.castView(rlHomeMsgView, R.id.rl_home_msg, "field 'rlHomeMsg'", RelativeLayout.class);
    this.rlHomeMsgView = rlHomeMsgView;
    rlHomeMsgView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.ivHomeQrcode = Utils.findRequiredViewAsType(source, R.id.iv_home_qrcode, "field 'ivHomeQrcode'", ImageView.class);
    target.ivHomeMsg = Utils.findRequiredViewAsType(source, R.id.iv_home_msg, "field 'ivHomeMsg'", ImageView.class);
    target.llAssist = Utils.findRequiredViewAsType(source, R.id.ll_assist, "field 'llAssist'", LinearLayout.class);
    // Bound as a plain View with no cast, so any view type under v_assist is accepted.
    target.vAssist = Utils.findRequiredView(source, R.id.v_assist, "field 'vAssist'");
    // Assigned straight to the field, with no typed target field. The description names only the
    // method, so a missing id reports that onViewClicked lost its view.
    ivCloseView = Utils.findRequiredView(source, R.id.iv_close, "method 'onViewClicked'");
    ivCloseView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    llSellMallView = Utils.findRequiredView(source, R.id.ll_sell_mall, "method 'onViewClicked'");
    llSellMallView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    llMatchBazaarView = Utils.findRequiredView(source, R.id.ll_match_bazaar, "method 'onViewClicked'");
    llMatchBazaarView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    btnShowMoreView = Utils.findRequiredView(source, R.id.btn_show_more, "method 'onViewClicked'");
    btnShowMoreView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // ll_order has a listener here but no field on target, so the fragment can react to its clicks
    // yet cannot reach the view through a field.
    llOrderView = Utils.findRequiredView(source, R.id.ll_order, "method 'onViewClicked'");
    llOrderView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    llCaixiaoView = Utils.findRequiredView(source, R.id.ll_caixiao, "method 'onViewClicked'");
    llCaixiaoView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    llIndexView = Utils.findRequiredView(source, R.id.ll_index, "method 'onViewClicked'");
    llIndexView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    llTopicView = Utils.findRequiredView(source, R.id.ll_topic, "method 'onViewClicked'");
    llTopicView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    llFlashView = Utils.findRequiredView(source, R.id.ll_flash, "method 'onViewClicked'");
    llFlashView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // This is the last listener. Lookup order has no effect, because each call searches source on
    // its own.
    llScoreMallView = Utils.findRequiredView(source, R.id.ll_score_mall, "method 'onViewClicked'");
    llScoreMallView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    MainNewFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first so a repeat call stops at the check instead of redoing the teardown.
    this.target = null;

    // All twenty-seven typed fields set on target are nulled, including the ones with no listener,
    // so the fragment no longer holds views. Its code must not read them after this.
    target.svMain = null;
    target.ivHead = null;
    target.banner = null;
    target.llIndicator = null;
    target.rlCity = null;
    target.tvCity = null;
    target.tvRjCount = null;
    target.tvLwgCount = null;
    target.tvZhbCount = null;
    target.tvLzCount = null;
    target.llDynamicContent = null;
    target.srlContent = null;
    target.tvTsgpCount = null;
    target.flMenu = null;
    target.signView = null;
    target.rlBottom = null;
    target.ivRecommend = null;
    target.ivDaily = null;
    target.ivStore = null;
    target.rlSearch = null;
    target.llReleaseBuy = null;
    target.rlHomeQrcode = null;
    target.rlHomeMsg = null;
    target.ivHomeQrcode = null;
    target.ivHomeMsg = null;
    target.llAssist = null;
    target.vAssist = null;

    // Each listener is removed before its field is nulled, cutting the reference from the view
    // back to the fragment that the listener holds.
    ivHeadView.setOnClickListener(null);
    ivHeadView = null;
    rlCityView.setOnClickListener(null);
    rlCityView = null;
    ivRecommendView.setOnClickListener(null);
    ivRecommendView = null;
    ivDailyView.setOnClickListener(null);
    ivDailyView = null;
    ivStoreView.setOnClickListener(null);
    ivStoreView = null;
    rlSearchView.setOnClickListener(null);
    rlSearchView = null;
    llReleaseBuyView.setOnClickListener(null);
    llReleaseBuyView = null;
    rlHomeQrcodeView.setOnClickListener(null);
    rlHomeQrcodeView = null;
    rlHomeMsgView.setOnClickListener(null);
    rlHomeMsgView = null;
    // These ten views had no target field, so this is where the binding lets go of them.
    ivCloseView.setOnClickListener(null);
    ivCloseView = null;
    llSellMallView.setOnClickListener(null);
    llSellMallView = null;
    llMatchBazaarView.setOnClickListener(null);
    llMatchBazaarView = null;
    btnShowMoreView.setOnClickListener(null);
    btnShowMoreView = null;
    llOrderView.setOnClickListener(null);
    llOrderView = null;
    llCaixiaoView.setOnClickListener(null);
    llCaixiaoView = null;
    llIndexView.setOnClickListener(null);
    llIndexView = null;
    llTopicView.setOnClickListener(null);
    llTopicView = null;
    llFlashView.setOnClickListener(null);
    llFlashView = null;
    llScoreMallView.setOnClickListener(null);
    llScoreMallView = null;
  }
}
