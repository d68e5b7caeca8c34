/*
 * Wraps a primitive long id in data, so an unset id holds 0 rather than null.
 */
package com.fendevik.myzallsteel.requestentity;

/**
 * Request body whose field names are the JSON keys sent.
 */
public class ReCommonIdData extends BaseRequestData {

    private DataEntity data;

    public void setData(DataEntity data) {
        this.data = data;
    }

    public static class DataEntity {

        private long id;

        public void setId(long id) {
            this.id = id;
        }
    }
}
