/*
 * Carries a tag choice from the more-tags screen back to where it came from: the kind of tags, the
 * layout they belong to, and the chosen tags as one string. It is not Serializable, so it can
 * travel as an in-memory event but not inside a Bundle.
 */
package com.fendevik.myzallsteel.entity;

/** Tags chosen on FilterSteel3MoreActivity, posted back to the filter screen. */
public class FilterSteelMore {

    /** 1: spec tags; other values: material tags. */
    private int type;
    /** Index of the FilterSteelLayout the tags belong to. */
    private int index;
    private String selTags;

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public int getIndex() {
        return index;
    }

    public void setIndex(int index) {
        this.index = index;
    }

    public String getSelTags() {
        return selTags;
    }

    public void setSelTags(String selTags) {
        this.selTags = selTags;
    }
}
