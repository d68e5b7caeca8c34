/*
 * Wraps two Long ids, id and changeId, under data. Both are boxed, so one can be set while the
 * other stays null.
 */
package com.fendevik.myzallsteel.requestentity;

/**
 * Request body whose field names are the JSON keys sent.
 */
public class ReTakeGoodsDetailData extends BaseRequestData {

    private DataBean data;

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {

        private Long changeId;
        private Long id;

        public void setChangeId(Long changeId) {
            this.changeId = changeId;
        }

        public void setId(Long id) {
            this.id = id;
        }
    }
}
