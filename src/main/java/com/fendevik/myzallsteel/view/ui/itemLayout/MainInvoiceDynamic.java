/*
 * A home-screen card that shows the latest invoice, or an empty-state message until data arrives.
 * Construction inflates the layout into the card, binds the annotated fields and starts in the
 * empty state. setData then fills the text fields, records the invoice id and reveals the detail
 * area. A click on the more link opens the invoice list only for role 1, and a click on the detail
 * area opens the detail screen for the stored id.
 */
package com.fendevik.myzallsteel.view.ui.itemLayout;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.fendevik.myzallsteel.R;
import com.fendevik.myzallsteel.entity.IndexDynamicData;
import com.fendevik.myzallsteel.utils.DateUtils;
import com.fendevik.myzallsteel.utils.KvUtils;
import com.fendevik.myzallsteel.view.activity.manager.MakeInvoiceDetailActivity;
import com.fendevik.myzallsteel.view.activity.manager.MakeInvoiceListActivity;

public class MainInvoiceDynamic extends BaseLinearLayout {
    @BindView(R.id.ll_more)
    public LinearLayout llMore;
    @BindView(R.id.rl_order_head)
    public RelativeLayout rlOrderHead;
    @BindView(R.id.tv_invoice_code)
    public TextView tvInvoiceCode;
    @BindView(R.id.v_line)
    public View vLine;
    @BindView(R.id.tv_invoice_price)
    public TextView tvInvoicePrice;
    @BindView(R.id.rl_order)
    public RelativeLayout rlOrder;
    @BindView(R.id.tv_company_name)
    public TextView tvCompanyName;
    @BindView(R.id.tv_time)
    public TextView tvTime;
    @BindView(R.id.tv_empty_tips)
    public TextView tvEmptyTips;
    @BindView(R.id.rl_invoice_detail)
    public RelativeLayout rlInvoiceDetail;
    @BindView(R.id.iv_gradual)
    public ImageView ivGradual;
    /**
     * Id of the invoice last passed to setData, sent as "id" to the detail screen; it stays 0
     * until setData runs.
     */
    public long invoiceId;

    public MainInvoiceDynamic(Context context) {
        super(context);
        initView();
    }
    private void initView(){
        // The layout is attached directly to this view. Binding must come after inflation because
        // the fields are looked up among the inflated children, and showEmptyState must come after
        // binding or its fields are still null.
        LayoutInflater.from(context).inflate(R.layout.layout_main_invoice,this,true);
        ButterKnife.bind(this);
        showEmptyState();
    }

    /**
     * 没有单据状态UI
     */
    public void showEmptyState(){
        rlInvoiceDetail.setVisibility(GONE);
        tvEmptyTips.setVisibility(VISIBLE);
        ivGradual.setVisibility(GONE);
        llMore.setVisibility(GONE);
    }

    @OnClick({R.id.ll_more, R.id.rl_invoice_detail})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_more:
                launchAction(context, () -> startInvoiceList());
                break;
            case R.id.rl_invoice_detail:
                Bundle bundle = new Bundle();
                bundle.putLong("id", invoiceId);
                startActivity(MakeInvoiceDetailActivity.class, bundle);
                break;
        }
    }

    /**
     * Reads the stored role on every click; any value other than 1 leaves the click without
     * effect.
     */
    private void startInvoiceList(){
        if(KvUtils.getInt(context, "com.fendevik.myzallsteel.role") == 1){
            startActivity(MakeInvoiceListActivity.class);
        }
    }

    public void setData(IndexDynamicData.DataEntity.InvoiceResultEntity entity){
        // Undoes each visibility change made by showEmptyState and also makes the card itself
        // visible.
        setVisibility(VISIBLE);
        rlInvoiceDetail.setVisibility(VISIBLE);
        tvEmptyTips.setVisibility(GONE);
        ivGradual.setVisibility(VISIBLE);
        llMore.setVisibility(VISIBLE);
        invoiceId = entity.getId();
        tvInvoiceCode.setText("发票号码：" + entity.getInvoiceNumber());
        tvInvoicePrice.setText("发票金额：" + entity.getAmount() + "元");
        tvCompanyName.setText(entity.getMemberName());
        // Requires a non-null billing time, since longValue is called on it.
        tvTime.setText(DateUtils.formatTime(entity.getBillingTime().longValue(),"yyyy-MM-dd HH:mm"));
    }

}
