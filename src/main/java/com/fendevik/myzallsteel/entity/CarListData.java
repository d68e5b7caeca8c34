/*
 * Maps the cart reply as nested read-only classes. data holds list, and each ListEntity is one
 * cart line with its id, status, count and selection. Its cartDataDTO carries the goods' names,
 * price, average weight and stock. With no setters, values can only arrive by filling the fields
 * reflectively when the reply is parsed. A missing object such as data, list or cartDataDTO stays
 * null, so readers must check each level before going down.
 */
package com.fendevik.myzallsteel.entity;

import java.util.List;

/** Reply to queryCartService: the signed-in user's cart. */
public class CarListData extends BaseData {

    private DataEntity data;

    public DataEntity getData() {
        return data;
    }

    public static class DataEntity {

        private List<ListEntity> list;

        public List<ListEntity> getList() {
            return list;
        }

        public static class ListEntity {

            /**
             * This is a boxed Long, so it is null when the reply omits it.
             */
            private Long id;
            /** 1: the goods can still be bought. */
            private int status;
            /**
             * This is the count in the cart, kept apart from the stock count cartDataDTO.num.
             * Nothing here keeps it at or below the stock.
             */
            private int num;
            /**
             * It is a primitive, so a reply without this key leaves it false.
             */
            private boolean selected;
            private CartDataDTOEntity cartDataDTO;

            public Long getId() {
                return id;
            }

            public int getStatus() {
                return status;
            }

            public int getNum() {
                return num;
            }

            public boolean isSelected() {
                return selected;
            }

            public CartDataDTOEntity getCartDataDTO() {
                return cartDataDTO;
            }

            public static class CartDataDTOEntity {

                private String categoryName;
                private String specName;
                private String materialName;
                private String factoryName;
                private String areaName;
                private String warehouseName;
                /** Price and average weight arrive as text. */
                private String price;
                private String averageQty;
                private String weightWay;
                /** Pieces in stock. */
                private int num;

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

                public String getAverageQty() {
                    return averageQty;
                }

                public String getWeightWay() {
                    return weightWay;
                }

                public int getNum() {
                    return num;
                }
            }
        }
    }
}
