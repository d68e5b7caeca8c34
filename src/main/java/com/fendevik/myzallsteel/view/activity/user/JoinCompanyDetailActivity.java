/*
 * Shows a company's registration, invoice and fax details on a page that requires login, and lets
 * the user apply to join that company once they tick the agreement box. The company name comes
 * from the launching intent. It keys both server calls: requestCompanyDetail fetches the details,
 * and submitJoinApply sends the application. Both replies come back to onDataSuccess, which tells
 * them apart by the service tag string. The detail reply fills the views and stores memberId,
 * which the later application reuses. A successful application opens a confirmation dialog whose
 * confirm button posts a "bindSuccess" event and closes the page.
 */
package com.fendevik.myzallsteel.view.activity.user;

import android.os.Bundle;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.fendevik.myzallsteel.R;
import com.fendevik.myzallsteel.entity.BaseData;
import com.fendevik.myzallsteel.entity.JoinCompanyDetailData;
import com.fendevik.myzallsteel.netbuild.NetUtils;
import com.fendevik.myzallsteel.requestentity.ReCheckCompanyData;
import com.fendevik.myzallsteel.requestentity.ReJoinCompanyData;
import com.fendevik.myzallsteel.utils.DateUtils;
import com.fendevik.myzallsteel.utils.KvUtils;
import com.fendevik.myzallsteel.view.activity.base.BaseActivity;
import com.fendevik.myzallsteel.view.activity.common.PublicWebActivity;
import com.fendevik.myzallsteel.view.ui.dialog.MyConfirmDialog;

import org.simple.eventbus.EventBus;

public class JoinCompanyDetailActivity extends BaseActivity {
    /**
     * Member id of the company, taken from the detail reply in fillCompanyDetail and sent with the
     * join application; it stays null until that reply has arrived.
     */
    public Long memberId;
    @BindView(R.id.tv_company_name)
    public TextView tvCompanyName;
    @BindView(R.id.tv_register_address)
    public TextView tvRegisterAddress;
    @BindView(R.id.tv_complete_date)
    public TextView tvCompleteDate;
    @BindView(R.id.tv_company_boss)
    public TextView tvCompanyBoss;
    @BindView(R.id.tv_credit_code)
    public TextView tvCreditCode;
    @BindView(R.id.tv_fax)
    public TextView tvFax;
    @BindView(R.id.tv_bank)
    public TextView tvBank;
    @BindView(R.id.tv_bank_code)
    public TextView tvBankCode;
    @BindView(R.id.tv_contact_num)
    public TextView tvContactNum;
    @BindView(R.id.tv_company_address)
    public TextView tvCompanyAddress;
    @BindView(R.id.cb_agree)
    public CheckBox cbAgree;
    @BindView(R.id.commit_tv)
    public TextView commitTv;
    @BindView(R.id.tv_money_type)
    public TextView tvMoneyType;
    @BindView(R.id.tv_register_money)
    public TextView tvRegisterMoney;
    /**
     * 申请成功提醒dialog
     */
    public MyConfirmDialog confirmDialog;
    /**
     * Read from the "companyName" intent extra in initListener; both request builders copy it into
     * their payloads, so it must be set before either runs.
     */
    public String companyName;//企业名称
    @Override
    public String getPageTitle() {
        return "详情";
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_join_company_detail;
    }

    @Override
    public boolean isLoginRequired() {
        return true;
    }

    @Override
    public void loadData() {
        requestCompanyDetail();
    }

    @Override
    public void initView() {

    }

    /**
     * Makes the commit button clickable only while the agreement is checked, and swaps its
     * background to match; the button argument is not read.
     */
    private void updateCommitButton(CompoundButton button, boolean b) {
        commitTv.setClickable(b);
        commitTv.setBackground(b ? context.getResources().getDrawable(R.drawable.select_4px_solid_fe5c14) : context.getResources().getDrawable(R.drawable.shape_4px_solid_666666));
    }

    @Override
    public void initListener() {
        companyName = getIntent().getStringExtra("companyName");
        cbAgree.setOnCheckedChangeListener((buttonView, isChecked) -> {
            updateCommitButton(buttonView, isChecked);
        });
        // The change listener fires only on later toggles, so this call puts the button into the
        // right state for the checkbox's initial value.
        updateCommitButton(cbAgree, cbAgree.isChecked());
    }

