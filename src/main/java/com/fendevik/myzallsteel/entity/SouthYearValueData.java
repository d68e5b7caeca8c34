/*
 * Extends BaseData with label names, x-axis labels and a list of Float lists holding y values.
 * Nothing checks that the outer y list matches the label count, or that each inner list matches
 * the x-axis length.
 */
package com.fendevik.myzallsteel.entity;

import java.util.List;

public class SouthYearValueData extends BaseData {

    private DataEntity data;

    public DataEntity getData() {
        return data;
    }

    public void setData(DataEntity data) {
        this.data = data;
    }

    public static class DataEntity {
        private List<String> lableNameList;
        private List<String> xAxisList;
        /**
         * Inner lists and their Float elements may be null, and unboxing a null Float throws
         * NullPointerException.
         */
        private List<List<Float>> yAxisDetailList;

        public List<String> getLableNameList() {
            return lableNameList;
        }

        public void setLableNameList(List<String> lableNameList) {
            this.lableNameList = lableNameList;
        }

        public List<String> getXAxisList() {
            return xAxisList;
        }

        public void setXAxisList(List<String> xAxisList) {
            this.xAxisList = xAxisList;
        }

        public List<List<Float>> getYAxisDetailList() {
            return yAxisDetailList;
        }

        public void setYAxisDetailList(List<List<Float>> yAxisDetailList) {
            this.yAxisDetailList = yAxisDetailList;
        }
    }
}
