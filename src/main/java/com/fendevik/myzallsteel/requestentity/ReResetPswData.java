/*
 * Carries the two password strings, newsPwd and usedPwd, under data. Each is set through its own
 * setter, and either stays null if that setter is skipped.
 */
package com.fendevik.myzallsteel.requestentity;

/**
 * Request body whose field names are the JSON keys sent.
 */
public class ReResetPswData extends BaseRequestData {

    private DataBean data;

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {

        private String newsPwd;
        private String usedPwd;

        public void setNewsPwd(String newsPwd) {
            this.newsPwd = newsPwd;
        }

        public void setUsedPwd(String usedPwd) {
            this.usedPwd = usedPwd;
        }
    }
}
