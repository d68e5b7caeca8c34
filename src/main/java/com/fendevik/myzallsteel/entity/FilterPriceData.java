/*
 * Holds one fixed price range for the filter list. The constructor sets every value, and min, max
 * and label have no setters, so a range never changes after it is built.
 */
package com.fendevik.myzallsteel.entity;

import java.io.Serializable;

/** A price range offered on the preference filter. */
public class FilterPriceData implements Serializable {

    /**
     * The bounds are whole numbers held in longs, and nothing checks that minPrice is at most
     * maxPrice.
     */
    private long minPrice;
    private long maxPrice;
    /** The label shown, also used to match the range chosen before. */
    private String showDetail;
    private boolean check;

    public FilterPriceData(long minPrice, long maxPrice, String showDetail, boolean check) {
        this.minPrice = minPrice;
        this.maxPrice = maxPrice;
        this.showDetail = showDetail;
        this.check = check;
    }

    public long getMinPrice() {
        return minPrice;
    }

    public long getMaxPrice() {
        return maxPrice;
    }

    public String getShowDetail() {
        return showDetail;
    }
}
