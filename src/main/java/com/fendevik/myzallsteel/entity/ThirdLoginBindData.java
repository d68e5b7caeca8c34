/*
 * Carries the server's reply to binding or checking a third-party login; its single outcome is
 * reached through getData().getStatus().
 */
package com.fendevik.myzallsteel.entity;

/** Reply to binding or checking a third-party login. */
public class ThirdLoginBindData extends BaseData {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        /** Outcome code, compared as text. */
        private String status;

        public String getStatus() {
            return status;
        }
    }
}
