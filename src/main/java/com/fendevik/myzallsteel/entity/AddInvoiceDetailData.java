/*
 * Reply entity that lists, for each order, the items that can go on an invoice; data holds one
 * entry per order, and each entry holds its item list.
 */
package com.fendevik.myzallsteel.entity;

import java.util.List;

/** Reply to getInvoiceInfoService: the invoiceable items of each order. */
public class AddInvoiceDetailData extends BaseData {

    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {

        private long orderId;
        private String orderCode;
        private List<InvoiceItemBean> invoiceItem;

        public long getOrderId() {
            return orderId;
        }

        public String getOrderCode() {
            return orderCode;
        }

        public List<InvoiceItemBean> getInvoiceItem() {
            return invoiceItem;
        }

        /** Numbers arrive as text and are parsed by MakeInvoiceHeadLayout. */
        public static class InvoiceItemBean {

            /**
             * Boxed, so it is null when the reply has no item id, unlike the primitive orderId,
             * which falls back to 0.
             */
            private Long orderItemId;
            private String breedName;
            private String specName;
            private String materialName;
            /**
             * Kept as the server's text, so the digits it sent are not rounded by a floating-point
             * type.
             */
            private String price;
            private String qty;
            private String number;
            private String averageQty;

            public Long getOrderItemId() {
                return orderItemId;
            }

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

            public String getNumber() {
                return number;
            }

            public String getAverageQty() {
                return averageQty;
            }
        }
    }
}
