/*
 * Sends a list of files for deliveries, each a DataEntity of delivery id, file name and file URL
 * built in one constructor call.
 */
package com.fendevik.myzallsteel.requestentity;

import java.util.List;

/**
 * Request body whose field names are the JSON keys sent.
 */
public class ReUploadFileDeliveryData extends BaseRequestData {

    /**
     * A list rather than a single object, so one request can carry several files.
     */
    private List<DataEntity> data;

    public void setData(List<DataEntity> data) {
        this.data = data;
    }

    public static class DataEntity {

        private Long deliveryId;
        private String fileName;
        private String fileUrl;

        public DataEntity(Long deliveryId, String fileName, String fileUrl) {
            this.deliveryId = deliveryId;
            this.fileName = fileName;
            this.fileUrl = fileUrl;
        }
    }
}
