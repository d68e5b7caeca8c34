/*
 * Shows the signed-in user's account page: profile, balance, order-status badges, an order
 * comparison panel and a message count, and routes taps to other screens. Data arrives in one
 * chain: requestUserInfo (on resume when logged in, or on pull-to-refresh) posts a request whose
 * reply reaches onDataSuccess under its tag. That handler updates the views through updateUserInfo
 * and then fires the comparison and message-count requests, which read the role just stored. The
 * role and userInfo fields are shared by layout switching, click routing and the certification
 * prompts. A Handler-driven runnable counts the order locking time up each second; it is removed
 * before each restart and on destroy.
 */
package com.fendevik.myzallsteel.view.fragment.buyer.mine;

import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.fendevik.myzallsteel.R;
import com.fendevik.myzallsteel.entity.BaseData;
import com.fendevik.myzallsteel.entity.IsCheckingData;
import com.fendevik.myzallsteel.entity.MessageCountData;
import com.fendevik.myzallsteel.entity.OrderPkData;
import com.fendevik.myzallsteel.entity.UserInfoData;
import com.fendevik.myzallsteel.netbuild.NetUtils;
import com.fendevik.myzallsteel.requestentity.BaseRequestData;
import com.fendevik.myzallsteel.requestentity.ReIsCheckingData;
import com.fendevik.myzallsteel.requestentity.ReOrderPkRequestData;
import com.fendevik.myzallsteel.utils.DateUtils;
import com.fendevik.myzallsteel.utils.GlideLoader;
import com.fendevik.myzallsteel.utils.KvUtils;
import com.fendevik.myzallsteel.utils.LoginHelper;
import com.fendevik.myzallsteel.utils.ToastUtil;
import com.fendevik.myzallsteel.utils.Tools;
import com.fendevik.myzallsteel.view.activity.common.PublicWebActivity;
import com.fendevik.myzallsteel.view.activity.manager.AuthorizationActivity;
import com.fendevik.myzallsteel.view.activity.manager.AuthorizationDetailActivity;
import com.fendevik.myzallsteel.view.activity.manager.BalanceRecordActivity;
import com.fendevik.myzallsteel.view.activity.manager.MyCompetitivenessActivity;
import com.fendevik.myzallsteel.view.activity.manager.MyInvoiceActivity;
import com.fendevik.myzallsteel.view.activity.manager.MyTakeGoodsListActivity;
import com.fendevik.myzallsteel.view.activity.manager.PurchaseDataActivity;
import com.fendevik.myzallsteel.view.activity.manager.SaleDataActivity;
import com.fendevik.myzallsteel.view.activity.manager.ZOrderListActivity;
import com.fendevik.myzallsteel.view.activity.user.BuyerCompanyCheckActivity;
import com.fendevik.myzallsteel.view.activity.user.ComplaintsAdviceActivity;
import com.fendevik.myzallsteel.view.activity.user.FastNewsPublishActivity;
import com.fendevik.myzallsteel.view.activity.user.FocusGoodsActivity;
import com.fendevik.myzallsteel.view.activity.user.MemberManageActivity;
import com.fendevik.myzallsteel.view.activity.user.MsgCenterActivity;
import com.fendevik.myzallsteel.view.activity.user.MyNewsCollectActivity;
import com.fendevik.myzallsteel.view.activity.user.MyRequestBuyListActivity;
import com.fendevik.myzallsteel.view.activity.user.PersonalInfoActivity;
import com.fendevik.myzallsteel.view.activity.user.SelectIdentityActivity;
import com.fendevik.myzallsteel.view.activity.user.SellerCompanyCheckActivity;
import com.fendevik.myzallsteel.view.activity.user.SettingActivity;
import com.fendevik.myzallsteel.view.activity.user.ZFastMyPublishActivity;
import com.fendevik.myzallsteel.view.fragment.base.BaseFragment;
import com.fendevik.myzallsteel.view.ui.dialog.MyConfirmDialog;

/**
 * Relies on BaseFragment for the lifecycle hooks, the network callbacks onDataSuccess and
 * onRequestFinish, and the helpers openActivity, openActivityWithBundle and executeWithLogin; each
 * request passes this fragment to NetUtils together with a tag.
 */
