/*
 * Hosts the app's four main tabs (home, find, manager, me) as fragments in a ViewPager driven by a
 * bottom CommonTabLayout. The same index (0 to 3) picks the tab, the pager page and the entry in
 * the fragments list. The find and manager tabs need a login: without one they open LoginActivity
 * and put the highlight back on the previous tab, and EventBus subscribers switch tabs when
 * matching tags are posted. On start it sets up Bugly upgrades, registers the push token and, if
 * the launch came from a notification, opens the order, news or fast-news page after a delay. Each
 * onResume refreshes the unread-message badge on the find tab.
 */
package com.fendevik.myzallsteel.view.activity.main;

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
import com.fendevik.myzallsteel.R;
import com.fendevik.myzallsteel.entity.BaseData;
import com.fendevik.myzallsteel.entity.MessageCountData;
import com.fendevik.myzallsteel.netbuild.NetUtils;
import com.fendevik.myzallsteel.requestentity.BaseRequestData;
import com.fendevik.myzallsteel.requestentity.RePushTokenData;
import com.fendevik.myzallsteel.utils.AppApplicationMgr;
import com.fendevik.myzallsteel.utils.KvUtils;
import com.fendevik.myzallsteel.utils.MyCustomTabEntity;
import com.fendevik.myzallsteel.utils.ToastUtil;
import com.fendevik.myzallsteel.utils.Tools;
import com.fendevik.myzallsteel.view.activity.base.BaseActivity;
import com.fendevik.myzallsteel.view.activity.manager.ZBuyerOrderDetailActivity;
import com.fendevik.myzallsteel.view.activity.manager.ZSellerOrderDetailActivity;
import com.fendevik.myzallsteel.view.activity.user.LoginActivity;
import com.fendevik.myzallsteel.view.adapter.CommonPagerAdapter;
import com.fendevik.myzallsteel.view.fragment.base.BaseFragment;
import com.fendevik.myzallsteel.view.fragment.find.FindFragment;
import com.fendevik.myzallsteel.view.fragment.main.MainNewFragment;
import com.fendevik.myzallsteel.view.fragment.manager.ManagerFragment;
import com.fendevik.myzallsteel.view.fragment.user.MeFragment;
import com.fendevik.myzallsteel.view.ui.viewpager.NoScrollNoAnimationViewPager;

import java.util.ArrayList;

import org.simple.eventbus.Subscriber;

/**
 * @Description 类描述：首页界面
 */
public class HomeActivity extends BaseActivity {
    @BindView(R.id.common_tab_layout)
    public CommonTabLayout commonTabLayout;
    @BindView(R.id.frame_container)
    public NoScrollNoAnimationViewPager frameContainer;
    /**
     * Holds 0 until the first back press, so that first press always gives a large gap and shows
     * the toast instead of exiting.
     */
    public long lastBackPressTime = 0L;// 上次按键时间
    /**
     * The order is fixed by initListener; the tab listener and the subscribers below fetch
     * fragments by index (1 is FindFragment, 3 is MeFragment), so the casts depend on that order.
     */
    public ArrayList<BaseFragment> fragments;// 首页各个页面
    /**
     * The last tab the pager actually moved to; the tab listener returns the highlight here when a
     * login-only tab is refused.
     */
    public int selectedTab = 0;//选中的item
    public int entryType = 0;//点击推送的首页跳转方式 0、4-不跳转 1-订单详情 2-新闻详情 3-快讯
    /**
     * Sent as "orderId" for an order jump and as "id" for a news jump; fast news does not use it.
     */
    public long sourceId = 0L;//点击推送的订单或新闻id


    @Override
    public void readExtras(Bundle extras) {
        // Both extras fall back to 0 when missing, and entry type 0 means no jump.
        entryType = extras.getInt("type", 0);
        sourceId = extras.getLong("sourceId", 0);
    }

    @Override
    public String getPageTitle() {
        return null;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_home;
    }

    @Override
    public void initView() {

    }

