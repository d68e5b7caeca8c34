/*
 * Holds the token, user id, role and two membership flags in DataBean, read through getters only.
 */
package com.fendevik.myzallsteel.entity;

/** Reply to the sign-in services. */
public class LoginData extends BaseData {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        private String token;
        /**
         * Primitive long, so an unset id reads 0.
         */
        private long userId;
        private int role;
        /**
         * The getters read isIsNoMember and isIsNoMerchant because the fields themselves start
         * with is.
         */
        private boolean isNoMember;
        private boolean isNoMerchant;

        public String getToken() {
            return token;
        }

        public long getUserId() {
            return userId;
        }

        public int getRole() {
            return role;
        }

        public boolean isIsNoMember() {
            return isNoMember;
        }

        public boolean isIsNoMerchant() {
            return isNoMerchant;
        }
    }
}
