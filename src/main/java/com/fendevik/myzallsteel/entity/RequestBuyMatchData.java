/*
 * Holds the goods matching one purchase request as a single list with no page numbers, so all
 * matches come in one reply. Each row holds only text: names, amounts, price, place and a contact.
 */
package com.fendevik.myzallsteel.entity;

import java.util.List;

/** Reply listing the goods that match one purchase request. */
public class RequestBuyMatchData extends BaseData {
    private DataEntity data;

    public DataEntity getData() {
        return data;
    }

    public static class DataEntity {
        /**
         * Null when the reply has no list; nothing assigns an empty default.
         */
        private List<ListEntity> list;

        public List<ListEntity> getList() {
            return list;
        }

        /** One matching goods row. price and qty are text: "电议" or "若干" stand in for a number. */
        public static class ListEntity {
            private String categoryName;
            private String specName;
            private String materialName;
            private String num;
            private String qty;
            /**
             * As in PopSteelData, price is text; parse only after ruling out the non-numeric
             * words, since "电议" makes Double.parseDouble throw NumberFormatException.
             */
            private String price;
            private String areaName;
            private String warehouseName;
            /**
             * linker and phone name whom to call about this row.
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

            public String getNum() {
                return num;
            }

            public String getQty() {
                return qty;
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
