/*
 * Maps one search over three kinds of content at once: messageResult for fast news, articleResult
 * for articles and topicResult for topics. Each section has its own count and its own list, so a
 * screen can show the sections separately. Any of the three may be null if the reply leaves it
 * out. Every value is read-only and comes from the parsed reply. The item types of the sections
 * have different fields even where their names look alike, so read each section with its own item
 * class.
 */
package com.fendevik.myzallsteel.entity;

import java.util.List;

/** Reply to the search-everything query on the find page: fast news, articles and topics. */
public class FindSearchAllData extends BaseData {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        /**
         * Check each section for null before reading its count or list.
         */
        private MessageResultBean messageResult;
        private ArticleResultBean articleResult;
        private TopicResultBean topicResult;

        public MessageResultBean getMessageResult() {
            return messageResult;
        }

        public ArticleResultBean getArticleResult() {
            return articleResult;
        }

        public TopicResultBean getTopicResult() {
            return topicResult;
        }

        public static class MessageResultBean {

            /**
             * The count is a separate field, not taken from list.size(), so nothing makes it equal
             * to the number of entries in the list.
             */
            private int count;
            private List<ListBeanXX> list;

            public int getCount() {
                return count;
            }

            public List<ListBeanXX> getList() {
                return list;
            }

            public static class ListBeanXX {

                private String content;
                /**
                 * It is a raw long; no date conversion happens here.
                 */
                private long createTime;
                private String originalTitle;
                private String originalUrl;

                public String getContent() {
                    return content;
                }

                public long getCreateTime() {
                    return createTime;
                }

                public String getOriginalTitle() {
                    return originalTitle;
                }

                public String getOriginalUrl() {
                    return originalUrl;
                }
            }
        }

        public static class ArticleResultBean {

            private int count;
            private List<ListBean> list;

            public int getCount() {
                return count;
            }

            public List<ListBean> getList() {
                return list;
            }

            public static class ListBean {

                /**
                 * This is a primitive long, so an absent id reads as 0.
                 */
                private long id;
                private String title;
                /**
                 * publishTime is a raw long, like the other times in this reply.
                 */
                private long publishTime;
                private String source;
                /**
                 * It is a primitive, so an absent count reads as 0.
                 */
                private int readNum;
                private String appLogo;

                public long getId() {
                    return id;
                }

                public String getTitle() {
                    return title;
                }

                public long getPublishTime() {
                    return publishTime;
                }

                public String getSource() {
                    return source;
                }

                public int getReadNum() {
                    return readNum;
                }

                public String getAppLogo() {
                    return appLogo;
                }
            }
        }

        public static class TopicResultBean {

            private int count;
            private List<ListBeanX> list;

            public int getCount() {
                return count;
            }

            public List<ListBeanX> getList() {
                return list;
            }

            public static class ListBeanX {

                private long id;
                /**
                 * The field and its getter share this spelling. Keep it as it is, because with no
                 * setters the field is filled by its name when the reply is parsed.
                 */
                private String titile;
                private String content;
                /**
                 * creatorId is a primitive long, so an absent creator reads as 0 and cannot be
                 * told apart from an id of 0.
                 */
                private long creatorId;
                private String creator;
                private String creatorPortrait;
                /**
                 * It is a raw long, with no conversion here.
                 */
                private long createTime;
                private String logoUrl;
                /**
                 * goodsNum and commentNum are ints, left at 0 when the reply omits them.
                 */
                private int goodsNum;
                private int commentNum;
                /** Whether the signed-in user follows the creator. */
                private boolean focus;

                public long getId() {
                    return id;
                }

                public String getTitile() {
                    return titile;
                }

                public String getContent() {
                    return content;
                }

                public long getCreatorId() {
                    return creatorId;
                }

                public String getCreator() {
                    return creator;
                }

                public String getCreatorPortrait() {
                    return creatorPortrait;
                }

                public long getCreateTime() {
                    return createTime;
                }

                public String getLogoUrl() {
                    return logoUrl;
                }

                public int getGoodsNum() {
                    return goodsNum;
                }

                public int getCommentNum() {
                    return commentNum;
                }

                public boolean getFocus() {
                    return focus;
                }
            }
        }
    }
}
