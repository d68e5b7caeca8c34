/*
 * Security settings screen that shows the user's last login IP and time and a WeChat binding
 * switch. initListener sends the login-info and bind-status requests, and their replies return
 * through onDataSuccess, keyed by service name, which updates isWxBound and the switch image.
 * Tapping the switch either asks for confirmation and then unbinds, or runs ShareSDK authorization
 * and posts a bind request built from the returned ids. The screen finishes when a
 * "resetPswSuccess" event arrives from ResetPswActivity.
 */
package com.fendevik.myzallsteel.view.activity.buyer.mine;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;
import cn.sharesdk.framework.PlatformDb;
import cn.sharesdk.framework.ShareSDK;
import cn.sharesdk.tencent.qq.QQ;
import cn.sharesdk.wechat.friends.Wechat;

import com.fendevik.myzallsteel.R;
import com.fendevik.myzallsteel.entity.BaseData;
import com.fendevik.myzallsteel.entity.FrontLoginInfoData;
import com.fendevik.myzallsteel.entity.ThirdLoginBindData;
import com.fendevik.myzallsteel.netbuild.NetUtils;
import com.fendevik.myzallsteel.requestentity.BaseRequestData;
import com.fendevik.myzallsteel.requestentity.ReDeleteBindData;
import com.fendevik.myzallsteel.requestentity.ReLoginBindData;
import com.fendevik.myzallsteel.requestentity.ReThirdLoginCheckData;
import com.fendevik.myzallsteel.utils.DateUtils;
import com.fendevik.myzallsteel.utils.KvUtils;
import com.fendevik.myzallsteel.utils.ToastUtil;
import com.fendevik.myzallsteel.utils.Tools;
import com.fendevik.myzallsteel.view.activity.base.BaseActivity;
import com.fendevik.myzallsteel.view.ui.dialog.MyConfirmDialog;

import java.util.HashMap;

import org.simple.eventbus.Subscriber;

/**
 * @类描述： 安全设置页
 */

public class SafeSettingActivity extends BaseActivity {


    @BindView(R.id.tv_login_time)
    public TextView tvLoginTime;
    @BindView(R.id.tv_login_ip)
    public TextView tvLoginIp;
    @BindView(R.id.iv_wx_bind)
    public ImageView ivWxBind;
    @BindView(R.id.iv_qq_bind)
    public ImageView ivQqBind;

    /**
     * 微信是否已绑定
     */
    public boolean isWxBound = false;
    /**
     * Created on the first unbind request and reused for every later one.
     */
    public MyConfirmDialog confirmDialog;
    /**
     * openId, unionId and bindType are written by authorizePlatform's onComplete and read by
     * bindThirdAccount. unionId is set only on the WeChat branch, so a QQ authorization keeps
     * whatever value was stored before, which is null unless a WeChat authorization ran earlier.
     */
    public String unionId;
    public String openId;
    public int bindType;

    /**
     * Both requests are sent here, so they go out once per screen creation and their replies
     * arrive in whichever order the server answers.
     */
    @Override
    public void initListener() {
        queryLoginInfo();
        checkBindStatus();
    }

    @Override
    public void onDataSuccess(BaseData baseData, String interAddr) {
        switch (interAddr) {
            case "queryUserStatisticsService":
                /*******************************查询用户登录信息成功***********************/
                FrontLoginInfoData loginInfoData = (FrontLoginInfoData) baseData;
                // Each value is written only when present; a missing IP or time leaves that label
                // with its layout text.
                if (loginInfoData != null && loginInfoData.getData() != null) {
                    if (!TextUtils.isEmpty(loginInfoData.getData().getLastLoginIp())) {
                        tvLoginIp.setText(String.format("上次登录IP：%s", loginInfoData.getData().getLastLoginIp()));
                    }

                    if (loginInfoData.getData().getLastLoginTime() != null) {
                        tvLoginTime.setText(String.format("上次登录时间：%s", DateUtils.formatTime(loginInfoData.getData().getLastLoginTime(), "yyyy-MM-dd HH:mm")));
                    }
                }
                break;
            case "threeUserBindCharmService":
                /************************检查是否绑定微信**************************/
                ThirdLoginBindData bindData = (ThirdLoginBindData) baseData;

                // Only the two listed status codes change the switch; any other status leaves
                // isWxBound and the image as they were.
                switch (bindData.getData().getStatus()) {
                    //微信号已被绑定
                    case "100065":
                        isWxBound = true;
                        ivWxBind.setImageResource(R.mipmap.switch_open);
                        break;
                    case "200":
                        isWxBound = false;
                        ivWxBind.setImageResource(R.mipmap.switch_close);
                        break;
                }
                break;
            case "deleteThreeUserBindService":
                /**********************微信号解除绑定成功*******************/
                isWxBound = false;
                ivWxBind.setImageResource(R.mipmap.switch_close);
                ToastUtil.showShortToast(context, "已解除绑定");
                break;
            case "threeUserBindService":
                /**********************绑定成功字段确认**************************/
                ThirdLoginBindData bindData1 = (ThirdLoginBindData) baseData;

                // "200" turns the switch on; "100070" only shows a toast and leaves the state
                // unchanged; other codes do nothing.
                switch (bindData1.getData().getStatus()) {
                    case "200":
                        isWxBound = true;
                        ivWxBind.setImageResource(R.mipmap.switch_open);
                        break;
                    case "100070":
                        ToastUtil.showShortToast(context, "微信号已被绑定");
                        break;
                }
                break;
        }
    }

