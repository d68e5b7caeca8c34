/*
 * Reply entity for the first step of a take-goods application: data carries one mobile number and
 * a list of warehouse groups, each holding the order lines that can be taken from it. Unlike
 * AddInvoiceDetailData, prices and quantities here are typed as doubles and counts as ints, so
 * they need no parsing, and every int flag reads as 0 when absent. ApplyTakeGoodsViewData and
 * ApplyTakeGoodsStep2Data keep the same pairing of warehouse code and name.
 */
package com.fendevik.myzallsteel.entity;

import java.util.List;

/** Reply to applyDeliveryInfoService: the goods that can be taken, grouped by warehouse. */
public class ApplyTakeGoodsDetailData extends BaseData {

    private DataEntity data;

    public DataEntity getData() {
        return data;
    }

    public static class DataEntity {

        /**
         * One mobile number for the whole reply, not one per line.
         */
        private String authorMobile;
        private List<ListDTOSEntity> listDTOS;

        public String getAuthorMobile() {
            return authorMobile;
        }

        public List<ListDTOSEntity> getListDTOS() {
            return listDTOS;
        }

        public static class ListDTOSEntity {

            /**
             * Code and name of the warehouse that every line in deliveryApplyItemList belongs to.
             */
            private String warehouseCode;
            private String warehouseName;
            private List<DeliveryApplyItemListEntity> deliveryApplyItemList;

            public String getWarehouseCode() {
                return warehouseCode;
            }

            public String getWarehouseName() {
                return warehouseName;
            }

            public List<DeliveryApplyItemListEntity> getDeliveryApplyItemList() {
                return deliveryApplyItemList;
            }

            public static class DeliveryApplyItemListEntity {

                /**
                 * Int flags: an absent value reads as 0, so a 0 cannot be told apart from a
                 * missing field.
                 */
                private int authorStatus;
                private long orderId;
                private String orderCode;
                /**
                 * Boxed and may be null, while orderId is primitive and falls back to 0.
                 */
                private Long orderItemId;
                private String breedName;
                private String specName;
                private String materialName;
                /**
                 * Doubles, unlike the text amounts in other replies, so printing them may need
                 * rounding to the number of decimals shown.
                 */
                private double price;
                private double qty;
                /** Pieces that may still be taken. */
                private int canDelivery;
                private double averageQty;
                private String thirdOrderPackId;
                private int isAllowRightTransshipment;
                private int transferRightsCustomerCanEdit;

                public int getAuthorStatus() {
                    return authorStatus;
                }

                public long getOrderId() {
                    return orderId;
                }

                public String getOrderCode() {
                    return orderCode;
                }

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

                public double getPrice() {
                    return price;
                }

                public double getQty() {
                    return qty;
                }

                public int getCanDelivery() {
                    return canDelivery;
                }

                public double getAverageQty() {
                    return averageQty;
                }

                public String getThirdOrderPackId() {
                    return thirdOrderPackId;
                }

                public int getIsAllowRightTransshipment() {
                    return isAllowRightTransshipment;
                }

                public int getTransferRightsCustomerCanEdit() {
                    return transferRightsCustomerCanEdit;
                }
            }
        }
    }
}
