/*
 * Extends BaseData with one DataEntity that groups four independent parts: an amount trend, count
 * totals, a weight bar and a weight trend. Each trend or bar part pairs a list of String labels
 * with a list of Double values plus a String total. CountDataEntity keeps only two String totals.
 * No method here computes, checks or links these values: setters store references and getters
 * return them, so any unset part reads as null.
 */
package com.fendevik.myzallsteel.entity;

import java.util.List;

public class QueryOrderData extends BaseData {

    /**
     * Null until setData runs, and each nested part below can also be null on its own.
     */
    private DataEntity data;

    public DataEntity getData() {
        return data;
    }

    public void setData(DataEntity data) {
        this.data = data;
    }

    public static class DataEntity {

        /**
         * The four parts are set separately, so any one can be missing while the others have
         * values.
         */
        private AmtTrendEntity amtTrend;
        private CountDataEntity countData;
        private WeigthBarEntity weigthBar;
        private WeigthTrendEntity weigthTrend;

        public AmtTrendEntity getAmtTrend() {
            return amtTrend;
        }

        public void setAmtTrend(AmtTrendEntity amtTrend) {
            this.amtTrend = amtTrend;
        }

        public CountDataEntity getCountData() {
            return countData;
        }

        public void setCountData(CountDataEntity countData) {
            this.countData = countData;
        }

        public WeigthBarEntity getWeigthBar() {
            return weigthBar;
        }

        public void setWeigthBar(WeigthBarEntity weigthBar) {
            this.weigthBar = weigthBar;
        }

        public WeigthTrendEntity getWeigthTrend() {
            return weigthTrend;
        }

        public void setWeigthTrend(WeigthTrendEntity weigthTrend) {
            this.weigthTrend = weigthTrend;
        }

        public static class AmtTrendEntity {

            /**
             * The total is text while the series holds Doubles, and nothing here checks that it
             * equals the sum of orderAmt.
             */
            private String orderTotalAmt;
            /**
             * Boxed Doubles may be null, and unboxing a null element to double throws
             * NullPointerException.
             */
            private List<Double> orderAmt;
            /**
             * Nothing ties its size to orderAmt. A caller pairing label i with value i must check
             * both lengths first: with 7 labels and 6 values, orderAmt.get(6) throws
             * IndexOutOfBoundsException.
             */
            private List<String> orderX;

            public String getOrderTotalAmt() {
                return orderTotalAmt;
            }

            public void setOrderTotalAmt(String orderTotalAmt) {
                this.orderTotalAmt = orderTotalAmt;
            }

            public List<Double> getOrderAmt() {
                return orderAmt;
            }

            public void setOrderAmt(List<Double> orderAmt) {
                this.orderAmt = orderAmt;
            }

            public List<String> getOrderX() {
                return orderX;
            }

            public void setOrderX(List<String> orderX) {
                this.orderX = orderX;
            }
        }

        /**
         * Holds only two String totals and no series, so it has no label list to keep aligned.
         */
        public static class CountDataEntity {

            private String totalAmt;
            private String totalWeight;

            public String getTotalAmt() {
                return totalAmt;
            }

            public void setTotalAmt(String totalAmt) {
                this.totalAmt = totalAmt;
            }

            public String getTotalWeight() {
                return totalWeight;
            }

            public void setTotalWeight(String totalWeight) {
                this.totalWeight = totalWeight;
            }
        }

        public static class WeigthBarEntity {

            private String barTotalWeigth;
            /**
             * Labels for the bar values. As in the trend parts, its length is not checked against
             * weigthY.
             */
            private List<String> breedX;
            private List<Double> weigthY;

            public String getBarTotalWeigth() {
                return barTotalWeigth;
            }

            public void setBarTotalWeigth(String barTotalWeigth) {
                this.barTotalWeigth = barTotalWeigth;
            }

            public List<String> getBreedX() {
                return breedX;
            }

            public void setBreedX(List<String> breedX) {
                this.breedX = breedX;
            }

            public List<Double> getWeigthY() {
                return weigthY;
            }

            public void setWeigthY(List<Double> weigthY) {
                this.weigthY = weigthY;
            }
        }

        public static class WeigthTrendEntity {

            /**
             * Same shape as AmtTrendEntity but for weight. Its orderX is a separate list from the
             * one in AmtTrendEntity, so the two may differ in length or content.
             */
            private String orderTotalWeigth;
            private List<Double> orderWeigth;
            private List<String> orderX;

            public String getOrderTotalWeigth() {
                return orderTotalWeigth;
            }

            public void setOrderTotalWeigth(String orderTotalWeigth) {
                this.orderTotalWeigth = orderTotalWeigth;
            }

            public List<Double> getOrderWeigth() {
                return orderWeigth;
            }

            public void setOrderWeigth(List<Double> orderWeigth) {
                this.orderWeigth = orderWeigth;
            }

            public List<String> getOrderX() {
                return orderX;
            }

            public void setOrderX(List<String> orderX) {
                this.orderX = orderX;
            }
        }
    }
}
