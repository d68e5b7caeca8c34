/*
 * Pairs a name with a phone number; both are fixed at construction, as there are no setters.
 */
package com.fendevik.myzallsteel.entity;

/** A name and phone number shown in the call-phone dialog. */
public class PhoneData {
    private String name;
    private String phone;

    public PhoneData(String name, String phone) {
        this.name = name;
        this.phone = phone;
    }

    public String getName() {
        return name;
    }

    public String getPhone() {
        return phone;
    }
}
