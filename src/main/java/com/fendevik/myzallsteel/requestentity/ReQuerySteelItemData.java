/*
 * Carries the filters and paging for a search: keywords, two category codes, area, material and
 * spec names, a price range and an optional type. All of them are nested under data and set one at
 * a time.
 */
package com.fendevik.myzallsteel.requestentity;

/**
 * Request body whose field names are the JSON keys sent.
 */
public class ReQuerySteelItemData extends BaseRequestData {

    private DataEntity data;

    public void setData(DataEntity data) {
        this.data = data;
    }

    public static class DataEntity {

        private String areaName;
        private String firstCategoryCode;
        private String keywords;
        private String materialName;
        /**
         * The price bounds are boxed Long and stay null unless set, so a caller can fill one bound
         * without the other. For example, calling only setMinPrice leaves maxPrice null.
         */
        private Long maxPrice;
        private Long minPrice;
        /**
         * The paging values are primitives that default to 0. Unlike the other filters, they can
         * never be null.
         */
        private int pageNum;
        private int pageSize;
        private String secondCategoryCode;
        private String specName;
        /**
         * A boxed Integer, so it stays null unless setType is called.
         */
        private Integer type;

        public void setAreaName(String areaName) {
            this.areaName = areaName;
        }

        public void setFirstCategoryCode(String firstCategoryCode) {
            this.firstCategoryCode = firstCategoryCode;
        }

        public void setKeywords(String keywords) {
            this.keywords = keywords;
        }

        public void setMaterialName(String materialName) {
            this.materialName = materialName;
        }

        public void setMaxPrice(Long maxPrice) {
            this.maxPrice = maxPrice;
        }

        public void setMinPrice(Long minPrice) {
            this.minPrice = minPrice;
        }

        public void setPageNum(int pageNum) {
            this.pageNum = pageNum;
        }

        public void setPageSize(int pageSize) {
            this.pageSize = pageSize;
        }

        public void setSecondCategoryCode(String secondCategoryCode) {
            this.secondCategoryCode = secondCategoryCode;
        }

        public void setSpecName(String specName) {
            this.specName = specName;
        }

        public void setType(Integer type) {
            this.type = type;
        }
    }
}
