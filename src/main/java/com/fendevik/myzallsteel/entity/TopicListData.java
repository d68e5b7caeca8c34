/*
 * Holds one page of topics. getData returns a DataEntity, not the DataBean used by the sibling
 * replies, and its list holds ListBean items. Each item is read-only except dyMsg and focus. Those
 * two setters let a screen mark a topic's news as seen, or flip following, on the object it
 * already holds, without parsing a new reply. Neither setter tells the server anything.
 */
package com.fendevik.myzallsteel.entity;

import java.util.List;

/** Reply listing topics, one page at a time. */
public class TopicListData extends BaseData {
    private DataEntity data;

    public DataEntity getData() {
        return data;
    }

    public static class DataEntity {
        /**
         * Paging counters read as given: pageNum is the page returned and pages the page count.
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
            private long id;
            /**
             * Spelled titile here too. The getter keeps that spelling, so callers must use
             * getTitile.
             */
            private String titile;
            private String content;
            private String logoUrl;
            private long createTime;
            private long creatorId;
            private String creator;
            private String creatorPortrait;
            /**
             * goodsNum and commentNum are plain int counts and stay 0 when the reply omits them.
             */
            private int goodsNum;
            private int commentNum;
            /** 1 published, 2 failed. */
            private int status;
            /** Whether the topic has news the user has not seen. */
            private boolean dyMsg;
            /** Whether the current user follows the creator. */
            private boolean focus;

            public long getId() {
                return id;
            }

            public String getTitile() {
                return titile;
            }

            public String getContent() {
                return content;
            }

            public String getLogoUrl() {
                return logoUrl;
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

            public int getGoodsNum() {
                return goodsNum;
            }

            public int getCommentNum() {
                return commentNum;
            }

            /**
             * Returns the raw code. Values other than the documented 1 and 2 are passed through
             * unchecked.
             */
            public int getStatus() {
                return status;
            }

            public boolean isDyMsg() {
                return dyMsg;
            }

            /**
             * Changes only this in-memory item, for example setDyMsg(false) once the news has been
             * shown. A reload from the server replaces it.
             */
            public void setDyMsg(boolean dyMsg) {
                this.dyMsg = dyMsg;
            }

            public boolean isFocus() {
                return focus;
            }

            /**
             * Updates only the local copy. Every topic by the same creator in the list has its own
             * focus flag, and each one must be set separately to stay consistent.
             */
            public void setFocus(boolean focus) {
                this.focus = focus;
            }
        }
    }
}