    @OnClick({R.id.commit_tv, R.id.tv_register_deal})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            // Opens the member protocol page in the shared web activity, passing its address under
            // the "url" key.
            case R.id.tv_register_deal:
                Bundle bundle = new Bundle();
                bundle.putString("url", "https://mobile.tradeportal.example/#/memberProtocol");
                openActivityWithExtras(PublicWebActivity.class, bundle);
                break;
            case R.id.commit_tv:
                submitJoinApply();
                break;
            default:
                break;
        }
    }

    @Override
    public void onDataSuccess(BaseData dataModel, String requestService) {
        // The tag strings here must match the ones passed to NetUtils in requestCompanyDetail and
        // submitJoinApply; an unmatched tag is ignored.
        switch (requestService) {
            case "joinApplyService":
                showApplySuccessDialog();
                break;
            case "getMemberService":
                // The cast holds because requestCompanyDetail asks NetUtils for a
                // JoinCompanyDetailData reply under this tag.
                JoinCompanyDetailData companyDetailData = (JoinCompanyDetailData) dataModel;
                fillCompanyDetail(companyDetailData);
                break;
            default:
                break;
        }
    }

    public final void requestCompanyDetail() {
        ReCheckCompanyData reCheckCompanyData = new ReCheckCompanyData();
        ReCheckCompanyData.DataBean dataBean = new ReCheckCompanyData.DataBean();
        dataBean.setCompanyName(companyName);
        reCheckCompanyData.setData(dataBean);
        NetUtils.postJson(this, context, JoinCompanyDetailData.class, reCheckCompanyData, "getMemberService");
    }

    public final void submitJoinApply() {
        ReJoinCompanyData reJoinCompanyData = new ReJoinCompanyData();
        ReJoinCompanyData.DataBean dataBean = new ReJoinCompanyData.DataBean();
        dataBean.setApplyType(1);
        dataBean.setCompanyName(companyName);
        dataBean.setMemberId(memberId);
        // The user id is read from key-value storage under the app's user id key, alongside the
        // member id learned from the detail reply.
        dataBean.setUserId(KvUtils.getLong(context, "com.fendevik.myzallsteel.userid"));
        reJoinCompanyData.setData(dataBean);
        // The application is posted under the "joinApplyService" tag; onDataSuccess only shows the
        // success dialog for it and does not read the reply body.
        NetUtils.postJsonList(this, context, JoinCompanyDetailData.class, reJoinCompanyData, "joinApplyService");
    }

    public final void fillCompanyDetail(JoinCompanyDetailData companyDetailData) {
        JoinCompanyDetailData.DataBean data = companyDetailData.getData();
        // Each section is checked for null separately, so a missing section leaves its views
        // unchanged while the other sections still fill in.
        if (data.getMemberInfo() != null) {
            JoinCompanyDetailData.DataBean.MemberInfoBean memberInfoBean = data.getMemberInfo();
            memberId = memberInfoBean.getId();
            tvCompanyName.setText(memberInfoBean.getCompanyName());
            tvRegisterAddress.setText(memberInfoBean.getCompanyAddress());
            // The establishment date is formatted by DateUtils with the pattern yyyy-MM-dd.
            tvCompleteDate.setText(DateUtils.formatTime(memberInfoBean.getEstablishmentDate(), "yyyy-MM-dd"));
            tvCompanyBoss.setText(memberInfoBean.getLegal());
            tvCreditCode.setText(memberInfoBean.getCreditCode());
            tvRegisterMoney.setText(String.valueOf(memberInfoBean.getRegisteredCapital()));
            // Maps the currency code to a label: 1 shows US dollar, 2 shows Hong Kong dollar, and
            // 0 or any other value falls back to renminbi.
            switch (memberInfoBean.getCurrency()) {
                case 1:
                    tvMoneyType.setText("美元");
                    break;
                case 2:
                    tvMoneyType.setText("港币");
                    break;
                case 0:
                default:
                    tvMoneyType.setText("人民币");
                    break;
            }
        }
        if (data.getMemberInvoice() != null) {
            JoinCompanyDetailData.DataBean.MemberInvoiceBean memberInvoiceBean = data.getMemberInvoice();
            tvBank.setText(memberInvoiceBean.getBank());
            tvBankCode.setText(memberInvoiceBean.getAccount());
            tvContactNum.setText(memberInvoiceBean.getPhone());
            tvCompanyAddress.setText(memberInvoiceBean.getCompanyAddress());
        }
        if (data.getMemberSurvey() != null) {
            tvFax.setText(data.getMemberSurvey().getCompanyFax());
        }
    }

    public final void showApplySuccessDialog() {
        // The dialog is built once and reused, so repeated successes don't stack new dialogs; only
        // its text and mode are reapplied on each call.
        if (confirmDialog == null) {
            confirmDialog = new MyConfirmDialog(context, new MyConfirmDialog.IMyConfirmDialogCallBack() {
                @Override
                public void onCancel() {

                }

                @Override
                public void onConfirm() {
                    // Posts an empty string under the "bindSuccess" tag so subscribers elsewhere
                    // can react to the application, then closes this page.
                    EventBus.getDefault().post("", "bindSuccess");
                    finish();
                }
            });
        }
        confirmDialog.setSingleButtonMode(true);
        confirmDialog.setSingleText("确认");
        confirmDialog.setTitleText("提交成功")
                .setMessageText("审核结果将以短信形式告知")
                .show();
    }
}
