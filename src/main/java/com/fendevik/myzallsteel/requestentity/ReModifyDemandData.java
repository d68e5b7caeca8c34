/*
 * Sends a demand id together with a new status; both are fixed when the nested entity is built,
 * since it has no setters.
 */
package com.fendevik.myzallsteel.requestentity;

/**
 * Request body whose field names are the JSON keys sent.
 */
public class ReModifyDemandData extends BaseRequestData {

    private DataEntity data;

    public void setData(DataEntity data) {
        this.data = data;
    }

    public static class DataEntity {

        /**
         * Primitive, so it always holds a number and can never be null.
         */
        private long id;
        /**
         * The list screen sends 4 (delete); the match screen sends 1 (hand to the platform).
         */
        private int status;

        public DataEntity(long id, int status) {
            this.id = id;
            this.status = status;
        }
    }
}
