/*
 * Handles the password step that finishes a third-party binding, opened by ThirdLoginBindActivity
 * when the reply status is "200". It posts the forwarded phone, type and IDs with the typed
 * password under "threeUserBindService". A "200" reply starts a second request,
 * "threeLoginService", and that reply goes to handleLoginSuccess. handleLoginSuccess stores the
 * session, closes the login screens and notifies subscribers. A status of "100067" shows an inline
 * mismatch error instead.
 */
package com.fendevik.myzallsteel.view.activity.user;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.fendevik.myzallsteel.R;
import com.fendevik.myzallsteel.action.SingleCall;
import com.fendevik.myzallsteel.application.MyApplication;
import com.fendevik.myzallsteel.entity.BaseData;
import com.fendevik.myzallsteel.entity.LoginData;
import com.fendevik.myzallsteel.entity.ThirdLoginBindData;
import com.fendevik.myzallsteel.netbuild.NetUtils;
import com.fendevik.myzallsteel.requestentity.ReLoginBindData;
import com.fendevik.myzallsteel.requestentity.ReThirdLoginData;
import com.fendevik.myzallsteel.utils.KvUtils;
import com.fendevik.myzallsteel.utils.LoginHelper;
import com.fendevik.myzallsteel.utils.ToastUtil;
import com.fendevik.myzallsteel.view.activity.base.BaseActivity;
import com.fendevik.myzallsteel.view.ui.custom.ClearEditText;

import org.simple.eventbus.EventBus;

public class ThirdLoginInputPswActivity extends BaseActivity {

    @BindView(R.id.et_psw)
    public ClearEditText etPsw;
    @BindView(R.id.iv_psw_show)
    public ImageView ivPswShow;
    @BindView(R.id.tv_error_info)
    public TextView tvErrorInfo;

    /**
     * Filled by readExtras from the bundle ThirdLoginBindActivity builds; none of these are edited
     * on this screen.
     */
    public String phone;
    public String openId;
    public String unionId;
    public String valnoniaUserId;
    public int type;

    @BindView(R.id.tv_bind)
    public TextView tvBind;

    /**
     * Flipped on each tap of the eye icon; false means the password is masked.
     */
    public boolean passwordVisible = false;

    @Override
    public void initView() {

    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_third_login_check_phone;
    }

    @Override
    public void readExtras(Bundle bundle) {
        super.readExtras(bundle);

        phone = bundle.getString("phone");
        openId = bundle.getString("openId");
        unionId = bundle.getString("unionId");
        type = bundle.getInt("type");
        valnoniaUserId = bundle.getString("valnoniaUserId");

    }

    @Override
    public void initListener() {
        // 输入变化时隐藏错误提示
        etPsw.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                if (tvErrorInfo.getVisibility() == View.VISIBLE) {
                    // INVISIBLE keeps the error line's space, so the layout does not shift while
                    // typing, unlike the GONE used on the previous screen.
                    tvErrorInfo.setVisibility(View.INVISIBLE);
                }
            }
        });
        // The right-hand title text opens FindPswActivity.
        showRightTextWithListener("忘记密码", this::onForgotPasswordClicked);
    }

    @Override
    public void loadData() {
    }

    @OnClick({R.id.iv_psw_show, R.id.tv_bind})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_psw_show:
                // Example: the first tap sets true and shows plain text with the visible icon. A
                // second tap goes back to masking.
                passwordVisible = !passwordVisible;
                if (passwordVisible) {
                    etPsw.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                } else {
                    etPsw.setTransformationMethod(PasswordTransformationMethod.getInstance());

                }
                ivPswShow.setImageResource(passwordVisible ? R.mipmap.psw_visible : R.mipmap.psw_invisible_ico);
                // Puts the cursor after the last character, or at 0 when the field is empty, so
                // typing continues at the end after the mode switch.
                etPsw.setSelection(TextUtils.isEmpty(etPsw.getText()) ? 0 : etPsw.length());
                break;
            case R.id.tv_bind:
                submitBind();
                break;
        }
    }

    @Override

    public String getPageTitle() {
        return "验证手机号";
    }


    @Override
    public void onDataSuccess(BaseData data, String tag) {
        switch (tag) {
            // The two tags form a chain: a "threeUserBindService" reply with status 200 triggers
            // the "threeLoginService" request.
            case "threeLoginService":
                // 三方登录结果
                handleLoginSuccess((LoginData) data);
                break;
            case "threeUserBindService":
                // 绑定结果
                ThirdLoginBindData resData = (ThirdLoginBindData) data;
                String status = resData.getData().getStatus();
                switch (status) {
                    case "200":
                        // 即绑定成功， 调登录接口
                        requestThirdLogin(openId, type);
                        break;
                    // Any other status leaves the screen as it is.
                    case "100067":
                        // 密码错误 直接显示密码错误
                        tvErrorInfo.setVisibility(View.VISIBLE);
                        tvErrorInfo.setText("手机号与密码不匹配");
                        break;
                }
                break;
        }
    }

    /**
     * The phone is not checked again here; it was validated on the previous screen. The password
     * is not trimmed, so a password of only spaces is sent.
     */
    public final void submitBind() {

        ReLoginBindData reData = new ReLoginBindData();
        ReLoginBindData.DataBean bean = new ReLoginBindData.DataBean();

        // 手机号
        bean.setMobile(phone);
        bean.setType(type);
        bean.setOpenId(openId);
        bean.setUnionId(unionId);
        bean.setValnoniaUserId(valnoniaUserId);

        // 密码
        String psw = etPsw.getText().toString();
        if (TextUtils.isEmpty(psw)) {
            ToastUtil.showShortToast(context, "密码不能为空");
            return;
        }
        bean.setPassword(psw);

        reData.setData(bean);

        NetUtils.postJsonList(this, context,
                ThirdLoginBindData.class,
                reData,
                "threeUserBindService");
    }

    /**
     * Order matters: the phone and session are saved before the events go out, so subscribers
     * reacting to "loginSuccess" can already read them.
     */
    public final void handleLoginSuccess(LoginData resData) {
        ToastUtil.showShortToast(context, "登录成功");
        KvUtils.putString(context, "com.fendevik.myzallsteel.userPhone", phone);
        LoginHelper.saveLoginData(context, resData);
        SingleCall.getInstance().clear();
        //关闭loginactivity
        MyApplication.finishActivity(LoginActivity.class);
        //登录成功通知
        EventBus.getDefault().post("", "loginSuccess");
        // The tag is read from this activity's own intent; the bundle ThirdLoginBindActivity
        // builds has no "managerTag" key.
        if (!TextUtils.isEmpty(getIntent().getStringExtra("managerTag"))) {
            EventBus.getDefault().post("", "managerLogin");
        }
        finish();
    }

    /**
     * Sends the given openId and type together with the valnoniaUserId field. unionId is not
     * included in this request.
     */
    public final void requestThirdLogin(String openId, int type) {

        ReThirdLoginData reData = new ReThirdLoginData();
        ReThirdLoginData.DataBean bean = new ReThirdLoginData.DataBean();
        bean.setOpenId(openId);
        bean.setValnoniaUserId(valnoniaUserId);
        bean.setType(type);

        reData.setData(bean);

        NetUtils.postJsonList(this, context,
                LoginData.class,
                reData,
                "threeLoginService");
    }

    /**
     * Referenced as this::onForgotPasswordClicked in initListener; the view argument is unused.
     */
    private void onForgotPasswordClicked(View view) {
        openActivity(FindPswActivity.class);
    }
}
