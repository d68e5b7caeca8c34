/*
 * Settings screen that shows the app version and image-cache size, and routes taps to other
 * screens, web pages, an update check, cache clearing or logout. initView sets up the logout
 * button's visibility and the two labels once. onViewClicked dispatches on view id. Logout is a
 * confirm dialog that posts exitService; the local logout, broadcast and finish happen in
 * onRequestFinish for that tag. A resetPswSuccess event also closes the screen.
 */
package com.fendevik.myzallsteel.view.activity.user;

import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.mob.MobSDK;
import com.tencent.bugly.beta.Beta;
import com.fendevik.myzallsteel.R;
import com.fendevik.myzallsteel.entity.BaseData;
import com.fendevik.myzallsteel.netbuild.NetUtils;
import com.fendevik.myzallsteel.requestentity.BaseRequestData;
import com.fendevik.myzallsteel.utils.GlideLoader;
import com.fendevik.myzallsteel.utils.LoginHelper;
import com.fendevik.myzallsteel.utils.PhoneInfoUtil;
import com.fendevik.myzallsteel.utils.Tools;
import com.fendevik.myzallsteel.view.activity.base.BaseActivity;
import com.fendevik.myzallsteel.view.activity.buyer.mine.PrivacyActivity;
import com.fendevik.myzallsteel.view.activity.buyer.mine.SafeSettingActivity;
import com.fendevik.myzallsteel.view.activity.common.PublicWebActivity;
import com.fendevik.myzallsteel.view.ui.dialog.MyConfirmDialog;

import org.simple.eventbus.EventBus;
import org.simple.eventbus.Subscriber;

public class SettingActivity extends BaseActivity {

    @BindView(R.id.rl_about_us)
    public RelativeLayout rlAboutUs;
    @BindView(R.id.tv_out_login)
    public TextView tvOutLogin;
    @BindView(R.id.rl_check_update)
    public RelativeLayout rlCheckUpdate;
    @BindView(R.id.tv_current_version)
    public TextView tvCurrentVersion;
    @BindView(R.id.tv_cache_count)
    public TextView tvCacheCount;
    @BindView(R.id.rl_clear_cache)
    public RelativeLayout rlClearCache;
    @BindView(R.id.tv_record_num)
    public TextView tvRecordNum;
    /**
     * Built on the first showLogoutDialog call and reused afterward, so its callbacks are fixed
     * when it is created.
     */
    public MyConfirmDialog logoutDialog;

    @Override
    public String getPageTitle() {
        return "设置";
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_setting;
    }

    @Override
    public void loadData() {
    }

    @Override
    public void initListener() {
    }

    @Override
    public void initView() {
        // The logout button only appears when Tools reports a logged-in user.
        if (Tools.isLoggedIn(context)) {
            tvOutLogin.setVisibility(View.VISIBLE);
        } else {
            tvOutLogin.setVisibility(View.GONE);
        }
        // Prefixes the version name with V; a version name of "2.3.1" shows as "V2.3.1".
        tvCurrentVersion.setText(String.format("V%s", PhoneInfoUtil.getInstance().getVersionName(context)));
        String cacheSize = GlideLoader.getCacheSize(context);
        // Any size string containing "0.0", such as "0.0M", is replaced by the _0m string
        // resource; other sizes are shown as returned.
        if (cacheSize.contains("0.0")) {
            tvCacheCount.setText(getString(R.string._0m));
        } else {
            tvCacheCount.setText(cacheSize);
        }
    }

