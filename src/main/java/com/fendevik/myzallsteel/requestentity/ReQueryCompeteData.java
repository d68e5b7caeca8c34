/*
 * Wraps one int type in a nested data object. Because type is primitive, it carries 0 when setType
 * is never called.
 */
package com.fendevik.myzallsteel.requestentity;

/**
 * Request body whose field names are the JSON keys sent.
 */
public class ReQueryCompeteData extends BaseRequestData {

    private DataEntity data;

    public void setData(DataEntity data) {
        this.data = data;
    }

    public static class DataEntity {

        private int type;

        public void setType(int type) {
            this.type = type;
        }
    }
}
