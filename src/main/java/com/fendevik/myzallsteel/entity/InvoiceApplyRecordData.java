/*
 * Holds one page of applications: pageNum and pages inside DataBean place the page, and list holds
 * one ListBean per application. Each application carries a status as both int and text, a billing
 * time, totals as text, remark2 and its own item rows, so a page nests lists inside a list.
 */
package com.fendevik.myzallsteel.entity;

import java.util.List;

/** Reply to queryHasInvoiceService: one page of invoice applications. */
public class InvoiceApplyRecordData extends BaseData {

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
            private int status;
            private String statusStr;
            /**
             * A primitive long here, while MakeInvoiceListData keeps billingTime as a boxed Long,
             * so this one reads 0 when unset.
             */
            private long billingTime;
            /**
             * Totals are text and are not summed from the item rows here; they hold what the reply
             * holds.
             */
            private String totalQty;
            private String totalAmount;
            private String remark2;
            /**
             * A per-application list, returned without copying.
             */
            private List<AppInvoiceItemsBean> appInvoiceItems;

            public long getId() {
                return id;
            }

            public int getStatus() {
                return status;
            }

            public String getStatusStr() {
                return statusStr;
            }

            public long getBillingTime() {
                return billingTime;
            }

            public String getTotalQty() {
                return totalQty;
            }

            public String getTotalAmount() {
                return totalAmount;
            }

            public String getRemark2() {
                return remark2;
            }

            public List<AppInvoiceItemsBean> getAppInvoiceItems() {
                return appInvoiceItems;
            }

            /**
             * Same fields as the detail reply's item type, declared again so the two classes stand
             * apart.
             */
            public static class AppInvoiceItemsBean {

                private String breedName;
                private String specName;
                private String materialName;
                private String price;
                private String qty;

                public String getBreedName() {
                    return breedName;
                }

                public String getSpecName() {
                    return specName;
                }

                public String getMaterialName() {
                    return materialName;
                }

                public String getPrice() {
                    return price;
                }

                public String getQty() {
                    return qty;
                }
            }
        }
    }
}
