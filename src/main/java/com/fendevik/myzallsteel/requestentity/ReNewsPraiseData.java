/*
 * Sends an article id with a type number; the id is boxed and may stay null, while type defaults
 * to 0.
 */
package com.fendevik.myzallsteel.requestentity;

/**
 * Request body whose field names are the JSON keys sent.
 */
public class ReNewsPraiseData extends BaseRequestData {

    private DataBean data;

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {

        private Long articleId;
        private int type;

        public void setArticleId(Long articleId) {
            this.articleId = articleId;
        }

        public void setType(int type) {
            this.type = type;
        }
    }
}
