/*
 * Carries a mobile number, an order code and a type for the request, all set through the nested
 * entity's setters.
 */
package com.fendevik.myzallsteel.requestentity;

/**
 * Request body whose field names are the JSON keys sent.
 */
public class ReOrderAdjustTonData extends BaseRequestData {

    private DataEntity data;

    public void setData(DataEntity data) {
        this.data = data;
    }

    public static class DataEntity {

        private String mobile;
        private String orderCode;
        /**
         * type is a primitive and holds 0 if never set, while the two strings stay null.
         */
        private int type;

        public void setMobile(String mobile) {
            this.mobile = mobile;
        }

        public void setOrderCode(String orderCode) {
            this.orderCode = orderCode;
        }

        public void setType(int type) {
            this.type = type;
        }
    }
}
