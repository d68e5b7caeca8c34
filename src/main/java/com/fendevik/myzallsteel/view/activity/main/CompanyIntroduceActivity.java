/*
 * Shows a shop's company profile. readExtras takes shopId from the launch bundle, loadData posts
 * it in a getTgShopService request, and onDataSuccess passes the response data to showCompanyInfo.
 * That method fills the bound text views, loads the logo and replaces the page title with the shop
 * name.
 */
package com.fendevik.myzallsteel.view.activity.main;

import android.os.Bundle;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.fendevik.myzallsteel.R;
import com.fendevik.myzallsteel.entity.BaseData;
import com.fendevik.myzallsteel.entity.CompanyIntroduceData;
import com.fendevik.myzallsteel.netbuild.NetUtils;
import com.fendevik.myzallsteel.requestentity.ReCompanyIntroduceData;
import com.fendevik.myzallsteel.utils.DateUtils;
import com.fendevik.myzallsteel.utils.GlideLoader;
import com.fendevik.myzallsteel.view.activity.base.BaseActivity;

/**
 * 公司简介
 */
public class CompanyIntroduceActivity extends BaseActivity {

    public long shopId;

    @BindView(R.id.iv_logo)
    public ImageView ivLogo;
    @BindView(R.id.tv_company_name)
    public TextView tvCompanyName;
    @BindView(R.id.tv_main_goods)
    public TextView tvMainGoods;
    @BindView(R.id.tv_credit_code)
    public TextView tvCreditCode;
    @BindView(R.id.tv_legal_person)
    public TextView tvLegalPerson;
    @BindView(R.id.tv_create_date)
    public TextView tvCreateDate;
    @BindView(R.id.tv_register_office)
    public TextView tvRegisterOffice;
    @BindView(R.id.tv_company_status)
    public TextView tvCompanyStatus;
    @BindView(R.id.tv_register_address)
    public TextView tvRegisterAddress;
    @BindView(R.id.tv_reg_money)
    public TextView tvRegMoney;

    @Override
    public void readExtras(Bundle bundle) {
        super.readExtras(bundle);
        // Bundle.getLong returns 0 when the key is missing, so a launch without shopId asks for
        // shop 0.
        shopId = bundle.getLong("shopId");
    }

    @Override
    public void onDataSuccess(BaseData baseData, String tag) {
        // Only the company-info tag is handled; results with any other tag are ignored.
        switch (tag) {
            case "getTgShopService":
                CompanyIntroduceData responseData = (CompanyIntroduceData) baseData;
                showCompanyInfo(responseData.getData());
                break;
        }
    }

    @Override
    public String getPageTitle() {
        return "公司简介";
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_company_introduce;
    }

    @Override
    public void loadData() {
        requestCompanyInfo();
    }

    @Override
    public void initView() {
        // do nothing
    }

    @Override
    public void initListener() {
        // do nothing
    }

    /**
     * 查询公司简介信息
     */
    public final void requestCompanyInfo() {
        ReCompanyIntroduceData request = new ReCompanyIntroduceData();
        ReCompanyIntroduceData.DataBean data = new ReCompanyIntroduceData.DataBean();
        data.setShopId(shopId);
        request.setData(data);
        NetUtils.postJsonList(this, context, CompanyIntroduceData.class,
                request, "getTgShopService");
    }

    /**
     * 显示公司相关信息
     */
    public final void showCompanyInfo(CompanyIntroduceData.DataBean data) {
        // The logo path from the response is appended to a fixed image-host prefix and drawn with
        // rounded corners of radius 4. The default shop image is used as both the placeholder and
        // the error image.
        GlideLoader.loadRoundedImage(context, ivLogo,
                "http://mfs.example/" + data.getLogo(),
                R.mipmap.hot_shop_default, R.mipmap.hot_shop_default, 4);
        setTitleText(data.getShopName());
        tvCompanyName.setText(data.getShopName());
        tvMainGoods.setText(data.getBreedNameStr());
        tvCreditCode.setText(data.getCreditCode());
        tvLegalPerson.setText(data.getLegal());
        // The establishment time is shown as a date only.
        tvCreateDate.setText(DateUtils.formatTime(data.getEstiblishTime(), "yyyy-MM-dd"));
        tvRegisterOffice.setText(data.getRegInstitute());
        String currencyStr = null;
        // Maps the currency code to its name. Any code other than 1, 2 or 3 leaves currencyStr
        // null.
        switch (data.getCurrency()) {
            case 1:
                // 人民币
                currencyStr = "人民币";
                break;
            case 2:
                // 美元
                currencyStr = "美元";
                break;
            case 3:
                // 港币
                currencyStr = "港币";
                break;
        }
        // The capital is shown in units of ten thousand, for example 500 with code 2 gives "500
        // 万美元". A null currencyStr is printed as the text "null".
        tvRegMoney.setText(String.format("%s 万%s", data.getRegisteredCapital(), currencyStr));
        tvCompanyStatus.setText(data.getRegStatus());
        tvRegisterAddress.setText(data.getRegLocation());
    }
}
