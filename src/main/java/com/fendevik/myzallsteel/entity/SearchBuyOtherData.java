/*
 * Holds name-only matches in a flat list; specs, materials and factories all share this one shape.
 */
package com.fendevik.myzallsteel.entity;

import java.util.List;

/** Reply to a search of specs, materials or factories by name. */
public class SearchBuyOtherData extends BaseData {
    private List<DataEntity> data;

    public List<DataEntity> getData() {
        return data;
    }

    public static class DataEntity {
        private String name;

        public String getName() {
            return name;
        }
    }
}
