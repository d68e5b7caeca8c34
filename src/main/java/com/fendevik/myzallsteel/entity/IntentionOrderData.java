/*
 * Wraps the server's decision in DataBean as a numeric status plus a message text, read through
 * getters only.
 */
package com.fendevik.myzallsteel.entity;

/** Reply to the intention-order submission: the result the server decided. */
public class IntentionOrderData extends BaseData {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        /**
         * An int, so an unset status reads 0.
         */
        private int status;
        private String msg;

        public int getStatus() {
            return status;
        }

        public String getMsg() {
            return msg;
        }
    }
}
