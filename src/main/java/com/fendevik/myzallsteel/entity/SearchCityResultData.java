/*
 * Holds a city name and the start and end of the matched span, all fixed at construction.
 */
package com.fendevik.myzallsteel.entity;

/** A city found by the city search, with the span of it that matched the keyword. */
public class SearchCityResultData {
    private String cityName;
    /**
     * Inclusive; for keyword "jing" in "Nanjing" the span is 3 to 7, and substring(3, 7) gives the
     * match back.
     */
    private int startIndex;
    /** Exclusive. */
    private int endIndex;

    public SearchCityResultData(String cityName, int startIndex, int endIndex) {
        this.cityName = cityName;
        this.startIndex = startIndex;
        this.endIndex = endIndex;
    }

    public String getCityName() {
        return cityName;
    }

    public int getStartIndex() {
        return startIndex;
    }

    public int getEndIndex() {
        return endIndex;
    }
}
