/*
 * Reply entity for a single buyer order: data holds the order's header values and a list of its
 * goods lines. Status comes twice, as text (status) and as ints (statusCode, subStatus), and the
 * int fields read as 0 when the reply leaves them out. Amounts and quantities stay as text, while
 * createTime is a long.
 */
package com.fendevik.myzallsteel.entity;

import java.util.List;

/** Reply to getBuyersItemService: one buyer order with its goods. */
public class BuyerOrderDetailData extends BaseData {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        private String memberName;
        private String orderCode;
        /**
         * status is text and statusCode an int; both come from the reply, and nothing here keeps
         * them in step.
         */
        private String status;
        private int statusCode;
        private int subStatus;
        private int itemType;
        /**
         * Int flags; an absent value reads as 0.
         */
        private int isShowDelivery;
        private int isShowInvoice;
        /**
         * Sums and amounts arrive as text, so they keep the digits the server sent.
         */
        private String sumamt;
        private String deliverySumamt;
        private String accountAmt;
        private String sumqty;
        /**
         * Primitive long, so it reads as 0 when absent.
         */
        private long createTime;
        private List<AppBuyersOrderItemDTOSBean> appBuyersOrderItemDTOS;

        public String getMemberName() {
            return memberName;
        }

        public String getOrderCode() {
            return orderCode;
        }

        public String getStatus() {
            return status;
        }

        public int getStatusCode() {
            return statusCode;
        }

        public int getSubStatus() {
            return subStatus;
        }

        public int getItemType() {
            return itemType;
        }

        public int getIsShowDelivery() {
            return isShowDelivery;
        }

        public int getIsShowInvoice() {
            return isShowInvoice;
        }

        public String getSumamt() {
            return sumamt;
        }

        public String getDeliverySumamt() {
            return deliverySumamt;
        }

        public String getAccountAmt() {
            return accountAmt;
        }

        public String getSumqty() {
            return sumqty;
        }

        public long getCreateTime() {
            return createTime;
        }

        public List<AppBuyersOrderItemDTOSBean> getAppBuyersOrderItemDTOS() {
            return appBuyersOrderItemDTOS;
        }

        /**
         * Goods line of the order in which every field is text; unlike the line type of
         * BuyerOrderListData, it is not Serializable and has no setters.
         */
        public static class AppBuyersOrderItemDTOSBean {

            private String breedName;
            private String specName;
            private String materialName;
            private String factoryName;
            private String warehouseName;
            private String serialNo;
            private String number;
            private String numUnit;
            private String qty;
            private String weightUnit;
            private String cityName;

            public String getBreedName() {
                return breedName;
            }

            public String getSpecName() {
                return specName;
            }

            public String getMaterialName() {
                return materialName;
            }

            public String getFactoryName() {
                return factoryName;
            }

            public String getWarehouseName() {
                return warehouseName;
            }

            public String getSerialNo() {
                return serialNo;
            }

            public String getNumber() {
                return number;
            }

            public String getNumUnit() {
                return numUnit;
            }

            public String getQty() {
                return qty;
            }

            public String getWeightUnit() {
                return weightUnit;
            }

            public String getCityName() {
                return cityName;
            }
        }
    }
}
