/*
 * Holds the contact name and phone number for an order as text, nested one level under data.
 */
package com.fendevik.myzallsteel.entity;

/** Reply giving the contact for an order. */
public class OrderPhoneData extends BaseData {
    /**
     * Null when the reply has no contact.
     */
    private DataEntity data;

    public DataEntity getData() {
        return data;
    }

    public static class DataEntity {
        private String name;
        private String phone;

        public String getName() {
            return name;
        }

        public String getPhone() {
            return phone;
        }
    }
}
