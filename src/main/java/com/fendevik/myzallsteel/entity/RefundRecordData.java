/*
 * Extends BaseData with a list of DataBean records. Each record has seven String fields:
 * actlRpyIntRateAmt, actlRpyPrinAmt, contractCode, monTerm, repymtDt, repymtTotAmt and rpyMth.
 * Values are stored and returned as text with no parsing, formatting or checks, so any arithmetic
 * or date handling falls to the caller.
 */
package com.fendevik.myzallsteel.entity;

import java.util.List;

public class RefundRecordData extends BaseData {

    /**
     * Null if never set. A null list and an empty list are different cases that callers must
     * handle separately.
     */
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    /**
     * Each field is set on its own, so nothing here checks that repymtTotAmt equals actlRpyPrinAmt
     * plus actlRpyIntRateAmt.
     */
    public static class DataBean {

        private String actlRpyIntRateAmt;
        private String actlRpyPrinAmt;
        private String contractCode;
        private String monTerm;
        private String repymtDt;
        private String repymtTotAmt;
        private String rpyMth;

        public String getActlRpyIntRateAmt() {
            return actlRpyIntRateAmt;
        }

        public void setActlRpyIntRateAmt(String actlRpyIntRateAmt) {
            this.actlRpyIntRateAmt = actlRpyIntRateAmt;
        }

        public String getActlRpyPrinAmt() {
            return actlRpyPrinAmt;
        }

        public void setActlRpyPrinAmt(String actlRpyPrinAmt) {
            this.actlRpyPrinAmt = actlRpyPrinAmt;
        }

        public String getContractCode() {
            return contractCode;
        }

        public void setContractCode(String contractCode) {
            this.contractCode = contractCode;
        }

        public String getMonTerm() {
            return monTerm;
        }

        public void setMonTerm(String monTerm) {
            this.monTerm = monTerm;
        }

        public String getRepymtDt() {
            return repymtDt;
        }

        public void setRepymtDt(String repymtDt) {
            this.repymtDt = repymtDt;
        }

        public String getRepymtTotAmt() {
            return repymtTotAmt;
        }

        public void setRepymtTotAmt(String repymtTotAmt) {
            this.repymtTotAmt = repymtTotAmt;
        }

        public String getRpyMth() {
            return rpyMth;
        }

        public void setRpyMth(String rpyMth) {
            this.rpyMth = rpyMth;
        }
    }
}
