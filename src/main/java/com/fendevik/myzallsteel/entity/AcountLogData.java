/*
 * Reply entity for one page of account log entries, nested as data, then the paging values, then
 * the rows; every value is read through a getter and none has a setter.
 */
package com.fendevik.myzallsteel.entity;

import java.util.List;

/** Reply to the balance-log query: one page of account log rows. */
public class AcountLogData extends BaseData {

    private DataEntity data;

    public DataEntity getData() {
        return data;
    }

    public static class DataEntity {

        /**
         * Paging values as the server sends them; a missing one reads as 0.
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
             * Primitive, so an absent id reads as 0 rather than null.
             */
            private long id;
            private String memberName;
            /** Milliseconds since the epoch, sent as text. */
            private String logTime;
            private String buzType;
            /** Signed amount as text; a positive value is shown as income. */
            private String amount;

            public long getId() {
                return id;
            }

            public String getMemberName() {
                return memberName;
            }

            public String getLogTime() {
                return logTime;
            }

            public String getBuzType() {
                return buzType;
            }

            public String getAmount() {
                return amount;
            }
        }
    }
}
