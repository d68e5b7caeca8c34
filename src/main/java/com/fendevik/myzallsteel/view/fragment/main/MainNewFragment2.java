/*
 * Home dashboard screen that fetches several server responses and routes each one through
 * onDataSuccess by its call tag. initAdapter asks whether the product section should be shown.
 * initViews wires pull-to-refresh, builds the dynamic card views, adds them to llDynamicContent
 * and shows a two-page guide overlay. onResume and each pull-to-refresh run refreshData, which
 * re-reads the stored role into userRole, requests user info when logged in, then requests the
 * index dynamic data and average steel prices. showIndexDynamic fills the cards according to
 * userRole, and onRequestFinish ends the refresh animation. Clicks open other screens, several of
 * them through executeWithLogin.
 */
package com.fendevik.myzallsteel.view.fragment.main;

import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.app.hubert.guide.NewbieGuide;
import com.app.hubert.guide.model.GuidePage;
import com.app.hubert.guide.model.HighLight;
import com.app.hubert.guide.model.RelativeGuide;
import com.google.android.flexbox.FlexboxLayout;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.fendevik.myzallsteel.R;
import com.fendevik.myzallsteel.entity.AppShowServiceData;
import com.fendevik.myzallsteel.entity.BaseData;
import com.fendevik.myzallsteel.entity.IndexDynamicData;
import com.fendevik.myzallsteel.entity.MainSteelAvgData;
import com.fendevik.myzallsteel.entity.SignData;
import com.fendevik.myzallsteel.entity.UserInfoData;
import com.fendevik.myzallsteel.netbuild.NetUtils;
import com.fendevik.myzallsteel.requestentity.BaseRequestData;
import com.fendevik.myzallsteel.requestentity.ReIndexDynamicData;
import com.fendevik.myzallsteel.utils.GlideLoader;
import com.fendevik.myzallsteel.utils.KvUtils;
import com.fendevik.myzallsteel.utils.Tools;
import com.fendevik.myzallsteel.view.activity.common.PublicWebActivity;
import com.fendevik.myzallsteel.view.activity.main.DynamicSettingActivity;
import com.fendevik.myzallsteel.view.activity.main.ProvideBankingActivity;
import com.fendevik.myzallsteel.view.activity.main.ZBusinessServiceActivity;
import com.fendevik.myzallsteel.view.activity.main.ZFastNewsActivity;
import com.fendevik.myzallsteel.view.activity.main.ZIndexActivity;
import com.fendevik.myzallsteel.view.activity.main.ZSearchActivity;
import com.fendevik.myzallsteel.view.activity.manager.PurchaseDataActivity;
import com.fendevik.myzallsteel.view.activity.manager.SaleDataActivity;
import com.fendevik.myzallsteel.view.activity.manager.ZOrderListActivity;
import com.fendevik.myzallsteel.view.activity.user.SelectIdentityActivity;
import com.fendevik.myzallsteel.view.fragment.base.BaseFragment;
import com.fendevik.myzallsteel.view.ui.custom.SignView;
import com.fendevik.myzallsteel.view.ui.dialog.MySignDialog;
import com.fendevik.myzallsteel.view.ui.itemLayout.MainCertificationDynamic;
import com.fendevik.myzallsteel.view.ui.itemLayout.MainFinanceDynamic;
import com.fendevik.myzallsteel.view.ui.itemLayout.MainInvoiceDynamic;
import com.fendevik.myzallsteel.view.ui.itemLayout.MainOrderDynamic;
import com.fendevik.myzallsteel.view.ui.itemLayout.MainTakeGoodsDynamic;
import com.fendevik.myzallsteel.view.ui.itemLayout.MainTopicDynamic;

import org.simple.eventbus.EventBus;

