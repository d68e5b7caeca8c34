/*
 * Wraps one name String in data, which stays null when setName is never called.
 */
package com.fendevik.myzallsteel.requestentity;

/**
 * Request body whose field names are the JSON keys sent. MySelectDealDialog posts it
 * itself, so it sets its own cmd.
 */
public class ReFindAdminData extends BaseRequestData {

    private DataBean data;

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {

        private String name;

        public void setName(String name) {
            this.name = name;
        }
    }
}
