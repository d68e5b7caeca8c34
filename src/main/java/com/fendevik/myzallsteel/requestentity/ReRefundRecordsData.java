/*
 * Wraps a single fetchId in a nested data object. The field is a primitive long, so it is 0 if
 * setFetchId is never called.
 */
package com.fendevik.myzallsteel.requestentity;

/**
 * Request body whose field names are the JSON keys sent.
 */
public class ReRefundRecordsData extends BaseRequestData {

    private DataBean data;

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {

        private long fetchId;

        public void setFetchId(long fetchId) {
            this.fetchId = fetchId;
        }
    }
}
