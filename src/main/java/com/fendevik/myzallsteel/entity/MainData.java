/*
 * Wraps one DataBean of daily counters on top of BaseData, with plain accessors and no logic;
 * getData returns null until setData has been called.
 */
package com.fendevik.myzallsteel.entity;

public class MainData extends BaseData {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {

        /**
         * The four totals are doubles and todayCountNum is an int, and all start at 0, so a
         * counter that was never set reads the same as a real zero. Because they are doubles,
         * arithmetic on them can show binary rounding; for example, 0.1 + 0.2 gives
         * 0.30000000000000004.
         */
        private double todayCountLz;
        private int todayCountNum;
        private double todayCountRj;
        private double todayCountZhb;
        private double todayCountZzgc;

        public double getTodayCountLz() {
            return todayCountLz;
        }

        public int getTodayCountNum() {
            return todayCountNum;
        }

        public double getTodayCountRj() {
            return todayCountRj;
        }

        public double getTodayCountZhb() {
            return todayCountZhb;
        }

        public double getTodayCountZzgc() {
            return todayCountZzgc;
        }

        public void setTodayCountLz(double todayCountLz) {
            this.todayCountLz = todayCountLz;
        }

        public void setTodayCountNum(int todayCountNum) {
            this.todayCountNum = todayCountNum;
        }

        public void setTodayCountRj(double todayCountRj) {
            this.todayCountRj = todayCountRj;
        }

        public void setTodayCountZhb(double todayCountZhb) {
            this.todayCountZhb = todayCountZhb;
        }

        public void setTodayCountZzgc(double todayCountZzgc) {
            this.todayCountZzgc = todayCountZzgc;
        }
    }
}
