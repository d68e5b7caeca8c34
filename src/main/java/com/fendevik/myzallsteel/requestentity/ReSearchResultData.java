/*
 * Wraps one categoryName string in a nested data object; the caller sets it on a DataBean and
 * passes that to setData.
 */
package com.fendevik.myzallsteel.requestentity;

/**
 * Request body whose field names are the JSON keys sent.
 */
public class ReSearchResultData extends BaseRequestData {

    private DataBean data;

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {

        private String categoryName;

        public void setCategoryName(String categoryName) {
            this.categoryName = categoryName;
        }
    }
}
