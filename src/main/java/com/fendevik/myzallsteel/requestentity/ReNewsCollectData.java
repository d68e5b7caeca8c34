/*
 * Carries one article id, supplied to the nested bean's constructor and fixed afterwards, since
 * the bean has no setter.
 */
package com.fendevik.myzallsteel.requestentity;

/**
 * Request body whose field names are the JSON keys sent.
 */
public class ReNewsCollectData extends BaseRequestData {

    private DataBean data;

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {

        private Long articleId;

        public DataBean(Long articleId) {
            this.articleId = articleId;
        }
    }
}
