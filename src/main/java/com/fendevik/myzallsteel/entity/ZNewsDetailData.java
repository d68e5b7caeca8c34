/*
 * Holds one news article: title, source, channel, publish time, editor, two flags for the current
 * user, and the HTML body nested one level deeper in articleContentDTO. All values are read-only.
 */
package com.fendevik.myzallsteel.entity;

/** Reply giving one news article. */
public class ZNewsDetailData extends BaseData {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private String title;
        private String source;
        /**
         * Boxed, so a missing channel keeps null. Unboxing it to a long would throw
         * NullPointerException.
         */
        private Long channelId;
        /** Milliseconds since the epoch. */
        private long publishTime;
        /**
         * Primitive, so a missing editor id reads 0.
         */
        private long editorId;
        private String editorName;
        /** Whether the current user praised the article. */
        private boolean good;
        /** Whether the current user collected the article. */
        private boolean collection;
        /**
         * Null when the reply omits it. In that case getArticleContentDTO().getContent() throws
         * NullPointerException, so check the wrapper before reading the HTML.
         */
        private ArticleContentDTOBean articleContentDTO;

        public String getTitle() {
            return title;
        }

        public String getSource() {
            return source;
        }

        public Long getChannelId() {
            return channelId;
        }

        public long getPublishTime() {
            return publishTime;
        }

        public long getEditorId() {
            return editorId;
        }

        public String getEditorName() {
            return editorName;
        }

        public boolean isGood() {
            return good;
        }

        public boolean isCollection() {
            return collection;
        }

        public ArticleContentDTOBean getArticleContentDTO() {
            return articleContentDTO;
        }

        public static class ArticleContentDTOBean {
            /** The article as HTML. */
            private String content;

            public String getContent() {
                return content;
            }
        }
    }
}
