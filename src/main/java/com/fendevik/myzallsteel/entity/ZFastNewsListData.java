/*
 * Holds one page of fast news, nested by day: data contains msgDTOList, one entry per date, and
 * each entry's list holds that day's items. Paging fields sit on data, not on the days. For
 * example, a page with two days of 3 and 2 items holds five items, and laid out as one header per
 * day plus one row per item it gives seven rows.
 */
package com.fendevik.myzallsteel.entity;

import java.util.List;

/** Reply listing fast news grouped by day, one page at a time. */
public class ZFastNewsListData extends BaseData {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        /**
         * Paging counters for the whole page, read as given: pageNum is the page returned and
         * pages the page count.
         */
        private int pageNum;
        private int pages;
        private List<MsgDTOListBean> msgDTOList;

        public int getPageNum() {
            return pageNum;
        }

        public int getPages() {
            return pages;
        }

        public List<MsgDTOListBean> getMsgDTOList() {
            return msgDTOList;
        }

        /** The news of one day. */
        public static class MsgDTOListBean {
            /** "yyyy-MM-dd". */
            private String date;
            /**
             * Null, not empty, when the reply leaves it out.
             */
            private List<ListBean> list;

            public String getDate() {
                return date;
            }

            public List<ListBean> getList() {
                return list;
            }

            public static class ListBean {
                private String title;
                private String content;
                private long createTime;
                /**
                 * Raw int code, passed through as given.
                 */
                private int type;
                private String originalTitle;
                private String originalUrl;
                /**
                 * Reuses FindFastNewsListData.DataBean.TopicFilesBean, the same attachment type as
                 * the detail reply and the list rows, so the lists can be handed across without
                 * converting.
                 */
                private List<FindFastNewsListData.DataBean.TopicFilesBean> topicFiles;

                public String getTitle() {
                    return title;
                }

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

                public List<FindFastNewsListData.DataBean.TopicFilesBean> getTopicFiles() {
                    return topicFiles;
                }
            }
        }
    }
}
