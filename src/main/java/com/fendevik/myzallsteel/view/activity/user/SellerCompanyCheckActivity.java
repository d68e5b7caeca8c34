/*
 * Screen where a seller types a company name and asks the server to check it before binding. A tap
 * on the next-step view validates the input and posts a request tagged
 * certificationDetailsService. The reply comes back through onDataSuccess under that same tag. On
 * status "0" the screen opens SellerBindCompanyActivity with the company name. A bindSuccess event
 * later closes this screen.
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
import com.fendevik.myzallsteel.entity.SellerCheckCompanyData;
import com.fendevik.myzallsteel.netbuild.NetUtils;
import com.fendevik.myzallsteel.requestentity.ReCheckCompanyData;
import com.fendevik.myzallsteel.utils.KvUtils;
import com.fendevik.myzallsteel.utils.ToastUtil;
import com.fendevik.myzallsteel.view.activity.base.BaseActivity;

import org.simple.eventbus.Subscriber;

public class SellerCompanyCheckActivity extends BaseActivity {
    @Override
    public String getPageTitle() {
        return "公司校验";
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_company_check;
    }

    @BindView(R.id.next_step_tv)
    public TextView nextStepTv;

    @BindView(R.id.et_company_name)
    public EditText etCompanyName;

    @Override
    public void loadData() {

    }

    @Override
    public void initListener() {

    }

    @Override
    public void initView() {

    }

    /**
     * Only the next-step view is routed here, so the switch has a single real case.
     */
    @OnClick({R.id.next_step_tv})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            // 下一步
            case R.id.next_step_tv: {
                submitCompanyCheck();
            }
            break;
            default:
                break;
        }
    }

    /**
     * The url argument is the tag string given to NetUtils.postJsonList, and it picks the branch.
     * Any other tag falls through and does nothing.
     */
    @Override
    public void onDataSuccess(BaseData model, String url) {
        switch (url) {
            case "certificationDetailsService":// 公司校验
            {
                SellerCheckCompanyData data = (SellerCheckCompanyData) model;
                SellerCheckCompanyData.DataBean dataBean = data.getData();
                // Status "0" moves on to the bind screen. "100053" and "300000" show the server's
                // own message as a toast. Any other status is ignored without feedback.
                switch (dataBean.getStatus()) {
                    case "0":// 公司校验成功
                    {
                        Bundle bundle = new Bundle();
                        // Passes the field's current text as entered, not the trimmed value that
                        // was sent in the check request.
                        bundle.putString("companyName", etCompanyName.getText().toString());
                        openActivityWithExtras(SellerBindCompanyActivity.class, bundle);
                    }
                    break;
                    case "100053":
                    case "300000":
                        ToastUtil.showShortToast(context, dataBean.getMsg());
                        break;
                    default:
                        break;
                }
            }
            break;
            default:
                break;
        }
    }

    /**
     * Any event tagged bindSuccess finishes this screen; the string payload is not used.
     */
    @Subscriber(tag = "bindSuccess")
    public void bindSuccess(String name) {
        finish();
    }

    /* ************************************************* 数据相关 **************************************************************** */

    // 公司校验
    public final void submitCompanyCheck() {
        // Trimming first means input like "   " counts as empty. It gets the toast, and no request
        // is sent.
        String companyName = etCompanyName.getText().toString().trim();
        if (TextUtils.isEmpty(companyName)) {
            ToastUtil.showShortToast(context, "请填写公司名称");
            return;
        }

        ReCheckCompanyData requestBean = new ReCheckCompanyData();
        ReCheckCompanyData.DataBean dataBean = new ReCheckCompanyData.DataBean();
        // The user id is read from the app's key-value store under that key and sent with the
        // company name.
        dataBean.setUserId(KvUtils.getLong(context, "com.fendevik.myzallsteel.userid"));
        dataBean.setCompanyName(companyName);
        requestBean.setData(dataBean);
        // The response is parsed as SellerCheckCompanyData, which is why onDataSuccess can cast
        // the model to that type.
        NetUtils.postJsonList(this, context, SellerCheckCompanyData.class, requestBean, "certificationDetailsService");
    }
}
