/*
 * Exercises supply-chain lending in one Robolectric scenario. The manager screen shows the credit
 * limit and loans from two canned services, and switching the financing company reloads both. Loan
 * rows open either a toast or a loan detail, and the repay screen checks the amount, runs an
 * interest trial and submits after a confirm dialog. Each later screen is built from the intent
 * the previous one started. Assertions check visible text and the last request body sent to each
 * service.
 */
package com.fendevik.myzallsteel.lend;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.widget.TextView;

import com.fendevik.myzallsteel.Backend;
import com.fendevik.myzallsteel.R;
import com.fendevik.myzallsteel.Screens;
import com.fendevik.myzallsteel.utils.KvUtils;
import com.fendevik.myzallsteel.view.activity.main.LendManagerActivity;
import com.fendevik.myzallsteel.view.activity.main.LendSelectCompanyActivity;
import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

/** Supply-chain lending (credit limit, loans by status, financing company, loan detail, repayment). */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class LendManagerTest {
    /**
     * A loan being repaid. alsoAmt 30000 is the unpaid principal shown on the repay screen and
     * used as its upper bound. fetchId 66 keys the repayment-schedule request, and loanNo returns
     * as LoanNo in the repay submission.
     */
    private static final String LOAN = "{\"contractCode\":\"HT2024001\",\"creditAmt\":\"50000\",\"applyAmt\":\"60000\",\"alsoAmt\":\"30000\","
            + "\"actlRpyPrinAmt\":\"20000\",\"appStatus\":\"还款中\",\"applyTime\":1714521600000,\"lmtTime\":1722470400000,\"fetchId\":66,"
            + "\"companyId\":8,\"companyName\":\"卓尔保理\",\"loanNo\":\"LN01\",\"loanIssuncSrlNo\":\"SN01\",\"txnSrlNo\":\"TX01\"}";
    private Backend backend;
    private Application app;

    @Before
    public void setUp() throws Exception {
        backend = new Backend();
        app = RuntimeEnvironment.getApplication();
        KvUtils.putString(app, "com.fendevik.myzallsteel.userToken", "t-1");
        // count 1 drives the banner saying one repayment is due this week, and creditAmt and
        // usableamt fill the limit figures. The second loan has no lmtTime, and its due date is
        // expected to show the dash placeholder.
        backend.reply("getEloanCreditService", "{\"companyId\":8,\"companyName\":\"卓尔保理\",\"count\":1,\"creditAmt\":\"100000\","
                + "\"usableamt\":\"50000\",\"usedamt\":\"50000\"}")
                .reply("eloanRecordsService", "[" + LOAN + ",{\"contractCode\":\"HT2024002\",\"creditAmt\":\"8000\",\"appStatus\":\"审核中\","
                        + "\"applyTime\":1714521600000}]");
    }

    @After
    public void tearDown() throws Exception {
        Backend.idle();
        backend.close();
    }

    /**
     * Lays the activity out before collecting text so that recycler rows are bound; this file's
     * next leaves layout to this helper.
     */
    private static List<String> texts(Activity activity) {
        Screens.layout(activity);
        return Screens.texts(activity.getWindow().getDecorView());
    }

    /**
     * Builds the activity the given one started with that same intent, then idles so its first
     * requests are answered.
     */
    private static Activity next(Activity from) throws ClassNotFoundException {
        Intent intent = shadowOf(from).getNextStartedActivity();
        Activity next = Robolectric.buildActivity(Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class), intent)
                .setup().get();
        Backend.idle();
        return next;
    }

    @Test
    public void creditLimitLoansCompanyDetailAndRepayment() throws Exception {
        LendManagerActivity lend = Robolectric.buildActivity(LendManagerActivity.class).setup().get();
        Backend.idle();
        assertTrue(texts(lend).toString(), texts(lend).containsAll(List.of("借还款管理", "本周有1笔待还款", "卓尔保理", "100000", "50000",
                "合同编号：HT2024001", "还款中", "借款日期：2024-05-01 00:00", "到期日期：2024-08-01 00:00", "还款",
                "合同编号：HT2024002", "审核中", "到期日期：－－")));

        // Change the financing company: the list and the credit limit reload for it.
        lend.findViewById(R.id.tv_change).performClick();
        // The company-list reply is registered after the tap but before the picker is built, which
        // is when the picker loads it.
        backend.reply("queryFinanceCompany", "[{\"companyId\":8,\"companyName\":\"卓尔保理\"},{\"companyId\":9,\"companyName\":\"汉口银行\"}]");
        // The picker is started for a result, so its result intent is handed back to the manager
        // by hand with receiveResult, using the same request intent.
        Intent pick = shadowOf(lend).getNextStartedActivityForResult().intent;
        LendSelectCompanyActivity select = Robolectric.buildActivity(LendSelectCompanyActivity.class, pick).setup().get();
        Backend.idle();
        assertTrue(texts(select).toString(), texts(select).containsAll(List.of("卓尔保理", "汉口银行")));
        // Position 1 is the second company, id 9; choosing it finishes the picker with that
        // result.
        select.rvContent.findViewHolderForAdapterPosition(1).itemView.performClick();
        assertTrue(select.isFinishing());
        shadowOf(lend).receiveResult(pick, Activity.RESULT_OK, shadowOf(select).getResultIntent());
        Backend.idle();
        // After the result both services reload for company 9; the credit request sends it as
        // memberId, not companyId.
        assertEquals(9, backend.last("eloanRecordsService").getAsJsonObject("data").get("companyId").getAsInt());
        assertEquals(9, backend.last("getEloanCreditService").getAsJsonObject("data").get("memberId").getAsInt());

        // A loan under review only says so; one being repaid opens its detail.
        lend.rvContent.findViewHolderForAdapterPosition(2).itemView.performClick();
        assertEquals("借款审核中", ShadowToast.getTextOfLatestToast());
        // repymtDt arrives as a string of epoch milliseconds and is shown as a minute-precision
        // repayment date; repymtTotAmt is shown as the 10000元 amount.
        backend.reply("eloanRepayInfoService", "[{\"repymtTotAmt\":\"10000\",\"repymtDt\":\"1717200000000\"}]");
        lend.rvContent.findViewHolderForAdapterPosition(1).itemView.performClick();
        Activity detail = next(lend);
        assertEquals(66, backend.last("eloanRepayInfoService").getAsJsonObject("data").get("fetchId").getAsInt());
        assertTrue(texts(detail).toString(), texts(detail).containsAll(List.of("借款详情", "合同编号：HT2024001", "还款中", "申请金额：",
                "60000元", "待还本金：", "30000元", "10000元", "还款日期：2024-06-01 00:00")));

        // Apply to repay: more than the unpaid principal is refused; the interest trial is confirmed.
        lend.rvContent.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.tv_refund).performClick();
        Activity refund = next(lend);
        assertTrue(texts(refund).toString(), texts(refund).containsAll(List.of("还款申请", "30000", "未还本金30000元")));
        TextView amount = refund.findViewById(R.id.et_refund_money);
        // 40000 exceeds the 30000 unpaid principal, so confirm is refused with a toast.
        amount.setText("40000");
        refund.findViewById(R.id.bt_confirm).performClick();
        assertEquals("还款本金不能大于未还本金", ShadowToast.getTextOfLatestToast());
        Backend.idle();
        // A lone dot is not a number and is rejected with its own message.
        amount.setText(".");
        refund.findViewById(R.id.bt_confirm).performClick();
        assertEquals("请输入正确的还款金额", ShadowToast.getTextOfLatestToast());
        Backend.idle();
        amount.setText("10000");
        // The trial returns the interest 125.5 as a bare JSON string. The submission reply uses
        // replyRaw to give the whole body, including status and msg, and that msg becomes the
        // success toast.
        backend.reply("mnlRpyTrlConditionService", "\"125.5\"")
                .replyRaw("createEloanRepayInfoService", "{\"status\":\"200\",\"msg\":\"还款申请已提交\"}");
        refund.findViewById(R.id.bt_confirm).performClick();
        Backend.idle();
        assertEquals("10000", backend.last("mnlRpyTrlConditionService").getAsJsonObject("data").get("spcRpyAmt").getAsString());
        // The confirm dialog shows the trial interest and the total 10000 + 125.5 = 10125.5.
        Dialog confirm = ShadowDialog.getLatestDialog();
        assertTrue(Screens.texts(confirm.getWindow().getDecorView()).containsAll(List.of("125.5元", "10125.5元")));
        confirm.findViewById(R.id.tv_yes).performClick();
        Backend.idle();
        // The submission carries the principal, the trial interest as repayProfit and the loan
        // number. Afterwards the repay screen closes and the dialog is no longer showing.
        JsonObject sent = backend.last("createEloanRepayInfoService").getAsJsonObject("data");
        assertEquals("10000", sent.get("spcRpyAmt").getAsString());
        assertEquals("125.5", sent.get("repayProfit").getAsString());
        assertEquals("LN01", sent.get("LoanNo").getAsString());
        assertEquals("还款申请已提交", ShadowToast.getTextOfLatestToast());
        assertTrue(refund.isFinishing());
        assertFalse(confirm.isShowing());
    }
}
