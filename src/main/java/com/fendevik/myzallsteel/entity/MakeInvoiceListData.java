/*
 * Holds one page of issued invoices: pageNum and pages in DataBean place the page and list holds
 * one ListBean per invoice. Each row keeps the id, invoice code and number, amount as text,
 * billing time, and status as int and text.
 */
package com.fendevik.myzallsteel.entity;

import java.util.List;

/** Reply to queryInvoiceService: one page of issued invoices. */
public class MakeInvoiceListData extends BaseData {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        private int pageNum;
        private int pages;
        private List<ListBean> list;

        public int getPageNum() {
            return pageNum;
        }

        public int getPages() {
            return pages;
        }

        public List<ListBean> getList() {
            return list;
        }

        public static class ListBean {

            private long id;
            private String invoiceCode;
            private String invoiceNumber;
            private String amount;
            /**
             * Boxed Long, so a row without a billing time reads null, and unboxing it unchecked
             * throws.
             */
            private Long billingTime;
            /**
             * The same int status and statusStr pair as the detail reply.
             */
            private int status;
            private String statusStr;

            public long getId() {
                return id;
            }

            public String getInvoiceCode() {
                return invoiceCode;
            }

            public String getInvoiceNumber() {
                return invoiceNumber;
            }

            public String getAmount() {
                return amount;
            }

            public Long getBillingTime() {
                return billingTime;
            }

            public int getStatus() {
                return status;
            }

            public String getStatusStr() {
                return statusStr;
            }
        }
    }
}
