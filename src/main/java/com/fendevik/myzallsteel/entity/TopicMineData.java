/*
 * Holds the current user's profile summary for the find (topics) area: name, mobile, portrait and
 * follow, fan and news counts. All values are read-only and come from the parsed reply.
 */
package com.fendevik.myzallsteel.entity;

/** Reply giving the current user's page in the find (topics) area. */
public class TopicMineData extends BaseData {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private String name;
        private String mobile;
        private String portraitUrl;
        /**
         * focusNum and fansNum are int counts that default to 0 when absent.
         */
        private int focusNum;
        private int fansNum;
        /** Unseen news count. */
        private int dymsgNum;

        public String getName() {
            return name;
        }

        public String getMobile() {
            return mobile;
        }

        public String getPortraitUrl() {
            return portraitUrl;
        }

        public int getFocusNum() {
            return focusNum;
        }

        public int getFansNum() {
            return fansNum;
        }

        public int getDymsgNum() {
            return dymsgNum;
        }
    }
}
