/*
 * The nested bean holds four strings, each set independently; any the caller skips stays null, so
 * one bean serves both login paths.
 */
package com.fendevik.myzallsteel.requestentity;

/**
 * Login request: phone with password, or phone with the SMS code and the token of its code request.
 */
public class ReLoginData extends BaseRequestData {

    private DataBean data;

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {
        private String mobile;
        private String password;
        /**
         * SMSCode and SMSToken keep their upper-case spelling, and their setters follow it, so the
         * keys sent match these names exactly.
         */
        private String SMSCode;
        private String SMSToken;

        public void setMobile(String mobile) {
            this.mobile = mobile;
        }

        public void setPassword(String password) {
            this.password = password;
        }

        public void setSMSCode(String SMSCode) {
            this.SMSCode = SMSCode;
        }

        public void setSMSToken(String SMSToken) {
            this.SMSToken = SMSToken;
        }
    }
}
