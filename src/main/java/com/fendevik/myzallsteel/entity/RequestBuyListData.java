/*
 * Holds one page of the purchase requests the user published. Each row carries its id, a numeric
 * status with ready-made text, three category names, spec, place, amount, delivery time, phone and
 * note. Only getters exist, so the rows stay as they were built.
 */
package com.fendevik.myzallsteel.entity;

import java.util.List;

/** Reply listing the purchase requests the user published, one page at a time. */
public class RequestBuyListData extends BaseData {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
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
            private long id;
            /**
             * status and statusStr arrive separately; nothing here keeps them in step, so display
             * code can show the text without mapping the number.
             */
            private int status;
            private String statusStr;
            private String firstCategoryName;
            private String secondCategoryName;
            /**
             * Three names, one per category level, with no codes.
             */
            private String thirdCategoryName;
            private String spec;
            private String material;
            private String factory;
            private String province;
            private String city;
            /** Tons wanted; 0 or less means not given. */
            private int num;
            /** Milliseconds since the epoch; 0 or less means not given. */
            private long deliveryTime;
            private String phone;
            private String note;

            public long getId() {
                return id;
            }

            public int getStatus() {
                return status;
            }

            public String getStatusStr() {
                return statusStr;
            }

            public String getFirstCategoryName() {
                return firstCategoryName;
            }

            public String getSecondCategoryName() {
                return secondCategoryName;
            }

            public String getThirdCategoryName() {
                return thirdCategoryName;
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

            /**
             * A primitive, so an amount left out of the reply reads as 0 and lands in the
             * not-given case; 25 means 25 tons.
             */
            public int getNum() {
                return num;
            }

            /**
             * Likewise 0 when absent, so a missing date is treated as not given rather than as the
             * epoch.
             */
            public long getDeliveryTime() {
                return deliveryTime;
            }

            public String getPhone() {
                return phone;
            }

            public String getNote() {
                return note;
            }
        }
    }
}
