/*
 * Sends a comment: content as text, the boxed Long topicId it belongs to, and an int type that
 * stays 0 when setType is never called.
 */
package com.fendevik.myzallsteel.requestentity;

/**
 * Request body whose field names are the JSON keys sent.
 */
public class ReCommentData extends BaseRequestData {

    private DataBean data;

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {

        private String content;
        private Long topicId;
        private int type;

        public void setContent(String content) {
            this.content = content;
        }

        public void setTopicId(Long topicId) {
            this.topicId = topicId;
        }

        public void setType(int type) {
            this.type = type;
        }
    }
}
