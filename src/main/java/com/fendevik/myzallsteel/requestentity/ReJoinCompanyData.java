/*
 * Gathers an application to join a company: the apply type, the company name, and the member and
 * user ids, each set through the nested bean.
 */
package com.fendevik.myzallsteel.requestentity;

/**
 * Request body whose field names are the JSON keys sent.
 */
public class ReJoinCompanyData extends BaseRequestData {

    private DataBean data;

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {

        private int applyType;
        private String companyName;
        /**
         * memberId is boxed and can stay null, while userId and applyType are primitives that
         * default to 0.
         */
        private Long memberId;
        private long userId;

        public void setApplyType(int applyType) {
            this.applyType = applyType;
        }

        public void setCompanyName(String companyName) {
            this.companyName = companyName;
        }

        public void setMemberId(Long memberId) {
            this.memberId = memberId;
        }

        public void setUserId(long userId) {
            this.userId = userId;
        }
    }
}
