/*
 * Connects a fragment's inflated layout to its fields and click handling. The constructor looks up
 * views by resource id inside the given root and stores 33 of them into the fragment's fields. It
 * also attaches a debouncing click listener to 37 views, and each listener forwards the click to
 * the fragment's single onViewClicked method. The clickable views are also kept in this object's
 * own fields, because unbind needs them later to detach those listeners. Construction must happen
 * after the layout is inflated into source, and unbind may succeed only once afterwards, because a
 * second call throws once the fragment reference is cleared.
 */
package com.fendevik.myzallsteel.view.fragment.buyer.mine;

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

/**
 * Implements Unbinder so the fragment can keep this object and release every binding through one
 * call. The object holds the fragment only between construction and unbind.
 */
public class BuyerMineFragment_ViewBinding implements Unbinder {
  /**
   * A null value means unbind has already run. unbind checks this field to reject a repeat call,
   * and it clears the field before anything else so the guard holds even if a later step throws.
   */
  public BuyerMineFragment fragment;

  /**
   * Each View field below holds one view that received a click listener, so that unbind can remove
   * it again. Ten of these views are also copied into fragment fields; the rest are stored only
   * here.
   */
  public View tvChangeRoleView;
  public View ivLoginHeadView;
  public View tvLoginNameView;
  public View ivIsIdentifyView;
  public View tvChangeCompanyView;
  public View tvOrderTimeView;
  public View ivRemainVisibleView;
  public View llFastNewsPublishView;
  public View llMyPublishView;
  public View rlRemainingDetailView;
  public View ivSettingView;
  public View rlSellerOrderCompleteView;
  public View llPkView;
  public View llSellerDataView;
  public View llFocusGoodsView;
  public View rlWaitReceiveMoneyView;
  public View rlHasReceiveMoneyView;
  public View rlWaitInvoiceView;
  public View llMyRequestBuyView;
  public View ivMessageView;
  public View rlAllOrderView;
  public View rlWaitPayView;
  public View rlWaitTakeView;
  public View rlWaitReceiveView;
  public View rlOrderCompleteView;
  public View llMyTakeView;
  public View llMyInvoiceView;
  public View llBuyerDataView;
  public View llCompanyAuthorizeView;
  public View llTaskCenterView;
  public View llWishListView;
  public View llScoreMallView;
  public View tvGoBindView;
  public View llMyNewsView;
  public View llMyRecommendView;
  public View llComplaintsAdviceView;
  public View llComplaintsAdviceSellerView;

