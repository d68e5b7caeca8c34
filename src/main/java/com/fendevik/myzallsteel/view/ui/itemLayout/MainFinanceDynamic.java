/*
 * The financing section of the home screen, in one of two states. Before setData it shows a fixed
 * credit-limit offer and the three clickable areas open the bank-financing screen; setData
 * switches to the account view with a usage ring, amounts and a red dot for pending items, after
 * which the same clicks open the loan management screen. loggedIn is the only state the click
 * handler reads.
 */
package com.fendevik.myzallsteel.view.ui.itemLayout;

import android.content.Context;
import android.graphics.Typeface;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.text.style.RelativeSizeSpan;
import android.text.style.StyleSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.fendevik.myzallsteel.R;
import com.fendevik.myzallsteel.entity.IndexDynamicData;
import com.fendevik.myzallsteel.utils.Tools;
import com.fendevik.myzallsteel.view.activity.main.LendManagerActivity;
import com.fendevik.myzallsteel.view.activity.main.ProvideBankingActivity;
import com.fendevik.myzallsteel.view.ui.bar.CircleBarView;

/**
 * 金融服务动态展示
 */

public class MainFinanceDynamic extends BaseLinearLayout {
    @BindView(R.id.tv_limit_lable)
    public TextView tvLimitLable;
    @BindView(R.id.tv_total_money)
    public TextView tvTotalMoney;
    @BindView(R.id.tv_surplus_money)
    public TextView tvSurplusMoney;
    @BindView(R.id.tv_use_money)
    public TextView tvUseMoney;
    @BindView(R.id.cbv_bar)
    public CircleBarView cbvBar;
    @BindView(R.id.btn_apply_loan)
    public Button btnApplyLoan;
    @BindView(R.id.btn_detail)
    public Button btnDetail;
    @BindView(R.id.rl_finance_head)
    public RelativeLayout rlFinanceHead;
    @BindView(R.id.ll_nologin_detail)
    public LinearLayout llNologinDetail;
    @BindView(R.id.ll_login_detail)
    public LinearLayout llLoginDetail;
    @BindView(R.id.iv_red_point)
    public ImageView ivRedPoint;
    @BindView(R.id.ll_finance)
    public RelativeLayout llFinance;

    public boolean loggedIn = false;

    public MainFinanceDynamic(Context context) {
        super(context);
        LayoutInflater.from(context).inflate(R.layout.layout_main_finance, this, true);
        ButterKnife.bind(this);
        // The ring's maximum is 100 and it starts at 0; setData later feeds it a percentage with
        // the same second argument 2000.
        cbvBar.setMaxNum(100);
        cbvBar.setProgressNum(0, 2000);
        showNotLoggedIn();
    }

    public void showNotLoggedIn() {
        llLoginDetail.setVisibility(GONE);
        llNologinDetail.setVisibility(VISIBLE);
        ivRedPoint.setVisibility(GONE);
        loggedIn = false;

        // Clearing first matters because the lines below append, and repeated calls would
        // otherwise stack the sentence.
        tvLimitLable.setText("");
        SpannableString totalMoney = new SpannableString("5000000.00");
        // Each span runs from 0 to 10, the full length of the ten-character amount, so the whole
        // figure is coloured, bold and 1.2 times larger.
        totalMoney.setSpan(new ForegroundColorSpan(ContextCompat.getColor(context, R.color.colorFF3F3F)), 0, 10, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        totalMoney.setSpan(new StyleSpan(Typeface.BOLD), 0, 10, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        totalMoney.setSpan(new RelativeSizeSpan(1.2f), 0, 10, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        tvLimitLable.append(new SpannableString("您有最高"));
        tvLimitLable.append(totalMoney);
        tvLimitLable.append(new SpannableString("元的额度待申请"));
    }

    @OnClick({R.id.btn_apply_loan, R.id.btn_detail, R.id.ll_finance})
    public void onViewClicked(View view) {
        // All three ids share one branch; only loggedIn decides the target screen.
        switch (view.getId()) {
            case R.id.btn_apply_loan:
            case R.id.btn_detail:
            case R.id.ll_finance:
                if (loggedIn) {
                    startActivity(LendManagerActivity.class);
                } else {
                    startActivity(ProvideBankingActivity.class);
                }
                break;
        }
    }

    public void setData(IndexDynamicData.DataEntity.ScFinanceDataEntity.ScFinanceDataChildEntity data) {
        llLoginDetail.setVisibility(VISIBLE);
        llNologinDetail.setVisibility(GONE);
        loggedIn = true;
        // Used amount against credit amount via Tools.calculatePercent, drawn against the ring
        // maximum of 100.
        float percent = Tools.calculatePercent(data.getUsedamt(), data.getCreditAmt());
        cbvBar.setProgressNum(percent, 2000);
        // The red dot appears for any count above zero.
        if (data.getCount() > 0) {
            ivRedPoint.setVisibility(VISIBLE);
        } else {
            ivRedPoint.setVisibility(GONE);
        }
        // The amounts are shown as the data gives them, with no formatting here; data must be
        // non-null.
        tvTotalMoney.setText(data.getCreditAmt());
        tvSurplusMoney.setText(data.getUsableamt());
        tvUseMoney.setText(data.getUsedamt());
    }
}
