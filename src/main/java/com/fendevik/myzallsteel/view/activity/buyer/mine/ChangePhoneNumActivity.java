/*
 * Lets the user replace the account phone number in two verified steps. First a captcha-gated SMS
 * code is sent to the stored current number, then another to a new number, and one final request
 * carries both codes and both tokens. A send click goes through showCaptchaDialog,
 * handleCaptchaResult and requestAuthCode, and the reply comes back to onDataSuccess, which reads
 * pendingCodeType to pick which token to keep and which countdown to start. doComplete checks the
 * form and posts the change. On success the new number is saved locally, the session is ended and
 * the login screen opens.
 */
package com.fendevik.myzallsteel.view.activity.buyer.mine;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.tencent.captchasdk.TCaptchaDialog;
import com.fendevik.myzallsteel.R;
import com.fendevik.myzallsteel.entity.AuthCodeData;
import com.fendevik.myzallsteel.entity.BaseData;
import com.fendevik.myzallsteel.netbuild.NetUtils;
import com.fendevik.myzallsteel.requestentity.BaseRequestData;
import com.fendevik.myzallsteel.requestentity.ReAuthCodeData;
import com.fendevik.myzallsteel.requestentity.ReChangePhoneNumData;
import com.fendevik.myzallsteel.utils.KvUtils;
import com.fendevik.myzallsteel.utils.LoginHelper;
import com.fendevik.myzallsteel.utils.RegexUtils;
import com.fendevik.myzallsteel.utils.ToastUtil;
import com.fendevik.myzallsteel.utils.Tools;
import com.fendevik.myzallsteel.view.activity.base.BaseActivity;
import com.fendevik.myzallsteel.view.activity.user.LoginActivity;
import com.fendevik.myzallsteel.view.ui.custom.ClearEditText;
import com.fendevik.myzallsteel.view.ui.custom.CommonCountDownTimer;

import java.util.Objects;

import org.json.JSONException;
import org.json.JSONObject;
import org.simple.eventbus.EventBus;

public class ChangePhoneNumActivity extends BaseActivity {
    /**
     * Filled in onDataSuccess from the reply to a type 1 send and passed by doComplete as
     * usedSMSToken; it stays null until such a reply arrives.
     */
    public String originalPhoneToken;//原手机验证码令牌
    /**
     * Filled from the reply to a type 2 send and passed by doComplete as newsSMSToken; also null
     * until that reply arrives.
     */
    public String newPhoneToken;//新手机验证码令牌
    //倒计时
    public CommonCountDownTimer originalPhoneCountdownTimer;//原手机验证码倒计时
    /**
     * Each timer is built on the first successful send for its number, reused on later sends, and
     * cancelled and cleared in onDestroy.
     */
    public CommonCountDownTimer newPhoneCountdownTimer;//新手机验证码倒计时
    /**
     * Which code the last passed captcha asked for: 1 for the current number, 2 for the new one.
     * It starts at 0, which matches no case in requestAuthCode or onDataSuccess.
     */
    public int pendingCodeType;
    /**
     * Newest captcha dialog, kept so handleCaptchaResult can dismiss it; each send click replaces
     * it with a new one.
     */
    public TCaptchaDialog captchaDialog;
    @BindView(R.id.tv_ago_get_msg_code)
    public TextView tvAgoGetMsgCode;
    @BindView(R.id.et_original_phone_num)
    public ClearEditText etOriginalPhoneNum;
    @BindView(R.id.et_ago_msg_code)
    public ClearEditText etAgoMsgCode;
    @BindView(R.id.tv_get_msg_code)
    public TextView tvGetMsgCode;
    @BindView(R.id.et_new_phone_num)
    public ClearEditText etNewPhoneNum;
    @BindView(R.id.et_msg_code)
    public ClearEditText etMsgCode;
    @BindView(R.id.tv_complete)
    public TextView tvComplete;
    @BindView(R.id.tv_original_code_error)
    public TextView tvOriginalCodeError;
    @BindView(R.id.tv_new_phone_error)
    public TextView tvNewPhoneError;
    @BindView(R.id.tv_new_code_error)
    public TextView tvNewCodeError;

