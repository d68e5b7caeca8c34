/*
 * Closes one entry by its boxed Long id, with closeReason given as a String, unlike
 * ReBuyerCloseOrderData, where the reason is an int.
 */
package com.fendevik.myzallsteel.requestentity;

/**
 * Request body whose field names are the JSON keys sent.
 */
public class ReCloseIntentionData extends BaseRequestData {

    private DataBean data;

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {

        private String closeReason;
        private Long id;

        public void setCloseReason(String closeReason) {
            this.closeReason = closeReason;
        }

        public void setId(Long id) {
            this.id = id;
        }
    }
}
