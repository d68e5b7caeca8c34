/*
 * Shows the result of placing an order, driven only by its extras. readExtras sets the flags.
 * initListener picks one of three displays: intention order, successful order, or failure with the
 * passed tip and a service phone row. The right title button finishes the screen.
 */
package com.fendevik.myzallsteel.view.activity.buyer.createorder;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.fendevik.myzallsteel.R;
import com.fendevik.myzallsteel.utils.Tools;
import com.fendevik.myzallsteel.view.activity.base.BaseActivity;

/**
 * 意向、确认订单结果页
 */
public class ConfirmOrderResultActivity extends BaseActivity {
    @BindView(R.id.iv_result)
    public ImageView ivResult;
    @BindView(R.id.tv_status)
    public TextView tvStatus;
    @BindView(R.id.tv_status_tips)
    public TextView tvStatusTips;
    @BindView(R.id.ll_service_phone)
    public LinearLayout llServicePhone;
    /**
     * 成功或失败，如果是意向单，则都看做是成功的
     */
    public boolean isSuccess = true;
    /**
     * Shown only in the failure branch. It is null when the bundle has no "tips" key.
     */
    public String tips = "";
    /**
     * 是否是意向单
     */
    public boolean isIntention = false;
    /**
     * 是否已选择交易员
     */
    public boolean hasDeal = false;

    @Override
    public void readExtras(Bundle bundle) {
        // getBoolean returns false for absent keys, so a bundle without "status" shows failure
        // unless isIntention is set. ConfirmOrderActivity sends "status" in both of its cases.
        isSuccess = bundle.getBoolean("status");
        tips = bundle.getString("tips");
        isIntention = bundle.getBoolean("isIntention");
        hasDeal = bundle.getBoolean("hasDeal");
    }

    @Override
    public void initListener() {
        showRightTextWithListener("完成", this::onDoneClick);
        // Intention orders take this branch whatever isSuccess holds, and only this branch changes
        // the title.
        if (isIntention) {
            setTitleText("意向单结果");
            ivResult.setImageResource(R.mipmap.icon_operation_success);
            llServicePhone.setVisibility(View.GONE);
            tvStatus.setText("恭喜下单成功");
            // hasDeal chooses between the short waiting-for-confirmation tip and the longer tip
            // that tells the buyer to expect a call.
            if (hasDeal) {
                tvStatusTips.setText("订单已提交，等待交易员确认");
            } else {
                tvStatusTips.setText("订单已提交，等待交易员接单\n接单成功后，会有交易经理电话联系您，请留意来电");
            }
        } else if (isSuccess) {
            ivResult.setImageResource(R.mipmap.icon_operation_success);
            llServicePhone.setVisibility(View.GONE);
            tvStatus.setText("恭喜下单成功");
            if (hasDeal) {
                tvStatusTips.setText("订单已提交，等待交易员确认");
            } else {
                tvStatusTips.setText("订单已提交，等待交易员接单\n接单成功后，会有交易经理电话联系您，请留意来电");
            }
        } else {
            ivResult.setImageResource(R.mipmap.icon_result_error);
            tvStatus.setText(R.string.order_failed);
            // Only the failure branch shows the phone row; tapping it triggers onViewClicked.
            llServicePhone.setVisibility(View.VISIBLE);
            tvStatusTips.setText(tips);
        }
    }

    private void onDoneClick(View v) {
        finish();
    }

    @Override
    public String getPageTitle() {
        return "订单结果";
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_confirm_order_result;
    }

    @Override
    public void initView() {
    }

    @Override
    public void loadData() {
    }


    @OnClick(R.id.ll_service_phone)
    public void onViewClicked() {
        // Passes the service hotline and a label to Tools.callPhone.
        Tools.callPhone(context, "400-000-0000", "客服热线");
    }
}
