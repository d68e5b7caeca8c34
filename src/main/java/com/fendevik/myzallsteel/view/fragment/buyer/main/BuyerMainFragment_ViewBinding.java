/*
 * Connects a BuyerMainFragment to its inflated layout. The constructor looks up each view by
 * resource id under the given root, casts it to the type the fragment field expects and stores it
 * on the fragment. It also attaches click listeners that forward to the fragment's onViewClicked
 * or onPriceViewClicked, and keeps every clicked view in a field of its own. unbind must run at
 * most once, after construction has finished; it nulls every fragment field the constructor filled
 * and detaches every listener it attached, so the fragment stops holding views from a discarded
 * layout.
 */
package com.fendevik.myzallsteel.view.fragment.buyer.main;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.flexbox.FlexboxLayout;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.youth.banner.Banner;
import com.fendevik.myzallsteel.R;
import com.fendevik.myzallsteel.view.ui.itemLayout.SignLayout;

/**
 * Holds the fragment being bound plus one reference per clickable view: 30 such fields, matching
 * the 30 listeners attached in the constructor, each detached and cleared in unbind.
 */
public class BuyerMainFragment_ViewBinding implements Unbinder {
  /**
   * The fragment whose fields get filled. unbind sets it to null, and that null is how a second
   * unbind call is detected.
   */
  public BuyerMainFragment target;

