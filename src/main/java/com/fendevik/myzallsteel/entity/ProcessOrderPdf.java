/*
 * Holds the name and server-relative path of a processing order's PDF, one level under data.
 */
package com.fendevik.myzallsteel.entity;

/** Reply giving the PDF of a processing order to download. */
public class ProcessOrderPdf extends BaseData {
    /**
     * Null when the reply holds no file.
     */
    private DataEntity data;

    public DataEntity getData() {
        return data;
    }

    public static class DataEntity {
        private String fileName;
        /** Path relative to the file host. */
        private String fileUrl;

        public String getFileName() {
            return fileName;
        }

        public String getFileUrl() {
            return fileUrl;
        }
    }
}
