/*
 * Holds six pairs, each an average and a list of BreedDataEntity rows, one pair per series, inside
 * a DataEntity reached through getData. The averages are Strings stored as given, not computed
 * from their lists, so nothing keeps an average consistent with its rows. Every field is null
 * until its setter runs, and lists are kept by reference.
 */
package com.fendevik.myzallsteel.entity;

import java.util.List;

public class PmiTableData extends BaseData {

    private DataEntity data;

    public DataEntity getData() {
        return data;
    }

    public void setData(DataEntity data) {
        this.data = data;
    }

    public static class DataEntity {

        /**
         * Each Avg field pairs with the Data list declared right after it, so a change to one
         * series should touch both fields.
         */
        private String newOrderAvg;
        /**
         * An unset list reads null, not empty, so loops over any of these lists must check for
         * null before iterating.
         */
        private List<BreedDataEntity> newOrderData;
        private String newOrderOutAvg;
        private List<BreedDataEntity> newOrderOutData;
        /**
         * Unlike the other fields, these two start with capitals. Their accessors are getPMIAvg,
         * getPMIData, setPMIAvg and setPMIData, so a rename must keep the field and its accessors
         * in step.
         */
        private String PMIAvg;
        private List<BreedDataEntity> PMIData;
        private String productAvg;
        private List<BreedDataEntity> productData;
        private String productStockAvg;
        private List<BreedDataEntity> productStockData;
        private String sourceStockAvg;
        private List<BreedDataEntity> sourceStockData;

        public String getNewOrderAvg() {
            return newOrderAvg;
        }

        public List<BreedDataEntity> getNewOrderData() {
            return newOrderData;
        }

        public String getNewOrderOutAvg() {
            return newOrderOutAvg;
        }

        public List<BreedDataEntity> getNewOrderOutData() {
            return newOrderOutData;
        }

        public String getPMIAvg() {
            return PMIAvg;
        }

        public List<BreedDataEntity> getPMIData() {
            return PMIData;
        }

        public String getProductAvg() {
            return productAvg;
        }

        public List<BreedDataEntity> getProductData() {
            return productData;
        }

        public String getProductStockAvg() {
            return productStockAvg;
        }

        public List<BreedDataEntity> getProductStockData() {
            return productStockData;
        }

        public String getSourceStockAvg() {
            return sourceStockAvg;
        }

        public List<BreedDataEntity> getSourceStockData() {
            return sourceStockData;
        }

        public void setNewOrderAvg(String newOrderAvg) {
            this.newOrderAvg = newOrderAvg;
        }

        public void setNewOrderData(List<BreedDataEntity> newOrderData) {
            this.newOrderData = newOrderData;
        }

        public void setNewOrderOutAvg(String newOrderOutAvg) {
            this.newOrderOutAvg = newOrderOutAvg;
        }

        public void setNewOrderOutData(List<BreedDataEntity> newOrderOutData) {
            this.newOrderOutData = newOrderOutData;
        }

        public void setPMIAvg(String PMIAvg) {
            this.PMIAvg = PMIAvg;
        }

        public void setPMIData(List<BreedDataEntity> PMIData) {
            this.PMIData = PMIData;
        }

        public void setProductAvg(String productAvg) {
            this.productAvg = productAvg;
        }

        public void setProductData(List<BreedDataEntity> productData) {
            this.productData = productData;
        }

        public void setProductStockAvg(String productStockAvg) {
            this.productStockAvg = productStockAvg;
        }

        public void setProductStockData(List<BreedDataEntity> productStockData) {
            this.productStockData = productStockData;
        }

        public void setSourceStockAvg(String sourceStockAvg) {
            this.sourceStockAvg = sourceStockAvg;
        }

        public void setSourceStockData(List<BreedDataEntity> sourceStockData) {
            this.sourceStockData = sourceStockData;
        }

    }
}
