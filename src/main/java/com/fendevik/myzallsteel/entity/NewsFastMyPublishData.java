/*
 * Holds one page of the user's own fast news posts; each post reuses the picture type nested in
 * FindFastNewsListData, so both lists carry pictures in the same shape.
 */
package com.fendevik.myzallsteel.entity;

import java.util.List;

/** Reply to the query of the fast news the current user published. */
public class NewsFastMyPublishData extends BaseData {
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
            private String content;
            /**
             * A primitive long, so an absent time reads as 0.
             */
            private long createTime;
            /** Attached pictures; may be null. */
            private List<FindFastNewsListData.DataBean.TopicFilesBean> topicFiles;

            public long getId() {
                return id;
            }

            public String getContent() {
                return content;
            }

            public long getCreateTime() {
                return createTime;
            }

            /**
             * Returns the list itself, not a copy, so changes a caller makes to it show up in this
             * post.
             */
            public List<FindFastNewsListData.DataBean.TopicFilesBean> getTopicFiles() {
                return topicFiles;
            }
        }
    }
}
