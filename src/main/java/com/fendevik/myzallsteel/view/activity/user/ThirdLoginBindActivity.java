/*
 * Handles the phone-number step of binding a third-party login. It takes the platform type, IDs
 * and a suggested mobile number from the extras and shows a platform icon chosen by that type. On
 * tap it checks the number locally, then posts only the mobile and type under the tag
 * "threeUserBindCharmService". The status in the reply decides what happens next: an inline error,
 * the register screen, or the password screen. The mobile number and all the IDs are forwarded to
 * the next screen. The screen also closes itself when a "loginSuccess" event arrives, which the
 * password screen posts once the whole chain succeeds.
 */
package com.fendevik.myzallsteel.view.activity.user;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.fendevik.myzallsteel.R;
import com.fendevik.myzallsteel.entity.BaseData;
import com.fendevik.myzallsteel.entity.ThirdLoginBindData;
import com.fendevik.myzallsteel.netbuild.NetUtils;
import com.fendevik.myzallsteel.requestentity.ReThirdLoginCheckData;
import com.fendevik.myzallsteel.utils.RegexUtils;
import com.fendevik.myzallsteel.utils.ToastUtil;
import com.fendevik.myzallsteel.view.activity.base.BaseActivity;
import com.fendevik.myzallsteel.view.ui.custom.ClearEditText;

import org.simple.eventbus.Subscriber;

public class ThirdLoginBindActivity extends BaseActivity {

    @BindView(R.id.tv_bind)
    public TextView tvBind;
    @BindView(R.id.iv_third_platform)
    public ImageView ivThirdPlatform;
    @BindView(R.id.tv_error_info)
    public TextView tvErrorInfo;
    @BindView(R.id.et_phone_num)
    public ClearEditText etPhoneNum;

    /**
     * Starts as the "mobile" extra, then submitBind overwrites it with the trimmed input before
     * validation. Whatever was last submitted is what gets forwarded under the key "phone", even
     * if that input was rejected.
     */
    public String mobile;
    /**
     * Platform code from the extras. Bundle.getInt yields 0 when the key is missing, and 0 is then
     * sent as-is in the request.
     */
    public int type;
    public String openId;
    public String unionId;
    public String valnoniaUserId;

    @Override
    public void initView() {

    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_third_login_bind;
    }

    @Override
    public void readExtras(Bundle bundle) {
        super.readExtras(bundle);
        // getString returns null for absent keys. openId, unionId and valnoniaUserId are never
        // sent by this screen; they are only passed on to the next activity.
        openId = bundle.getString("openId");
        unionId = bundle.getString("unionId");
        type = bundle.getInt("type");
        mobile = bundle.getString("mobile");
        valnoniaUserId = bundle.getString("valnoniaUserId");
    }

    @Override
    public void initListener() {

        // Only 1, 2 and 4 choose an icon; any other value leaves the image the layout defines.
        switch (type) {
            case 1:
                ivThirdPlatform.setImageResource(R.mipmap.bind_qq);
                break;
            case 2:
                ivThirdPlatform.setImageResource(R.mipmap.bind_wx_icon);
                break;
            case 4:
                ivThirdPlatform.setImageResource(R.mipmap.valnonia_login);
                break;
        }

        // The prefill happens before the watcher is attached, so it does not trigger the
        // error-hiding logic below.
        etPhoneNum.setText(mobile);

        // 输入变化时隐藏错误提示
        etPhoneNum.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // GONE removes the error line from the layout, so the views below it shift up
                // again on any edit.
                if (tvErrorInfo.getVisibility() == View.VISIBLE) {
                    tvErrorInfo.setVisibility(View.GONE);
                }
            }
        });
    }

    @Override
    public void loadData() {

    }

    @OnClick({R.id.tv_bind})
    public void onViewClicked() {
        submitBind();
    }

    @Override
    public String getPageTitle() {
        return "绑定手机号";
    }

    @Override
    public void onDataSuccess(BaseData data, String tag) {
        // The tag is the one passed to postJsonList in submitBind; replies with other tags are
        // ignored here.
        switch (tag) {
            case "threeUserBindCharmService":
                // 处理绑定
                ThirdLoginBindData resData = (ThirdLoginBindData) data;
                String status = resData.getData().getStatus();
                // A status other than the three handled here leaves the screen unchanged, with no
                // message.
                switch (status) {
                    case "100065":
                        tvErrorInfo.setVisibility(View.VISIBLE);
                        tvErrorInfo.setText("该手机号已绑定其他微信号/QQ号/示例商城");
                        break;
                    case "100055":
                        // Both branches build the same extras. "phone" is the key
                        // ThirdLoginInputPswActivity.readExtras reads, not "mobile".
                        Bundle bundle = new Bundle();
                        bundle.putString("phone", mobile);
                        bundle.putString("openId", openId);
                        bundle.putString("unionId", unionId);
                        bundle.putString("valnoniaUserId", valnoniaUserId);
                        bundle.putInt("type", type);
                        openActivityWithExtras(ThirdLoginRegisterActivity.class, bundle);
                        break;
                    case "200":
                        Bundle bundle2 = new Bundle();
                        bundle2.putString("phone", mobile);
                        bundle2.putString("openId", openId);
                        bundle2.putString("unionId", unionId);
                        bundle2.putString("valnoniaUserId", valnoniaUserId);
                        bundle2.putInt("type", type);
                        openActivityWithExtras(ThirdLoginInputPswActivity.class, bundle2);
                        break;
                }
                break;
        }
    }

    /**
     * Validates the field, then fills the request with only mobile and type. The reply comes back
     * later through onDataSuccess under the same tag.
     */
    public final void submitBind() {

        ReThirdLoginCheckData reData = new ReThirdLoginCheckData();
        ReThirdLoginCheckData.DataBean bean = new ReThirdLoginCheckData.DataBean();

        // 手机号
        mobile = etPhoneNum.getText().toString().trim();
        if (TextUtils.isEmpty(mobile)) {
            ToastUtil.showToastRes(context, R.string.phone_not_null);
            return;
        } else {
            // A non-empty but malformed number goes to the inline error rather than a toast. The
            // error text is cleared again by the watcher on the next edit.
            if (!RegexUtils.isMobile(mobile)) {
                tvErrorInfo.setVisibility(View.VISIBLE);
                tvErrorInfo.setText("请输入合法的手机号");
                return;
            } else {
                bean.setMobile(mobile);
            }
        }

        bean.setType(type);

        reData.setData(bean);

        NetUtils.postJsonList(this, context,
                ThirdLoginBindData.class,
                reData,
                "threeUserBindCharmService");
    }

    /**
     * ThirdLoginInputPswActivity.handleLoginSuccess posts this tag, so a finished login also
     * closes this earlier step. The string payload is unused.
     */
    @Subscriber(tag = "loginSuccess")
    public void loginSuccess(String s) {
        finish();
    }
}
