/*
 * Holds the goods categories, each with a code, a name and a follow flag that setIsAttention can
 * change in place.
 */
package com.fendevik.myzallsteel.entity;

import java.util.List;

/** Reply listing the goods categories and whether the user follows each. */
public class QueryFocusGoodsData extends BaseData {
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {
        private String code;
        private String name;
        /** 1 when followed, 0 when not; the screen toggles it before sending the choice back. */
        private int isAttention;

        public String getCode() {
            return code;
        }

        public String getName() {
            return name;
        }

        public int getIsAttention() {
            return isAttention;
        }

        /**
         * No check restricts the value to 0 or 1, so the caller must pass one of those.
         */
        public void setIsAttention(int isAttention) {
            this.isAttention = isAttention;
        }
    }
}
