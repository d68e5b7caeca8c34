/*
 * Carries profile edits (birthday, name, portrait URL and sex), set one by one on a DataEntity and
 * attached with setData.
 */
package com.fendevik.myzallsteel.requestentity;

/**
 * Request body whose field names are the JSON keys sent.
 */
public class ReUserInfoData extends BaseRequestData {

    private DataEntity data;

    public void setData(DataEntity data) {
        this.data = data;
    }

    public static class DataEntity {

        /**
         * The birthday is sent as a string in whatever format the caller passes.
         */
        private String birthday;
        private String name;
        private String portraitUrl;
        /**
         * An int, so 0 when setSex is not called.
         */
        private int sex;

        public void setBirthday(String birthday) {
            this.birthday = birthday;
        }

        public void setName(String name) {
            this.name = name;
        }

        public void setPortraitUrl(String portraitUrl) {
            this.portraitUrl = portraitUrl;
        }

        public void setSex(int sex) {
            this.sex = sex;
        }
    }
}
