/*
 * Wraps one content String in data, which stays null when setContent is never called.
 */
package com.fendevik.myzallsteel.requestentity;

/**
 * Request body whose field names are the JSON keys sent.
 */
public class ReFindSearchAllData extends BaseRequestData {

    private DataBean data;

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {

        private String content;

        public void setContent(String content) {
            this.content = content;
        }
    }
}
