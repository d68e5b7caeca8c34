/*
 * Request body whose DataBean holds six values, each also present under the same name in
 * ReApplyRefundData.DataBean, so values can be copied across field by field. Amounts are strings
 * and lmtTime is a Long.
 */
package com.fendevik.myzallsteel.requestentity;

public class ReGetInterestData extends BaseRequestData {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {

        private String actlRpyPrinAmt;
        private String creditAmt;
        private Long lmtTime;
        private String loanIssuncSrlNo;
        /**
         * LoanNo keeps its capital L as the field name, matching ReApplyRefundData; Gson keys JSON
         * on field names by default, so the two stay in step only while both are spelled this way.
         */
        private String LoanNo;
        private String spcRpyAmt;

        public String getActlRpyPrinAmt() {
            return actlRpyPrinAmt;
        }

        public String getCreditAmt() {
            return creditAmt;
        }

        public Long getLmtTime() {
            return lmtTime;
        }

        public String getLoanIssuncSrlNo() {
            return loanIssuncSrlNo;
        }

        public String getLoanNo() {
            return LoanNo;
        }

        public String getSpcRpyAmt() {
            return spcRpyAmt;
        }

        public void setActlRpyPrinAmt(String actlRpyPrinAmt) {
            this.actlRpyPrinAmt = actlRpyPrinAmt;
        }

        public void setCreditAmt(String creditAmt) {
            this.creditAmt = creditAmt;
        }

        public void setLmtTime(Long lmtTime) {
            this.lmtTime = lmtTime;
        }

        public void setLoanIssuncSrlNo(String loanIssuncSrlNo) {
            this.loanIssuncSrlNo = loanIssuncSrlNo;
        }

        public void setLoanNo(String loanNo) {
            LoanNo = loanNo;
        }

        public void setSpcRpyAmt(String spcRpyAmt) {
            this.spcRpyAmt = spcRpyAmt;
        }

    }

}
