/*
 * Builds a body with a qrCode string nested under data. DataEntity has no setters, so every value
 * is fixed by the constructor the caller picks.
 */
package com.fendevik.myzallsteel.requestentity;

/**
 * Request body whose field names are the JSON keys sent.
 */
public class ReQrScanData extends BaseRequestData {

    private DataEntity data;

    public void setData(DataEntity data) {
        this.data = data;
    }

    public static class DataEntity {

        private String qrCode;
        /**
         * 1 confirms the scanned login, 4 cancels it.
         */
        private Integer status;
        private String userToken;

        /**
         * One-argument form: status and userToken stay null, so only qrCode carries a value.
         */
        public DataEntity(String qrCode) {
            this.qrCode = qrCode;
        }

        /**
         * The int argument is boxed into the Integer field, so this form always carries a status.
         */
        public DataEntity(String qrCode, String userToken, int status) {
            this.qrCode = qrCode;
            this.userToken = userToken;
            this.status = status;
        }
    }
}
