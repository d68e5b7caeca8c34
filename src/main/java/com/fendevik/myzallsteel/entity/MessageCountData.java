/*
 * Wraps one DataEntity holding two int counters and a boolean flag alongside BaseData; it has
 * accessors only, and getData is null until setData is called.
 */
package com.fendevik.myzallsteel.entity;

public class MessageCountData extends BaseData {

    private DataEntity data;

    public DataEntity getData() {
        return data;
    }

    public void setData(DataEntity data) {
        this.data = data;
    }

    public static class DataEntity {

        private boolean dyMsg;
        /**
         * Both counters read 0 and dyMsg reads false when never set, so an unset object is
         * indistinguishable from one whose counts really are zero.
         */
        private int noticeNum;
        private int orderNum;

        public int getNoticeNum() {
            return noticeNum;
        }

        public int getOrderNum() {
            return orderNum;
        }

        public boolean isDyMsg() {
            return dyMsg;
        }

        public void setDyMsg(boolean dyMsg) {
            this.dyMsg = dyMsg;
        }

        public void setNoticeNum(int noticeNum) {
            this.noticeNum = noticeNum;
        }

        public void setOrderNum(int orderNum) {
            this.orderNum = orderNum;
        }
    }
}
