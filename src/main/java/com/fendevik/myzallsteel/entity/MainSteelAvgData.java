/*
 * Carries one DataEntity of average values beside BaseData, read through getData and replaced
 * through setData, and computes nothing itself.
 */
package com.fendevik.myzallsteel.entity;

public class MainSteelAvgData extends BaseData {

    private DataEntity data;

    public DataEntity getData() {
        return data;
    }

    public void setData(DataEntity data) {
        this.data = data;
    }

    public static class DataEntity {

        /**
         * The averages are held as Strings, so any formatting they arrive with is kept. A caller
         * must parse them before comparing or summing, and a missing one stays null.
         */
        private String lengzhaAvg;
        private String luowenAvg;
        /**
         * newYearStatus is the only numeric field and reads 0 when not set; this class gives its
         * values no meaning.
         */
        private int newYearStatus;
        private String rezhaAvg;
        private String tangshanAvg;
        private String zhongAvg;

        public String getLengzhaAvg() {
            return lengzhaAvg;
        }

        public String getLuowenAvg() {
            return luowenAvg;
        }

        public int getNewYearStatus() {
            return newYearStatus;
        }

        public String getRezhaAvg() {
            return rezhaAvg;
        }

        public String getTangshanAvg() {
            return tangshanAvg;
        }

        public String getZhongAvg() {
            return zhongAvg;
        }

        public void setLengzhaAvg(String lengzhaAvg) {
            this.lengzhaAvg = lengzhaAvg;
        }

        public void setLuowenAvg(String luowenAvg) {
            this.luowenAvg = luowenAvg;
        }

        public void setNewYearStatus(int newYearStatus) {
            this.newYearStatus = newYearStatus;
        }

        public void setRezhaAvg(String rezhaAvg) {
            this.rezhaAvg = rezhaAvg;
        }

        public void setTangshanAvg(String tangshanAvg) {
            this.tangshanAvg = tangshanAvg;
        }

        public void setZhongAvg(String zhongAvg) {
            this.zhongAvg = zhongAvg;
        }
    }
}
