/*
 * Runs phone-number sign-up. The user passes a captcha before an SMS code is requested, a
 * 60-second countdown then locks the resend button, and a validated form posts the registration.
 * onViewClicked reads the phone field and opens the captcha dialog, and its result feeds
 * requestAuthCode. The reply to that request, routed by tag through onDataSuccess, stores smsToken
 * and starts the countdown. register later sends that token with the form fields and the chosen
 * sales representative id. On success the activity saves the user id, clears the form and offers
 * the identity-confirmation dialog.
 */
package com.fendevik.myzallsteel.view.activity.user;

import android.os.Bundle;
import android.text.TextUtils;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.tencent.captchasdk.TCaptchaDialog;
import com.fendevik.myzallsteel.R;
import com.fendevik.myzallsteel.entity.AuthCodeData;
import com.fendevik.myzallsteel.entity.BaseData;
import com.fendevik.myzallsteel.entity.RegisterData;
import com.fendevik.myzallsteel.netbuild.NetUtils;
import com.fendevik.myzallsteel.requestentity.ReAuthCodeData;
import com.fendevik.myzallsteel.requestentity.ReRegisterData;
import com.fendevik.myzallsteel.utils.KvUtils;
import com.fendevik.myzallsteel.utils.RegexUtils;
import com.fendevik.myzallsteel.utils.ToastUtil;
import com.fendevik.myzallsteel.utils.Tools;
import com.fendevik.myzallsteel.view.activity.base.BaseActivity;
import com.fendevik.myzallsteel.view.activity.common.PublicWebActivity;
import com.fendevik.myzallsteel.view.ui.custom.CommonCountDownTimer;
import com.fendevik.myzallsteel.view.ui.dialog.MyConfirmHeadDialog;
import com.fendevik.myzallsteel.view.ui.dialog.MySelectDealDialog;

import org.json.JSONException;
import org.json.JSONObject;
import org.simple.eventbus.Subscriber;

/**
 * 注册
 */
public class RegisterActivity extends BaseActivity {
    @BindView(R.id.et_phone_num)
    public EditText etPhoneNum;// 电话号码
    @BindView(R.id.et_psw)
    public EditText etPsw;// 密码
    @BindView(R.id.tv_get_msg_code)
    public TextView tvGetMsgCode;// 获取验证码
    @BindView(R.id.tv_deal_people)
    public TextView tvDealPeople;// 销售代表
    @BindView(R.id.tv_register)
    public TextView tvRegister;// 注册
    @BindView(R.id.et_msg_code)
    public EditText etMsgCode;// 验证码框
    @BindView(R.id.cb_agree)
    public CheckBox cbAgree;// 同意协议
    @BindView(R.id.iv_psw_show)
    public ImageView ivPswShow; // 是否显示密码
    // 验证码倒计时
    public CommonCountDownTimer countDownTimer;
    // 短信验证码token
    public String smsToken;
    // 电话号
    public String phoneNumber;
    // 腾讯防水墙
    public TCaptchaDialog captchaDialog;
    // 是否显示密码
    public boolean passwordVisible = false;
    // 销售代表id
    public Long adminId;
    /**
     * Built once in showConfirmHeadDialog; once it is non-null, later calls to that method do
     * nothing.
     */
    public MyConfirmHeadDialog confirmHeadDialog;
    @Override
    public void initListener() {
        hideHeadLayout();
        applyStatusBar(this, true);
        initAgreeListener();
    }

    /**
     * Ties the register button to the agreement box: unchecked makes it unclickable with the grey
     * background, checked makes it clickable with the dark one. Nothing here sets the state before
     * the first toggle.
     */
    public final void initAgreeListener() {
        cbAgree.setOnCheckedChangeListener((buttonView, isChecked) -> {
            tvRegister.setClickable(isChecked);
            tvRegister.setBackground(isChecked ?
                    context.getResources().getDrawable(R.drawable.shape_4px_solid_5e6982) :
                    context.getResources().getDrawable(R.drawable.shape_4px_solid_cccccc));
        });
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_register;
    }

    @Override
    public String getPageTitle() {
        return null;
    }

    @Override
    public void loadData() {

    }

    @Override
    public void initView() {

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Cancel before dropping the reference so no tick or finish callback updates the views of
        // a destroyed activity.
        if (countDownTimer != null) {
            countDownTimer.cancel();
            countDownTimer = null;
        }
        // Only a dialog that is still showing is dismissed and cleared; a hidden one keeps its
        // reference.
        if (captchaDialog != null && captchaDialog.isShowing()) {
            captchaDialog.dismiss();
            captchaDialog = null;
        }
    }

