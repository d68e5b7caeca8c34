/*
 * Lets a logged-in user change their password. The complete button runs submitResetPsw, which
 * checks the three fields and posts the old and new passwords to "resetPasswordService". On
 * success, onDataSuccess ends the session on the server and locally, posts EventBus events so
 * other screens can react, opens the login screen and closes this one. Each field's error label is
 * shown by submitResetPsw and hidden again by the watchers set in initListener.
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

import com.fendevik.myzallsteel.R;
import com.fendevik.myzallsteel.entity.BaseData;
import com.fendevik.myzallsteel.netbuild.NetUtils;
import com.fendevik.myzallsteel.requestentity.BaseRequestData;
import com.fendevik.myzallsteel.requestentity.ReResetPswData;
import com.fendevik.myzallsteel.utils.LoginHelper;
import com.fendevik.myzallsteel.utils.RegexUtils;
import com.fendevik.myzallsteel.utils.ToastUtil;
import com.fendevik.myzallsteel.view.activity.base.BaseActivity;
import com.fendevik.myzallsteel.view.activity.user.LoginActivity;
import com.fendevik.myzallsteel.view.ui.custom.ClearEditText;

import org.simple.eventbus.EventBus;

/**
 * @类描述： 重置密码页
 */

public class ResetPswActivity extends BaseActivity {
    /**
     * Each input field is paired with the error label that follows it;
     * ResetPswActivity_ViewBinding fills all six fields, so they are non-null only between binding
     * and unbind.
     */
    @BindView(R.id.et_original_psw)
    public ClearEditText etOriginalPsw;
    @BindView(R.id.tv_original_error_info)
    public TextView tvOriginalErrorInfo;
    @BindView(R.id.et_new_psw)
    public ClearEditText etNewPsw;
    @BindView(R.id.tv_new_error_info)
    public TextView tvNewErrorInfo;
    @BindView(R.id.et_confirm_psw)
    public ClearEditText etConfirmPsw;
    @BindView(R.id.tv_confirm_error_info)
    public TextView tvConfirmErrorInfo;

    @Override
    public void initListener() {
        // The three watchers share one rule: any edit to a field hides that field's error label.
        // An error therefore stays visible only until the user changes the field it refers to.
        etOriginalPsw.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // The visibility check skips the setVisibility call when the label is already
                // hidden, which is the common case while typing.
                if(tvOriginalErrorInfo.getVisibility()== View.VISIBLE){
                    tvOriginalErrorInfo.setVisibility(View.GONE);
                }
            }
        });
        etNewPsw.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                if(tvNewErrorInfo.getVisibility()== View.VISIBLE){
                    tvNewErrorInfo.setVisibility(View.GONE);
                }
            }
        });

        etConfirmPsw.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                if(tvConfirmErrorInfo.getVisibility()== View.VISIBLE){
                    tvConfirmErrorInfo.setVisibility(View.GONE);
                }
            }
        });
    }

    @Override
    public void onDataSuccess(BaseData baseData, String interAddr) {
        // interAddr is the service name a request was posted under. Only "resetPasswordService" is
        // handled, so responses under any other name fall through with no effect.
        switch (interAddr) {
            case "resetPasswordService":
                /**************************提交重置密码信息成功******************************/
                ToastUtil.showShortToast(context,"密码已修改成功，请重新登录");
                // The server session is closed with an empty request, and the local logout below
                // runs at once without waiting for that reply.
                NetUtils.postJsonSilent(context, context, BaseData.class,
                        new BaseRequestData(), "exitService");

                LoginHelper.logout(context);
                // SafeSettingActivity subscribes to "resetPswSuccess" and finishes, so the
                // settings screen is not left behind the login screen; "outLoginSuccess" is for
                // any other subscribers reacting to logout.
                EventBus.getDefault().post("", "resetPswSuccess");
                EventBus.getDefault().post("","outLoginSuccess");
                Bundle bundle=new Bundle();
                // The "loginFrom" extra tells LoginActivity it was opened after a password reset.
                bundle.putString("loginFrom","resetPsw");
                openActivityWithExtras(LoginActivity.class,bundle);
                this.finish();
                break;
        }
    }

    @Override
    public String getPageTitle() {
        return "重置密码";
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_reset_psw;
    }

    @Override
    public void loadData() {

    }

    @Override
    public void initView() {

    }

    /**
     * Wired to tv_complete by the binding's debounced listener.
     */
    @OnClick(R.id.tv_complete)
    public void onViewClicked() {
        submitResetPsw();
    }

    /**
     * Checks run in a fixed order and the first failure returns, so at most one message shows per
     * tap. Empty fields are checked top to bottom first, then the format of the new and confirm
     * passwords, then whether they match. For example, an empty original field together with a
     * badly formatted new password shows only the original-field error.
     */
    public final void submitResetPsw() {
        String originalPsw = etOriginalPsw.getText().toString();
        String newPsw = etNewPsw.getText().toString();
        String confirmPsw = etConfirmPsw.getText().toString();
        if(TextUtils.isEmpty(originalPsw)){
            tvOriginalErrorInfo.setVisibility(View.VISIBLE);
            tvOriginalErrorInfo.setText("此项为必填项");
            return;
        }
        if(TextUtils.isEmpty(newPsw)){
            tvNewErrorInfo.setVisibility(View.VISIBLE);
            tvNewErrorInfo.setText("此项为必填项");
            return;
        }
        if(TextUtils.isEmpty(confirmPsw)){
            tvConfirmErrorInfo.setVisibility(View.VISIBLE);
            tvConfirmErrorInfo.setText("此项为必填项");
            return;
        }
        // The original password is only checked for being non-empty, not for format, so the user
        // can still enter a current password that does not meet the format rule.
        if(!RegexUtils.isValidPassword(newPsw)){
            tvNewErrorInfo.setVisibility(View.VISIBLE);
            tvNewErrorInfo.setText("输入格式不正确");
            return;
        }
        if(!RegexUtils.isValidPassword(confirmPsw)){
            tvConfirmErrorInfo.setVisibility(View.VISIBLE);
            tvConfirmErrorInfo.setText("输入格式不正确");
            return;
        }
        // A mismatch is reported by toast rather than a label. Clearing both fields fires their
        // watchers, which hide any label still showing.
        if (!newPsw.equals(confirmPsw)) {
            ToastUtil.showShortToast(context,"两次输入密码不一致，请重新输入");
            etNewPsw.setText("");
            etConfirmPsw.setText("");
            return;
        }

        // The response comes back through onDataSuccess under "resetPasswordService"; nothing
        // changes on screen until then.
        ReResetPswData resetPswData = new ReResetPswData();
        ReResetPswData.DataBean bean = new ReResetPswData.DataBean();
        bean.setUsedPwd(originalPsw);
        bean.setNewsPwd(newPsw);
        resetPswData.setData(bean);
        NetUtils.postJsonList(this, context, BaseData.class, resetPswData, "resetPasswordService");
    }
}
