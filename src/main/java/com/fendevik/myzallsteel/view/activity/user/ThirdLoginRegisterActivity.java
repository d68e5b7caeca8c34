/*
 * Registers an account for a phone number passed in the extras, then binds the openId/unionId
 * identity to it and logs in through the third-party login service. Each step is a NetUtils
 * request whose reply comes back through onDataSuccess under the method tag it was sent with. Each
 * reply starts the next request: SMS code, then register, then bind, then login. A captcha must
 * pass before the SMS code is requested. The smsToken from that reply and the adminId picked in
 * the dialog are kept in fields until doRegister sends them.
 */
package com.fendevik.myzallsteel.view.activity.user;

import android.os.Bundle;
import android.text.TextUtils;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.tencent.captchasdk.TCaptchaDialog;
import com.fendevik.myzallsteel.R;
import com.fendevik.myzallsteel.action.SingleCall;
import com.fendevik.myzallsteel.application.MyApplication;
import com.fendevik.myzallsteel.entity.AuthCodeData;
import com.fendevik.myzallsteel.entity.BaseData;
import com.fendevik.myzallsteel.entity.LoginData;
import com.fendevik.myzallsteel.entity.RegisterData;
import com.fendevik.myzallsteel.entity.ThirdLoginBindData;
import com.fendevik.myzallsteel.netbuild.NetUtils;
import com.fendevik.myzallsteel.requestentity.ReAuthCodeData;
import com.fendevik.myzallsteel.requestentity.ReLoginBindData;
import com.fendevik.myzallsteel.requestentity.ReRegisterData;
import com.fendevik.myzallsteel.requestentity.ReThirdLoginData;
import com.fendevik.myzallsteel.utils.KvUtils;
import com.fendevik.myzallsteel.utils.LoginHelper;
import com.fendevik.myzallsteel.utils.RegexUtils;
import com.fendevik.myzallsteel.utils.ToastUtil;
import com.fendevik.myzallsteel.utils.Tools;
import com.fendevik.myzallsteel.view.activity.base.BaseActivity;
import com.fendevik.myzallsteel.view.activity.common.PublicWebActivity;
import com.fendevik.myzallsteel.view.ui.custom.CommonCountDownTimer;
import com.fendevik.myzallsteel.view.ui.dialog.MySelectDealDialog;

import org.json.JSONException;
import org.json.JSONObject;
import org.simple.eventbus.EventBus;

public class ThirdLoginRegisterActivity extends BaseActivity {
    @BindView(R.id.et_psw)
    public EditText etPsw;
    @BindView(R.id.tv_get_msg_code)
    public TextView tvGetMsgCode;
    @BindView(R.id.tv_deal_people)
    public TextView tvDealPeople;
    @BindView(R.id.tv_register)
    public TextView tvRegister;
    @BindView(R.id.et_msg_code)
    public EditText etMsgCode;
    @BindView(R.id.cb_agree)
    public CheckBox cbAgree;
    @BindView(R.id.iv_psw_show)
    public ImageView ivPswShow;

    /**
     * Phone number from the "phone" extra; it is sent with the SMS code, register and bind
     * requests, and saved on login.
     */
    public String mobile;
    public String openId;
    public String unionId;
    public int loginType;
    /**
     * When non-empty, doRegister sets registerMode 8, and bindThirdAccount always forwards it as
     * is.
     */
    public String valnoniaUserId;
    public TCaptchaDialog captchaDialog;
    public CommonCountDownTimer countDownTimer;
    public boolean pswVisible = false;
    /**
     * Null until a deal person is picked in MySelectDealDialog; doRegister sends whatever it holds
     * at that moment.
     */
    public Long adminId;
    /**
     * Set from the auth code reply; it stays null if the register button is pressed before any SMS
     * code has been received.
     */
    public String smsToken;

    /**
     * A missing string key leaves its field null; a missing "type" gives loginType 0, as
     * Bundle.getInt defaults to 0.
     */
    @Override
    public void readExtras(Bundle bundle) {
        super.readExtras(bundle);
        mobile = bundle.getString("phone");
        openId = bundle.getString("openId");
        unionId = bundle.getString("unionId");
        loginType = bundle.getInt("type");
        valnoniaUserId = bundle.getString("valnoniaUserId");
    }