  /**
   * Must run on the main thread. Any listed id that is absent from source, or any view of the
   * wrong class, makes the lookup throw IllegalStateException with the quoted description in its
   * message. A layout change that drops or retypes one of these views therefore fails here, at
   * bind time, rather than on first use.
   */
  @UiThread
  public BuyerMineFragment_ViewBinding(final BuyerMineFragment target, View source) {
    // Kept so that unbind can reach the fragment's fields. The listeners below do not use this
    // field; they capture target directly.
    this.fragment = target;

    // One scratch variable is reused for every lookup. Only its copy in the matching field
    // outlives each step.
    View view;
    // The description names both the field and the handler, so the error for a missing view points
    // at both bindings that depend on it.
    view = Utils.findRequiredView(source, R.id.tv_change_role, "field 'tvChangeRole' and method 'onViewClicked'");
    // castView checks the found view against TextView before storing it, so the fragment field
    // cannot receive a view of another class; a mismatch throws instead.
    target.tvChangeRole = Utils.castView(view, R.id.tv_change_role, "field 'tvChangeRole'", TextView.class);
    tvChangeRoleView = view;
    // DebouncingOnClickListener drops a click that arrives right after an accepted one, and only
    // then calls doClick. Every handler in this constructor forwards to the same fragment method,
    // which receives the clicked View so it can tell the sources apart.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // The anonymous listener captures target, so while the listener stays attached, the view
        // holds a reference to the fragment. unbind detaches the listener to break that link.
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_login_head, "field 'ivLoginHead' and method 'onViewClicked'");
    target.ivLoginHead = Utils.castView(view, R.id.iv_login_head, "field 'ivLoginHead'", ImageView.class);
    ivLoginHeadView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Same field-plus-click pattern as above: a lookup, a cast into the fragment field, a copy
    // kept here, and a forwarding listener.
    view = Utils.findRequiredView(source, R.id.tv_login_name, "field 'tvLoginName' and method 'onViewClicked'");
    target.tvLoginName = Utils.castView(view, R.id.tv_login_name, "field 'tvLoginName'", TextView.class);
    tvLoginNameView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_is_identify, "field 'ivIsIdentify' and method 'onViewClicked'");
    target.ivIsIdentify = Utils.castView(view, R.id.iv_is_identify, "field 'ivIsIdentify'", ImageView.class);
    ivIsIdentifyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Views that need only a field and no click handling use findRequiredViewAsType, which does
    // the lookup and the type check in one call. No copy is kept here, so unbind only has to null
    // the fragment field for them.
    target.tvCompanyName = Utils.findRequiredViewAsType(source, R.id.tv_company_name, "field 'tvCompanyName'", TextView.class);
    target.tvRemaining = Utils.findRequiredViewAsType(source, R.id.tv_remaining, "field 'tvRemaining'", TextView.class);
    target.tvWaitPayCount = Utils.findRequiredViewAsType(source, R.id.tv_wait_pay_count, "field 'tvWaitPayCount'", TextView.class);
    target.tvWaitTakeCount = Utils.findRequiredViewAsType(source, R.id.tv_wait_take_count, "field 'tvWaitTakeCount'", TextView.class);
    target.tvWaitReceiveCount = Utils.findRequiredViewAsType(source, R.id.tv_wait_receive_count, "field 'tvWaitReceiveCount'", TextView.class);
    target.tvCompleteCount = Utils.findRequiredViewAsType(source, R.id.tv_complete_count, "field 'tvCompleteCount'", TextView.class);
    target.tvWaitInvoiceCount = Utils.findRequiredViewAsType(source, R.id.tv_wait_invoice_count, "field 'tvWaitInvoiceCount'", TextView.class);
    // Bound with both a field and a click handler, so the view appears in both cleanup sections of
    // unbind.
    view = Utils.findRequiredView(source, R.id.tv_change_company, "field 'tvChangeCompany' and method 'onViewClicked'");
    target.tvChangeCompany = Utils.castView(view, R.id.tv_change_company, "field 'tvChangeCompany'", TextView.class);
    tvChangeCompanyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_order_time, "field 'tvOrderTime' and method 'onViewClicked'");
    target.tvOrderTime = Utils.castView(view, R.id.tv_order_time, "field 'tvOrderTime'", TextView.class);
    tvOrderTimeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // These four views are only assigned to fields and get no listener, so unbind just nulls them
    // on the fragment.
    target.tvPkPercent = Utils.findRequiredViewAsType(source, R.id.tv_pk_percent, "field 'tvPkPercent'", TextView.class);
    target.tvPkMyTitle = Utils.findRequiredViewAsType(source, R.id.tv_pk_my_title, "field 'tvPkMyTitle'", TextView.class);
    target.tvPkMyCount = Utils.findRequiredViewAsType(source, R.id.tv_pk_my_count, "field 'tvPkMyCount'", TextView.class);
    target.tvPkOther = Utils.findRequiredViewAsType(source, R.id.tv_pk_other, "field 'tvPkOther'", TextView.class);
    // srlContent must be a SmartRefreshLayout or a subclass of it, or the type check throws.
    target.srlContent = Utils.findRequiredViewAsType(source, R.id.srl_content, "field 'srlContent'", SmartRefreshLayout.class);
    // The image view both receives a field and forwards its clicks, so the fragment can read and
    // change it as well as react to taps on it.
    view = Utils.findRequiredView(source, R.id.iv_remain_visible, "field 'ivRemainVisible' and method 'onViewClicked'");
    target.ivRemainVisible = Utils.castView(view, R.id.iv_remain_visible, "field 'ivRemainVisible'", ImageView.class);
    ivRemainVisibleView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Both containers are bound as plain fields. Nothing in this binding decides which of them is
    // visible.
    target.llNoBind = Utils.findRequiredViewAsType(source, R.id.ll_no_bind, "field 'llNoBind'", LinearLayout.class);
    target.llHaveBind = Utils.findRequiredViewAsType(source, R.id.ll_have_bind, "field 'llHaveBind'", LinearLayout.class);
    // Container layouts can be click targets as well. The cast to LinearLayout still applies,
    // because the fragment field has that type.
    view = Utils.findRequiredView(source, R.id.ll_fast_news_publish, "field 'llFastNewsPublish' and method 'onViewClicked'");
    target.llFastNewsPublish = Utils.castView(view, R.id.ll_fast_news_publish, "field 'llFastNewsPublish'", LinearLayout.class);
    llFastNewsPublishView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_my_publish, "field 'llMyPublish' and method 'onViewClicked'");
    target.llMyPublish = Utils.castView(view, R.id.ll_my_publish, "field 'llMyPublish'", LinearLayout.class);
    llMyPublishView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Seven plain field bindings follow, none with a listener.
    target.tvWaitReceiveMoneyCount = Utils.findRequiredViewAsType(source, R.id.tv_wait_receive_money_count, "field 'tvWaitReceiveMoneyCount'", TextView.class);
    target.tvHasReceiveMoneyCount = Utils.findRequiredViewAsType(source, R.id.tv_has_receive_money_count, "field 'tvHasReceiveMoneyCount'", TextView.class);
    target.llSellerManager = Utils.findRequiredViewAsType(source, R.id.ll_seller_manager, "field 'llSellerManager'", LinearLayout.class);
    target.llSellerOrder = Utils.findRequiredViewAsType(source, R.id.ll_seller_order, "field 'llSellerOrder'", LinearLayout.class);
    target.llBuyerOrder = Utils.findRequiredViewAsType(source, R.id.ll_buyer_order, "field 'llBuyerOrder'", LinearLayout.class);
    target.llBuyerManager = Utils.findRequiredViewAsType(source, R.id.ll_buyer_manager, "field 'llBuyerManager'", LinearLayout.class);
    target.tvMsgCount = Utils.findRequiredViewAsType(source, R.id.tv_msg_count, "field 'tvMsgCount'", TextView.class);
    // The cast here is to RelativeLayout. Changing this view's class in the layout without
    // changing the fragment field makes castView throw.
    view = Utils.findRequiredView(source, R.id.rl_remaining_detail, "field 'rlRemainingDetail' and method 'onViewClicked'");
    target.rlRemainingDetail = Utils.castView(view, R.id.rl_remaining_detail, "field 'rlRemainingDetail'", RelativeLayout.class);
    rlRemainingDetailView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.llAccountInfo = Utils.findRequiredViewAsType(source, R.id.ll_account_info, "field 'llAccountInfo'", LinearLayout.class);
    target.llResearch = Utils.findRequiredViewAsType(source, R.id.ll_research, "field 'llResearch'", LinearLayout.class);
    // From here on, each clickable view has no fragment field. The description mentions only the
    // method, the lookup skips the cast, and this object's field is the only stored reference,
    // which unbind uses to detach the listener.
    view = Utils.findRequiredView(source, R.id.iv_setting, "method 'onViewClicked'");
    ivSettingView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The lookup still uses findRequiredView, so the view is mandatory even though the fragment
    // never stores it.
    view = Utils.findRequiredView(source, R.id.rl_seller_order_complete, "method 'onViewClicked'");
    rlSellerOrderCompleteView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_pk, "method 'onViewClicked'");
    llPkView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_seller_data, "method 'onViewClicked'");
    llSellerDataView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_focus_goods, "method 'onViewClicked'");
    llFocusGoodsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_wait_receive_money, "method 'onViewClicked'");
    rlWaitReceiveMoneyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_has_receive_money, "method 'onViewClicked'");
    rlHasReceiveMoneyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_wait_invoice, "method 'onViewClicked'");
    rlWaitInvoiceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_my_request_buy, "method 'onViewClicked'");
    llMyRequestBuyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Same click-only pattern. The lookups are independent of one another, so their order does not
    // affect behaviour; only a missing id changes the outcome, by stopping the constructor.
    view = Utils.findRequiredView(source, R.id.iv_message, "method 'onViewClicked'");
    ivMessageView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_all_order, "method 'onViewClicked'");
    rlAllOrderView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_wait_pay, "method 'onViewClicked'");
    rlWaitPayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_wait_take, "method 'onViewClicked'");
    rlWaitTakeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_wait_receive, "method 'onViewClicked'");
    rlWaitReceiveView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_order_complete, "method 'onViewClicked'");
    rlOrderCompleteView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The id differs but the handler is the same, so onViewClicked must recognise this view by its
    // identity or id.
    view = Utils.findRequiredView(source, R.id.ll_my_take, "method 'onViewClicked'");
    llMyTakeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_my_invoice, "method 'onViewClicked'");
    llMyInvoiceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_buyer_data, "method 'onViewClicked'");
    llBuyerDataView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_company_authorize, "method 'onViewClicked'");
    llCompanyAuthorizeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_task_center, "method 'onViewClicked'");
    llTaskCenterView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_wish_list, "method 'onViewClicked'");
    llWishListView = view;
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
    // Click-only binding, held here solely so that unbind can remove its listener.
    view = Utils.findRequiredView(source, R.id.tv_go_bind, "method 'onViewClicked'");
    tvGoBindView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_my_news, "method 'onViewClicked'");
    llMyNewsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_my_recommend, "method 'onViewClicked'");
    llMyRecommendView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_complaints_advice, "method 'onViewClicked'");
    llComplaintsAdviceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Last binding. If a lookup anywhere in this constructor throws, listeners already attached
    // earlier stay on their views, and no binding object is returned for unbind to clean them up.
    view = Utils.findRequiredView(source, R.id.ll_complaints_advice_seller, "method 'onViewClicked'");
    llComplaintsAdviceSellerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  /**
   * Reverses the constructor. It first clears the fragment's view fields, then detaches and drops
   * every stored clickable view. A subclass that overrides this method must call this
   * implementation.
   */
  @Override
  @CallSuper
  public void unbind() {
    BuyerMineFragment target = this.fragment;
    // Guards against a second unbind. The field was read into a local first, so the fragment stays
    // reachable after the field is cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before any other step so that a repeated call fails at the guard above.
    this.fragment = null;

    // Only the 33 fragment fields assigned in the constructor are nulled. After this, any access
    // to them from the fragment sees null.
    target.tvChangeRole = null;
    target.ivLoginHead = null;
    target.tvLoginName = null;
    target.ivIsIdentify = null;
    target.tvCompanyName = null;
    target.tvRemaining = null;
    target.tvWaitPayCount = null;
    target.tvWaitTakeCount = null;
    target.tvWaitReceiveCount = null;
    target.tvCompleteCount = null;
    target.tvWaitInvoiceCount = null;
    target.tvChangeCompany = null;
    target.tvOrderTime = null;
    target.tvPkPercent = null;
    target.tvPkMyTitle = null;
    target.tvPkMyCount = null;
    target.tvPkOther = null;
    target.srlContent = null;
    target.ivRemainVisible = null;
    target.llNoBind = null;
    target.llHaveBind = null;
    target.llFastNewsPublish = null;
    target.llMyPublish = null;
    target.tvWaitReceiveMoneyCount = null;
    target.tvHasReceiveMoneyCount = null;
    target.llSellerManager = null;
    target.llSellerOrder = null;
    target.llBuyerOrder = null;
    target.llBuyerManager = null;
    target.tvMsgCount = null;
    target.rlRemainingDetail = null;
    target.llAccountInfo = null;
    // The fields cleared end here. Views bound only for clicks never had a fragment field, so they
    // have nothing to clear on the fragment side.
    target.llResearch = null;

    // Setting the listener to null removes the anonymous listener that captured the fragment, so a
    // view that outlives this binding no longer keeps the fragment reachable. The field is then
    // nulled so that this object drops the view as well.
    tvChangeRoleView.setOnClickListener(null);
    tvChangeRoleView = null;
    ivLoginHeadView.setOnClickListener(null);
    ivLoginHeadView = null;
    tvLoginNameView.setOnClickListener(null);
    tvLoginNameView = null;
    ivIsIdentifyView.setOnClickListener(null);
    ivIsIdentifyView = null;
    tvChangeCompanyView.setOnClickListener(null);
    tvChangeCompanyView = null;
    tvOrderTimeView.setOnClickListener(null);
    tvOrderTimeView = null;
    ivRemainVisibleView.setOnClickListener(null);
    ivRemainVisibleView = null;
    llFastNewsPublishView.setOnClickListener(null);
    llFastNewsPublishView = null;
    llMyPublishView.setOnClickListener(null);
    llMyPublishView = null;
    rlRemainingDetailView.setOnClickListener(null);
    rlRemainingDetailView = null;
    // Views bound only for clicks are released the same way: detach, then forget.
    ivSettingView.setOnClickListener(null);
    ivSettingView = null;
    rlSellerOrderCompleteView.setOnClickListener(null);
    rlSellerOrderCompleteView = null;
    llPkView.setOnClickListener(null);
    llPkView = null;
    llSellerDataView.setOnClickListener(null);
    llSellerDataView = null;
    llFocusGoodsView.setOnClickListener(null);
    llFocusGoodsView = null;
    rlWaitReceiveMoneyView.setOnClickListener(null);
    rlWaitReceiveMoneyView = null;
    rlHasReceiveMoneyView.setOnClickListener(null);
    rlHasReceiveMoneyView = null;
    rlWaitInvoiceView.setOnClickListener(null);
    rlWaitInvoiceView = null;
    llMyRequestBuyView.setOnClickListener(null);
    llMyRequestBuyView = null;
    ivMessageView.setOnClickListener(null);
    ivMessageView = null;
    rlAllOrderView.setOnClickListener(null);
    rlAllOrderView = null;
    rlWaitPayView.setOnClickListener(null);
    rlWaitPayView = null;
    rlWaitTakeView.setOnClickListener(null);
    rlWaitTakeView = null;
    rlWaitReceiveView.setOnClickListener(null);
    rlWaitReceiveView = null;
    rlOrderCompleteView.setOnClickListener(null);
    rlOrderCompleteView = null;
    llMyTakeView.setOnClickListener(null);
    llMyTakeView = null;
    llMyInvoiceView.setOnClickListener(null);
    llMyInvoiceView = null;
    llBuyerDataView.setOnClickListener(null);
    llBuyerDataView = null;
    llCompanyAuthorizeView.setOnClickListener(null);
    llCompanyAuthorizeView = null;
    llTaskCenterView.setOnClickListener(null);
    llTaskCenterView = null;
    llWishListView.setOnClickListener(null);
    llWishListView = null;
    llScoreMallView.setOnClickListener(null);
    llScoreMallView = null;
    tvGoBindView.setOnClickListener(null);
    tvGoBindView = null;
    llMyNewsView.setOnClickListener(null);
    llMyNewsView = null;
    llMyRecommendView.setOnClickListener(null);
    llMyRecommendView = null;
    llComplaintsAdviceView.setOnClickListener(null);
    llComplaintsAdviceView = null;
    // All 37 views given a listener in the constructor are detached here. A view added there
    // without a matching detach-and-null pair here would keep its listener, and with it a
    // reference to the fragment.
    llComplaintsAdviceSellerView.setOnClickListener(null);
    llComplaintsAdviceSellerView = null;
  }
}
