/*
 * Reply entity with four text fields for the authorization screen, read through getters only.
 */
package com.fendevik.myzallsteel.entity;

/** Reply to getMemberInfoService on the authorization screen. */
public class AuthorizationDetailData extends BaseData {

    private DataEntity data;

    public DataEntity getData() {
        return data;
    }

    public static class DataEntity {

        /**
         * The author fields come back as text, and nothing in this class checks their format.
         */
        private String authorName;
        private String authorCardid;
        private String authorMobile;
        /** Path relative to the file host. */
        private String authorizationUrl;

        public String getAuthorName() {
            return authorName;
        }

        public String getAuthorCardid() {
            return authorCardid;
        }

        public String getAuthorMobile() {
            return authorMobile;
        }

        public String getAuthorizationUrl() {
            return authorizationUrl;
        }
    }
}