    @Override
    public String getPageTitle() {
        return "设置登录密码";
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_third_login_register;
    }

    @Override
    public void initView() {

    }

    @Override
    public void initListener() {
        //勾选协议按钮的点击事件
        cbAgree.setOnCheckedChangeListener((buttonView, isChecked) -> setRegisterButtonState(buttonView, isChecked));
    }

    private void setRegisterButtonState(CompoundButton buttonView, boolean isChecked) {
        // When checked, the button is clickable with the dark background; when unchecked, it is
        // not clickable and turns grey.
        tvRegister.setClickable(isChecked);
        tvRegister.setBackground(isChecked ? context.getResources().getDrawable(R.drawable.shape_4px_solid_5e6982) : context.getResources().getDrawable(R.drawable.shape_4px_solid_cccccc));
    }

    @Override
    public void loadData() {

    }

    @OnClick({R.id.iv_psw_show, R.id.tv_get_msg_code, R.id.tv_register,
            R.id.tv_register_deal, R.id.tv_deal_people})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_psw_show://是否可见密码
                // Each tap flips the flag, and the transformation method and icon are set to match
                // it.
                pswVisible = !pswVisible;
                if (pswVisible) {
                    etPsw.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                } else {
                    etPsw.setTransformationMethod(PasswordTransformationMethod.getInstance());
                }
                ivPswShow.setImageResource(pswVisible ? R.mipmap.psw_visible : R.mipmap.psw_invisible_ico);
                // Puts the cursor after the last character after the switch; with empty text, 0 is
                // the only valid position.
                if (!TextUtils.isEmpty(etPsw.getText())) {
                    etPsw.setSelection(etPsw.length());
                } else {
                    etPsw.setSelection(0);
                }
                break;
            case R.id.tv_get_msg_code://获取验证码
                // Builds a new captcha dialog whose result goes to handleCaptchaResult; the SMS
                // request is sent only after the captcha passes.
                showCaptcha();
                captchaDialog.show();
                break;
            case R.id.tv_deal_people://选择交易人
                MySelectDealDialog dealDialog = new MySelectDealDialog(context);
                dealDialog.show();
                // The chosen id is kept in the adminId field, which shadows the lambda parameter
                // of the same name, so this.adminId is needed.
                dealDialog.setListener((dealPeopleName, adminId) -> {
                    tvDealPeople.setText(dealPeopleName);
                    this.adminId = adminId;
                    Tools.hideKeyboard(context);//隐藏键盘
                });
                break;
            case R.id.tv_register://注册，首先调用注册，注册成功调用绑定账号接口，绑定成功调用第三方登录接口，自动登录
                doRegister();
                break;
            case R.id.tv_register_deal://注册协议
                // Opens the agreement page in PublicWebActivity through the "url" extra.
                Bundle bundle = new Bundle();
                bundle.putString("url", "https://mobile.example/#/protocol");
                openActivityWithExtras(PublicWebActivity.class, bundle);
                break;
        }
    }

    /**
     * 开始注册
     */
    public final void doRegister() {
        // Checks run in order: length, then pattern, then a non-empty code. The first failure
        // shows a toast and returns before any request. For example, a 7-character password stops
        // at the length check.
        String password = etPsw.getText().toString();
        String msgCode = etMsgCode.getText().toString();
        if (password.length() < 8 || password.length() > 20) {
            ToastUtil.showShortToast(context, "请输入8~16位字母数字组合");
            return;
        }
        //验证密码
        if (!RegexUtils.isValidPassword(password)) {
            ToastUtil.showShortToast(context, "请输入8~16位字母数字组合");
            return;
        }
        if (TextUtils.isEmpty(msgCode)) {//验证码
            ToastUtil.showToastRes(context, R.string.msg_code_not_null);
            return;
        }
        // The reply arrives in onDataSuccess as "registerService_v1", which then starts the bind
        // step.
        ReRegisterData reRegisterData = new ReRegisterData();
        ReRegisterData.DataEntity dataEntity = new ReRegisterData.DataEntity();
        dataEntity.setMobile(mobile);
        dataEntity.setPassword(password);
        dataEntity.setSMSCode(msgCode);
        dataEntity.setSMSToken(smsToken);
        dataEntity.setAdminId(adminId);
        // registerMode 8 is set only when a valnoniaUserId came with the extras; otherwise it is
        // left unset.
        if (!TextUtils.isEmpty(valnoniaUserId)) {//平台来源
            dataEntity.setRegisterMode(8);
        }
        reRegisterData.setData(dataEntity);
        NetUtils.postJsonList(this, context, RegisterData.class, reRegisterData, "registerService_v1");
    }

    /**
     * 展示腾讯云验证码
     */
    public final void showCaptcha() {
        // A new dialog replaces the field on every call. The callback passes the captcha's JSON
        // result to handleCaptchaResult.
        captchaDialog = new TCaptchaDialog(context, "YOUR_CAPTCHA_APP_ID",
                jsonObject -> {
                    handleCaptchaResult(jsonObject);
                }, null);
        captchaDialog.show();
    }
    /**
     * 处理腾讯云返回的Json数据
     * @param jsonObject Json对象
     */
    private void handleCaptchaResult(JSONObject jsonObject) {
        // ret 0 sends the ticket and randstr on to the SMS code request. ret -1001 shows the
        // "info" text. Any other value closes the dialog. A missing key throws JSONException,
        // which is only printed, so nothing else happens.
        try {
            int ret = jsonObject.getInt("ret");
            if (ret == 0) { //验证结果，0：验证成功
                String randstr = jsonObject.getString("randstr"); //验证成功后的随机票据
                String ticket = jsonObject.getString("ticket"); //验证成功后的用户验证票据
                requestAuthCode(ticket, randstr);

            } else if (ret == -1001) {
                ToastUtil.showShortToast(context, jsonObject.getString("info"));
            } else {
                if (captchaDialog != null && captchaDialog.isShowing()) {
                    captchaDialog.dismiss();
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }


    /**
     * 请求验证码
     */
    public final void requestAuthCode(String ticket, String randstr) {
        // Sends the phone number with type 1 and the captcha proof; the reply comes back as
        // "authCodeService_v1_3".
        ReAuthCodeData reRegisterData = new ReAuthCodeData();
        ReAuthCodeData.DataEntity dataEntity = new ReAuthCodeData.DataEntity();
        dataEntity.setMobile(mobile);
        dataEntity.setType(1);
        dataEntity.setRandstr(randstr);
        dataEntity.setTicket(ticket);
        reRegisterData.setData(dataEntity);
        NetUtils.postJsonList(this, context, AuthCodeData.class, reRegisterData, "authCodeService_v1_3");
    }
    @Override
    public void onDataSuccess(BaseData data, String method) {
        // Routes each reply by the tag given to postJsonList. Together these cases chain the
        // steps: SMS token, then register, then bind, then login.
        switch (method) {
            case "authCodeService_v1_3"://验证码回调
                // This token must be held before doRegister, which sends it with the code the user
                // typed.
                smsToken = ((AuthCodeData) data).getData().getToken();
                startCountDown();//开启验证码的倒计时
                break;
            case "registerService_v1"://注册成功回调
                RegisterData registerData = (RegisterData) data;
                // Stores the new user id under a fixed key before the bind request is made.
                KvUtils.putLong(context, "com.fendevik.myzallsteel.userid", registerData.getData().getUserId());
                bindThirdAccount();//调用绑定第三方账号的接口
                break;
            case "threeUserBindService"://绑定第三方账号回调
                ThirdLoginBindData bindData = (ThirdLoginBindData) data;
                // Only status "200" moves on to login. Any other status ends the chain silently,
                // leaving the user on this screen.
                switch (bindData.getData().getStatus()) {
                    case "200":
                        requestThirdLogin(openId, loginType);//第三方登录，获取用户信息
                        break;
                }
                break;
            case "threeLoginService"://第三方登录回调
                LoginData loginData = (LoginData) data;
                onLoginSuccess(loginData);
                break;
        }
    }

    /**
     * 绑定第三方账号
     */
    public final void bindThirdAccount() {
        // The password is read from the field again, not carried over from doRegister. If the
        // field is empty, a toast is shown and no bind request is sent.
        ReLoginBindData reLoginBindData = new ReLoginBindData();
        ReLoginBindData.DataBean dataBean = new ReLoginBindData.DataBean();
        dataBean.setMobile(mobile);
        dataBean.setType(loginType);
        dataBean.setOpenId(openId);
        dataBean.setUnionId(unionId);
        dataBean.setValnoniaUserId(valnoniaUserId);
        String password = etPsw.getText().toString();
        if (TextUtils.isEmpty(password)) {
            ToastUtil.showShortToast(context, "密码不能为空");
            return;
        }
        dataBean.setPassword(password);
        reLoginBindData.setData(dataBean);
        NetUtils.postJsonList(this, context, ThirdLoginBindData.class, reLoginBindData, "threeUserBindService");
    }

    /**
     * 第三方登录请求
     */
    public final void requestThirdLogin(String wxCode, int loginType) {
        // The wxCode argument is written into the openId field; this class passes openId for it.
        ReThirdLoginData reThirdLoginData = new ReThirdLoginData();
        ReThirdLoginData.DataBean dataBean = new ReThirdLoginData.DataBean();
        dataBean.setOpenId(wxCode);
        dataBean.setType(loginType);
        reThirdLoginData.setData(dataBean);
        NetUtils.postJsonList(this, context, LoginData.class, reThirdLoginData, "threeLoginService");
    }

    public final void onLoginSuccess(LoginData loginData) {
        // Saves the phone number and login data, then calls SingleCall's next. It then closes the
        // first open LoginActivity and this screen, and posts "loginSuccess". "managerLogin" is
        // posted as well, but only when the starting intent carried a non-empty "managerTag".
        ToastUtil.showShortToast(context, "登录成功");
        //记录手机号
        KvUtils.putString(context, "com.fendevik.myzallsteel.userPhone", mobile);
        LoginHelper.saveLoginData(context, loginData);
        SingleCall.getInstance().next();
        //销毁登录界面
        MyApplication.finishFirstOfClass(LoginActivity.class);
        finish();
        EventBus.getDefault().post("", "loginSuccess");
        if (!TextUtils.isEmpty(getIntent().getStringExtra("managerTag"))) {
            EventBus.getDefault().post("", "managerLogin");
        }
    }

    /**
     * Runs 60 seconds in 1-second ticks. The timer is created on first use and reused after that,
     * so each later code reply restarts the same countdown.
     */
    public final void startCountDown() {
        if (countDownTimer == null) {
            countDownTimer = new CommonCountDownTimer(60000, 1000, new CommonCountDownTimer.Callback() {
                @Override
                public void onTick(long millisUntilFinished) {
                    tvGetMsgCode.setEnabled(false);
                    // Shows whole seconds left; for example, 45000 ms left shows as "45S". The
                    // button stays disabled until onFinish enables it again.
                    tvGetMsgCode.setText(String.format("%sS", String.valueOf(millisUntilFinished / 1000)));
                    tvGetMsgCode.setTextColor(getResources().getColor(R.color.color999999));
                }

                @Override
                public void onFinish() {
                    tvGetMsgCode.setEnabled(true);
                    tvGetMsgCode.setText("重新获取");
                    tvGetMsgCode.setTextColor(getResources().getColor(R.color.colorBlue));
                }
            });
        }
        countDownTimer.start();
    }

    @Override
    public void onDestroy() {
        // Cancelling the timer stops tick callbacks from changing the views after destroy. The
        // dialog is dismissed, and its field cleared, only when it is still showing.
        super.onDestroy();
        if (countDownTimer != null) {
            countDownTimer.cancel();
            countDownTimer = null;
        }
        if (captchaDialog != null && captchaDialog.isShowing()) {
            captchaDialog.dismiss();
            captchaDialog = null;
        }
    }
}
