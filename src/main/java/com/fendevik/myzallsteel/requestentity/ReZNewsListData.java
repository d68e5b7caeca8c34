/*
 * Asks for one page of items in a channel, optionally filtered by title, with the fields set on a
 * DataBean and attached with setData.
 */
package com.fendevik.myzallsteel.requestentity;

/**
 * Request body whose field names are the JSON keys sent.
 */
public class ReZNewsListData extends BaseRequestData {

    private DataBean data;

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {

        /**
         * channelId and title stay null when unset, and the page fields default to 0.
         */
        private Long channelId;
        private int pageNum;
        private int pageSize;
        private String title;

        public void setChannelId(Long channelId) {
            this.channelId = channelId;
        }

        public void setPageNum(int pageNum) {
            this.pageNum = pageNum;
        }

        public void setPageSize(int pageSize) {
            this.pageSize = pageSize;
        }

        public void setTitle(String title) {
            this.title = title;
        }
    }
}
