/*
 * Sends a category, a contact phone and a warehouse name and address in data. All are Strings and
 * stay null until their setters are called.
 */
package com.fendevik.myzallsteel.requestentity;

/**
 * Request body whose field names are the JSON keys sent.
 */
public class ReDemandHelp extends BaseRequestData {

    private DataEntity data;

    public void setData(DataEntity data) {
        this.data = data;
    }

    public static class DataEntity {

        private String category;
        private String phone;
        private String warehouseAddress;
        private String warehouseName;

        public void setCategory(String category) {
            this.category = category;
        }

        public void setPhone(String phone) {
            this.phone = phone;
        }

        public void setWarehouseAddress(String warehouseAddress) {
            this.warehouseAddress = warehouseAddress;
        }

        public void setWarehouseName(String warehouseName) {
            this.warehouseName = warehouseName;
        }
    }
}
