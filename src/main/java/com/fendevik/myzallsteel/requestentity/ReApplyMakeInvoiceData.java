/*
 * Request that sends a list of invoice applications, one per order. Each application holds the
 * order id, two int codes, a note, and item lines. Each item line names a breed, alias and spec, a
 * piece count and a quantity. Nothing is read back, because there are only setters. The caller
 * builds each item, adds it to its order's list, and adds the order to data.
 */
package com.fendevik.myzallsteel.requestentity;

import java.util.List;

/**
 * Request body whose field names are the JSON keys sent.
 */
public class ReApplyMakeInvoiceData extends BaseRequestData {

    private List<DataBean> data;

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    public static class DataBean {

        /**
         * billBreedType and invoiceFlag are ints, so an unset one is sent as 0.
         */
        private int billBreedType;
        private int invoiceFlag;
        private List<ItemEntityDTOSBean> itemEntityDTOS;
        private String note;
        /**
         * Boxed, so it stays null if never set.
         */
        private Long orderId;

        public void setBillBreedType(int billBreedType) {
            this.billBreedType = billBreedType;
        }

        public void setInvoiceFlag(int invoiceFlag) {
            this.invoiceFlag = invoiceFlag;
        }

        public void setItemEntityDTOS(List<ItemEntityDTOSBean> itemEntityDTOS) {
            this.itemEntityDTOS = itemEntityDTOS;
        }

        public void setNote(String note) {
            this.note = note;
        }

        public void setOrderId(Long orderId) {
            this.orderId = orderId;
        }

        /**
         * One item line under its order. orderItemId ties it to a line of the order given in the
         * enclosing orderId.
         */
        public static class ItemEntityDTOSBean {

            private String breedAlias;
            private String breedName;
            /**
             * number is an int count and defaults to 0. qty is text, so its value is passed
             * through as written without numeric parsing.
             */
            private int number;
            private Long orderItemId;
            private String qty;
            private String specName;

            public void setBreedAlias(String breedAlias) {
                this.breedAlias = breedAlias;
            }

            public void setBreedName(String breedName) {
                this.breedName = breedName;
            }

            public void setNumber(int number) {
                this.number = number;
            }

            public void setOrderItemId(Long orderItemId) {
                this.orderItemId = orderItemId;
            }

            public void setQty(String qty) {
                this.qty = qty;
            }

            public void setSpecName(String specName) {
                this.specName = specName;
            }
        }
    }
}
