/*
 * Carries a mobile number, a ticket and randstr pair and an int type in data. Each is filled
 * through its own setter on DataEntity before setData attaches the entity.
 */
package com.fendevik.myzallsteel.requestentity;

/**
 * Request body whose field names are the JSON keys sent.
 */
public class ReAuthCodeData extends BaseRequestData {

    private DataEntity data;

    public void setData(DataEntity data) {
        this.data = data;
    }

    public static class DataEntity {

        private String mobile;
        private String randstr;
        private String ticket;
        /**
         * Primitive int, so it stays 0 if setType is never called.
         */
        private int type;

        public void setMobile(String mobile) {
            this.mobile = mobile;
        }

        public void setRandstr(String randstr) {
            this.randstr = randstr;
        }

        public void setTicket(String ticket) {
            this.ticket = ticket;
        }

        public void setType(int type) {
            this.type = type;
        }
    }
}
