/*
 * Reply entity for banners: each entry pairs a picture with a link whose meaning depends on
 * linkType, and may be limited by a permission code.
 */
package com.fendevik.myzallsteel.entity;

import java.util.List;

/** Reply to queryBannerService / queryFoundBannerService. */
public class BannerData extends BaseData {

    private List<DataEntity> data;

    public List<DataEntity> getData() {
        return data;
    }

    public static class DataEntity {

        private String pictureUrl;
        /** Type 1: link is a web address; type 0: link names an app screen ("1", "2", ...). */
        private int linkType;
        private String link;
        /** Permission code the reader must hold; null when the banner is open to all. */
        private Integer permission;

        public String getPictureUrl() {
            return pictureUrl;
        }

        public int getLinkType() {
            return linkType;
        }

        public String getLink() {
            return link;
        }

        public Integer getPermission() {
            return permission;
        }
    }
}
