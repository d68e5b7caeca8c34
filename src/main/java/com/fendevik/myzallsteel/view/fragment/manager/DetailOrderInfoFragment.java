/*
 * Shows one buyer order as header rows plus one block per goods item, with a single bottom action
 * button whose label and meaning depend on the order's status code. initAdapter reads the order id
 * and calls loadOrderDetail. The reply reaches onDataSuccess under "getBuyersItemService", and
 * showOrderDetail rebuilds the rows, stores orderCode and sets operateType. A tap on the button
 * reads operateType: cancelling first fetches the close reasons and shows a dialog whose
 * confirmation sends the close request, while the invoice and take-goods options open other
 * screens with the order's id and code. EventBus events from those flows call loadOrderDetail
 * again.
 */
package com.fendevik.myzallsteel.view.fragment.manager;

import android.content.Context;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.fendevik.myzallsteel.R;
import com.fendevik.myzallsteel.entity.BaseData;
import com.fendevik.myzallsteel.entity.BuyerOrderDetailData;
import com.fendevik.myzallsteel.entity.OrderCloseReasonData;
import com.fendevik.myzallsteel.entity.OrderIdCodeData;
import com.fendevik.myzallsteel.netbuild.NetUtils;
import com.fendevik.myzallsteel.requestentity.ReBuyerCloseOrderData;
import com.fendevik.myzallsteel.requestentity.ReBuyerOrderDetailData;
import com.fendevik.myzallsteel.requestentity.ReOrderCloseReasonData;
import com.fendevik.myzallsteel.utils.DateUtils;
import com.fendevik.myzallsteel.utils.ToastUtil;
import com.fendevik.myzallsteel.view.activity.manager.AddMakeInvoiceActivity;
import com.fendevik.myzallsteel.view.activity.manager.ApplyTakeGoodsStep1Activity;
import com.fendevik.myzallsteel.view.fragment.base.BaseFragment;
import com.fendevik.myzallsteel.view.ui.dialog.MyCancelOrderDialog;
import com.fendevik.myzallsteel.view.ui.itemLayout.CommonItemLayout;

import java.util.ArrayList;
import java.util.List;

import org.simple.eventbus.EventBus;
import org.simple.eventbus.Subscriber;

public class DetailOrderInfoFragment extends BaseFragment {

    @BindView(R.id.ll_content)
    public LinearLayout llContent;
    @BindView(R.id.tv_company_name)
    public TextView tvCompanyName;
    @BindView(R.id.ll_head)
    public LinearLayout llHead;
    @BindView(R.id.rl_bottom)
    public RelativeLayout rlBottom;
    @BindView(R.id.tv_operate)
    public TextView tvOperate;
    /**
     * Set in initAdapter and used by showOrderDetail to inflate one block per goods item.
     */
    public LayoutInflater inflater;
    public Long orderId;
    public MyCancelOrderDialog cancelOrderDialog;
    public int operateType;// 1-取消订单，2-申请开票，3-申请提货
    /**
     * Filled only by showOrderDetail, so it is null until the first detail reply arrives.
     */
    public String orderCode;

    public static DetailOrderInfoFragment newInstance(long orderId) {
        DetailOrderInfoFragment fragment = new DetailOrderInfoFragment();
        Bundle b = new Bundle();
        b.putLong("orderId", orderId);
        fragment.setArguments(b);
        return fragment;
    }

    @Override
    public void initViews() {

    }

    @Override
    public void initAdapter() {
        // Like the other fragments, this relies on the arguments that newInstance sets;
        // getArguments() is null without them.
        Bundle arg = getArguments();
        orderId = arg.getLong("orderId");
        inflater = LayoutInflater.from(mContext);

        loadOrderDetail();
    }

    @Override
    public void loadData() {

    }

    @Override
    public void initListeners() {

    }

