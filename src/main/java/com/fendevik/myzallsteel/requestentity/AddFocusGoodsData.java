/*
 * Request that sends a list of categories, each a code and a name, inside data beside the common
 * fields. It has setters only, so the caller fills it and then it is serialized.
 */
package com.fendevik.myzallsteel.requestentity;

import java.util.List;

/**
 * Request body whose field names are the JSON keys sent.
 */
public class AddFocusGoodsData extends BaseRequestData {

    private List<DataBean> data;

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    /**
     * One category to send. A field left unset stays null.
     */
    public static class DataBean {

        private String categoryCode;
        private String categoryName;

        public void setCategoryCode(String categoryCode) {
            this.categoryCode = categoryCode;
        }

        public void setCategoryName(String categoryName) {
            this.categoryName = categoryName;
        }
    }
}
