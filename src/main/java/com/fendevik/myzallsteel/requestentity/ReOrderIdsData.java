/*
 * Carries the order ids as one string, given to the nested bean's constructor and fixed from then
 * on, since the bean has no setter.
 */
package com.fendevik.myzallsteel.requestentity;

/**
 * Request body whose field names are the JSON keys sent.
 */
public class ReOrderIdsData extends BaseRequestData {

    private DataBean data;

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {

        private String orderIds;

        public DataBean(String orderIds) {
            this.orderIds = orderIds;
        }
    }
}
