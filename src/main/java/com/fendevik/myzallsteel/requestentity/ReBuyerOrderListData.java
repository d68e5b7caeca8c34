/*
 * Describes one page of a buyer's order list. pageNum and pageSize pick the page, and status,
 * deliveryStatus, startCreateTime, endCreateTime and orderField are further criteria.
 */
package com.fendevik.myzallsteel.requestentity;

/**
 * Request body whose field names are the JSON keys sent.
 */
public class ReBuyerOrderListData extends BaseRequestData {

    private DataBean data;

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {

        /**
         * The two status fields are boxed Integers, so a caller can leave them null. The page
         * fields are primitives and hold 0 until set.
         */
        private Integer deliveryStatus;
        /**
         * Creation times are Strings, so their format is whatever the caller writes; nothing here
         * parses them or checks that start comes before end.
         */
        private String endCreateTime;
        private String orderField;
        private int pageNum;
        private int pageSize;
        private String startCreateTime;
        private Integer status;

        public void setDeliveryStatus(Integer deliveryStatus) {
            this.deliveryStatus = deliveryStatus;
        }

        public void setEndCreateTime(String endCreateTime) {
            this.endCreateTime = endCreateTime;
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

        public void setStartCreateTime(String startCreateTime) {
            this.startCreateTime = startCreateTime;
        }

        public void setStatus(Integer status) {
            this.status = status;
        }
    }
}
