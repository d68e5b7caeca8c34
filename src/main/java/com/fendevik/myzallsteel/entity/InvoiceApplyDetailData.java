/*
 * Holds one application in DataBean: order code, creation time, amount and total quantity as text,
 * a status as both int and text, the creation source and its item rows. The item type has the same
 * fields as InvoiceApplyRecordData's but is a separate class, so a change to one does not reach
 * the other.
 */
package com.fendevik.myzallsteel.entity;

import java.util.List;

/** Reply to getCommonInvoiceItemService: one invoice application. */
public class InvoiceApplyDetailData extends BaseData {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        private String orderCode;
        private long createTime;
        private String amount;
        private String totalQty;
        /**
         * status and statusStr come as a pair, the int for comparisons and the text as given.
         */
        private int status;
        private String statusStr;
        /** 2: created by the platform. */
        private int createSource;
        /**
         * Returned without copying; each row carries breed, spec, material, price and qty as text.
         */
        private List<AppInvoiceItemsBean> appInvoiceItems;

        public String getOrderCode() {
            return orderCode;
        }

        public long getCreateTime() {
            return createTime;
        }

        public String getAmount() {
            return amount;
        }

        public String getTotalQty() {
            return totalQty;
        }

        public int getStatus() {
            return status;
        }

        public String getStatusStr() {
            return statusStr;
        }

        public int getCreateSource() {
            return createSource;
        }

        public List<AppInvoiceItemsBean> getAppInvoiceItems() {
            return appInvoiceItems;
        }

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
