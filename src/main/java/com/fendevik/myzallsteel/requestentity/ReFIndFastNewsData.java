/*
 * Pages through results for a content string. content is the text, and pageNum and pageSize are
 * primitives that hold 0 until set.
 */
package com.fendevik.myzallsteel.requestentity;

/**
 * Request body whose field names are the JSON keys sent.
 */
public class ReFIndFastNewsData extends BaseRequestData {

    private DataBean data;

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {

        private String content;
        private int pageNum;
        private int pageSize;

        public void setContent(String content) {
            this.content = content;
        }

        public void setPageNum(int pageNum) {
            this.pageNum = pageNum;
        }

        public void setPageSize(int pageSize) {
            this.pageSize = pageSize;
        }
    }
}
