/*
 * Requests one page: the DataBean constructor fixes pageNum and pageSize together. There are no
 * setters, so neither can change once the bean is built.
 */
package com.fendevik.myzallsteel.requestentity;

/**
 * Request body whose field names are the JSON keys sent.
 */
public class ReQueryHotCityData extends BaseRequestData {

    private DataBean data;

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {

        private int pageNum;
        private int pageSize;

        public DataBean(int pageNum, int pageSize) {
            this.pageNum = pageNum;
            this.pageSize = pageSize;
        }
    }
}
