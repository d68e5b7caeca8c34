/*
 * Shows a single issued invoice. The "id" extra, which the invoice list screen fills, is posted to
 * the invoice item service. The reply is rendered into header fields, a status colour and one
 * inflated row per goods item. Data flows from loadData to requestDetail, through NetUtils, to
 * onDataSuccess under "getInvoiceItemService", and then to bindDetail.
 */
package com.fendevik.myzallsteel.view.activity.manager;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.fendevik.myzallsteel.R;
import com.fendevik.myzallsteel.entity.BaseData;
import com.fendevik.myzallsteel.entity.MakeInvoiceDetailData;
import com.fendevik.myzallsteel.netbuild.NetUtils;
import com.fendevik.myzallsteel.requestentity.ReMakeInvoiceDetailData;
import com.fendevik.myzallsteel.utils.DateUtils;
import com.fendevik.myzallsteel.view.activity.base.BaseActivity;

import java.util.List;

/**
 * 发票详情
 */
public class MakeInvoiceDetailActivity extends BaseActivity {

    @BindView(R.id.tv_status)
    public TextView tvStatus;
    @BindView(R.id.tv_buyer_name)
    public TextView tvBuyerName;
    @BindView(R.id.tv_invoice_code)
    public TextView tvInvoiceCode;
    @BindView(R.id.tv_invoice_num)
    public TextView tvInvoiceNum;
    @BindView(R.id.tv_invoice_type)
    public TextView tvInvoiceType;
    @BindView(R.id.tv_order_code)
    public TextView tvOrderCode;
    @BindView(R.id.tv_date)
    public TextView tvDate;
    @BindView(R.id.tv_total_money)
    public TextView tvTotalMoney;
    @BindView(R.id.ll_goods)
    public LinearLayout llGoods;
    /**
     * Set to -1 when the extra is missing; sent as the id of the detail request.
     */
    public Long invoiceId;
    /**
     * Built in initListener; bindDetail needs it to inflate item rows.
     */
    public LayoutInflater inflater;

    @Override
    public boolean isLoginRequired() {
        // Defers entirely to the base class, so the login requirement is whatever BaseActivity
        // returns.
        return super.isLoginRequired();
    }

    @Override
    public void readExtras(Bundle extras) {
        super.readExtras(extras);
        invoiceId = extras.getLong("id",-1);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binds this activity's annotated view fields to the inflated layout after the base class
        // has set up the screen.
        ButterKnife.bind(this);
    }

    @Override
    public String getPageTitle() {
        return "发票详情";
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_make_invoice_detail;
    }

    @Override
    public void initListener() {
        inflater = LayoutInflater.from(context);
    }

    @Override
    public void loadData() {
        requestDetail();
    }

    @Override
    public void initView() {

    }

    @Override
    public void onDataSuccess(BaseData data, String requestTag) {
        super.onDataSuccess(data, requestTag);
        // Only one tag is handled; a reply for any other request tag has no effect here.
        switch (requestTag){
            case "getInvoiceItemService":
                MakeInvoiceDetailData detailData = (MakeInvoiceDetailData) data;
                MakeInvoiceDetailData.DataBean dataBean = detailData.getData();
                bindDetail(dataBean);
                break;
        }
    }

    /**
     * 获取详情
     */
    public final void requestDetail() {
        ReMakeInvoiceDetailData requestData = new ReMakeInvoiceDetailData();
        ReMakeInvoiceDetailData.DataBean dataBean = new ReMakeInvoiceDetailData.DataBean();
        dataBean.setId(invoiceId);
        requestData.setData(dataBean);
        NetUtils.postJson(this,context, MakeInvoiceDetailData.class,requestData,"getInvoiceItemService");
    }

    /**
     * 绑定详情
     */
    public final void bindDetail(MakeInvoiceDetailData.DataBean dataBean) {
        tvBuyerName.setText(dataBean.getMemberName());
        // String.valueOf turns the code into text whatever type the getter returns.
        String invoiceCode = String.valueOf(dataBean.getInvoiceCode());
        tvInvoiceCode.setText(invoiceCode);
        tvInvoiceNum.setText(dataBean.getInvoiceNumber());
        // Chooses the status text colour: 1, 2, 3 and 9 use colorCCCCCC, 4 and 6 use colorFF3F3F,
        // and 5 uses colorBlue. Any other status leaves the current colour.
        switch (dataBean.getStatus()){
            case 1:
            case 2:
            case 3:
                tvStatus.setTextColor(context.getResources().getColor(R.color.colorCCCCCC));
                break;
            case 4:
            case 6:
                tvStatus.setTextColor(context.getResources().getColor(R.color.colorFF3F3F));
                break;
            case 5:
                tvStatus.setTextColor(context.getResources().getColor(R.color.colorBlue));
                break;
            case 9:
                tvStatus.setTextColor(context.getResources().getColor(R.color.colorCCCCCC));
                break;
        }
        tvStatus.setText(dataBean.getStatusStr());
        tvOrderCode.setText(dataBean.getOrderCode());
        // The date shown is the billing time, formatted down to the minute.
        tvDate.setText(DateUtils.formatTime(dataBean.getBillingTime(),"yyyy-MM-dd HH:mm"));
        tvTotalMoney.setText(String.format("%s元",dataBean.getAmount()));

        List<MakeInvoiceDetailData.DataBean.AppInvoiceItemsBean> appInvoiceItems = dataBean.getAppInvoiceItems();
        // Cleared first so that binding again replaces the rows instead of appending to them.
        llGoods.removeAllViews();
        for (int i = 0;i<appInvoiceItems.size();i++){
            View view = inflater.inflate(R.layout.layout_make_invoice_detail_sku, null, false);
            TextView tvName = view.findViewById(R.id.tv_name);
            TextView tvSpecification = view.findViewById(R.id.tv_specification);
            TextView tvMaterialName = view.findViewById(R.id.tv_material_name);
            TextView tvWeight = view.findViewById(R.id.tv_weight);
            TextView tvTaxPrice = view.findViewById(R.id.tv_tax_price);
            TextView tvNoTaxPrice = view.findViewById(R.id.tv_no_tax_price);
            // This local row view shadows the activity's tvTotalMoney field; inside the loop it
            // refers to the item's sum, not the header total.
            TextView tvTotalMoney = view.findViewById(R.id.tv_total_money);
            View viewLine = view.findViewById(R.id.view_line);

            MakeInvoiceDetailData.DataBean.AppInvoiceItemsBean itemsBean = appInvoiceItems.get(i);
            tvName.setText(itemsBean.getBreedName());
            tvSpecification.setText(String.format("规格：%s",itemsBean.getSpecName()));
            tvMaterialName.setText(String.format("材质：%s",itemsBean.getMaterialName()));
            tvWeight.setText(String.format("重量：%s 吨",itemsBean.getQty()));
            tvTaxPrice.setText(String.format("含税单价：%s 元/吨",itemsBean.getPrice()));
            tvNoTaxPrice.setText(String.format("不含税单价：%s 元/吨",itemsBean.getNoTaxPrice()));
            // Shows the item's sum exactly as returned; nothing is computed locally.
            tvTotalMoney.setText(String.format("%s 元",itemsBean.getSumPrice()));

            // The divider is hidden only on the last row: for 2 items, row 0 keeps it and row 1
            // drops it.
            viewLine.setVisibility(i == appInvoiceItems.size()-1?View.GONE:View.VISIBLE);
            llGoods.addView(view);
        }
    }

}
