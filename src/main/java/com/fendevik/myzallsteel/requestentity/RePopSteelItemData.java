/*
 * Describes one page of a steel item search. It takes free keywords, location and area names, a
 * city, first and second category codes, material and spec names, a shop id, a search-history
 * category name, and a sort field with its order. The caller sets only the filters it needs on
 * DataEntity and attaches it with setData. Every unset string or shop id stays null.
 */
package com.fendevik.myzallsteel.requestentity;

/**
 * Request body whose field names are the JSON keys sent.
 */
public class RePopSteelItemData extends BaseRequestData {

    private DataEntity data;

    public void setData(DataEntity data) {
        this.data = data;
    }

    public static class DataEntity {

        private String areaName;
        private String city;
        private String firstCategoryCode;
        private String keywords;
        private String locationAreaName;
        private String materialName;
        /**
         * Page number and size are primitives, so they hold 0 unless set.
         */
        private int pageNum;
        private int pageSize;
        private String searchHistoryCategoryName;
        private String secondCategoryCode;
        /**
         * Boxed, so a search that is not limited to one shop leaves it null.
         */
        private Long shopId;
        /**
         * sortField and sortOrder are independent strings, and nothing here checks that they are
         * set together.
         */
        private String sortField;
        private String sortOrder;
        private String specName;

        public void setAreaName(String areaName) {
            this.areaName = areaName;
        }

        public void setCity(String city) {
            this.city = city;
        }

        public void setFirstCategoryCode(String firstCategoryCode) {
            this.firstCategoryCode = firstCategoryCode;
        }

        public void setKeywords(String keywords) {
            this.keywords = keywords;
        }

        public void setLocationAreaName(String locationAreaName) {
            this.locationAreaName = locationAreaName;
        }

        public void setMaterialName(String materialName) {
            this.materialName = materialName;
        }

        public void setPageNum(int pageNum) {
            this.pageNum = pageNum;
        }

        public void setPageSize(int pageSize) {
            this.pageSize = pageSize;
        }

        public void setSearchHistoryCategoryName(String searchHistoryCategoryName) {
            this.searchHistoryCategoryName = searchHistoryCategoryName;
        }

        public void setSecondCategoryCode(String secondCategoryCode) {
            this.secondCategoryCode = secondCategoryCode;
        }

        public void setShopId(Long shopId) {
            this.shopId = shopId;
        }

        public void setSortField(String sortField) {
            this.sortField = sortField;
        }

        public void setSortOrder(String sortOrder) {
            this.sortOrder = sortOrder;
        }

        public void setSpecName(String specName) {
            this.specName = specName;
        }
    }
}
