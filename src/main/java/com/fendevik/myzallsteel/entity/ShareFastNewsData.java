/*
 * Bundles a fast-news item's text, display time and pictures so that a share view can be built
 * from one object. The caller fills everything through setters; nothing here reads a reply. The
 * picture rows reuse the fast-news list reply's file type, so a list item's files can be passed
 * straight in.
 */
package com.fendevik.myzallsteel.entity;

import java.util.List;

/** What a fast-news share shows: the text, its time and its pictures. */
public class ShareFastNewsData {
    private String content;
    /** Already formatted for display. */
    private String time;
    /** Pictures; may be null. */
    private List<FindFastNewsListData.DataBean.TopicFilesBean> urlList;

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public List<FindFastNewsListData.DataBean.TopicFilesBean> getUrlList() {
        return urlList;
    }

    /**
     * Stores the reference it is given, so later changes to that list show through this object.
     */
    public void setUrlList(List<FindFastNewsListData.DataBean.TopicFilesBean> urlList) {
        this.urlList = urlList;
    }
}
