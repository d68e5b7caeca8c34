/*
 * Requests one page with an optional orderId, a start and end time, and a status given as one
 * Integer, a list of them, or both. All values are nested under data.
 */
package com.fendevik.myzallsteel.requestentity;

import java.util.List;

/**
 * Request body whose field names are the JSON keys sent.
 */
public class ReTakeGoodsListData extends BaseRequestData {

    private DataBean data;

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {

        private Long endTime;
        private Long orderId;
        private int pageNum;
        private int pageSize;
        private Long startTime;
        /**
         * status and statusList are separate fields, so a caller can set one, both or neither;
         * nothing here ties them together.
         */
        private Integer status;
        private List<Integer> statusList;

        public void setEndTime(Long endTime) {
            this.endTime = endTime;
        }

        public void setOrderId(Long orderId) {
            this.orderId = orderId;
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

        public void setStatusList(List<Integer> statusList) {
            this.statusList = statusList;
        }
    }
}
