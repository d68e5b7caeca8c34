/*
 * Carries one selection as three name/code pairs (one, two, three), plus a unit for the third
 * level, a selected flag and a search string, and can be serialized through java.io.Serializable.
 * Its fields line up with one entry at each of the three levels of PriceThreeJsonData, where only
 * the last level has a unit.
 */
package com.fendevik.myzallsteel.entity;

import java.io.Serializable;

public class PriceThreeBean implements Serializable {
    private String oneName;
    private String oneCode;
    private String twoName;
    private String twoCode;
    private String threeName;
    private String threeCode;
    private String threeUnit;
    /**
     * Starts false. Its accessors are isSelect() and setSelect(boolean), not getIsSelect.
     */
    private boolean isSelect;
    /**
     * Stored as given and never derived from the names or codes, so nothing here keeps it in step
     * with them.
     */
    private String searchStr;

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

    public String getSearchStr() {
        return searchStr;
    }

    public void setSearchStr(String searchStr) {
        this.searchStr = searchStr;
    }

    public boolean isSelect() {
        return isSelect;
    }

    public void setSelect(boolean select) {
        isSelect = select;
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

    public String getThreeUnit() {
        return threeUnit;
    }

    public void setThreeUnit(String threeUnit) {
        this.threeUnit = threeUnit;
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
}
