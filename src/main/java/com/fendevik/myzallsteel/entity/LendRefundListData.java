/*
 * Holds a list of loan records, each a DataBean of plain fields with paired getters and setters
 * and no logic of its own. The outer class adds one list field to whatever BaseData carries. The
 * list is read through getData and replaced whole through setData. Amounts are kept as text while
 * ids and times are longs, so callers that compute with them must parse the strings first and
 * treat an unset long as 0.
 */
package com.fendevik.myzallsteel.entity;

import java.io.Serializable;
import java.util.List;

public class LendRefundListData extends BaseData {

    /**
     * Null until setData runs, and setData keeps the caller's list reference rather than a copy,
     * so later changes to that list show through getData.
     */
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    /**
     * Implements Serializable although the outer class does not. As a static nested class it holds
     * no reference to an outer instance, so a single record can be serialized on its own. No
     * serialVersionUID is declared, so the runtime derives one from the class shape, and adding or
     * removing a field changes it.
     */
    public static class DataBean implements Serializable{

        /**
         * Every amount here is a String, so no rounding or number format is imposed, and a value
         * that was never set stays null rather than reading 0.
         */
        private String actlRpyPrinAmt;
        private String alsoAmt;
        private String appStatus;
        private String applyAmt;
        /**
         * The long and int fields default to 0 when never set, so a real 0 cannot be told apart
         * from a missing value.
         */
        private long applyTime;
        private long companyId;
        private String companyName;
        private String contractCode;
        private String corCstNo;
        private String creditAmt;
        private long fetchId;
        private long lmtTime;
        private String loanIssuncSrlNo;
        private String loanNo;
        private String loanSrlNo;
        /**
         * status is an int while appStatus is a String. The two are separate fields, and neither
         * is checked against any set of allowed values.
         */
        private int status;
        private String txnSrlNo;
        private String useCrdtApplySrlNo;

        public String getActlRpyPrinAmt() {
            return actlRpyPrinAmt;
        }

        public String getAlsoAmt() {
            return alsoAmt;
        }

        public String getAppStatus() {
            return appStatus;
        }

        public String getApplyAmt() {
            return applyAmt;
        }

        public long getApplyTime() {
            return applyTime;
        }

        public long getCompanyId() {
            return companyId;
        }

        public String getCompanyName() {
            return companyName;
        }

        public String getContractCode() {
            return contractCode;
        }

        public String getCorCstNo() {
            return corCstNo;
        }

        public String getCreditAmt() {
            return creditAmt;
        }

        public long getFetchId() {
            return fetchId;
        }

        public long getLmtTime() {
            return lmtTime;
        }

        public String getLoanIssuncSrlNo() {
            return loanIssuncSrlNo;
        }

        public String getLoanNo() {
            return loanNo;
        }

        public String getLoanSrlNo() {
            return loanSrlNo;
        }

        public int getStatus() {
            return status;
        }

        public String getTxnSrlNo() {
            return txnSrlNo;
        }

        public String getUseCrdtApplySrlNo() {
            return useCrdtApplySrlNo;
        }

        public void setActlRpyPrinAmt(String actlRpyPrinAmt) {
            this.actlRpyPrinAmt = actlRpyPrinAmt;
        }

        public void setAlsoAmt(String alsoAmt) {
            this.alsoAmt = alsoAmt;
        }

        public void setAppStatus(String appStatus) {
            this.appStatus = appStatus;
        }

        public void setApplyAmt(String applyAmt) {
            this.applyAmt = applyAmt;
        }

        public void setApplyTime(long applyTime) {
            this.applyTime = applyTime;
        }

        public void setCompanyId(long companyId) {
            this.companyId = companyId;
        }

        public void setCompanyName(String companyName) {
            this.companyName = companyName;
        }

        public void setContractCode(String contractCode) {
            this.contractCode = contractCode;
        }

        public void setCorCstNo(String corCstNo) {
            this.corCstNo = corCstNo;
        }

        public void setCreditAmt(String creditAmt) {
            this.creditAmt = creditAmt;
        }

        public void setFetchId(long fetchId) {
            this.fetchId = fetchId;
        }

        public void setLmtTime(long lmtTime) {
            this.lmtTime = lmtTime;
        }

        public void setLoanIssuncSrlNo(String loanIssuncSrlNo) {
            this.loanIssuncSrlNo = loanIssuncSrlNo;
        }

        public void setLoanNo(String loanNo) {
            this.loanNo = loanNo;
        }

        public void setLoanSrlNo(String loanSrlNo) {
            this.loanSrlNo = loanSrlNo;
        }

        public void setStatus(int status) {
            this.status = status;
        }

        public void setTxnSrlNo(String txnSrlNo) {
            this.txnSrlNo = txnSrlNo;
        }

        public void setUseCrdtApplySrlNo(String useCrdtApplySrlNo) {
            this.useCrdtApplySrlNo = useCrdtApplySrlNo;
        }
    }
}
