/*
 * Blocks or unblocks a user: a DataEntity holding the user id and a status string is built and
 * attached with setData.
 */
package com.fendevik.myzallsteel.requestentity;

/**
 * Request body whose field names are the JSON keys sent.
 */
public class ReUserBlackData extends BaseRequestData {

    private DataEntity data;

    public void setData(DataEntity data) {
        this.data = data;
    }

    public static class DataEntity {

        /**
         * "2" lifts the block, "1" blocks.
         */
        private String status;
        private Long userId;

        /**
         * Takes userId first and status second, the reverse of the field order.
         */
        public DataEntity(Long userId, String status) {
            this.userId = userId;
            this.status = status;
        }
    }
}
