/*
 * Holds category matches as code and name pairs in a flat list, with no paging; null when nothing
 * was sent.
 */
package com.fendevik.myzallsteel.entity;

import java.util.List;

/** Reply to a search of goods categories by name. */
public class SearchBreedData extends BaseData {
    private List<DataEntity> data;

    public List<DataEntity> getData() {
        return data;
    }

    public static class DataEntity {
        private String code;
        private String name;

        public String getCode() {
            return code;
        }

        public String getName() {
            return name;
        }
    }
}
