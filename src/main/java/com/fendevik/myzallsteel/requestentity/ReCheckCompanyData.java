/*
 * Sends a company name together with a boxed Long userId in data; either stays null if its setter
 * is never called.
 */
package com.fendevik.myzallsteel.requestentity;

/**
 * Request body whose field names are the JSON keys sent.
 */
public class ReCheckCompanyData extends BaseRequestData {

    private DataBean data;

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {

        private String companyName;
        private Long userId;

        public void setCompanyName(String companyName) {
            this.companyName = companyName;
        }

        public void setUserId(Long userId) {
            this.userId = userId;
        }
    }
}
