/*
 * Holds one page of steel goods rows. The page object carries pageNum, pages and the rows; each
 * row mixes text fields shown as received, numeric ids and times, and the shop and contact fields
 * that tell who sells the goods. Only getters exist, so nothing in these classes alters a row once
 * it is built.
 */
package com.fendevik.myzallsteel.entity;

import java.util.List;

/** Reply listing steel goods on sale, one page at a time. */
public class PopSteelData extends BaseData {
    private DataEntity data;

    public DataEntity getData() {
        return data;
    }

    public static class DataEntity {
        private int pageNum;
        private int pages;
        /**
         * Null when the reply lists no rows, since no default is assigned.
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

        /**
         * One goods row. price, qty and averageQty are text: "电议" or "若干" stand in for a number.
         */
        public static class ListEntity {
            /**
             * A primitive, so a row without an id reads as 0.
             */
            private long id;
            /** 2 marks goods of a shop, which are called through the shop. */
            private int itemType;
            private String categoryName;
            private String specName;
            private String materialName;
            private String factoryName;
            private String warehouseName;
            private String areaName;
            /**
             * Stays text, so code doing arithmetic must rule out the non-numeric words before
             * parsing: "3500" parses, while "电议" makes Double.parseDouble throw
             * NumberFormatException.
             */
            private String price;
            private String qty;
            private String averageQty;
            private String num;
            private String quantityUnit;
            private String weightUnit;
            private String weightWay;
            /**
             * A primitive that reads 0 when absent, while updateTime below is boxed and reads
             * null.
             */
            private long createTime;
            /** Boxed; callers unbox it, so it must be present. */
            private Long updateTime;
            private long shopId;
            private String shopName;
            private String linker;
            private String phone;

            public long getId() {
                return id;
            }

            /**
             * Any value other than 2 means the row is not a shop's; an absent type reads as 0.
             */
            public int getItemType() {
                return itemType;
            }

            public String getCategoryName() {
                return categoryName;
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

            public String getAreaName() {
                return areaName;
            }

            public String getPrice() {
                return price;
            }

            public String getQty() {
                return qty;
            }

            public String getAverageQty() {
                return averageQty;
            }

            public String getNum() {
                return num;
            }

            public String getQuantityUnit() {
                return quantityUnit;
            }

            public String getWeightUnit() {
                return weightUnit;
            }

            public String getWeightWay() {
                return weightWay;
            }

            public long getCreateTime() {
                return createTime;
            }

            /**
             * Comparing two of these with == compares the boxes, not the times; use equals or
             * unbox first.
             */
            public Long getUpdateTime() {
                return updateTime;
            }

            public long getShopId() {
                return shopId;
            }

            public String getShopName() {
                return shopName;
            }

            public String getLinker() {
                return linker;
            }

            public String getPhone() {
                return phone;
            }
        }
    }
}
