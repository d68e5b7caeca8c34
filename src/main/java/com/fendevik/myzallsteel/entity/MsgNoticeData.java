/*
 * Holds one page of order notices as nested plain objects: the page holds its rows, and each row
 * may hold the order items it concerns. Every field has only a getter, so nothing in these classes
 * changes a value once it is built.
 */
package com.fendevik.myzallsteel.entity;

import java.util.List;

/** Reply to the order-message query: one page of notices. */
public class MsgNoticeData extends BaseData {
    /**
     * Stays null when the reply carries no data object, so check it before reading the page.
     */
    private DataEntity data;

    public DataEntity getData() {
        return data;
    }

    public static class DataEntity {
        private int pageNum;
        private int pages;
        /**
         * Left null when absent, since nothing here assigns an empty default.
         */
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

        public static class ListEntity {
            private String title;
            /** Milliseconds since the epoch. */
            private long createTime;
            /** 1 for an order notice that opens the order; boxed, so absent reads null. */
            private Integer isJump;
            private String orderCode;
            /** Id of the order the notice is about. */
            private long sourceId;
            private String actualWeight;
            private String plateNo;
            private String note;
            /**
             * Null when absent, so iterate only after a null check.
             */
            private List<AppBuyersOrderItemsEntity> appBuyersOrderItems;

            public String getTitle() {
                return title;
            }

            /**
             * A primitive, so a missing time reads as 0, which is the epoch itself rather than no
             * time.
             */
            public long getCreateTime() {
                return createTime;
            }

            /**
             * Returns the box as it is; assigning it to an int throws NullPointerException when
             * the field was absent, so compare with Integer.valueOf(1).equals(getIsJump()).
             */
            public Integer getIsJump() {
                return isJump;
            }

            public String getOrderCode() {
                return orderCode;
            }

            /**
             * A primitive long, so an absent id reads as 0 rather than null.
             */
            public long getSourceId() {
                return sourceId;
            }

            public String getActualWeight() {
                return actualWeight;
            }

            public String getPlateNo() {
                return plateNo;
            }

            public String getNote() {
                return note;
            }

            public List<AppBuyersOrderItemsEntity> getAppBuyersOrderItems() {
                return appBuyersOrderItems;
            }

            public static class AppBuyersOrderItemsEntity {
                private String breedName;
                private String specName;
                private String materialName;

                public String getBreedName() {
                    return breedName;
                }

                public String getSpecName() {
                    return specName;
                }

                public String getMaterialName() {
                    return materialName;
                }
            }
        }
    }
}
