/*
 * Collects and submits a seller's company certification. loadData asks the server for details of
 * the company named in the companyName extra, and fillCompanyInfo copies the reply into the
 * editable form and shows or hides the trader section. The user fills in the rest and can add up
 * to four extra contact rows. The submit button works only once the agreement box is ticked.
 * submitCompany validates the form, merges in fields kept from the detail reply and posts the
 * result. A successful submission shows a dialog whose confirm button posts bindSuccess and closes
 * the screen.
 */
package com.fendevik.myzallsteel.view.activity.user;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.fendevik.myzallsteel.R;
import com.fendevik.myzallsteel.entity.BaseData;
import com.fendevik.myzallsteel.entity.SellerCheckCompanyData;
import com.fendevik.myzallsteel.netbuild.NetUtils;
import com.fendevik.myzallsteel.requestentity.ReCheckCompanyData;
import com.fendevik.myzallsteel.requestentity.ReSellerBindCompanyData;
import com.fendevik.myzallsteel.utils.DateUtils;
import com.fendevik.myzallsteel.utils.KvUtils;
import com.fendevik.myzallsteel.utils.ToastUtil;
import com.fendevik.myzallsteel.utils.Tools;
import com.fendevik.myzallsteel.view.activity.base.BaseActivity;
import com.fendevik.myzallsteel.view.activity.common.PublicWebActivity;
import com.fendevik.myzallsteel.view.ui.dialog.MyConfirmDialog;
import com.fendevik.myzallsteel.view.ui.dialog.MySelectDealDialog;

import org.simple.eventbus.EventBus;

/**
 * 文件描述：卖家绑定公司
 */

public class SellerBindCompanyActivity extends BaseActivity {

    @BindView(R.id.cb_agree)
    CheckBox cbAgree;
    @BindView(R.id.commit_tv)
    TextView commitTv;

    @BindView(R.id.tv_company_name)
    EditText tvCompanyName;
    @BindView(R.id.tv_register_address)
    EditText tvRegisterAddress;
    @BindView(R.id.tv_complete_date)
    TextView tvCompleteDate;
    @BindView(R.id.tv_company_boss)
    EditText tvCompanyBoss;
    @BindView(R.id.tv_credit_code)
    EditText tvCreditCode;
    @BindView(R.id.et_register_money)
    EditText etRegisterMoney;
    @BindView(R.id.tv_money_type)
    TextView tvMoneyType;

    @BindView(R.id.tv_contact_name)
    EditText tvContactName;
    @BindView(R.id.tv_contact_num)
    EditText tvContactNum;
    @BindView(R.id.ll_contact_content)
    LinearLayout llContactContent;

    @BindView(R.id.ll_deal_info)
    LinearLayout llDealInfo;
    @BindView(R.id.ll_deal_list)
    LinearLayout llDealList;
    @BindView(R.id.tv_deal_name)
    TextView tvDealName;
    @BindView(R.id.rv_deal_name)
    RecyclerView rvDealName;
    @BindView(R.id.et_input_name)
    EditText etInputName;

    /**
     * Comes from the detail reply. True hides the trader section and skips the trader check in
     * submitCompany. Before any reply it is false, so a trader is required.
     */
    private boolean noAdmin;
    private LayoutInflater inflater;
    /**
     * Server detail kept after fillCompanyInfo so submitCompany can copy the registration
     * institute, status and tax number, which have no form fields. Null until the detail arrives.
     */
    private SellerCheckCompanyData.DataBean dataBean;
    /**
     * Set only by the trader dialog. Null means no trader was picked, which blocks submission when
     * noAdmin is false.
     */
    private Long adminId;
    private String adminName;
    /**
     * Created on first use and reused for later submissions.
     */
    private MyConfirmDialog myConfirmDialog;

    /**
     * Company to look up, sent by requestCompanyDetail; null if the extra is absent.
     */
    private String companyName;

