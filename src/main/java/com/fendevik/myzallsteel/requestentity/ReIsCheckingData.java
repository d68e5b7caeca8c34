/*
 * Wraps one user id for the check; the field is a primitive long, so an unset id holds 0.
 */
package com.fendevik.myzallsteel.requestentity;

/**
 * Request body whose field names are the JSON keys sent.
 */
public class ReIsCheckingData extends BaseRequestData {

    private DataBean data;

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {

        private long userId;

        public void setUserId(long userId) {
            this.userId = userId;
        }
    }
}
