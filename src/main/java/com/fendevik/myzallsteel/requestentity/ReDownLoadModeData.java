/*
 * Sends the authorised person's name, card id, mobile and authorization URL together with a
 * company name and a member id. The four author fields match MemberInfoBean in
 * ReBuyerBindCompanyData key for key. memberId is a primitive long and holds 0 if setMemberId is
 * never called.
 */
package com.fendevik.myzallsteel.requestentity;

/**
 * Request body whose field names are the JSON keys sent.
 */
public class ReDownLoadModeData extends BaseRequestData {

    private DataBean data;

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {

        private String authorCardid;
        private String authorizationUrl;
        private String authorMobile;
        private String authorName;
        private String companyName;
        private long memberId;

        public void setAuthorCardid(String authorCardid) {
            this.authorCardid = authorCardid;
        }

        public void setAuthorMobile(String authorMobile) {
            this.authorMobile = authorMobile;
        }

        public void setAuthorName(String authorName) {
            this.authorName = authorName;
        }

        public void setAuthorizationUrl(String authorizationUrl) {
            this.authorizationUrl = authorizationUrl;
        }

        public void setCompanyName(String companyName) {
            this.companyName = companyName;
        }

        public void setMemberId(long memberId) {
            this.memberId = memberId;
        }
    }
}
