/*
 * Wraps one int role in a nested data object. Because role is primitive, skipping setRole leaves
 * it at 0.
 */
package com.fendevik.myzallsteel.requestentity;

/**
 * Request body whose field names are the JSON keys sent.
 */
public class ReSwitchRoleData extends BaseRequestData {

    private DataBean data;

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {

        private int role;

        public void setRole(int role) {
            this.role = role;
        }
    }
}