    @OnClick
    public void onViewClicked(View v) {
        switch (v.getId()) {
            case R.id.tv_get_msg_code:// 获取验证码
                // Trimmed so surrounding spaces do not fail the empty or mobile-format checks.
                // Each failing check shows a toast and returns before the captcha opens.
                phoneNumber = etPhoneNum.getText().toString().trim();
                if (TextUtils.isEmpty(phoneNumber)) {
                    ToastUtil.showToastRes(context, R.string.phone_not_null);
                    return;
                }
                if (!RegexUtils.isMobile(phoneNumber)) {
                    ToastUtil.showToastRes(context, R.string.input_correct_phone);
                    return;
                }
                showCaptchaDialog();
                break;
            case R.id.tv_deal_people:
                // A new picker is created on every tap. The listener, set after show, receives the
                // display name and the id, and the id is kept for register.
                MySelectDealDialog dealDialog = new MySelectDealDialog(context);
                dealDialog.show();
                dealDialog.setListener((s, l) -> {
                    tvDealPeople.setText(s);
                    adminId = l;
                    Tools.hideKeyboard(context);
                });
                break;
            case R.id.iv_psw_show:
                // Flips between plain text (HideReturnsTransformationMethod) and masked input, and
                // swaps the eye icon to match.
                passwordVisible = !passwordVisible;
                etPsw.setTransformationMethod(passwordVisible ?
                        HideReturnsTransformationMethod.getInstance() : PasswordTransformationMethod.getInstance());
                ivPswShow.setImageResource(passwordVisible ? R.mipmap.psw_visible : R.mipmap.psw_invisible_ico);
                // Changing the transformation can move the cursor, so it is put back at the end,
                // e.g. position 10 for a 10-character password.
                etPsw.setSelection(TextUtils.isEmpty(etPsw.getText()) ? 0 : etPsw.length());// 光标后移
                break;
            case R.id.tv_register:// 注册
                register();
                break;
            case R.id.tv_register_deal:// 注册协议
                Bundle b = new Bundle();
                b.putString("url", "https://mobile.company.example/#/protocol");
                openActivityWithExtras(PublicWebActivity.class, b);
                break;
            case R.id.iv_close:
            // Close and back-to-login share one path: hide the keyboard, then finish.
            case R.id.ll_go_login:// 返回登陆
                Tools.hideKeyboard(this);
                finish();
                break;
            default:
                break;
        }
    }

    @Override
    public void onDataSuccess(BaseData data, String tag) {
        // These tags must match the ones passed to NetUtils.postJsonList in this class.
        switch (tag) {
            case "authCodeService_v1_3":
                // Keep the token for register, then lock the resend button for the countdown.
                smsToken = ((AuthCodeData) data).getData().getToken();
                startCountDown();
                break;
            case "registerService_v1":
                ToastUtil.showShortToast(context, "注册成功!");
                RegisterData registerData = (RegisterData) data;
                // 保存userId
                KvUtils.putLong(context, "com.fendevik.myzallsteel.userid", registerData.getData().getUserId());
                // Clearing the fields leaves adminId and smsToken as they were.
                etPsw.setText("");
                etMsgCode.setText("");
                etPhoneNum.setText("");
                tvDealPeople.setText("");
                // 弹出实名认证
                showConfirmHeadDialog();
                break;
            default:
                break;
        }
    }

    /**
     * 实名认证
     */
    public final void showConfirmHeadDialog() {
        // Only the first call builds and shows the dialog; if it already exists, nothing is shown
        // again.
        if (confirmHeadDialog == null) {
            confirmHeadDialog = new MyConfirmHeadDialog(context, new MyConfirmHeadDialog.IMyConfirmHeadDialogCallBack() {
                @Override
                public void onConfirm() {
                    // Confirming opens identity selection and closes registration, so the user
                    // cannot come back to this form.
                    openActivity(SelectIdentityActivity.class);
                    finish();
                }

                @Override
                public void onCancel() {
                    // Cancelling through the dialog's button dismisses it and also closes
                    // registration.
                    confirmHeadDialog.dismiss();
                    finish();
                }
            });
            confirmHeadDialog.setConfirmText("前往认证").setCancelText("取消")
                    .setTitleText("恭喜您，成功完成注册").setMessageText("请立即完成企业实名认证")
                    .show();
            // Also finishes the screen when the dialog is cancelled as a Dialog, e.g. by the back
            // key.
            confirmHeadDialog.setOnCancelListener(dialog -> {
                finish();
            });
        }
    }

