/*
 * Shows the details of one loan and its repayment history. The loan record arrives as a
 * serializable extra in `readExtras`. `initListener` fills the header and the detail rows from
 * that record, and `loadData` uses its fetch ID to request the repayment records. When those
 * records arrive, `onDataSuccess` builds one row per repayment, or shows the empty view if there
 * are none. The inflater is created in `initListener` and used in `onDataSuccess`, so records must
 * not be handled before `initListener` has run.
 */
package com.fendevik.myzallsteel.view.activity.main;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.fendevik.myzallsteel.R;
import com.fendevik.myzallsteel.entity.BaseData;
import com.fendevik.myzallsteel.entity.LendRefundListData;
import com.fendevik.myzallsteel.entity.RefundRecordData;
import com.fendevik.myzallsteel.netbuild.NetUtils;
import com.fendevik.myzallsteel.requestentity.ReRefundRecordsData;
import com.fendevik.myzallsteel.utils.DateUtils;
import com.fendevik.myzallsteel.view.activity.base.BaseActivity;
import com.fendevik.myzallsteel.view.ui.itemLayout.CommonItemLayout;

import java.util.List;

/**
 * 借款详情页
 */

public class LendDetailActivity extends BaseActivity {
    @BindView(R.id.tv_contact_num)
    public TextView tvContactNum;
    @BindView(R.id.tv_status)
    public TextView tvStatus;
    @BindView(R.id.ll_detail)
    public LinearLayout llDetail;
    @BindView(R.id.ll_refund_records)
    public LinearLayout llRefundRecords;
    @BindView(R.id.ll_empty)
    public LinearLayout llEmpty;

    /**
     * Filled from the `dataBean` extra. The header, the detail rows and the repayment request all
     * read from it.
     */
    public LendRefundListData.DataBean detailData;

    public LayoutInflater inflater;

    @Override
    public String getPageTitle() {
        return "借款详情";
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_lend_detail;
    }

    @Override
    public void readExtras(Bundle bundle) {
        super.readExtras(bundle);
        // The loan comes from the `dataBean` key as a Serializable and is cast to the list's
        // `DataBean` type.
        detailData = (LendRefundListData.DataBean) bundle.getSerializable("dataBean");
    }

    @Override
    public void loadData() {
        requestRefundRecords();
    }

    @Override
    public void initView() {

    }

    @Override
    public void initListener() {
        inflater = LayoutInflater.from(context);

        // Amounts are shown as returned with the yuan suffix added, and the apply and due times
        // are formatted to minute precision.
        tvContactNum.setText(String.format("合同编号：%s", detailData.getContractCode()));
        tvStatus.setText(detailData.getAppStatus());

        llDetail.addView(new CommonItemLayout(context, "申请金额：", detailData.getApplyAmt() + "元"));
        llDetail.addView(new CommonItemLayout(context, "借款本金：", detailData.getCreditAmt() + "元"));
        llDetail.addView(new CommonItemLayout(context, "借款日期：", DateUtils.formatTime(detailData.getApplyTime(), "yyyy-MM-dd HH:mm")));
        llDetail.addView(new CommonItemLayout(context, "到期日期：", DateUtils.formatTime(detailData.getLmtTime(), "yyyy-MM-dd HH:mm")));
        // The outstanding principal row is the only one given its own value colour.
        llDetail.addView(new CommonItemLayout(context, "待还本金：", detailData.getAlsoAmt() + "元").setValueColor(R.color.colorFF3F3F));
        llDetail.addView(new CommonItemLayout(context, "已还本金：", detailData.getActlRpyPrinAmt() + "元"));
    }

    @Override
    public void onDataSuccess(BaseData data, String tag) {
        switch (tag) {
            case "eloanRepayInfoService":
                RefundRecordData refundRecordData = (RefundRecordData) data;
                // A null response changes nothing. A response with no records shows the empty
                // layout and hides the records container.
                if (refundRecordData != null) {
                    if (refundRecordData.getData() != null && refundRecordData.getData().size() > 0) {
                        List<RefundRecordData.DataBean> dataList = refundRecordData.getData();
                        llEmpty.setVisibility(View.GONE);
                        llRefundRecords.setVisibility(View.VISIBLE);
                        // Old rows are cleared first, so a repeated response replaces the list
                        // rather than adding a second copy.
                        llRefundRecords.removeAllViews();
                        for (int i = 0; i < dataList.size(); i++) {
                            View view = inflater.inflate(R.layout.layout_lend_detail_sku, null, false);

                            TextView tvTotalMoney = view.findViewById(R.id.tv_total_money);
                            TextView tvDate = view.findViewById(R.id.tv_date);
                            View viewLine = view.findViewById(R.id.view_line);

                            tvTotalMoney.setText(String.format("%s元", dataList.get(i).getRepymtTotAmt()));
                            // The repayment date arrives as a string holding a numeric timestamp,
                            // which is parsed to a long before formatting.
                            tvDate.setText(String.format("还款日期：%s", DateUtils.formatTime(Long.parseLong(dataList.get(i).getRepymtDt()), "yyyy-MM-dd HH:mm")));
                            // The separator line is hidden under the last row only. For example,
                            // with 3 records, rows 0 and 1 keep their lines and row 2 does not.
                            viewLine.setVisibility(i == dataList.size() - 1 ? View.GONE : View.VISIBLE);

                            llRefundRecords.addView(view);
                        }
                    } else {
                        llEmpty.setVisibility(View.VISIBLE);
                        llRefundRecords.setVisibility(View.GONE);
                    }
                }
                break;
        }
    }

    /**
     * 请求还款记录
     */
    public final void requestRefundRecords() {
        ReRefundRecordsData reRefundRecordsData = new ReRefundRecordsData();
        ReRefundRecordsData.DataBean dataBean = new ReRefundRecordsData.DataBean();
        dataBean.setFetchId(detailData.getFetchId());
        reRefundRecordsData.setData(dataBean);
        // The response is expected as a list. It comes back through `onDataSuccess` under this
        // tag.
        NetUtils.postJsonList(this, context, RefundRecordData.class, reRefundRecordsData, "eloanRepayInfoService");
    }
}
