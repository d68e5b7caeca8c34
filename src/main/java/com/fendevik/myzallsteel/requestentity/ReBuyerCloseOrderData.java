/*
 * Asks to close one order. orderId names the order, the two int reason fields carry the chosen
 * reason and its type, and note carries text.
 */
package com.fendevik.myzallsteel.requestentity;

/**
 * Request body whose field names are the JSON keys sent.
 */
public class ReBuyerCloseOrderData extends BaseRequestData {

    private DataBean data;

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {

        /**
         * Both reason fields are primitives and hold 0 when left unset, while orderId is a boxed
         * Long that can stay null.
         */
        private int closeReason;
        private int closeReasonType;
        private String note;
        private Long orderId;

        public void setCloseReason(int closeReason) {
            this.closeReason = closeReason;
        }

        public void setCloseReasonType(int closeReasonType) {
            this.closeReasonType = closeReasonType;
        }

        public void setNote(String note) {
            this.note = note;
        }

        public void setOrderId(Long orderId) {
            this.orderId = orderId;
        }
    }
}
