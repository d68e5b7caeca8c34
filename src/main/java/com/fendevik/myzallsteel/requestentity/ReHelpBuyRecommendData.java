/*
 * Wraps one steelGroup number in a nested entity for the request; the long field holds 0 when its
 * setter is never called.
 */
package com.fendevik.myzallsteel.requestentity;

/**
 * Request body whose field names are the JSON keys sent.
 */
public class ReHelpBuyRecommendData extends BaseRequestData {

    private DataEntity data;

    public void setData(DataEntity data) {
        this.data = data;
    }

    public static class DataEntity {

        private long steelGroup;

        public void setSteelGroup(long steelGroup) {
            this.steelGroup = steelGroup;
        }
    }
}
