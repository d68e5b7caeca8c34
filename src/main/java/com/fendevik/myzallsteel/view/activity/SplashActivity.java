/*
 * Runs the launch screen. On first launch it shows a privacy dialog. Once the user agrees, it
 * shows either a four-page swipeable guide with a matching row of indicator dots, or an ad screen
 * whose countdown timer opens the buyer home when it ends. Agreement and the guide flag are read
 * from KvUtils under fixed keys, and the guide flag defaults to true. Every exit to the next
 * screen goes through openBuyerHome: countdown end, the skip, countdown or go taps, or agreeing
 * while the guide is off. openBuyerHome forwards the type, sourceId and webUrl extras captured in
 * readExtras.
 */
package com.fendevik.myzallsteel.view.activity;

import android.Manifest;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.provider.Settings;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.baidu.mobstat.StatService;
import com.jaeger.library.StatusBarUtil;
import com.mob.MobSDK;
import com.tencent.smtt.sdk.QbSdk;
import com.fendevik.myzallsteel.R;
import com.fendevik.myzallsteel.utils.AppApplicationMgr;
import com.fendevik.myzallsteel.utils.DateUtils;
import com.fendevik.myzallsteel.utils.GlideLoader;
import com.fendevik.myzallsteel.utils.KvUtils;
import com.fendevik.myzallsteel.utils.LogUtils;
import com.fendevik.myzallsteel.utils.MyCountDownTimer;
import com.fendevik.myzallsteel.view.activity.base.BaseActivity;
import com.fendevik.myzallsteel.view.activity.buyer.main.BuyerHomeActivity;
import com.fendevik.myzallsteel.view.adapter.IndicatorPagerAdapter;
import com.fendevik.myzallsteel.view.ui.dialog.MyConfirmDialog;
import com.fendevik.myzallsteel.view.ui.dialog.MyHomePriDialog;
import com.fendevik.myzallsteel.view.ui.glideapp.GlideApp;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import pub.devrel.easypermissions.EasyPermissions;

/**
 * @describe 闪屏页
 */
public class SplashActivity extends BaseActivity implements EasyPermissions.PermissionCallbacks {
    @BindView(R.id.cl_flash)
    public RelativeLayout clFlash;
    @BindView(R.id.viewpager)
    public ViewPager viewpager;
    @BindView(R.id.welcome_rg)
    public LinearLayout welcomeRg;
    @BindView(R.id.rl_guide)
    public RelativeLayout rlGuide;
    @BindView(R.id.tv_countdown)
    public TextView tvCountdown;
    @BindView(R.id.ll_skip)
    public LinearLayout llSkip;
    @BindView(R.id.iv_splash)
    public ImageView ivSplash;
    @BindView(R.id.tv_go)
    public TextView tvGo;

    /**
     * onPermissionsDenied compares the denied list against this array's length, so its entry count
     * (four) decides when a denial still starts the countdown.
     */
    public String[] PERMISSIONS = {Manifest.permission.READ_PHONE_STATE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.CALL_PHONE};
    /**
     * type, sourceId and webUrl keep these defaults unless readExtras overwrites them, and
     * openBuyerHome passes them on unchanged.
     */
    public int type = 0;
    public long sourceId = 0;
    public String webUrl = "";
    /**
     * Each entry becomes one guide page. Its length sets both the number of dots and the last-page
     * index that reveals tvGo. The two background arrays below are indexed by page position, so
     * they need at least as many entries.
     */
    public static final int[] INDICATOR_LAYOUTS = new int[]{R.layout.indicator1_img,
            R.layout.indicator2_img,
            R.layout.indicator3_img,
            R.layout.indicator4_img};
    public static final int[] CHECKED_INDICATOR_BGS = new int[]{R.drawable.splash_indicator1_checked_bg,
            R.drawable.splash_indicator2_checked_bg,
            R.drawable.splash_indicator3_checked_bg,
            R.drawable.splash_indicator4_checked_bg};
    public static final int[] NORMAL_INDICATOR_BGS = new int[]{R.drawable.splash_indicator1_normal_bg,
            R.drawable.splash_indicator2_normal_bg,
            R.drawable.splash_indicator3_normal_bg,
            R.drawable.splash_indicator4_normal_bg};
    @BindView(R.id.iv_sp_bg)
    public ImageView ivSpBg;
    @BindView(R.id.iv_happy_newyear)
    public ImageView ivHappyNewyear;
    @BindView(R.id.rl_ad)
    public RelativeLayout rlAd;
    /**
     * Created only in showSplashAd's ad branch. When the guide is shown it stays null, and
     * startCountdown relies on guideShown to leave it alone.
     */
    public TimeCount countDownTimer;
    /**
     * Overwritten from the stored guide flag in showSplashAd or onAgree. While true, the countdown
     * never starts.
     */
    public boolean guideShown = true;
    public MyHomePriDialog homePriDialog;
    public IndicatorPagerAdapter indicatorAdapter;
    public List<View> indicatorViews = new ArrayList<>();
    public MyConfirmDialog confirmDialog;
    /**
     * Set when the user is sent to app settings and reset in onResume; no other code shown reads
     * it.
     */
    public boolean returningFromSettings;
    public int adType = 1; //广告类型  1.新年活动图片  2.平时的闪屏图片

