/*
 * Wraps one invoice id in the nested bean for a detail request; the id is boxed and stays null
 * until set.
 */
package com.fendevik.myzallsteel.requestentity;

/**
 * Request body whose field names are the JSON keys sent.
 */
public class ReMakeInvoiceDetailData extends BaseRequestData {

    private DataBean data;

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {

        private Long id;

        public void setId(Long id) {
            this.id = id;
        }
    }
}
