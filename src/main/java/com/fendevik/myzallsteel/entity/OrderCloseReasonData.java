/*
 * Holds the close reasons as a flat list, each a text paired with a numeric type code.
 */
package com.fendevik.myzallsteel.entity;

import java.util.List;

/** Reply listing the reasons a buyer may give for closing an order. */
public class OrderCloseReasonData extends BaseData {
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {
        private String reson;
        /** Code sent back with the close request; also used as the radio button id. */
        private int resonType;

        public String getReson() {
            return reson;
        }

        /**
         * An int, so a reason without a code reads as 0 and would share that id with any other
         * reason lacking one.
         */
        public int getResonType() {
            return resonType;
        }
    }
}
