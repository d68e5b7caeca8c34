/*
 * Reply entity for one page of buyer orders, nested as data, then the paging values, then the
 * list. Orders and their lines are Serializable and, unlike other replies, carry local state:
 * check and receiveCheck on an order, check on a line, and setters that let callers rewrite a
 * line's text and set its weight. The order keeps contractInfoJson as raw text, and its int flags
 * read as 0 when absent.
 */
package com.fendevik.myzallsteel.entity;

import java.io.Serializable;
import java.util.List;

/** Reply to queryBuyersOrderService and queryIntentionOrderDetail: one page of buyer orders. */
public class BuyerOrderListData extends BaseData {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        /**
         * Paging values as sent; both read as 0 when absent.
         */
        private int pageNum;
        private int pages;
        private List<ListBean> list;

        public int getPageNum() {
            return pageNum;
        }

        public int getPages() {
            return pages;
        }

        public List<ListBean> getList() {
            return list;
        }

        /**
         * Serializable, but DataBean and the reply itself are not, so a single order can be
         * serialized while the whole page cannot.
         */
        public static class ListBean implements Serializable {

            /**
             * Primitive id, so an absent id reads as 0 and cannot be told apart from an order
             * whose id is 0.
             */
            private long id;
            private String orderCode;
            private String memberName;
            private String status;
            private int statusCode;
            /** 1: shows the take-goods action; 2: a take-goods application is being handled. */
            private int isShowDelivery;
            /**
             * Int flag that reads as 0 when absent.
             */
            private int isShowInvoice;
            /**
             * Boxed, so it is null when the reply leaves it out, unlike the int flags around it,
             * which fall back to 0.
             */
            private Integer orderWarehouseStatus;
            /** 1 when the order has an authorised mobile. */
            private int authorFlag;
            /**
             * Set independently of authorFlag; nothing in this class keeps the two consistent.
             */
            private String authorMobile;
            /** AdjustTonData as JSON. */
            private String contractInfoJson;
            private int num;
            /**
             * Money and weight totals as text, kept exactly as the server formatted them.
             */
            private String sumamt;
            private String sumqty;
            private String deliverySumamt;
            private String accountAmt;
            /**
             * Both longs, read as 0 when absent.
             */
            private long createTime;
            private long lastAccess;
            /**
             * Goods lines of the order; null when the reply has none, since nothing here sets a
             * default.
             */
            private List<AppBuyersOrderItemDTOSBean> appBuyersOrderItemDTOS;
            /** Local selection states, not sent by the server. */
            private boolean check;
            private boolean receiveCheck;

            public long getId() {
                return id;
            }

            public String getOrderCode() {
                return orderCode;
            }

            public String getMemberName() {
                return memberName;
            }

            public String getStatus() {
                return status;
            }

            public int getStatusCode() {
                return statusCode;
            }

            public int getIsShowDelivery() {
                return isShowDelivery;
            }

            public int getIsShowInvoice() {
                return isShowInvoice;
            }

            public Integer getOrderWarehouseStatus() {
                return orderWarehouseStatus;
            }

            public int getAuthorFlag() {
                return authorFlag;
            }

            public String getAuthorMobile() {
                return authorMobile;
            }

            public String getContractInfoJson() {
                return contractInfoJson;
            }

            public int getNum() {
                return num;
            }

            public String getSumamt() {
                return sumamt;
            }

            public String getSumqty() {
                return sumqty;
            }

            public String getDeliverySumamt() {
                return deliverySumamt;
            }

            public String getAccountAmt() {
                return accountAmt;
            }

            public long getCreateTime() {
                return createTime;
            }

            public long getLastAccess() {
                return lastAccess;
            }

            public List<AppBuyersOrderItemDTOSBean> getAppBuyersOrderItemDTOS() {
                return appBuyersOrderItemDTOS;
            }

            /**
             * check and receiveCheck are separate flags, so one order can be ticked in two
             * independent selections at once.
             */
            public boolean isCheck() {
                return check;
            }

            public void setCheck(boolean check) {
                this.check = check;
            }

            public boolean isReceiveCheck() {
                return receiveCheck;
            }

            public void setReceiveCheck(boolean receiveCheck) {
                this.receiveCheck = receiveCheck;
            }

            /**
             * Line type that mixes read-only reply fields with setters for the shown text, letting
             * callers overwrite a line in place; onboardPrice and the units have no setter.
             */
            public static class AppBuyersOrderItemDTOSBean implements Serializable {

                private String breedCode;
                private String breedName;
                private String specName;
                private String materialName;
                private String factoryName;
                /**
                 * Boxed, so it is null when absent.
                 */
                private Long warehouseId;
                private String warehouseName;
                /**
                 * Int codes that read as 0 when absent.
                 */
                private int warehouseType;
                private String serialNo;
                /**
                 * baleNum, number and qty are text, so counts and weights arrive as the server
                 * wrote them.
                 */
                private String baleNum;
                private String number;
                private String numUnit;
                private String qty;
                private String averageQty;
                private String onboardPrice;
                private String weightUnit;
                private int weightType;
                private String cityName;
                /** Fixed-point weight, set when a process order's items are shown with this type. */
                private long weight;
                /**
                 * Per-line selection, separate from the order's own check flag; setting one does
                 * not change the other.
                 */
                private boolean check;

                public String getBreedCode() {
                    return breedCode;
                }

                public String getBreedName() {
                    return breedName;
                }

                /**
                 * Overwrites the value from the reply; the old value is not kept.
                 */
                public void setBreedName(String breedName) {
                    this.breedName = breedName;
                }

                public String getSpecName() {
                    return specName;
                }

                public void setSpecName(String specName) {
                    this.specName = specName;
                }

                public String getMaterialName() {
                    return materialName;
                }

                public void setMaterialName(String materialName) {
                    this.materialName = materialName;
                }

                public String getFactoryName() {
                    return factoryName;
                }

                public void setFactoryName(String factoryName) {
                    this.factoryName = factoryName;
                }

                public Long getWarehouseId() {
                    return warehouseId;
                }

                public String getWarehouseName() {
                    return warehouseName;
                }

                public int getWarehouseType() {
                    return warehouseType;
                }

                public String getSerialNo() {
                    return serialNo;
                }

                public void setSerialNo(String serialNo) {
                    this.serialNo = serialNo;
                }

                public String getBaleNum() {
                    return baleNum;
                }

                public String getNumber() {
                    return number;
                }

                public void setNumber(String number) {
                    this.number = number;
                }

                public String getNumUnit() {
                    return numUnit;
                }

                public String getQty() {
                    return qty;
                }

                public void setQty(String qty) {
                    this.qty = qty;
                }

                public String getAverageQty() {
                    return averageQty;
                }

                public String getOnboardPrice() {
                    return onboardPrice;
                }

                public String getWeightUnit() {
                    return weightUnit;
                }

                public int getWeightType() {
                    return weightType;
                }

                public String getCityName() {
                    return cityName;
                }

                public void setWeight(long weight) {
                    this.weight = weight;
                }

                public boolean isCheck() {
                    return check;
                }

                public void setCheck(boolean check) {
                    this.check = check;
                }
            }
        }
    }
}
