/*
 * Holds chart data: a list of String x-axis labels plus an OptionSeriesEntity of six Double lists,
 * nested under DataEntity and reached from getData. No method checks that the lists line up. Code
 * that pairs the value at index i of a series with the label at index i of thisOptionXAxis must
 * therefore compare sizes itself. Every list is stored and returned by reference and is null until
 * its setter runs.
 */
package com.fendevik.myzallsteel.entity;

import java.util.List;

public class PmiData extends BaseData {

    private DataEntity data;

    public DataEntity getData() {
        return data;
    }

    public void setData(DataEntity data) {
        this.data = data;
    }

    public static class DataEntity {

        /**
         * Null until setOptionSeries is called, so a chained call such as
         * getOptionSeries().getPmiList() throws NullPointerException on an unset entity.
         */
        private OptionSeriesEntity optionSeries;
        private List<String> thisOptionXAxis;

        public OptionSeriesEntity getOptionSeries() {
            return optionSeries;
        }

        public List<String> getThisOptionXAxis() {
            return thisOptionXAxis;
        }

        public void setOptionSeries(OptionSeriesEntity optionSeries) {
            this.optionSeries = optionSeries;
        }

        public void setThisOptionXAxis(List<String> thisOptionXAxis) {
            this.thisOptionXAxis = thisOptionXAxis;
        }

        /**
         * Static nested inside DataEntity, so it can be created on its own without an enclosing
         * DataEntity instance.
         */
        public static class OptionSeriesEntity {

            /**
             * These are lists of Double rather than double, so single entries may be null, and
             * unboxing such an entry into a double throws NullPointerException.
             */
            private List<Double> newOrderList;
            private List<Double> newOrderOutList;
            private List<Double> pmiList;
            private List<Double> productList;
            private List<Double> productStockList;
            private List<Double> sourceStockList;

            public List<Double> getNewOrderList()
            {
                return newOrderList;
            }

            public List<Double> getNewOrderOutList() {
                return newOrderOutList;
            }

            public List<Double> getPmiList() {
                return pmiList;
            }

            public List<Double> getProductList() {
                return productList;
            }

            public List<Double> getProductStockList() {
                return productStockList;
            }

            public List<Double> getSourceStockList() {
                return sourceStockList;
            }

            public void setNewOrderList(List<Double> newOrderList) {
                this.newOrderList = newOrderList;
            }

            public void setNewOrderOutList(List<Double> newOrderOutList) {
                this.newOrderOutList = newOrderOutList;
            }

            public void setPmiList(List<Double> pmiList) {
                this.pmiList = pmiList;
            }

            public void setProductList(List<Double> productList) {
                this.productList = productList;
            }

            public void setProductStockList(List<Double> productStockList) {
                this.productStockList = productStockList;
            }

            public void setSourceStockList(List<Double> sourceStockList) {
                this.sourceStockList = sourceStockList;
            }
        }
    }
}
