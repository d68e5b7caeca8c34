/*
 * Holds one page of purchase requests for the buying hall. Each row keeps category names at three
 * levels, spec, place and times as received, plus a countDown field that does not come from the
 * reply and is the only value callers can change. Rows are Serializable while the page object is
 * not, so a single row can go into a Bundle but the page cannot.
 */
package com.fendevik.myzallsteel.entity;

import java.io.Serializable;
import java.util.List;

/** Reply listing purchase requests in the buying hall, one page at a time. */
public class QueryBuyListData extends BaseData {
    private DataEntity data;

    public DataEntity getData() {
        return data;
    }

    public static class DataEntity {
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

        /** One purchase request; Serializable so it can travel in a Bundle. */
        public static class ListEntity implements Serializable {
            /** 1 while the request is open. */
            private int status;
            private String firstCategoryName;
            private String secondCategoryName;
            private String categoryName;
            private String spec;
            private String material;
            private String factory;
            private String province;
            private String city;
            private String num;
            private long deliveryTime;
            /** When the request closes, milliseconds since the epoch. */
            private long finalTime;
            /**
             * Seconds left until finalTime; not sent by the server, the hall screen sets it and
             * counts it down.
             */
            private int countDown;

            /**
             * Any value but 1 means not open; an absent status reads as 0, so it counts as not
             * open too.
             */
            public int getStatus() {
                return status;
            }

            public String getFirstCategoryName() {
                return firstCategoryName;
            }

            public String getSecondCategoryName() {
                return secondCategoryName;
            }

            public String getCategoryName() {
                return categoryName;
            }

            public String getSpec() {
                return spec;
            }

            public String getMaterial() {
                return material;
            }

            public String getFactory() {
                return factory;
            }

            public String getProvince() {
                return province;
            }

            public String getCity() {
                return city;
            }

            public String getNum() {
                return num;
            }

            public long getDeliveryTime() {
                return deliveryTime;
            }

            public long getFinalTime() {
                return finalTime;
            }

            /**
             * The field is not transient, so a count that has been set travels with the row when
             * it is serialized.
             */
            public int getCountDown() {
                return countDown;
            }

            /**
             * Example: finalTime 1,000,000 ms and a clock of 910,000 ms leave 90 seconds; the
             * setter does no range check, so a past finalTime yields a negative count unless the
             * caller clamps it.
             */
            public void setCountDown(int countDown) {
                this.countDown = countDown;
            }
        }
    }
}
