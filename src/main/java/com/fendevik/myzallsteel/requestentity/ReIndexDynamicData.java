/*
 * Sends a single topicType number inside the nested entity; because it is a primitive int, it
 * holds 0 unless the setter was called.
 */
package com.fendevik.myzallsteel.requestentity;

/**
 * Request body whose field names are the JSON keys sent.
 */
public class ReIndexDynamicData extends BaseRequestData {

    private DataEntity data;

    public void setData(DataEntity data) {
        this.data = data;
    }

    public static class DataEntity {

        private int topicType;

        public void setTopicType(int topicType) {
            this.topicType = topicType;
        }
    }
}
