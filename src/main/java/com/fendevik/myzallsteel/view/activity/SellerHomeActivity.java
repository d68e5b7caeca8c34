/*
 * Hosts a three-page home screen in which a tab strip drives a non-swipeable pager of home, find
 * and mine fragments. initListener builds the pages and tab icons and wires tab clicks. For launch
 * types other than 0 and 4, read in readExtras, it also schedules a jump to an order, news item or
 * fast-news page two seconds later. Tabs after the first are gated by login, and EventBus
 * subscribers move the pager after login or logout. Each resume refreshes the badge on the find
 * tab through a silent request answered in onDataSuccess, and loadData registers the push token
 * with the user's notification switches.
 */
package com.fendevik.myzallsteel.view.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.KeyEvent;

import butterknife.BindView;

import com.flyco.tablayout.CommonTabLayout;
import com.flyco.tablayout.listener.CustomTabEntity;
import com.flyco.tablayout.listener.OnTabSelectListener;
import com.tencent.bugly.Bugly;
import com.tencent.bugly.beta.Beta;
import com.wenming.library.LogReport;
import com.fendevik.myzallsteel.R;
import com.fendevik.myzallsteel.entity.BaseData;
import com.fendevik.myzallsteel.entity.MessageCountData;
import com.fendevik.myzallsteel.netbuild.NetUtils;
import com.fendevik.myzallsteel.requestentity.BaseRequestData;
import com.fendevik.myzallsteel.requestentity.RePushTokenData;
import com.fendevik.myzallsteel.utils.AppApplicationMgr;
import com.fendevik.myzallsteel.utils.DateUtils;
import com.fendevik.myzallsteel.utils.KvUtils;
import com.fendevik.myzallsteel.utils.MyCustomTabEntity;
import com.fendevik.myzallsteel.utils.ToastUtil;
import com.fendevik.myzallsteel.utils.Tools;
import com.fendevik.myzallsteel.view.activity.base.BaseActivity;
import com.fendevik.myzallsteel.view.activity.main.ZFastNewsActivity;
import com.fendevik.myzallsteel.view.activity.main.ZNewsDetailActivity;
import com.fendevik.myzallsteel.view.activity.manager.ZBuyerOrderDetailActivity;
import com.fendevik.myzallsteel.view.activity.manager.ZSellerOrderDetailActivity;
import com.fendevik.myzallsteel.view.activity.user.LoginActivity;
import com.fendevik.myzallsteel.view.adapter.CommonPagerAdapter;
import com.fendevik.myzallsteel.view.fragment.base.BaseFragment;
import com.fendevik.myzallsteel.view.fragment.buyer.cart.CartFragment;
import com.fendevik.myzallsteel.view.fragment.buyer.mine.BuyerMineFragment;
import com.fendevik.myzallsteel.view.fragment.find.FindFragment;
import com.fendevik.myzallsteel.view.fragment.main.MainNewFragment;
import com.fendevik.myzallsteel.view.ui.viewpager.NoScrollNoAnimationViewPager;

import java.util.ArrayList;

import org.simple.eventbus.Subscriber;

public class SellerHomeActivity extends BaseActivity {

    @BindView(R.id.common_tab_layout)
    public CommonTabLayout commonTabLayout;
    @BindView(R.id.frame_container)
    public NoScrollNoAnimationViewPager frameContainer;

    /**
     * Time of the last back press that showed the exit hint; 0 means there has been none yet.
     */
    public long lastBackPressTime = 0;

    public ArrayList<BaseFragment> fragments;

    /**
     * Index of the page actually shown. It is used to put the tab strip back when a login-gated
     * tab is refused.
     */
    public int currentTab = 0;
    /**
     * launchType and sourceId come from the launch extras; jumpToTarget decides what each type
     * opens.
     */
    public int launchType = 0;
    public long sourceId = 0;

    @Override
    public int getLayoutId() {
        return R.layout.activity_home;
    }

    @Override
    public String getPageTitle() {
        return null;
    }

    @Override
    public void readExtras(Bundle extras) {
        // Missing keys default to 0, and a launchType of 0 schedules no jump.
        launchType = extras.getInt("type", 0);
        sourceId = extras.getLong("sourceId", 0);
    }

    @Override
    public void initView() {

    }

