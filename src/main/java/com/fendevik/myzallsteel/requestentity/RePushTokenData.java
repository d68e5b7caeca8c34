/*
 * Holds a push-token report as an outer object with one nested DataEntity. Callers fill a
 * DataEntity through its setters, pass it to setData, and the object is then sent as the request
 * body.
 */
package com.fendevik.myzallsteel.requestentity;

/**
 * Request body whose field names are the JSON keys sent.
 */
public class RePushTokenData extends BaseRequestData {

    private DataEntity data;

    public void setData(DataEntity data) {
        this.data = data;
    }

    /**
     * The four status fields and phoneType are primitive ints, so any that are never set still
     * carry 0. The three String fields (imei, pushToken, userToken) stay null until their setters
     * run.
     */
    public static class DataEntity {

        private int flashPushStatus;
        private String imei;
        private int messagePushStatus;
        private int orderPushStatus;
        private int phoneType;
        private String pushToken;
        private int systemPushStatus;
        private String userToken;

        public void setFlashPushStatus(int flashPushStatus) {
            this.flashPushStatus = flashPushStatus;
        }

        public void setImei(String imei) {
            this.imei = imei;
        }

        public void setMessagePushStatus(int messagePushStatus) {
            this.messagePushStatus = messagePushStatus;
        }

        public void setOrderPushStatus(int orderPushStatus) {
            this.orderPushStatus = orderPushStatus;
        }

        public void setPhoneType(int phoneType) {
            this.phoneType = phoneType;
        }

        public void setPushToken(String pushToken) {
            this.pushToken = pushToken;
        }

        public void setSystemPushStatus(int systemPushStatus) {
            this.systemPushStatus = systemPushStatus;
        }

        public void setUserToken(String userToken) {
            this.userToken = userToken;
        }
    }
}
