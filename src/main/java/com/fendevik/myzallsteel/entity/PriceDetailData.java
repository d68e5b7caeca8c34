/*
 * Models a price-detail response. On top of BaseData it carries one DataBean, which pairs an
 * AvgDataBean of summary figures with a historyList of HistoryListBean rows. Each row nests a list
 * of FuturesIndexVOListBean points. Every class here only stores and returns values; no method
 * computes, validates or converts anything, so summary figures arrive as Strings.
 * MoreDetailDataBean repeats the row fields and the point fields in one flat class. Many fields
 * are declared as Object, so readers must test the runtime type before casting.
 */
package com.fendevik.myzallsteel.entity;

import java.util.List;

public class PriceDetailData extends BaseData{

    /**
     * Null until setData; callers reaching avgData or historyList must null-check at each step.
     */
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }


    /**
     * Holds the single summary block and the ordered history rows; either reference may be null
     * independently of the other.
     */
    public static class DataBean {

        private AvgDataBean avgData;
        /**
         * Stored and returned by reference, so editing the returned list edits this bean's list;
         * rows keep the order in which they were set.
         */
        private List<HistoryListBean> historyList;



        public AvgDataBean getAvgData() {
            return avgData;
        }

        public void setAvgData(AvgDataBean avgData) {
            this.avgData = avgData;
        }

        public List<HistoryListBean> getHistoryList() {
            return historyList;
        }

        public void setHistoryList(List<HistoryListBean> historyList) {
            this.historyList = historyList;
        }

        /**
         * Nine summary figures in three groups (average, maximum, minimum), each with a value, a
         * rise/fall and a percent. All are Strings, so arithmetic needs parsing first, and a null
         * or non-numeric string fails at that step.
         */
        public static class AvgDataBean {

            private String avgVal;
            private String avgRiseFall;
            private String avgPercent;
            private String maxVal;
            private String maxRiseFall;
            private String maxPercent;
            private String minVal;
            private String minRiseFall;
            private String minPercent;

            public String getAvgVal() {
                return avgVal;
            }

            public void setAvgVal(String avgVal) {
                this.avgVal = avgVal;
            }

            public String getAvgRiseFall() {
                return avgRiseFall;
            }

            public void setAvgRiseFall(String avgRiseFall) {
                this.avgRiseFall = avgRiseFall;
            }

            public String getAvgPercent() {
                return avgPercent;
            }

            public void setAvgPercent(String avgPercent) {
                this.avgPercent = avgPercent;
            }

            public String getMaxVal() {
                return maxVal;
            }

            public void setMaxVal(String maxVal) {
                this.maxVal = maxVal;
            }

            public String getMaxRiseFall() {
                return maxRiseFall;
            }

            public void setMaxRiseFall(String maxRiseFall) {
                this.maxRiseFall = maxRiseFall;
            }

            public String getMaxPercent() {
                return maxPercent;
            }

            public void setMaxPercent(String maxPercent) {
                this.maxPercent = maxPercent;
            }

            public String getMinVal() {
                return minVal;
            }

            public void setMinVal(String minVal) {
                this.minVal = minVal;
            }

            public String getMinRiseFall() {
                return minRiseFall;
            }

            public void setMinRiseFall(String minRiseFall) {
                this.minRiseFall = minRiseFall;
            }

            public String getMinPercent() {
                return minPercent;
            }

            public void setMinPercent(String minPercent) {
                this.minPercent = minPercent;
            }
        }

        /**
         * Flat record that combines the three-level code and name fields of HistoryListBean with
         * the value and time fields of FuturesIndexVOListBean.
         */
        public static class MoreDetailDataBean{

            private String channelCode;
            /**
             * Declared Object here, while HistoryListBean uses Integer for the same name; a value
             * copied across needs a cast.
             */
            private Object compareYearNormal;
            private Object firstCode;
            private Object firstName;
            private Object secondCode;
            private Object secondName;
            private Object thirdCode;
            private Object thirdName;
            /**
             * Object here, whereas HistoryListBean types the same name as a List of
             * FuturesIndexVOListBean, so nested points cannot be read through this class without a
             * cast.
             */
            private Object futuresIndexVOList;
            /**
             * Primitive long: if never set it reads 0, which cannot be told apart from a real 0.
             */
            private long goodsTime;
            /**
             * beginTime and endTime are Object, unlike goodsTime, which is long, so the three
             * times cannot be compared without converting them first.
             */
            private Object beginTime;
            private Object endTime;
            private String goodsTimeNL;
            private String goodsTimeYL;
            /**
             * Object here but String in HistoryListBean.
             */
            private Object cityName;
            private String valStr;
            /**
             * val is an int and valStr a separate String; nothing keeps them in step, so val can
             * be 4200 while valStr is still null.
             */
            private int val;
            /**
             * Rise/fall figures are text; any sign or percent symbol they contain is kept exactly
             * as given, since nothing here parses them.
             */
            private String riseFallVal;
            private String riseFallPercent;
            /**
             * Object, so any number type or null may be stored; check the runtime type before use.
             */
            private Object pageNum;
            private Object pageSize;

            public String getChannelCode() {
                return channelCode;
            }

            public void setChannelCode(String channelCode) {
                this.channelCode = channelCode;
            }

            public Object getCompareYearNormal() {
                return compareYearNormal;
            }

            public void setCompareYearNormal(Object compareYearNormal) {
                this.compareYearNormal = compareYearNormal;
            }

            public Object getFirstCode() {
                return firstCode;
            }

            public void setFirstCode(Object firstCode) {
                this.firstCode = firstCode;
            }

            public Object getFirstName() {
                return firstName;
            }

            public void setFirstName(Object firstName) {
                this.firstName = firstName;
            }

            public Object getSecondCode() {
                return secondCode;
            }

            public void setSecondCode(Object secondCode) {
                this.secondCode = secondCode;
            }

            public Object getSecondName() {
                return secondName;
            }

            public void setSecondName(Object secondName) {
                this.secondName = secondName;
            }

            public Object getThirdCode() {
                return thirdCode;
            }

            public void setThirdCode(Object thirdCode) {
                this.thirdCode = thirdCode;
            }

            public Object getThirdName() {
                return thirdName;
            }

            public void setThirdName(Object thirdName) {
                this.thirdName = thirdName;
            }

            public Object getFuturesIndexVOList() {
                return futuresIndexVOList;
            }

            public void setFuturesIndexVOList(Object futuresIndexVOList) {
                this.futuresIndexVOList = futuresIndexVOList;
            }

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

            public Object getCityName() {
                return cityName;
            }

            public void setCityName(Object cityName) {
                this.cityName = cityName;
            }

            public String getValStr() {
                return valStr;
            }

            public void setValStr(String valStr) {
                this.valStr = valStr;
            }

            public int getVal() {
                return val;
            }

            public void setVal(int val) {
                this.val = val;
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
        }

        /**
         * One history row: codes and names on three levels, a city, a compareYearNormal value, a
         * row-level val and valStr, and the row's list of points in futuresIndexVOList.
         */
        public static class HistoryListBean {

            private String channelCode;
            private String cityName;
            /**
             * Integer rather than int, so a missing value stays null instead of becoming 0;
             * unboxing a null into an int throws NullPointerException.
             */
            private Integer compareYearNormal;
            private String firstCode;
            private String firstName;
            private String secondCode;
            private String secondName;
            private String thirdCode;
            private String thirdName;
            /**
             * Points of this row; null when never set and empty when set to an empty list, so
             * callers should handle both cases.
             */
            private List<FuturesIndexVOListBean> futuresIndexVOList;

            /**
             * Object here, while the nested point bean uses an int val, so reading a number from a
             * row needs an instanceof check or a cast.
             */
            private Object val;

            public String getChannelCode() {
                return channelCode;
            }

            public void setChannelCode(String channelCode) {
                this.channelCode = channelCode;
            }

            public String getCityName() {
                return cityName;
            }

            public void setCityName(String cityName) {
                this.cityName = cityName;
            }

            public Integer getCompareYearNormal() {
                return compareYearNormal;
            }

            public void setCompareYearNormal(Integer compareYearNormal) {
                this.compareYearNormal = compareYearNormal;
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

            public List<FuturesIndexVOListBean> getFuturesIndexVOList() {
                return futuresIndexVOList;
            }

            public void setFuturesIndexVOList(List<FuturesIndexVOListBean> futuresIndexVOList) {
                this.futuresIndexVOList = futuresIndexVOList;
            }

            /**
             * valStr is independent of val; setting one never updates the other.
             */
            private String valStr;

            public String getValStr() {
                return valStr;
            }

            public void setValStr(String valStr) {
                this.valStr = valStr;
            }

            /**
             * Returns whatever object was stored. An Integer 4200 read as a Number gives
             * intValue() 4200, while a stored String would throw ClassCastException on a Number
             * cast.
             */
            public Object getVal() {
                return val;
            }

            public void setVal(Object val) {
                this.val = val;
            }

            /**
             * One point in a row's series: a whole-number val with its text form valStr, change
             * figures as Strings, and a goodsTime held as a long.
             */
            public static class FuturesIndexVOListBean {

                private String channelCode;
                /**
                 * Primitive int: reads 0 when not set and holds whole numbers only, so a value
                 * such as 4200.5 cannot be kept here; only valStr could carry it.
                 */
                private int val;
                private String valStr;
                private String riseFallVal;
                private String riseFallPercent;
                private String goodsTimeNL;
                private String goodsTimeYL;
                /**
                 * pageNum and pageSize are Object, so they may hold any number type or null; cast
                 * after checking.
                 */
                private Object pageNum;
                private Object pageSize;

                /**
                 * Defaults to 0 when not set, so sorting points in ascending goodsTime order
                 * places unset points first.
                 */
                private long goodsTime;

                public String getChannelCode() {
                    return channelCode;
                }

                public void setChannelCode(String channelCode) {
                    this.channelCode = channelCode;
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

                public long getGoodsTime() {
                    return goodsTime;
                }

                public void setGoodsTime(long goodsTime) {
                    this.goodsTime = goodsTime;
                }
            }
        }
    }
}
