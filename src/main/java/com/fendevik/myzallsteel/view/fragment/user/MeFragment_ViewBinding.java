/*
 * Connects MeFragment to its inflated layout. The constructor looks up every required view in
 * source, stores the typed ones into the fragment's public fields, and installs a debounced click
 * listener on each clickable view that forwards to onViewClicked. The clickable views are also
 * kept in this object's own fields so that unbind can detach their listeners. unbind nulls the
 * fragment's fields and these references, and it may run only once per binding.
 */
package com.fendevik.myzallsteel.view.fragment.user;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.fendevik.myzallsteel.R;

public class MeFragment_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and cleared first in unbind; null means the bindings are already gone.
   */
  public MeFragment target;

  /**
   * Kept only so unbind can remove the listeners; the last eleven, from signView on, have no
   * matching field in the fragment.
   */
  public View noLoginView;
  public View headView;
  public View loginNameView;
  public View fastNewsPublishView;
  public View myPublishView;
  public View signView;
  public View scoreStoreView;
  public View taskCenterView;
  public View dealRecordView;
  public View myWishView;
  public View inviteScoreView;
  public View settingView;
  public View myNewsView;
  public View scoreDetailView;
  public View myBuyView;
  public View focusGoodsView;

  /**
   * findRequiredView throws, with the given description, when an id is missing from source, so
   * every listed id must exist in the layout; castView then checks that the view has the expected
   * class.
   */
  @UiThread
  public MeFragment_ViewBinding(final MeFragment target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.rl_no_login, "field 'rlNoLogin' and method 'onViewClicked'");
    target.rlNoLogin = Utils.castView(view, R.id.rl_no_login, "field 'rlNoLogin'", RelativeLayout.class);
    noLoginView = view;
    // DebouncingOnClickListener drops clicks that arrive before it re-enables, so a quick double
    // tap results in one call; the clicked view is passed on so onViewClicked can switch on its
    // id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Views without a click handler use findRequiredViewAsType, which looks up and casts in one
    // step, and they are not kept in this object.
    target.rlLoginSuccess = Utils.findRequiredViewAsType(source, R.id.rl_login_success, "field 'rlLoginSuccess'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.iv_login_head, "field 'ivLoginHead' and method 'onViewClicked'");
    target.ivLoginHead = Utils.castView(view, R.id.iv_login_head, "field 'ivLoginHead'", ImageView.class);
    headView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_login_name, "field 'tvLoginName' and method 'onViewClicked'");
    target.tvLoginName = Utils.castView(view, R.id.tv_login_name, "field 'tvLoginName'", TextView.class);
    loginNameView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvScoreCount = Utils.findRequiredViewAsType(source, R.id.tv_score_count, "field 'tvScoreCount'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_fast_news_publish, "field 'rlFastNewsPublish' and method 'onViewClicked'");
    target.rlFastNewsPublish = Utils.castView(view, R.id.rl_fast_news_publish, "field 'rlFastNewsPublish'", RelativeLayout.class);
    fastNewsPublishView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.srlContent = Utils.findRequiredViewAsType(source, R.id.srl_content, "field 'srlContent'", SmartRefreshLayout.class);
    view = Utils.findRequiredView(source, R.id.rl_my_publish, "field 'rlMyPublish' and method 'onViewClicked'");
    target.rlMyPublish = Utils.castView(view, R.id.rl_my_publish, "field 'rlMyPublish'", RelativeLayout.class);
    myPublishView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // From here on the views only get a listener and are not assigned to any fragment field, which
    // is why the description names only the method.
    view = Utils.findRequiredView(source, R.id.ll_sign, "method 'onViewClicked'");
    signView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_score_store, "method 'onViewClicked'");
    scoreStoreView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_task_center, "method 'onViewClicked'");
    taskCenterView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_deal_record, "method 'onViewClicked'");
    dealRecordView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_my_wish, "method 'onViewClicked'");
    myWishView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Gets the same forwarding listener as the others; onViewClicked decides what this click does.
    view = Utils.findRequiredView(source, R.id.rl_invite_score, "method 'onViewClicked'");
    inviteScoreView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_setting, "method 'onViewClicked'");
    settingView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_my_news, "method 'onViewClicked'");
    myNewsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_score_detail, "method 'onViewClicked'");
    scoreDetailView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_my_buy, "method 'onViewClicked'");
    myBuyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_focus_goods, "method 'onViewClicked'");
    focusGoodsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  /**
   * CallSuper requires any subclass that overrides unbind to call this version.
   */
  @Override
  @CallSuper
  public void unbind() {
    MeFragment target = this.target;
    // A second call fails here, because target is set to null before any other field is touched.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rlNoLogin = null;
    target.rlLoginSuccess = null;
    target.ivLoginHead = null;
    target.tvLoginName = null;
    target.tvScoreCount = null;
    target.rlFastNewsPublish = null;
    target.srlContent = null;
    target.rlMyPublish = null;

    // Each listener is removed before its reference is dropped, so the views stop pointing back to
    // the fragment through onViewClicked.
    noLoginView.setOnClickListener(null);
    noLoginView = null;
    headView.setOnClickListener(null);
    headView = null;
    loginNameView.setOnClickListener(null);
    loginNameView = null;
    fastNewsPublishView.setOnClickListener(null);
    fastNewsPublishView = null;
    myPublishView.setOnClickListener(null);
    myPublishView = null;
    signView.setOnClickListener(null);
    signView = null;
    scoreStoreView.setOnClickListener(null);
    scoreStoreView = null;
    taskCenterView.setOnClickListener(null);
    taskCenterView = null;
    dealRecordView.setOnClickListener(null);
    dealRecordView = null;
    myWishView.setOnClickListener(null);
    myWishView = null;
    inviteScoreView.setOnClickListener(null);
    inviteScoreView = null;
    settingView.setOnClickListener(null);
    settingView = null;
    myNewsView.setOnClickListener(null);
    myNewsView = null;
    scoreDetailView.setOnClickListener(null);
    scoreDetailView = null;
    myBuyView.setOnClickListener(null);
    myBuyView = null;
    focusGoodsView.setOnClickListener(null);
    focusGoodsView = null;
  }
}