    /**
     * 请求验证码
     */
    public final void requestAuthCode(String ticket, String randstr) {
        // Builds the code request from the captcha's ticket and randstr plus the stored
        // phoneNumber, with type 1. The reply arrives in onDataSuccess under the tag given below.
        ReAuthCodeData authCodeData = new ReAuthCodeData();
        ReAuthCodeData.DataEntity dataEntity = new ReAuthCodeData.DataEntity();
        dataEntity.setMobile(phoneNumber);
        dataEntity.setType(1);
        dataEntity.setRandstr(randstr);
        dataEntity.setTicket(ticket);
        authCodeData.setData(dataEntity);
        NetUtils.postJsonList(this, context, AuthCodeData.class, authCodeData, "authCodeService_v1_3");
    }

    public final void startCountDown() {
        // Built once; later calls call start on the same instance. It runs 60000 ms in 1000 ms
        // steps.
        if (countDownTimer == null) {
            countDownTimer = new CommonCountDownTimer(60000L, 1000L, new CommonCountDownTimer.Callback() {
                @Override
                public void onTick(long millisUntilFinished) {
                    tvGetMsgCode.setEnabled(false);
                    // Remaining milliseconds become whole seconds, e.g. 59000 gives "59S".
                    tvGetMsgCode.setText(String.format("%sS", String.valueOf(millisUntilFinished / 1000)));
                    tvGetMsgCode.setTextColor(getResources().getColor(R.color.color999999));
                }

                @Override
                public void onFinish() {
                    // The button stays disabled and grey for the whole countdown; only here is it
                    // re-enabled, with the retry label and blue text.
                    tvGetMsgCode.setEnabled(true);
                    tvGetMsgCode.setText("重新获取");
                    tvGetMsgCode.setTextColor(getResources().getColor(R.color.colorBlue));
                }
            });
        }
        countDownTimer.start();
    }

    public final void showCaptchaDialog() {
        // A fresh dialog each time; its result goes to onCaptchaResult.
        captchaDialog = new TCaptchaDialog(context, "YOUR_CAPTCHA_APP_ID", this::onCaptchaResult, null);
        captchaDialog.show();
    }

    private void onCaptchaResult(JSONObject jsonObject) {
        try {
            // ret 0 means the captcha passed, so the ticket and randstr go to the code request.
            // -1001 shows the reply's info text, and any other code dismisses the dialog without
            // requesting a code. A missing key throws JSONException, which is only printed.
            int retCode = jsonObject.getInt("ret");
            if (retCode == 0) {
                requestAuthCode(jsonObject.getString("ticket"), jsonObject.getString("randstr"));
            } else if (retCode == -1001) {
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

    public final void register() {
        // Checks run in order and stop at the first failure with a toast: phone present, phone
        // format, password present, length 8 to 20 inclusive, password rule, SMS code present.
        // E.g. a 7-character password fails the length check before the pattern check runs.
        String phoneNum = etPhoneNum.getText().toString();
        String psw = etPsw.getText().toString();
        String msgCode = etMsgCode.getText().toString();
        if (TextUtils.isEmpty(phoneNum)) {
            ToastUtil.showToastRes(context, R.string.phone_not_null);
        } else if (!RegexUtils.isMobile(phoneNum)) {
            ToastUtil.showToastRes(context, R.string.input_correct_phone);
        } else if (TextUtils.isEmpty(psw)) {
            ToastUtil.showToastRes(context, R.string.psw_not_null);
        } else if (!(psw.length() >= 8 && psw.length() <= 20)) {
            ToastUtil.showShortToast(context, "请输入8~16位字母数字组合");
        } else if (!RegexUtils.isValidPassword(psw)) {
            ToastUtil.showShortToast(context, "请输入8~16位字母数字组合");
        } else if (TextUtils.isEmpty(msgCode)) {
            ToastUtil.showToastRes(context, R.string.msg_code_not_null);
        } else {
            ReRegisterData registerData = new ReRegisterData();
            ReRegisterData.DataEntity dataEntity = new ReRegisterData.DataEntity();
            dataEntity.setMobile(phoneNum);
            dataEntity.setPassword(psw);
            dataEntity.setSMSCode(msgCode);
            // smsToken is sent as stored, so it is null if no code request has succeeded; the
            // reply comes back to onDataSuccess under registerService_v1.
            dataEntity.setSMSToken(smsToken);
            dataEntity.setAdminId(adminId);
            registerData.setData(dataEntity);
            NetUtils.postJsonList(this, context, RegisterData.class, registerData, "registerService_v1");
        }
    }

    /**
     * Closes registration when an event-bus post with tag bindSuccess arrives.
     */
    @Subscriber(tag = "bindSuccess")
    public void bindSuccess(String s) {
        finish();
    }
}
