/*
 * Maps one page of steel goods for the find-goods screens. DataEntity gives the page position and
 * a list of ListEntity rows, and each row describes one offer: category, spec, material, origin,
 * area and warehouse, price and quantities, a picture and the trader to contact. All fields are
 * read-only and filled by deserialization, and numbers arrive as strings that need parsing before
 * any arithmetic.
 */
package com.fendevik.myzallsteel.entity;

import java.util.List;

/** Reply listing steel goods in the find-goods screens, one page at a time. */
public class SteelItemData extends BaseData {
    /**
     * Null when the reply has no data member.
     */
    private DataEntity data;

    public DataEntity getData() {
        return data;
    }

    public static class DataEntity {
        /**
         * Paired with pages: when pageNum reaches pages there is nothing more to request, e.g.
         * pageNum 3 of pages 3.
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

        public static class ListEntity {
            private String categoryName;
            private String specName;
            private String materialName;
            private String factoryName;
            private String areaName;
            private String warehouseName;
            /**
             * Price and both quantities are strings, so an empty or non-numeric value reaches the
             * screen as is unless the caller parses it.
             */
            private String price;
            private String qty;
            private String averageQty;
            private String quantityUnit;
            /**
             * Quantity and weight each carry their own unit string, so the numbers can be shown
             * next to whatever unit the server sends.
             */
            private String weightUnit;
            /** Full picture URL. */
            private String itemPicture;
            /**
             * The trader's name; together with field1 it gives everything a contact action for
             * this row needs.
             */
            private String adminName;
            /** Phone number of the trader. */
            private String field1;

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

            public String getAreaName() {
                return areaName;
            }

            public String getWarehouseName() {
                return warehouseName;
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

            public String getQuantityUnit() {
                return quantityUnit;
            }

            public String getWeightUnit() {
                return weightUnit;
            }

            /**
             * Holds a full URL, so it can be loaded as is, without adding a host.
             */
            public String getItemPicture() {
                return itemPicture;
            }

            public String getAdminName() {
                return adminName;
            }

            public String getField1() {
                return field1;
            }
        }
    }
}
