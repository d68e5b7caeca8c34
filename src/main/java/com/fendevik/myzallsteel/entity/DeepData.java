/*
 * Maps a reply whose data is a list directly. Each entry is a topic description with its creation
 * time as a long.
 */
package com.fendevik.myzallsteel.entity;

import java.util.List;

/** Reply to getDeepMessageService. */
public class DeepData extends BaseData {

    private List<DataEntity> data;

    public List<DataEntity> getData() {
        return data;
    }

    public static class DataEntity {

        private String topicDescribe;
        /**
         * It is kept as a raw long; any formatting into a date is up to the reader.
         */
        private long createTime;

        public String getTopicDescribe() {
            return topicDescribe;
        }

        public long getCreateTime() {
            return createTime;
        }
    }
}
