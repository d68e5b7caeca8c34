/*
 * Gathers one item from each of six areas into DataEntity: a finance summary, the latest buyer
 * order, seller order, delivery and invoice, and a topic list. Each area is its own nested type
 * read through getters; nothing here assigns a field, so an area that is never set stays null.
 * Times are longs, and billingTime alone is a boxed Long, so it is the only time that can be null.
 * Money, weights and quantities are Strings throughout.
 */
package com.fendevik.myzallsteel.entity;

import java.util.List;

/** Reply to the home dashboard query: the latest of each kind of business. */
public class IndexDynamicData extends BaseData {

    private DataEntity data;

    public DataEntity getData() {
        return data;
    }

    public static class DataEntity {

        /**
         * The six references are independent; any may be null while the others are set, so check
         * each before use.
         */
        private ScFinanceDataEntity scFinanceData;
        private BuyersOrderResultEntity buyersOrderResult;
        private SellerOrderResultEntity sellerOrderResult;
        private DeliveryResultEntity deliveryResult;
        private InvoiceResultEntity invoiceResult;
        private TopicResultEntity topicResult;

        public ScFinanceDataEntity getScFinanceData() {
            return scFinanceData;
        }

        public BuyersOrderResultEntity getBuyersOrderResult() {
            return buyersOrderResult;
        }

        public SellerOrderResultEntity getSellerOrderResult() {
            return sellerOrderResult;
        }

        public DeliveryResultEntity getDeliveryResult() {
            return deliveryResult;
        }

        public InvoiceResultEntity getInvoiceResult() {
            return invoiceResult;
        }

        public TopicResultEntity getTopicResult() {
            return topicResult;
        }

        public static class ScFinanceDataEntity {

            /** Whether the company has a finance record to show. */
            private boolean entpMsg;
            /**
             * The count and amounts sit one level deeper, in a child type, next to the entpMsg
             * flag.
             */
            private ScFinanceDataChildEntity data;

            public boolean isEntpMsg() {
                return entpMsg;
            }

            public ScFinanceDataChildEntity getData() {
                return data;
            }

            public static class ScFinanceDataChildEntity {

                /**
                 * A plain int beside three String amounts; the amounts are not parsed here, so
                 * compare or sum them only after converting.
                 */
                private int count;
                private String creditAmt;
                private String usableamt;
                private String usedamt;

                public int getCount() {
                    return count;
                }

                public String getCreditAmt() {
                    return creditAmt;
                }

                public String getUsableamt() {
                    return usableamt;
                }

                public String getUsedamt() {
                    return usedamt;
                }
            }
        }

        /**
         * Holds the latest buyer order: its code, status, member, last access time and item rows.
         */
        public static class BuyersOrderResultEntity {

            /** MainOrderDynamic keeps the order id in an int. */
            private int id;
            /**
             * Buyer orders carry orderCode; the seller result uses bContractCode instead, so the
             * two code fields are not interchangeable.
             */
            private String orderCode;
            /**
             * Text here and in SellerOrderResultEntity, but an int in DeliveryResultEntity, so the
             * same name has different types across areas.
             */
            private String status;
            private String memberName;
            /**
             * Primitive long, so an unset time reads 0 rather than null.
             */
            private long lastAccess;
            /**
             * Each row keeps breed, number with numUnit, onboardPrice and a weight unit, all as
             * text.
             */
            private List<AppBuyersOrderItemDTOSEntity> appBuyersOrderItemDTOS;

            public int getId() {
                return id;
            }

            public String getOrderCode() {
                return orderCode;
            }

            public String getStatus() {
                return status;
            }

            public String getMemberName() {
                return memberName;
            }

            public long getLastAccess() {
                return lastAccess;
            }

            public List<AppBuyersOrderItemDTOSEntity> getAppBuyersOrderItemDTOS() {
                return appBuyersOrderItemDTOS;
            }

            public static class AppBuyersOrderItemDTOSEntity {

                private String breedName;
                private String number;
                private String numUnit;
                private String onboardPrice;
                private String weightUnit;

                public String getBreedName() {
                    return breedName;
                }

