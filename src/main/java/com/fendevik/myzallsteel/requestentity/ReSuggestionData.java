/*
 * Carries two text fields (content and otherContent), a mobile string and a fileUrl list of
 * strings. All are nested under data.
 */
package com.fendevik.myzallsteel.requestentity;

import java.util.List;

/**
 * Request body whose field names are the JSON keys sent.
 */
public class ReSuggestionData extends BaseRequestData {

    private DataEntity data;

    public void setData(DataEntity data) {
        this.data = data;
    }

    public static class DataEntity {

        private String content;
        /**
         * The setter keeps the list by reference, so the strings it holds at send time are what is
         * sent. Passing null leaves the field null.
         */
        private List<String> fileUrl;
        private String mobile;
        private String otherContent;

        public void setContent(String content) {
            this.content = content;
        }

        public void setFileUrl(List<String> fileUrl) {
            this.fileUrl = fileUrl;
        }

        public void setMobile(String mobile) {
            this.mobile = mobile;
        }

        public void setOtherContent(String otherContent) {
            this.otherContent = otherContent;
        }
    }
}
