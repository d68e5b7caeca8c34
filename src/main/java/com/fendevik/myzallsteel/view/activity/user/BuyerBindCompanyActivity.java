/*
 * A buyer fills in company certification here: company and bank data, main categories, a licence
 * picture, the authorised person and a signed authorisation letter. loadData asks for the category
 * list. Replies come back through onDataSuccess, keyed by service name, which builds the check-box
 * panel, downloads the letter template or shows the success dialog. Both picture views share this
 * activity as their listener, and the view passed to each callback decides which one receives the
 * picture. submitCompany checks fields in screen order and sends one request in three parts.
 * Confirming the success dialog posts bindSuccess and closes the screen.
 */
package com.fendevik.myzallsteel.view.activity.user;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Patterns;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.fendevik.myzallsteel.R;
import com.fendevik.myzallsteel.entity.BaseCheckData;
import com.fendevik.myzallsteel.entity.BaseData;
import com.fendevik.myzallsteel.entity.DownLoadModeData;
import com.fendevik.myzallsteel.entity.SerializableMap;
import com.fendevik.myzallsteel.entity.SteelData;
import com.fendevik.myzallsteel.netbuild.NetUtils;
import com.fendevik.myzallsteel.requestentity.ReBuyerBindCompanyData;
import com.fendevik.myzallsteel.requestentity.ReCommonCodeData;
import com.fendevik.myzallsteel.requestentity.ReDownLoadModeData;
import com.fendevik.myzallsteel.utils.DateUtils;
import com.fendevik.myzallsteel.utils.DownLoadFileUtil;
import com.fendevik.myzallsteel.utils.KvUtils;
import com.fendevik.myzallsteel.utils.RegexUtils;
import com.fendevik.myzallsteel.utils.ToastUtil;
import com.fendevik.myzallsteel.utils.Tools;
import com.fendevik.myzallsteel.view.activity.base.TakePhotoBaseActivity;
import com.fendevik.myzallsteel.view.activity.common.PhotoActivity;
import com.fendevik.myzallsteel.view.activity.common.PublicWebActivity;
import com.fendevik.myzallsteel.view.ui.dialog.MyConfirmDialog;
import com.fendevik.myzallsteel.view.ui.picuploadview.PicUploadFlexView;
import com.fendevik.myzallsteel.view.ui.popwindow.PermissionsPop;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;

import org.devio.takephoto.model.TImage;
import org.simple.eventbus.EventBus;

import pub.devrel.easypermissions.EasyPermissions;

/**
 * 文件描述：买家绑定公司（企业认证）
 */
public class BuyerBindCompanyActivity extends TakePhotoBaseActivity implements PicUploadFlexView.UploadListener {

    @BindView(R.id.tv_company_name)
    public EditText tvCompanyName;
    @BindView(R.id.tv_register_address)
    public EditText tvRegisterAddress;
    @BindView(R.id.tv_complete_date)
    public TextView tvCompleteDate;
    @BindView(R.id.tv_company_boss)
    public EditText tvCompanyBoss;
    @BindView(R.id.tv_credit_code)
    public EditText tvCreditCode;
    @BindView(R.id.tv_money_type)
    public TextView tvMoneyType;
    @BindView(R.id.et_register_money)
    public EditText etRegisterMoney;
    @BindView(R.id.tv_fax)
    public EditText tvFax;
    @BindView(R.id.tv_bank)
    public EditText tvBank;
    @BindView(R.id.tv_bank_code)
    public EditText tvBankCode;
    @BindView(R.id.tv_contact_num)
    public EditText tvContactNum;
    @BindView(R.id.tv_company_address)
    public EditText tvCompanyAddress;
    @BindView(R.id.commit_tv)
    public TextView commitTv;
    /**
     * Serves both as the tap target that toggles the panel and as the display of the chosen names
     * written by showSelectedCategories.
     */
    @BindView(R.id.tv_selected_category)
    public TextView tvSelectedCategory;
    /**
     * Panel of category check boxes, filled from queryCategoryService and opened or closed by
     * tapping tvSelectedCategory.
     */
    @BindView(R.id.ll_select_category)
    public LinearLayout llSelectCategory;
    @BindView(R.id.cb_agree)
    public CheckBox cbAgree;
    @BindView(R.id.tv_au_name)
    public EditText tvAuName;
    @BindView(R.id.tv_au_id_card)
    public EditText tvAuIdCard;
    @BindView(R.id.tv_au_phone)
    public EditText tvAuPhone;
    /**
     * The signed authorisation letter.
     */
    @BindView(R.id.au_puf_pic_path)
    public PicUploadFlexView auPufPicPath;
    @BindView(R.id.et_email_add)
    public EditText etEmailAdd;
    @BindView(R.id.et_manage_area)
    public EditText etManageArea;
    /**
     * The business licence.
     */
    @BindView(R.id.puf_pic_path)
    public PicUploadFlexView pufPicPath;

