/*
 * Holds the city list as CityData items directly under data, with no paging.
 */
package com.fendevik.myzallsteel.entity;

import java.util.List;

/** Reply listing the cities offered by the city pickers. */
public class QueryCityData extends BaseData {
    private List<CityData> data;

    public List<CityData> getData() {
        return data;
    }
}
