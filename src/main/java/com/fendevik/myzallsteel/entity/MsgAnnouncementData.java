/*
 * Holds one page of announcements: pageNum and pages in DataEntity place the page and list holds
 * the rows, each an id, title, content and show time.
 */
package com.fendevik.myzallsteel.entity;

import java.util.List;

/** Reply to queryNoticeService: one page of announcements. */
public class MsgAnnouncementData extends BaseData {

    private DataEntity data;

    public DataEntity getData() {
        return data;
    }

    public static class DataEntity {

        private int pageNum;
        private int pages;
        private List<ListEntity> list;

        public int getPageNum() {
            return pageNum;
        }

        public int getPages() {
            return pages;
        }

        public List<ListEntity> getList() {
            return list;
        }

        public static class ListEntity {

            private long id;
            private String title;
            /**
             * Content is plain text held as given; nothing here trims or shortens it.
             */
            private String content;
            /**
             * Primitive long, so an unset show time reads 0 rather than null.
             */
            private long showTime;

            public long getId() {
                return id;
            }

            public String getTitle() {
                return title;
            }

            public String getContent() {
                return content;
            }

            public long getShowTime() {
                return showTime;
            }
        }
    }
}
