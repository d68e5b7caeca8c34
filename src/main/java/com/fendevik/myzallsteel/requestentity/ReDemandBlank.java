/*
 * Sends four String fields in data: name, phone, position and title. Here position is text, unlike
 * the int position in ReApplyTakeGoodsData.
 */
package com.fendevik.myzallsteel.requestentity;

/**
 * Request body whose field names are the JSON keys sent.
 */
public class ReDemandBlank extends BaseRequestData {

    private DataEntity data;

    /**
     * Null until setData is called, so until then the body carries no DataEntity.
     */
    public void setData(DataEntity data) {
        this.data = data;
    }

    public static class DataEntity {

        private String name;
        private String phone;
        private String position;
        private String title;

        public void setName(String name) {
            this.name = name;
        }

        public void setPhone(String phone) {
            this.phone = phone;
        }

        public void setPosition(String position) {
            this.position = position;
        }

        public void setTitle(String title) {
            this.title = title;
        }
    }
}
