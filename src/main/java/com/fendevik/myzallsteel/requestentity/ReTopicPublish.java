/*
 * Carries a new topic's content, logo URL and title in a DataEntity that the caller fills with
 * setters and attaches through setData.
 */
package com.fendevik.myzallsteel.requestentity;

/**
 * Request body whose field names are the JSON keys sent.
 */
public class ReTopicPublish extends BaseRequestData {

    private DataEntity data;

    public void setData(DataEntity data) {
        this.data = data;
    }

    public static class DataEntity {

        /**
         * All three fields are strings and stay null unless their setters run.
         */
        private String content;
        private String logoUrl;
        /**
         * Spelled "titile" as the callers name it; that spelling is the JSON key.
         */
        private String titile;

        public void setContent(String content) {
            this.content = content;
        }

        public void setLogoUrl(String logoUrl) {
            this.logoUrl = logoUrl;
        }

        public void setTitile(String titile) {
            this.titile = titile;
        }
    }
}
