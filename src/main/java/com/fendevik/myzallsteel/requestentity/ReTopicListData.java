/*
 * Asks for a page of topics, narrowed by the optional creatorId, type and word, which stay null
 * unless their setters run; pageNum and pageSize are ints that default to 0.
 */
package com.fendevik.myzallsteel.requestentity;

/**
 * Request body whose field names are the JSON keys sent.
 */
public class ReTopicListData extends BaseRequestData {

    private DataEntity data;

    public void setData(DataEntity data) {
        this.data = data;
    }

    public static class DataEntity {

        private Long creatorId;
        private int pageNum;
        private int pageSize;
        /**
         * Boxed unlike the paging fields, so leaving it unset keeps it null rather than 0.
         */
        private Integer type;
        private String word;

        public void setCreatorId(Long creatorId) {
            this.creatorId = creatorId;
        }

        public void setPageNum(int pageNum) {
            this.pageNum = pageNum;
        }

        public void setPageSize(int pageSize) {
            this.pageSize = pageSize;
        }

        public void setType(Integer type) {
            this.type = type;
        }

        public void setWord(String word) {
            this.word = word;
        }
    }
}
