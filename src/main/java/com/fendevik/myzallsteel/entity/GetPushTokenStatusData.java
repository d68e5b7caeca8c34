/*
 * Holds four push switches, one per kind, in a nested DataEntity; each is read through its own
 * getter and nothing here writes them.
 */
package com.fendevik.myzallsteel.entity;

/** Reply to getPushStatusService: 1 means the push kind is on. */
public class GetPushTokenStatusData extends BaseData {

    private DataEntity data;

    public DataEntity getData() {
        return data;
    }

    public static class DataEntity {

        /**
         * Primitive ints, so a switch that is never set reads 0, which is not the 1 that means on.
         */
        private int orderPushStatus;
        private int systemPushStatus;
        private int flashPushStatus;
        private int messagePushStatus;

        public int getOrderPushStatus() {
            return orderPushStatus;
        }

        public int getSystemPushStatus() {
            return systemPushStatus;
        }

        public int getFlashPushStatus() {
            return flashPushStatus;
        }

        public int getMessagePushStatus() {
            return messagePushStatus;
        }
    }
}
