/*
 * Reply whose data is a bare list of customer service staff, not a wrapper object. Each entry has
 * a name, mobile, introduction, portrait and sex, all read-only.
 */
package com.fendevik.myzallsteel.entity;

import java.util.List;

/** Reply listing the customer service staff. */
public class WaiterData extends BaseData {
    private List<DataEntity> data;

    public List<DataEntity> getData() {
        return data;
    }

    /**
     * One staff member. Every field is read-only and keeps its Java default when the reply omits
     * it.
     */
    public static class DataEntity {
        private String name;
        private String mobile;
        private String introduction;
        private String portraitUrl;
        /** 1 male. */
        private int sex;

        public String getName() {
            return name;
        }

        public String getMobile() {
            return mobile;
        }

        public String getIntroduction() {
            return introduction;
        }

        public String getPortraitUrl() {
            return portraitUrl;
        }

        /**
         * Returns the raw code, for example 1 for male. Other values are not told apart here.
         */
        public int getSex() {
            return sex;
        }
    }
}
