/*
 * Shows the current member's stored authorization read-only. initListener starts loadDetail, which
 * posts only the member id from KvUtils. The getMemberInfoService reply fills the three text views
 * and builds pdfUrl from a fixed host plus the returned path. Tapping the image downloads that
 * PDF.
 */
package com.fendevik.myzallsteel.view.activity.manager;

import android.text.TextUtils;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.fendevik.myzallsteel.R;
import com.fendevik.myzallsteel.entity.AuthorizationDetailData;
import com.fendevik.myzallsteel.entity.BaseData;
import com.fendevik.myzallsteel.netbuild.NetUtils;
import com.fendevik.myzallsteel.requestentity.ReDownLoadModeData;
import com.fendevik.myzallsteel.utils.DownLoadFileUtil;
import com.fendevik.myzallsteel.utils.KvUtils;
import com.fendevik.myzallsteel.view.activity.base.BaseActivity;

/**
 * 企业授权详情页面
 */
public class AuthorizationDetailActivity extends BaseActivity {

    @BindView(R.id.et_legal_person)
    public TextView etLegalPerson;

    @BindView(R.id.et_legal_id)
    public TextView etLegalId;

    @BindView(R.id.et_legal_phone)
    public TextView etLegalPhone;

    @BindView(R.id.iv)
    public ImageView iv;

    /**
     * Stays null until the detail reply arrives, so image taps before then do nothing.
     */
    public String pdfUrl;

    @Override
    public String getPageTitle() {
        return "企业授权";
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_authorization_detail;
    }

    @Override
    public void initView() {

    }

    @Override
    public void initListener() {
        loadDetail();
    }

    @Override
    public void loadData() {

    }

    @Override
    public void onDataSuccess(BaseData successData, String url) {
        // Base handling runs before the page-specific case.
        super.onDataSuccess(successData, url);
        switch (url) {
            case "getMemberInfoService":
                AuthorizationDetailData detailData = (AuthorizationDetailData) successData;
                AuthorizationDetailData.DataEntity dataEntity = detailData.getData();
                etLegalPerson.setText(dataEntity.getAuthorName());
                etLegalId.setText(dataEntity.getAuthorCardid());
                etLegalPhone.setText(dataEntity.getAuthorMobile());
                // The returned authorization path is relative, so the fixed host is prefixed to
                // form the download address.
                pdfUrl = "http://mfs.shop.example/" + dataEntity.getAuthorizationUrl();
                break;
        }
    }

    @OnClick({R.id.iv})
    public void onViewClicked() {
        if (!TextUtils.isEmpty(pdfUrl)) {
            DownLoadFileUtil.downloadFile(context, pdfUrl, "我的授权书.pdf");
        }
    }

    /**
     * The request body carries only the member id; the other DataBean fields stay unset.
     */
    public final void loadDetail() {
        ReDownLoadModeData requestData = new ReDownLoadModeData();
        ReDownLoadModeData.DataBean dataBean = new ReDownLoadModeData.DataBean();
        dataBean.setMemberId(KvUtils.getLong(context, "com.fendevik.myzallsteel.memberId"));
        requestData.setData(dataBean);
        NetUtils.postJsonList(this, context, AuthorizationDetailData.class, requestData, "getMemberInfoService");
    }
}