    @OnClick({R.id.tv_operate})
    public void onViewClicked(View view) {
        // The payload is built on every tap, whatever operateType holds, and carries a single
        // id-and-code pair for this order.
        OrderIdCodeData mData = new OrderIdCodeData();
        ArrayList<OrderIdCodeData.IdCodeEntity> info = new ArrayList<>();
        info.add(new OrderIdCodeData.IdCodeEntity(orderId, orderCode));
        mData.setIdcodeList(info);
        switch (view.getId()) {
            case R.id.tv_operate:
                // operateType is 0 until showOrderDetail sets it, and 0 falls to the default
                // branch, so a tap before that does nothing.
                switch (operateType) {
                    case 1:
                        // Cancelling does not close the order at once: it first asks the server
                        // for the close reasons, and the dialog opens when that reply arrives in
                        // onDataSuccess.
                        queryCloseReasons();
                        break;
                    case 2:
                        Bundle arg2 = new Bundle();
                        arg2.putSerializable("data", mData);
                        openActivityWithBundle(AddMakeInvoiceActivity.class, arg2);
                        break;
                    case 3:
                        Bundle arg = new Bundle();
                        arg.putSerializable("data", mData);
                        openActivityWithBundle(ApplyTakeGoodsStep1Activity.class, arg);
                        break;
                    default:
                        break;
                }
                break;
            default:
                break;
        }
    }

    /**
     * Reached only from the cancel dialog's confirm listener. The close reason type is always sent
     * as 1, along with the chosen reason and the user's note, and the reply returns under
     * "closeOrderService".
     */
    public final void cancelOrder(int reason, String note) {
        ReBuyerCloseOrderData mReq = new ReBuyerCloseOrderData();
        ReBuyerCloseOrderData.DataBean mData = new ReBuyerCloseOrderData.DataBean();
        mData.setOrderId(orderId);
        mData.setCloseReasonType(1);
        mData.setCloseReason(reason);
        mData.setNote(note);
        mReq.setData(mData);
        NetUtils.postJsonList(this, mContext, BaseData.class, mReq, "closeOrderService");
    }

    public final void queryCloseReasons() {
        ReOrderCloseReasonData mReq = new ReOrderCloseReasonData();
        ReOrderCloseReasonData.DataBean mData = new ReOrderCloseReasonData.DataBean();
        mData.setOrderId(orderId);
        mReq.setData(mData);
        NetUtils.postJsonList(this, mContext, OrderCloseReasonData.class, mReq, "queryCloseReasonService");
    }

    public final void loadOrderDetail() {
        ReBuyerOrderDetailData mReq = new ReBuyerOrderDetailData();
        ReBuyerOrderDetailData.DataBean mData = new ReBuyerOrderDetailData.DataBean();
        mData.setId(orderId);
        mReq.setData(mData);
        NetUtils.postJson(this, mContext, BuyerOrderDetailData.class, mReq, "getBuyersItemService");
    }

    @Override
    public void onDataSuccess(BaseData data, String requestCode) {
        super.onDataSuccess(data, requestCode);
        switch (requestCode) {
            case "getBuyersItemService":
                BuyerOrderDetailData.DataBean resp = ((BuyerOrderDetailData) data).getData();
                // A reply with no data body leaves the screen as it was.
                if (resp != null) {
                    showOrderDetail(resp);
                }
                break;
            case "queryCloseReasonService":
                // A new dialog is built for each close-reason reply and is filled with the reasons
                // from that reply before it is shown.
                cancelOrderDialog = new MyCancelOrderDialog(mContext);
                cancelOrderDialog.setConfirmListener((note, reason) -> {
                    // The listener supplies (note, reason), while cancelOrder takes (reason,
                    // note), so the order is swapped here to match.
                    cancelOrder(reason, note);
                    cancelOrderDialog.dismiss();
                });
                OrderCloseReasonData mData = (OrderCloseReasonData) data;
                cancelOrderDialog.setReasons(mData.getData());
                cancelOrderDialog.show();
                break;
            case "closeOrderService":
                ToastUtil.showShortToast(mContext, "取消订单成功");
                // Posts an empty string under the "refreshOrderList" tag for any subscribers, then
                // closes the host activity and this fragment with it.
                EventBus.getDefault().post("", "refreshOrderList");
                getActivity().finish();
                break;
            default:
                break;
        }
    }

