/*
 * Request body whose DataEntity holds a start and end date, paging values and a set of string
 * averages. NetUtils sets cmd and the common fields on the BaseRequestData part, then serializes
 * the object, data member included. Unlike the other request bodies here, this one uses primitive
 * long and int fields for dates and paging.
 */
package com.fendevik.myzallsteel.requestentity;

public class ReIndexData extends BaseRequestData {

    private DataEntity data;

    public DataEntity getData() {
        return data;
    }

    public void setData(DataEntity data) {
        this.data = data;
    }

    public static class DataEntity {

        /**
         * endDate and startDate are primitive long, so an unset date is sent as 0 instead of being
         * left out; a caller must set both to send a real range.
         */
        private long endDate;
        /**
         * The average fields are strings and stay null until set, so with Gson's default null
         * handling only the ones a caller fills are sent.
         */
        private String lengzhaAvg;
        private String luowenAvg;
        private String newOrderAvg;
        private String newOrderOutAvg;
        /**
         * The field name PMIAvg, capitals included, becomes the JSON key under Gson's default
         * naming; getPMIAvg and setPMIAvg match it.
         */
        private String PMIAvg;
        /**
         * pageNum and pageSize start at 0 as ints, so a request that never calls their setters
         * sends 0 for both.
         */
        private int pageNum;
        private int pageSize;
        private String productAvg;
        private String productStockAvg;
        private String rezhaAvg;
        private String sourceStockAvg;
        private long startDate;
        private String tangshanggangAvg;
        private String zhongAvg;

        public long getEndDate() {
            return endDate;
        }

        public String getLengzhaAvg() {
            return lengzhaAvg;
        }

        public String getLuowenAvg() {
            return luowenAvg;
        }

        public String getNewOrderAvg() {
            return newOrderAvg;
        }

        public String getNewOrderOutAvg() {
            return newOrderOutAvg;
        }

        public String getPMIAvg() {
            return PMIAvg;
        }

        public int getPageNum() {
            return pageNum;
        }

        public int getPageSize() {
            return pageSize;
        }

        public String getProductAvg() {
            return productAvg;
        }

        public String getProductStockAvg() {
            return productStockAvg;
        }

        public String getRezhaAvg() {
            return rezhaAvg;
        }

        public String getSourceStockAvg() {
            return sourceStockAvg;
        }

        public long getStartDate() {
            return startDate;
        }

        public String getTangshanggangAvg() {
            return tangshanggangAvg;
        }

        public String getZhongAvg() {
            return zhongAvg;
        }

        public void setEndDate(long endDate) {
            this.endDate = endDate;
        }

        public void setLengzhaAvg(String lengzhaAvg) {
            this.lengzhaAvg = lengzhaAvg;
        }

        public void setLuowenAvg(String luowenAvg) {
            this.luowenAvg = luowenAvg;
        }

        public void setNewOrderAvg(String newOrderAvg) {
            this.newOrderAvg = newOrderAvg;
        }

        public void setNewOrderOutAvg(String newOrderOutAvg) {
            this.newOrderOutAvg = newOrderOutAvg;
        }

        public void setPMIAvg(String PMIAvg) {
            this.PMIAvg = PMIAvg;
        }

        public void setPageNum(int pageNum) {
            this.pageNum = pageNum;
        }

        public void setPageSize(int pageSize) {
            this.pageSize = pageSize;
        }

        public void setProductAvg(String productAvg) {
            this.productAvg = productAvg;
        }

        public void setProductStockAvg(String productStockAvg) {
            this.productStockAvg = productStockAvg;
        }

        public void setRezhaAvg(String rezhaAvg) {
            this.rezhaAvg = rezhaAvg;
        }

        public void setSourceStockAvg(String sourceStockAvg) {
            this.sourceStockAvg = sourceStockAvg;
        }

        public void setStartDate(long startDate) {
            this.startDate = startDate;
        }

        public void setTangshanggangAvg(String tangshanggangAvg) {
            this.tangshanggangAvg = tangshanggangAvg;
        }

        public void setZhongAvg(String zhongAvg) {
            this.zhongAvg = zhongAvg;
        }
    }
}
