/*
 * Wraps a single int type in data. Because it is primitive, it holds 0 when setType is never
 * called.
 */
package com.fendevik.myzallsteel.requestentity;

/**
 * Request body whose field names are the JSON keys sent.
 */
public class ReDeleteBindData extends BaseRequestData {

    private DataBean data;

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {

        private int type;

        public void setType(int type) {
            this.type = type;
        }
    }
}
