/*
 * Wraps one DataBean of three String values on top of BaseData, with plain accessors and no logic.
 */
package com.fendevik.myzallsteel.entity;

public class OrderPkData extends BaseData {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {

        /**
         * All three values are Strings, so myOrderAmt and opponentOrderAmt must be parsed before
         * they are compared as numbers; compared as text, "9" sorts after "10".
         */
        private String beatOpponent;
        private String myOrderAmt;
        private String opponentOrderAmt;

        public String getBeatOpponent() {
            return beatOpponent;
        }

        public String getMyOrderAmt() {
            return myOrderAmt;
        }

        public String getOpponentOrderAmt() {
            return opponentOrderAmt;
        }

        public void setBeatOpponent(String beatOpponent) {
            this.beatOpponent = beatOpponent;
        }

        public void setMyOrderAmt(String myOrderAmt) {
            this.myOrderAmt = myOrderAmt;
        }

        public void setOpponentOrderAmt(String opponentOrderAmt) {
            this.opponentOrderAmt = opponentOrderAmt;
        }
    }
}
