/*
 * Wraps a mobile string and an optional Integer type under data; both stay null until their
 * setters run.
 */
package com.fendevik.myzallsteel.requestentity;

/**
 * Request body whose field names are the JSON keys sent.
 */
public class ReThirdLoginCheckData extends BaseRequestData {

    private DataBean data;

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {

        private String mobile;
        private Integer type;

        public void setMobile(String mobile) {
            this.mobile = mobile;
        }

        public void setType(Integer type) {
            this.type = type;
        }
    }
}
