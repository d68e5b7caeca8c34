/*
 * Filters a list by app status and company id; both fields are boxed, so either one left unset
 * stays null instead of 0.
 */
package com.fendevik.myzallsteel.requestentity;

/**
 * Request body whose field names are the JSON keys sent.
 */
public class ReLendRefundListData extends BaseRequestData {

    private DataBean data;

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {

        private Integer appStatus;
        private Long companyId;

        public void setAppStatus(Integer appStatus) {
            this.appStatus = appStatus;
        }

        public void setCompanyId(Long companyId) {
            this.companyId = companyId;
        }
    }
}
