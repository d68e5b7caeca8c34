/*
 * Shows one invoice application: the id from the extras is posted to the detail service, and the
 * reply fills the summary fields and one inflated row per goods item. A cancel button may be
 * revealed, depending on the application's source and status. Replies come back through
 * onDataSuccess, which dispatches on the tag string each request passed to NetUtils.postJson.
 * Cancelling runs from the button click to the reusable confirm dialog to the cancel request. On
 * success it shows a toast, posts an "applyInvoiceSuccess" event on EventBus and closes the
 * screen.
 */
package com.fendevik.myzallsteel.view.activity.manager;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.fendevik.myzallsteel.R;
import com.fendevik.myzallsteel.entity.BaseData;
import com.fendevik.myzallsteel.entity.InvoiceApplyDetailData;
import com.fendevik.myzallsteel.netbuild.NetUtils;
import com.fendevik.myzallsteel.requestentity.ReCancelApplyInvoiceData;
import com.fendevik.myzallsteel.requestentity.ReInvoiceApplyDetailData;
import com.fendevik.myzallsteel.utils.DateUtils;
import com.fendevik.myzallsteel.utils.ToastUtil;
import com.fendevik.myzallsteel.view.activity.base.BaseActivity;
import com.fendevik.myzallsteel.view.ui.dialog.MyConfirmDialog;

import java.util.List;

import org.simple.eventbus.EventBus;

/**
 * 开票申请详情
 */
public class InvoiceApplyDetailActivity extends BaseActivity {

    @BindView(R.id.tv_apply_date)
    public TextView tvApplyDate;
    @BindView(R.id.tv_apply_status)
    public TextView tvApplyStatus;
    @BindView(R.id.tv_apply_price)
    public TextView tvApplyPrice;
    @BindView(R.id.tv_apply_weight)
    public TextView tvApplyWeight;
    @BindView(R.id.tv_order_code)
    public TextView tvOrderCode;
    @BindView(R.id.ll_goods)
    public LinearLayout llGoods;
    @BindView(R.id.tv_cancel_apply)
    public TextView tvCancelApply;
    /**
     * Application id read from the "id" extra, or -1 when that extra is absent; both the detail
     * request and the cancel request send it.
     */
    public Long invoiceId;
    /**
     * Created in initListener; bindDetail inflates item rows with it, so it has to exist before
     * the detail response is handled.
     */
    public LayoutInflater inflater;
    /**
     * Built on first use by showCancelConfirm and reused after that, so its callbacks are attached
     * only once.
     */
    public MyConfirmDialog confirmDialog;

    @Override
    public void readExtras(Bundle extras) {
        super.readExtras(extras);
        invoiceId = extras.getLong("id",-1);
    }

    @Override
    public String getPageTitle() {
        return "开票申请详情";
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_invoice_apply_detail;
    }

    @Override
    public void initListener() {
        inflater = LayoutInflater.from(context);
    }

    @Override
    public void loadData() {
        requestInvoiceDetail();
    }

    @Override
    public void initView() {

    }

    @Override
    public void onDataSuccess(BaseData data, String requestTag) {
        super.onDataSuccess(data, requestTag);
        // The cases here must match the tags passed to NetUtils.postJson below; a reply whose tag
        // matches no case is ignored by this switch.
        switch (requestTag){
            case "getCommonInvoiceItemService":
                InvoiceApplyDetailData detailData = (InvoiceApplyDetailData) data;
                InvoiceApplyDetailData.DataBean dataBean = detailData.getData();
                bindDetail(dataBean);
                break;
            case "cancelInvoiceService":
                ToastUtil.showShortToast(context,"开票申请已取消");
                // Posts an empty string under the "applyInvoiceSuccess" tag so that subscribers to
                // that tag can react; the payload itself carries no data.
                EventBus.getDefault().post("","applyInvoiceSuccess");
                finish();
                break;
        }
    }

    /**
     * 取消开票
     */
    public final void requestCancelInvoice() {
        ReCancelApplyInvoiceData requestData = new ReCancelApplyInvoiceData();
        ReCancelApplyInvoiceData.DataBean dataBean = new ReCancelApplyInvoiceData.DataBean();
        dataBean.setInvoiceId(invoiceId);
        requestData.setData(dataBean);
        // The reply is parsed only as BaseData because only success matters here; it is handled
        // under the "cancelInvoiceService" case.
        NetUtils.postJson(this,context,BaseData.class,requestData,"cancelInvoiceService");
    }

