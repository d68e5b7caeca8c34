/*
 * The buyer's main screen: a bottom tab bar drives a pager holding four fragments, and both are
 * built in initListener. Taps on the home tab switch at once. Other tabs go through selectTab,
 * which either switches or opens login and sets the bar back to currentTab. The loginTab
 * subscriber finishes the switch once login posts the index. Other EventBus subscribers switch
 * tabs or refresh the cart by casting entries of fragments, so they rely on that list's fixed
 * order. Push extras read in readExtras decide whether jumpToTarget runs two seconds after setup.
 */
package com.fendevik.myzallsteel.view.activity.buyer.main;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.KeyEvent;

import com.flyco.tablayout.CommonTabLayout;
import com.flyco.tablayout.listener.CustomTabEntity;
import com.flyco.tablayout.listener.OnTabSelectListener;
import com.tencent.bugly.Bugly;
import com.tencent.bugly.beta.Beta;
import com.fendevik.myzallsteel.R;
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
import com.fendevik.myzallsteel.view.fragment.buyer.main.BuyerMainFragment;
import com.fendevik.myzallsteel.view.fragment.buyer.mine.BuyerMineFragment;
import com.fendevik.myzallsteel.view.fragment.find.FindFragment;
import com.fendevik.myzallsteel.view.ui.viewpager.NoScrollNoAnimationViewPager;

import org.simple.eventbus.Subscriber;

import java.util.ArrayList;

/**
 * The buyer home shell: home, find, cart and mine tabs in a pager. Tabs after the first need login.
 * A push opens it with type (1 order, 2 news, 3 fast news), sourceId and webUrl.
 */
public class BuyerHomeActivity extends BaseActivity {

    /**
     * Tab indices 0 to 3 match the positions in fragments and the pager items, and every index in
     * this class assumes that.
     */
    public CommonTabLayout commonTabLayout;
    public NoScrollNoAnimationViewPager frameContainer;