    public final void showOrderDetail(BuyerOrderDetailData.DataBean data) {
        Context context = mContext;
        tvCompanyName.setText(data.getMemberName());
        String orderStatus = data.getStatus();
        orderCode = data.getOrderCode();
        // 设置底部操作按钮
        switch (data.getStatusCode()) {
            // Status 1 always offers cancel, using the outlined button style.
            case 1:
                tvOperate.setVisibility(View.VISIBLE);
                rlBottom.setVisibility(View.VISIBLE);
                tvOperate.setText("取消订单");
                tvOperate.setBackgroundResource(R.drawable.shape_4px_stroke_5e6982);
                tvOperate.setTextColor(mContext.getResources().getColor(R.color.color5E6982));
                operateType = 1;
                break;
            case 2:
                // Status 2 also offers cancel, except when the item type is 4 or the sub-status is
                // 21; in those cases the whole bottom bar is hidden.
                if (data.getItemType() == 4 || data.getSubStatus() == 21) {
                    tvOperate.setVisibility(View.GONE);
                    rlBottom.setVisibility(View.GONE);
                } else {
                    tvOperate.setVisibility(View.VISIBLE);
                    rlBottom.setVisibility(View.VISIBLE);
                    tvOperate.setText("取消订单");
                    tvOperate.setBackgroundResource(R.drawable.shape_4px_stroke_5e6982);
                    tvOperate.setTextColor(mContext.getResources().getColor(R.color.color5E6982));
                    operateType = 1;
                }
                break;
            case 3:
                // Status 3 offers take-goods, using the filled style, only when isShowDelivery is
                // 1.
                if (data.getIsShowDelivery() == 1) {
                    tvOperate.setVisibility(View.VISIBLE);
                    rlBottom.setVisibility(View.VISIBLE);
                    tvOperate.setText("申请提货");
                    tvOperate.setBackgroundResource(R.drawable.shape_4px_solid_5e6982);
                    tvOperate.setTextColor(mContext.getResources().getColor(R.color.font_white));
                    operateType = 3;
                } else {
                    tvOperate.setVisibility(View.GONE);
                    rlBottom.setVisibility(View.GONE);
                }
                break;
            case 9:
                tvOperate.setVisibility(View.GONE);
                rlBottom.setVisibility(View.GONE);
                break;
            case 100:
                // Status 100 offers an invoice request only when isShowInvoice is 1.
                if (data.getIsShowInvoice() == 1) {
                    tvOperate.setVisibility(View.VISIBLE);
                    rlBottom.setVisibility(View.VISIBLE);
                    tvOperate.setText("申请开票");
                    tvOperate.setBackgroundResource(R.drawable.shape_4px_solid_5e6982);
                    tvOperate.setTextColor(mContext.getResources().getColor(R.color.font_white));
                    operateType = 2;
                } else {
                    tvOperate.setVisibility(View.GONE);
                    rlBottom.setVisibility(View.GONE);
                }
                break;
            case 102:
                tvOperate.setVisibility(View.GONE);
                rlBottom.setVisibility(View.GONE);
                break;
            default:
                // Any other code, including 101, hides the bar. The hiding branches leave
                // operateType as it was, and that value is read only when the visible button is
                // tapped.
                tvOperate.setVisibility(View.GONE);
                rlBottom.setVisibility(View.GONE);
                break;
        }
        // 设置订单状态颜色
        int statusColor = R.color.colorFF3F3F;
        // Red is the default. Code 9 turns it grey and 102 turns it blue, while 101 keeps red but
        // replaces the status text with the "invoicing" label.
        switch (data.getStatusCode()) {
            case 9:
                statusColor = R.color.colorCCCCCC;
                break;
            case 101:
                orderStatus = "开票中";
                break;
            case 102:
                statusColor = R.color.colorBlue;
                break;
            default:
                break;
        }
        // A reload (after an invoice or take-goods application) replaces the rows shown before.
        llHead.removeAllViews();
        llContent.removeAllViews();
        llHead.addView(new CommonItemLayout(context, "订单编号：", data.getOrderCode()));
        llHead.addView(new CommonItemLayout(context, "订单状态：", orderStatus)
                .setValueColor(statusColor));

        SpannableString payedAmt = new SpannableString(data.getDeliverySumamt() + " 元");
        ForegroundColorSpan span = new ForegroundColorSpan(getResources().getColor(R.color.colorFF3F3F));
        // The span covers every character except the last, so only the trailing currency character
        // keeps the default colour: for "1200.00 元" (10 characters) it colours indices 0 to 8.
        payedAmt.setSpan(span, 0, payedAmt.length() - 1, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        llHead.addView(new CommonItemLayout(context, "订单总额：", data.getSumamt() + " 元"));
        llHead.addView(new CommonItemLayout(context, "实提金额：", data.getDeliverySumamt() + " 元")
                .setValue1Text(payedAmt));

        // The coloured string is built before the check but is used only when the balance is
        // non-empty; TextUtils.isEmpty treats null and "" alike, so then no balance row is added.
        SpannableString accountAmount = new SpannableString(data.getAccountAmt() + " 元");
        accountAmount.setSpan(span, 0, accountAmount.length() - 1, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        if (!TextUtils.isEmpty(data.getAccountAmt())) {
            llHead.addView(new CommonItemLayout(context, "订单余额：", data.getAccountAmt() + " 元")
                    .setValue1Text(accountAmount));
        }
        llHead.addView(new CommonItemLayout(context, "商品总重：", data.getSumqty() + " 吨"));
        llHead.addView(new CommonItemLayout(context, "下单日期：", DateUtils.formatTime(data.getCreateTime(), "yyyy-MM-dd HH:mm")));

        List<BuyerOrderDetailData.DataBean.AppBuyersOrderItemDTOSBean> goods = data.getAppBuyersOrderItemDTOS();
        // Each goods item gets its own inflated block with five rows. Number and unit, and weight
        // and unit, are joined without a space, so a number 5 followed by its unit shows as "5"
        // plus the unit.
        for (BuyerOrderDetailData.DataBean.AppBuyersOrderItemDTOSBean good : goods) {
            // With a null parent the root's layout attributes from the XML are not applied, so the
            // block takes default layout params when it is added to llContent.
            View v = inflater.inflate(R.layout.item_order_detail, null);
            LinearLayout llOrderList = v.findViewById(R.id.ll_order_list);
            llOrderList.addView(new CommonItemLayout(context, "商品：", good.getBreedName(), "规格：", good.getSpecName()));
            llOrderList.addView(new CommonItemLayout(context, "材质：", good.getMaterialName(), "钢厂：", good.getFactoryName()));
            llOrderList.addView(new CommonItemLayout(context, "仓库：", good.getWarehouseName(), "捆包号：", good.getSerialNo()));
            llOrderList.addView(new CommonItemLayout(context, "数量：", good.getNumber() + good.getNumUnit(), "重量：", good.getQty() + good.getWeightUnit()));
            llOrderList.addView(new CommonItemLayout(context, "交货地：", good.getCityName()));
            llContent.addView(v);
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_z_order_detail;
    }

    @Subscriber(tag = "applyInvoiceSuccess")
    public void applyInvoiceSuccess(String str) {
        // Reloading after an invoice application refreshes the status rows and re-evaluates which
        // action button, if any, is shown.
        loadOrderDetail();
    }

    @Subscriber(tag = "applyTakeGoodsRefresh")
    public void applyTakeGoodsRefresh(String str) {
        // Same reload for the take-goods flow, so for example status 3 can drop its take-goods
        // button once the new detail says so.
        loadOrderDetail();
    }
}
