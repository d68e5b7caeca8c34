/*
 * Wraps one order id as a primitive long, so the id holds 0 when setOrderId is never called.
 */
package com.fendevik.myzallsteel.requestentity;

/**
 * Request body whose field names are the JSON keys sent.
 */
public class ReOrderConfirmReceiveData extends BaseRequestData {

    private DataBean data;

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {

        private long orderId;

        public void setOrderId(long orderId) {
            this.orderId = orderId;
        }
    }
}
