/*
 * Reply whose data is a bare list of news channels, each a boxed Long id and a name. The id is
 * null when absent.
 */
package com.fendevik.myzallsteel.entity;

import java.util.List;

/** Reply listing the news channels. */
public class ZNewsChannelData extends BaseData {
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {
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