                public String getNumber() {
                    return number;
                }

                public String getNumUnit() {
                    return numUnit;
                }

                public String getOnboardPrice() {
                    return onboardPrice;
                }

                public String getWeightUnit() {
                    return weightUnit;
                }
            }
        }

        /**
         * Seller-side counterpart of the buyer result, with its own item type.
         */
        public static class SellerOrderResultEntity {

            /**
             * An int like the buyer id, while the delivery and invoice ids are long.
             */
            private int id;
            private String bContractCode;
            private String status;
            private String memberName;
            private long lastAccess;
            /**
             * Seller rows give weight and price rather than number and numUnit, so their shape
             * differs from buyer rows.
             */
            private List<AppSellerOrderItemDTOSEntity> appSellerOrderItemDTOS;

            public int getId() {
                return id;
            }

            public String getBContractCode() {
                return bContractCode;
            }

            public String getStatus() {
                return status;
            }

            public String getMemberName() {
                return memberName;
            }

            public long getLastAccess() {
                return lastAccess;
            }

            public List<AppSellerOrderItemDTOSEntity> getAppSellerOrderItemDTOS() {
                return appSellerOrderItemDTOS;
            }

            public static class AppSellerOrderItemDTOSEntity {

                private String breedName;
                private String weight;
                private String weightUnit;
                private String price;

                public String getBreedName() {
                    return breedName;
                }

                public String getWeight() {
                    return weight;
                }

                public String getWeightUnit() {
                    return weightUnit;
                }

                public String getPrice() {
                    return price;
                }
            }
        }

        /**
         * Latest delivery: order code, warehouse, member, a numeric status and the last access
         * time.
         */
        public static class DeliveryResultEntity {

            /**
             * A long id, unlike the int ids of the two order results.
             */
            private long id;
            private String orderCode;
            private String warehouseName;
            private String memberName;
            /** 1: waiting for the goods to be released; see MainTakeGoodsDynamic for the others. */
            private int status;
            private long lastAccess;

            public long getId() {
                return id;
            }

            public String getOrderCode() {
                return orderCode;
            }

            public String getWarehouseName() {
                return warehouseName;
            }

            public String getMemberName() {
                return memberName;
            }

            public int getStatus() {
                return status;
            }

            public long getLastAccess() {
                return lastAccess;
            }
        }

        /**
         * Latest invoice: number, amount as text, member and billing time.
         */
        public static class InvoiceResultEntity {

            private long id;
            private String invoiceNumber;
            private String amount;
            private String memberName;
            /**
             * The only boxed time in this class, so it may be null where lastAccess and createTime
             * read 0.
             */
            private Long billingTime;

            public long getId() {
                return id;
            }

            public String getInvoiceNumber() {
                return invoiceNumber;
            }

            public String getAmount() {
                return amount;
            }

            public String getMemberName() {
                return memberName;
            }

            public Long getBillingTime() {
                return billingTime;
            }
        }

        /**
         * Topics for the dashboard, plus one dyMsg flag for the whole list.
         */
        public static class TopicResultEntity {

            /** Whether there is an unread topic. */
            private boolean dyMsg;
            /**
             * Returned without copying, like the other lists here.
             */
            private List<ListEntity> list;

            public boolean isDyMsg() {
                return dyMsg;
            }

            public List<ListEntity> getList() {
                return list;
            }

            /**
             * One topic: creator with portrait, creation time and counts of goods and comments.
             */
            public static class ListEntity {

                private long id;
                private String titile;
                private String creator;
                private String creatorPortrait;
                private long createTime;
                /**
                 * goodsNum and commentNum are ints, so unset counts read 0.
                 */
                private int goodsNum;
                private int commentNum;

                public long getId() {
                    return id;
                }

                public String getTitile() {
                    return titile;
                }

                public String getCreator() {
                    return creator;
                }

                public String getCreatorPortrait() {
                    return creatorPortrait;
                }

                public long getCreateTime() {
                    return createTime;
                }

                public int getGoodsNum() {
                    return goodsNum;
                }

                public int getCommentNum() {
                    return commentNum;
                }
            }
        }
    }
}
