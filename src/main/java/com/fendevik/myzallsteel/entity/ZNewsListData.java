/*
 * Holds one page of news articles: paging counters on data, and a list of summaries with id,
 * title, source, logo, publish time and read count. Every value is read-only, and the primitive
 * ones fall back to 0 when absent.
 */
package com.fendevik.myzallsteel.entity;

import java.util.List;

/** Reply listing news articles, one page at a time. */
public class ZNewsListData extends BaseData {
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
            private String title;
            private String source;
            private String appLogo;
            /**
             * Primitive long, so a missing time reads 0.
             */
            private long publishTime;
            /**
             * Plain int count, 0 when absent.
             */
            private int readNum;

            public long getId() {
                return id;
            }

            public String getTitle() {
                return title;
            }

            public String getSource() {
                return source;
            }

            public String getAppLogo() {
                return appLogo;
            }

            public long getPublishTime() {
                return publishTime;
            }

            public int getReadNum() {
                return readNum;
            }
        }
    }
}
