/*
 * Screen that resets a forgotten password in two steps: getting an SMS code, then sending the new
 * password with it. Tapping the code button checks the phone number, saves it in mobile and opens
 * a captcha dialog. A passing captcha result is posted with that number to authCodeService_v1_3.
 * That reply's success starts a 60-second countdown on the button and keeps the returned token in
 * smsToken. The confirm button checks every field and posts phone, password, code and smsToken to
 * retrievePwdService, whose success closes the screen. Both replies arrive in onDataSuccess, told
 * apart by service name, and the two eye icons switch each password field between plain and masked
 * text.
 */
package com.fendevik.myzallsteel.view.activity.user;

import android.text.TextUtils;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.OnClick;

import com.tencent.captchasdk.TCaptchaDialog;
import com.fendevik.myzallsteel.R;
import com.fendevik.myzallsteel.entity.AuthCodeData;
import com.fendevik.myzallsteel.entity.BaseData;
import com.fendevik.myzallsteel.netbuild.NetUtils;
import com.fendevik.myzallsteel.requestentity.ReAuthCodeData;
import com.fendevik.myzallsteel.requestentity.ReFindPswData;
import com.fendevik.myzallsteel.utils.RegexUtils;
import com.fendevik.myzallsteel.utils.ToastUtil;
import com.fendevik.myzallsteel.view.activity.base.BaseActivity;
import com.fendevik.myzallsteel.view.ui.custom.CommonCountDownTimer;

import org.json.JSONException;
import org.json.JSONObject;

public class FindPswActivity extends BaseActivity {

    @BindView(R.id.et_phone_num)
    public EditText etPhoneNum;
    @BindView(R.id.et_msg_code)
    public EditText etMsgCode;
    @BindView(R.id.psw_et)
    public EditText pswEt;
    @BindView(R.id.confirm_psw_et)
    public EditText confirmPswEt;
    @BindView(R.id.confirm_tv)
    public TextView confirmTv;
    @BindView(R.id.tv_get_msg_code)
    public TextView tvGetMsgCode;
    @BindView(R.id.iv_psw_show)
    public ImageView ivPswShow;
    @BindView(R.id.iv_again_psw_show)
    public ImageView ivAgainPswShow;

    /**
     * Whether the first password field shows plain text; flipped on each tap of its eye icon.
     */
    public boolean pswVisible = false;

    public boolean confirmPswVisible = false;

    /**
     * Built on the first successful code request and reused for later ones; cancelled and cleared
     * in onDestroy.
     */
    public CommonCountDownTimer countDownTimer;

    public TCaptchaDialog captchaDialog;

    /**
     * Trimmed phone number saved when the code button passes its checks; sendAuthCode reads this
     * saved value after the captcha returns, not the current field text.
     */
    public String mobile;

    /**
     * Token from the last code reply; it stays null until a code request succeeds and is sent
     * as-is with the reset request.
     */
    public String smsToken;

    @Override
    public String getPageTitle() {
        return "找回密码";
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_forget_psw;
    }

    @Override
    public void loadData() {

    }

    @Override
    public void initView() {

    }

    @Override
    public void initListener() {
        setupTitleBar();
    }

