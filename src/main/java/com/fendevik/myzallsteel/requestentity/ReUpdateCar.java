/*
 * Sends one change to an item, its id, a count and a selected flag, set on a DataEntity and
 * attached with setData.
 */
package com.fendevik.myzallsteel.requestentity;

/**
 * Request body whose field names are the JSON keys sent.
 */
public class ReUpdateCar extends BaseRequestData {

    private DataEntity data;

    public void setData(DataEntity data) {
        this.data = data;
    }

    public static class DataEntity {

        private Long id;
        /**
         * num and selected hold 0 and false unless set, so set both to send anything but these
         * defaults.
         */
        private int num;
        private boolean selected;

        public void setId(Long id) {
            this.id = id;
        }

        public void setNum(int num) {
            this.num = num;
        }

        public void setSelected(boolean selected) {
            this.selected = selected;
        }
    }
}
