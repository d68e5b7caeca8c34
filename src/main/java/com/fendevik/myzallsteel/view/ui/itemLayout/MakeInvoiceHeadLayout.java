/*
 * Builds one order block of an invoice-application list: the order code on top, then one
 * item-detail row per invoice line, with a header check image that toggles every row at once. The
 * constructor inflates the layout, binds the views and calls populate. populate turns each invoice
 * line's string fields into a TakeGoodsViewData and adds a TakeGoodsItemDetailLayout for it to
 * llContent. The checked flag, starting true, is the shared state: updateCheckState pushes it to
 * the header image and to every row, each change is reported through OnCheckChangeListener, and
 * getSelGoodsList reads back the checked rows.
 */
package com.fendevik.myzallsteel.view.ui.itemLayout;

import android.content.Context;
import android.view.LayoutInflater;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.fendevik.myzallsteel.R;
import com.fendevik.myzallsteel.entity.AddInvoiceDetailData;
import com.fendevik.myzallsteel.entity.TakeGoodsViewData;

import java.util.ArrayList;
import java.util.List;

/**
 * Information:  开票订单 表头布局
 */
public class MakeInvoiceHeadLayout extends LinearLayout {
    @BindView(R.id.iv_check)
    public ImageView ivCheck;
    @BindView(R.id.tv_order_code)
    public TextView tvOrderCode;
    @BindView(R.id.ll_content)
    public LinearLayout llContent;

    /**
     * Header selection flag. It starts true, so a new block shows every row selected and reports
     * true to the listener at the end of populate.
     */
    public boolean checked = true;
    public OnCheckChangeListener checkListener;
    public Context context;
    public AddInvoiceDetailData.DataBean data;
    public int position;

    public AddInvoiceDetailData.DataBean getData(){
        return data;
    }

    /**
     * checkListener must not be null, because populate calls it before the constructor returns.
     */
    public MakeInvoiceHeadLayout(Context context, AddInvoiceDetailData.DataBean dataBean, int position, OnCheckChangeListener checkListener){
        super(context);
        // Inflation comes before ButterKnife.bind, and bind before populate, because the bound
        // views exist only after inflation and populate writes to them.
        LayoutInflater.from(context).inflate(R.layout.view_make_invoice_head,this,true);
        this.context = context;
        this.data = dataBean;
        this.checkListener = checkListener;
        this.position = position;
        ButterKnife.bind(this);
        populate();
    }

    public final void populate() {
        tvOrderCode.setText(data.getOrderCode());

        List<TakeGoodsViewData> goodsList = new ArrayList<>();
        for (AddInvoiceDetailData.DataBean.InvoiceItemBean itemBean : data.getInvoiceItem()){
            TakeGoodsViewData viewData = new TakeGoodsViewData();
            viewData.setType(1);
            viewData.setBreedName(itemBean.getBreedName());
            viewData.setSpec(itemBean.getSpecName());
            viewData.setMaterial(itemBean.getMaterialName());
            // Price, qty, number and averageQty arrive as strings; a value that does not parse
            // throws here and aborts the whole block.
            viewData.setPrice(Float.parseFloat(itemBean.getPrice()));
            viewData.setWeight(Float.parseFloat(itemBean.getQty()));
            viewData.setMaxCount(Integer.parseInt(itemBean.getNumber()));
            viewData.setNumBeforelable("申请开票数量");
            viewData.setAverageQty(Double.parseDouble(itemBean.getAverageQty()));//平均单重
            viewData.setItemId(itemBean.getOrderItemId());
            viewData.setOrderId(data.getOrderId());
            viewData.setOrderCode(data.getOrderCode());
            goodsList.add(viewData);
        }

        for (int index = 0; index < goodsList.size(); index++){
            // The loop index becomes each row's position, so rows are numbered 0 to n-1 in
            // invoice-item order.
            TakeGoodsItemDetailLayout itemDetailLayout = new TakeGoodsItemDetailLayout(context, goodsList.get(index), new TakeGoodsItemDetailLayout.OnClickChangePrice() {
                @Override
                public void onChangeRequested() {

                }

                @Override
                public void onCheckChanged(boolean checked) {
                    // The header listener receives the header's own checked flag rather than the
                    // row's argument.
                    checkListener.onCheckChanged(MakeInvoiceHeadLayout.this.checked);
                }
            }, index);
            // llContent is not cleared first, so each populate call appends a further set of rows.
            llContent.addView(itemDetailLayout);
        }

        updateCheckState();
        checkListener.onCheckChanged(checked);
    }

    public void updateCheckState(){
        if (checked){
            ivCheck.setImageResource(R.mipmap.take_check);
        } else {
            ivCheck.setImageResource(R.mipmap.take_uncheck);
        }
        // Every child is cast to TakeGoodsItemDetailLayout, so llContent must hold only such rows.
        for (int index = 0; index < llContent.getChildCount(); index++){
            ((TakeGoodsItemDetailLayout) llContent.getChildAt(index)).setCheckedState(true, checked);
        }
    }
    //选中的数据
    public ArrayList<TakeGoodsViewData> getSelGoodsList(){
        // Collects the data of checked rows in display order; the list is empty when no row is
        // checked.
        ArrayList<TakeGoodsViewData> list = new ArrayList<>();
        for (int index = 0; index < llContent.getChildCount(); index++){
            TakeGoodsItemDetailLayout itemDetailLayout = (TakeGoodsItemDetailLayout) llContent.getChildAt(index);
            if (itemDetailLayout.isChecked()){
                list.add(itemDetailLayout.getTakeGoodsViewData());
            }
        }
        return list;
    }

    @OnClick(R.id.iv_check)
    public void onViewClicked() {
        // The flag is toggled, then the header and rows are repainted, then the listener is
        // notified, so the listener sees rows that are already updated.
        checked = !checked;
        updateCheckState();
        checkListener.onCheckChanged(checked);
    }

    public interface OnCheckChangeListener{
        void onCheckChanged(boolean checked);
    }
}
