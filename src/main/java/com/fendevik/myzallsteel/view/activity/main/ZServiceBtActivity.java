/*
 * A form that takes a name, phone, company name and position, checks that each is non-empty in
 * that order, and posts them as a ReDemandBlank request tagged "demandBlankService". When that
 * request succeeds, onDataSuccess posts an EventBus event tagged "zServiceRefreshCount" and shows
 * a one-button dialog whose confirm closes the screen.
 */
package com.fendevik.myzallsteel.view.activity.main;

import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.fendevik.myzallsteel.R;
import com.fendevik.myzallsteel.entity.BaseData;
import com.fendevik.myzallsteel.netbuild.NetUtils;
import com.fendevik.myzallsteel.requestentity.ReDemandBlank;
import com.fendevik.myzallsteel.utils.ToastUtil;
import com.fendevik.myzallsteel.view.activity.base.BaseActivity;
import com.fendevik.myzallsteel.view.ui.dialog.MyConfirmHeadDialog;

import org.simple.eventbus.EventBus;

public class ZServiceBtActivity extends BaseActivity {

    @BindView(R.id.tv_name)
    public TextView tvName;
    @BindView(R.id.et_name)
    public EditText etName;
    @BindView(R.id.tv_phone)
    public TextView tvPhone;
    @BindView(R.id.et_phone)
    public EditText etPhone;
    @BindView(R.id.tv_company_name)
    public TextView tvCompanyName;
    @BindView(R.id.et_company_name)
    public EditText etCompanyName;
    @BindView(R.id.tv_company_position)
    public TextView tvCompanyPosition;
    @BindView(R.id.et_company_position)
    public EditText etCompanyPosition;
    @BindView(R.id.btn_submit)
    public Button btnSubmit;

    @Override
    public String getPageTitle() {
        return "卓白条";
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_service_bt;
    }

    @Override
    public void initView() {

    }

    @Override
    public void loadData() {

    }

    @Override
    public void initListener() {

    }

    @OnClick(R.id.btn_submit)
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_submit:
                submitBlankRequest();
                break;
            default:
                break;
        }
    }


    @Override
    public void onDataSuccess(BaseData baseData, String tag) {
        switch (tag) {
            case "demandBlankService":
                // The payload is an empty string; subscribers are matched by the
                // "zServiceRefreshCount" tag alone.
                EventBus.getDefault().post("", "zServiceRefreshCount");
                // In single-button mode only the confirm path matters, so onCancel does nothing
                // and onConfirm finishes the activity.
                new MyConfirmHeadDialog(context, new MyConfirmHeadDialog.IMyConfirmHeadDialogCallBack() {
                    @Override
                    public void onCancel() {

                    }

                    @Override
                    public void onConfirm() {
                        finish();
                    }
                }).setSingleButtonMode(true).setSingleText("确定")
                        .setTitleText("信息提交成功")
                        .setMessageText("您的信息已经提交成功，请等待专属业务人员与您联系").show();
                break;
            default:
                break;
        }
    }

    /**
     * Every field is trimmed, and the first empty one stops the submission with its own toast. For
     * example, with a name filled in and a blank phone, the phone message (taken from a string
     * resource) appears and no request is sent.
     */
    public final void submitBlankRequest() {
        String name = etName.getText().toString().trim();
        String phone = etPhone.getText().toString().trim();
        String companyName = etCompanyName.getText().toString().trim();
        String position = etCompanyPosition.getText().toString().trim();
        if (TextUtils.isEmpty(name)) {
            ToastUtil.showShortToast(context, "姓名不能为空!");
            return;
        }
        if (TextUtils.isEmpty(phone)) {
            ToastUtil.showToastRes(context, R.string.phone_not_null);
            return;
        }
        if (TextUtils.isEmpty(companyName)) {
            ToastUtil.showShortToast(context, "公司名称不能为空!");
            return;
        }
        if (TextUtils.isEmpty(position)) {
            ToastUtil.showShortToast(context, "职位不能为空!");
            return;
        }

        ReDemandBlank reDemandBlank = new ReDemandBlank();
        ReDemandBlank.DataEntity dataEntity = new ReDemandBlank.DataEntity();
        dataEntity.setName(name);
        dataEntity.setPosition(position);
        // The company name is sent in the title field of the request.
        dataEntity.setTitle(companyName);
        dataEntity.setPhone(phone);
        reDemandBlank.setData(dataEntity);
        // The reply is handled in onDataSuccess under the same tag.
        NetUtils.postJsonList(this, context, BaseData.class,
                reDemandBlank, "demandBlankService");

    }
}
