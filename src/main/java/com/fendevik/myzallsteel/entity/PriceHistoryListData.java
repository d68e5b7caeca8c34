/*
 * Models a list response. On top of BaseData it carries a List of DataBean rows, and each row can
 * nest a list of FuturesIndexVOListBean points. The field names match PriceDetailData's row and
 * point beans, but the types differ: most row fields here are Object, while the point bean fixes
 * goodsTime as long, val as int and several text fields as String. Every class only stores and
 * returns values; nothing converts, validates or fills in defaults.
 */
package com.fendevik.myzallsteel.entity;

import java.util.List;

public class PriceHistoryListData extends BaseData {

    /**
     * Returned as stored, not copied; null until setData, and an empty list means no rows.
     */
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    /**
     * One row. Only the six level fields (first, second and third code and name) are typed String;
     * every other scalar is Object. Callers must check the runtime type before casting, since a
     * cast to the wrong type throws ClassCastException.
     */
    public static class DataBean {

        /**
         * beginTime and endTime are Object and may hold any type or null; nothing here relates
         * them to goodsTime.
         */
        private Object beginTime;
        private Object channelCode;
        private Object cityName;
        /**
         * Object here, unlike the Integer used for the same name in PriceDetailData's
         * HistoryListBean.
         */
        private Object compareYearNormal;
        private Object endTime;
        private String firstCode;
        private String firstName;
        /**
         * Object here but long in the nested point bean, so moving a time from a row to a point
         * needs an explicit conversion, for example a Number's longValue().
         */
        private Object goodsTime;
        private Object goodsTimeNL;
        private Object goodsTimeYL;
        private Object pageNum;
        private Object pageSize;
        /**
         * Rise/fall figures on the row are Object, while the point bean types them as String.
         */
        private Object riseFallPercent;
        private Object riseFallVal;
        private String secondCode;
        private String secondName;
        private String thirdCode;
        private String thirdName;
        /**
         * val and valStr are both Object on the row, unlike the point bean's int and String;
         * nothing derives one from the other.
         */
        private Object val;
        private Object valStr;
        /**
         * Points belonging to this row; null until set. The same field name inside
         * FuturesIndexVOListBean is typed Object, so only this one level of nesting is typed.
         */
        private List<FuturesIndexVOListBean> futuresIndexVOList;

        public Object getBeginTime() {
            return beginTime;
        }

        public void setBeginTime(Object beginTime) {
            this.beginTime = beginTime;
        }

        public Object getChannelCode() {
            return channelCode;
        }

        public void setChannelCode(Object channelCode) {
            this.channelCode = channelCode;
        }

        public Object getCityName() {
            return cityName;
        }

        public void setCityName(Object cityName) {
            this.cityName = cityName;
        }

        public Object getCompareYearNormal() {
            return compareYearNormal;
        }

        public void setCompareYearNormal(Object compareYearNormal) {
            this.compareYearNormal = compareYearNormal;
        }

        public Object getEndTime() {
            return endTime;
        }

        public void setEndTime(Object endTime) {
            this.endTime = endTime;
        }

        public String getFirstCode() {
            return firstCode;
        }

        public void setFirstCode(String firstCode) {
            this.firstCode = firstCode;
        }

        public String getFirstName() {
            return firstName;
        }

        public void setFirstName(String firstName) {
            this.firstName = firstName;
        }

        public Object getGoodsTime() {
            return goodsTime;
        }

        public void setGoodsTime(Object goodsTime) {
            this.goodsTime = goodsTime;
        }

        public Object getGoodsTimeNL() {
            return goodsTimeNL;
        }

        public void setGoodsTimeNL(Object goodsTimeNL) {
            this.goodsTimeNL = goodsTimeNL;
        }

        public Object getGoodsTimeYL() {
            return goodsTimeYL;
        }

        public void setGoodsTimeYL(Object goodsTimeYL) {
            this.goodsTimeYL = goodsTimeYL;
        }

        public Object getPageNum() {
            return pageNum;
        }

        public void setPageNum(Object pageNum) {
            this.pageNum = pageNum;
        }

        public Object getPageSize() {
            return pageSize;
        }

        public void setPageSize(Object pageSize) {
            this.pageSize = pageSize;
        }

        public Object getRiseFallPercent() {
            return riseFallPercent;
        }

        public void setRiseFallPercent(Object riseFallPercent) {
            this.riseFallPercent = riseFallPercent;
        }

        public Object getRiseFallVal() {
            return riseFallVal;
        }

        public void setRiseFallVal(Object riseFallVal) {
            this.riseFallVal = riseFallVal;
        }

        public String getSecondCode() {
            return secondCode;
        }

        public void setSecondCode(String secondCode) {
            this.secondCode = secondCode;
        }

        public String getSecondName() {
            return secondName;
        }

        public void setSecondName(String secondName) {
            this.secondName = secondName;
        }

        public String getThirdCode() {
            return thirdCode;
        }

        public void setThirdCode(String thirdCode) {
            this.thirdCode = thirdCode;
        }

        public String getThirdName() {
            return thirdName;
        }

        public void setThirdName(String thirdName) {
            this.thirdName = thirdName;
        }

