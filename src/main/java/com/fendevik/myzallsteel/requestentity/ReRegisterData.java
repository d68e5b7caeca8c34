/*
 * Carries a sign-up body under data: mobile, password, an SMS code and token, an optional adminId
 * and an optional registerMode. Each value is set through its own setter.
 */
package com.fendevik.myzallsteel.requestentity;

/**
 * Request body whose field names are the JSON keys sent.
 */
public class ReRegisterData extends BaseRequestData {

    private DataEntity data;

    public void setData(DataEntity data) {
        this.data = data;
    }

    public static class DataEntity {

        /**
         * adminId and registerMode are boxed, so either can stay null when the caller skips its
         * setter.
         */
        private Long adminId;
        private String mobile;
        private String password;
        private Integer registerMode;
        /**
         * The upper-case names make the JSON keys "SMSCode" and "SMSToken".
         */
        private String SMSCode;
        private String SMSToken;

        public void setAdminId(Long adminId) {
            this.adminId = adminId;
        }

        public void setMobile(String mobile) {
            this.mobile = mobile;
        }

        public void setPassword(String password) {
            this.password = password;
        }

        public void setRegisterMode(Integer registerMode) {
            this.registerMode = registerMode;
        }

        /**
         * The setter names keep the field's upper-case prefix, matching the key they fill.
         */
        public void setSMSCode(String SMSCode) {
            this.SMSCode = SMSCode;
        }

        public void setSMSToken(String SMSToken) {
            this.SMSToken = SMSToken;
        }
    }
}
