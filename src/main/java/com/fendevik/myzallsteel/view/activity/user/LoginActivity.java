/*
 * Handles the login screen's clicks, checks and server replies. initView fills the phone field
 * from the number stored at the last login and shows the password row, and the tab listener swaps
 * rows as tabs change. requestAuthCode and login post requests through NetUtils with a tag, and
 * onDataSuccess routes each reply by that tag. A code reply stores smsToken for the next login and
 * starts the countdown; a login reply goes to onLoginSuccess. WeChat, QQ and ValnoniaUtil sign-ins
 * never reach onLoginSuccess here: they open ThirdLoginBindActivity with the account ids and a
 * type.
 */
package com.fendevik.myzallsteel.view.activity.user;

import android.os.Bundle;
import android.text.TextUtils;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.google.android.material.tabs.TabLayout;
import com.fendevik.myzallsteel.R;
import com.fendevik.myzallsteel.action.SingleCall;
import com.fendevik.myzallsteel.entity.AuthCodeData;
import com.fendevik.myzallsteel.entity.BaseData;
import com.fendevik.myzallsteel.entity.LoginData;
import com.fendevik.myzallsteel.netbuild.NetUtils;
import com.fendevik.myzallsteel.requestentity.ReAuthCodeData;
import com.fendevik.myzallsteel.requestentity.ReLoginData;
import com.fendevik.myzallsteel.utils.KvUtils;
import com.fendevik.myzallsteel.utils.LoginHelper;
import com.fendevik.myzallsteel.utils.RegexUtils;
import com.fendevik.myzallsteel.utils.ToastUtil;
import com.fendevik.myzallsteel.utils.Tools;
import com.fendevik.myzallsteel.view.activity.base.BaseActivity;
import com.fendevik.myzallsteel.view.activity.common.PublicWebActivity;
import com.fendevik.myzallsteel.view.ui.custom.ClearEditText;
import com.fendevik.myzallsteel.view.ui.custom.CommonCountDownTimer;
import com.valnonia.loginsdk.util.ValnoniaUtil;

import org.simple.eventbus.EventBus;
import org.simple.eventbus.Subscriber;

import java.util.HashMap;

import butterknife.BindView;
import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;
import cn.sharesdk.framework.PlatformDb;
import cn.sharesdk.framework.ShareSDK;
import cn.sharesdk.tencent.qq.QQ;
import cn.sharesdk.wechat.friends.Wechat;

/**
 * Login by phone and password (tab 0) or phone and SMS code (tab 1), or through WeChat, QQ or Valnonia.
 * On success it stores the login, runs the action the login gate kept, tells the other screens and
 * closes; the extras say which home tab asked (loginTag), or the manager/find tab (managerTag/findTag).
 */
public class LoginActivity extends BaseActivity {

    @BindView(R.id.iv_toggle)
    public ImageView ivToggle;
    @BindView(R.id.tab_layout)
    public TabLayout tabLayout;
    @BindView(R.id.et_phone_num)
    public ClearEditText etPhoneNum;
    @BindView(R.id.iv_psw_show)
    public ImageView ivPswShow;
    @BindView(R.id.et_psw)
    public ClearEditText etPsw;
    @BindView(R.id.rl_psw)
    public RelativeLayout rlPsw;
    @BindView(R.id.tv_get_msg_code)
    public TextView tvGetMsgCode;
    @BindView(R.id.et_msg_code)
    public ClearEditText etMsgCode;
    @BindView(R.id.rl_msg_code)
    public RelativeLayout rlMsgCode;
    @BindView(R.id.tv_login)
    public TextView tvLogin;
    @BindView(R.id.tv_find_psw)
    public TextView tvFindPsw;
    @BindView(R.id.tv_register)
    public TextView tvRegister;
    @BindView(R.id.cb_agree)
    public CheckBox cbAgree;

