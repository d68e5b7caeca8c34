/*
 * Maps a paged ranking reply. pageNum and pages tell a pager where it stands, and list holds that
 * page's breeds with their weights as text.
 */
package com.fendevik.myzallsteel.entity;

import java.util.List;

/** Reply to the breed ranking query: one page of breeds by weight. */
public class CategoryRankData extends BaseData {

    private DataEntity data;

    public DataEntity getData() {
        return data;
    }

    public static class DataEntity {

        /**
         * pageNum and pages are primitives, so a reply without them leaves both at 0.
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

            private String breedName;
            /**
             * The weight is text and must be parsed before it can be compared or summed; it is
             * null if the reply omits it.
             */
            private String realWeight;

            public String getBreedName() {
                return breedName;
            }

            public String getRealWeight() {
                return realWeight;
            }
        }
    }
}
