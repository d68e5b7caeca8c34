/*
 * Maps a reply carrying three request counters, one per business service. Each counter is a
 * primitive int, so a counter missing from the reply reads 0, and getData() is null when the reply
 * has no data member.
 */
package com.fendevik.myzallsteel.entity;

/** Reply giving how many requests each business service has had. */
public class ServiceCountData extends BaseData {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private int countGroup;
        private int countBlank;
        private int countHelp;

        public int getCountGroup() {
            return countGroup;
        }

        public int getCountBlank() {
            return countBlank;
        }

        public int getCountHelp() {
            return countHelp;
        }
    }
}
