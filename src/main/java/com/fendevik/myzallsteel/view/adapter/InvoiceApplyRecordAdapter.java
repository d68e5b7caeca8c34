/*
 * Binds one invoice application record per list row. The base adapter inflates
 * item_invoice_apply_record and calls convert for each ListBean. convert colours the status label
 * by its numeric code and fills in the apply time, the totals and an optional remark. It then
 * rebuilds a nested list of goods rows inside ll_good_item, using the inflater created once in the
 * constructor.
 */
package com.fendevik.myzallsteel.view.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.fendevik.myzallsteel.R;
import com.fendevik.myzallsteel.entity.InvoiceApplyRecordData;
import com.fendevik.myzallsteel.utils.DateUtils;

public class InvoiceApplyRecordAdapter extends BaseQuickAdapter<InvoiceApplyRecordData.DataBean.ListBean, BaseViewHolder> {

    public Context context;
    public LayoutInflater inflater;

    public InvoiceApplyRecordAdapter(Context context) {
        super(R.layout.item_invoice_apply_record);
        this.context = context;
        inflater = LayoutInflater.from(context);
    }

    @Override
    public void convert(BaseViewHolder helper, InvoiceApplyRecordData.DataBean.ListBean item) {
        // Statuses 1, 2, 3 and 9 share the grey colour, 4 and 6 share the red, and 5 gets the
        // blue. Any other value leaves the text colour as it already was.
        int status = item.getStatus();
        TextView tv_status = helper.getView(R.id.tv_status);
        switch (status) {
            case 1:
            case 2:
            case 3:
                tv_status.setTextColor(context.getResources().getColor(R.color.colorCCCCCC));
                break;
            case 4:
            case 6:
                tv_status.setTextColor(context.getResources().getColor(R.color.colorFF3F3F));
                break;
            case 5:
                tv_status.setTextColor(context.getResources().getColor(R.color.colorBlue));
                break;
            case 9:
                tv_status.setTextColor(context.getResources().getColor(R.color.colorCCCCCC));
                break;
        }

        helper.setText(R.id.tv_apply_date, "申请时间：" + DateUtils.formatTime(item.getBillingTime(), "yyyy-MM-dd HH:mm"));
        tv_status.setText(item.getStatusStr());
        // Quantity and amount are appended unformatted, so a total quantity of 12.5 shows as
        // 合计：12.5吨 and an amount of 3000 shows as 3000元.
        helper.setText(R.id.tv_total_weight, "合计：" + item.getTotalQty() + "吨");
        helper.setText(R.id.tv_total_money, "" + item.getTotalAmount() + "元");
        // An empty or null second remark hides the whole remark row. Otherwise the row is shown
        // and filled.
        if (TextUtils.isEmpty(item.getRemark2())) {
            helper.setGone(R.id.ll_remark, false);
        } else {
            helper.setGone(R.id.ll_remark, true);
            helper.setText(R.id.tv_remark, item.getRemark2());
        }
        LinearLayout linearLayout = helper.getView(R.id.ll_good_item);
        // Row views are recycled, so goods rows added for an earlier record are cleared first;
        // without this they would pile up.
        linearLayout.removeAllViews();
        for (InvoiceApplyRecordData.DataBean.ListBean.AppInvoiceItemsBean itemsBean : item.getAppInvoiceItems()) {
            // With no parent, the root layout_ attributes of the goods layout are not applied, and
            // addView gives the child the container's default layout parameters.
            View child = inflater.inflate(R.layout.item_order_goods_sku, null, false);
            TextView tv_name = child.findViewById(R.id.tv_name);
            TextView tv_item_price = child.findViewById(R.id.tv_item_price);
            TextView tv_model = child.findViewById(R.id.tv_model);
            TextView tv_count = child.findViewById(R.id.tv_count);
            tv_name.setText(itemsBean.getBreedName());
            tv_model.setText(String.format("规格：%s  材质：%s", itemsBean.getSpecName(), itemsBean.getMaterialName()));
            tv_item_price.setText(String.format("%s元/吨", itemsBean.getPrice()));
            tv_count.setText(String.format("X%s吨", itemsBean.getQty()));

            linearLayout.addView(child);
        }
    }
}
