/*
 * Loads one seller order by id and renders it into fixed header rows plus one card per order line.
 * requestDetail posts the id through NetUtils under the action "getSellerItemService". The reply
 * comes back to onDataSuccess, which matches that action and passes the data to bindDetail.
 * bindDetail sets the company name and a status coloured by value, appends summary rows to llHead,
 * then inflates and appends an item card to llContent for each line. requestDetail needs orderId
 * and bindDetail needs inflater, and both are set in initListener.
 */
package com.fendevik.myzallsteel.view.activity.manager;

import android.annotation.SuppressLint;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.fendevik.myzallsteel.R;
import com.fendevik.myzallsteel.entity.BaseData;
import com.fendevik.myzallsteel.entity.SellerOrderDetailData;
import com.fendevik.myzallsteel.netbuild.NetUtils;
import com.fendevik.myzallsteel.requestentity.ReOrderDetailData;
import com.fendevik.myzallsteel.utils.DateUtils;
import com.fendevik.myzallsteel.view.activity.base.BaseActivity;
import com.fendevik.myzallsteel.view.ui.itemLayout.CommonItemLayout;

public class ZSellerOrderDetailActivity extends BaseActivity {

    @BindView(R.id.ll_content)
    public LinearLayout llContent;
    @BindView(R.id.tv_order_status)
    public TextView tvOrderStatus;
    @BindView(R.id.tv_company_name)
    public TextView tvCompanyName;
    @BindView(R.id.ll_head)
    public LinearLayout llHead;
    public LayoutInflater inflater;
    /**
     * Boxed from getLongExtra; it holds -1 when the intent has no orderId.
     */
    public Long orderId;

    @Override
    public int getLayoutId() {
        return R.layout.activity_seller_order_detail;
    }

    @Override
    public void loadData() {
        requestDetail();
    }

    @Override
    public void initListener() {
        // The id comes straight from the intent here rather than through readExtras.
        orderId = getIntent().getLongExtra("orderId", -1);
        inflater = LayoutInflater.from(context);
    }

    @Override
    public void initView() {
    }

    @Override
    public String getPageTitle() {
        return "订单详情";
    }

    @Override
    public void onDataSuccess(BaseData requestData, String action) {
        super.onDataSuccess(requestData, action);
        switch (action) {
            // Only this action is handled; the cast matches the response class requestDetail
            // passes to NetUtils.
            case "getSellerItemService":
                bindDetail(((SellerOrderDetailData) requestData).getData());
                break;
        }
    }

    public final void requestDetail() {
        ReOrderDetailData reOrderDetailData = new ReOrderDetailData();
        ReOrderDetailData.DataBean dataBean = new ReOrderDetailData.DataBean();
        dataBean.setOrderId(orderId);
        reOrderDetailData.setData(dataBean);
        // This action string is the key onDataSuccess switches on, so the two must stay identical.
        NetUtils.postJson(this, context, SellerOrderDetailData.class, reOrderDetailData, "getSellerItemService");
    }

    @SuppressLint("SetTextI18n")
    public final void bindDetail(SellerOrderDetailData.DataBean data) {
        tvCompanyName.setText(data.getMemberName());
        String status = data.getStatus();
        tvOrderStatus.setVisibility(View.VISIBLE);
        // status must be non-null, because switching on a null String throws.
        switch (status) {
            // Completed is blue, cancelled and closed are grey, and any other status is red.
            case "已完成":
                tvOrderStatus.setTextColor(context.getResources().getColor(R.color.colorBlue));
                break;
            case "已取消":
            case "已关闭":
                tvOrderStatus.setTextColor(context.getResources().getColor(R.color.colorCCCCCC));
                break;
            default:
                tvOrderStatus.setTextColor(context.getResources().getColor(R.color.colorFF3F3F));
                break;
        }

        tvOrderStatus.setText(status);

        llHead.addView(new CommonItemLayout(context, "订单编号：", data.getBContractCode()));
        String realAmt = data.getRealAmt();
        // A null or empty amount is shown as 0.00.
        if (TextUtils.isEmpty(realAmt)) {
            realAmt = "0.00";
        }
        SpannableString realAmountSpan = new SpannableString(realAmt + " 元");
        // The span covers all but the last character. For "12.50 元" (length 7) it colours indices
        // 0 to 6, i.e. "12.50 ", and leaves the unit in the default colour.
        realAmountSpan.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.colorFF3F3F)), 0, realAmountSpan.length() - 1,
                Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        llHead.addView(new CommonItemLayout(context, "订单总额：", data.getAmt() + " 元"));
        // The row is built with plain text, then setValue1Text swaps in the coloured span, and its
        // return value is what gets added.
        llHead.addView(new CommonItemLayout(context, "实提金额：", realAmt + " 元").setValue1Text(realAmountSpan));
        llHead.addView(new CommonItemLayout(context, "商品总重：", data.getWeight() + " 吨"));
        llHead.addView(new CommonItemLayout(context, "下单日期：", DateUtils.formatTime(data.getOrderTime(), "yyyy-MM-dd HH:mm")));

        // getAppSellerOrderItemDTOS must be non-null for this loop; an empty list simply adds no
        // cards.
        for (SellerOrderDetailData.DataBean.AppSellerOrderItemDTOSBean item : data.getAppSellerOrderItemDTOS()) {
            @SuppressLint("InflateParams")
            View view = inflater.inflate(R.layout.item_order_detail, null);
            LinearLayout ll_order_list = view.findViewById(R.id.ll_order_list);
            ll_order_list.addView(new CommonItemLayout(context, "商品：", item.getBreedName(), "规格：", item.getSpec()));
            ll_order_list.addView(new CommonItemLayout(context, "材质：", item.getMaterial(), "钢厂：", item.getFactory()));
            ll_order_list.addView(new CommonItemLayout(context, "仓库：", item.getWarehouse(), "捆包号：", item.getBaleNum()));
            // Value and unit are joined with no separator, e.g. 3 and "件" give "3件".
            ll_order_list.addView(new CommonItemLayout(context, "数量：", item.getNum() + item.getNumUnit(), "重量：", item.getWeight() + item.getWeightUnit()));
            ll_order_list.addView(new CommonItemLayout(context, "交货地：", item.getDeliveryCity()));
            llContent.addView(view);
        }
    }

    @Override
    public boolean isLoginRequired() {
        return true;
    }
}
