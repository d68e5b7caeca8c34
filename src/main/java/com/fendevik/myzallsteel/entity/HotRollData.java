/*
 * Holds two lists for one screen inside DataEntity: index rows in hostList and city prices in
 * priceList. HostListEntity is also reused by FutureTypeData, so its fields describe a row in both
 * replies. Every value, numbers included, is a String, so any comparison or arithmetic on a price
 * or change needs parsing first.
 */
package com.fendevik.myzallsteel.entity;

import java.util.List;

/** Reply to getHotAndRollDataService: hot price indexes and the rolling price list. */
public class HotRollData extends BaseData {

    private DataEntity data;

    public DataEntity getData() {
        return data;
    }

    public static class DataEntity {

        /**
         * getHostList and getPriceList return the stored lists, not copies, so edits made through
         * them change this object.
         */
        private List<HostListEntity> hostList;
        private List<PriceListEntity> priceList;

        public List<HostListEntity> getHostList() {
            return hostList;
        }

        public List<PriceListEntity> getPriceList() {
            return priceList;
        }

        /** An index row; the codes and names are its three levels for the price detail screen. */
        public static class HostListEntity {

            private String name;
            private String valStr;
            /** Signed change as text; the percent is shown beside it. */
            private String riseFallVal;
            private String riseFallPercent;
            /**
             * Each level keeps its code next to its name, so the row alone carries its first,
             * second and third level.
             */
            private String firstCode;
            private String firstName;
            private String secondCode;
            private String secondName;
            private String thirdCode;
            private String thirdName;
            private String unit;

            public String getName() {
                return name;
            }

            public String getValStr() {
                return valStr;
            }

            public String getRiseFallVal() {
                return riseFallVal;
            }

            public String getRiseFallPercent() {
                return riseFallPercent;
            }

            public String getFirstCode() {
                return firstCode;
            }

            public String getFirstName() {
                return firstName;
            }

            public String getSecondCode() {
                return secondCode;
            }

            public String getSecondName() {
                return secondName;
            }

            public String getThirdCode() {
                return thirdCode;
            }

            public String getThirdName() {
                return thirdName;
            }

            public String getUnit() {
                return unit;
            }
        }

        public static class PriceListEntity {

            /**
             * One city's price for one category; cityName and categoryName together label the row.
             */
            private String cityName;
            private String categoryName;
            private String price;
            /** Signed change as text. */
            private String priceIimit;

            public String getCityName() {
                return cityName;
            }

            public String getCategoryName() {
                return categoryName;
            }

            public String getPrice() {
                return price;
            }

            public String getPriceIimit() {
                return priceIimit;
            }
        }
    }
}
