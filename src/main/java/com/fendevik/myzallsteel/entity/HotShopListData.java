/*
 * Holds one page of shops inside DataBean: pageNum and pages place the page among all pages and
 * list holds its rows. Each row carries a long id, the company name, a breed text, a logo and an
 * int ratio.
 */
package com.fendevik.myzallsteel.entity;

import java.util.List;

/** Reply to queryMoodsShopService: one page of popular shops. */
public class HotShopListData extends BaseData {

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

        /**
         * Returns the stored list, not a copy.
         */
        public List<ListBean> getList() {
            return list;
        }

        public static class ListBean {

            private long id;
            private String companyName;
            private String breedNameStr;
            private String logo;
            /**
             * A plain int; nothing here bounds its range.
             */
            private int ratio;

            public long getId() {
                return id;
            }

            public String getCompanyName() {
                return companyName;
            }

            public String getBreedNameStr() {
                return breedNameStr;
            }

            public String getLogo() {
                return logo;
            }

            public int getRatio() {
                return ratio;
            }
        }
    }
}
