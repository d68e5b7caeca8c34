/*
 * Carries one pick from the spec, material or factory chooser back to the screen that asked for
 * it. The constructor fixes which of the three lists it came from, and the setters then fill in
 * the category, the chosen option or the typed text before the object is sent. Being Serializable
 * lets the whole object travel in a Bundle.
 */
package com.fendevik.myzallsteel.entity;

import java.io.Serializable;

/**
 * A spec, material or factory chosen in SelectBuyOtherActivity. Passed in a Bundle and posted on
 * EventBus.
 */
public class SelectBuyOtherData implements Serializable {
    /** 1 spec, 2 material, 3 factory. */
    private int type;
    /** Category the spec or material list is asked for. */
    private String breedCode;
    /** The option picked from a list. */
    private String name;
    /** The text typed when no option was picked. */
    private String searchContent;

    /**
     * type has no setter, so it stays as given here; a receiver can branch on getType() to know
     * which of its fields to fill.
     */
    public SelectBuyOtherData(int type) {
        this.type = type;
    }

    public int getType() {
        return type;
    }

    public String getBreedCode() {
        return breedCode;
    }

    public void setBreedCode(String breedCode) {
        this.breedCode = breedCode;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getSearchContent() {
        return searchContent;
    }

    public void setSearchContent(String searchContent) {
        this.searchContent = searchContent;
    }
}
