/*
 * Reply entity for the market goods list: one page of shops, where each shop carries its name,
 * logo, a breed name, a ratio, a star flag, a preferential text and a list of goods lines. Every
 * value in a goods line is text, including quantity and price, which lets the server send words in
 * place of numbers, as noted on qty and price. Any numeric use has to rule those words out before
 * parsing.
 */
package com.fendevik.myzallsteel.entity;

import java.util.List;

/** Reply to the market goods query: one page of shops, each with some of its goods. */
public class BazaarGoodsData extends BaseData {

    private DataEntity data;

    public DataEntity getData() {
        return data;
    }

    public static class DataEntity {

        /**
         * Paging values as sent; both read as 0 when absent.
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

            /**
             * Primitive id, so it reads as 0 when absent.
             */
            private long shopId;
            private String shopName;
            private String logo;
            private String breedName;
            /**
             * Whole number that reads as 0 when absent.
             */
            private int ratio;
            /**
             * Reads as false when absent.
             */
            private boolean starChoose;
            private String preferential;
            private List<DataListEntity> dataList;

            public long getShopId() {
                return shopId;
            }

            public String getShopName() {
                return shopName;
            }

            public String getLogo() {
                return logo;
            }

            public String getBreedName() {
                return breedName;
            }

            public int getRatio() {
                return ratio;
            }

            public boolean isStarChoose() {
                return starChoose;
            }

            public String getPreferential() {
                return preferential;
            }

            public List<DataListEntity> getDataList() {
                return dataList;
            }

            public static class DataListEntity {

                private String categoryName;
                private String specName;
                private String materialName;
                /** "若干" when the quantity is open. */
                private String qty;
                /**
                 * Text as well, like every other value of a goods line.
                 */
                private String averageQty;
                private String num;
                private String weightUnit;
                private String quantityUnit;
                /** "电议" when the price is given by phone. */
                private String price;
                private String areaName;
                private String warehouseName;
                /**
                 * Contact name and phone for this goods line, both text, with no check of their
                 * format here.
                 */
                private String linker;
                private String phone;

                public String getCategoryName() {
                    return categoryName;
                }

                public String getSpecName() {
                    return specName;
                }

                public String getMaterialName() {
                    return materialName;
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

                public String getWeightUnit() {
                    return weightUnit;
                }

                public String getQuantityUnit() {
                    return quantityUnit;
                }

                public String getPrice() {
                    return price;
                }

                public String getAreaName() {
                    return areaName;
                }

                public String getWarehouseName() {
                    return warehouseName;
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
}
