/*
 * Request to stop delivery of goods. It names the order, the delivery, a boxed item type, a note
 * and a third bill code, plus a list of item lines. Each item line repeats an order id and adds an
 * item id, a count and a quantity text. The order id has a getter so code can read it back after
 * building the request.
 */
package com.fendevik.myzallsteel.requestentity;

import java.util.List;

/**
 * Request body whose field names are the JSON keys sent.
 */
public class ReApplyStopTakeGoodsData extends BaseRequestData {

    private DataBean data;

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {

        private List<CreateStopDeliveryItemListEntity> createStopDeliveryItemList;
        private Long deliveryId;
        /**
         * Boxed Integer, unlike the int fields elsewhere, so it can be left null instead of 0.
         */
        private Integer itemType;
        private String note;
        private Long orderId;
        private String thirdBillCode;

        /**
         * The only getter in this request. It returns whatever setOrderId stored, or null if it
         * was never set.
         */
        public Long getOrderId() {
            return orderId;
        }

        public void setCreateStopDeliveryItemList(List<CreateStopDeliveryItemListEntity> createStopDeliveryItemList) {
            this.createStopDeliveryItemList = createStopDeliveryItemList;
        }

        public void setDeliveryId(Long deliveryId) {
            this.deliveryId = deliveryId;
        }

        public void setItemType(Integer itemType) {
            this.itemType = itemType;
        }

        public void setNote(String note) {
            this.note = note;
        }

        public void setOrderId(Long orderId) {
            this.orderId = orderId;
        }

        public void setThirdBillCode(String thirdBillCode) {
            this.thirdBillCode = thirdBillCode;
        }

        /**
         * One item line of the stop request. Its orderId is set separately from the enclosing
         * DataBean's and is not checked against it.
         */
        public static class CreateStopDeliveryItemListEntity {

            /**
             * Primitive, so an unset count goes out as 0. qty stays text and is passed through as
             * written.
             */
            private int number;
            private Long orderId;
            private Long orderItemId;
            private String qty;

            public void setNumber(int number) {
                this.number = number;
            }

            public void setOrderId(Long orderId) {
                this.orderId = orderId;
            }

            public void setOrderItemId(Long orderItemId) {
                this.orderItemId = orderItemId;
            }

            public void setQty(String qty) {
                this.qty = qty;
            }
        }
    }
}
