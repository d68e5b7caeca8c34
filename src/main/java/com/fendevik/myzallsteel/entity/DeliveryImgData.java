/*
 * Maps the delivery-proof reply: the recipient's address, name and phone, plus the path of the
 * proof image.
 */
package com.fendevik.myzallsteel.entity;

/** Reply to getPrintPayImageService: the delivery proof of an order. */
public class DeliveryImgData extends BaseData {

    private DataEntity data;

    public DataEntity getData() {
        return data;
    }

    public static class DataEntity {

        private String address;
        private String name;
        private String phone;
        /** Path relative to the file host. */
        private String url;

        public String getAddress() {
            return address;
        }

        public String getName() {
            return name;
        }

        public String getPhone() {
            return phone;
        }

        public String getUrl() {
            return url;
        }
    }
}
