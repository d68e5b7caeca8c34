/*
 * Maps one page of take-goods orders. DataEntity gives the page position and a list of ListEntity
 * rows. Each row carries order ids and codes, status and flags, proof files and goods lines, and
 * the rows and their lines are Serializable so a whole row can be handed to another screen.
 * Quantities and prices come as numeric text that callers parse before doing arithmetic.
 */
package com.fendevik.myzallsteel.entity;

import java.io.Serializable;
import java.util.List;

/** Reply listing take-goods (delivery) orders, one page at a time. */
public class TakeGoodsOrderData extends BaseData {
    /**
     * Null when the reply has no data member.
     */
    private DataEntity data;

    public DataEntity getData() {
        return data;
    }

    public static class DataEntity {
        /**
         * With pages, tells whether another page remains, e.g. pageNum 1 and pages 2 leave one.
         */
        private int pageNum;
        private int pages;
        private List<ListEntity> list;

        public int getPageNum() {
            return pageNum;
        }

        public int getPages() {
            return pages;
        }

        public List<ListEntity> getList() {
            return list;
        }

        /**
         * One take-goods order; Serializable so it can go to the stop-delivery screen in a Bundle.
         */
        public static class ListEntity implements Serializable {
            /**
             * id identifies this take-goods record, and orderId the order it was raised against;
             * the two are separate values and should not be swapped.
             */
            private long id;
            private long orderId;
            private String orderCode;
            /** Set when the order was changed; the change is then shown instead. */
            private Long changeId;
            /** 1 waiting to open, 2 opened, 8 out of the warehouse, 9 void. */
            private int status;
            /**
             * An unexplained numeric code carried from the reply; nothing here interprets it.
             */
            private int itemType;
            private String thirdBillCode;
            private long lastAccess;
            /** 1 shows the stop-delivery button, 0 hides it. */
            private int showStopDelivery;
            /** Proof of delivery; only checked for emptiness, so rows stay as Gson reads them. */
            private List<Object> fileList;
            private List<DeliveryItemsEntity> deliveryItems;

            public long getId() {
                return id;
            }

            public long getOrderId() {
                return orderId;
            }

            public String getOrderCode() {
                return orderCode;
            }

            /**
             * Boxed, so null means the order was not changed; test it for null rather than for 0
             * to decide whether to show the change.
             */
            public Long getChangeId() {
                return changeId;
            }

            public int getStatus() {
                return status;
            }

            public int getItemType() {
                return itemType;
            }

            public String getThirdBillCode() {
                return thirdBillCode;
            }

            public long getLastAccess() {
                return lastAccess;
            }

            public int getShowStopDelivery() {
                return showStopDelivery;
            }

            /**
             * A missing list reads null and an empty one has size 0; both mean no proof, so test
             * for both before reading its size.
             */
            public List<Object> getFileList() {
                return fileList;
            }

            public List<DeliveryItemsEntity> getDeliveryItems() {
                return deliveryItems;
            }

            /**
             * Must stay Serializable because it is reachable from ListEntity; a non-serializable
             * element would make writing the outer row throw NotSerializableException.
             */
            public static class DeliveryItemsEntity implements Serializable {
                /**
                 * Boxed Long, so a missing item id reads null.
                 */
                private Long orderItemId;
                private String breedName;
                private String specName;
                private String materialName;
                private int applyNumber;
                /** Tons, as a number in text form. */
                private String applyQty;
                /** Tons a piece, as a number in text form. */
                private String averageQty;
                /** As a number in text form. */
                private String transactionPrice;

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

                public int getApplyNumber() {
                    return applyNumber;
                }

                public String getApplyQty() {
                    return applyQty;
                }

                public String getAverageQty() {
                    return averageQty;
                }

                /**
                 * Needs parsing before use; Double.parseDouble throws on null or non-numeric text.
                 */
                public String getTransactionPrice() {
                    return transactionPrice;
                }
            }
        }
    }
}
