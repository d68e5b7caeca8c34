/*
 * Sends an edit of an existing item identified by id: text content, original title and URL,
 * status, type, attached files and a list of strings, all set on a DataEntity and attached with
 * setData.
 */
package com.fendevik.myzallsteel.requestentity;

import java.util.List;

/**
 * Request body whose field names are the JSON keys sent.
 */
public class ReZFastEditData extends BaseRequestData {

    private DataEntity data;

    public void setData(DataEntity data) {
        this.data = data;
    }

    public static class DataEntity {

        private String content;
        /**
         * A primitive long, so an edit sent without setId carries 0.
         */
        private long id;
        private String originalTitle;
        private String originalUrl;
        /**
         * status and type are boxed and stay null when not set, unlike id.
         */
        private Integer status;
        /**
         * Reuses the file entry type of ReNewFastPublishData, so publishing and editing describe
         * attached files the same way.
         */
        private List<ReNewFastPublishData.DataBean.TopicFilesBean> topicFiles;
        private Integer type;
        private List<String> wechatEnterpriseCheck;

        public void setContent(String content) {
            this.content = content;
        }

        public void setId(long id) {
            this.id = id;
        }

        public void setOriginalTitle(String originalTitle) {
            this.originalTitle = originalTitle;
        }

        public void setOriginalUrl(String originalUrl) {
            this.originalUrl = originalUrl;
        }

        public void setStatus(Integer status) {
            this.status = status;
        }

        public void setTopicFiles(List<ReNewFastPublishData.DataBean.TopicFilesBean> topicFiles) {
            this.topicFiles = topicFiles;
        }

        public void setType(Integer type) {
            this.type = type;
        }

        public void setWechatEnterpriseCheck(List<String> wechatEnterpriseCheck) {
            this.wechatEnterpriseCheck = wechatEnterpriseCheck;
        }
    }
}
