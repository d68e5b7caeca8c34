/*
 * Carries a query by breed code, member id, type and an optional date range. All values are nested
 * under data and filled through setters.
 */
package com.fendevik.myzallsteel.requestentity;

/**
 * Request body whose field names are the JSON keys sent.
 */
public class ReQueryOrderData extends BaseRequestData {

    private DataEntity data;

    public void setData(DataEntity data) {
        this.data = data;
    }

    public static class DataEntity {

        private String breedCode;
        /**
         * The two dates are boxed Long, so either can stay null. memberId and type are primitives
         * that carry 0 when their setters are skipped.
         */
        private Long endDate;
        private long memberId;
        private Long startDate;
        private int type;

        public void setBreedCode(String breedCode) {
            this.breedCode = breedCode;
        }

        public void setEndDate(Long endDate) {
            this.endDate = endDate;
        }

        public void setMemberId(long memberId) {
            this.memberId = memberId;
        }

        public void setStartDate(Long startDate) {
            this.startDate = startDate;
        }

        public void setType(int type) {
            this.type = type;
        }
    }
}