public class MainNewFragment2
		extends BaseFragment {

	@BindView(R.id.rl_search)
	public RelativeLayout rlSearch;
	@BindView(R.id.ll_index)
	public LinearLayout llIndex;
	@BindView(R.id.ll_caixiao)
	public LinearLayout llCaixiao;
	@BindView(R.id.ll_topic)
	public LinearLayout llTopic;
	@BindView(R.id.ll_flash)
	public LinearLayout llFlash;
	@BindView(R.id.ll_order)
	public LinearLayout llOrder;

	@BindView(R.id.fl_menu)
	public FlexboxLayout flMenu;

	@BindView(R.id.ll_finance)
	public LinearLayout llFinance;
	@BindView(R.id.ll_product)
	public LinearLayout llProduct;
	@BindView(R.id.ll_score_mall)
	public LinearLayout llScoreMall;
	@BindView(R.id.srl_content)
	public SmartRefreshLayout srlContent;

	@BindView(R.id.iv_logo)
	public ImageView ivLogo;
	@BindView(R.id.iv_head)
	public ImageView ivHead;
	@BindView(R.id.iv_setting)
	public ImageView ivSetting;
	@BindView(R.id.tv_zhb_name)
	public TextView tvZhbName;
	@BindView(R.id.tv_lz_name)
	public TextView tvLzName;
	@BindView(R.id.tv_rj_name)
	public TextView tvRjName;
	@BindView(R.id.tv_zhb_count)
	public TextView tvZhbCount;
	@BindView(R.id.tv_lz_count)
	public TextView tvLzCount;
	@BindView(R.id.tv_rj_count)
	public TextView tvRjCount;
	@BindView(R.id.tv_lwg_count)
	public TextView tvLwgCount;
	@BindView(R.id.tv_tsgp_count)
	public TextView tvTsgpCount;
	@BindView(R.id.sign_view)
	public SignView signView;
	@BindView(R.id.ll_dynamic_content)
	public LinearLayout llDynamicContent;
	@BindView(R.id.iv_authentication)
	public ImageView ivAuthentication;

	/**
	 * Card views built in initViews and filled by showIndexDynamic; they stay null until initViews
	 * runs, so onPause and showIndexDynamic depend on it having run.
	 */
	public MainCertificationDynamic certificationView;
	public MainFinanceDynamic financeView;
	public MainTopicDynamic topicView;
	public MainOrderDynamic orderView;
	public MainTakeGoodsDynamic takeGoodsView;
	public MainInvoiceDynamic invoiceView;

	/**
	 * Role read from stored key-value settings. refreshData sets it before its requests go out,
	 * and showIndexDynamic branches on it: 0, 1 and 2 are handled, and any other value leaves the
	 * role-specific cards unchanged when logged in.
	 */
	public int userRole;

	@Override
	public int getLayoutId() {
		return R.layout.fragment_main_new2;
	}

	@Override
	public void initAdapter() {

		// The response arrives in onDataSuccess under queryAppShowService and decides whether
		// llProduct is visible.
		NetUtils.postJsonSilent(this, mContext, AppShowServiceData.class, new BaseRequestData(),
				"queryAppShowService");
	}

	@Override
	public void initViews() {

		// Load-more is turned off, so the layout only pulls to refresh; onRequestFinish ends each
		// refresh.
		srlContent.setOnRefreshListener(this::onRefresh);
		srlContent.setEnableLoadMore(false);

		certificationView = new MainCertificationDynamic(mContext);
		financeView = new MainFinanceDynamic(mContext);
		topicView = new MainTopicDynamic(mContext);
		orderView = new MainOrderDynamic(mContext);
		takeGoodsView = new MainTakeGoodsDynamic(mContext);
		invoiceView = new MainInvoiceDynamic(mContext);

		// Shows two guide pages over the activity's decor view: the first highlights the head
		// image, and the second highlights the menu with a guide layout placed below it.
		NewbieGuide.with(getActivity())
				.setLabel("蒙层引导页")
				.anchor(getActivity().getWindow().getDecorView())
				.addGuidePage(GuidePage.newInstance().addHighLight(ivHead, HighLight.Shape.RECTANGLE).setLayoutRes(R.layout.view_guide1))
				.addGuidePage(GuidePage.newInstance().addHighLight(flMenu, new RelativeGuide(R.layout.view_guide2, Gravity.BOTTOM, 40)))
				.show();

		llDynamicContent.addView(financeView);
		llDynamicContent.addView(topicView);
		llDynamicContent.addView(orderView);
		llDynamicContent.addView(takeGoodsView);
		llDynamicContent.addView(invoiceView);

		// The finance card starts hidden after being added.
		financeView.setVisibility(View.GONE);
	}

	@Override
	public void loadData() {
	}

	@Override
	public void initListeners() {
	}

	public final void loadIndexDynamic() {

		ReIndexDynamicData data = new ReIndexDynamicData();
		ReIndexDynamicData.DataEntity entity = new ReIndexDynamicData.DataEntity();
		// With the topicFocus setting true, the request asks for topic type 2; otherwise it asks
		// for type 1.
		if (KvUtils.getBoolean(mContext, "com.fendevik.myzallsteel.topicFocus", false)) {
			entity.setTopicType(2);
		} else {
			entity.setTopicType(1);
		}

		data.setData(entity);
		NetUtils.postJsonSilent(this, mContext, IndexDynamicData.class, data,
				"queryIndexDynamicService");
	}

	public final void refreshData() {

		// The role is re-read on every refresh, so showIndexDynamic uses the current value when
		// the index response arrives later.
		userRole = KvUtils.getInt(mContext, "com.fendevik.myzallsteel.role");
		if (Tools.isLoggedIn(mContext)) {
			// 当前已登录，请求用户信息
			loadUserInfo();
		} else {
			// 未登录时显示签到按钮
			signView.setVisibility(View.VISIBLE);
		}

		// Both requests run whether or not the user is logged in, so a logged-out refresh still
		// ends through the index request in onRequestFinish.
		loadIndexDynamic();
		NetUtils.postJsonSilent(this, mContext, MainSteelAvgData.class, new BaseRequestData(),
				"queryPriceAvgService");
	}

	@Override
	public void onDataSuccess(BaseData entity, String callFlag) {
		switch (callFlag) {
			case "userInfoService":
				final UserInfoData userInfoData = (UserInfoData) entity;
				if (userInfoData.getData() != null) {
					final UserInfoData.DataEntity userInfo = userInfoData.getData();
					// The portrait path is appended to a fixed host, and the default head image is
					// used both while loading and on error.
					GlideLoader.loadCircleImageWithError(mContext, ivHead,
							"http://mfs.company.example/" + userInfo.getPortraitUrl(), R.mipmap.mine_head_default,
							R.mipmap.mine_head_default);
					if (userInfo.isNoLogin()) {
						signView.setVisibility(View.GONE);
					} else {
						signView.setVisibility(View.VISIBLE);
					}
				}
				break;
			case "queryAppShowService":
				final AppShowServiceData showServiceData = (AppShowServiceData) entity;
				if (showServiceData.getData().isHomeShow()) {
					llProduct.setVisibility(View.VISIBLE);
				} else {
					llProduct.setVisibility(View.GONE);
				}
				break;
			case "queryIndexDynamicService":
				final IndexDynamicData indexDynamicData = (IndexDynamicData) entity;
				showIndexDynamic(indexDynamicData);
				break;
			case "queryPriceAvgService":
				final MainSteelAvgData steelData = (MainSteelAvgData) entity;
				tvRjCount.setText(steelData.getData().getRezhaAvg());
				tvLzCount.setText(steelData.getData().getLengzhaAvg());
				tvLwgCount.setText(steelData.getData().getLuowenAvg());
				tvZhbCount.setText(steelData.getData().getZhongAvg());
				tvTsgpCount.setText(steelData.getData().getTangshanAvg());
				break;
			case "signInService":
				final SignData signData = (SignData) entity;

				// Posting mainRefreshScore tells subscribers to reload the score. The dialog shows
				// the returned score, or a fixed fallback when the response has no data, and the
				// sign button is hidden afterwards.
				EventBus.getDefault().post("", "mainRefreshScore");

				String score;
				if (signData.getData() != null) {
					score = "" + signData.getData().getScore();
				} else {
					score = "2";
				}

				new MySignDialog(mContext, score).show();

				signView.setVisibility(View.GONE);
				break;
		}
	}

	public final void showIndexDynamic(IndexDynamicData data) {

		// The logged-in branch depends on userRole as set by refreshData or a click handler; a
		// value other than 0, 1 or 2 changes none of these cards.
		if (Tools.isLoggedIn(mContext)) {

			switch (userRole) {
				case 0:
					// 待认证
					financeView.showNotLoggedIn();
					orderView.showEmptyState();
					takeGoodsView.showEmptyState();
					invoiceView.showEmptyState();
					break;
				case 1:
					// 采购商
					if (data.getData().getScFinanceData() != null && data.getData().getScFinanceData().isEntpMsg()) {
						financeView.setData(data.getData().getScFinanceData().getData());
					} else {
						financeView.showNotLoggedIn();
					}
					if (data.getData().getBuyersOrderResult() != null) {
						orderView.setBuyerData(data.getData().getBuyersOrderResult());
					} else {
						orderView.showEmptyState();
					}
					if (data.getData().getDeliveryResult() != null) {
						takeGoodsView.setData(data.getData().getDeliveryResult());
					} else {
						takeGoodsView.showEmptyState();
					}
					if (data.getData().getInvoiceResult() != null) {
						invoiceView.setData(data.getData().getInvoiceResult());
					} else {
						invoiceView.showEmptyState();
					}

					// 配置其他可见状态
					takeGoodsView.setVisibility(View.VISIBLE);
					invoiceView.setVisibility(View.VISIBLE);
					break;
				case 2:
					// 销售商
					if (data.getData().getScFinanceData() != null && data.getData().getScFinanceData().isEntpMsg()) {
						financeView.setData(data.getData().getScFinanceData().getData());
					} else {
						financeView.showNotLoggedIn();
					}
					if (data.getData().getSellerOrderResult() != null) {
						orderView.setSellerData(data.getData().getSellerOrderResult());
					} else {
						orderView.showEmptyState();
					}

					// 配置其他可见状态
					takeGoodsView.setVisibility(View.GONE);
					invoiceView.setVisibility(View.GONE);
					break;
			}
		} else {

			// Logged-out users get the default head image and empty cards.
			ivHead.setImageResource(R.mipmap.head);
			financeView.showNotLoggedIn();
			orderView.showEmptyState();

			takeGoodsView.showEmptyState();
			invoiceView.showEmptyState();
		}

		// topic
		topicView.setRedPoint(data.getData().getTopicResult().isDyMsg());
		if (!Tools.isListEmpty(data.getData().getTopicResult().getList())) {
			topicView.setData(data.getData().getTopicResult().getList());
		} else {
			topicView.showEmptyState();
		}

		boolean shouldShowFinance = KvUtils.getBoolean(mContext, "com.fendevik.myzallsteel.settingFinancial", true);
		if (shouldShowFinance) {
			financeView.setVisibility(View.VISIBLE);
		} else {
			financeView.setVisibility(View.GONE);
		}
		// 不展示金融
		financeView.setVisibility(View.GONE);

		// Topic card visibility follows the stored topic setting and is visible by default.
		boolean shouldShowTopic = KvUtils.getBoolean(mContext, "com.fendevik.myzallsteel.topic", true);
		if (shouldShowTopic) {
			topicView.setVisibility(View.VISIBLE);
		} else {
			topicView.setVisibility(View.GONE);
		}
	}

	@Override
	public void onRequestFinish(String callFlag) {
		// Only these two tags end the pull-to-refresh; other requests finishing leave it running.
		switch (callFlag) {
			case "queryIndexDynamicService":
			case "userInfoService":
				finishRefreshOrLoadMore(srlContent);
				break;
		}
	}

	private void onRefresh(RefreshLayout refreshLayout) {

		refreshData();
	}

	@OnClick({R.id.iv_head, R.id.iv_setting, R.id.rl_search, R.id.sign_view, R.id.ll_index, R.id.ll_caixiao, R.id.ll_topic, R.id.ll_flash, R.id.ll_order, R.id.ll_finance, R.id.ll_product, R.id.ll_score_mall,R.id.iv_authentication})
	public void onViewClicked(View view) {
		// Actions passed to executeWithLogin run through that helper rather than directly. The
		// search, index, flash, finance and product entries open their screens directly.
		switch (view.getId()) {
			case R.id.iv_authentication:
				executeWithLogin(mContext, () -> {
					openIdentityPageFromHome();
				});
				break;
			case R.id.sign_view:

				executeWithLogin(mContext, () -> {
					signIn();
				});

				break;
			case R.id.iv_head:
				executeWithLogin(mContext, () -> {
					openMine();
				});
				break;
			case R.id.iv_setting:
				executeWithLogin(mContext, () -> {
					openDynamicSetting();
				});
				break;
			case R.id.rl_search:
				openActivity(ZSearchActivity.class);
				break;
			case R.id.ll_index:
				openActivity(ZIndexActivity.class);
				break;
			case R.id.ll_caixiao:
				executeWithLogin(mContext, () -> {
					onCaixiaoClicked();
				});
				break;
			case R.id.ll_topic:
				// The topic entry opens no screen; it posts mainFragmentFindFocus for a subscriber
				// to handle.
				EventBus.getDefault().post("", "mainFragmentFindFocus");
				break;
			case R.id.ll_flash:
				openActivity(ZFastNewsActivity.class);
				break;
			case R.id.ll_order:
				executeWithLogin(mContext, () -> {
					onOrderClicked();
				});
				break;
			case R.id.ll_finance:
				openActivity(ProvideBankingActivity.class);
				break;
			case R.id.ll_product:
				openActivity(ZBusinessServiceActivity.class);
				break;
			case R.id.ll_score_mall:
				executeWithLogin(mContext, () -> {
					openScoreMall();
				});
				break;
		}
	}

	private void signIn() {
		NetUtils.postJsonSilent(this, mContext, SignData.class, new BaseRequestData(), "signInService");
	}

	/**
	 * Static method that only posts mainFragmentMine, leaving the screen switch to whichever code
	 * subscribes to that tag.
	 */
	public static void openMine() {

		EventBus.getDefault().post("", "mainFragmentMine");
	}

	private void openDynamicSetting() {

		openActivity(DynamicSettingActivity.class);
	}

	private void onOrderClicked() {

		// The role is re-read so a change since the last refresh is respected. Role 0 goes to
		// identity selection, and any other value goes to the order list.
		userRole = KvUtils.getInt(mContext, "com.fendevik.myzallsteel.role");

		if (userRole == 0) {
			openActivity(SelectIdentityActivity.class);
		} else {
			openActivity(ZOrderListActivity.class);
		}
	}

	private void onCaixiaoClicked() {

		userRole = KvUtils.getInt(mContext, "com.fendevik.myzallsteel.role");

		// For example, role 2 opens SaleDataActivity and role 1 opens PurchaseDataActivity. A
		// value outside 0 to 2 falls past the switch and also opens PurchaseDataActivity.
		switch (userRole) {
			case 0:
				openActivity(SelectIdentityActivity.class);
				return;
			case 2:
				openActivity(SaleDataActivity.class);
				return;
			case 1:
				openActivity(PurchaseDataActivity.class);
				return;
		}

		openActivity(PurchaseDataActivity.class);
	}

	private void openIdentityPageFromHome() {
		Bundle bundle = new Bundle();
		// Unlike the identity-selection launches in onOrderClicked and onCaixiaoClicked, this path
		// passes an isHomeFlag extra set to true.
		bundle.putBoolean("isHomeFlag", true);
		openActivityWithBundle(SelectIdentityActivity.class, bundle);
	}

	public final void loadUserInfo() {
		NetUtils.postJsonSilent(this, mContext, UserInfoData.class, new BaseRequestData(), "userInfoService");
	}

	private void openScoreMall() {
		Bundle bundle = new Bundle();
		// The web screen receives the page address under the url key.
		bundle.putString("url", "https://mobile.company.example/#/wish/index/list");
		openActivityWithBundle(PublicWebActivity.class, bundle);
	}

	@Override
	public void onResume() {
		super.onResume();
		// Refreshing on each resume brings the role, login state, prices and cards up to date
		// after returning from other screens.
		refreshData();
	}

	@Override
	public void onPause() {
		super.onPause();
		// Stops the topic card's flipping while the fragment is paused.
		topicView.stopFlipping();
	}
}
