/*
 * Reply entity whose only payload is data.token; data stays null when the reply carries no data
 * object.
 */
package com.fendevik.myzallsteel.entity;

/** Reply to authCodeService: the token that goes with the SMS code. */
public class AuthCodeData extends BaseData {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        private String token;

        public String getToken() {
            return token;
        }
    }
}
