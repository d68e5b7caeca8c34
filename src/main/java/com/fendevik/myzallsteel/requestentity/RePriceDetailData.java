/*
 * Describes a price detail request with a channel code, a date range as strings, three code and
 * name pairs, a city, a unit, a year comparison string, an isNL flag and a list of ChannelBean
 * entries. The outer class exposes its entity through getData, so callers can read back what they
 * set. ChannelBean repeats the code, name, city and unit fields, and it is the element type that
 * RePriceHistoryData also uses for its list.
 */
package com.fendevik.myzallsteel.requestentity;

import java.io.Serializable;
import java.util.List;

/**
 * Request body whose field names are the JSON keys sent. ChannelBean is Serializable
 * because RePriceHistoryData carries a list of them through a Bundle.
 */
public class RePriceDetailData extends BaseRequestData {

    private DataEntity data;

    /**
     * Returns the stored entity itself, so changes made through it alter this request.
     */
    public DataEntity getData() {
        return data;
    }

    public void setData(DataEntity data) {
        this.data = data;
    }

    public static class DataEntity {

        /**
         * beginTime and endTime are strings, so their format is whatever the caller writes;
         * nothing here parses or checks them.
         */
        private String beginTime;
        private String channelCode;
        private String cityName;
        private String compareYearNormal;
        private String endTime;
        /**
         * The first, second and third code and name pairs are set one by one, and nothing here
         * keeps each code in step with its name.
         */
        private String firstCode;
        private String firstName;
        /**
         * Holds the caller's list; RePriceHistoryData carries a list of the same ChannelBean type,
         * so entries built for one can go into the other.
         */
        private List<ChannelBean> futuresIndexVOList;
        /**
         * isNL is a primitive int, so it holds 0 unless setIsNL is called.
         */
        private int isNL;
        private String secondCode;
        private String secondName;
        private String thirdCode;
        private String thirdName;
        private String unit;

        public void setBeginTime(String beginTime) {
            this.beginTime = beginTime;
        }

        public void setChannelCode(String channelCode) {
            this.channelCode = channelCode;
        }

        public void setCityName(String cityName) {
            this.cityName = cityName;
        }

        public void setCompareYearNormal(String compareYearNormal) {
            this.compareYearNormal = compareYearNormal;
        }

        public void setEndTime(String endTime) {
            this.endTime = endTime;
        }

        public void setFirstCode(String firstCode) {
            this.firstCode = firstCode;
        }

        public void setFirstName(String firstName) {
            this.firstName = firstName;
        }

        public void setFuturesIndexVOList(List<ChannelBean> futuresIndexVOList) {
            this.futuresIndexVOList = futuresIndexVOList;
        }

        public void setIsNL(int isNL) {
            this.isNL = isNL;
        }

        public void setSecondCode(String secondCode) {
            this.secondCode = secondCode;
        }

        public void setSecondName(String secondName) {
            this.secondName = secondName;
        }

        public void setThirdCode(String thirdCode) {
            this.thirdCode = thirdCode;
        }

        public void setThirdName(String thirdName) {
            this.thirdName = thirdName;
        }

        public void setUnit(String unit) {
            this.unit = unit;
        }

        /**
         * Mirrors the code, name, city and unit fields of DataEntity, so one entry describes a
         * channel the same way the outer request does.
         */
        public static class ChannelBean implements Serializable {

            private String cityName;
            private String firstCode;
            private String firstName;
            private String secondCode;
            private String secondName;
            private String thirdCode;
            private String thirdName;
            private String unit;

            /**
             * The empty constructor lets entries be filled by setters alone.
             */
            public ChannelBean() {
            }

            /**
             * Mind the argument order: the three code and name pairs come first, then cityName,
             * then unit, which differs from the field order above.
             */
            public ChannelBean(String firstCode, String firstName, String secondCode, String secondName, String thirdCode, String thirdName, String cityName, String unit) {
                this.firstCode = firstCode;
                this.firstName = firstName;
                this.secondCode = secondCode;
                this.secondName = secondName;
                this.thirdCode = thirdCode;
                this.thirdName = thirdName;
                this.cityName = cityName;
                this.unit = unit;
            }

            /**
             * firstName is the only field with a getter, so it is the one value callers can read
             * back from an entry.
             */
            public String getFirstName() {
                return firstName;
            }

            public void setCityName(String cityName) {
                this.cityName = cityName;
            }

            public void setFirstCode(String firstCode) {
                this.firstCode = firstCode;
            }

            public void setFirstName(String firstName) {
                this.firstName = firstName;
            }

            public void setSecondCode(String secondCode) {
                this.secondCode = secondCode;
            }

            public void setSecondName(String secondName) {
                this.secondName = secondName;
            }

            public void setThirdCode(String thirdCode) {
                this.thirdCode = thirdCode;
            }

            public void setThirdName(String thirdName) {
                this.thirdName = thirdName;
            }

            public void setUnit(String unit) {
                this.unit = unit;
            }
        }
    }
}
