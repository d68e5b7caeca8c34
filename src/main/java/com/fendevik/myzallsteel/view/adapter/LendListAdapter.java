/*
 * Shows one loan contract per row, with its amount, apply date and status text. The status text
 * decides both the expiry date shown and whether the repay button is visible. Tapping that button
 * opens RefundApplyActivity with the row's bean attached.
 */
package com.fendevik.myzallsteel.view.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.fendevik.myzallsteel.R;
import com.fendevik.myzallsteel.entity.LendRefundListData;
import com.fendevik.myzallsteel.utils.DateUtils;
import com.fendevik.myzallsteel.view.activity.main.RefundApplyActivity;

public class LendListAdapter extends BaseQuickAdapter<LendRefundListData.DataBean, BaseViewHolder> {

    public Context context;

    public LendListAdapter(Context context) {
        super(R.layout.item_lend_manager);
        this.context = context;
    }

    @Override
    public void convert(BaseViewHolder helper, LendRefundListData.DataBean item) {
        helper.setText(R.id.tv_contract_code, "合同编号：" + item.getContractCode());
        helper.setText(R.id.tv_total_money, item.getCreditAmt());
        helper.setText(R.id.tv_lend_date, "借款日期：" + DateUtils.formatTime(item.getApplyTime(), "yyyy-MM-dd HH:mm"));
        TextView tv_refund = helper.getView(R.id.tv_refund);
        // The cases match exact status strings. Under review and review failed show dashes for the
        // expiry date and hide repay. Repaying and overdue show the due date and the repay button.
        // Repaid shows the date without the button. A status outside these five leaves both the
        // expiry text and the button visibility unchanged.
        switch (item.getAppStatus()) {
            case "审核中":
                helper.setText(R.id.tv_expire_date, "到期日期：－－");
                tv_refund.setVisibility(View.GONE);
                break;
            case "审核失败":
                helper.setText(R.id.tv_expire_date, "到期日期：－－");
                tv_refund.setVisibility(View.GONE);
                break;
            case "还款中":
                helper.setText(R.id.tv_expire_date, "到期日期：" + DateUtils.formatTime(item.getLmtTime(), "yyyy-MM-dd HH:mm"));
                tv_refund.setVisibility(View.VISIBLE);
                break;
            case "已还款":
                helper.setText(R.id.tv_expire_date, "到期日期：" + DateUtils.formatTime(item.getLmtTime(), "yyyy-MM-dd HH:mm"));
                tv_refund.setVisibility(View.GONE);
                break;
            case "已逾期":
                helper.setText(R.id.tv_expire_date, "到期日期：" + DateUtils.formatTime(item.getLmtTime(), "yyyy-MM-dd HH:mm"));
                tv_refund.setVisibility(View.VISIBLE);
                break;
        }
        helper.setText(R.id.tv_status, item.getAppStatus());
        // The listener is set again on every bind so that it captures the item now shown, not the
        // one previously bound to this view.
        tv_refund.setOnClickListener(view -> openRefundApply(item,view));
    }

    private void openRefundApply(LendRefundListData.DataBean item, View view) {
        Intent refundApply = new Intent(context, RefundApplyActivity.class);
        // The whole row bean goes into the intent under the key dataBean.
        refundApply.putExtra("dataBean",item);
        context.startActivity(refundApply);
    }
}
