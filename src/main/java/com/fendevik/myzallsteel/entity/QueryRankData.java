/*
 * Holds one page of ranking rows, each a member name and a total weight kept as text.
 */
package com.fendevik.myzallsteel.entity;

import java.util.List;

/** Reply to the sales ranking query, one page at a time. */
public class QueryRankData extends BaseData {
    private DataEntity data;

    public DataEntity getData() {
        return data;
    }

    public static class DataEntity {
        /**
         * pageNum is the page held and pages the count of pages.
         */
        private int pageNum;
        private int pages;
        /**
         * Null when absent.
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
            private String memberName;
            /** Tons, as text. */
            private String totalWeight;

            public String getMemberName() {
                return memberName;
            }

            /**
             * Text, so sorting or summing needs a parse first; compared as strings, "9" sorts
             * after "10".
             */
            public String getTotalWeight() {
                return totalWeight;
            }
        }
    }
}
