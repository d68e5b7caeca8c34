/*
 * Lets a buyer enter a company name and check it with the server before binding to that company.
 * Tapping the next-step button rejects an empty trimmed name, then posts the stored user id and
 * the name under the tag "findMemberService". onDataSuccess branches on the returned status. "0"
 * opens BuyerBindCompanyActivity with the name, "100056" and "300000" show the server's message,
 * and "100053" shows a confirm dialog that leads to JoinCompanyDetailActivity. A "bindSuccess"
 * event-bus message closes the screen.
 */
package com.fendevik.myzallsteel.view.activity.user;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.fendevik.myzallsteel.R;
import com.fendevik.myzallsteel.entity.BaseData;
import com.fendevik.myzallsteel.entity.BuyerCheckCompanyData;
import com.fendevik.myzallsteel.netbuild.NetUtils;
import com.fendevik.myzallsteel.requestentity.ReCheckCompanyData;
import com.fendevik.myzallsteel.utils.KvUtils;
import com.fendevik.myzallsteel.utils.ToastUtil;
import com.fendevik.myzallsteel.view.activity.base.BaseActivity;
import com.fendevik.myzallsteel.view.ui.dialog.MyConfirmDialog;

import org.simple.eventbus.Subscriber;

public class BuyerCompanyCheckActivity extends BaseActivity {
    @BindView(R.id.next_step_tv)
    public TextView nextStepTv;
    @BindView(R.id.et_company_name)
    public EditText etCompanyName;

    /**
     * Built on the first "100053" reply and reused for later ones.
     */
    public MyConfirmDialog confirmDialog = null;

    @Override
    public String getPageTitle() {
        return "公司校验";
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_company_check;
    }

    @Override
    public void initView() {
    }

    @Override
    public void initListener() {
    }

    @Override
    public void loadData() {
    }

    /**
     * Receives the event-bus message tagged "bindSuccess" and closes this page, so the user does
     * not come back to the check screen after binding.
     */
    @Subscriber(tag = "bindSuccess")
    public void bindSuccess(String msg) {
        finish();
    }

    @OnClick(R.id.next_step_tv)
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.next_step_tv:
                checkCompany();
                break;
        }
    }

    public final void checkCompany() {
        // The name is trimmed before the check and the request, so "  ABC " is sent as "ABC", and
        // a name of only spaces shows the prompt.
        String userName = etCompanyName.getText().toString().trim();
        if (TextUtils.isEmpty(userName)) {
            ToastUtil.showShortToast(context, "请填写公司名称");
            return;
        }
        ReCheckCompanyData reCheckCompanyData = new ReCheckCompanyData();
        ReCheckCompanyData.DataBean dataBean = new ReCheckCompanyData.DataBean();
        // The user id comes from the key-value store under the user-id key. The reply comes back
        // to onDataSuccess with the tag given here.
        dataBean.setUserId(KvUtils.getLong(context, "com.fendevik.myzallsteel.userid"));
        dataBean.setCompanyName(userName);
        reCheckCompanyData.setData(dataBean);
        NetUtils.postJsonSilent(this, context, BuyerCheckCompanyData.class, reCheckCompanyData, "findMemberService");
    }

    @Override
    public void onDataSuccess(BaseData data, String tag) {
        switch (tag) {
            case "findMemberService":
                BuyerCheckCompanyData buyerCheckCompanyData = (BuyerCheckCompanyData) data;
                BuyerCheckCompanyData.DataBean dataBeanX = buyerCheckCompanyData.getData();
                // Status values not listed below fall out of the switch with no action.
                switch (dataBeanX.getDetail().getStatus()) {
                    case "0":
                        //进入绑定公司页面，传入公司名称
                        Bundle bundle = new Bundle();
                        // The name is read from the field again when the reply arrives, without
                        // trimming, so any edit made while waiting is what gets passed on.
                        bundle.putString("companyName", etCompanyName.getText().toString());
                        openActivityWithExtras(BuyerBindCompanyActivity.class, bundle);
                        break;
                    case "100056":
                    case "300000":
                        //直接提示返回的消息
                        ToastUtil.showShortToast(context, dataBeanX.getDetail().getMsg());
                        break;
                    //弹窗提示去与公司绑定
                    case "100053":
                        showBoundCompanyDialog();
                        break;
                }
                break;
        }
    }

    public final void showBoundCompanyDialog() {
        // The callbacks are created only with the dialog, and they read the name field when the
        // user taps, not when the dialog is built.
        if (confirmDialog == null) {
            confirmDialog = new MyConfirmDialog(context, new MyConfirmDialog.IMyConfirmDialogCallBack() {
                @Override
                public void onConfirm() {
                    Bundle bundle = new Bundle();
                    bundle.putString("companyName", etCompanyName.getText().toString());
                    openActivityWithExtras(JoinCompanyDetailActivity.class, bundle);
                }

                @Override
                public void onCancel() {
                    confirmDialog.dismiss();
                }
            });
        }
        // Title, message and confirm text are set again on every show. The empty message leaves
        // only the title.
        confirmDialog.setTitleText("此公司已在示例平台中注册").setMessageText("").setConfirmText("去与公司绑定").show();
    }
}
