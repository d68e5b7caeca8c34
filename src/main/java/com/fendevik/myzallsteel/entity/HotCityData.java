/*
 * Holds the hot cities as a list nested one level down, data then list, each row giving only an
 * area name.
 */
package com.fendevik.myzallsteel.entity;

import java.util.List;

/** Reply to queryHotCityService. */
public class HotCityData extends BaseData {

    private DataEntity data;

    public DataEntity getData() {
        return data;
    }

    public static class DataEntity {

        private List<ListEntity> list;

        /**
         * Returns the stored list itself, not a copy.
         */
        public List<ListEntity> getList() {
            return list;
        }

        public static class ListEntity {

            private String areaName;

            public String getAreaName() {
                return areaName;
            }
        }
    }
}