    /**
     * Toggled by the eye icon; false means the field masks the password.
     */
    public boolean passwordVisible = false;
    /**
     * Token of the last code request, sent with the code.
     */
    public String smsToken = "";
    /**
     * Set when a login request is sent and saved on success, so the stored number is the one
     * submitted even if the field is edited while the request runs.
     */
    public String phone = "";
    /**
     * -1 means no home tab asked, and then onLoginSuccess posts no "loginTab" event.
     */
    public int loginTag = -1;
    /**
     * Any non-empty value makes onLoginSuccess post "managerLogin"; the empty default posts
     * nothing. findTag works the same way for "findLogin".
     */
    public String managerTag = "";
    public String findTag = "";
    /**
     * Created on the first accepted code request, restarted on each later one, and cancelled in
     * onDestroy.
     */
    public CommonCountDownTimer countDownTimer;

    @Override
    public int getLayoutId() {
        return R.layout.activity_login;
    }

    @Override
    public String getPageTitle() {
        return null;
    }

    @Override
    public void readExtras(Bundle extras) {
        // The defaults mean a caller that sets none of these extras gets only the general
        // "loginSuccess" event.
        loginTag = extras.getInt("loginTag", -1);
        managerTag = extras.getString("managerTag", "");
        findTag = extras.getString("findTag", "");
    }

    @Override
    public void initView() {
        hideHeadLayout();
        tabLayout.addTab(tabLayout.newTab().setText("密码登录"));
        tabLayout.addTab(tabLayout.newTab().setText("验证码登录"));
        // Same key that onLoginSuccess writes, so the last number that logged in is filled in.
        etPhoneNum.setText(KvUtils.getString(context, "com.fendevik.myzallsteel.userPhone"));
        // TabLayout selects the first tab added, so password mode is shown to match it.
        showLoginMode(0);
    }

