/*
 * Wraps one imei string in a nested data object: the caller builds a DataEntity, sets imei, then
 * passes it to setData.
 */
package com.fendevik.myzallsteel.requestentity;

/**
 * Request body whose field names are the JSON keys sent.
 */
public class RePushTokenGetData extends BaseRequestData {

    private DataEntity data;

    public void setData(DataEntity data) {
        this.data = data;
    }

    public static class DataEntity {

        private String imei;

        public void setImei(String imei) {
            this.imei = imei;
        }
    }
}
