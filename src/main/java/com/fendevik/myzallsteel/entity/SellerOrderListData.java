/*
 * Maps one page of the seller's sales order list. DataBean gives the page position and a list of
 * ListBean rows, and each row carries the order header and a short list of goods lines with price
 * and weight. All fields are read-only and filled by deserialization. Money and weight values are
 * strings and must be parsed before any arithmetic.
 */
package com.fendevik.myzallsteel.entity;

import java.util.List;

/** Reply listing the seller's sales orders, one page at a time. */
public class SellerOrderListData extends BaseData {
    /**
     * Null when the reply has no data member.
     */
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        /**
         * Together with pages, this tells a list screen whether more pages remain; for example,
         * pageNum 2 with pages 3 leaves one page to load.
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

        public static class ListBean {
            /**
             * Primitive long, so an absent id reads 0.
             */
            private long id;
            private String bContractCode;
            /** Shown as is, e.g. "已完成", "已关闭". */
            private String status;
            /**
             * A numeric code kept apart from the text status; the two can disagree, and each must
             * be read on its own.
             */
            private int auditStatus;
            private String memberName;
            private long orderTime;
            /**
             * Primitive long like orderTime, so a missing value reads 0.
             */
            private long lastAccess;
            private String amt;
            /**
             * A separate string from amt, so the ordered and the actually taken amounts can
             * differ, and either can be empty.
             */
            private String realAmt;
            /** Number of goods lines. */
            private int num;
            /**
             * Holds the goods lines themselves; num can be shown without walking this list, which
             * may be null when the reply omits it.
             */
            private List<AppSellerOrderItemDTOSBean> appSellerOrderItemDTOS;

            public long getId() {
                return id;
            }

            public String getBContractCode() {
                return bContractCode;
            }

            public String getStatus() {
                return status;
            }

            public int getAuditStatus() {
                return auditStatus;
            }

            public String getMemberName() {
                return memberName;
            }

            public long getOrderTime() {
                return orderTime;
            }

            public long getLastAccess() {
                return lastAccess;
            }

            public String getAmt() {
                return amt;
            }

            public String getRealAmt() {
                return realAmt;
            }

            public int getNum() {
                return num;
            }

            public List<AppSellerOrderItemDTOSBean> getAppSellerOrderItemDTOS() {
                return appSellerOrderItemDTOS;
            }

            /**
             * Narrower than the detail reply's line type: it has price but no factory, warehouse
             * or piece counts, so the two types are not interchangeable.
             */
            public static class AppSellerOrderItemDTOSBean {
                private String breedName;
                private String spec;
                private String material;
                private String price;
                private String weight;
                private String weightUnit;

                public String getBreedName() {
                    return breedName;
                }

                public String getSpec() {
                    return spec;
                }

                public String getMaterial() {
                    return material;
                }

                public String getPrice() {
                    return price;
                }

                public String getWeight() {
                    return weight;
                }

                public String getWeightUnit() {
                    return weightUnit;
                }
            }
        }
    }
}
