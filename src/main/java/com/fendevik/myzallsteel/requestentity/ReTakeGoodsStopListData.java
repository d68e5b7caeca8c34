/*
 * Requests one page with an optional auditStatus, an orderCode string and a creation-time range
 * given as two Long values. All of these are nested under data.
 */
package com.fendevik.myzallsteel.requestentity;

/**
 * Request body whose field names are the JSON keys sent.
 */
public class ReTakeGoodsStopListData extends BaseRequestData {

    private DataBean data;

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {

        private Integer auditStatus;
        /**
         * The range bounds and auditStatus are boxed and stay null until set. pageNum and pageSize
         * are primitives that carry 0 if skipped.
         */
        private Long createEndTime;
        private Long createStartTime;
        private String orderCode;
        private int pageNum;
        private int pageSize;

        public void setAuditStatus(Integer auditStatus) {
            this.auditStatus = auditStatus;
        }

        public void setCreateEndTime(Long createEndTime) {
            this.createEndTime = createEndTime;
        }

        public void setCreateStartTime(Long createStartTime) {
            this.createStartTime = createStartTime;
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
    }
}
