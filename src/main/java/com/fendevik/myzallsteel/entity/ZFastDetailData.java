/*
 * Holds one fast news item the user published: its text, original title and link, time, type code,
 * attachments, and the WeChat groups it can go to. The attachment list reuses
 * FindFastNewsListData.DataBean.TopicFilesBean, so changing that type changes how this reply
 * parses. The group entries are this file's own ListBean, declared on the outer class rather than
 * inside DataBean. Their selected flag is the only mutable value.
 */
package com.fendevik.myzallsteel.entity;

import java.util.List;

/** Reply giving one fast news item the user published. */
public class ZFastDetailData extends BaseData {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private String content;
        private String originalTitle;
        private String originalUrl;
        /**
         * Primitive, so it reads 0 when the reply omits it.
         */
        private long createTime;
        /** 1 steel, 2 headlines, 3 raw materials, 4 steel mills. */
        private int type;
        /**
         * No initializer, so this list is null, not empty, when there are no attachments in the
         * reply.
         */
        private List<FindFastNewsListData.DataBean.TopicFilesBean> topicFiles;
        /**
         * Elements are ZFastDetailData.ListBean, the outer class's type, not a type nested in
         * DataBean.
         */
        private List<ListBean> wechatGroupDTOList;

        public String getContent() {
            return content;
        }

        public String getOriginalTitle() {
            return originalTitle;
        }

        public String getOriginalUrl() {
            return originalUrl;
        }

        public long getCreateTime() {
            return createTime;
        }

        public int getType() {
            return type;
        }

        public List<FindFastNewsListData.DataBean.TopicFilesBean> getTopicFiles() {
            return topicFiles;
        }

        public List<ListBean> getWechatGroupDTOList() {
            return wechatGroupDTOList;
        }
    }

    /** A WeChat group, and whether the news goes to it. */
    public static class ListBean {
        private Long id;
        private String groupName;
        /**
         * Read with getSelected, not isSelected; the boolean getter uses the get prefix.
         */
        private boolean selected;

        public Long getId() {
            return id;
        }

        public String getGroupName() {
            return groupName;
        }

        public boolean getSelected() {
            return selected;
        }

        /**
         * Updates only this object, for example marking a group as chosen before the news is sent
         * again.
         */
        public void setSelected(boolean selected) {
            this.selected = selected;
        }
    }
}
