/*
 * Wraps a primitive long shopId in data; it holds 0 when setShopId is never called.
 */
package com.fendevik.myzallsteel.requestentity;

/**
 * Request body whose field names are the JSON keys sent.
 */
public class ReCompanyIntroduceData extends BaseRequestData {

    private DataBean data;

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {

        private long shopId;

        public void setShopId(long shopId) {
            this.shopId = shopId;
        }
    }
}