    @Override
    public int getLayoutId() {
        return R.layout.activity_splash;
    }

    /**
     * Inflates size dots into welcomeRg with ids 0 to size-1 and appends each to indicatorViews,
     * which onPageSelected later walks.
     */
    public final void setupIndicators(int size) {
        LayoutInflater inflater = LayoutInflater.from(this);
        welcomeRg.removeAllViews();
        for (int i = 0; i < size; i++) {
            View indicator = inflater.inflate(R.layout.splash_view_indicator, welcomeRg, false);
            indicator.setId(i);
            welcomeRg.addView(indicator);
            indicatorViews.add(indicator);
        }
        // Only dot 0 starts checked, with its own checked background; every other dot takes the
        // first normal background.
        for (int i = 0; i < indicatorViews.size(); i++) {
            if (i == 0) {
                indicatorViews.get(i).setBackgroundResource(CHECKED_INDICATOR_BGS[i]);
            } else {
                //默认设置全部都为未选中状态
                indicatorViews.get(i).setBackgroundResource(NORMAL_INDICATOR_BGS[0]);
            }
        }
    }

    /**
     * 开启统计
     */
    public final void startStatistics() {
        // Reached only after privacy agreement, either already stored (initListener) or just given
        // (onAgree), so the X5 kernel setup and auto-tracing never start before consent.
        initX5Web();
        StatService.autoTrace(this);
    }

    @Override
    public void readExtras(Bundle extras) {
        // Missing keys fall back to 0, 0 and an empty URL, matching the field defaults.
        type = extras.getInt("type", 0);
        sourceId = extras.getLong("sourceId", 0);
        webUrl = extras.getString("webUrl", "");
    }

    @Override
    public void initView() {

    }

    @Override
    public void loadData() {

    }

    @Override
    public String getPageTitle() {
        return null;
    }