    /**
     * 获取开票详情
     */
    public final void requestInvoiceDetail() {
        ReInvoiceApplyDetailData requestData = new ReInvoiceApplyDetailData();
        ReInvoiceApplyDetailData.DataBean dataBean = new ReInvoiceApplyDetailData.DataBean();
        dataBean.setId(invoiceId);
        requestData.setData(dataBean);
        // The reply is parsed as InvoiceApplyDetailData and passed to bindDetail through the
        // "getCommonInvoiceItemService" case.
        NetUtils.postJson(this,context,InvoiceApplyDetailData.class,requestData,"getCommonInvoiceItemService");
    }

    /**
     * 绑定详情
     */
    public final void bindDetail(InvoiceApplyDetailData.DataBean dataBean) {
        tvOrderCode.setText(dataBean.getOrderCode());
        tvApplyDate.setText(DateUtils.formatTime(dataBean.getCreateTime(),"yyyy-MM-dd HH:mm"));
        // Amount and weight are inserted with %s, so they appear in the getters' string form,
        // followed by the yuan or ton unit.
        tvApplyPrice.setText(String.format("%s元",dataBean.getAmount()));
        tvApplyWeight.setText(String.format("%s吨",dataBean.getTotalQty()));
        tvApplyStatus.setText(dataBean.getStatusStr());
        // The cancel button's visibility changes only when createSource is 2; for any other source
        // it stays as it was. With source 2, statuses 4 and 6 show the button and every other
        // status hides it.
        if(dataBean.getCreateSource()==2) {
            int status = dataBean.getStatus();
            if(status ==4 || status == 6) {
                tvCancelApply.setVisibility(View.VISIBLE);
            } else {
                tvCancelApply.setVisibility(View.GONE);
            }
        }

        List<InvoiceApplyDetailData.DataBean.AppInvoiceItemsBean> appInvoiceItems = dataBean.getAppInvoiceItems();
        // Clearing first keeps a second bind from appending duplicate rows.
        llGoods.removeAllViews();
        for (int i = 0;i<appInvoiceItems.size();i++){
            // Each item gets a fresh row inflated without a parent, which is added to llGoods at
            // the end of the iteration.
            View view = inflater.inflate(R.layout.layout_apply_invoice_detail_item, null, false);
            TextView tvName = view.findViewById(R.id.tv_name);
            TextView tvModel = view.findViewById(R.id.tv_model);
            TextView tvItemPrice = view.findViewById(R.id.tv_item_price);
            TextView tvCount = view.findViewById(R.id.tv_count);
            View viewLine = view.findViewById(R.id.view_line);

            InvoiceApplyDetailData.DataBean.AppInvoiceItemsBean itemsBean = appInvoiceItems.get(i);
            tvName.setText(itemsBean.getBreedName());
            tvModel.setText(String.format("规格：%s  材质：%s",itemsBean.getSpecName(),itemsBean.getMaterialName()));
            tvItemPrice.setText(String.format("%s元/吨",itemsBean.getPrice()));
            tvCount.setText(String.format("X%s吨",itemsBean.getQty()));
            // The divider is hidden only on the last row: with 3 items, indices 0 and 1 keep it
            // and index 2 drops it.
            viewLine.setVisibility(i == appInvoiceItems.size()-1?View.GONE:View.VISIBLE);
            llGoods.addView(view);
        }
    }

    @OnClick(R.id.tv_cancel_apply)
    public void onViewClicked() {
        showCancelConfirm();
    }

    /**
     * 取消开票申请弹窗
     */
    public final void showCancelConfirm() {
        if(confirmDialog==null) {
            confirmDialog = new MyConfirmDialog(context, new MyConfirmDialog.IMyConfirmDialogCallBack() {
                @Override
                public void onConfirm() {
                    requestCancelInvoice();
                }

                @Override
                public void onCancel() {
                    // Only the cancel path dismisses the dialog. On confirm the dialog stays up
                    // while the cancel request runs, and a successful reply finishes the activity.
                    confirmDialog.dismiss();
                }
            });
        }
        // The title is set again on each show, and the message is set empty so that only the
        // question appears.
        confirmDialog.setTitleText("是否取消该发票申请？")
                .setMessageText("")
                .show();
    }
}
