/*
 * Describes one page of invoice application records, optionally narrowed by an order code, a time
 * range and a status, all set through the nested bean's setters.
 */
package com.fendevik.myzallsteel.requestentity;

/**
 * Request body whose field names are the JSON keys sent.
 */
public class ReInvoiceApplyRecordData extends BaseRequestData {

    private DataBean data;

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {

        /**
         * The time bounds and the status are boxed and stay null when the caller does not filter
         * by them.
         */
        private Long endTime;
        private String orderCode;
        /**
         * Paging values are primitives, so an unset page number or size holds 0.
         */
        private int pageNum;
        private int pageSize;
        private Long startTime;
        private Integer status;

        public void setEndTime(Long endTime) {
            this.endTime = endTime;
        }

        public void setOrderCode(String orderCode) {
            this.orderCode = orderCode;
        }

        public void setPageNum(int pageNum) {
            this.pageNum = pageNum;
        }

        public void setPageSize(int pageSize) {
            this.pageSize = pageSize;
        }

        public void setStartTime(Long startTime) {
            this.startTime = startTime;
        }

        public void setStatus(Integer status) {
            this.status = status;
        }
    }
}
