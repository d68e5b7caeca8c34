/*
 * Wraps one code String in data. DataEntity takes it only through its constructor and has no
 * setter, so the value is fixed once built.
 */
package com.fendevik.myzallsteel.requestentity;

/**
 * Request body whose field names are the JSON keys sent.
 */
public class ReCommonCodeData extends BaseRequestData {

    private DataEntity data;

    public void setData(DataEntity data) {
        this.data = data;
    }

    public static class DataEntity {

        private String code;

        public DataEntity(String code) {
            this.code = code;
        }
    }
}
