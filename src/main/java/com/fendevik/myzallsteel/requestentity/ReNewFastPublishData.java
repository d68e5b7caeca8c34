/*
 * Assembles a post for publishing: its text content, an optional original title and link, a type,
 * a list of attached file urls and a list of strings named wechatEnterpriseCheck. The caller
 * builds TopicFilesBean entries one url at a time and puts them in a list. It sets that list on
 * DataBean, then attaches DataBean with setData.
 */
package com.fendevik.myzallsteel.requestentity;

import java.util.List;

/**
 * Request body whose field names are the JSON keys sent.
 */
public class ReNewFastPublishData extends BaseRequestData {

    private DataBean data;

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {

        private String content;
        private String originalTitle;
        private String originalUrl;
        private List<TopicFilesBean> topicFiles;
        private int type;
        private List<String> wechatEnterpriseCheck;

        public void setContent(String content) {
            this.content = content;
        }

        public void setOriginalTitle(String originalTitle) {
            this.originalTitle = originalTitle;
        }

        public void setOriginalUrl(String originalUrl) {
            this.originalUrl = originalUrl;
        }

        /**
         * Keeps the caller's list itself, so later changes to that list still reach the request.
         */
        public void setTopicFiles(List<TopicFilesBean> topicFiles) {
            this.topicFiles = topicFiles;
        }

        public void setType(int type) {
            this.type = type;
        }

        public void setWechatEnterpriseCheck(List<String> wechatEnterpriseCheck) {
            this.wechatEnterpriseCheck = wechatEnterpriseCheck;
        }

        public static class TopicFilesBean {

            private String url;

            public void setUrl(String url) {
                this.url = url;
            }
        }
    }
}
