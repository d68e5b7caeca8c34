/*
 * Builds a comment from its content, the article and channel ids it belongs to, and a type, each
 * set through the nested bean.
 */
package com.fendevik.myzallsteel.requestentity;

/**
 * Request body whose field names are the JSON keys sent.
 */
public class ReNewsCommentData extends BaseRequestData {

    private DataBean data;

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {

        /**
         * The ids are boxed and stay null if unset; type is a primitive and defaults to 0.
         */
        private Long articleId;
        private Long channelId;
        private String content;
        private int type;

        public void setArticleId(Long articleId) {
            this.articleId = articleId;
        }

        public void setChannelId(Long channelId) {
            this.channelId = channelId;
        }

        public void setContent(String content) {
            this.content = content;
        }

        public void setType(int type) {
            this.type = type;
        }
    }
}
