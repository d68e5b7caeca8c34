/*
 * Holds the new user's id one level under data; an absent id reads as 0.
 */
package com.fendevik.myzallsteel.entity;

/** Reply to a registration: the id of the new user. */
public class RegisterData extends BaseData {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private long userId;

        public long getUserId() {
            return userId;
        }
    }
}