    @Override
    public void initListener() {
        try {
            LogReport.getInstance().upload(context);
        } catch (Exception e) {
            e.printStackTrace();
        }
        initUpgrade();
        hideHeadLayout();
        KvUtils.putBoolean(context, "com.fendevik.myzallsteel.sysGuide", false);
        // 标签字符串数组
        String[] mTitles = getResources().getStringArray(R.array.main_tags);
        // 初始化fragement
        fragments = new ArrayList<>();
        fragments.add(new MainNewFragment());// 首页
        fragments.add(new FindFragment());
        fragments.add(new BuyerMineFragment());// 我的
        // 给TabLayout添加图片、title
        ArrayList<CustomTabEntity> mTabEntities = new ArrayList<>();
        // Inside a fixed time window the selected icons come from an alternate set. The unselected
        // icons are the same in both branches.
        if (DateUtils.getCurrentTimeMillis() >= DateUtils.parseDateTime("2021-09-25 23:59:59").getTime() &&
                DateUtils.getCurrentTimeMillis() <= DateUtils.parseDateTime("2021-10-8 23:59:59").getTime()) {
            // 指定时间段内使用另一套选中图标
            for (int i = 0; i < fragments.size(); i++) {
                // The fragment index i picks the title mTitles[i], so the main_tags array needs at
                // least three entries.
                switch (i) {
                    case 0:
                        mTabEntities.add(new MyCustomTabEntity(mTitles[i], R.mipmap.main_selected_ny, R.mipmap.main_unselected));
                        break;
                    case 1:
                        mTabEntities.add(new MyCustomTabEntity(mTitles[i], R.mipmap.find_selected_ny, R.mipmap.find_unselect));
                        break;
                    case 2:
                        mTabEntities.add(new MyCustomTabEntity(mTitles[i], R.mipmap.me_selected_ny, R.mipmap.me_unselected));
                        break;
                    default:
                        break;
                }
            }
        } else {
            for (int i = 0; i < fragments.size(); i++) {
                switch (i) {
                    case 0:
                        mTabEntities.add(new MyCustomTabEntity(mTitles[i], R.mipmap.main_selected, R.mipmap.main_unselected));
                        break;
                    case 1:
                        mTabEntities.add(new MyCustomTabEntity(mTitles[i], R.mipmap.find_selected, R.mipmap.find_unselect));
                        break;
                    case 2:
                        mTabEntities.add(new MyCustomTabEntity(mTitles[i], R.mipmap.me_selected, R.mipmap.me_unselected));
                        break;
                    default:
                        break;
                }
            }
        }
        // 关联viewPage切换
        commonTabLayout = findViewById(R.id.common_tab_layout);
        commonTabLayout.setTabData(mTabEntities);
        // A limit equal to the page count (3) keeps every fragment alive instead of recreating it
        // on each switch.
        frameContainer.setOffscreenPageLimit(fragments.size());
        frameContainer.setAdapter(new CommonPagerAdapter(context, getSupportFragmentManager(), fragments));
        commonTabLayout.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabReselect(int position) {

            }

            @Override
            public void onTabSelect(int position) {
                // The home tab switches freely. Every other position goes through selectTab, which
                // may refuse it and open login.
                switch (position) {
                    case 0:
                        frameContainer.setCurrentItem(position);
                        currentTab = position;
                        break;
                    default:
                        selectTab(position);
                        break;
                }
            }
        });

        // Types 0 and 4 mean no target. Any other type runs jumpToTarget on this thread's looper
        // after 2000 ms.
        if (launchType != 0) {
            if (launchType != 4) {
                // jump 2 target
                new Handler().postDelayed(this::jumpToTarget, 2000);
            }
        }
    }

    @Override
    public void loadData() {
        // Registration runs only when both a push token and a device id exist; otherwise nothing
        // is sent.
        if (!TextUtils.isEmpty(KvUtils.getUserPushToken(context)) && !TextUtils.isEmpty(AppApplicationMgr.getImei(context))) {
            RePushTokenData rePushToken = new RePushTokenData();
            RePushTokenData.DataEntity dataEntity = new RePushTokenData.DataEntity();
            dataEntity.setImei(AppApplicationMgr.getImei(context));
            dataEntity.setUserToken(KvUtils.getUserToken(context));
            dataEntity.setPushToken(KvUtils.getUserPushToken(context));
            dataEntity.setPhoneType(1);
            // Each switch defaults to on when it was never saved and is sent as 1 for on, 2 for
            // off. For example, push_notice saved as false gives orderPushStatus 2.
            if (KvUtils.getBoolean(context, "com.fendevik.myzallsteel.push_notice", true)) {
                dataEntity.setOrderPushStatus(1);
            } else {
                dataEntity.setOrderPushStatus(2);
            }
            if (KvUtils.getBoolean(context, "com.fendevik.myzallsteel.push_announcement", true)) {
                dataEntity.setSystemPushStatus(1);
            } else {
                dataEntity.setSystemPushStatus(2);
            }
            if (KvUtils.getBoolean(context, "com.fendevik.myzallsteel.push_fastnews", true)) {
                dataEntity.setFlashPushStatus(1);
            } else {
                dataEntity.setFlashPushStatus(2);
            }
            if (KvUtils.getBoolean(context, "com.fendevik.myzallsteel.push_message", true)) {
                dataEntity.setMessagePushStatus(1);
            } else {
                dataEntity.setMessagePushStatus(2);
            }
            rePushToken.setData(dataEntity);
            // The reply comes back with the tag registerPushTokenService, which onDataSuccess does
            // not handle, so it is ignored there.
            NetUtils.postJsonSilent(this, context, BaseData.class, rePushToken, "registerPushTokenService");
        }
    }

    /**
     * Moves the pager, the tab strip and currentTab together to index, without the login check in
     * selectTab.
     */
    @Subscriber(tag = "loginTab")
    public void loginTab(int index) {
        frameContainer.setCurrentItem(index);
        commonTabLayout.setCurrentTab(index);
        currentTab = index;
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (KeyEvent.KEYCODE_BACK == keyCode) {// 退出程序
            long pressedTime = System.currentTimeMillis();
            // 第二次点击间隔
            if ((pressedTime - lastBackPressTime) >= 2000) {
                invalidateOptionsMenu();
                ToastUtil.showShortToast(SellerHomeActivity.this, "再点一次退出");
                lastBackPressTime = pressedTime;
            } else {
                finish();
            }
            // Back is always consumed here, so the default back handling never runs.
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onResume() {
        super.onResume();
        // For logged-out users the badge on tab 1 is hidden and no request is sent.
        if (Tools.isLoggedIn(context)) {
            requestMessageCount();
        } else {
            commonTabLayout.hideMsg(1);
        }
    }

    @Subscriber(tag = "outLoginSuccess")
    public void outLoginSuccess(String msg) {
        // 用户退出成功后更新数据
        frameContainer.setCurrentItem(0);
        commonTabLayout.setCurrentTab(0);
        currentTab = 0;
    }

    @Subscriber(tag = "refreshCarData")
    public void refreshCarData(String msg) {
        // 刷新购物车数据
        if (fragments.get(2) instanceof CartFragment) {
            CartFragment cartFragment = ((CartFragment) fragments.get(2));
            cartFragment.refreshCart();
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
    }

    public final void requestMessageCount() {
        // Sends an empty base request. The answer arrives in onDataSuccess under the
        // messageCenterService tag.
        BaseRequestData messageCountData = new BaseRequestData();
        NetUtils.postJsonSilent(this, context, MessageCountData.class, messageCountData, "messageCenterService");
    }

    @Override
    public void onDataSuccess(BaseData result, String actionTag) {
        switch (actionTag) {
            case "messageCenterService":
                // The cast relies on requestMessageCount asking for MessageCountData under this
                // tag.
                MessageCountData messageCountData = (MessageCountData) result;
                if (messageCountData.getData().isDyMsg()) {
                    // Puts a badge with no number on tab 1, the find tab.
                    commonTabLayout.showMsg(1, 0);
                } else {
                    commonTabLayout.hideMsg(1);
                }
                break;
            default:
                break;
        }
    }

    public final void initUpgrade() {
        // 设置布局
        Beta.upgradeDialogLayoutId = R.layout.common_update_dialog;
        Beta.initDelay = 3 * 1000;
        Beta.canShowUpgradeActs.add(SellerHomeActivity.class);
        Bugly.init(context, "YOUR_BUGLY_APP_ID", false);
    }

    /**
     * 跳转到指定界面
     */
    public final void jumpToTarget() {
        // Only types 1 to 3 open a screen; 4 and unknown values do nothing.
        switch (launchType) {
            case 1:// 订单
                // The order page opens only if checkLogin passes. sourceId is passed as orderId.
                if (Tools.checkLogin(context)) {
                    Intent orderDetailIntent = new Intent(context, ZBuyerOrderDetailActivity.class);
                    Bundle bundle = new Bundle();
                    bundle.putLong("orderId", sourceId);
                    orderDetailIntent.putExtras(bundle);
                    int currentRole = KvUtils.getInt(context, "com.fendevik.myzallsteel.role");
                    // A stored role of 2 means seller. Any other role keeps the buyer page, whose
                    // class setClass sets again.
                    if (currentRole != 2) {
                        orderDetailIntent.setClass(context, ZBuyerOrderDetailActivity.class);
                        context.startActivity(orderDetailIntent);
                    } else {
                        // 卖家
                        orderDetailIntent.setClass(context, ZSellerOrderDetailActivity.class);
                        context.startActivity(orderDetailIntent);
                    }
                }
                break;
            case 2:// 资讯
                Intent info = new Intent(context, ZNewsDetailActivity.class);
                Bundle infoBundle = new Bundle();
                // For news, sourceId is passed under the key id. Fast news needs no id.
                infoBundle.putLong("id", sourceId);
                info.putExtras(infoBundle);
                context.startActivity(info);
                break;
            case 3:// 快讯
                context.startActivity(new Intent(context, ZFastNewsActivity.class));
                break;
            case 4:
                break;
            default:
                break;
        }
    }

    /**
     * 选择tab
     */
    public final void selectTab(int index) {
        // When the user is not logged in, the login screen gets the wanted tab as loginTag. The
        // tab strip is reset to currentTab because the pager did not move.
        if (Tools.isLoggedIn(context)) {
            frameContainer.setCurrentItem(index);
            currentTab = index;
        } else {
            Bundle extras = new Bundle();
            extras.putInt("loginTag", index);
            openActivityWithExtras(LoginActivity.class, extras);
            commonTabLayout.setCurrentTab(currentTab);
        }
    }
}