  /**
   * Each field from here down keeps a view that received a click listener, whether or not the
   * fragment also has a field for it, because unbind needs the view again to call
   * setOnClickListener(null). Views such as iv_close or ll_sell_mall are reachable only through
   * these fields.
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
  public View tvNoticeTitleView;
  public View rlNoticeView;
  public View ivProjectLinkView;
  public View llProjectLinkView;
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
  public View llGoodsSignView;
  public View llRecommendGiftView;
  public View llGpPriceView;
  public View llLwgPriceView;
  public View llRzPriceView;
  public View llLzPriceView;
  public View llZhbPriceView;

  /**
   * Annotated for the main thread because it reads the view tree and sets listeners. source is the
   * root searched for every id; each id must exist beneath it, or construction stops with an
   * exception.
   */
  @UiThread
  public BuyerMainFragment_ViewBinding(final BuyerMainFragment target, View source) {
    // Stored first so unbind has a fragment to clear. The listeners below capture the constructor
    // parameter, not this field, so clearing this field alone would not stop them.
    this.target = target;

    // findRequiredViewAsType is a lookup and a cast in one step. A missing id or a view of another
    // class raises IllegalStateException, with the quoted description (here field 'svMain') in its
    // message. Each lookup is a plain assignment, so a failure partway through leaves the earlier
    // fragment fields already set while the caller gets no binding object.
    target.svMain = Utils.findRequiredViewAsType(source, R.id.sv_main, "field 'svMain'", NestedScrollView.class);
    target.ivTopBg = Utils.findRequiredViewAsType(source, R.id.iv_top_bg, "field 'ivTopBg'", ImageView.class);
    // Scratch variable reused for every clickable view, so each view is copied into its own field
    // before the next lookup overwrites it.
    View view;
    // Lookup and cast are split here because the uncast view serves both the fragment field and
    // the listener. The description names both uses, so an error for a missing id reports which
    // field and which method depended on it.
    view = Utils.findRequiredView(source, R.id.iv_head, "field 'ivHead' and method 'onViewClicked'");
    target.ivHead = Utils.castView(view, R.id.iv_head, "field 'ivHead'", ImageView.class);
    ivHeadView = view;
    // DebouncingOnClickListener drops rapid repeat taps before calling doClick, so a quick double
    // tap triggers the fragment's action once. Many views forward to the same onViewClicked, which
    // therefore has to tell the sources apart by v.getId().
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Banner and its indicator row are bound only as fields, with no listener; any tap handling
    // for them is left to the fragment.
    target.banner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'banner'", Banner.class);
    target.llIndicator = Utils.findRequiredViewAsType(source, R.id.ll_indicator, "field 'llIndicator'", LinearLayout.class);
    // Same sequence as ivHead: find without a type, cast into the fragment field, remember the
    // view here, then attach the forwarding listener.
    view = Utils.findRequiredView(source, R.id.rl_city, "field 'rlCity' and method 'onViewClicked'");
    target.rlCity = Utils.castView(view, R.id.rl_city, "field 'rlCity'", RelativeLayout.class);
    rlCityView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The count text views and the refresh, menu and sign layouts below are fields only. Each must
    // still exist in the layout, since findRequired throws for any absent id.
    target.tvCity = Utils.findRequiredViewAsType(source, R.id.tv_city, "field 'tvCity'", TextView.class);
    target.tvRjCount = Utils.findRequiredViewAsType(source, R.id.tv_rj_count, "field 'tvRjCount'", TextView.class);
    target.tvLwgCount = Utils.findRequiredViewAsType(source, R.id.tv_lwg_count, "field 'tvLwgCount'", TextView.class);
    target.tvZhbCount = Utils.findRequiredViewAsType(source, R.id.tv_zhb_count, "field 'tvZhbCount'", TextView.class);
    target.tvLzCount = Utils.findRequiredViewAsType(source, R.id.tv_lz_count, "field 'tvLzCount'", TextView.class);
    target.srlContent = Utils.findRequiredViewAsType(source, R.id.srl_content, "field 'srlContent'", SmartRefreshLayout.class);
    target.tvTsgpCount = Utils.findRequiredViewAsType(source, R.id.tv_tsgp_count, "field 'tvTsgpCount'", TextView.class);
    target.flMenu = Utils.findRequiredViewAsType(source, R.id.fl_menu, "field 'flMenu'", FlexboxLayout.class);
    target.signView = Utils.findRequiredViewAsType(source, R.id.sign_view, "field 'signView'", SignLayout.class);
    target.rlBottom = Utils.findRequiredViewAsType(source, R.id.rl_bottom, "field 'rlBottom'", RelativeLayout.class);
    // ivRecommend, ivDaily and ivStore repeat the find, cast, remember, listen sequence; all three
    // end in onViewClicked.
    view = Utils.findRequiredView(source, R.id.iv_recommend, "field 'ivRecommend' and method 'onViewClicked'");
    target.ivRecommend = Utils.castView(view, R.id.iv_recommend, "field 'ivRecommend'", ImageView.class);
    ivRecommendView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_daily, "field 'ivDaily' and method 'onViewClicked'");
    target.ivDaily = Utils.castView(view, R.id.iv_daily, "field 'ivDaily'", ImageView.class);
    ivDailyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_store, "field 'ivStore' and method 'onViewClicked'");
    target.ivStore = Utils.castView(view, R.id.iv_store, "field 'ivStore'", ImageView.class);
    ivStoreView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_search, "field 'rlSearch' and method 'onViewClicked'");
    target.rlSearch = Utils.castView(view, R.id.rl_search, "field 'rlSearch'", RelativeLayout.class);
    rlSearchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_release_buy, "field 'llReleaseBuy' and method 'onViewClicked'");
    target.llReleaseBuy = Utils.castView(view, R.id.ll_release_buy, "field 'llReleaseBuy'", LinearLayout.class);
    llReleaseBuyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The qrcode and message containers get listeners. ivHomeQrcode and ivHomeMsg, bound just
    // below, are plain fields without listeners of their own.
    view = Utils.findRequiredView(source, R.id.rl_home_qrcode, "field 'rlHomeQrcode' and method 'onViewClicked'");
    target.rlHomeQrcode = Utils.castView(view, R.id.rl_home_qrcode, "field 'rlHomeQrcode'", RelativeLayout.class);
    rlHomeQrcodeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_home_msg, "field 'rlHomeMsg' and method 'onViewClicked'");
    target.rlHomeMsg = Utils.castView(view, R.id.rl_home_msg, "field 'rlHomeMsg'", RelativeLayout.class);
    rlHomeMsgView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.ivHomeQrcode = Utils.findRequiredViewAsType(source, R.id.iv_home_qrcode, "field 'ivHomeQrcode'", ImageView.class);
    target.ivHomeMsg = Utils.findRequiredViewAsType(source, R.id.iv_home_msg, "field 'ivHomeMsg'", ImageView.class);
    target.llAssist = Utils.findRequiredViewAsType(source, R.id.ll_assist, "field 'llAssist'", LinearLayout.class);
    // vAssist is declared as a plain View, so no cast happens and a view of any class with this id
    // is accepted.
    target.vAssist = Utils.findRequiredView(source, R.id.v_assist, "field 'vAssist'");
    // Both the notice title and rlNotice get listeners. onViewClicked receives whichever view's
    // listener fires and can react to each id separately.
    view = Utils.findRequiredView(source, R.id.tv_notice_title, "field 'tvNoticeTitle' and method 'onViewClicked'");
    target.tvNoticeTitle = Utils.castView(view, R.id.tv_notice_title, "field 'tvNoticeTitle'", TextView.class);
    tvNoticeTitleView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_notice, "field 'rlNotice' and method 'onViewClicked'");
    target.rlNotice = Utils.castView(view, R.id.rl_notice, "field 'rlNotice'", RelativeLayout.class);
    rlNoticeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The tab and content lists are bound as fields only; this binding sets no adapter or layout
    // manager on them.
    target.rvTab = Utils.findRequiredViewAsType(source, R.id.rv_tab, "field 'rvTab'", RecyclerView.class);
    target.rvContent = Utils.findRequiredViewAsType(source, R.id.rv_content, "field 'rvContent'", RecyclerView.class);
    // The project-link image and its container each forward to onViewClicked, so both ids reach
    // the same handler.
    view = Utils.findRequiredView(source, R.id.iv_project_link, "field 'ivProjectLink' and method 'onViewClicked'");
    target.ivProjectLink = Utils.castView(view, R.id.iv_project_link, "field 'ivProjectLink'", ImageView.class);
    ivProjectLinkView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_project_link, "field 'llProjectLink' and method 'onViewClicked'");
    target.llProjectLink = Utils.castView(view, R.id.ll_project_link, "field 'llProjectLink'", LinearLayout.class);
    llProjectLinkView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The menu icons here are bound only as fields. Listeners for the matching names are attached
    // to the ll_ ids further down.
    target.tvMsgCount = Utils.findRequiredViewAsType(source, R.id.tv_msg_count, "field 'tvMsgCount'", TextView.class);
    target.ivSellMall = Utils.findRequiredViewAsType(source, R.id.iv_sell_mall, "field 'ivSellMall'", ImageView.class);
    target.ivMatchBazaar = Utils.findRequiredViewAsType(source, R.id.iv_match_bazaar, "field 'ivMatchBazaar'", ImageView.class);
    target.ivReleaseBuy = Utils.findRequiredViewAsType(source, R.id.iv_release_buy, "field 'ivReleaseBuy'", ImageView.class);
    target.ivOrder = Utils.findRequiredViewAsType(source, R.id.iv_order, "field 'ivOrder'", ImageView.class);
    target.ivIndex = Utils.findRequiredViewAsType(source, R.id.iv_index, "field 'ivIndex'", ImageView.class);
    target.ivGoodsSign = Utils.findRequiredViewAsType(source, R.id.iv_goods_sign, "field 'ivGoodsSign'", ImageView.class);
    target.ivFlash = Utils.findRequiredViewAsType(source, R.id.iv_flash, "field 'ivFlash'", ImageView.class);
    target.ivRecommendGift = Utils.findRequiredViewAsType(source, R.id.iv_recommend_gift, "field 'ivRecommendGift'", ImageView.class);
    // From here on the description names only the method: the fragment has no field for these
    // views, so the View is not cast, and this object's field is the only reference kept.
    view = Utils.findRequiredView(source, R.id.iv_close, "method 'onViewClicked'");
    ivCloseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_sell_mall, "method 'onViewClicked'");
    llSellMallView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_match_bazaar, "method 'onViewClicked'");
    llMatchBazaarView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // btn_show_more follows the same method-only pattern as the menu containers around it and
    // shares the onViewClicked handler.
    view = Utils.findRequiredView(source, R.id.btn_show_more, "method 'onViewClicked'");
    btnShowMoreView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_order, "method 'onViewClicked'");
    llOrderView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The remaining menu containers, from ll_caixiao to ll_recommend_gift, all forward to
    // onViewClicked and differ only in id.
    view = Utils.findRequiredView(source, R.id.ll_caixiao, "method 'onViewClicked'");
    llCaixiaoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_index, "method 'onViewClicked'");
    llIndexView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_topic, "method 'onViewClicked'");
    llTopicView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_flash, "method 'onViewClicked'");
    llFlashView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_score_mall, "method 'onViewClicked'");
    llScoreMallView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_goods_sign, "method 'onViewClicked'");
    llGoodsSignView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_recommend_gift, "method 'onViewClicked'");
    llRecommendGiftView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The five price rows share a second handler, onPriceViewClicked, which keeps them apart from
    // the navigation handled by onViewClicked; that method too has to branch on the id to know
    // which row was tapped.
    view = Utils.findRequiredView(source, R.id.ll_gp_price, "method 'onPriceViewClicked'");
    llGpPriceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onPriceViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_lwg_price, "method 'onPriceViewClicked'");
    llLwgPriceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onPriceViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_rz_price, "method 'onPriceViewClicked'");
    llRzPriceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onPriceViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_lz_price, "method 'onPriceViewClicked'");
    llLzPriceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onPriceViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_zhb_price, "method 'onPriceViewClicked'");
    llZhbPriceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onPriceViewClicked(v);
      }
    });
  }

  /**
   * Subclasses that override unbind must call this one. It is meant to run once, when the
   * fragment's views are discarded; a second call hits the null check and throws.
   */
  @CallSuper
  @Override
  public void unbind() {
    BuyerMainFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before anything else, so any later call fails at the check above instead of nulling
    // fields a second time.
    this.target = null;

    // Releases the fragment's hold on the views. After this, fragment code that reads these fields
    // gets null, so it must not touch them once unbound. The list covers the same 42 fields the
    // constructor assigned.
    target.svMain = null;
    target.ivTopBg = null;
    target.ivHead = null;
    target.banner = null;
    target.llIndicator = null;
    target.rlCity = null;
    target.tvCity = null;
    target.tvRjCount = null;
    target.tvLwgCount = null;
    target.tvZhbCount = null;
    target.tvLzCount = null;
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
    target.tvNoticeTitle = null;
    target.rlNotice = null;
    target.rvTab = null;
    target.rvContent = null;
    target.ivProjectLink = null;
    target.llProjectLink = null;
    target.tvMsgCount = null;
    target.ivSellMall = null;
    target.ivMatchBazaar = null;
    target.ivReleaseBuy = null;
    target.ivOrder = null;
    target.ivIndex = null;
    target.ivGoodsSign = null;
    target.ivFlash = null;
    target.ivRecommendGift = null;

    // Detaching each listener removes the anonymous listener, and the fragment reference it
    // captured, from the view. Without this, a view kept alive elsewhere would still reach the
    // fragment and could call onViewClicked on it. Each field is then nulled so this object no
    // longer pins the view either.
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
    tvNoticeTitleView.setOnClickListener(null);
    tvNoticeTitleView = null;
    rlNoticeView.setOnClickListener(null);
    rlNoticeView = null;
    ivProjectLinkView.setOnClickListener(null);
    ivProjectLinkView = null;
    llProjectLinkView.setOnClickListener(null);
    llProjectLinkView = null;
    // The method-only views are released the same way even though the fragment never had fields
    // for them; these fields are their only handle.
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
    llGoodsSignView.setOnClickListener(null);
    llGoodsSignView = null;
    llRecommendGiftView.setOnClickListener(null);
    llRecommendGiftView = null;
    // The price rows are released last in the same way; their listeners called onPriceViewClicked.
    llGpPriceView.setOnClickListener(null);
    llGpPriceView = null;
    llLwgPriceView.setOnClickListener(null);
    llLwgPriceView = null;
    llRzPriceView.setOnClickListener(null);
    llRzPriceView = null;
    llLzPriceView.setOnClickListener(null);
    llLzPriceView = null;
    llZhbPriceView.setOnClickListener(null);
    llZhbPriceView = null;
  }
}