    @Override
    public int getLayoutId() {
        return R.layout.activity_change_phone_num;
    }

    @Override
    public void initView() {
        // Prefills the current number from the same stored key that onDataSuccess overwrites after
        // a successful change; this field is where the first code goes and what doComplete sends
        // as usedMobile.
        etOriginalPhoneNum.setText(KvUtils.getString(context, "com.fendevik.myzallsteel.userPhone"));
        // Each of the three watchers hides its own field's error label once the text changes, so a
        // message set by onViewClicked or doComplete lasts only until the user edits that field.
        etAgoMsgCode.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                if (tvOriginalCodeError.getVisibility() == View.VISIBLE) {
                    tvOriginalCodeError.setVisibility(View.GONE);
                }
            }
        });
        etNewPhoneNum.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                if (tvNewPhoneError.getVisibility() == View.VISIBLE) {
                    tvNewPhoneError.setVisibility(View.GONE);
                }
            }
        });
        etMsgCode.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                if (tvNewCodeError.getVisibility() == View.VISIBLE) {
                    tvNewCodeError.setVisibility(View.GONE);
                }
            }
        });
    }

    @Override
    public void loadData() {
    }

    @Override
    public void initListener() {
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Cancelling stops ticks and the finish callback from writing to the send labels after the
        // screen is destroyed; nulling drops the timer references.
        if (originalPhoneCountdownTimer != null) {
            originalPhoneCountdownTimer.cancel();
            originalPhoneCountdownTimer = null;
        }
        if (newPhoneCountdownTimer != null) {
            newPhoneCountdownTimer.cancel();
            newPhoneCountdownTimer = null;
        }
    }

    @Override
    public String getPageTitle() {
        return "修改手机号";
    }

    @OnClick({R.id.tv_ago_get_msg_code, R.id.tv_complete, R.id.tv_phone_num, R.id.tv_get_msg_code})
    public void onViewClicked(View view) {
        String phoneNumber;
        switch (view.getId()) {
            // The current number is not checked here; it goes to the captcha as it stands in the
            // field, with code type 1.
            case R.id.tv_ago_get_msg_code:
                phoneNumber = Objects.requireNonNull(etOriginalPhoneNum.getText()).toString().trim();
                showCaptchaDialog(phoneNumber, 1);
                break;
            // The new number must be non-empty and pass RegexUtils.isMobile before the captcha
            // opens with type 2; doComplete repeats the same checks and messages.
            case R.id.tv_get_msg_code:
                phoneNumber = Objects.requireNonNull(etNewPhoneNum.getText()).toString().trim();
                if (TextUtils.isEmpty(phoneNumber)) {
                    tvNewPhoneError.setVisibility(View.VISIBLE);
                    tvNewPhoneError.setText("此项为必填项");
                } else if (!RegexUtils.isMobile(phoneNumber)) {
                    tvNewPhoneError.setVisibility(View.VISIBLE);
                    tvNewPhoneError.setText("输入格式不正确");
                } else {
                    showCaptchaDialog(phoneNumber, 2);
                }
                break;
            case R.id.tv_complete:
                doComplete();
                break;
            // Passes a fixed service number to Tools.callPhone.
            case R.id.tv_phone_num:
                Tools.callPhone(context, "400-000-0000", "");
                break;
        }
    }

    @Override
    public void onDataSuccess(BaseData data, String mark) {
        // mark is the service name given as the last argument to NetUtils.postJsonList, so it
        // tells which request this reply answers.
        switch (mark) {
            case "authCodeService_v1_4":
                // pendingCodeType was set before the request went out, so it tells which code this
                // reply belongs to. For example, after the new-number send it is 2, the token
                // lands in newPhoneToken and the lower button starts counting.
                switch (pendingCodeType) {
                    case 1:
                        originalPhoneToken = ((AuthCodeData) data).getData().getToken();
                        startOriginalCountdown();
                        break;
                    case 2:
                        newPhoneToken = ((AuthCodeData) data).getData().getToken();
                        startNewPhoneCountdown();
                        break;
                }
                break;
            // The new number is stored under the key initView reads, an exit request goes out
            // through postJsonSilent, local login state is cleared, two events are posted for
            // other screens, and the login screen opens before this one finishes.
            case "changeMobileService":
                ToastUtil.showShortToast(context, "手机号修改成功，请重新登录");
                KvUtils.putString(context, "com.fendevik.myzallsteel.userPhone", Objects.requireNonNull(etNewPhoneNum.getText()).toString());
                NetUtils.postJsonSilent(context, context, BaseData.class, new BaseRequestData(), "exitService");
                LoginHelper.logout(context);
                EventBus.getDefault().post("", "resetPswSuccess");
                EventBus.getDefault().post("", "outLoginSuccess");
                Bundle bundle = new Bundle();
                bundle.putString("loginFrom", "resetPsw");
                openActivityWithExtras(LoginActivity.class, bundle);
                finish();
                break;
        }
    }

    /**
     * Checks fields in a fixed order and stops at the first failure: original code, new number,
     * new code, then new number format, so only one error label is set per click. For example,
     * with the original code empty and the new number malformed, only the original-code error
     * shows. Unlike the send path, these values are not trimmed.
     */
    public final void doComplete() {
        String originalMsgCode = Objects.requireNonNull(etAgoMsgCode.getText()).toString();
        String newPhoneNum = Objects.requireNonNull(etNewPhoneNum.getText()).toString();
        String authCode = Objects.requireNonNull(etMsgCode.getText()).toString();
        if (TextUtils.isEmpty(originalMsgCode)) {
            tvOriginalCodeError.setVisibility(View.VISIBLE);
            tvOriginalCodeError.setText("此项为必填项");
            return;
        }
        if (TextUtils.isEmpty(newPhoneNum)) {
            tvNewPhoneError.setVisibility(View.VISIBLE);
            tvNewPhoneError.setText("此项为必填项");
            return;
        }
        if (TextUtils.isEmpty(authCode)) {
            tvNewCodeError.setVisibility(View.VISIBLE);
            tvNewCodeError.setText("此项为必填项");
            return;
        }
        if (!RegexUtils.isMobile(newPhoneNum)) {
            tvNewPhoneError.setVisibility(View.VISIBLE);
            tvNewPhoneError.setText("输入格式不正确");
            return;
        }

        // Each number is paired with its own code and token. The current number is read from the
        // field here, not from storage, so whatever the field holds is what is sent.
        ReChangePhoneNumData requestData = new ReChangePhoneNumData();
        ReChangePhoneNumData.DataBean dataBean = new ReChangePhoneNumData.DataBean();
        dataBean.setUsedMobile(Objects.requireNonNull(etOriginalPhoneNum.getText()).toString());
        dataBean.setUsedSMSCode(originalMsgCode);
        dataBean.setUsedSMSToken(originalPhoneToken);
        dataBean.setNewsMobile(newPhoneNum);
        dataBean.setNewsSMSCode(authCode);
        dataBean.setNewsSMSToken(newPhoneToken);
        requestData.setData(dataBean);
        NetUtils.postJsonList(this, context, BaseData.class, requestData, "changeMobileService");
    }

    /**
     * Builds the upper button's timer on first use: 60000 ms in all, ticking every 1000 ms. While
     * it runs, the button is disabled and shows whole seconds left, e.g. 42700 ms gives 42S by
     * integer division. On finish, the button is enabled again with the retry text in blue.
     */
    public final void startOriginalCountdown() {
        if (null == originalPhoneCountdownTimer) {
            //倒计时
            originalPhoneCountdownTimer = new CommonCountDownTimer(60000, 1000, new CommonCountDownTimer.Callback() {
                @Override
                public void onTick(long millisUntilFinished) {
                    tvAgoGetMsgCode.setEnabled(false);
                    tvAgoGetMsgCode.setText(String.format("%sS", String.valueOf(millisUntilFinished / 1000)));
                    tvAgoGetMsgCode.setTextColor(getResources().getColor(R.color.color999999));
                }

                @Override
                public void onFinish() {
                    tvAgoGetMsgCode.setEnabled(true);
                    tvAgoGetMsgCode.setText("重新获取");
                    tvAgoGetMsgCode.setTextColor(getResources().getColor(R.color.colorBlue));
                }
            });
        }
        originalPhoneCountdownTimer.start();
    }

    /**
     * Same as startOriginalCountdown but drives the lower send button for the new number, with its
     * own timer so the two countdowns run apart.
     */
    public final void startNewPhoneCountdown() {
        if (null == newPhoneCountdownTimer) {
            newPhoneCountdownTimer = new CommonCountDownTimer(60000, 1000, new CommonCountDownTimer.Callback() {
                @Override
                public void onTick(long millisUntilFinished) {
                    tvGetMsgCode.setEnabled(false);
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
        newPhoneCountdownTimer.start();
    }

    /**
     * Builds the SMS code request from the captcha ticket and randstr plus the number:
     * pendingCodeType 1 becomes type 4 and 2 becomes type 5. The reply reaches onDataSuccess under
     * the authCodeService_v1_4 mark.
     */
    public final void requestAuthCode(String ticket, String randstr, String phoneNumber) {
        ReAuthCodeData authCodeData = new ReAuthCodeData();
        ReAuthCodeData.DataEntity entity = new ReAuthCodeData.DataEntity();
        entity.setMobile(phoneNumber);
        switch (pendingCodeType) {
            case 1:
                entity.setType(4);
                break;
            case 2:
                entity.setType(5);
                break;
        }
        entity.setRandstr(randstr);
        entity.setTicket(ticket);
        authCodeData.setData(entity);
        NetUtils.postJsonList(this, context, AuthCodeData.class, authCodeData, "authCodeService_v1_4");
    }


    /**
     * Opens a fresh captcha dialog. The lambda captures phoneNumber and sendCodeType, so the
     * result handler knows which number and which code kind this pass was for.
     */
    public final void showCaptchaDialog(String phoneNumber, int sendCodeType) {
        captchaDialog = new TCaptchaDialog(context, "YOUR_CAPTCHA_APP_ID", jsonObject -> handleCaptchaResult(sendCodeType, phoneNumber, jsonObject), null);
        captchaDialog.show();
    }

    /**
     * Reads ret from the captcha result. On 0 it sends the code request using ticket and randstr
     * from the same object; on -1001 it shows the info text as a toast; any other value closes the
     * dialog if it is still showing.
     */
    private void handleCaptchaResult(int sendCodeType, String phoneNumber, JSONObject jsonObject) {
        try {
            int ret = jsonObject.getInt("ret");
            // Only 0 moves on. pendingCodeType is set here, before the request, because
            // onDataSuccess reads it.
            if (ret == 0) {
                pendingCodeType = sendCodeType;
                requestAuthCode(jsonObject.getString("ticket"), jsonObject.getString("randstr"), phoneNumber);
            } else if (ret == -1001) {
                ToastUtil.showShortToast(context, jsonObject.getString("info"));
            } else {
                if (null != captchaDialog && captchaDialog.isShowing()) {
                    captchaDialog.dismiss();
                }
            }
        } catch (JSONException e) {
            // A missing or mistyped key ends up here and is only printed, so no code is requested
            // and the user sees nothing.
            e.printStackTrace();
        }
    }
}