        public Object getVal() {
            return val;
        }

        public void setVal(Object val) {
            this.val = val;
        }

        public Object getValStr() {
            return valStr;
        }

        public void setValStr(Object valStr) {
            this.valStr = valStr;
        }

        /**
         * Returns the stored list itself, so edits through it change this row.
         */
        public List<FuturesIndexVOListBean> getFuturesIndexVOList() {
            return futuresIndexVOList;
        }

        public void setFuturesIndexVOList(List<FuturesIndexVOListBean> futuresIndexVOList) {
            this.futuresIndexVOList = futuresIndexVOList;
        }

        /**
         * One point. goodsTime (long) and val (int) are primitives that default to 0 when not set,
         * so an unset point reads time 0 and value 0 rather than null.
         */
        public static class FuturesIndexVOListBean {
            private long goodsTime;
            private Object beginTime;
            private Object endTime;
            private String goodsTimeNL;
            private String goodsTimeYL;
            private String channelCode;
            private Object cityName;
            /**
             * Whole numbers only; a fractional value cannot be held here and would have to live in
             * valStr.
             */
            private int val;
            private String valStr;
            private String riseFallVal;
            private String riseFallPercent;
            private Object pageNum;
            private Object pageSize;
            /**
             * Level codes and names are Object here, except thirdCode, which is String; read each
             * with its own type in mind.
             */
            private Object firstCode;
            private Object secondCode;
            private Object firstName;
            private Object secondName;
            /**
             * Object rather than a List, so any nested list kept here needs a cast before use.
             */
            private Object futuresIndexVOList;
            private String thirdCode;
            private Object thirdName;
            /**
             * Object here, unlike the Integer used for the same name in PriceDetailData's
             * HistoryListBean.
             */
            private Object compareYearNormal;

            public long getGoodsTime() {
                return goodsTime;
            }

            public void setGoodsTime(long goodsTime) {
                this.goodsTime = goodsTime;
            }

            public Object getBeginTime() {
                return beginTime;
            }

            public void setBeginTime(Object beginTime) {
                this.beginTime = beginTime;
            }

            public Object getEndTime() {
                return endTime;
            }

            public void setEndTime(Object endTime) {
                this.endTime = endTime;
            }

            public String getGoodsTimeNL() {
                return goodsTimeNL;
            }

            public void setGoodsTimeNL(String goodsTimeNL) {
                this.goodsTimeNL = goodsTimeNL;
            }

            public String getGoodsTimeYL() {
                return goodsTimeYL;
            }

            public void setGoodsTimeYL(String goodsTimeYL) {
                this.goodsTimeYL = goodsTimeYL;
            }

            public String getChannelCode() {
                return channelCode;
            }

            public void setChannelCode(String channelCode) {
                this.channelCode = channelCode;
            }

            public Object getCityName() {
                return cityName;
            }

            public void setCityName(Object cityName) {
                this.cityName = cityName;
            }

            public int getVal() {
                return val;
            }

            public void setVal(int val) {
                this.val = val;
            }

            public String getValStr() {
                return valStr;
            }

            public void setValStr(String valStr) {
                this.valStr = valStr;
            }

            public String getRiseFallVal() {
                return riseFallVal;
            }

            public void setRiseFallVal(String riseFallVal) {
                this.riseFallVal = riseFallVal;
            }

            public String getRiseFallPercent() {
                return riseFallPercent;
            }

            public void setRiseFallPercent(String riseFallPercent) {
                this.riseFallPercent = riseFallPercent;
            }

            public Object getPageNum() {
                return pageNum;
            }

            public void setPageNum(Object pageNum) {
                this.pageNum = pageNum;
            }

            public Object getPageSize() {
                return pageSize;
            }

            public void setPageSize(Object pageSize) {
                this.pageSize = pageSize;
            }

            public Object getFirstCode() {
                return firstCode;
            }

            public void setFirstCode(Object firstCode) {
                this.firstCode = firstCode;
            }

            public Object getSecondCode() {
                return secondCode;
            }

            public void setSecondCode(Object secondCode) {
                this.secondCode = secondCode;
            }

            public Object getFirstName() {
                return firstName;
            }

            public void setFirstName(Object firstName) {
                this.firstName = firstName;
            }

            public Object getSecondName() {
                return secondName;
            }

            public void setSecondName(Object secondName) {
                this.secondName = secondName;
            }

            public Object getFuturesIndexVOList() {
                return futuresIndexVOList;
            }

            public void setFuturesIndexVOList(Object futuresIndexVOList) {
                this.futuresIndexVOList = futuresIndexVOList;
            }

            public String getThirdCode() {
                return thirdCode;
            }

            public void setThirdCode(String thirdCode) {
                this.thirdCode = thirdCode;
            }

            public Object getThirdName() {
                return thirdName;
            }

            public void setThirdName(Object thirdName) {
                this.thirdName = thirdName;
            }

            public Object getCompareYearNormal() {
                return compareYearNormal;
            }

            public void setCompareYearNormal(Object compareYearNormal) {
                this.compareYearNormal = compareYearNormal;
            }
        }
    }
}
