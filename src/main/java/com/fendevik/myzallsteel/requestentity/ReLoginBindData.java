/*
 * Collects mobile, password, openId, unionId, valnoniaUserId, a type and a status into the nested
 * bean that setData attaches to the request.
 */
package com.fendevik.myzallsteel.requestentity;

/**
 * Request body whose field names are the JSON keys sent.
 */
public class ReLoginBindData extends BaseRequestData {

    private DataBean data;

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {

        /**
         * Every string field stays null until its setter runs, so a caller can fill only the
         * identifiers it has.
         */
        private String mobile;
        private String openId;
        private String password;
        /**
         * status is boxed and may stay null, whereas type is a primitive that holds 0 unless set.
         */
        private Integer status;
        private int type;
        private String unionId;
        private String valnoniaUserId;

        public void setMobile(String mobile) {
            this.mobile = mobile;
        }

        public void setOpenId(String openId) {
            this.openId = openId;
        }

        public void setPassword(String password) {
            this.password = password;
        }

        public void setStatus(Integer status) {
            this.status = status;
        }

        public void setType(int type) {
            this.type = type;
        }

        public void setUnionId(String unionId) {
            this.unionId = unionId;
        }

        public void setValnoniaUserId(String valnoniaUserId) {
            this.valnoniaUserId = valnoniaUserId;
        }
    }
}
