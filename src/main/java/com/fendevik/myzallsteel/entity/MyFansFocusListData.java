/*
 * Holds one page of user rows, each with an id, a name, a portrait address and a follow flag; only
 * the follow flag can change after the row is built, through setFocus.
 */
package com.fendevik.myzallsteel.entity;

import java.util.List;

/** Reply listing users (fans, follows or a user search), one page at a time. */
public class MyFansFocusListData extends BaseData {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private int pageNum;
        private int pages;
        private List<ListBean> list;

        public int getPageNum() {
            return pageNum;
        }

        public int getPages() {
            return pages;
        }

        public List<ListBean> getList() {
            return list;
        }

        public static class ListBean {
            private long id;
            private String name;
            /**
             * Null when absent, since the class adds no default.
             */
            private String portraitUrl;
            /**
             * Whether the current user follows this user; the screen flips it after a follow
             * request.
             */
            private boolean focus;

            public long getId() {
                return id;
            }

            public String getName() {
                return name;
            }

            public String getPortraitUrl() {
                return portraitUrl;
            }

            public boolean isFocus() {
                return focus;
            }

            /**
             * Changes only this in-memory row; nothing here sends the new value anywhere.
             */
            public void setFocus(boolean focus) {
                this.focus = focus;
            }
        }
    }
}
