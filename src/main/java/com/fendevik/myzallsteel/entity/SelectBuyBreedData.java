/*
 * Holds the user's category choice as plain mutable fields: three code and name pairs for the
 * levels, plus the search pick and a search text. Every field is a String, so the object
 * serializes without extra work.
 */
package com.fendevik.myzallsteel.entity;

import java.io.Serializable;

/**
 * The goods category chosen in SelectBuyBreedActivity: up to three levels, or a search pick or
 * typed keyword. Passed in a Bundle and posted on EventBus.
 */
public class SelectBuyBreedData implements Serializable {
    /**
     * Each level pair is set through its own setters; nothing checks that a code matches its name
     * or that a lower level belongs to the one above, so callers must set them together.
     */
    private String oneCode;
    private String oneName;
    private String twoCode;
    private String twoName;
    /**
     * A choice that stops at level two leaves threeCode and threeName null.
     */
    private String threeCode;
    private String threeName;
    /** Code of the category picked from the search results. */
    private String searchSelCode;
    /** Name of the category picked from the search results, or the typed keyword. */
    private String searchSelName;
    private String searchContent;

    public String getOneCode() {
        return oneCode;
    }

    public void setOneCode(String oneCode) {
        this.oneCode = oneCode;
    }

    public String getOneName() {
        return oneName;
    }

    public void setOneName(String oneName) {
        this.oneName = oneName;
    }

    public String getTwoCode() {
        return twoCode;
    }

    public void setTwoCode(String twoCode) {
        this.twoCode = twoCode;
    }

    public String getTwoName() {
        return twoName;
    }

    public void setTwoName(String twoName) {
        this.twoName = twoName;
    }

    public String getThreeCode() {
        return threeCode;
    }

    public void setThreeCode(String threeCode) {
        this.threeCode = threeCode;
    }

    public String getThreeName() {
        return threeName;
    }

    public void setThreeName(String threeName) {
        this.threeName = threeName;
    }

    public void setSearchSelCode(String searchSelCode) {
        this.searchSelCode = searchSelCode;
    }

    public String getSearchSelName() {
        return searchSelName;
    }

    public void setSearchSelName(String searchSelName) {
        this.searchSelName = searchSelName;
    }

    public String getSearchContent() {
        return searchContent;
    }
}
