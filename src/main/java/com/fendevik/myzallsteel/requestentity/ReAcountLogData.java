/*
 * Request for one page of log records, filtered by buzTypeId and an optional time range. The range
 * ends are boxed Long and can stay null when unset. The id and the paging values are ints that
 * hold 0 when never set.
 */
package com.fendevik.myzallsteel.requestentity;

/**
 * Request body whose field names are the JSON keys sent.
 */
public class ReAcountLogData extends BaseRequestData {

    private DataEntity data;

    public void setData(DataEntity data) {
        this.data = data;
    }

    public static class DataEntity {

        private int buzTypeId;
        /**
         * Boxed, so an open end of the range can be left null rather than 0. The same applies to
         * startLogTime.
         */
        private Long endLogTime;
        /**
         * pageNum and pageSize are primitive, so unset ones go out as 0.
         */
        private int pageNum;
        private int pageSize;
        private Long startLogTime;

        public void setBuzTypeId(int buzTypeId) {
            this.buzTypeId = buzTypeId;
        }

        public void setEndLogTime(Long endLogTime) {
            this.endLogTime = endLogTime;
        }

        public void setPageNum(int pageNum) {
            this.pageNum = pageNum;
        }

        public void setPageSize(int pageSize) {
            this.pageSize = pageSize;
        }

        public void setStartLogTime(Long startLogTime) {
            this.startLogTime = startLogTime;
        }
    }
}
