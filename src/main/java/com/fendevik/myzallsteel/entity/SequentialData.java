/*
 * Extends BaseData with a DataEntity of twenty-two String values in eleven Amt/Weight pairs. The
 * pairs are named today, thisWeek, lastWeek, thisMonth, lastMonth, lastYearToday, total,
 * monthBasis, monthSequential, sequential and yearBasis. No method computes one value from
 * another, so each field holds only what its setter was given and is never recalculated from the
 * fields beside it. Each getter returns its field unchanged and reads null until set.
 */
package com.fendevik.myzallsteel.entity;

public class SequentialData extends BaseData {

    /**
     * Null until setData runs, so getData().getTodayAmt() throws NullPointerException on an
     * instance that was never given data.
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
         * Every field below is a String. To add or compare values, a caller must parse them first:
         * for example "12.5" becomes 12.5 through Double.parseDouble, which throws
         * NumberFormatException on text that is not a number and NullPointerException on null.
         */
        private String lastMonthAmt;
        private String lastMonthWeight;
        private String lastWeekAmt;
        private String lastWeekWeight;
        /**
         * Pairs with lastYearTodayWeight, but nothing checks that the two are set together, so one
         * may be null while the other has a value.
         */
        private String lastYearTodayAmt;
        private String lastYearTodayWeight;
        /**
         * Not computed from thisMonthAmt or lastMonthAmt here; it holds only the value that was
         * set.
         */
        private String monthBasisAmt;
        private String monthBasisWeight;
        private String monthSequentialAmt;
        private String monthSequentialWeight;
        /**
         * Has no period prefix, unlike monthSequentialAmt. The two are separate fields, and
         * setting one leaves the other unchanged.
         */
        private String sequentialAmt;
        private String sequentialWeight;
        private String thisMonthAmt;
        private String thisMonthWeight;
        private String thisWeekAmt;
        private String thisWeekWeight;
        private String todayAmt;
        private String todayWeight;
        /**
         * Stored apart from the period fields, so nothing here keeps it consistent with the today,
         * week or month values.
         */
        private String totalAmt;
        private String totalWeight;
        /**
         * The last pair. Like the others, it reads null until its setter runs.
         */
        private String yearBasisAmt;
        private String yearBasisWeight;

        /**
         * Every accessor below follows one pattern: the getter returns the field as stored, and
         * the setter replaces it without checks, so passing null clears the value.
         */
        public String getLastMonthAmt() {
            return lastMonthAmt;
        }

        public void setLastMonthAmt(String lastMonthAmt) {
            this.lastMonthAmt = lastMonthAmt;
        }

        public String getLastMonthWeight() {
            return lastMonthWeight;
        }

        public void setLastMonthWeight(String lastMonthWeight) {
            this.lastMonthWeight = lastMonthWeight;
        }

        public String getLastWeekAmt() {
            return lastWeekAmt;
        }

        public void setLastWeekAmt(String lastWeekAmt) {
            this.lastWeekAmt = lastWeekAmt;
        }

        public String getLastWeekWeight() {
            return lastWeekWeight;
        }

        public void setLastWeekWeight(String lastWeekWeight) {
            this.lastWeekWeight = lastWeekWeight;
        }

        public String getLastYearTodayAmt() {
            return lastYearTodayAmt;
        }

        public void setLastYearTodayAmt(String lastYearTodayAmt) {
            this.lastYearTodayAmt = lastYearTodayAmt;
        }

        public String getLastYearTodayWeight() {
            return lastYearTodayWeight;
        }

        public void setLastYearTodayWeight(String lastYearTodayWeight) {
            this.lastYearTodayWeight = lastYearTodayWeight;
        }

        public String getMonthBasisAmt() {
            return monthBasisAmt;
        }

        public void setMonthBasisAmt(String monthBasisAmt) {
            this.monthBasisAmt = monthBasisAmt;
        }

        public String getMonthBasisWeight() {
            return monthBasisWeight;
        }

        public void setMonthBasisWeight(String monthBasisWeight) {
            this.monthBasisWeight = monthBasisWeight;
        }

        public String getMonthSequentialAmt() {
            return monthSequentialAmt;
        }

        public void setMonthSequentialAmt(String monthSequentialAmt) {
            this.monthSequentialAmt = monthSequentialAmt;
        }

        public String getMonthSequentialWeight() {
            return monthSequentialWeight;
        }

        public void setMonthSequentialWeight(String monthSequentialWeight) {
            this.monthSequentialWeight = monthSequentialWeight;
        }

        public String getSequentialAmt() {
            return sequentialAmt;
        }

        public void setSequentialAmt(String sequentialAmt) {
            this.sequentialAmt = sequentialAmt;
        }

        public String getSequentialWeight() {
            return sequentialWeight;
        }

        public void setSequentialWeight(String sequentialWeight) {
            this.sequentialWeight = sequentialWeight;
        }

        public String getThisMonthAmt() {
            return thisMonthAmt;
        }

        public void setThisMonthAmt(String thisMonthAmt) {
            this.thisMonthAmt = thisMonthAmt;
        }

        public String getThisMonthWeight() {
            return thisMonthWeight;
        }

        public void setThisMonthWeight(String thisMonthWeight) {
            this.thisMonthWeight = thisMonthWeight;
        }

        public String getThisWeekAmt() {
            return thisWeekAmt;
        }

        public void setThisWeekAmt(String thisWeekAmt) {
            this.thisWeekAmt = thisWeekAmt;
        }

        public String getThisWeekWeight() {
            return thisWeekWeight;
        }

        public void setThisWeekWeight(String thisWeekWeight) {
            this.thisWeekWeight = thisWeekWeight;
        }

        public String getTodayAmt() {
            return todayAmt;
        }

        public void setTodayAmt(String todayAmt) {
            this.todayAmt = todayAmt;
        }

        public String getTodayWeight() {
            return todayWeight;
        }

        public void setTodayWeight(String todayWeight) {
            this.todayWeight = todayWeight;
        }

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

        public String getYearBasisAmt() {
            return yearBasisAmt;
        }

        public void setYearBasisAmt(String yearBasisAmt) {
            this.yearBasisAmt = yearBasisAmt;
        }

        public String getYearBasisWeight() {
            return yearBasisWeight;
        }

        public void setYearBasisWeight(String yearBasisWeight) {
            this.yearBasisWeight = yearBasisWeight;
        }
    }
}