    @Override
    public void onDataSuccess(BaseData data, String serviceName) {
        // The names here must match the ones passed to NetUtils in sendAuthCode and
        // submitResetPsw; replies under any other name are ignored.
        switch (serviceName) {
            case "authCodeService_v1_3":
                startCountDown();
                // The cast holds because sendAuthCode asks NetUtils to parse this reply as
                // AuthCodeData.
                AuthCodeData rPsData = (AuthCodeData) data;
                smsToken = rPsData.getData().getToken();
                break;
            case "retrievePwdService":
                ToastUtil.showShortToast(context, "找回密码成功!");
                finish();
                break;
            default:
                break;
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Stops the timer so its ticks no longer update the button once the screen is gone.
        if (countDownTimer != null) {
            countDownTimer.cancel();
            countDownTimer = null;
        }
        // The dialog is dismissed and its reference cleared only while it is still showing; a
        // dialog that is no longer showing keeps its reference.
        if (captchaDialog != null) {
            if (captchaDialog.isShowing()) {
                captchaDialog.dismiss();
                captchaDialog = null;
            }
        }

    }

    /**
     * Runs a 60000 ms countdown with 1000 ms ticks. Each tick locks the button and shows the whole
     * seconds left, so 45300 ms becomes 45300 / 1000 = 45, shown as "45S". When it finishes, the
     * button is enabled again in blue with the retry text. The timer object is built only once,
     * and later requests call start on that same object.
     */
    public final void startCountDown() {
        if (countDownTimer == null) {
            countDownTimer = new CommonCountDownTimer(60000, 1000, new CommonCountDownTimer.Callback() {
                @Override
                public void onTick(long millisUntilFinished) {
                    tvGetMsgCode.setEnabled(false);
                    tvGetMsgCode.setText(String.format("%sS", String.valueOf(millisUntilFinished / 1000)));
                    tvGetMsgCode.setTextColor(getResources().getColor(R.color.color999999));
                }

                @Override
                public void onFinish() {
                    tvGetMsgCode.setEnabled(true);
                    tvGetMsgCode.setText(FindPswActivity.this.getString(R.string.again_get));
                    tvGetMsgCode.setTextColor(getResources().getColor(R.color.colorBlue));
                }
            });
        }
        countDownTimer.start();
    }


    /**
     * Recolours the header from the base class: white background, with a dark title and a dark
     * tint on the back arrow; runs from initListener.
     */
    public final void setupTitleBar() {
        applyStatusBar(this, true);
        View mHeadLayout = getHeadLayout();
        mHeadLayout.setBackgroundColor(ContextCompat.getColor(context, R.color.colorWhite));
        TextView tvTitle = mHeadLayout.findViewById(R.id.tv_title);
        tvTitle.setTextColor(ContextCompat.getColor(context, R.color.color333333));
        ImageView ivBack = mHeadLayout.findViewById(R.id.iv_back);
        ivBack.setColorFilter(ContextCompat.getColor(context, R.color.color333333));
    }


    @OnClick({R.id.confirm_tv, R.id.tv_get_msg_code, R.id.iv_psw_show, R.id.iv_again_psw_show})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.confirm_tv:
                submitResetPsw();
                break;
            // The number is trimmed before the checks so surrounding spaces don't fail the format
            // test; an empty or malformed number shows a toast and no captcha opens.
            case R.id.tv_get_msg_code:
                mobile = etPhoneNum.getText().toString().trim();
                if (TextUtils.isEmpty(mobile)) {
                    ToastUtil.showToastRes(context, R.string.phone_not_null);
                    return;
                }
                if (!RegexUtils.isMobile(mobile)) {
                    ToastUtil.showToastRes(context, R.string.input_correct_phone);
                    return;
                }
                showCaptcha();
                break;
            case R.id.iv_psw_show:
                // Flips the flag, then switches between plain and masked display and sets the
                // matching icon.
                pswVisible = !pswVisible;
                if (pswVisible) {
                    pswEt.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                } else {
                    pswEt.setTransformationMethod(PasswordTransformationMethod.getInstance());
                }
                ivPswShow.setImageResource(pswVisible ? R.mipmap.psw_visible : R.mipmap.psw_invisible_ico);
                // Puts the cursor at the end of the text after the display change; for empty text,
                // 0 is also the length.
                pswEt.setSelection(TextUtils.isEmpty(pswEt.getText()) ? 0 : pswEt.length());
                break;
            case R.id.iv_again_psw_show:
                confirmPswVisible = !confirmPswVisible;
                if (confirmPswVisible) {
                    confirmPswEt.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                } else {
                    confirmPswEt.setTransformationMethod(PasswordTransformationMethod.getInstance());
                }
                ivAgainPswShow.setImageResource(confirmPswVisible ? R.mipmap.psw_visible : R.mipmap.psw_invisible_ico);
                confirmPswEt.setSelection(TextUtils.isEmpty(confirmPswEt.getText()) ? 0 : confirmPswEt.length());
                break;
            default:
                break;
        }
    }

    public final void showCaptcha() {
        // A new dialog is built on each tap and replaces the reference in captchaDialog; the
        // lambda passes the SDK's JSON result to handleCaptchaResult.
        captchaDialog = new TCaptchaDialog(context, "YOUR_TCAPTCHA_APP_ID", jsonObject -> handleCaptchaResult(jsonObject), null);
        captchaDialog.show();
    }

    /**
     * Reads the ret code from the result. A code of 0 sends ticket and randstr on to the code
     * request, -1001 shows the result's info text, and any other value dismisses the dialog if it
     * is up. A missing key throws JSONException, which is only printed, so no request is sent.
     */
    private void handleCaptchaResult(JSONObject jsonObject) {
        try {
            int ret = jsonObject.getInt("ret");
            if (ret == 0) {
                sendAuthCode(jsonObject.getString("ticket"), jsonObject.getString("randstr"));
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
     * Packs mobile, the fixed type 2, the ticket and randstr into the request and posts it, asking
     * for the reply as AuthCodeData under authCodeService_v1_3.
     */
    public final void sendAuthCode(String ticket, String randstr) {
        ReAuthCodeData reAuthCodeData = new ReAuthCodeData();
        ReAuthCodeData.DataEntity dataEntity = new ReAuthCodeData.DataEntity();
        dataEntity.setMobile(mobile);
        dataEntity.setType(2);
        dataEntity.setRandstr(randstr);
        dataEntity.setTicket(ticket);
        reAuthCodeData.setData(dataEntity);
        NetUtils.postJsonList(this, context, AuthCodeData.class, reAuthCodeData, "authCodeService_v1_3");
    }


    /**
     * Checks the fields in a fixed order and stops at the first failure, each with its own toast:
     * phone empty, phone format, password empty, confirmation empty, password length, mismatch,
     * then code empty. The length rule accepts 6 to 20 characters inclusive, so 5 or 21 fail. The
     * phone text is not trimmed here, unlike on the code button.
     */
    public final void submitResetPsw() {
        String phoneString = etPhoneNum.getText().toString();
        String pswString = pswEt.getText().toString();
        String againPsw = confirmPswEt.getText().toString();
        String code = etMsgCode.getText().toString();
        if (TextUtils.isEmpty(phoneString)) {
            ToastUtil.showToastRes(context, R.string.phone_not_null);
            return;
        }
        if (!RegexUtils.isMobile(phoneString)) {
            ToastUtil.showToastRes(context, R.string.input_correct_phone);
            return;
        }
        if (TextUtils.isEmpty(pswString)) {
            ToastUtil.showToastRes(context, R.string.psw_not_null);
            return;
        }
        if (TextUtils.isEmpty(againPsw)) {
            ToastUtil.showToastRes(context, R.string.confirm_psw_not_null);
            return;
        }
        if (pswString.length() < 6 || pswString.length() > 20) {
            ToastUtil.showToastRes(context, R.string.psw_length);
            return;
        }
        if (!pswString.equals(againPsw)) {
            ToastUtil.showToastRes(context, R.string.psw_not_same);
            return;
        }
        if (TextUtils.isEmpty(code)) {
            ToastUtil.showToastRes(context, R.string.msg_code_not_null);
            return;
        }
        // smsToken comes from the last code reply; if none arrived while this screen was open, it
        // is still null.
        ReFindPswData rPsData = new ReFindPswData();
        ReFindPswData.DataBean dataBean = new ReFindPswData.DataBean();
        dataBean.setMobile(phoneString);
        dataBean.setPasswd(pswString);
        dataBean.setSMSCode(code);
        dataBean.setSMSToken(smsToken);
        rPsData.setData(dataBean);
        NetUtils.postJsonList(this, context, BaseData.class, rPsData, "retrievePwdService");
    }
}
