/*
 * Holds one issued invoice in DataBean: member, invoice code and number, a status as int and text,
 * the order code, billing time, amount and item rows. Each item row adds noTaxPrice and sumPrice
 * beside price, so it carries more price figures than the application item types.
 */
package com.fendevik.myzallsteel.entity;

import java.util.List;

/** Reply to getInvoiceItemService: one issued invoice. */
public class MakeInvoiceDetailData extends BaseData {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        private String memberName;
        private String invoiceCode;
        private String invoiceNumber;
        /** 1-3 and 9: grey, 4 and 6: red, 5: blue. */
        private int status;
        /**
         * The text form of status, kept beside it.
         */
        private String statusStr;
        private String orderCode;
        /**
         * A primitive long here, while MakeInvoiceListData keeps billingTime boxed, so an unset
         * time reads 0 in the detail and null in the list.
         */
        private long billingTime;
        private String amount;
        private List<AppInvoiceItemsBean> appInvoiceItems;

        public String getMemberName() {
            return memberName;
        }

        public String getInvoiceCode() {
            return invoiceCode;
        }

        public String getInvoiceNumber() {
            return invoiceNumber;
        }

        public int getStatus() {
            return status;
        }

        public String getStatusStr() {
            return statusStr;
        }

        public String getOrderCode() {
            return orderCode;
        }

        public long getBillingTime() {
            return billingTime;
        }

        public String getAmount() {
            return amount;
        }

        public List<AppInvoiceItemsBean> getAppInvoiceItems() {
            return appInvoiceItems;
        }

        public static class AppInvoiceItemsBean {

            private String breedName;
            private String specName;
            private String materialName;
            private String qty;
            /**
             * price, noTaxPrice and sumPrice are text; nothing here derives one from another.
             */
            private String price;
            private String noTaxPrice;
            private String sumPrice;

            public String getBreedName() {
                return breedName;
            }

            public String getSpecName() {
                return specName;
            }

            public String getMaterialName() {
                return materialName;
            }

            public String getQty() {
                return qty;
            }

            public String getPrice() {
                return price;
            }

            public String getNoTaxPrice() {
                return noTaxPrice;
            }

            public String getSumPrice() {
                return sumPrice;
            }
        }
    }
}
