/*
 * Sends a list of cart entries in the carts list of DataEntity, each an id paired with a num.
 */
package com.fendevik.myzallsteel.requestentity;

import java.util.List;

/**
 * Request body whose field names are the JSON keys sent.
 */
public class ReCarInfoData extends BaseRequestData {

    private DataEntity data;

    public void setData(DataEntity data) {
        this.data = data;
    }

    public static class DataEntity {

        private List<CartsEntity> carts;

        public void setCarts(List<CartsEntity> carts) {
            this.carts = carts;
        }

        public static class CartsEntity {

            private Long id;
            private int num;

            /**
             * This is the only constructor, so an entry is always built with both values and has
             * no setters to change them afterwards; the id may still be null.
             */
            public CartsEntity(Long id, int num) {
                this.id = id;
                this.num = num;
            }
        }
    }
}
