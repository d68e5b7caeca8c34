/*
 * Requests one page of posts filtered by a status, with the page number, page size and status set
 * on the nested bean.
 */
package com.fendevik.myzallsteel.requestentity;

/**
 * Request body whose field names are the JSON keys sent.
 */
public class ReNewsFastMyPublishData extends BaseRequestData {

    private DataBean data;

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {

        /**
         * All three are primitives, so any left unset holds 0, including status.
         */
        private int pageNum;
        private int pageSize;
        private int status;

        public void setPageNum(int pageNum) {
            this.pageNum = pageNum;
        }

        public void setPageSize(int pageSize) {
            this.pageSize = pageSize;
        }

        public void setStatus(int status) {
            this.status = status;
        }
    }
}
