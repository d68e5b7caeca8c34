/*
 * Carries one int recentYear plus five Integer fields whose names end in Area. All are nested
 * under data and set through their own setters.
 */
package com.fendevik.myzallsteel.requestentity;

/**
 * Request body whose field names are the JSON keys sent.
 */
public class ReSouthYearData extends BaseRequestData {

    private DataEntity data;

    public void setData(DataEntity data) {
        this.data = data;
    }

    public static class DataEntity {

        /**
         * These fields are boxed, so any of the five can stay null and only the ones a caller sets
         * hold values. recentYear is primitive and is 0 if never set.
         */
        private Integer bfArea;
        private Integer bhSdArea;
        private Integer hnArea;
        private int recentYear;
        private Integer swCjArea;
        private Integer zhArea;

        public void setBfArea(Integer bfArea) {
            this.bfArea = bfArea;
        }

        public void setBhSdArea(Integer bhSdArea) {
            this.bhSdArea = bhSdArea;
        }

        public void setHnArea(Integer hnArea) {
            this.hnArea = hnArea;
        }

        public void setRecentYear(int recentYear) {
            this.recentYear = recentYear;
        }

        public void setSwCjArea(Integer swCjArea) {
            this.swCjArea = swCjArea;
        }

        public void setZhArea(Integer zhArea) {
            this.zhArea = zhArea;
        }
    }
}