    @Override
    public int getLayoutId() {
        return R.layout.activity_seller_bind_company;
    }

    @Override
    public String getPageTitle() {
        return "公司认证";
    }

    @Override
    public void initView() {
    }

    @Override
    public void initListener() {
        companyName = getIntent().getStringExtra("companyName");
        inflater = LayoutInflater.from(context);
        // The submit button takes clicks only while the agreement box is ticked, and its
        // background switches to match.
        cbAgree.setOnCheckedChangeListener((buttonView, isChecked) -> {
            commitTv.setClickable(isChecked);
            commitTv.setBackground(context.getResources().getDrawable(isChecked ? R.drawable.select_4px_solid_fe5c14 : R.drawable.shape_4px_solid_666666));
        });
        // Sets the starting clickability from the box's current state, because the listener runs
        // only on later changes.
        commitTv.setClickable(cbAgree.isChecked());
    }

    @Override
    public void loadData() {
        requestCompanyDetail();
    }

    @Override
    public boolean isLoginRequired() {
        return true;
    }

    @OnClick({R.id.tv_disclaimer, R.id.tv_tradeRules, R.id.commit_tv, R.id.tv_money_type,
            R.id.tv_complete_date, R.id.tv_deal_name, R.id.tv_add_contact})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_disclaimer:
                Bundle bundle = new Bundle();
                bundle.putString("url", "https://mobile.trade-portal.example/#/disclaimer");
                openActivityWithExtras(PublicWebActivity.class, bundle);
                break;
            case R.id.tv_tradeRules:
                Bundle bundle2 = new Bundle();
                bundle2.putString("url", "https://mobile.trade-portal.example/#/tradeRules");
                openActivityWithExtras(PublicWebActivity.class, bundle2);
                break;
            case R.id.commit_tv:
                submitCompany();
                break;
            case R.id.tv_money_type:
                // The picker options come from Tools.getCurrencyList, and the chosen text is what
                // submitCompany maps to a currency code.
                Tools.showStringPicker(context, tvMoneyType, Tools.getCurrencyList());
                break;
            case R.id.tv_complete_date:
                // The picked date text is later parsed with the yyyy-MM-dd pattern, so the picker
                // must write that format.
                Tools.showDatePicker(context, tvCompleteDate);
                break;
            case R.id.tv_deal_name:
                MySelectDealDialog mySelectDealDialog = new MySelectDealDialog(context);
                mySelectDealDialog.show();
                // The dialog reports the chosen trader's name and id; the id is what satisfies the
                // trader check on submit.
                mySelectDealDialog.setListener((name, id) -> {
                    tvDealName.setText(name);
                    adminName = name;
                    adminId = id;
                    Tools.hideKeyboard(context);
                });
                break;
            case R.id.tv_add_contact:
                // Rows here hold extra contacts only, since the first contact has fixed fields, so
                // four rows plus that one give the five allowed. Example: with four rows present,
                // a further tap only shows the toast.
                if (llContactContent.getChildCount() < 4) {
                    View view1 = inflater.inflate(R.layout.item_seller_contact, null);
                    // Each row's delete button removes its own row through the captured view1.
                    view1.findViewById(R.id.iv_delete_contact).setOnClickListener(v -> removeContact(view1, v));
                    llContactContent.addView(view1);
                } else {
                    ToastUtil.showShortToast(context, "最多填写5个联系人");
                }
                break;
        }
    }

    @Override
    public void onDataSuccess(BaseData data, String url) {
        switch (url) {
            // A reply with no data leaves the form empty and dataBean null.
            case "certificationDetailsService":
                SellerCheckCompanyData checkCompanyData = (SellerCheckCompanyData) data;
                if (checkCompanyData.getData() != null) {
                    if (checkCompanyData.getData() == null) {
                    } else {
                        dataBean = checkCompanyData.getData();
                        fillCompanyInfo();
                    }
                }
                break;
            case "certificationMerchantService":
                // The submission reply's contents are not read; receiving it is what opens the
                // confirmation dialog.
                showConfirmDialog();
                break;
        }
    }

    private void fillCompanyInfo() {
        this.noAdmin = dataBean.isNoAdmin();
        tvCompanyName.setText(dataBean.getName());
        tvRegisterAddress.setText(dataBean.getRegLocation());
        // Formatted with the same pattern that submitCompany uses to parse the date back.
        tvCompleteDate.setText(DateUtils.formatTime(dataBean.getEstiblishTime(), "yyyy-MM-dd"));
        tvCompanyBoss.setText(dataBean.getLegalPersonName());
        tvCreditCode.setText(dataBean.getCreditCode());
        etRegisterMoney.setText(dataBean.getRegCapital());

        // Visible only when noAdmin is false, matching the case where submitCompany requires a
        // trader.
        llDealInfo.setVisibility(noAdmin ? View.GONE : View.VISIBLE);
    }


    private void requestCompanyDetail() {
        ReCheckCompanyData reSellerIsExistData = new ReCheckCompanyData();
        ReCheckCompanyData.DataBean requestDataBean = new ReCheckCompanyData.DataBean();
        requestDataBean.setUserId(KvUtils.getLong(context, "com.fendevik.myzallsteel.userid"));
        requestDataBean.setCompanyName(companyName);
        reSellerIsExistData.setData(requestDataBean);
        NetUtils.postJsonList(SellerBindCompanyActivity.this, context, SellerCheckCompanyData.class,
                reSellerIsExistData, "certificationDetailsService");
    }

    /**
     * 移除
     */
    private void removeContact(View view1, View view2) {
        llContactContent.removeView(view1);
    }

    private void showConfirmDialog() {
        if (myConfirmDialog == null) {
            myConfirmDialog = new MyConfirmDialog(context, new MyConfirmDialog.IMyConfirmDialogCallBack() {
                @Override
                public void onConfirm() {
                    // SelectIdentityActivity subscribes to bindSuccess and finishes, so the
                    // identity screen closes along with this one.
                    EventBus.getDefault().post("", "bindSuccess");
                    finish();
                }

                @Override
                public void onCancel() {
                }
            });
        }
        // The mode and texts are reapplied on every show because the dialog instance is reused.
        myConfirmDialog.setSingleButtonMode(true);
        myConfirmDialog.setSingleText("确认");
        myConfirmDialog.setTitleText("提交成功").setMessageText("审核结果将以短信形式告知").show();
    }

    /**
     * 提交申请
     */
    private void submitCompany() {
        ReSellerBindCompanyData reSellerBindCompanyData = new ReSellerBindCompanyData();
        // This request bean shadows the dataBean field; this.dataBean below refers to the cached
        // detail reply.
        ReSellerBindCompanyData.DataBean dataBean = new ReSellerBindCompanyData.DataBean();
        // Required fields are checked in form order, and the first empty one aborts with a toast,
        // so nothing is sent.
        String companyName = tvCompanyName.getText().toString().trim();
        if (TextUtils.isEmpty(companyName)) {
            ToastUtil.showShortToast(context, "公司名称不能为空");
            return;
        }
        String registerAddress = tvRegisterAddress.getText().toString().trim();
        if (TextUtils.isEmpty(registerAddress)) {
            ToastUtil.showShortToast(context, "注册地址不能为空");
            return;
        }
        String companyBoss = tvCompanyBoss.getText().toString().trim();
        if (TextUtils.isEmpty(companyBoss)) {
            ToastUtil.showShortToast(context, "法人不能为空");
            return;
        }
        String creditCode = tvCreditCode.getText().toString().trim();
        if (TextUtils.isEmpty(creditCode)) {
            ToastUtil.showShortToast(context, "统一社会信用代码不能为空");
            return;
        }
        String registerMoney = etRegisterMoney.getText().toString().trim();
        if (TextUtils.isEmpty(registerMoney)) {
            ToastUtil.showShortToast(context, "注册资本不能为空");
            return;
        }
        dataBean.setUserId(KvUtils.getLong(context, "com.fendevik.myzallsteel.userid"));
        dataBean.setName(companyName);
        dataBean.setRegLocation(registerAddress);
        // The date is not checked for emptiness; it is parsed from whatever the date view shows,
        // using the pattern fillCompanyInfo writes.
        dataBean.setEstiblishTime(DateUtils.parseTimeMillis(tvCompleteDate.getText().toString(), "yyyy-MM-dd"));
        dataBean.setLegalPersonName(companyBoss);
        dataBean.setCreditCode(creditCode);
        dataBean.setRegisteredCapital(registerMoney);
        // Without a detail reply these three fields stay unset.
        if (this.dataBean != null) {
            dataBean.setRegInstitute(this.dataBean.getRegInstitute());
            dataBean.setRegStatus(this.dataBean.getRegStatus());
            dataBean.setTaxCode(this.dataBean.getTaxNumber());
        }
        dataBean.setMerchantType(1);
        // Any text not listed, including an empty picker, falls to the default branch and maps to
        // 1. Example: 美元 gives 2 and 港币 gives 3.
        switch (tvMoneyType.getText().toString()) {
            default:
            case "人民币":
                dataBean.setCurrency(1);
                break;
            case "美元":
                dataBean.setCurrency(2);
                break;
            case "港币":
                dataBean.setCurrency(3);
                break;
        }
        String contactName = tvContactName.getText().toString().trim();
        String contactPhone = tvContactNum.getText().toString().trim();
        // Fields were already set on the bean, but nothing is sent until every check passes.
        if (TextUtils.isEmpty(contactName)) {
            ToastUtil.showShortToast(context, "第一个联系人姓名不能为空");
            return;
        }
        if (TextUtils.isEmpty(contactPhone)) {
            ToastUtil.showShortToast(context, "第一个联系电话不能为空");
            return;
        }
        StringBuilder linker = new StringBuilder(contactName);
        StringBuilder phone = new StringBuilder(contactPhone);

        // Extra rows are joined with commas after the first contact, and blank names and blank
        // phones are skipped separately. Example: first contact A/111, then rows B/222 and a blank
        // name with 333, gives linker A,B and phone 111,222,333.
        int childCount = llContactContent.getChildCount();
        if (childCount > 0) {
            for (int i = 0; i < childCount; i++) {
                View view = llContactContent.getChildAt(i);
                EditText tvContactName = view.findViewById(R.id.tv_contact_name);
                EditText tvContactPhone = view.findViewById(R.id.tv_contact_num);
                String contactName1 = tvContactName.getText().toString().trim();
                String contactPhone1 = tvContactPhone.getText().toString().trim();
                if (!TextUtils.isEmpty(contactName1)) {
                    linker.append(",");
                    linker.append(contactName1);
                }
                if (!TextUtils.isEmpty(contactPhone1)) {
                    phone.append(",");
                    phone.append(contactPhone1);
                }
            }
        }
        dataBean.setLinker(linker.toString());
        dataBean.setPhone(phone.toString());
        // A trader is required only when noAdmin is false; adminId comes from the trader dialog.
        if (!noAdmin) {
            if (adminId == null) {
                ToastUtil.showShortToast(context, "请在查询结果中选择交易员");
                return;
            }
            dataBean.setAdminId(adminId);
            dataBean.setAdminName(adminName);
        }

        reSellerBindCompanyData.setData(dataBean);
        // The reply is handled under certificationMerchantService in onDataSuccess.
        NetUtils.postJsonList(SellerBindCompanyActivity.this, context, BaseData.class, reSellerBindCompanyData, "certificationMerchantService");
    }
}
