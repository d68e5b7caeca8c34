/*
 * Asks for the detail of one message by its id, set on a DataEntity and attached with setData.
 */
package com.fendevik.myzallsteel.requestentity;

/**
 * Request body whose field names are the JSON keys sent.
 */
public class ReZFastDetailData extends BaseRequestData {

    private DataEntity data;

    public void setData(DataEntity data) {
        this.data = data;
    }

    public static class DataEntity {

        /**
         * A primitive long, so it is 0 rather than null when unset.
         */
        private long msgId;

        public void setMsgId(long msgId) {
            this.msgId = msgId;
        }
    }
}
