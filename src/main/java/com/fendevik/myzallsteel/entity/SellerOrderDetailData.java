/*
 * Maps the reply for one sales order as the seller sees it. DataBean carries the order header
 * (contract code, buyer, status, amounts, weight and time) and a list of goods lines, each giving
 * breed, spec, material, origin, warehouse and quantities with their units. Everything is
 * read-only and filled by deserialization. Amounts and weights stay as strings, so any arithmetic
 * on them needs parsing first.
 */
package com.fendevik.myzallsteel.entity;

import java.util.List;

/** Reply giving one sales order as the seller sees it. */
public class SellerOrderDetailData extends BaseData {
    /**
     * Null when the reply has no data member, since nothing else sets it.
     */
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private String bContractCode;
        private String memberName;
        /** Shown as is, e.g. "已完成", "已取消", "已关闭". */
        private String status;
        private String amt;
        /** Amount actually taken; empty before any. */
        private String realAmt;
        private String weight;
        /**
         * Primitive long, so an order time missing from the reply reads 0 rather than null.
         */
        private long orderTime;
        /**
         * May be null or empty; each element is one goods line of this order.
         */
        private List<AppSellerOrderItemDTOSBean> appSellerOrderItemDTOS;

        public String getBContractCode() {
            return bContractCode;
        }

        public String getMemberName() {
            return memberName;
        }

        public String getStatus() {
            return status;
        }

        public String getAmt() {
            return amt;
        }

        public String getRealAmt() {
            return realAmt;
        }

        public String getWeight() {
            return weight;
        }

        public long getOrderTime() {
            return orderTime;
        }

        public List<AppSellerOrderItemDTOSBean> getAppSellerOrderItemDTOS() {
            return appSellerOrderItemDTOS;
        }

        public static class AppSellerOrderItemDTOSBean {
            private String breedName;
            private String spec;
            private String material;
            private String factory;
            private String warehouse;
            private String baleNum;
            /**
             * The number and its unit come as separate strings (num with numUnit, weight with
             * weightUnit), so a line can be shown in whatever unit the server sends.
             */
            private String num;
            private String numUnit;
            private String weight;
            private String weightUnit;
            /**
             * Set per line, so goods in one order can carry different delivery cities.
             */
            private String deliveryCity;

            public String getBreedName() {
                return breedName;
            }

            public String getSpec() {
                return spec;
            }

            public String getMaterial() {
                return material;
            }

            public String getFactory() {
                return factory;
            }

            public String getWarehouse() {
                return warehouse;
            }

            public String getBaleNum() {
                return baleNum;
            }

            public String getNum() {
                return num;
            }

            public String getNumUnit() {
                return numUnit;
            }

            public String getWeight() {
                return weight;
            }

            public String getWeightUnit() {
                return weightUnit;
            }

            public String getDeliveryCity() {
                return deliveryCity;
            }
        }
    }
}
