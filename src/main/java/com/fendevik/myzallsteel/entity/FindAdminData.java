/*
 * Maps a list of admins, each with a boxed id and a name. A missing data list stays null.
 */
package com.fendevik.myzallsteel.entity;

import java.util.List;

/** Reply to the admin query of MySelectDealDialog (parsed by the dialog itself). */
public class FindAdminData extends BaseData {

    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {

        /**
         * This is a boxed Long, so it can be null and should be compared with equals.
         */
        private Long id;
        private String name;

        public Long getId() {
            return id;
        }

        public String getName() {
            return name;
        }
    }
}
