/*
 * Carries a request for one item under data. It holds three category names, spec, material,
 * factory, a quantity, a delivery time, a province and a city, a phone and a note.
 */
package com.fendevik.myzallsteel.requestentity;

/**
 * Request body whose field names are the JSON keys sent.
 */
public class ReRequestBuyData extends BaseRequestData {

    private DataBean data;

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {

        private String city;
        /**
         * deliveryTime is the only boxed number here, so it alone of the numeric fields can stay
         * null.
         */
        private Long deliveryTime;
        private String factory;
        /**
         * The categories are sent here by name, not by code as in the item search body.
         */
        private String firstCategoryName;
        private String material;
        private String note;
        /**
         * num is a primitive int, so an unset quantity carries 0 rather than null.
         */
        private int num;
        private String phone;
        private String province;
        private String secondCategoryName;
        private String spec;
        private String thirdCategoryName;

        public void setCity(String city) {
            this.city = city;
        }

        public void setDeliveryTime(Long deliveryTime) {
            this.deliveryTime = deliveryTime;
        }

        public void setFactory(String factory) {
            this.factory = factory;
        }

        public void setFirstCategoryName(String firstCategoryName) {
            this.firstCategoryName = firstCategoryName;
        }

        public void setMaterial(String material) {
            this.material = material;
        }

        public void setNote(String note) {
            this.note = note;
        }

        public void setNum(int num) {
            this.num = num;
        }

        public void setPhone(String phone) {
            this.phone = phone;
        }

        public void setProvince(String province) {
            this.province = province;
        }

        public void setSecondCategoryName(String secondCategoryName) {
            this.secondCategoryName = secondCategoryName;
        }

        public void setSpec(String spec) {
            this.spec = spec;
        }

        public void setThirdCategoryName(String thirdCategoryName) {
            this.thirdCategoryName = thirdCategoryName;
        }
    }
}
