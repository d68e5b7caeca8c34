/*
 * Describes a single topic as the server returns it, together with three flags about the current
 * user's relation to the topic and its creator. Fields are exposed only through getters, so
 * nothing here changes the parsed values. The boolean getters use the is prefix: isCollection,
 * isGood and isFocus.
 */
package com.fendevik.myzallsteel.entity;

/** Reply giving one topic. */
public class TopicDetailData extends BaseData {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        /**
         * The field and its getter are both spelled titile. With name-based parsing, renaming the
         * field alone would leave the title null.
         */
        private String titile;
        private String content;
        private String logoUrl;
        private long createTime;
        private long creatorId;
        private String creator;
        private String creatorPortrait;
        /**
         * A plain count. It stays 0 when the reply omits it, which cannot be told apart from a
         * topic with no comments.
         */
        private int commentNum;
        /** Whether the current user collected the topic. */
        private boolean collection;
        /** Whether the current user praised the topic. */
        private boolean good;
        /** Whether the current user follows the creator. */
        private boolean focus;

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

        public int getCommentNum() {
            return commentNum;
        }

        public boolean isCollection() {
            return collection;
        }

        public boolean isGood() {
            return good;
        }

        public boolean isFocus() {
            return focus;
        }
    }
}
