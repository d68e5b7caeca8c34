/*
 * Carries a list of pmiIndexs strings between a start date and an end date. The dates are sent as
 * strings, not numbers.
 */
package com.fendevik.myzallsteel.requestentity;

import java.util.List;

/**
 * Request body whose field names are the JSON keys sent.
 */
public class ReQueryPriceData extends BaseRequestData {

    private DataEntity data;

    public void setData(DataEntity data) {
        this.data = data;
    }

    public static class DataEntity {

        private String endDate;
        /**
         * The setter keeps the list reference as passed, so changes the caller makes to that list
         * before serialization show up in the body.
         */
        private List<String> pmiIndexs;
        private String startDate;

        public void setEndDate(String endDate) {
            this.endDate = endDate;
        }

        public void setPmiIndexs(List<String> pmiIndexs) {
            this.pmiIndexs = pmiIndexs;
        }

        public void setStartDate(String startDate) {
            this.startDate = startDate;
        }
    }
}