public class BuyerMineFragment extends BaseFragment
    {
        /**
         * Certification badge: refreshRoleView gives it the uncertified icon for role 0 and the
         * certified icon for roles 1 and 2, and tapping it starts the buyer or merchant
         * certification check.
         */
        @BindView(R.id.iv_is_identify)
        public ImageView ivIsIdentify;
        /**
         * llNoBind and llHaveBind are never both visible after refreshRoleView: role 0 shows the
         * unbound block, and roles 1 and 2 show the bound block with the company name.
         */
        @BindView(R.id.ll_no_bind)
        public LinearLayout llNoBind;
        @BindView(R.id.ll_have_bind)
        public LinearLayout llHaveBind;
        /**
         * Only one of the buyer and seller order sections is visible at a time, chosen by role in
         * refreshRoleView.
         */
        @BindView(R.id.ll_buyer_order)
        public LinearLayout llBuyerOrder;
        @BindView(R.id.ll_seller_order)
        public LinearLayout llSellerOrder;
        @BindView(R.id.tv_company_name)
        public TextView tvCompanyName;
        @BindView(R.id.tv_change_role)
        public TextView tvChangeRole;
        @BindView(R.id.tv_order_time)
        public TextView tvOrderTime;
        /**
         * Order-status badge counters. setStatusBadge hides each one unless its status total is
         * above zero, and caps the shown number at "99+".
         */
        @BindView(R.id.tv_wait_pay_count)
        public TextView tvWaitPayCount;
        @BindView(R.id.tv_wait_take_count)
        public TextView tvWaitTakeCount;
        @BindView(R.id.tv_wait_receive_count)
        public TextView tvWaitReceiveCount;
        @BindView(R.id.tv_wait_invoice_count)
        public TextView tvWaitInvoiceCount;
        @BindView(R.id.tv_complete_count)
        public TextView tvCompleteCount;
        @BindView(R.id.tv_wait_receive_money_count)
        public TextView tvWaitReceiveMoneyCount;
        @BindView(R.id.tv_has_receive_money_count)
        public TextView tvHasReceiveMoneyCount;
        /**
         * Comparison panel, filled only from the queryOrderPK reply.
         */
        @BindView(R.id.tv_pk_percent)
        public TextView tvPkPercent;
        @BindView(R.id.tv_pk_my_count)
        public TextView tvPkMyCount;
        @BindView(R.id.tv_pk_other)
        public TextView tvPkOther;
        @BindView(R.id.ll_fast_news_publish)
        public LinearLayout llFastNewsPublish;
        /**
         * Pull-to-refresh container. A pull calls requestUserInfo, and onRequestFinish stops the
         * indicator.
         */
        @BindView(R.id.srl_content)
        public SmartRefreshLayout srlContent;
        @BindView(R.id.ll_account_info)
        public LinearLayout llAccountInfo;
        /**
         * Shows either the account balance or a mask, depending on balanceVisible.
         */
        @BindView(R.id.tv_remaining)
        public TextView tvRemaining;
        @BindView(R.id.iv_remain_visible)
        public ImageView ivRemainVisible;
        @BindView(R.id.tv_change_company)
        public TextView tvChangeCompany;
        @BindView(R.id.iv_login_head)
        public ImageView ivLoginHead;
        @BindView(R.id.tv_login_name)
        public TextView tvLoginName;
        /**
         * Unread-message badge, hidden when the order and notice counts are both zero.
         */
        @BindView(R.id.tv_msg_count)
        public TextView tvMsgCount;
        /**
         * Balance detail row, shown for role 1 and hidden for role 2.
         */
        @BindView(R.id.rl_remaining_detail)
        public RelativeLayout rlRemainingDetail;
        @BindView(R.id.tv_pk_my_title)
        public TextView tvPkMyTitle;
        @BindView(R.id.ll_buyer_manager)
        public LinearLayout llBuyerManager;
        @BindView(R.id.ll_seller_manager)
        public LinearLayout llSellerManager;
        @BindView(R.id.ll_my_publish)
        public LinearLayout llMyPublish;
        @BindView(R.id.ll_research)
        public LinearLayout llResearch;
        /**
         * Starts true, so the first user-info reply shows the real balance. A tap on the eye icon
         * flips it and redraws tvRemaining at once, without a new request.
         */
        public boolean balanceVisible = true;
        /**
         * Null until the first user-info reply with a payload; read by the layout switch, both
         * badge refreshers, the balance toggle and the authorization click.
         */
        public UserInfoData.DataEntity userInfo;
        /**
         * Role from the last user-info reply: 0 shows the unbound layout, 1 the buyer sections, 2
         * the seller sections. It stays 0 until a reply arrives, and it also picks the
         * certification request and the type sent with the comparison query.
         */
        public int role;
        /**
         * Created on the first showApplyDialog call and reused afterwards.
         */
        public MyConfirmDialog confirmDialog;
        /**
         * Replaced on every startCountdown call; updateUserInfo uses the old instance to remove
         * the previous runnable before that happens.
         */
        public Handler handler;
        /**
         * Runnable that posts itself again, so removing it from handler ends the whole chain of
         * ticks.
         */
        public Runnable countdownRunnable;
        /**
         * Elapsed locking time in whole seconds. updateUserInfo seeds it from the locking
         * timestamp, and each tick adds one.
         */
        public Long orderCountdown = 0L;
        
        
        @Override
        public int getLayoutId()
            {
                return R.layout.fragment_buyer_mine;
            }
        
        
        @Override
        public void initViews()
            {
                // Pull-to-refresh is the only view setup here; user data is requested from
                // onResume instead of loadData.
                initRefreshLayout();
            }
        
        
        @Override
        public void initAdapter()
            {
            
            }
        
        
        @Override
        public void initListeners()
            {
            
            }
        
        
        /**
         * Left empty because onResume requests user info each time the page returns to the
         * foreground.
         */
        @Override
        public void loadData()
            {
            
            }
        
        
        /**
         * Dispatches on the tag string passed to NetUtils. Each case must match the tag in
         * its request method exactly, or the response is dropped.
         */
        @Override
        public void onDataSuccess(BaseData data, String tag)
            {
                switch (tag)
                    {
                        case "getMerchantApplyService":
                            // Seller certification status. A pending application (isApply true)
                            // shows a toast and no form, otherwise the seller certification form
                            // opens; a null payload does nothing.
                            IsCheckingData sellerCheckingBean = (IsCheckingData)data;
                            if (sellerCheckingBean.getData() != null)
                                {
                                    if (sellerCheckingBean.getData().isApply())
                                        ToastUtil.showShortToast(mContext, "\u60a8\u6709\u6b63\u5728\u5ba1\u6838\u4e2d\u7684\u5356\u5bb6\u8ba4\u8bc1");
                                    else
                                        openActivity(SellerCompanyCheckActivity.class);
                                }
                            break;
                        case "getMemberApplyService":
                            // Same handling for the buyer certification reply, which opens the
                            // buyer form when nothing is pending.
                            IsCheckingData buyerCheckingBean = (IsCheckingData)data;
                            if (buyerCheckingBean.getData() != null)
                                {
                                    if (buyerCheckingBean.getData().isApply())
                                        ToastUtil.showShortToast(mContext, "\u60a8\u6709\u6b63\u5728\u5ba1\u6838\u4e2d\u7684\u4e70\u5bb6\u8ba4\u8bc1");
                                    else
                                        openActivity(BuyerCompanyCheckActivity.class);
                                }
                            
                            break;
                        case "userInfoService":
                            // The order matters: updateUserInfo stores the new role before
                            // requestOrderPk reads it for the request type, so the comparison
                            // matches the role just received.
                            UserInfoData userInfoBean = (UserInfoData)data;
                            updateUserInfo(userInfoBean);
                            requestOrderPk();
                            requestMessageCount();
                            break;
                        case "queryOrderPK":
                            // A null payload leaves the panel showing its previous values.
                            OrderPkData.DataBean orderPkData = ((OrderPkData)data).getData();
                            if (orderPkData == null)
                                break;
                            // A percent sign is appended to the value, so a beatOpponent of 85
                            // reads "85%".
                            tvPkPercent.setText(String.format("%s%%", orderPkData.getBeatOpponent()));
                            // Only roles 1 and 2 change the title label; role 0 keeps whatever
                            // text it already had.
                            if (role == 1)
                                tvPkMyTitle.setText("\u6211\u7684\u91c7\u8d2d");
                            else if (role == 2)
                                tvPkMyTitle.setText("\u6211\u7684\u9500\u552e");
                            tvPkMyCount.setText(orderPkData.getMyOrderAmt());
                            tvPkOther.setText(orderPkData.getOpponentOrderAmt());
                            break;
                        case "messageCenterService":
                            // The message-center reply feeds the single unread badge.
                            MessageCountData mcd = (MessageCountData)data;
                            updateMessageCount(mcd);
                            break;
                    }
            }
        
        
        /**
         * Sums the order and notice counts into one badge. Counts 3 and 0 show "3"; 60 and 50 make
         * 110, which is above 99, so the badge shows "99+". Both zero hides the badge, and a null
         * payload leaves it as it was.
         */
        public final void updateMessageCount(MessageCountData mcd)
            {
                if (mcd.getData() != null)
                    {
                        if (mcd.getData().getOrderNum() > 0 || mcd.getData().getNoticeNum() > 0)
                            {
                                int msgCount = mcd.getData().getOrderNum() + mcd.getData().getNoticeNum();
                                tvMsgCount.setVisibility(View.VISIBLE);
                                if (msgCount > 99)
                                    tvMsgCount.setText("99+");
                                else
                                    tvMsgCount.setText(String.valueOf(msgCount));
                            }
                        else
                            tvMsgCount.setVisibility(View.GONE);
                        
                    }
            }
        
        
        /**
         * Calls the base handler first, then stops the refresh indicator only for the user-info
         * tag, because a pull starts only that request. The follow-up comparison and message
         * requests do not hold the indicator.
         */
        @Override
        public void onRequestFinish(String tag)
            {
                super.onRequestFinish(tag);
                switch (tag)
                    {
                        case "userInfoService":
                            finishRefreshOrLoadMore(srlContent);
                            
                            break;
                    
                    }
            }
        
        
        /**
         * Turns off moving the content together with the refresh header, so only the header
         * slides, and sends a pull to onRefresh.
         */
        public final void initRefreshLayout()
            {
                srlContent.setEnableHeaderTranslationContent(false);
                srlContent.setOnRefreshListener(this::onRefresh);
            }
        
        
        /**
         * Re-requests user info every time the page resumes while logged in, so returning from
         * another screen shows fresh data. When logged out nothing is requested and the views keep
         * their last state.
         */
        @Override
        public void onResume()
            {
                super.onResume();
                if (Tools.isLoggedIn(mContext))
                    requestUserInfo();
            }
        
        
        /**
         * The refresh layout argument is not used; a pull repeats the same request that onResume
         * makes.
         */
        private void onRefresh(RefreshLayout refreshlayout)
            {
                requestUserInfo();
            }
        
        
        /**
         * Applies a user-info reply to the page. A null payload leaves every view and field
         * unchanged. Otherwise it stores userInfo and role first, because the layout switch, the
         * badge refreshers and the later comparison request all read them.
         */
        public final void updateUserInfo(UserInfoData userInfoBean)
            {
                if (userInfoBean.getData() != null)
                    {
                        userInfo = userInfoBean.getData();
                        role = userInfo.getRole();
                        refreshRoleView();
                        String balance = userInfo.getAccountAmt();
                        // An empty balance is shown as "0". While masked, the amount is not kept
                        // here, and the later toggle reads it again from userInfo.
                        if (balanceVisible)
                            {
                                if (TextUtils.isEmpty(balance))
                                    balance = "0";
                                tvRemaining.setText(balance);
                            }
                        else
                            tvRemaining.setText("******");
                        // The phone is cached under a key that openInvitePage later reads into the
                        // invite address.
                        KvUtils.putString(mContext, "com.fendevik.myzallsteel.userPhone", userInfo.getRunMobile());
                        tvLoginName.setText(userInfo.getName());
                        // The portrait path is appended to a fixed host prefix. The loader is
                        // given two default head images to show instead of it.
                        String fullHeadUrl = "http://mfs.tradeapp.example/" + userInfo.getPortraitUrl();
                        GlideLoader.loadCircleImageWithError(
                            mContext,
                            ivLoginHead,
                            fullHeadUrl,
                            R.mipmap.mine_head_default,
                            R.mipmap.mine_default_head);
                        // Persists the whole reply through LoginHelper after the views are filled.
                        LoginHelper.saveUserInfo(mContext, userInfoBean);
                        // Stop the previous timer before a new one is started
                        if (handler != null)
                            handler.removeCallbacks(countdownRunnable);
                        
                        // Runs after refreshRoleView, so its visibility choice for tvOrderTime
                        // wins: a positive locking timestamp shows the label and anything else
                        // hides it, whatever the role.
                        if (userInfo.getLockingOrderTime() != null && userInfo.getLockingOrderTime() > 0)
                            {
                                // Seeds the counter with elapsed whole seconds. A lock at 940,000
                                // ms read at 1,000,000 ms gives 60,000 / 1000 = 60, and integer
                                // division drops any remainder.
                                orderCountdown = (DateUtils.getCurrentTimeMillis() - userInfo.getLockingOrderTime()) / 1000;
                                tvOrderTime.setVisibility(View.VISIBLE);
                            }
                        else
                            tvOrderTime.setVisibility(View.GONE);
                        // Called after both branches above, so the tick runs even when the label
                        // is hidden.
                        startCountdown();
                        // INVISIBLE rather than GONE keeps the space of both entries in the layout
                        // when the permission flag is false.
                        llFastNewsPublish.setVisibility(userInfo.isPermissions()
                            ? View.VISIBLE : View.INVISIBLE);
                        llMyPublish.setVisibility(userInfo.isPermissions()
                            ? View.VISIBLE : View.INVISIBLE);
                        // Both badge refreshers read the userInfo stored above, so they must run
                        // after that assignment.
                        refreshOrderStatusBadges();
                        refreshSellerStatusBadges();
                    }
            }
        
        
        /**
         * Hides all five buyer badges first, so a status missing from the new list does not keep
         * an old count. Statuses 2 to 6 each fill their badge, any other status is ignored, and a
         * repeated status overwrites the earlier entry.
         */
        public final void refreshOrderStatusBadges()
            {
                tvWaitPayCount.setVisibility(View.GONE);
                tvWaitTakeCount.setVisibility(View.GONE);
                tvWaitReceiveCount.setVisibility(View.GONE);
                tvWaitInvoiceCount.setVisibility(View.GONE);
                tvCompleteCount.setVisibility(View.GONE);
                if (userInfo.getOrderStatusInfo() != null && userInfo.getOrderStatusInfo().size() > 0)
                    for (UserInfoData.DataEntity.OrderStatusInfoBean info : userInfo.getOrderStatusInfo())
                        switch (info.getStatus())
                            {
                                case 2:
                                    setStatusBadge(info, tvWaitPayCount);
                                    break;
                                case 3:
                                    setStatusBadge(info, tvWaitTakeCount);
                                    break;
                                case 4:
                                    setStatusBadge(info, tvWaitReceiveCount);
                                    break;
                                case 5:
                                    setStatusBadge(info, tvWaitInvoiceCount);
                                    break;
                                case 6:
                                    setStatusBadge(info, tvCompleteCount);
                                    break;
                            }
            }
        
        
        /**
         * Same reset-then-fill scheme for the seller side: status 1 and status 2 fill the two
         * money badges and other statuses are skipped. An empty or null list leaves both badges
         * hidden.
         */
        public final void refreshSellerStatusBadges()
            {
                tvWaitReceiveMoneyCount.setVisibility(View.GONE);
                tvHasReceiveMoneyCount.setVisibility(View.GONE);
                if (userInfo.getSellerOrderStatusInfo() != null && userInfo.getSellerOrderStatusInfo().size() > 0)
                    for (UserInfoData.DataEntity.OrderStatusInfoBean info : userInfo.getSellerOrderStatusInfo())
                        switch (info.getStatus())
                            {
                                case 1:
                                    setStatusBadge(info, tvWaitReceiveMoneyCount);
                                    break;
                                case 2:
                                    setStatusBadge(info, tvHasReceiveMoneyCount);
                                    break;
                            }
            }
        
        
        /**
         * Shows one count badge: a total of 0 or less hides it, 7 shows "7", and 150 is above 99
         * so it shows "99+". The parameter receives whichever badge the caller passes.
         */
        public final void setStatusBadge(UserInfoData.DataEntity.OrderStatusInfoBean info, TextView tvWaitPayCount)
            {
                if (info.getTotal() > 0)
                    {
                        tvWaitPayCount.setVisibility(View.VISIBLE);
                        if (info.getTotal() > 99)
                            tvWaitPayCount.setText("99+");
                        else
                            tvWaitPayCount.setText(String.valueOf(info.getTotal()));
                    }
                else
                    tvWaitPayCount.setVisibility(View.GONE);
            }
        
        
        /**
         * Switches the visible sections by role; a role other than 0, 1 or 2 changes nothing. Role
         * 0 does not touch tvChangeCompany, rlRemainingDetail or the company name, so those keep
         * whatever an earlier reply set. Roles 0 and 1 use the image background, and role 2 uses a
         * white shape.
         */
        public final void refreshRoleView()
            {
                switch (role)
                    {
                        case 0:
                            llNoBind.setVisibility(View.VISIBLE);
                            llHaveBind.setVisibility(View.GONE);
                            llBuyerOrder.setVisibility(View.VISIBLE);
                            llSellerOrder.setVisibility(View.GONE);
                            // Role 0 uses the same role label and buyer sections as role 1, but
                            // with the unbound header and the uncertified icon.
                            tvChangeRole.setText("\u6211\u662f\u4e70\u5bb6");
                            llBuyerManager.setVisibility(View.VISIBLE);
                            llSellerManager.setVisibility(View.GONE);
                            tvOrderTime.setVisibility(View.GONE);
                            ivIsIdentify.setImageResource(R.mipmap.company_no_identify);
                            llAccountInfo.setBackgroundResource(R.mipmap.mine_account_top_bg);
                            break;
                        case 1:
                            llNoBind.setVisibility(View.GONE);
                            llHaveBind.setVisibility(View.VISIBLE);
                            tvCompanyName.setText(userInfo.getCompanyName());
                            llBuyerOrder.setVisibility(View.VISIBLE);
                            llSellerOrder.setVisibility(View.GONE);
                            tvChangeRole.setText("\u6211\u662f\u4e70\u5bb6");
                            llBuyerManager.setVisibility(View.VISIBLE);
                            llSellerManager.setVisibility(View.GONE);
                            tvOrderTime.setVisibility(View.VISIBLE);
                            tvChangeCompany.setVisibility(View.VISIBLE);
                            ivIsIdentify.setImageResource(R.mipmap.company_identify_icon);
                            rlRemainingDetail.setVisibility(View.VISIBLE);
                            llAccountInfo.setBackgroundResource(R.mipmap.mine_account_top_bg);
                            break;
                        case 2:
                            llNoBind.setVisibility(View.GONE);
                            llHaveBind.setVisibility(View.VISIBLE);
                            tvCompanyName.setText(userInfo.getCompanyName());
                            llBuyerOrder.setVisibility(View.GONE);
                            llSellerOrder.setVisibility(View.VISIBLE);
                            tvChangeRole.setText("\u6211\u662f\u5356\u5bb6");
                            tvOrderTime.setVisibility(View.GONE);
                            llBuyerManager.setVisibility(View.GONE);
                            llSellerManager.setVisibility(View.VISIBLE);
                            tvOrderTime.setVisibility(View.GONE);
                            tvChangeCompany.setVisibility(View.GONE);
                            ivIsIdentify.setImageResource(R.mipmap.company_identify_icon);
                            rlRemainingDetail.setVisibility(View.GONE);
                            llAccountInfo.setBackgroundResource(R.drawable.shape_8px_solid_white);
                            break;
                    }
            }
        
        
        /**
         * Every id listed here is routed to onViewClicked. An id with no matching case below does
         * nothing beyond the network check.
         */
        @OnClick({
            R.id.tv_change_role, R.id.tv_change_company
            , R.id.tv_go_bind
            , R.id.iv_setting
            , R.id.iv_is_identify
            , R.id.rl_remaining_detail
            , R.id.iv_remain_visible
            , R.id.rl_wait_pay
            , R.id.rl_wait_take
            , R.id.rl_wait_receive
            , R.id.rl_wait_invoice
            , R.id.rl_order_complete
            , R.id.rl_wait_receive_money
            , R.id.rl_has_receive_money
            , R.id.rl_seller_order_complete
            , R.id.rl_all_order
            , R.id.ll_my_request_buy
            , R.id.ll_focus_goods
            , R.id.ll_my_news
            , R.id.ll_my_invoice
            , R.id.ll_my_take
            , R.id.ll_seller_data
            , R.id.ll_buyer_data
            , R.id.ll_pk
            , R.id.ll_my_recommend
            , R.id.ll_fast_news_publish
            , R.id.ll_complaints_advice
            , R.id.ll_complaints_advice_seller
            , R.id.ll_company_authorize
            , R.id.iv_login_head
            , R.id.tv_login_name
            , R.id.iv_message
            , R.id.ll_my_publish
            , R.id.ll_task_center
            , R.id.ll_score_mall
            , R.id.ll_wish_list
        })
        public void onViewClicked(View view)
            {
                // Without a network the method stops here for every id: a toast is shown, and no
                // screen opens and no request starts.
                if (!Tools.isNetworkAvailable(mContext))
                    {
                        ToastUtil.showShortToast(mContext, "\u4eb2\uff0c\u60a8\u6ca1\u7f51\u4e86");
                        return;
                    }
                // One bundle serves the whole switch; only the order-list and comparison cases put
                // values into it.
                Bundle bundle = new Bundle();
                switch (view.getId())
                    {
                        case R.id.iv_login_head:
                        case R.id.tv_login_name:
                            openActivity(PersonalInfoActivity.class);
                            break;
                        case R.id.iv_message:
                            // These taps go through executeWithLogin with a method reference,
                            // while the profile, settings and role taps open their screens
                            // directly.
                            executeWithLogin(mContext, this::openMsgCenter);
                            break;
                        case R.id.tv_change_company:
                            openActivity(MemberManageActivity.class);
                            break;
                        case R.id.tv_change_role:
                            openActivity(SelectIdentityActivity.class);
                            break;
                        case R.id.tv_go_bind:
                            // Roles 0 and 1 both run the buyer certification check and role 2 runs
                            // the merchant one. The reply decides whether a toast or a form
                            // appears.
                            switch (role)
                                {
                                    case 0:
                                        requestBuyerCheck();
                                        break;
                                    case 1:
                                        requestBuyerCheck();
                                        break;
                                    case 2:
                                        requestMerchantCheck();
                                        break;
                                }
                            break;
                        case R.id.rl_remaining_detail:
                            openActivity(BalanceRecordActivity.class);
                            break;
                        case R.id.iv_setting:
                            openActivity(SettingActivity.class);
                            break;
                        case R.id.iv_is_identify:
                            // Same role split as the bind link above.
                            switch (role)
                                {
                                    case 0:
                                        requestBuyerCheck();
                                        break;
                                    case 1:
                                        requestBuyerCheck();
                                        break;
                                    case 2:
                                        requestMerchantCheck();
                                        break;
                                }
                            break;
                        case R.id.iv_remain_visible:
                            // Toggle between showing and masking the balance
                            balanceVisible = !balanceVisible;
                            if (balanceVisible)
                                {
                                    // Reads the balance again from userInfo. Before the first
                                    // reply userInfo is null, so the shown value falls back to
                                    // "0".
                                    String balance = userInfo != null ? userInfo.getAccountAmt() : null;
                                    if (TextUtils.isEmpty(balance))
                                        balance = "0";
                                    tvRemaining.setText(balance);
                                }
                            else
                                tvRemaining.setText("******");
                            // The eye icon follows the new state.
                            ivRemainVisible.setImageResource(balanceVisible
                                ? R.mipmap.psw_visible
                                : R.mipmap.psw_invisible_ico);
                            break;
                        case R.id.rl_wait_pay:
                            // Buyer-side cells send only buyerTabPos, with values 2 to 6 equal to
                            // the order statuses of their badges.
                            bundle.putInt("buyerTabPos", 2);
                            openActivityWithBundle(ZOrderListActivity.class, bundle);
                            break;
                        case R.id.rl_wait_take:
                            bundle.putInt("buyerTabPos", 3);
                            openActivityWithBundle(ZOrderListActivity.class, bundle);
                            break;
                        case R.id.rl_wait_receive:
                            bundle.putInt("buyerTabPos", 4);
                            openActivityWithBundle(ZOrderListActivity.class, bundle);
                            break;
                        case R.id.rl_wait_receive_money:
                            // Seller-side cells add tabPos 1 and reuse buyerTabPos for the inner
                            // tab: 1 and 2 match the seller badge statuses, and 3 is used by the
                            // seller complete cell.
                            bundle.putInt("tabPos", 1);
                            bundle.putInt("buyerTabPos", 1);
                            openActivityWithBundle(ZOrderListActivity.class, bundle);
                            break;
                        case R.id.rl_has_receive_money:
                            bundle.putInt("tabPos", 1);
                            bundle.putInt("buyerTabPos", 2);
                            openActivityWithBundle(ZOrderListActivity.class, bundle);
                            break;
                        case R.id.rl_wait_invoice:
                            bundle.putInt("buyerTabPos", 5);
                            openActivityWithBundle(ZOrderListActivity.class, bundle);
                            break;
                        case R.id.rl_seller_order_complete:
                            bundle.putInt("tabPos", 1);
                            bundle.putInt("buyerTabPos", 3);
                            openActivityWithBundle(ZOrderListActivity.class, bundle);
                            break;
                        case R.id.rl_order_complete:
                            bundle.putInt("buyerTabPos", 6);
                            openActivityWithBundle(ZOrderListActivity.class, bundle);
                            break;
                        case R.id.ll_my_take:
                            // Take-goods, invoice and purchase data open only for role 1; any
                            // other role gets the certification prompt.
                            if (role == 1)
                                openActivity(MyTakeGoodsListActivity.class);
                            else
                                showApplyDialog();
                            break;
                        case R.id.ll_my_invoice:
                            if (role == 1)
                                openActivity(MyInvoiceActivity.class);
                            else
                                showApplyDialog();
                            break;
                        case R.id.ll_focus_goods:
                            executeWithLogin(mContext, this::openFocusGoods);
                            break;
                        case R.id.ll_my_publish:
                            executeWithLogin(mContext, this::openMyPublish);
                            break;
                        case R.id.ll_my_request_buy:
                            executeWithLogin(mContext, this::openRequestBuyList);
                            break;
                        case R.id.ll_my_news:
                            executeWithLogin(mContext, this::openNewsCollect);
                            break;
                        case R.id.ll_buyer_data:
                            if (role == 1)
                                openActivity(PurchaseDataActivity.class);
                            else
                                showApplyDialog();
                            break;
                        case R.id.ll_seller_data:
                            // Sales data is the seller-side entry and opens only for role 2.
                            if (role == 2)
                                openActivity(SaleDataActivity.class);
                            else
                                showApplyDialog();
                            break;
                        case R.id.ll_pk:
                            // Role 1 opens the comparison screen with tabPos 1, and role 2 opens
                            // it without a bundle. Role 0 gets the prompt.
                            switch (role)
                                {
                                    case 0:
                                        showApplyDialog();
                                        break;
                                    case 1:
                                        bundle.putInt("tabPos", 1);
                                        openActivityWithBundle(MyCompetitivenessActivity.class, bundle);
                                        break;
                                    case 2:
                                        openActivity(MyCompetitivenessActivity.class);
                                        break;
                                }
                            break;
                        case R.id.ll_my_recommend:
                            // Membership, not role, decides what this tap shows; see
                            // openInvitePageOrShowDialog.
                            executeWithLogin(mContext, this::openInvitePageOrShowDialog);
                            break;
                        case R.id.ll_fast_news_publish:
                            executeWithLogin(mContext, this::openFastNewsPublish);
                            break;
                        case R.id.ll_complaints_advice_seller:
                        case R.id.ll_complaints_advice:
                            executeWithLogin(mContext, this::openComplaints);
                            break;
                        case R.id.ll_company_authorize:
                            // For role 1, an isChange of 0 leads to an authorization screen: a
                            // blank authorizing mobile opens the setup screen, otherwise the
                            // detail screen. A non-zero isChange shows a toast instead, and roles
                            // other than 1 get the prompt.
                            if (role == 1)
                                if (userInfo.getIsChange() == 0)
                                    if (TextUtils.isEmpty(userInfo.getAuthorMobile()))
                                        openActivity(AuthorizationActivity.class);
                                    else openActivity(AuthorizationDetailActivity.class);
                                else
                                    ToastUtil.showShortToast(mContext, "\u60a8\u6709\u6b63\u5728\u5ba1\u6838\u4e2d\u7684\u4f01\u4e1a\u6388\u6743");
                            else
                                showApplyDialog();
                            break;
                        case R.id.ll_task_center:
                            executeWithLogin(mContext, this::openTaskCenter);
                            break;
                        case R.id.ll_score_mall:
                            executeWithLogin(mContext, this::openScoreMall);
                            break;
                        case R.id.ll_wish_list:
                            executeWithLogin(mContext, this::openWishList);
                            break;
                        case R.id.rl_all_order:
                            executeWithLogin(mContext, this::openAllOrders);
                            break;
                    }
            }
        
        
        // Counts the elapsed order locking time up once per second
        public final void startCountdown()
            {
                // A fresh Handler bound to the calling thread's looper. Callers must remove the
                // previous runnable first, as updateUserInfo does, or two chains would each add
                // one per second.
                handler = new Handler();
                countdownRunnable = new Runnable()
                    {
                        @Override
                        public void run()
                            {
                                // Increments before formatting, so the first tick, posted
                                // immediately, already shows the seed plus one.
                                orderCountdown++;
                                Tools.setLockedDuration(mContext, tvOrderTime, orderCountdown);
                                // Posting itself again keeps the chain alive until removeCallbacks
                                // runs in updateUserInfo or onDestroy.
                                handler.postDelayed(this, 1000);
                            }
                    };
                handler.post(countdownRunnable);
            }
        
        
        /**
         * Opens a web page inside PublicWebActivity by passing its address under the "url" key.
         */
        private void openTaskCenter()
            {
                Bundle bundle = new Bundle();
                bundle.putString("url", "https://mobile.tradeapp.example/#/personal/taskCenter");
                openActivityWithBundle(PublicWebActivity.class, bundle);
            }
        
        
        /**
         * Same pattern as openTaskCenter, with a different page.
         */
        private void openScoreMall()
            {
                Bundle bundle = new Bundle();
                bundle.putString("url", "https://mobile.tradeapp.example/#/wish/index/list");
                openActivityWithBundle(PublicWebActivity.class, bundle);
            }
        
        
        /**
         * Same pattern again, for the wish list page.
         */
        private void openWishList()
            {
                Bundle bundle = new Bundle();
                bundle.putString("url", "https://mobile.tradeapp.example/#/wish/index/wishList");
                openActivityWithBundle(PublicWebActivity.class, bundle);
            }
        
        
        private void openMsgCenter()
            {
                openActivity(MsgCenterActivity.class);
            }
        
        
        private void openMyPublish()
            {
                openActivity(ZFastMyPublishActivity.class);
            }
        
        
        /**
         * Asks a user without company certification to apply for it.
         */
        public final void showApplyDialog()
            {
                // Built once and cached. onConfirm reads role when it is tapped, so a role changed
                // by a later reply is still honoured: role 1 runs the buyer check and any other
                // role the merchant check.
                if (confirmDialog == null)
                    (confirmDialog = new MyConfirmDialog(mContext, new MyConfirmDialog.IMyConfirmDialogCallBack()
                        {
                            @Override
                            public void onCancel()
                            {
                            
                            }
                        
                        
                            @Override
                            public void onConfirm()
                            {
                                if (role == 1)
                                    requestBuyerCheck();
                                else
                                    requestMerchantCheck();
                            }
                        })).setMessageText("\u60a8\u8fd8\u672a\u7533\u8bf7\u4f01\u4e1a\u8ba4\u8bc1").setConfirmText("\u7acb\u5373\u8ba4\u8bc1");
                // Shown on every call, whether the dialog was just built or reused.
                confirmDialog.show();
            }
        
        
        private void openComplaints()
            {
                openActivity(ComplaintsAdviceActivity.class);
            }
        
        
        private void openRequestBuyList()
            {
                openActivity(MyRequestBuyListActivity.class);
            }
        
        
        private void openFocusGoods()
            {
                openActivity(FocusGoodsActivity.class);
            }
        
        
        private void openNewsCollect()
            {
                openActivity(MyNewsCollectActivity.class);
            }
        
        
        private void openFastNewsPublish()
            {
                openActivity(FastNewsPublishActivity.class);
            }
        
        
        private void openAllOrders()
            {
                // Roles 0 and 1 open the order list with no extras. Role 2 adds tabPos 1, the same
                // flag the seller-side cells send. Any other role opens nothing.
                switch (role)
                    {
                        case 0:
                        case 1:
                            openActivity(ZOrderListActivity.class);
                            break;
                        case 2:
                            Bundle bundle = new Bundle();
                            bundle.putInt("tabPos", 1);
                            openActivityWithBundle(ZOrderListActivity.class, bundle);
                            break;
                    }
            }
        
        
        /**
         * Opens the invite page for members, otherwise shows the certification prompt.
         */
        private void openInvitePageOrShowDialog()
            {
                // The member flag defaults to false, so a missing value counts as not a member and
                // shows the dialog.
                if (!KvUtils.getBoolean(mContext, "com.fendevik.myzallsteel.ismember", false))
                    showUncertifiedDialog();
                else
                    openInvitePage();
            }
        
        
        /**
         * Builds the invite address by appending the stored company name and the phone cached in
         * updateUserInfo as query parameters, then opens it in PublicWebActivity.
         */
        public final void openInvitePage()
            {
                Bundle bundle = new Bundle();
                String url = "https://mobile.tradeapp.example/#/inviteActivity"
                    + "?companyName="
                    + KvUtils.getString(mContext, "com.fendevik.myzallsteel.companyName")
                    + "&mobile="
                    + KvUtils.getString(mContext, "com.fendevik.myzallsteel.userPhone");
                bundle.putString("url", url);
                openActivityWithBundle(PublicWebActivity.class, bundle);
            }
        
        
        /**
         * Lets an uncertified user either certify the company or share anyway.
         */
        public final void showUncertifiedDialog()
            {
                // A new dialog on every call, unlike the cached one in showApplyDialog. Its cancel
                // button opens buyer certification and its confirm button continues to the invite
                // page, so both choices lead to a screen.
                MyConfirmDialog dialog = new MyConfirmDialog(mContext, new MyConfirmDialog.IMyConfirmDialogCallBack()
                    {
                        @Override
                        public void onCancel()
                        {
                            openActivity(BuyerCompanyCheckActivity.class);
                        }
                    
                    
                        @Override
                        public void onConfirm()
                        {
                            openInvitePage();
                        }
                    });
                dialog.setMessageText("\u60a8\u8fd8\u672a\u8fdb\u884c\u4f01\u4e1a\u8ba4\u8bc1\u54e6").setConfirmText("\u7ee7\u7eed\u5206\u4eab").setCancelText("\u7acb\u5373\u8ba4\u8bc1");
                dialog.show();
            }
        
        
        /**
         * Sends the stored user id under the merchant tag; onDataSuccess turns the reply into a
         * toast or the seller certification form.
         */
        public final void requestMerchantCheck()
            {
                ReIsCheckingData reData = new ReIsCheckingData();
                ReIsCheckingData.DataBean rID = new ReIsCheckingData.DataBean();
                rID.setUserId(KvUtils.getLong(mContext, "com.fendevik.myzallsteel.userid"));
                reData.setData(rID);
                NetUtils.postJsonSilent(this,
                    mContext,
                    IsCheckingData.class,
                    reData,
                    "getMerchantApplyService");
            }
        
        
        /**
         * Same body as requestMerchantCheck except for the tag, whose reply leads to the buyer
         * form.
         */
        public final void requestBuyerCheck()
            {
                ReIsCheckingData reData = new ReIsCheckingData();
                ReIsCheckingData.DataBean rID = new ReIsCheckingData.DataBean();
                rID.setUserId(KvUtils.getLong(mContext, "com.fendevik.myzallsteel.userid"));
                reData.setData(rID);
                NetUtils.postJsonSilent(this,
                    mContext,
                    IsCheckingData.class,
                    reData,
                    "getMemberApplyService");
            }
        
        
        /**
         * Sends an empty base request; the reply only updates the message badge.
         */
        public final void requestMessageCount()
            {
                BaseRequestData reData = new BaseRequestData();
                NetUtils.postJsonSilent(this,
                    mContext,
                    MessageCountData.class,
                    reData,
                    "messageCenterService");
            }
        
        
        /**
         * Start of the refresh chain: its reply updates the page and then triggers the comparison
         * and message requests.
         */
        public final void requestUserInfo()
            {
                BaseRequestData reData = new BaseRequestData();
                NetUtils.postJsonSilent(this, mContext, UserInfoData.class, reData, "userInfoService");
            }
        
        
        /**
         * Role 0 leaves the type unset, and roles 1 and 2 send their own value. Runs after
         * updateUserInfo in the reply chain, so role is current.
         */
        public final void requestOrderPk()
            {
                ReOrderPkRequestData reData = new ReOrderPkRequestData();
                ReOrderPkRequestData.DataBean dataBean = new ReOrderPkRequestData.DataBean();
                if (role != 0)
                    dataBean.setType(role);
                reData.setData(dataBean);
                NetUtils.postJsonSilent(this, mContext, OrderPkData.class, reData, "queryOrderPK");
            }
        
        
        /**
         * Removes the pending tick so the runnable stops posting itself and writing to tvOrderTime
         * once the fragment is destroyed. The null check covers a fragment that never received
         * user info.
         */
        @Override
        public void onDestroy()
            {
                super.onDestroy();
                if (handler != null)
                    handler.removeCallbacks(countdownRunnable);
            }
    }
