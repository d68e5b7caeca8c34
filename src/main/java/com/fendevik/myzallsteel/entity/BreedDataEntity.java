/*
 * Plain row, not a reply envelope: a long indexTime and three text values that are read through
 * getters only.
 */
package com.fendevik.myzallsteel.entity;

/** One row of a price or PMI index table. */
public class BreedDataEntity {

    private long indexTime;
    private String index;
    private String amount;
    private String percent;

    public long getIndexTime() {
        return indexTime;
    }

    public String getIndex() {
        return index;
    }

    public String getAmount() {
        return amount;
    }

    public String getPercent() {
        return percent;
    }
}
