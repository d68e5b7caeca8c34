/*
 * Request body whose DataBean holds two parallel groups of three strings, one prefixed news and
 * one prefixed used, each with a mobile, an SMS code and an SMS token. The wrapper adds only the
 * data member to BaseRequestData, and NetUtils serializes it after setting cmd.
 */
package com.fendevik.myzallsteel.requestentity;

public class ReChangePhoneNumData extends BaseRequestData {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {

        /**
         * Each news field has a used counterpart with the same suffix; the setters store values as
         * given, with no checks, and unset fields stay null.
         */
        private String newsMobile;
        private String newsSMSCode;
        private String newsSMSToken;
        private String usedMobile;
        private String usedSMSCode;
        private String usedSMSToken;

        public String getNewsMobile() {
            return newsMobile;
        }

        public String getNewsSMSCode() {
            return newsSMSCode;
        }

        public String getNewsSMSToken() {
            return newsSMSToken;
        }

        public String getUsedMobile() {
            return usedMobile;
        }

        public String getUsedSMSCode() {
            return usedSMSCode;
        }

        public String getUsedSMSToken() {
            return usedSMSToken;
        }

        public void setNewsMobile(String newsMobile) {
            this.newsMobile = newsMobile;
        }

        public void setNewsSMSCode(String newsSMSCode) {
            this.newsSMSCode = newsSMSCode;
        }

        public void setNewsSMSToken(String newsSMSToken) {
            this.newsSMSToken = newsSMSToken;
        }

        public void setUsedMobile(String usedMobile) {
            this.usedMobile = usedMobile;
        }

        public void setUsedSMSCode(String usedSMSCode) {
            this.usedSMSCode = usedSMSCode;
        }

        public void setUsedSMSToken(String usedSMSToken) {
            this.usedSMSToken = usedSMSToken;
        }

    }

}
