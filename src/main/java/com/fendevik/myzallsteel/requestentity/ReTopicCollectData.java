/*
 * Wraps a single topic id in a DataBean built by its constructor and attached with setData.
 */
package com.fendevik.myzallsteel.requestentity;

/**
 * Request body whose field names are the JSON keys sent.
 */
public class ReTopicCollectData extends BaseRequestData {

    private DataBean data;

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {

        /**
         * Boxed, so it may be null as passed in.
         */
        private Long topicId;

        public DataBean(Long topicId) {
            this.topicId = topicId;
        }
    }
}
