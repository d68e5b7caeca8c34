/*
 * Lets the user repay part or all of the outstanding principal of one loan, which is passed in as
 * a serialized dataBean extra. A confirm tap validates the amount. A first request,
 * "mnlRpyTrlConditionService", returns the interest, which MyRefundDialog shows together with the
 * total. Confirming the dialog sends "createEloanRepayInfoService" to create the repayment and
 * closes the page on success. Both requests copy the same loan identifiers from dataBean, and each
 * step reads the amount from the text field again.
 */
package com.fendevik.myzallsteel.view.activity.main;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import java.math.BigDecimal;

import butterknife.BindView;
import butterknife.OnClick;

import com.fendevik.myzallsteel.R;
import com.fendevik.myzallsteel.entity.BaseData;
import com.fendevik.myzallsteel.entity.LendGetInterestData;
import com.fendevik.myzallsteel.entity.LendRefundListData;
import com.fendevik.myzallsteel.netbuild.NetUtils;
import com.fendevik.myzallsteel.requestentity.ReApplyRefundData;
import com.fendevik.myzallsteel.requestentity.ReGetInterestData;
import com.fendevik.myzallsteel.utils.ToastUtil;
import com.fendevik.myzallsteel.view.activity.base.BaseActivity;
import com.fendevik.myzallsteel.view.ui.dialog.MyRefundDialog;

/**
 * 还款申请页
 */

public class RefundApplyActivity extends BaseActivity {

  @BindView(R.id.et_refund_money)
  public EditText etRefundMoney;
  @BindView(R.id.tv_no_refund_money)
  public TextView tvNoRefundMoney;
  @BindView(R.id.bt_confirm)
  public Button btConfirm;

  /**
   * Set in readExtras and dereferenced by initListener and both request builders, so the extra
   * must be present.
   */
  public LendRefundListData.DataBean dataBean;

  @Override
  public String getPageTitle() {
    return "还款申请";
  }

  @Override
  public int getLayoutId() {
    return R.layout.activity_refund_apply;
  }

  @Override
  public void readExtras(Bundle extras) {
    super.readExtras(extras);
    dataBean = (LendRefundListData.DataBean) extras.getSerializable("dataBean");
  }

  @Override
  public void initView() {

  }

  @Override
  public void loadData() {

  }

