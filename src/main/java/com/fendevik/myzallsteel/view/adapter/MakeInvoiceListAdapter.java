/*
 * Shows issued invoices with number, code, amount, billing time and a status label coloured by
 * status code. Colours are looked up through the base adapter's mContext, since the context passed
 * to the constructor is not kept.
 */
package com.fendevik.myzallsteel.view.adapter;

import android.content.Context;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.fendevik.myzallsteel.R;
import com.fendevik.myzallsteel.entity.MakeInvoiceListData;
import com.fendevik.myzallsteel.utils.DateUtils;

public class MakeInvoiceListAdapter extends BaseQuickAdapter<MakeInvoiceListData.DataBean.ListBean, BaseViewHolder> {

    public MakeInvoiceListAdapter(Context context) {
        super(R.layout.item_make_invoice);
    }

    @Override
    public void convert(BaseViewHolder helper, MakeInvoiceListData.DataBean.ListBean bean) {
        helper.setText(R.id.tv_code, bean.getInvoiceNumber());
        helper.setText(R.id.tv_total_money, "" + bean.getAmount() + "元");
        // A missing billing time becomes empty text instead of being passed to the formatter. The
        // text is still set, so the row does not keep an earlier date.
        if (bean.getBillingTime() != null) {
            helper.setText(R.id.tv_date, DateUtils.formatTime(bean.getBillingTime(), "yyyy-MM-dd HH:mm"));
        } else {
            helper.setText(R.id.tv_date, "");
        }
        TextView tv_status = helper.getView(R.id.tv_status);
        int status = bean.getStatus();
        // Uses the same mapping as the invoice application list: 1 to 3 and 9 grey, 4 and 6 red, 5
        // blue. Other codes leave the colour unchanged.
        switch (status) {
            case 1:
            case 2:
            case 3:
                tv_status.setTextColor(mContext.getResources().getColor(R.color.colorCCCCCC));
                break;
            case 4:
            case 6:
                tv_status.setTextColor(mContext.getResources().getColor(R.color.colorFF3F3F));
                break;
            case 5:
                tv_status.setTextColor(mContext.getResources().getColor(R.color.colorBlue));
                break;
            case 9:
                tv_status.setTextColor(mContext.getResources().getColor(R.color.colorCCCCCC));
                break;
        }
        tv_status.setText(bean.getStatusStr());
        helper.setText(R.id.tv_word, bean.getInvoiceCode());
    }

}
