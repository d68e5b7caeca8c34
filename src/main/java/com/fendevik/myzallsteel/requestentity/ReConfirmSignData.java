/*
 * Request body whose DataEntity holds two URL strings, a remark, a creation time and two Long ids.
 * It reaches the server through NetUtils, which sets cmd on the BaseRequestData part and
 * serializes the whole object, this data member included.
 */
package com.fendevik.myzallsteel.requestentity;

public class ReConfirmSignData extends BaseRequestData {

        private DataEntity data;

        public DataEntity getData() {
            return data;
        }

        public void setData(DataEntity data) {
            this.data = data;
        }

        public static class DataEntity {

            /**
             * Both URL fields are plain strings; nothing here checks their format.
             */
            private String comparisonUrl;

            /**
             * createTime is a boxed Long, so it stays null until set instead of starting at 0 as a
             * primitive would.
             */
            private Long createTime;

            private Long projectId;

            private String remark;

            private String signAttachUrl;

            private Long signatureId;

            public String getComparisonUrl() {
                return comparisonUrl;
            }

            public Long getCreateTime() {
                return createTime;
            }

            public Long getProjectId() {
                return projectId;
            }

            public String getRemark() {
                return remark;
            }

            public String getSignAttachUrl() {
                return signAttachUrl;
            }

            public Long getSignatureId() {
                return signatureId;
            }

            public void setComparisonUrl(String comparisonUrl) {
                this.comparisonUrl = comparisonUrl;
            }

            public void setCreateTime(Long createTime) {
                this.createTime = createTime;
            }

            public void setProjectId(Long projectId) {
                this.projectId = projectId;
            }

            public void setRemark(String remark) {
                this.remark = remark;
            }

            public void setSignAttachUrl(String signAttachUrl) {
                this.signAttachUrl = signAttachUrl;
            }

            public void setSignatureId(Long signatureId) {
                this.signatureId = signatureId;
            }
        }

}
