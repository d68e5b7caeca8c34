/*
 * Request body with a DataBean of two Long ids, a code string and an Integer result;
 * BaseRequestData supplies the shared fields and cmd.
 */
package com.fendevik.myzallsteel.requestentity;

public class ReConfirmDeliveryData extends BaseRequestData {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {

        private Long changeId;
        private String code;
        private Long deliveryId;
        /**
         * result is a boxed Integer, so under Gson's default null handling an unset result sends
         * no value rather than 0.
         */
        private Integer result;

        public Long getChangeId() {
            return changeId;
        }

        public String getCode() {
            return code;
        }

        public Long getDeliveryId() {
            return deliveryId;
        }

        public Integer getResult() {
            return result;
        }

        public void setChangeId(Long changeId) {
            this.changeId = changeId;
        }

        public void setCode(String code) {
            this.code = code;
        }

        public void setDeliveryId(Long deliveryId) {
            this.deliveryId = deliveryId;
        }

        public void setResult(Integer result) {
            this.result = result;
        }

    }

}