    @Override
    public void initListener() {
        // Only a change of selection matters; reselecting the current tab leaves the rows as they
        // are.
        tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                showLoginMode(tab.getPosition());
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
            }
        });
    }

    @Override
    public void loadData() {
    }

    /**
     * 0 shows the password row, 1 the SMS code row.
     */
    public final void showLoginMode(int mode) {
        rlPsw.setVisibility(mode == 0 ? View.VISIBLE : View.GONE);
        tvFindPsw.setVisibility(mode == 0 ? View.VISIBLE : View.GONE);
        rlMsgCode.setVisibility(mode == 1 ? View.VISIBLE : View.GONE);
    }

    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_toggle:
                // Picks the tab that is not selected: position 0 gives 1 and 1 gives 0. If no tab
                // is selected the position is -1, which gives 2, and getTabAt returns null.
                TabLayout.Tab other = tabLayout.getTabAt(1 - tabLayout.getSelectedTabPosition());
                if (other != null) {
                    // Selecting the tab fires onTabSelected, which swaps the rows through
                    // showLoginMode.
                    other.select();
                }
                break;
            case R.id.iv_psw_show:
                passwordVisible = !passwordVisible;
                etPsw.setTransformationMethod(passwordVisible ?
                        HideReturnsTransformationMethod.getInstance() : PasswordTransformationMethod.getInstance());
                ivPswShow.setImageResource(passwordVisible ? R.mipmap.psw_visible : R.mipmap.psw_invisible_ico);
                // Puts the cursor at the end of the text after the change (position 0 when empty).
                etPsw.setSelection(TextUtils.isEmpty(etPsw.getText()) ? 0 : etPsw.length());
                break;
            case R.id.tv_get_msg_code:
                requestAuthCode();
                break;
            case R.id.tv_login:
                login();
                break;
            case R.id.tv_find_psw:
                openActivity(FindPswActivity.class);
                break;
            case R.id.tv_register:
                openActivity(RegisterActivity.class);
                break;
            case R.id.tv_register_deal:
                openWeb("https://mobile.company.example/#/protocol");
                break;
            case R.id.tv_privacy:
                openWeb("https://m.portal.example/#/userPrivacy");
                break;
            case R.id.iv_wx:
                authorizePlatform(Wechat.NAME);
                break;
            case R.id.iv_qq:
                authorizePlatform(QQ.NAME);
                break;
            case R.id.iv_zall_go:
                // A false result means the sign-in could not be started. On success the token
                // comes back through valnoNiaLogin.
                if (!ValnoniaUtil.startIntent(context, "valnonia://auth", new HashMap<>())) {
                    ToastUtil.showShortToast(context, "授权失败");
                }
                break;
            case R.id.iv_close:
                // The keyboard is hidden before finish so it does not stay open over the screen
                // below.
                Tools.hideKeyboard(this);
                finish();
                break;
            default:
                break;
        }
    }

    public final void openWeb(String url) {
        Bundle bundle = new Bundle();
        // PublicWebActivity reads the page address from the "url" extra.
        bundle.putString("url", url);
        openActivityWithExtras(PublicWebActivity.class, bundle);
    }

    /**
     * Checks the phone number, then asks the server to send a login code to it.
     */
    public final void requestAuthCode() {
        // Uses the same empty and format checks as login, so an invalid number never reaches the
        // server.
        String phoneNum = etPhoneNum.getText().toString();
        if (TextUtils.isEmpty(phoneNum)) {
            ToastUtil.showToastRes(context, R.string.phone_not_null);
        } else if (!RegexUtils.isMobile(phoneNum)) {
            ToastUtil.showToastRes(context, R.string.input_correct_phone);
        } else {
            ReAuthCodeData authCodeData = new ReAuthCodeData();
            ReAuthCodeData.DataEntity dataEntity = new ReAuthCodeData.DataEntity();
            dataEntity.setMobile(phoneNum);
            dataEntity.setType(2);
            authCodeData.setData(dataEntity);
            // The reply comes back to onDataSuccess with this tag, which must match the case
            // there.
            NetUtils.postJsonList(this, context, AuthCodeData.class, authCodeData, "authCodeService_v1_3");
        }
    }

    /**
     * The checks run in order and only the first failure is shown.
     */
    public final void login() {
        String phoneNum = etPhoneNum.getText().toString();
        // The mode comes from the selected tab. Both fields are read, but only the active one is
        // checked and sent. For example, on tab 1 an empty password with code "1234" passes.
        boolean byCode = tabLayout.getSelectedTabPosition() == 1;
        String psw = etPsw.getText().toString();
        String msgCode = etMsgCode.getText().toString();
        if (TextUtils.isEmpty(phoneNum)) {
            ToastUtil.showToastRes(context, R.string.phone_not_null);
        } else if (!RegexUtils.isMobile(phoneNum)) {
            ToastUtil.showToastRes(context, R.string.input_correct_phone);
        } else if (!byCode && TextUtils.isEmpty(psw)) {
            ToastUtil.showToastRes(context, R.string.psw_not_null);
        } else if (byCode && TextUtils.isEmpty(msgCode)) {
            ToastUtil.showToastRes(context, R.string.msg_code_not_null);
        } else if (!cbAgree.isChecked()) {
            ToastUtil.showShortToast(context, "请先阅读并同意用户协议和隐私政策");
        } else {
            phone = phoneNum;
            ReLoginData loginData = new ReLoginData();
            ReLoginData.DataBean dataBean = new ReLoginData.DataBean();
            dataBean.setMobile(phoneNum);
            if (byCode) {
                dataBean.setSMSCode(msgCode);
                // smsToken is whatever the last code reply gave; it stays "" if no code was
                // requested on this screen.
                dataBean.setSMSToken(smsToken);
            } else {
                dataBean.setPassword(psw);
            }
            loginData.setData(dataBean);
            // The tag picks the service, and onDataSuccess sends both tags to onLoginSuccess.
            NetUtils.postJsonList(this, context, LoginData.class, loginData, byCode ? "smsLoginService" : "loginService");
        }
    }

    @Override
    public void onDataSuccess(BaseData data, String tag) {
        // Tags are the strings passed to postJsonList. Unknown tags are ignored.
        switch (tag) {
            case "authCodeService_v1_3":
                // Replaces any earlier token, and the countdown starts only once the server has
                // answered the code request.
                smsToken = ((AuthCodeData) data).getData().getToken();
                startCountDown();
                break;
            case "loginService":
            case "smsLoginService":
                onLoginSuccess((LoginData) data);
                break;
            default:
                break;
        }
    }

    /**
     * Stores the login, runs the action the login gate kept, tells the other screens and closes.
     */
    public final void onLoginSuccess(LoginData loginData) {
        ToastUtil.showShortToast(context, "登录成功");
        KvUtils.putString(context, "com.fendevik.myzallsteel.userPhone", phone);
        // The login is stored before any event is posted, so a handler that reads the stored login
        // during these posts already finds it.
        LoginHelper.saveLoginData(context, loginData);
        EventBus.getDefault().post("", "loginSuccess");
        if (loginTag != -1) {
            EventBus.getDefault().post(loginTag, "loginTab");
        }
        if (!TextUtils.isEmpty(managerTag)) {
            EventBus.getDefault().post("", "managerLogin");
        }
        if (!TextUtils.isEmpty(findTag)) {
            EventBus.getDefault().post("", "findLogin");
        }
        // The screen finishes before the action kept by the login gate runs.
        finish();
        SingleCall.getInstance().doCall();
    }

    public final void startCountDown() {
        if (countDownTimer == null) {
            countDownTimer = new CommonCountDownTimer(60000L, 1000L, new CommonCountDownTimer.Callback() {
                @Override
                public void onTick(long millisUntilFinished) {
                    // Disabled while counting, so no second code can be requested until onFinish
                    // enables it again.
                    tvGetMsgCode.setEnabled(false);
                    // Integer division drops the fraction; for example, 45300 ms left shows "45S".
                    tvGetMsgCode.setText(String.format("%sS", String.valueOf(millisUntilFinished / 1000)));
                    tvGetMsgCode.setTextColor(getResources().getColor(R.color.color999999));
                }

                @Override
                public void onFinish() {
                    tvGetMsgCode.setEnabled(true);
                    tvGetMsgCode.setText(getString(R.string.again_get));
                    tvGetMsgCode.setTextColor(getResources().getColor(R.color.colorBlue));
                }
            });
        }
        countDownTimer.start();
    }

    /**
     * Signs in with WeChat (type 2) or QQ (type 1), then binds a phone to that account.
     */
    public final void authorizePlatform(final String platformName) {
        final Platform platform = ShareSDK.getPlatform(platformName);
        // ShareSDK is given this activity to host the authorization screens.
        ShareSDK.setActivity(this);
        platform.setPlatformActionListener(new PlatformActionListener() {
            @Override
            public void onComplete(Platform p, int action, HashMap<String, Object> hashMap) {
                // Only the user-info action opens the bind screen, which is the action that
                // showUser starts.
                if (action == Platform.ACTION_USER_INFOR) {
                    PlatformDb db = platform.getDb();
                    Bundle bundle = new Bundle();
                    if (platformName.equals(Wechat.NAME)) {
                        bundle.putString("openId", db.get("openid"));
                        bundle.putString("unionId", db.get("unionid"));
                        bundle.putInt("type", 2);
                    } else {
                        bundle.putString("openId", db.getUserId());
                        bundle.putInt("type", 1);
                    }
                    // Keeps the platform name under this key when the bind screen opens.
                    KvUtils.putString(context, "com.fendevik.myzallsteel.loginType", platformName);
                    openActivityWithExtras(ThirdLoginBindActivity.class, bundle);
                }
            }

            @Override
            public void onError(Platform p, int action, Throwable throwable) {
                // Clears the stored authorization, so the next attempt authorizes again.
                platform.removeAccount(true);
                // The toasts go through runOnUiThread so they show whatever thread calls the
                // listener.
                runOnUiThread(() -> ToastUtil.showShortToast(context, "授权失败"));
            }

            @Override
            public void onCancel(Platform p, int action) {
                runOnUiThread(() -> ToastUtil.showShortToast(context, "授权取消"));
            }
        });
        // Starts authorization if needed, then fetches the user info, and the answer arrives in
        // onComplete.
        platform.showUser(null);
    }

    /**
     * ValnoniaEntryActivity posts the access token of a Valnonia sign-in (type 4).
     */
    @Subscriber(tag = "valnoNiaLogin")
    public void valnoNiaLogin(String userToken) {
        // The token travels under the "valnoniaUserId" key, next to type 4.
        Bundle bundle = new Bundle();
        bundle.putString("valnoniaUserId", userToken);
        bundle.putInt("type", 4);
        openActivityWithExtras(ThirdLoginBindActivity.class, bundle);
    }

    @Override
    public void onDestroy() {
        // Stops the ticks so the callbacks no longer change the code button after the screen is
        // gone.
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
        super.onDestroy();
    }
}
