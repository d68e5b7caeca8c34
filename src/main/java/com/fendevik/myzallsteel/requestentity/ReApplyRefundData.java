/*
 * Request body for one command sent through NetUtils. BaseRequestData supplies the shared fields
 * and cmd, and the nested DataBean holds the command's own values, serialized with the rest when
 * GsonUtil.toJson runs. DataBean has the six fields of ReGetInterestData.DataBean under the same
 * names, plus company, contract, fetch, profit and serial-number fields. Amounts are held as
 * strings, so the text a caller sets is sent unchanged with no client-side rounding.
 */
package com.fendevik.myzallsteel.requestentity;

public class ReApplyRefundData extends BaseRequestData {

    /**
     * Null until setData is called; with Gson's default settings a null member is left out of the
     * JSON.
     */
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {

        private String actlRpyPrinAmt;
        /**
         * The ids and lmtTime are boxed Long, so an unset value stays null rather than defaulting
         * to 0.
         */
        private Long companyId;
        private String companyName;
        private String contractCode;
        private String creditAmt;
        private Long fetchId;
        private Long lmtTime;
        private String loanIssuncSrlNo;
        /**
         * The field is named LoanNo with a capital L; Gson names keys after fields by default, so
         * renaming it to loanNo would change the JSON key.
         */
        private String LoanNo;
        private String repayProfit;
        private String spcRpyAmt;

        private String txnSrlNo;

        public String getActlRpyPrinAmt() {
            return actlRpyPrinAmt;
        }

        public Long getCompanyId() {
            return companyId;
        }

        public String getCompanyName() {
            return companyName;
        }

        public String getContractCode() {
            return contractCode;
        }

        public String getCreditAmt() {
            return creditAmt;
        }

        public Long getFetchId() {
            return fetchId;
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

        public String getRepayProfit() {
            return repayProfit;
        }

        public String getSpcRpyAmt() {
            return spcRpyAmt;
        }

        public String getTxnSrlNo() {
            return txnSrlNo;
        }

        public void setActlRpyPrinAmt(String actlRpyPrinAmt) {
            this.actlRpyPrinAmt = actlRpyPrinAmt;
        }

        public void setCompanyId(Long companyId) {
            this.companyId = companyId;
        }

        public void setCompanyName(String companyName) {
            this.companyName = companyName;
        }

        public void setContractCode(String contractCode) {
            this.contractCode = contractCode;
        }

        public void setCreditAmt(String creditAmt) {
            this.creditAmt = creditAmt;
        }

        public void setFetchId(Long fetchId) {
            this.fetchId = fetchId;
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

        public void setRepayProfit(String repayProfit) {
            this.repayProfit = repayProfit;
        }

        public void setSpcRpyAmt(String spcRpyAmt) {
            this.spcRpyAmt = spcRpyAmt;
        }

        public void setTxnSrlNo(String txnSrlNo) {
            this.txnSrlNo = txnSrlNo;
        }

    }

}