    /**
     * One picture each for the licence and the letter.
     */
    public int picLimit = 1;

    /**
     * Categories from queryCategoryService, in server order; check marks the chosen ones.
     */
    public List<BaseCheckData> categories = new ArrayList<>();
    /**
     * Set when the category row is tapped before the list has arrived, so the panel opens once it
     * does.
     */
    public boolean openCategoriesOnLoad;

    /**
     * The example authorisation letter shown by PhotoActivity.
     */
    public LinkedHashMap<String, String> imageMap = new LinkedHashMap<>();

    /**
     * Created lazily on the first successful submit and reused afterwards.
     */
    public MyConfirmDialog myConfirmDialog;

    /**
     * The passed name only fills the field at start. downloadTemplate and submitCompany read the
     * text field, so later edits count.
     */
    public String companyName;

    @Override
    public int getLayoutId() {
        return R.layout.activity_buyer_bind_company;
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
        // Company name checked on BuyerCompanyCheckActivity, passed as typed.
        companyName = getIntent().getStringExtra("companyName");
        // A null or empty extra leaves the name field blank.
        if (!TextUtils.isEmpty(companyName)) {
            tvCompanyName.setText(companyName.trim());
        }
        // Both views report to this activity, and each callback receives the view that fired it,
        // which keeps licence and letter pictures apart.
        pufPicPath.setUploadListener(this);
        pufPicPath.setMaxPic(picLimit);
        auPufPicPath.setUploadListener(this);
        auPufPicPath.setMaxPic(picLimit);

        // 示例授权书图片
        imageMap.put("https://cdn.shop.example/pdf/author.png", "https://cdn.shop.example/pdf/author.png");

        // The agreement checkbox gates whether the submit button is clickable and swaps its
        // background to match; it starts unchecked.
        updateCommitButton(cbAgree.isChecked());
        cbAgree.setOnCheckedChangeListener((buttonView, isChecked) -> updateCommitButton(isChecked));
    }

    @Override
    public void loadData() {
        queryCategories();
    }

    /**
     * setClickable(false) keeps taps from reaching the commit case of onViewClicked. submitCompany
     * still checks cbAgree itself.
     */
    private void updateCommitButton(boolean agreed) {
        commitTv.setClickable(agreed);
        commitTv.setBackground(context.getResources().getDrawable(agreed ? R.drawable.select_4px_solid_fe5c14 : R.drawable.shape_4px_solid_666666));
    }

