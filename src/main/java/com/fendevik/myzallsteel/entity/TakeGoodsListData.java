/*
 * Declares only the row types of the take-goods list reply; the outer class has no data field or
 * getter, so the reply body is not reachable through it. ListBean carries an order's id, status,
 * last change time, code and goods lines, and each goods line gives breed, spec, material and tons
 * applied for. All fields are read-only and come from deserialization.
 */
package com.fendevik.myzallsteel.entity;

import java.util.List;

/** Take-goods list rows; only the row types are used (by TakeGoodsListAdapter). */
public class TakeGoodsListData extends BaseData {
    /**
     * Has no fields of its own; it only nests ListBean under the same name path as the other paged
     * replies.
     */
    public static class DataBean {
        public static class ListBean {
            /**
             * Primitive long, so an absent id reads 0.
             */
            private long id;
            /** 1 waiting to open, 2 opened, 8 out of the warehouse, 9 void. */
            private int status;
            /**
             * Primitive long, so a missing time reads 0.
             */
            private long lastAccess;
            private String orderCode;
            /**
             * May be null or empty when the order has no lines in the reply.
             */
            private List<DeliveryItemsBean> deliveryItems;

            public long getId() {
                return id;
            }

            public int getStatus() {
                return status;
            }

            public long getLastAccess() {
                return lastAccess;
            }

            public String getOrderCode() {
                return orderCode;
            }

            public List<DeliveryItemsBean> getDeliveryItems() {
                return deliveryItems;
            }

            public static class DeliveryItemsBean {
                private String breedName;
                private String specName;
                private String materialName;
                /** Tons, as text. */
                private String applyQty;

                public String getBreedName() {
                    return breedName;
                }

                public String getSpecName() {
                    return specName;
                }

                public String getMaterialName() {
                    return materialName;
                }

                public String getApplyQty() {
                    return applyQty;
                }
            }
        }
    }
}
