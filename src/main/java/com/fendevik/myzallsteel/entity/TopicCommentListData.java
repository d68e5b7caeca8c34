/*
 * Holds one page of comments from the server. getData gives the page: pageNum and pages describe
 * where it sits in the paging, and list holds the comments. No class here has setters, so every
 * value comes from parsing the reply; a field the reply lacks keeps its Java default (null, or 0
 * for the numbers).
 */
package com.fendevik.myzallsteel.entity;

import java.util.List;

/** Reply listing comments on a topic or an article, one page at a time. */
public class TopicCommentListData extends BaseData {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        /**
         * The page this reply holds; pages is the page count. Comparing the two, for example
         * pageNum 3 of pages 3, shows whether a later page exists.
         */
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
            /**
             * Primitive, so a comment whose id is missing from the reply reads as 0 rather than
             * null.
             */
            private long id;
            private String content;
            private long createTime;
            /** Primitive so that Intent.putExtra stores it as a long. */
            private long creatorId;
            private String creator;
            private String creatorPortrait;

            public long getId() {
                return id;
            }

            public String getContent() {
                return content;
            }

            public long getCreateTime() {
                return createTime;
            }

            public long getCreatorId() {
                return creatorId;
            }

            public String getCreator() {
                return creator;
            }

            public String getCreatorPortrait() {
                return creatorPortrait;
            }
        }
    }
}