    @OnClick({R.id.tv_complete_date, R.id.tv_money_type, R.id.commit_tv, R.id.tv_selected_category,
            R.id.tv_register_deal, R.id.ll_example, R.id.tv_download_template})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_complete_date:
                Tools.showDatePicker(context, tvCompleteDate);
                break;
            case R.id.tv_money_type:
                Tools.showStringPicker(context, tvMoneyType, Tools.getCurrencyList());
                break;
            case R.id.commit_tv:
                submitCompany();
                break;
            case R.id.tv_selected_category:
                toggleCategories();
                break;
            case R.id.tv_register_deal:
                // The member agreement page opens in PublicWebActivity under the "url" extra.
                Bundle bundle = new Bundle();
                bundle.putString("url", "https://mobile.tradeportal.example/#/memberProtocol");
                openActivityWithExtras(PublicWebActivity.class, bundle);
                break;
            case R.id.ll_example:
                Intent intent = new Intent(context, PhotoActivity.class);
                // The example map goes to PhotoActivity wrapped in SerializableMap under
                // "imageMap".
                intent.putExtra("imageMap", new SerializableMap(imageMap));
                context.startActivity(intent);
                break;
            case R.id.tv_download_template:
                downloadTemplate();
                break;
        }
    }

    @Override
    public void onDataSuccess(BaseData data, String url) {
        // url is the service name each request was sent with, and every request here uses a
        // different one. Names not listed are ignored.
        switch (url) {
            case "queryCategoryService":
                // The cast holds because queryCategories asks NetUtils to parse the reply as
                // SteelData.
                setCategories((SteelData) data);
                break;
            case "getAuthoredPDFService":
                DownLoadModeData downLoadModeData = (DownLoadModeData) data;
                // Same base and file name as AuthorizationActivity.
                DownLoadFileUtil.downloadFile(context, "http://mfs.shop.example/" + downLoadModeData.getData(), "授权书模板.pdf");
                break;
            case "certificationMemberService":
                // Buyer submission accepted; the dialog tells the user the result comes by SMS.
                showConfirmDialog();
                break;
        }
    }

    // ---- categories ----

    public final void queryCategories() {
        // Sent with an empty code through postJsonSilent, while the template and submit requests
        // use postJsonList.
        ReCommonCodeData reCommonCodeData = new ReCommonCodeData();
        reCommonCodeData.setData(new ReCommonCodeData.DataEntity(""));
        NetUtils.postJsonSilent(this, context, SteelData.class, reCommonCodeData, "queryCategoryService");
    }

    /**
     * Opens or closes the panel. Before the list has arrived the tap asks for it again and the
     * panel opens when it comes.
     */
    public final void toggleCategories() {
        Tools.hideKeyboard(context);
        // An empty list means the reply has not arrived or held nothing. Either way the flag is
        // set and the query is sent again. Example: a tap before the reply sets the flag, and the
        // reply then shows the panel and clears it.
        if (categories.isEmpty()) {
            openCategoriesOnLoad = true;
            queryCategories();
            return;
        }
        llSelectCategory.setVisibility(llSelectCategory.getVisibility() == View.VISIBLE ? View.GONE : View.VISIBLE);
    }

    public final void setCategories(SteelData steelData) {
        // Clearing both lists means a repeated query replaces the rows instead of duplicating
        // them. Earlier choices are lost, because every item starts unchecked.
        categories.clear();
        llSelectCategory.removeAllViews();
        // An empty or null reply returns before showSelectedCategories and before the flag is
        // cleared, so a later successful reply still opens the panel.
        if (steelData == null || Tools.isListEmpty(steelData.getData())) {
            return;
        }
        for (BaseCheckData item : steelData.getData()) {
            item.setCheck(false);
            categories.add(item);
            CheckBox checkBox = new CheckBox(context);
            checkBox.setText(item.getName());
            // The lambda captures its own item, so each box changes only that item and then
            // rebuilds the label.
            checkBox.setOnCheckedChangeListener((buttonView, isChecked) -> {
                item.setCheck(isChecked);
                showSelectedCategories();
            });
            llSelectCategory.addView(checkBox);
        }
        // With nothing checked this writes an empty text, so the hint shows.
        showSelectedCategories();
        if (openCategoriesOnLoad) {
            openCategoriesOnLoad = false;
            llSelectCategory.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Shows the chosen names joined with "、"; none leaves the hint.
     */
    public final void showSelectedCategories() {
        // Example: with the first and third of three items checked, names "A" and "C" give "A、C".
        StringBuilder names = new StringBuilder();
        for (BaseCheckData item : categories) {
            if (item.isCheck()) {
                if (names.length() > 0) {
                    names.append("、");
                }
                names.append(item.getName());
            }
        }
        tvSelectedCategory.setText(names.toString());
    }

    /**
     * Codes of the chosen categories joined with ","; empty when none is chosen.
     */
    public final String getSelectedCategoryCodes() {
        // Example: checked codes "01" and "03" give "01,03". The empty result is what
        // submitCompany rejects.
        StringBuilder codes = new StringBuilder();
        for (BaseCheckData item : categories) {
            if (item.isCheck()) {
                if (codes.length() > 0) {
                    codes.append(",");
                }
                codes.append(item.getCode());
            }
        }
        return codes.toString();
    }

    // ---- pictures ----

    @Override
    public void onAddClick(PicUploadFlexView picFlexView) {
        // Without camera permission, an explanation is shown and the permission is requested; the
        // user taps add again afterwards.
        if (!EasyPermissions.hasPermissions(context, "android.permission.CAMERA")) {
            new PermissionsPop(context).show("相机权限使用说明:", "用于二维码扫描登录、拍照等场景");
            // The request uses code 666 and asks for the camera permission only.
            EasyPermissions.requestPermissions((Activity) context, "请授予相机权限才能正常运行", 666, "android.permission.CAMERA");
            return;
        }
        showSelectPopup(picFlexView);
    }

    @Override
    public void onOpenCamera(View uploadView) {
        PicUploadFlexView picUploadFlexView = (PicUploadFlexView) uploadView;
        // With picLimit 1 and one picture already in the view, this toasts instead of opening the
        // camera.
        if (picUploadFlexView.getData().size() >= picLimit) {
            ToastUtil.showShortToast(context, "最多上传" + picLimit + "张图片");
            return;
        }
        takePhoto.onPickFromCapture(createImageUri());
    }

    @Override
    public void onOpenAlbum(View uploadView) {
        PicUploadFlexView picUploadFlexView = (PicUploadFlexView) uploadView;
        if (picUploadFlexView.getData().size() >= picLimit) {
            ToastUtil.showShortToast(context, "最多上传" + picLimit + "张图片");
            return;
        }
        // Asks for the remaining slots only. The guard above makes this at least 1.
        takePhoto.onPickMultiple(picLimit - picUploadFlexView.getData().size());
    }

    @Override
    public void onTakeSuccess(View uploadView, ArrayList<TImage> images) {
        // Each picture goes to the view that opened the picker and starts uploading there.
        if (images != null) {
            PicUploadFlexView picUploadFlexView = (PicUploadFlexView) uploadView;
            for (TImage image : images) {
                // The compressed path is preferred, and the original path is used when compression
                // gave none.
                String path = TextUtils.isEmpty(image.getCompressPath()) ? image.getOriginalPath() : image.getCompressPath();
                picUploadFlexView.addPic(path);
            }
        }
    }

    // ---- template, submit ----

    /**
     * Checks the authorised person as AuthorizationActivity does; returns false after a toast.
     */
    public final boolean checkAuthor(String auName, String auIdCard, String auPhone) {
        // Checks run in this order: name, ID empty, ID format, phone empty, phone format. Only the
        // first failure is toasted.
        if (TextUtils.isEmpty(auName)) {
            ToastUtil.showShortToast(context, "请输入受托人姓名");
            return false;
        }
        if (TextUtils.isEmpty(auIdCard)) {
            ToastUtil.showShortToast(context, "请输入受托人身份证号");
            return false;
        }
        if (!RegexUtils.isIdCard(auIdCard)) {
            ToastUtil.showShortToast(context, "请输入正确的身份证号");
            return false;
        }
        if (TextUtils.isEmpty(auPhone)) {
            ToastUtil.showToastRes(context, R.string.phone_not_null);
            return false;
        }
        if (!RegexUtils.isMobile(auPhone)) {
            ToastUtil.showToastRes(context, R.string.input_correct_phone);
            return false;
        }
        return true;
    }

    /**
     * The template carries the company name and the authorised person, so both are checked
     * first. There is no member id yet; the reply arrives under "getAuthoredPDFService".
     */
    public final void downloadTemplate() {
        String companyName = tvCompanyName.getText().toString().trim();
        if (TextUtils.isEmpty(companyName)) {
            ToastUtil.showShortToast(context, "公司名称不能为空");
            return;
        }
        String auName = tvAuName.getText().toString().trim();
        String auIdCard = tvAuIdCard.getText().toString().trim();
        String auPhone = tvAuPhone.getText().toString().trim();
        if (!checkAuthor(auName, auIdCard, auPhone)) {
            return;
        }
        ReDownLoadModeData requestData = new ReDownLoadModeData();
        ReDownLoadModeData.DataBean data = new ReDownLoadModeData.DataBean();
        data.setCompanyName(companyName);
        data.setAuthorName(auName);
        data.setAuthorCardid(auIdCard);
        data.setAuthorMobile(auPhone);
        requestData.setData(data);
        // The reply is parsed as DownLoadModeData, and onDataSuccess downloads the file it names.
        NetUtils.postJsonList(this, context, DownLoadModeData.class, requestData, "getAuthoredPDFService");
    }

    /**
     * 提交申请
     */
    public final void submitCompany() {
        // Each required field is checked in order. The first empty one shows a toast and returns
        // before any request is sent.
        if (!cbAgree.isChecked()) {
            ToastUtil.showShortToast(context, "请阅读并同意《会员协议》");
            return;
        }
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
        // Filled by the date picker and parsed below with "yyyy-MM-dd", so the picker's text must
        // match that pattern.
        String completeDate = tvCompleteDate.getText().toString().trim();
        if (TextUtils.isEmpty(completeDate)) {
            ToastUtil.showShortToast(context, "请选择成立日期");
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
        // Sent as typed text, with no numeric check.
        String registerMoney = etRegisterMoney.getText().toString().trim();
        if (TextUtils.isEmpty(registerMoney)) {
            ToastUtil.showShortToast(context, "注册资本不能为空");
            return;
        }
        String bank = tvBank.getText().toString().trim();
        if (TextUtils.isEmpty(bank)) {
            ToastUtil.showShortToast(context, "开户银行不能为空");
            return;
        }
        String bankCode = tvBankCode.getText().toString().trim();
        if (TextUtils.isEmpty(bankCode)) {
            ToastUtil.showShortToast(context, "银行账号不能为空");
            return;
        }
        String contactNum = tvContactNum.getText().toString().trim();
        if (TextUtils.isEmpty(contactNum)) {
            ToastUtil.showShortToast(context, "联系电话不能为空");
            return;
        }
        String companyAddress = tvCompanyAddress.getText().toString().trim();
        if (TextUtils.isEmpty(companyAddress)) {
            ToastUtil.showShortToast(context, "公司地址不能为空");
            return;
        }
        // Fax, e-mail and business area may stay empty; a typed e-mail must be well formed.
        String fax = tvFax.getText().toString().trim();
        String email = etEmailAdd.getText().toString().trim();
        if (!TextUtils.isEmpty(email) && !Patterns.EMAIL_ADDRESS.matcher(email).matches()) {
            ToastUtil.showShortToast(context, "请输入正确的邮箱");
            return;
        }
        String manageArea = etManageArea.getText().toString().trim();
        // Categories are checked only after all text fields pass.
        String categoryCodes = getSelectedCategoryCodes();
        if (TextUtils.isEmpty(categoryCodes)) {
            ToastUtil.showShortToast(context, "请选择主营品类");
            return;
        }
        // Empty until the licence is picked and uploaded.
        String licenseUrl = pufPicPath.getPicPath();
        if (TextUtils.isEmpty(licenseUrl)) {
            ToastUtil.showShortToast(context, "请上传营业执照");
            return;
        }
        String auName = tvAuName.getText().toString().trim();
        String auIdCard = tvAuIdCard.getText().toString().trim();
        String auPhone = tvAuPhone.getText().toString().trim();
        if (!checkAuthor(auName, auIdCard, auPhone)) {
            return;
        }
        // The letter picture is checked only after the authorised person passes checkAuthor.
        String authorizationUrl = auPufPicPath.getPicPath();
        if (TextUtils.isEmpty(authorizationUrl)) {
            ToastUtil.showShortToast(context, "请上传授权书");
            return;
        }

        ReBuyerBindCompanyData.MemberInfoBean memberInfo = new ReBuyerBindCompanyData.MemberInfoBean();
        memberInfo.setCompanyName(companyName);
        // The registered address goes to memberInfo's companyAddress. tvCompanyAddress fills the
        // invoice part's companyAddress below.
        memberInfo.setCompanyAddress(registerAddress);
        // The picked date becomes milliseconds through DateUtils using the same pattern.
        memberInfo.setEstablishmentDate(DateUtils.parseTimeMillis(completeDate, "yyyy-MM-dd"));
        memberInfo.setLegal(companyBoss);
        memberInfo.setCreditCode(creditCode);
        memberInfo.setRegisteredCapital(registerMoney);
        // Member records use 0/1/2 for 人民币/美元/港币 (as JoinCompanyDetailActivity reads them);
        // any other text, including none, sends 0.
        switch (tvMoneyType.getText().toString()) {
            default:
            case "人民币":
                memberInfo.setCurrency(0);
                break;
            case "美元":
                memberInfo.setCurrency(1);
                break;
            case "港币":
                memberInfo.setCurrency(2);
                break;
        }
        memberInfo.setBusinessLicenseUrl(licenseUrl);
        memberInfo.setAuthorName(auName);
        memberInfo.setAuthorCardid(auIdCard);
        memberInfo.setAuthorMobile(auPhone);
        memberInfo.setAuthorizationUrl(authorizationUrl);

        // The invoice part holds bank, account number, contact phone and the second address field.
        ReBuyerBindCompanyData.MemberInvoiceBean memberInvoice = new ReBuyerBindCompanyData.MemberInvoiceBean();
        memberInvoice.setBank(bank);
        memberInvoice.setAccount(bankCode);
        memberInvoice.setPhone(contactNum);
        memberInvoice.setCompanyAddress(companyAddress);

        // The survey part holds the optional fax, e-mail and business area, plus the required
        // category codes.
        ReBuyerBindCompanyData.MemberSurveyBean memberSurvey = new ReBuyerBindCompanyData.MemberSurveyBean();
        memberSurvey.setCompanyFax(fax);
        memberSurvey.setEmail(email);
        memberSurvey.setManageArea(manageArea);
        memberSurvey.setCategoryCodes(categoryCodes);

        ReBuyerBindCompanyData.DataBean dataBean = new ReBuyerBindCompanyData.DataBean();
        // The user id is read from the key-value store under the user id key.
        dataBean.setUserId(KvUtils.getLong(context, "com.fendevik.myzallsteel.userid"));
        dataBean.setMemberInfo(memberInfo);
        dataBean.setMemberInvoice(memberInvoice);
        dataBean.setMemberSurvey(memberSurvey);
        ReBuyerBindCompanyData reBuyerBindCompanyData = new ReBuyerBindCompanyData();
        reBuyerBindCompanyData.setData(dataBean);
        // The reply is parsed as BaseData; success is handled under "certificationMemberService".
        NetUtils.postJsonList(this, context, BaseData.class, reBuyerBindCompanyData, "certificationMemberService");
    }

    public final void showConfirmDialog() {
        // Created once and reused on later successes; the texts are set again on each show.
        if (myConfirmDialog == null) {
            myConfirmDialog = new MyConfirmDialog(context, new MyConfirmDialog.IMyConfirmDialogCallBack() {
                @Override
                public void onConfirm() {
                    // Posts "bindSuccess" so BuyerCompanyCheckActivity and SelectIdentityActivity
                    // close too, then closes this screen.
                    EventBus.getDefault().post("", "bindSuccess");
                    finish();
                }

                @Override
                public void onCancel() {
                }
            });
        }
        // Single-button mode and texts are set on every show, so a reused dialog always looks the
        // same.
        myConfirmDialog.setSingleButtonMode(true);
        myConfirmDialog.setSingleText("确认");
        myConfirmDialog.setTitleText("提交成功").setMessageText("审核结果将以短信形式告知").show();
    }
}