    /**
     * Ten ids are routed here. Each case opens a screen or a web page, or runs one action.
     */
    @OnClick({R.id.tv_out_login, R.id.rl_check_update, R.id.rl_about_us, R.id.rl_clear_cache, R.id.tv_record_num, R.id.rl_privacy_policy,  R.id.rl_personal_info, R.id.rl_account_safe, R.id.rl_notice, R.id.rl_cancel_account})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            // 个人信息
            case R.id.rl_personal_info:
                openActivity(PersonalInfoActivity.class);
                break;
            case R.id.rl_account_safe:
                openActivity(SafeSettingActivity.class);
                break;
            // 通知提醒
            case R.id.rl_notice:
                openActivity(MsgPushSettingActivity.class);
                break;
            // 注销账号
            case R.id.rl_cancel_account: {
                // Web pages open in PublicWebActivity, which reads the address from the "url"
                // extra.
                Bundle bundle = new Bundle();
                bundle.putString("url", "https://mobile.app.example/#/cancelAccount");
                openActivityWithExtras(PublicWebActivity.class, bundle);
            }
            break;
            // 关于我们
            case R.id.rl_about_us: {
                Bundle bundle = new Bundle();
                bundle.putString("url", "https://mobile.app.example/#/aboutUs?isShowShare=true");
                openActivityWithExtras(PublicWebActivity.class, bundle);
            }
            break;
            case R.id.tv_out_login:
                showLogoutDialog();
                break;
            case R.id.rl_check_update: {
                long nowTime = System.currentTimeMillis();
                // Throttles update checks to one per 3000 ms. lastUpdateCheckTime starts at 0, so
                // the first tap always passes. With a check at 10000 ms, a tap at 11500 is dropped
                // (1500 < 3000), while one at 13000 passes (3000 is not < 3000). A dropped tap
                // does not move the timestamp.
                if (nowTime - lastUpdateCheckTime < LAST_CHECK_INTERVAL) {
                    return;
                }
                lastUpdateCheckTime = nowTime;
                // 检查新版本
                Beta.checkUpgrade();
            }
            break;
            case R.id.rl_clear_cache:
                // Compares the label to the literal "0M". When it matches, clearing is skipped;
                // otherwise Glide's cache is cleared and the label reset.
                if (!tvCacheCount.getText().toString().equals("0M")) {
                    GlideLoader.clearCache(context);
                    tvCacheCount.setText(getString(R.string._0m));
                }
                break;
            case R.id.tv_record_num: {
                Bundle bundle = new Bundle();
                bundle.putString("url", "https://beian.miit.gov.cn/");
                openActivityWithExtras(PublicWebActivity.class, bundle);
            }
            break;
            // 隐私政策
            case R.id.rl_privacy_policy:
                openActivity(PrivacyActivity.class);
                break;
            default:
                break;
        }
    }

    /**
     * 显示退出登录提示框
     */
    public final void showLogoutDialog() {
        if (logoutDialog == null) {
            (logoutDialog = new MyConfirmDialog(context, new MyConfirmDialog.IMyConfirmDialogCallBack() {
                @Override
                public void onConfirm() {
                    //当隐私协议授权结果发生改变时，通知SDK
                    MobSDK.submitPolicyGrantResult(true, null);
                    // The exitService request carries an empty BaseRequestData; the result is
                    // handled by tag in onDataSuccess and onRequestFinish.
                    NetUtils.postJsonList(context, context, BaseData.class, new BaseRequestData(), "exitService");
                }

                @Override
                public void onCancel() {

                }
            })).setTitleText("提示").setMessageText("确定要退出登录吗？");
        }
        logoutDialog.show();
    }

    @Override
    public void onDataSuccess(BaseData model, String url) {
        switch (url) {
            // Nothing is done on success for exitService; the logout steps run in onRequestFinish
            // instead.
            case "exitService":
                break;
            default:
                break;
        }
    }

    /* **************************************************** 其他方法 *************************************************************** */

    @Override
    public void onRequestFinish(String url) {
        switch (url) {
            case "exitService":// 退出登录
            {
                // Order: clear the stored login, broadcast outLoginSuccess with an empty payload
                // so subscribers can react, then close this screen.
                LoginHelper.logout(context);
                // 登出成功，发送登出消息
                EventBus.getDefault().post("", "outLoginSuccess");
                finish();
            }
            break;
            default:
                break;
        }
    }

    /**
     * Any event tagged resetPswSuccess closes this screen; the payload is unused.
     */
    @Subscriber(tag = "resetPswSuccess")
    public void resetPswSuccess(String name) {
        finish();
    }

    // 连续两次检查更新的时间间隔
    private static final int LAST_CHECK_INTERVAL = 3 * 1000;
    /**
     * Wall-clock time of the last update check that ran; it is only written when a check passes
     * the throttle.
     */
    public long lastUpdateCheckTime;
}
