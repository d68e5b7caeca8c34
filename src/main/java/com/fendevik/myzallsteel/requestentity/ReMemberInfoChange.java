/*
 * Carries a member id, fixed by the nested entity's constructor, plus a company name that may be
 * set afterwards or left null.
 */
package com.fendevik.myzallsteel.requestentity;

/**
 * Request body whose field names are the JSON keys sent.
 */
public class ReMemberInfoChange extends BaseRequestData {

    private DataEntity data;

    public void setData(DataEntity data) {
        this.data = data;
    }

    public static class DataEntity {

        private String companyName;
        private Long memberId;

        /**
         * memberId has no setter, so it cannot change once the entity is built.
         */
        public DataEntity(Long memberId) {
            this.memberId = memberId;
        }

        public void setCompanyName(String companyName) {
            this.companyName = companyName;
        }
    }
}
