/*
 * Request that carries an array of order ids inside data.
 */
package com.fendevik.myzallsteel.requestentity;

/**
 * Request body whose field names are the JSON keys sent.
 */
public class ReAddInvoiceDetailData extends BaseRequestData {

    private DataBean data;

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {

        /**
         * A boxed Long array. Individual entries can be null, and so can the array itself if never
         * set.
         */
        private Long[] orderIds;

        public void setOrderIds(Long[] orderIds) {
            this.orderIds = orderIds;
        }
    }
}
