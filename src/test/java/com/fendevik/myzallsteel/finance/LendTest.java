package com.fendevik.myzallsteel.finance;

import static com.fendevik.myzallsteel.take.Steps.next;
import static com.fendevik.myzallsteel.take.Steps.pick;
import static com.fendevik.myzallsteel.take.Steps.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.fendevik.myzallsteel.Backend;
import com.fendevik.myzallsteel.R;
import com.fendevik.myzallsteel.take.Steps;
import com.fendevik.myzallsteel.utils.KvUtils;
import com.fendevik.myzallsteel.view.activity.main.LendManagerActivity;
import com.fendevik.myzallsteel.view.activity.main.RefundApplyActivity;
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

/** G10: supply-chain lending (credit line, loans by status, financing company, loan detail, repayment). */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class LendTest {
    private static final String LOANS = "[{\"contractCode\":\"HT001\",\"appStatus\":\"还款中\",\"applyAmt\":\"500000\",\"creditAmt\":\"500000\","
            + "\"alsoAmt\":\"300000\",\"actlRpyPrinAmt\":\"200000\",\"applyTime\":1714521600000,\"lmtTime\":1722470400000,\"fetchId\":31,"
            + "\"companyId\":5,\"companyName\":\"武汉钢贸\",\"loanNo\":\"L31\",\"loanIssuncSrlNo\":\"S31\",\"txnSrlNo\":\"T31\"},"
            + "{\"contractCode\":\"HT002\",\"appStatus\":\"审核中\",\"creditAmt\":\"100000\",\"applyTime\":1714521600000}]";
    private Backend backend;
    private Application app;

    @Before
    public void setUp() throws Exception {
        backend = new Backend();
        app = RuntimeEnvironment.getApplication();
        KvUtils.putString(app, "com.fendevik.myzallsteel.userToken", "t-1");
        backend.reply("getEloanCreditService", "{\"companyId\":5,\"companyName\":\"武汉钢贸\",\"count\":1,\"creditAmt\":\"1000000\","
                + "\"usableamt\":\"600000\",\"usedamt\":\"400000\"}").reply("eloanRecordsService", LOANS);
    }

    @After
    public void tearDown() throws Exception {
        Backend.idle();
        backend.close();
    }

    private static View row(LendManagerActivity lend, int position) {
        RecyclerView list = lend.rvContent;
        list.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY), 0);
        list.layout(0, 0, 720, 3000);
        return list.findViewHolderForAdapterPosition(position + 1).itemView; // after the header
    }

    @Test
    public void creditLineLoansCompanyAndDetail() throws Exception {
        LendManagerActivity lend = Robolectric.setupActivity(LendManagerActivity.class);
        Backend.idle();
        assertTrue(texts(lend).toString(), texts(lend).containsAll(List.of("借还款管理", "本周有1笔待还款", "武汉钢贸", "1000000",
                "600000", "400000", "合同编号：HT001", "还款中", "500000", "申请还款")));

        lend.findViewById(R.id.rl_sys_type).performClick();
        pick(2);
        Backend.idle();
        assertEquals(4, backend.last("eloanRecordsService").getAsJsonObject("data").get("appStatus").getAsInt());

        // Another financing company: the side list marks the current one; a pick reloads for the new one.
        backend.reply("queryFinanceCompany", "[{\"companyId\":5,\"companyName\":\"武汉钢贸\"},{\"companyId\":6,\"companyName\":\"鄂州物资\"}]");
        lend.findViewById(R.id.tv_change).performClick();
        Intent request = shadowOf(lend).peekNextStartedActivityForResult().intent;
        Activity companies = next(lend);
        Backend.idle();
        assertEquals(5L, request.getLongExtra("companyId", 0));
        RecyclerView list = companies.findViewById(R.id.rv_content);
        Steps.tapRow(list, 0); // the current company: nothing happens
        assertTrue(!companies.isFinishing());
        list.findViewHolderForAdapterPosition(1).itemView.performClick();
        assertTrue(companies.isFinishing());
        shadowOf(lend).receiveResult(request, Activity.RESULT_OK, shadowOf(companies).getResultIntent());
        Backend.idle();
        assertEquals(6, backend.last("getEloanCreditService").getAsJsonObject("data").get("memberId").getAsInt());
        assertEquals(6, backend.last("eloanRecordsService").getAsJsonObject("data").get("companyId").getAsInt());

        // A loan under review only says so; one being repaid opens its detail and repayments.
        row(lend, 1).performClick();
        assertEquals("借款审核中", ShadowToast.getTextOfLatestToast());
        backend.reply("eloanRepayInfoService", "[{\"repymtTotAmt\":\"200000\",\"repymtDt\":\"1717200000000\"}]");
        row(lend, 0).performClick();
        Activity detail = next(lend);
        Backend.idle();
        assertEquals(31, backend.last("eloanRepayInfoService").getAsJsonObject("data").get("fetchId").getAsInt());
        assertTrue(texts(detail).toString(), texts(detail).containsAll(List.of("借款详情", "合同编号：HT001", "申请金额：", "500000元",
                "待还本金：", "300000元", "还款记录", "200000元", "还款日期：2024-06-01 00:00")));
    }

    @Test
    public void repaysPartOfALoanAfterTheInterestTrial() throws Exception {
        LendManagerActivity lend = Robolectric.setupActivity(LendManagerActivity.class);
        Backend.idle();
        row(lend, 0).findViewById(R.id.tv_refund).performClick();
        RefundApplyActivity refund = (RefundApplyActivity) next(lend);
        Backend.idle();
        assertTrue(texts(refund).toString(), texts(refund).containsAll(List.of("还款申请", "300000", "未还本金300000元")));

        refund.etRefundMoney.setText("400000");
        refund.btConfirm.performClick();
        assertEquals("还款本金不能大于未还本金", ShadowToast.getTextOfLatestToast());
        Backend.idle();
        refund.etRefundMoney.setText("100000");
        backend.reply("mnlRpyTrlConditionService", "\"1200.5\"");
        refund.btConfirm.performClick();
        Backend.idle();
        JsonObject trial = backend.last("mnlRpyTrlConditionService").getAsJsonObject("data");
        assertEquals("100000", trial.get("spcRpyAmt").getAsString());
        assertEquals("L31", trial.get("LoanNo").getAsString());
        Dialog confirm = ShadowDialog.getLatestDialog();
        assertTrue(Steps.texts(confirm).containsAll(List.of("1200.5元", "101200.5元")));
        backend.replyRaw("createEloanRepayInfoService", "{\"status\":\"200\",\"msg\":\"还款申请已提交\"}");
        confirm.findViewById(R.id.tv_yes).performClick();
        Backend.idle();
        JsonObject sent = backend.last("createEloanRepayInfoService").getAsJsonObject("data");
        assertEquals("1200.5", sent.get("repayProfit").getAsString());
        assertEquals("100000", sent.get("spcRpyAmt").getAsString());
        assertEquals(31, sent.get("fetchId").getAsInt());
        assertEquals("还款申请已提交", ShadowToast.getTextOfLatestToast());
        assertTrue(refund.isFinishing());
    }
}
