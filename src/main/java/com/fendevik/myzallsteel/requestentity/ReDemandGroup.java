/*
 * Sends six String fields in data: category, factory, material, spec, transactionAddress and
 * phone. They are all Strings, so nothing here checks their formats, and any field whose setter is
 * not called stays null.
 */
package com.fendevik.myzallsteel.requestentity;

/**
 * Request body whose field names are the JSON keys sent.
 */
public class ReDemandGroup extends BaseRequestData {

    private DataEntity data;

    public void setData(DataEntity data) {
        this.data = data;
    }

    public static class DataEntity {

        private String category;
        private String factory;
        private String material;
        private String phone;
        private String spec;
        private String transactionAddress;

        public void setCategory(String category) {
            this.category = category;
        }

        public void setFactory(String factory) {
            this.factory = factory;
        }

        public void setMaterial(String material) {
            this.material = material;
        }

        public void setPhone(String phone) {
            this.phone = phone;
        }

        public void setSpec(String spec) {
            this.spec = spec;
        }

        public void setTransactionAddress(String transactionAddress) {
            this.transactionAddress = transactionAddress;
        }
    }
}