    @Override
    public void initListener() {
        initBugly();
        initBaseViews();
        // Sets the guide flag to false each time the home screen is set up.
        KvUtils.putBoolean(context, "com.fendevik.myzallsteel.sysGuide", false);//记录新手引导标记
        // mainTabs must hold at least four labels, because the loop reads mainTabs[0] to
        // mainTabs[3].
        String[] mainTabs = getResources().getStringArray(R.array.main_tags);
        fragments = new ArrayList<>();
        MainNewFragment mainNewFragment = new MainNewFragment();
        FindFragment findFragment = new FindFragment();
        ManagerFragment managerFragment = new ManagerFragment();
        MeFragment meFragment = new MeFragment();
        fragments.add(mainNewFragment);
        fragments.add(findFragment);
        fragments.add(managerFragment);
        fragments.add(meFragment);
        ArrayList<CustomTabEntity> customTabEntities = new ArrayList<>();
        // Builds one tab entry per fragment, pairing label i with its selected and unselected
        // icons, so tab i lines up with page i.
        for (int i = 0; i < fragments.size(); i++) {
            switch (i) {
                case 0:
                    customTabEntities.add(new MyCustomTabEntity(mainTabs[i], R.mipmap.main_selected, R.mipmap.main_unselected));
                    break;
                case 1:
                    customTabEntities.add(new MyCustomTabEntity(mainTabs[i], R.mipmap.find_selected, R.mipmap.find_unselect));
                    break;
                case 2:
                    customTabEntities.add(new MyCustomTabEntity(mainTabs[i], R.mipmap.cart_selected, R.mipmap.cart_unselect));
                    break;
                case 3:
                    customTabEntities.add(new MyCustomTabEntity(mainTabs[i], R.mipmap.me_selected, R.mipmap.me_unselected));
                    break;
                default:
                    break;
            }
        }
        commonTabLayout = findViewById(R.id.common_tab_layout);
        commonTabLayout.setTabData(customTabEntities);
        // A limit equal to the fragment count keeps all four pages alive, so switching tabs does
        // not rebuild them.
        frameContainer.setOffscreenPageLimit(fragments.size());

        frameContainer.setAdapter(new CommonPagerAdapter(context, getSupportFragmentManager(), fragments));
        commonTabLayout.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {
                // The extra "managerLogin" has the same value as the tag of the managerLogin
                // subscriber, which moves to tab 2 when that tag is posted.
                if (position == 2) {//点击管理页，未登录则跳转登录
                    if (Tools.isLoggedIn(context)) {
                        frameContainer.setCurrentItem(position);
                        selectedTab = position;
                    } else {
                        Bundle bundle = new Bundle();
                        bundle.putString("managerTag", "managerLogin");
                        openActivityWithExtras(LoginActivity.class, bundle);
                        // Without this reset the tab bar would highlight the manager tab while the
                        // pager still shows the old page.
                        commonTabLayout.setCurrentTab(selectedTab);
                    }
                } else if (position == 1) {
                    //点击发现页，未登录则跳转登录
                    if (Tools.isLoggedIn(context)) {
                        frameContainer.setCurrentItem(position);
                        selectedTab = position;
                    } else {
                        Bundle bundle = new Bundle();
                        // Follows the manager case: "findLogin" matches the findLogin subscriber,
                        // which moves to tab 1.
                        bundle.putString("findTag", "findLogin");
                        openActivityWithExtras(LoginActivity.class, bundle);
                        commonTabLayout.setCurrentTab(selectedTab);
                    }
                } else {
                    frameContainer.setCurrentItem(position);
                    selectedTab = position;
                }
            }

            @Override
            public void onTabReselect(int position) {

            }
        });
        // Types 0 and 4 mean no jump. Types 1 to 3 wait 2000 ms on a Handler bound to the current
        // thread's looper, then run jumpByEntryType.
        if (entryType != 0 && entryType != 4) {
            new Handler().postDelayed(() -> {
                jumpByEntryType();
            }, 2000);
        }
    }

    @Override
    public void loadData() {
        // Registers only when both a push token and an IMEI are stored. The token, IMEI, user
        // token and the four notification switches are sent in one silent request.
        if (!TextUtils.isEmpty(KvUtils.getUserPushToken(context)) && !TextUtils.isEmpty(AppApplicationMgr.getImei(context))) {
            RePushTokenData tokenData = new RePushTokenData();
            RePushTokenData.DataEntity dataEntity = new RePushTokenData.DataEntity();
            dataEntity.setImei(AppApplicationMgr.getImei(context));
            dataEntity.setUserToken(KvUtils.getUserToken(context));
            dataEntity.setPushToken(KvUtils.getUserPushToken(context));
            dataEntity.setPhoneType(1);
            // Each switch defaults to true when never saved and maps to 1 when on and 2 when off.
            // With push_notice unset, for example, orderPushStatus becomes 1.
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
            tokenData.setData(dataEntity);
            NetUtils.postJsonSilent(this, context, BaseData.class, tokenData, "registerPushTokenService");
        }
    }


    /**
     * 点击返回键，2秒内双击则关闭APP
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Example: a press at 10000 ms with lastBackPressTime 0 shows the toast and stores 10000.
        // A second press at 11500 ms gives 1500 < 2000 and finishes. Returning true consumes the
        // back key in both branches.
        if (KeyEvent.KEYCODE_BACK == keyCode) {
            long backPressTime = System.currentTimeMillis();
            if (backPressTime - lastBackPressTime < 2000) {//双击退出
                finish();
            } else {
                invalidateOptionsMenu();
                ToastUtil.showShortToast(this, "再点一次退出");
                lastBackPressTime = backPressTime;
            }
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onResume() {
        super.onResume();
        //如果是登陆状态，查询消息中心的新消息
        if (Tools.isLoggedIn(context)) requestMessageCount();
        else commonTabLayout.hideMsg(1);
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {

    }

    /**
     * 方法描述：请求消息中心的新消息
     */
    public final void requestMessageCount() {
        NetUtils.postJsonSilent(this, context, MessageCountData.class, new BaseRequestData(), "messageCenterService");
    }

    @Override
    public void onDataSuccess(BaseData result, String tag) {
        // Routes responses by the tag passed to postJsonSilent; "messageCenterService" is safe to
        // cast because requestMessageCount asked for MessageCountData.
        switch (tag) {
            case "messageCenterService":
                MessageCountData data = (MessageCountData) result;
                // isDyMsg decides the badge on tab 1: it is shown when true and hidden when false.
                if (data.getData().isDyMsg()) {
                    commonTabLayout.showMsg(1, 0);// 有新消息时显示提示
                } else {
                    commonTabLayout.hideMsg(1);
                }
                break;
            default:
                break;
        }
    }

    /**
     * 方法描述：初始化腾讯bugly更新
     */
    public final void initBugly() {
        // The upgrade dialog layout, the 3000 ms delay and the activities allowed to show it are
        // set on Beta before Bugly.init runs.
        Beta.upgradeDialogLayoutId = R.layout.common_update_dialog;
        Beta.initDelay = 3 * 1000;// 延迟3秒进入升级弹框提示
        // Adds HomeActivity to the activities where the upgrade dialog may appear.
        Beta.canShowUpgradeActs.add(HomeActivity.class);
        Bugly.init(context, "YOUR_BUGLY_APP_ID", false);
    }

    /**
     * 根据消息推送的跳转方式进行跳转
     */
    public final void jumpByEntryType() {
        switch (entryType) {
            case 1://订单通知
                // An order jump needs Tools.checkLogin to pass. Stored role 2 opens the seller
                // order detail; any other role value opens the buyer one, both with the same
                // "orderId" extra.
                if (Tools.checkLogin(context)) {
                    Intent intent = new Intent(context, ZBuyerOrderDetailActivity.class);
                    Bundle bundle = new Bundle();
                    bundle.putLong("orderId", sourceId);
                    intent.putExtras(bundle);
                    if (KvUtils.getInt(context, "com.fendevik.myzallsteel.role") != 2) {
                        // setClass replaces the target from the constructor, so the role check
                        // alone decides which detail screen starts.
                        intent.setClass(context, ZBuyerOrderDetailActivity.class);
                        context.startActivity(intent);
                    } else {
                        intent.setClass(context, ZSellerOrderDetailActivity.class);
                        context.startActivity(intent);
                    }
                }
                break;
            case 2://新闻详情
                Intent detailIntent = new Intent(context, ZNewsDetailActivity.class);
                Bundle detailBundle = new Bundle();
                detailBundle.putLong("id", sourceId);
                detailIntent.putExtras(detailBundle);
                context.startActivity(detailIntent);
                break;
            case 3://快讯页面
                Intent fastIntent = new Intent(context, ZFastNewsActivity.class);
                context.startActivity(fastIntent);
                break;
            default:
                break;
        }
    }

    @Subscriber(tag = "mainRefreshScore")
    public void mainRefreshScore(@SuppressWarnings("unused") String data) {
        // Calls onResume on the MeFragment at index 3 directly, making it reload its content
        // without a lifecycle change.
        MeFragment meFragment = (MeFragment) fragments.get(3);
        meFragment.onResume();
    }


    @Subscriber(tag = "managerLogin")
    public void managerLogin(@SuppressWarnings("unused") String data) {
        // Pager, tab highlight and selectedTab are all updated, so a later refused tab click
        // returns to the manager tab.
        frameContainer.setCurrentItem(2);
        commonTabLayout.setCurrentTab(2);
        selectedTab = 2;
    }

    @Subscriber(tag = "findLogin")
    public void findLogin(@SuppressWarnings("unused") String data) {
        frameContainer.setCurrentItem(1);
        commonTabLayout.setCurrentTab(1);
        selectedTab = 1;
    }

    @Subscriber(tag = "mainFragmentFind")
    public void mainFragmentFind(@SuppressWarnings("unused") String data) {
        frameContainer.setCurrentItem(1);
        commonTabLayout.setCurrentTab(1);
    }

    @Subscriber(tag = "mainFragmentFindFocus")
    public void mainFragmentFindFocus(@SuppressWarnings("unused") String data) {
        // Moves to the find tab, then has FindFragment select its own inner tab 2.
        frameContainer.setCurrentItem(1);
        commonTabLayout.setCurrentTab(1);
        FindFragment findFragment = (FindFragment) fragments.get(1);
        findFragment.setCurrentTab(2);
    }

    @Subscriber(tag = "mainFragmentMine")
    public void mainFragmentMine(@SuppressWarnings("unused") String data) {
        // Like mainFragmentFind, this moves pager and highlight but leaves selectedTab as it was.
        frameContainer.setCurrentItem(3);
        commonTabLayout.setCurrentTab(3);
    }
}
