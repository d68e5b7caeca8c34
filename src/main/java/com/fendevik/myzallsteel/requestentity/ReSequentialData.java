/*
 * Sends a breed code, member id and type under data. memberId and type are primitives, so they
 * carry 0 if unset, while breedCode can stay null.
 */
package com.fendevik.myzallsteel.requestentity;

/**
 * Request body whose field names are the JSON keys sent.
 */
public class ReSequentialData extends BaseRequestData {

    private DataEntity data;

    public void setData(DataEntity data) {
        this.data = data;
    }

    public static class DataEntity {

        private String breedCode;
        private long memberId;
        private int type;

        public void setBreedCode(String breedCode) {
            this.breedCode = breedCode;
        }

        public void setMemberId(long memberId) {
            this.memberId = memberId;
        }

        public void setType(int type) {
            this.type = type;
        }
    }
}