    @Override
    public void initListener() {
        // Runs after the views are bound, since showSplashAd and the dialogs touch bound fields.
        StatusBarUtil.setTranslucentForImageView(this, 0, null);
        hideHeadLayout();
        showPermissionDialog();

        // With stored agreement, the guide or ad is shown and the countdown started. Otherwise the
        // privacy dialog's onAgree does the same setup but goes straight to the buyer home when no
        // guide is due, without any countdown.
        boolean isAgreePolicy = KvUtils.getBoolean(context, "com.fendevik.myzallsteel.isagreepri", false);
        if (isAgreePolicy) {
            showSplashAd();
            startCountdown();
            startStatistics();
        } else {
            showPrivacyDialog();
        }
        //校验本地版本号
        String localVersion = AppApplicationMgr.getVersionName(context);
        LogUtils.log("本地版本号" + localVersion);
        // The cache is cleared once per version change. For example, a stored "1.2.0" against an
        // installed "1.3.0" clears the Glide cache and stores "1.3.0", so the next launch skips
        // the clear.
        String localInfo = KvUtils.getString(context, "com.fendevik.myzallsteel.localVersion");
        if (!localInfo.equals(localVersion)) {
            GlideLoader.clearCache(context);
            KvUtils.putString(context, "com.fendevik.myzallsteel.localVersion", localVersion);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Cancelling here stops onFinish from calling openBuyerHome after the activity is
        // destroyed.
        if (countDownTimer != null) {
            countDownTimer.cancel();
            countDownTimer = null;
        }
    }

    public final void showPermissionDialog() {
        // The dialog is built lazily, so repeated calls reuse one instance and only reapply its
        // texts and cancel flags.
        if (confirmDialog == null) {
            confirmDialog = new MyConfirmDialog(context, new MyConfirmDialog.IMyConfirmDialogCallBack() {
                @Override
                public void onConfirm() {
                    // Opens this package's app-details settings page, where the user can grant
                    // permissions by hand.
                    returningFromSettings = true;
                    Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                    Uri uri = Uri.fromParts("package", getApplicationContext().getPackageName(), null);
                    intent.setData(uri);
                    startActivity(intent);
                    confirmDialog.dismiss();
                }

                @Override
                public void onCancel() {

                }
            });
        }
        confirmDialog.setTitleText("提示")
                .setMessageText("未获取您的相关权限，示例应用无法开启，请前往应用权限设置打开权限。")
                .setSingleText("去打开")
                .setSingleButtonMode(true);
        confirmDialog.setCanceledOnTouchOutside(false);
        confirmDialog.setCancelable(false);
    }

    @Override
    public void onPermissionsGranted(int requestCode, @NonNull List<String> perms) {
        // Only results for request code 6666 are acted on.
        if (requestCode == 6666) {
            startCountdown();
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        // EasyPermissions dispatches these results to onPermissionsGranted or onPermissionsDenied
        // on this activity.
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Forward results to EasyPermissions
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this);
    }

    @Override
    public void onPermissionsDenied(int requestCode, @NonNull List<String> perms) {

        if (requestCode == 6666) {
            // If all four permissions are denied (4 == 4), the countdown still starts. A partial
            // denial, for example two of four, starts nothing here.
            if (perms.size() == PERMISSIONS.length) {
                startCountdown();
            }
        }

    }

    @Override
    public void onResume() {
        super.onResume();
        if (returningFromSettings) {
            returningFromSettings = false;
        }
    }

    /**
     * 显示广告页
     */
    public final void showSplashAd() {
        // A true flag, which is also the default when nothing is stored, shows the guide pager and
        // hides the ad layout.
        guideShown = KvUtils.getBoolean(context, "com.fendevik.myzallsteel.sysGuide", true);
        if (guideShown) {
            rlGuide.setVisibility(View.VISIBLE);
            clFlash.setVisibility(View.GONE);
            initGuidePages();
        } else {
            rlGuide.setVisibility(View.GONE);
            clFlash.setVisibility(View.VISIBLE);
            // 2021.7.11活动结束
            if (DateUtils.getCurrentTimeMillis() <= DateUtils.parseDate("2021-07-11 23:59:59").getTime()) {
                adType = 1;
                countDownTimer = new TimeCount(5 * 1000, 1000);
                GlideApp.with(context).load("http://cdn.company.example/APP/imgs/ad/activitypic.png").centerCrop().into(ivHappyNewyear);
            } else {
                adType = 2;
                countDownTimer = new TimeCount(3 * 1000, 1000);
            }
            // Both splash images load in either timer case, with a white placeholder until they
            // arrive.
            GlideLoader.loadImageWithPlaceholder(context, ivSplash, "https://cdn.company.example/APP/imgs/ad/splash_content.png", R.color.font_white);
            GlideLoader.loadImageWithPlaceholder(context, ivSpBg, "https://cdn.company.example/APP/imgs/ad/splash_bg.png", R.color.font_white);
        }
    }

    /**
     * 第一次进入，显示隐私协议弹框
     */
    public final void showPrivacyDialog() {
        // The dialog cannot be dismissed by back or outside taps, so the user must choose agree or
        // reject.
        homePriDialog = new MyHomePriDialog(context);
        homePriDialog.show();
        homePriDialog.setCanceledOnTouchOutside(false);
        homePriDialog.setCancelable(false);
        homePriDialog.setListener(new MyHomePriDialog.OnHomePriDialogListener() {
            @Override
            public void onAgree() {
                // The stored agreement also goes to MobSDK before statistics start.
                KvUtils.putBoolean(context, "com.fendevik.myzallsteel.isagreepri", true);
                MobSDK.submitPolicyGrantResult(true, null);
                guideShown = KvUtils.getBoolean(context, "com.fendevik.myzallsteel.sysGuide", true);
                startStatistics();
                if (guideShown) {
                    rlGuide.setVisibility(View.VISIBLE);
                    clFlash.setVisibility(View.GONE);
                    initGuidePages();
                } else {
                    openBuyerHome();
                }
            }

            @Override
            public void onReject() {
                // A rejection is stored as false and the activity finishes, so the dialog appears
                // again on the next launch.
                KvUtils.putBoolean(context, "com.fendevik.myzallsteel.isagreepri", false);
                finish();
            }
        });
    }

    public final void initGuidePages() {
        welcomeRg.setVisibility(View.VISIBLE);
        // The dots are built before the adapter so onPageSelected finds every entry in
        // indicatorViews.
        setupIndicators(INDICATOR_LAYOUTS.length);
        List<View> guideList = new ArrayList<>();
        LayoutInflater inflater = LayoutInflater.from(this);
        for (int layoutId : INDICATOR_LAYOUTS) {
            // Pages are inflated without a parent; the adapter receives them as a list in
            // INDICATOR_LAYOUTS order.
            guideList.add(inflater.inflate(layoutId, null, false));
        }
        // 初始化Adapter
        indicatorAdapter = new IndicatorPagerAdapter(context, guideList);
        viewpager.setAdapter(indicatorAdapter);
        viewpager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // The selected dot gets its own checked background, and the others get the
                // selected page's normal background. For example, at position 2, dot 2 uses
                // CHECKED_INDICATOR_BGS[2] and dots 0, 1 and 3 use NORMAL_INDICATOR_BGS[2].
                for (int i = 0; i < indicatorViews.size(); i++) {
                    if (i == position) {
                        indicatorViews.get(i).setBackgroundResource(CHECKED_INDICATOR_BGS[i]);
                    } else {
                        indicatorViews.get(i).setBackgroundResource(NORMAL_INDICATOR_BGS[position]);
                    }
                }
                // On the last page (index 3), the dots give way to tvGo, whose click opens the
                // buyer home.
                if (position == INDICATOR_LAYOUTS.length - 1) {
                    tvGo.setVisibility(View.VISIBLE);
                    welcomeRg.setVisibility(View.GONE);
                } else {
                    tvGo.setVisibility(View.GONE);
                    welcomeRg.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    public final void initX5Web() {
        // The TBS settings map is applied before initX5Environment so the speedy class loader
        // option is in place when the kernel loads.
        HashMap<String, Object> map = new HashMap<>();
        map.put("use_speedy_classloader", true);
        QbSdk.initTbsSettings(map);

        QbSdk.PreInitCallback cb = new QbSdk.PreInitCallback() {
            @Override
            public void onViewInitFinished(boolean b) {
                //x5內核初始化完成的回调，为true表示x5内核加载成功
                Log.e("x5webview", " 加载x5webview " + b);
            }

            @Override
            public void onCoreInitFinished() {

            }
        };
        QbSdk.initX5Environment(getApplicationContext(), cb);
    }

    public final void startCountdown() {
        // The guard matters because countDownTimer is only created in the ad branch of
        // showSplashAd.
        if (!guideShown) {
            countDownTimer.start();
        }
    }

    public class TimeCount extends MyCountDownTimer {
        public TimeCount(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
        }

        @Override
        public void onTick(long millisUntilFinished) {
            // Adding 1000 before dividing rounds the label up. For example, 4300 ms left shows
            // "5s" and 2999 ms shows "3s".
            tvCountdown.setText((millisUntilFinished + 1000) / 1000 + "s");
            if (adType == 1) {
                // 剩余三秒及以内时隐藏活动图片，显示闪屏
                if ((millisUntilFinished + 1000) / 1000 <= 3) {
                    rlAd.setVisibility(View.VISIBLE);
                    ivHappyNewyear.setVisibility(View.GONE);
                } else {
                    ivHappyNewyear.setVisibility(View.VISIBLE);
                }
            } else {
                rlAd.setVisibility(View.VISIBLE);
                ivHappyNewyear.setVisibility(View.GONE);
            }
        }

        @Override
        public void onFinish() {
            // The countdown's end has the same effect as tapping skip.
            openBuyerHome();
        }
    }

    @OnClick({R.id.ll_skip, R.id.tv_countdown, R.id.tv_go})
    public void onViewClicked(View view) {
        // All three bound views lead to the same navigation.
        switch (view.getId()) {
            case R.id.ll_skip:
            case R.id.tv_countdown:
            case R.id.tv_go:
                openBuyerHome();
                break;
        }
    }

    public final void openBuyerHome() {
        // The extras captured in readExtras are repacked under the same keys and handed to
        // replaceActivityWithExtras for BuyerHomeActivity.
        Bundle bundle = new Bundle();
        bundle.putInt("type", type);
        bundle.putLong("sourceId", sourceId);
        bundle.putString("webUrl", webUrl);
        replaceActivityWithExtras(BuyerHomeActivity.class, bundle);
    }
}
