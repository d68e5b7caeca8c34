/*
 * Extends BaseData with a DataEntity holding one list of String x-axis labels and an
 * OptionSeriesEntity of five Double series. The series are named lengzhadata, zhongbandata,
 * tangshanggangdata, luowendata and rezhadata. These names repeat the list names of
 * PriceTableData, but here each series is a list of numbers rather than BreedDataEntity. Nothing
 * checks that any series has as many points as optionXAxis.
 */
package com.fendevik.myzallsteel.entity;

import java.util.List;

public class QueryPriceData extends BaseData {

    private DataEntity data;

    public DataEntity getData() {
        return data;
    }

    public void setData(DataEntity data) {
        this.data = data;
    }

    public static class DataEntity {

        private OptionSeriesEntity optionSeries;
        /**
         * One label list serves all five series. A caller reading label i together with value i of
         * a series must first check that the series is at least i+1 long.
         */
        private List<String> optionXAxis;

        public OptionSeriesEntity getOptionSeries() {
            return optionSeries;
        }

        public void setOptionSeries(OptionSeriesEntity optionSeries) {
            this.optionSeries = optionSeries;
        }

        public List<String> getOptionXAxis() {
            return optionXAxis;
        }

        public void setOptionXAxis(List<String> optionXAxis) {
            this.optionXAxis = optionXAxis;
        }

        /**
         * Each list may be null if never set, and each element may be a null Double, which throws
         * NullPointerException when unboxed.
         */
        public static class OptionSeriesEntity {
            private List<Double> lengzhadata;
            private List<Double> zhongbandata;
            private List<Double> tangshanggangdata;
            private List<Double> luowendata;
            private List<Double> rezhadata;

            public List<Double> getLengzhadata() {
                return lengzhadata;
            }

            public void setLengzhadata(List<Double> lengzhadata) {
                this.lengzhadata = lengzhadata;
            }

            public List<Double> getZhongbandata() {
                return zhongbandata;
            }

            public void setZhongbandata(List<Double> zhongbandata) {
                this.zhongbandata = zhongbandata;
            }

            public List<Double> getTangshanggangdata() {
                return tangshanggangdata;
            }

            public void setTangshanggangdata(List<Double> tangshanggangdata) {
                this.tangshanggangdata = tangshanggangdata;
            }

            public List<Double> getLuowendata() {
                return luowendata;
            }

            public void setLuowendata(List<Double> luowendata) {
                this.luowendata = luowendata;
            }

            public List<Double> getRezhadata() {
                return rezhadata;
            }

            public void setRezhadata(List<Double> rezhadata) {
                this.rezhadata = rezhadata;
            }
        }
    }
}
