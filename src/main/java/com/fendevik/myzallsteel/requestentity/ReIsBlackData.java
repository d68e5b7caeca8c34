/*
 * Carries a single userId, given to the nested entity's constructor and fixed afterwards because
 * the entity has no setter.
 */
package com.fendevik.myzallsteel.requestentity;

/**
 * Request body whose field names are the JSON keys sent.
 */
public class ReIsBlackData extends BaseRequestData {

    private DataEntity data;

    public void setData(DataEntity data) {
        this.data = data;
    }

    public static class DataEntity {

        private Long userId;

        public DataEntity(Long userId) {
            this.userId = userId;
        }
    }
}
