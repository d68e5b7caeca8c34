/*
 * Carries the boxed Long invoiceId of one invoice application in data; it stays null if
 * setInvoiceId is never called.
 */
package com.fendevik.myzallsteel.requestentity;

/**
 * Request body whose field names are the JSON keys sent.
 */
public class ReCancelApplyInvoiceData extends BaseRequestData {

    private DataBean data;

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {

        private Long invoiceId;

        public void setInvoiceId(Long invoiceId) {
            this.invoiceId = invoiceId;
        }
    }
}
