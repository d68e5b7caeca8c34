/*
 * Wraps an order id and an int isPass in data. Both are primitives, so each holds 0 until its
 * setter runs.
 */
package com.fendevik.myzallsteel.requestentity;

/**
 * Request body whose field names are the JSON keys sent.
 */
public class ReConfirmOrderData extends BaseRequestData {

    private DataBean data;

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {

        private int isPass;
        private long orderId;

        public void setIsPass(int isPass) {
            this.isPass = isPass;
        }

        public void setOrderId(long orderId) {
            this.orderId = orderId;
        }
    }
}