    /**
     * Order fixes the indices used everywhere: 0 home, 1 find, 2 cart, 3 mine. refreshCarData and
     * mainFragmentFindFocus cast by position, so reordering breaks those casts.
     */
    public ArrayList<BaseFragment> fragments;
    /**
     * Last tab actually shown; the tab bar goes back to it when another tab needs login.
     */
    public int currentTab = 0;
    /**
     * Starts at 0, so the first back press is always at least 2000 ms later and only shows the
     * toast.
     */
    public long lastBackPressTime = 0;
    /**
     * 0 when no "type" extra came, which means no jump is scheduled.
     */
    public int launchType = 0;
    /**
     * Passed to the order or news detail screen by jumpToTarget; fast news ignores it.
     */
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
        launchType = extras.getInt("type", 0);
        sourceId = extras.getLong("sourceId", 0);
    }

    @Override
    public void initView() {
        commonTabLayout = findViewById(R.id.common_tab_layout);
        frameContainer = findViewById(R.id.frame_container);
    }

    @Override
    public void initListener() {
        initUpgrade();
        hideHeadLayout();
        KvUtils.putBoolean(context, "com.fendevik.myzallsteel.sysGuide", false);
        // The array must hold at least four titles, because entries 0 to 3 are read below.
        String[] titles = getResources().getStringArray(R.array.buyer_main_tags);
        fragments = new ArrayList<>();
        fragments.add(new BuyerMainFragment());
        fragments.add(new FindFragment());
        fragments.add(new CartFragment());
        fragments.add(new BuyerMineFragment());
        ArrayList<CustomTabEntity> tabEntities = new ArrayList<>();
        // Each entry is a title, a selected icon and an unselected icon, in the same order as
        // fragments.
        tabEntities.add(new MyCustomTabEntity(titles[0], R.mipmap.main_selected, R.mipmap.main_unselected));
        tabEntities.add(new MyCustomTabEntity(titles[1], R.mipmap.find_selected, R.mipmap.find_unselect));
        tabEntities.add(new MyCustomTabEntity(titles[2], R.mipmap.cart_selected, R.mipmap.cart_unselect));
        tabEntities.add(new MyCustomTabEntity(titles[3], R.mipmap.me_selected, R.mipmap.me_unselected));
        commonTabLayout.setTabData(tabEntities);
        // All four pages stay alive, so the subscribers below can call into them.
        frameContainer.setOffscreenPageLimit(fragments.size());
        frameContainer.setAdapter(new CommonPagerAdapter(context, getSupportFragmentManager(), fragments));
        commonTabLayout.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {
                if (position == 0) {
                    frameContainer.setCurrentItem(position);
                    currentTab = position;
                } else {
                    selectTab(position);
                }
            }

            @Override
            public void onTabReselect(int position) {
            }
        });
        // Types 0 and 4 never schedule the jump. Any other value is posted, and values outside 1
        // to 3 then do nothing in jumpToTarget.
        if (launchType != 0 && launchType != 4) {
            // Handler() binds to the current thread's looper, so jumpToTarget runs once on that
            // thread 2000 ms later.
            new Handler().postDelayed(this::jumpToTarget, 2000);
        }
    }

    @Override
    public void loadData() {
    }

    /**
     * Bugly's upgrade check (Settings' "check update"), set up as the other home shells do.
     */
    public final void initUpgrade() {
        // Bugly's upgrade dialog uses this layout, its first check waits 3000 ms, and the dialog
        // may appear only over activities listed in canShowUpgradeActs.
        Beta.upgradeDialogLayoutId = R.layout.common_update_dialog;
        Beta.initDelay = 3 * 1000;
        Beta.canShowUpgradeActs.add(BuyerHomeActivity.class);
        Bugly.init(context, "YOUR_BUGLY_APP_ID", false);
    }

    /**
     * Opens the tab when logged in; otherwise opens login, which posts loginTab with the index.
     */
    public final void selectTab(int index) {
        if (Tools.isLoggedIn(context)) {
            frameContainer.setCurrentItem(index);
            currentTab = index;
        } else {
            Bundle extras = new Bundle();
            extras.putInt("loginTag", index);
            openActivityWithExtras(LoginActivity.class, extras);
            // The bar has already moved its highlight on the tap. Setting it back keeps bar and
            // pager in step while login is open. Example: on home (0), a logged-out tap on cart
            // (2) shows 0 again, and after login loginTab(2) moves both.
            commonTabLayout.setCurrentTab(currentTab);
        }
    }

    /**
     * The cart tab's badge: the number of goods in the cart, hidden at 0.
     */
    public void showCartBadge(int count) {
        // Zero or negative counts hide the badge on tab 2.
        if (count > 0) {
            commonTabLayout.showMsg(2, count);
        } else {
            commonTabLayout.hideMsg(2);
        }
    }

    @Subscriber(tag = "refreshCarData")
    public void refreshCarData(String msg) {
        ((CartFragment) fragments.get(2)).refreshCart();
    }

    /**
     * Moves the pager, the bar and currentTab together with no login check. The other subscribers
     * reuse it.
     */
    @Subscriber(tag = "loginTab")
    public void loginTab(int index) {
        frameContainer.setCurrentItem(index);
        commonTabLayout.setCurrentTab(index);
        currentTab = index;
    }

    @Subscriber(tag = "outLoginSuccess")
    public void outLoginSuccess(String msg) {
        loginTab(0);
    }

    @Subscriber(tag = "mainFragmentFindFocus")
    public void mainFragmentFindFocus(String msg) {
        loginTab(1);
        // The find page's fourth tab is the followed topics.
        ((FindFragment) fragments.get(1)).setCurrentTab(3);
    }

    @Subscriber(tag = "mainFragmentMine")
    public void mainFragmentMine(String msg) {
        loginTab(3);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (KeyEvent.KEYCODE_BACK == keyCode) {
            long pressedTime = System.currentTimeMillis();
            // Example: presses at 10000 and 11500 ms are under 2000 apart, so the screen finishes.
            // Presses at 10000 and 12500 ms show the toast again and reset the time.
            if ((pressedTime - lastBackPressTime) >= 2000) {
                ToastUtil.showShortToast(context, "再点一次退出");
                lastBackPressTime = pressedTime;
            } else {
                finish();
            }
            // Consumes the back key so super never finishes the screen on the first press.
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * Opens what a push points at: 1 the order detail by role, 2 a news item, 3 the fast news.
     */
    public final void jumpToTarget() {
        switch (launchType) {
            case 1:
                // The order detail opens only when Tools.checkLogin returns true.
                if (Tools.checkLogin(context)) {
                    // A stored role of 2 picks the seller's order detail, and any other stored
                    // value picks the buyer's.
                    Intent intent = new Intent(context, KvUtils.getInt(context, "com.fendevik.myzallsteel.role") != 2
                            ? ZBuyerOrderDetailActivity.class : ZSellerOrderDetailActivity.class);
                    intent.putExtra("orderId", sourceId);
                    startActivity(intent);
                }
                break;
            case 2:
                Intent info = new Intent(context, ZNewsDetailActivity.class);
                info.putExtra("id", sourceId);
                startActivity(info);
                break;
            case 3:
                startActivity(new Intent(context, ZFastNewsActivity.class));
                break;
            default:
                break;
        }
    }
}
