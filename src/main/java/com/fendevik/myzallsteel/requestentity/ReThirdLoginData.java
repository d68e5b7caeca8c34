/*
 * Holds the fields of a third-party login request in a nested DataBean, which the caller fills
 * through setters and then attaches with setData.
 */
package com.fendevik.myzallsteel.requestentity;

/**
 * Request body whose field names are the JSON keys sent.
 */
public class ReThirdLoginData extends BaseRequestData {

    /**
     * Null until setData is called.
     */
    private DataBean data;

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {

        private String openId;
        /**
         * A primitive, so it is 0 when setType is never called.
         */
        private int type;
        private String valnoniaUserId;

        public void setOpenId(String openId) {
            this.openId = openId;
        }

        public void setType(int type) {
            this.type = type;
        }

        public void setValnoniaUserId(String valnoniaUserId) {
            this.valnoniaUserId = valnoniaUserId;
        }
    }
}
