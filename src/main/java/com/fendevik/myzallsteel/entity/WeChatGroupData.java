/*
 * Holds the WeChat groups available for fast news, nested as data.list. Each group carries a
 * server id and name, plus a checked flag that exists only on the client. The flag is the one
 * mutable field, so a picker can record the user's choices on the objects it already holds.
 */
package com.fendevik.myzallsteel.entity;

import java.util.List;

/** Reply listing the WeChat groups fast news can be sent to. */
public class WeChatGroupData extends BaseData {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private List<ListBean> list;

        public List<ListBean> getList() {
            return list;
        }

        public static class ListBean {
            /**
             * Boxed, so a group without an id in the reply keeps null.
             */
            private Long id;
            private String groupName;
            /** Not sent by the server: whether the user picked the group. */
            private boolean checked;

            public Long getId() {
                return id;
            }

            public String getGroupName() {
                return groupName;
            }

            public boolean isChecked() {
                return checked;
            }

            /**
             * Changes only the local flag. It starts false for every parsed group unless the reply
             * happens to contain the same key.
             */
            public void setChecked(boolean checked) {
                this.checked = checked;
            }
        }
    }
}