  @Override
  public void initListener() {
    etRefundMoney.setText(dataBean.getAlsoAmt());
    // In the overdue status, the field cannot take focus, so the amount stays the full outstanding
    // principal; otherwise the cursor is placed after the prefilled amount.
    if (dataBean.getAppStatus().equals("已逾期")) {
      etRefundMoney.setFocusable(false);
    } else {
      etRefundMoney.setFocusable(true);
      etRefundMoney.setSelection(dataBean.getAlsoAmt().length());
    }
    tvNoRefundMoney.setText(String.format("未还本金%s元", dataBean.getAlsoAmt()));
    etRefundMoney.addTextChangedListener(new TextWatcher() {
      @Override
      public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

      }

      @Override
      public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

      }

      @Override
      public void afterTextChanged(Editable editable) {
        // Empty text greys out the button and makes it unclickable; any other text restores it.
        if (TextUtils.isEmpty(editable.toString())) {
          btConfirm.setClickable(false);
          btConfirm.setBackgroundResource(R.drawable.shape_4px_solid_cccccc);
        } else {
          btConfirm.setClickable(true);
          btConfirm.setBackgroundResource(R.drawable.select_4px_solid_5e6982);
        }
      }
    });
  }

  @OnClick(R.id.bt_confirm)
  public void onViewClicked() {
    String etRefund = etRefundMoney.getText().toString();
    String alsoAmt = dataBean.getAlsoAmt();
    float refund;
    try {
      // Text that is not a number, such as "abc", shows a toast and stops. Example: with
      // outstanding "5000", entering "6000" is rejected, while "3000" goes on to the interest
      // request.
      refund = Float.parseFloat(etRefund);
    } catch (NumberFormatException e) {
      ToastUtil.showShortToast(context, "请输入正确的还款金额");
      return;
    }
    if (refund > Float.parseFloat(alsoAmt)) {
      ToastUtil.showShortToast(context, "还款本金不能大于未还本金");
    } else {
      // The raw text is sent rather than the parsed float, so the server receives exactly what was
      // typed.
      requestRepayInterest(etRefund);
    }
  }

  @Override
  public void onDataSuccess(BaseData response, String requestUrlKey) {
    switch (requestUrlKey) {
      case "mnlRpyTrlConditionService":
        LendGetInterestData interestData = (LendGetInterestData) response;
        // The interest string from the server is handed to the dialog and later passed on to
        // submitRefund unchanged.
        showConfirmDialog(interestData.getData());
        break;
      case "createEloanRepayInfoService":
        ToastUtil.showShortToast(context, response.getMsg());
        // Success shows the server's message and closes the page.
        finish();
        break;
    }
  }

  /**
   * 确认还款
   */
  public final void submitRefund(String interset) {
    ReApplyRefundData reApplyRefundData = new ReApplyRefundData();
    // This local dataBean shadows the field; every this.dataBean read refers to the loan from the
    // extras.
    ReApplyRefundData.DataBean dataBean = new ReApplyRefundData.DataBean();
    dataBean.setActlRpyPrinAmt(this.dataBean.getActlRpyPrinAmt());
    dataBean.setCreditAmt(this.dataBean.getCreditAmt());
    dataBean.setLmtTime(this.dataBean.getLmtTime());
    dataBean.setLoanIssuncSrlNo(this.dataBean.getLoanIssuncSrlNo());
    dataBean.setLoanNo(this.dataBean.getLoanNo());
    // The amount is read from the text field again rather than reused from the earlier check.
    dataBean.setSpcRpyAmt(etRefundMoney.getText().toString());
    dataBean.setFetchId(this.dataBean.getFetchId());
    dataBean.setCompanyId(this.dataBean.getCompanyId());
    dataBean.setCompanyName(this.dataBean.getCompanyName());
    dataBean.setRepayProfit(interset);
    dataBean.setContractCode(this.dataBean.getContractCode());
    dataBean.setTxnSrlNo(this.dataBean.getTxnSrlNo());
    reApplyRefundData.setData(dataBean);
    NetUtils.postJsonSilent(this, context, BaseData.class, reApplyRefundData, "createEloanRepayInfoService");
  }

  /**
   * 获取还款条件(包含利息)
   */
  public final void requestRepayInterest(String etRefundMoney) {
    ReGetInterestData reGetInterestData = new ReGetInterestData();
    ReGetInterestData.DataBean dataBean = new ReGetInterestData.DataBean();
    // Sends only the subset of loan fields the interest query needs, plus the typed amount.
    dataBean.setActlRpyPrinAmt(this.dataBean.getActlRpyPrinAmt());
    dataBean.setCreditAmt(this.dataBean.getCreditAmt());
    dataBean.setLmtTime(this.dataBean.getLmtTime());
    dataBean.setLoanIssuncSrlNo(this.dataBean.getLoanIssuncSrlNo());
    dataBean.setLoanNo(this.dataBean.getLoanNo());
    dataBean.setSpcRpyAmt(etRefundMoney);
    reGetInterestData.setData(dataBean);
    NetUtils.postJsonSilent(this, context, LendGetInterestData.class, reGetInterestData, "mnlRpyTrlConditionService");
  }

  public final void showConfirmDialog(String interest) {
    MyRefundDialog dialog = new MyRefundDialog(context);
    dialog.show();
    dialog.setInterest(interest + "元");
    // The total is principal plus interest as decimals. For example, "1000" and "12.5" give
    // "1012.5元".
    dialog.setTotalMoney(new BigDecimal(etRefundMoney.getText().toString()).add(new BigDecimal(interest)).toPlainString() + "元");
    dialog.setClickListener(() -> confirmRefund(interest));
  }

  private void confirmRefund(String interest) {
    submitRefund(interest);
  }
}