    @OnClick({R.id.iv_wx_bind, R.id.iv_qq_bind, R.id.rl_reset_psw, R.id.rl_change_phone})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_wx_bind:
                if (isWxBound) {
                    showUnbindDialog();
                } else {
                    // The installed-app check guards only the binding path; unbinding is a server
                    // call and does not need WeChat on the device.
                    if (!Tools.isWechatInstalled(context)) {
                        ToastUtil.showShortToast(context, "请先安装微信app");
                        return;
                    }
                    authorizePlatform(Wechat.NAME);
                }
                break;
            case R.id.rl_reset_psw:
                openActivity(ResetPswActivity.class);
                break;
            case R.id.rl_change_phone:
                openActivity(ChangePhoneNumActivity.class);
                break;
        }
    }

    /**
     * 检查微信号是否已绑定
     */
    public final void checkBindStatus() {
        // The user is identified by the phone number stored under this key, and the same key is
        // read again in bindThirdAccount.
        ReThirdLoginCheckData checkData = new ReThirdLoginCheckData();
        ReThirdLoginCheckData.DataBean checkDataBean = new ReThirdLoginCheckData.DataBean();
        checkDataBean.setMobile(KvUtils.getString(context, "com.fendevik.myzallsteel.userPhone"));
        checkData.setData(checkDataBean);
        NetUtils.postJsonList(this, context, ThirdLoginBindData.class, checkData, "threeUserBindCharmService");
    }

    /**
     * 显示解绑弹窗
     */
    public final void showUnbindDialog() {
        if (confirmDialog == null) {
            // Confirming calls unbindWxAccount; cancelling just closes the dialog, leaving the
            // switch as it was.
            confirmDialog = new MyConfirmDialog(context, new MyConfirmDialog.IMyConfirmDialogCallBack() {
                @Override
                public void onConfirm() {
                    //解绑
                    unbindWxAccount();
                }

                @Override
                public void onCancel() {

                }
            });
            confirmDialog.setTitleText("是否确认解绑")
                    .setMessageText("解绑后无法使用快捷登录功能");
        }

        confirmDialog.show();
    }

    /**
     * 解绑第三方微信号
     */
    public final void unbindWxAccount() {
        ReDeleteBindData deleteBindData = new ReDeleteBindData();
        ReDeleteBindData.DataBean bindDataBean = new ReDeleteBindData.DataBean();
        // Type 2 matches the bindType that authorizePlatform assigns for WeChat.
        bindDataBean.setType(2);
        deleteBindData.setData(bindDataBean);
        NetUtils.postJsonList(this, context, BaseData.class, deleteBindData, "deleteThreeUserBindService");
    }

    @Override
    public String getPageTitle() {
        return "安全设置";
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_safe_setting;
    }

    @Override
    public void loadData() {

    }

    @Override
    public void initView() {

    }

    /**
     * Posted by ResetPswActivity after a successful reset, so this screen leaves the back stack
     * before the login screen takes over.
     */
    @Subscriber(tag = "resetPswSuccess")
    public void resetPswSuccess(String param) {
        finish();
    }

    /**
     * 查询用户登录信息
     */
    public final void queryLoginInfo() {
        NetUtils.postJsonSilent(this, context, FrontLoginInfoData.class, new BaseRequestData(), "queryUserStatisticsService");
    }

    /**
     * 拉起第三方平台授权
     */
    public final void authorizePlatform(final String platformName) {
        // setActivity must run before showUser so the SDK has this activity to start the
        // authorization flow from.
        final Platform sharePlatform = ShareSDK.getPlatform(platformName);
        ShareSDK.setActivity(this);
        sharePlatform.setPlatformActionListener(new PlatformActionListener() {
            @Override
            public void onComplete(Platform platform, int action, HashMap<String, Object> hashMap) {
                PlatformDb db = platform.getDb();

                db.exportData();
                // Only the user-info action continues to binding; the showUser call at the end of
                // this method is what requests it.
                if (action == Platform.ACTION_USER_INFOR) {
                    PlatformDb platDB = sharePlatform.getDb();//通过DB获取各种数据

                    //获取第三方id
                    if (platformName.equals(Wechat.NAME)) {

                        /*********************微信授权成功，调取绑定接口************************/
                        openId = platDB.get("openid");
                        unionId = platDB.get("unionid");
                        bindType = 2;//微信类型为2
                    } else if (platformName.equals(QQ.NAME)) {
                        openId = platDB.getUserId();
                        bindType = 1;//qq类型为1
                    }
                    // Runs on both branches, so a QQ authorization also posts a bind request,
                    // using bindType 1.
                    bindThirdAccount();
                }
            }

            @Override
            public void onError(Platform platform, int action, Throwable throwable) {
                // After clearing the SDK's stored account, showUser starts authorization again, so
                // each error leads straight into a fresh attempt rather than ending the flow.
                throwable.printStackTrace();
                //第三方平台登录错误后将SDK中的账号信息删除
                sharePlatform.removeAccount(true);
                sharePlatform.showUser(null);
            }

            @Override
            public void onCancel(Platform platform, int action) {
            }
        });

        //拉起授权并获取用户信息
        sharePlatform.showUser(null);

    }

    /**
     * 绑定第三方用户
     */
    public final void bindThirdAccount() {
        // The reply arrives in onDataSuccess under "threeUserBindService", where its status
        // decides whether the switch turns on.
        ReLoginBindData loginBindData = new ReLoginBindData();
        ReLoginBindData.DataBean loginBindDataBean = new ReLoginBindData.DataBean();
        loginBindDataBean.setMobile(KvUtils.getString(context, "com.fendevik.myzallsteel.userPhone"));
        loginBindDataBean.setType(bindType);
        loginBindDataBean.setOpenId(openId);
        loginBindDataBean.setUnionId(unionId);
        loginBindDataBean.setStatus(2);
        loginBindData.setData(loginBindDataBean);
        NetUtils.postJsonList(this, context, ThirdLoginBindData.class, loginBindData, "threeUserBindService");
    }

}
