/*
 * Describes a report against a resource: a reason and a state, plus the resource's id, type,
 * content, creator, creator id and creation time. All of these are nested under data.
 */
package com.fendevik.myzallsteel.requestentity;

/**
 * Request body whose field names are the JSON keys sent.
 */
public class ReReportData extends BaseRequestData {

    private DataEntity data;

    public void setData(DataEntity data) {
        this.data = data;
    }

    public static class DataEntity {

        /**
         * reportState is a String, not a number, so the text the caller passes is sent as given.
         */
        private String reportReason;
        private String reportState;
        private String resourcesContent;
        /**
         * The creation time and both ids are boxed Long and stay null until set. resourcesType is
         * a primitive int that carries 0 if never set.
         */
        private Long resourcesCreateTime;
        private String resourcesCreator;
        private Long resourcesCreatorId;
        private Long resourcesId;
        private int resourcesType;

        public void setReportReason(String reportReason) {
            this.reportReason = reportReason;
        }

        public void setReportState(String reportState) {
            this.reportState = reportState;
        }

        public void setResourcesContent(String resourcesContent) {
            this.resourcesContent = resourcesContent;
        }

        public void setResourcesCreateTime(Long resourcesCreateTime) {
            this.resourcesCreateTime = resourcesCreateTime;
        }

        public void setResourcesCreator(String resourcesCreator) {
            this.resourcesCreator = resourcesCreator;
        }

        public void setResourcesCreatorId(Long resourcesCreatorId) {
            this.resourcesCreatorId = resourcesCreatorId;
        }

        public void setResourcesId(Long resourcesId) {
            this.resourcesId = resourcesId;
        }

        public void setResourcesType(int resourcesType) {
            this.resourcesType = resourcesType;
        }
    }
}
