/*
 * Gathers the data for confirming receipt of orders in one request: the order ids in one string,
 * an order code, a mobile number and an SMS code.
 */
package com.fendevik.myzallsteel.requestentity;

/**
 * Request body whose field names are the JSON keys sent.
 */
public class ReOrderConfirmReceiveBatchData extends BaseRequestData {

    private DataBean data;

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {

        /**
         * All four fields are strings and stay null until their setters run.
         */
        private String authorMobile;
        private String orderCode;
        private String orderIds;
        private String smsCode;

        public void setAuthorMobile(String authorMobile) {
            this.authorMobile = authorMobile;
        }

        public void setOrderCode(String orderCode) {
            this.orderCode = orderCode;
        }

        public void setOrderIds(String orderIds) {
            this.orderIds = orderIds;
        }

        public void setSmsCode(String smsCode) {
            this.smsCode = smsCode;
        }
    }
}
