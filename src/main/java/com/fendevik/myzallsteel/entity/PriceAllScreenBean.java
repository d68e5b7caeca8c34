/*
 * Serializable bean of fifteen String fields: maximum, minimum and average values with their
 * percents and rise-or-fall figures, a start and end time, and four further text fields. It does
 * not extend BaseData and holds no logic, so every value, numbers and times included, is kept as
 * text exactly as it was set.
 */
package com.fendevik.myzallsteel.entity;

import java.io.Serializable;

/**
 * No serialVersionUID is declared, so the runtime computes one from the class shape, and adding or
 * removing a field changes it.
 */
public class PriceAllScreenBean implements Serializable{
    /**
     * The values are not derived from one another; setting maxVal does not update maxPercent or
     * maxRiseFall, so callers must set each related field themselves.
     */
    private String maxVal;
    private String minVal;
    private String avgVal;
    private String maxPercent;
    private String minPercent;
    private String avgPercent;
    private String minRiseFall;
    private String avgRiseFall;
    private String maxRiseFall;
    /**
     * startTime and endTime are not parsed here, so their format is whatever the setter was given.
     * Comparing them as text orders them correctly only for fixed-width formats that put the most
     * significant part first.
     */
    private String startTime;
    private String endTime;
    /**
     * calStr, currentStr, compareYearNormal and jsDataStr are opaque text to this class, which
     * neither parses nor checks them.
     */
    private String calStr;
    private String currentStr;
    private String compareYearNormal;
    private String jsDataStr;

    public String getAvgPercent() {
        return avgPercent;
    }

    public String getAvgRiseFall() {
        return avgRiseFall;
    }

    public String getAvgVal() {
        return avgVal;
    }

    public String getCalStr() {
        return calStr;
    }

    public String getCompareYearNormal()
    {
        return compareYearNormal;
    }

    public String getCurrentStr()
    {
        return currentStr;
    }

    public String getEndTime() {
        return endTime;
    }

    public String getJsDataStr()
    {
        return jsDataStr;
    }

    public String getMaxPercent() {
        return maxPercent;
    }

    public String getMaxRiseFall() {
        return maxRiseFall;
    }

    public String getMaxVal() {
        return maxVal;
    }

    public String getMinPercent() {
        return minPercent;
    }

    public String getMinRiseFall() {
        return minRiseFall;
    }

    public String getMinVal() {
        return minVal;
    }

    public String getStartTime() {
        return startTime;
    }

    public void setAvgPercent(String avgPercent) {
        this.avgPercent = avgPercent;
    }

    public void setAvgRiseFall(String avgRiseFall) {
        this.avgRiseFall = avgRiseFall;
    }

    public void setAvgVal(String avgVal) {
        this.avgVal = avgVal;
    }

    public void setCalStr(String calStr) {
        this.calStr = calStr;
    }

    public void setCompareYearNormal(String compareYearNormal)
    {
        this.compareYearNormal = compareYearNormal;
    }

    public void setCurrentStr(String currentStr)
    {
        this.currentStr = currentStr;
    }

    public void setEndTime(String endTime) {
        this.endTime = endTime;
    }

    public void setJsDataStr(String jsDataStr)
    {
        this.jsDataStr = jsDataStr;
    }

    public void setMaxPercent(String maxPercent) {
        this.maxPercent = maxPercent;
    }

    public void setMaxRiseFall(String maxRiseFall) {
        this.maxRiseFall = maxRiseFall;
    }

    public void setMaxVal(String maxVal) {
        this.maxVal = maxVal;
    }

    public void setMinPercent(String minPercent) {
        this.minPercent = minPercent;
    }

    public void setMinRiseFall(String minRiseFall) {
        this.minRiseFall = minRiseFall;
    }

    public void setMinVal(String minVal) {
        this.minVal = minVal;
    }

    public void setStartTime(String startTime) {
        this.startTime = startTime;
    }
}
