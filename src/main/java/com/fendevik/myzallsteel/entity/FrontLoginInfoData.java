/*
 * Wraps the previous sign-in's address and time in a nested DataEntity reached through getData.
 */
package com.fendevik.myzallsteel.entity;

/** Reply to queryUserStatisticsService: the previous sign-in. */
public class FrontLoginInfoData extends BaseData {

    private DataEntity data;

    public DataEntity getData() {
        return data;
    }

    public static class DataEntity {

        private String lastLoginIp;
        /**
         * Boxed Long, so if never set it stays null, and unboxing it unchecked throws.
         */
        private Long lastLoginTime;

        public String getLastLoginIp() {
            return lastLoginIp;
        }

        public Long getLastLoginTime() {
            return lastLoginTime;
        }
    }
}
