/*
 * Maps a paged fast-news reply. pageNum and pages describe the paging. Each list item carries its
 * content, creation time, category type, source title and address, and attached files.
 */
package com.fendevik.myzallsteel.entity;

import java.util.List;

/** Reply to queryZGMessageService: one page of fast news. */
public class FindFastNewsListData extends BaseData {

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

            private String content;
            /**
             * It is a raw long, with no conversion here.
             */
            private long createTime;
            /** 1: steel; 2 to 4: other categories. */
            private int type;
            private String originalTitle;
            private String originalUrl;
            /**
             * It is null when the reply omits attachments, so check it before iterating.
             */
            private List<TopicFilesBean> topicFiles;

            public String getContent() {
                return content;
            }

            public long getCreateTime() {
                return createTime;
            }

            public int getType() {
                return type;
            }

            public String getOriginalTitle() {
                return originalTitle;
            }

            public String getOriginalUrl() {
                return originalUrl;
            }

            public List<TopicFilesBean> getTopicFiles() {
                return topicFiles;
            }
        }

        public static class TopicFilesBean {

            /** Path relative to the file host. */
            private String url;

            public String getUrl() {
                return url;
            }

            public void setUrl(String url) {
                this.url = url;
            }
        }
    }
}
