/*
 * One row of a flat fast news list for the multi-item adapter of the BaseRecyclerViewAdapterHelper
 * library. A row is either a date header or a news item. The kind is fixed by the constructor and
 * has no setter, so a row never changes kind after creation. Everything else is filled through
 * setters: a header needs only setDate, and an item needs the content, time, type, original link
 * and attachment setters. Its fields match ZFastNewsListData's per-item fields, so each day there
 * can become one header row followed by one row per item.
 */
package com.fendevik.myzallsteel.entity;

import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.util.List;

/** One row of the fast news list: a date header (item type 1) or a news item (item type 2). */
public class ZFastInformationData implements MultiItemEntity {
    private int itemType;
    /** Day of a header row, "yyyy-MM-dd". */
    private String date;
    private String content;
    private String title;
    /**
     * Primitive, so an item whose time was never set reads 0.
     */
    private long createTime;
    /** 1 steel, 2 headlines, 3 raw materials, 4 steel mills. */
    private int type;
    private String originalTitle;
    private String originalUrl;
    private List<FindFastNewsListData.DataBean.TopicFilesBean> topicFiles;
    /** True for the first item under a date header. */
    private boolean first;

    /**
     * Sets only the row kind. Every other field stays null, 0 or false until its setter runs. For
     * example, new ZFastInformationData(1) followed by setDate("2020-01-01") makes a header row.
     */
    public ZFastInformationData(int itemType) {
        this.itemType = itemType;
    }

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public long getCreateTime() {
        return createTime;
    }

    public void setCreateTime(long createTime) {
        this.createTime = createTime;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getOriginalTitle() {
        return originalTitle;
    }

    public void setOriginalTitle(String originalTitle) {
        this.originalTitle = originalTitle;
    }

    public String getOriginalUrl() {
        return originalUrl;
    }

    public void setOriginalUrl(String originalUrl) {
        this.originalUrl = originalUrl;
    }

    public List<FindFastNewsListData.DataBean.TopicFilesBean> getTopicFiles() {
        return topicFiles;
    }

    public void setTopicFiles(List<FindFastNewsListData.DataBean.TopicFilesBean> topicFiles) {
        this.topicFiles = topicFiles;
    }

    public boolean isFirst() {
        return first;
    }

    public void setFirst(boolean first) {
        this.first = first;
    }

    /**
     * The adapter calls this to choose the layout for each row. It returns the value passed to the
     * constructor, 1 or 2.
     */
    @Override
    public int getItemType() {
        return itemType;
    }
}
