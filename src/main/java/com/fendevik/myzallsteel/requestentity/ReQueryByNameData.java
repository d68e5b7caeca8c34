/*
 * Sends a name with an optional breedCode under data. Which constructor the caller picks decides
 * whether breedCode has a value.
 */
package com.fendevik.myzallsteel.requestentity;

/**
 * Request body whose field names are the JSON keys sent.
 */
public class ReQueryByNameData extends BaseRequestData {

    private DataBean data;

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {

        /**
         * Stays null (left out of the JSON) for the by-name breed and factory searches.
         */
        private String breedCode;
        private String name;

        /**
         * Name-only form, so breedCode keeps its default of null.
         */
        public DataBean(String name) {
            this.name = name;
        }

        public DataBean(String breedCode, String name) {
            this.breedCode = breedCode;
            this.name = name;
        }
    }
}
