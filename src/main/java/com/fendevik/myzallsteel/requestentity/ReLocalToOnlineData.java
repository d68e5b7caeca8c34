/*
 * Sends a list of id and quantity entries as data with no wrapping object; each entry is filled
 * through its two setters.
 */
package com.fendevik.myzallsteel.requestentity;

import java.util.List;

/**
 * Request body whose field names are the JSON keys sent.
 */
public class ReLocalToOnlineData extends BaseRequestData {

    private List<DataEntity> data;

    public void setData(List<DataEntity> data) {
        this.data = data;
    }

    public static class DataEntity {

        private Long id;
        private int num;

        public void setId(Long id) {
            this.id = id;
        }

        public void setNum(int num) {
            this.num = num;
        }
    }
}
