/*
 * Sends a confirmation for an adjusted weight. The orderCode and a boxed Long confirmId identify
 * it, and an int status and confirmRemark go with them, along with mobile and code.
 */
package com.fendevik.myzallsteel.requestentity;

/**
 * Request body whose field names are the JSON keys sent.
 */
public class ReConfirmAdjustWeight extends BaseRequestData {

    private DataEntity data;

    public void setData(DataEntity data) {
        this.data = data;
    }

    public static class DataEntity {

        private String code;
        private Long confirmId;
        private String confirmRemark;
        private String mobile;
        private String orderCode;
        /**
         * Primitive int, so it holds 0 when setStatus is never called; confirmId can stay null
         * instead.
         */
        private int status;

        public void setCode(String code) {
            this.code = code;
        }

        public void setConfirmId(Long confirmId) {
            this.confirmId = confirmId;
        }

        public void setConfirmRemark(String confirmRemark) {
            this.confirmRemark = confirmRemark;
        }

        public void setMobile(String mobile) {
            this.mobile = mobile;
        }

        public void setOrderCode(String orderCode) {
            this.orderCode = orderCode;
        }

        public void setStatus(int status) {
            this.status = status;
        }
    }
}
