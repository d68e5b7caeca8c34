/*
 * Requests one page with an optional type. pageNum and pageSize are primitives, so unset ones
 * carry 0, while type is a boxed Integer that can stay null.
 */
package com.fendevik.myzallsteel.requestentity;

/**
 * Request body whose field names are the JSON keys sent.
 */
public class ReQueryRankData extends BaseRequestData {

    private DataEntity data;

    public void setData(DataEntity data) {
        this.data = data;
    }

    public static class DataEntity {

        private int pageNum;
        private int pageSize;
        private Integer type;

        public void setPageNum(int pageNum) {
            this.pageNum = pageNum;
        }

        public void setPageSize(int pageSize) {
            this.pageSize = pageSize;
        }

        public void setType(Integer type) {
            this.type = type;
        }
    }
}
