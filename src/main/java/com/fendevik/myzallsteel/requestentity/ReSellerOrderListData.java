/*
 * Requests one page with optional closed, completed and paid values, a date range given as
 * strings, and an orderField string. All of these are nested under data.
 */
package com.fendevik.myzallsteel.requestentity;

/**
 * Request body whose field names are the JSON keys sent.
 */
public class ReSellerOrderListData extends BaseRequestData {

    private DataBean data;

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {

        /**
         * The three flags are boxed Integer, so each can stay null on its own; for example, only
         * paid is set to 1 while closed and completed stay null. The paging fields are primitives
         * that default to 0.
         */
        private Integer closed;
        private Integer completed;
        private String endDate;
        private String orderField;
        private int pageNum;
        private int pageSize;
        private Integer paid;
        private String startDate;

        public void setClosed(Integer closed) {
            this.closed = closed;
        }

        public void setCompleted(Integer completed) {
            this.completed = completed;
        }

        public void setEndDate(String endDate) {
            this.endDate = endDate;
        }

        public void setOrderField(String orderField) {
            this.orderField = orderField;
        }

        public void setPageNum(int pageNum) {
            this.pageNum = pageNum;
        }

        public void setPageSize(int pageSize) {
            this.pageSize = pageSize;
        }

        public void setPaid(Integer paid) {
            this.paid = paid;
        }

        public void setStartDate(String startDate) {
            this.startDate = startDate;
        }
    }
}
