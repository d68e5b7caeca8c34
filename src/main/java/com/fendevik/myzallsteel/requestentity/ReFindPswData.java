/*
 * Sends a mobile number, a passwd and the SMS code and token in data.
 */
package com.fendevik.myzallsteel.requestentity;

/**
 * Request body whose field names are the JSON keys sent.
 */
public class ReFindPswData extends BaseRequestData {

    private DataBean data;

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {

        /**
         * All four are Strings that stay null until set. The setter names keep the upper-case SMS
         * prefix to match the field names.
         */
        private String mobile;
        private String passwd;
        /**
         * The upper-case names make the JSON keys "SMSCode" and "SMSToken".
         */
        private String SMSCode;
        private String SMSToken;

        public void setMobile(String mobile) {
            this.mobile = mobile;
        }

        public void setPasswd(String passwd) {
            this.passwd = passwd;
        }

        public void setSMSCode(String SMSCode) {
            this.SMSCode = SMSCode;
        }

        public void setSMSToken(String SMSToken) {
            this.SMSToken = SMSToken;
        }
    }
}
