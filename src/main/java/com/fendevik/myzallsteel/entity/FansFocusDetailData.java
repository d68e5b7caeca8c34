/*
 * Maps another user's profile: display name, portrait address, sex code and whether the signed-in
 * user follows them.
 */
package com.fendevik.myzallsteel.entity;

/** Reply to getUserInfoService on another user's profile. */
public class FansFocusDetailData extends BaseData {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        private String name;
        private String portraitUrl;
        /** 1: male; other values: female. */
        private int sex;
        /** Whether the signed-in user follows this user. */
        private boolean focus;

        public String getName() {
            return name;
        }

        public String getPortraitUrl() {
            return portraitUrl;
        }

        public int getSex() {
            return sex;
        }

        public boolean isFocus() {
            return focus;
        }
    }
}
