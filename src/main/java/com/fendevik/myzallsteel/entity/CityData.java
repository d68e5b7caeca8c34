/*
 * One row type for a sectioned city list. getItemType returns the stored itemType, so the
 * multi-type adapter picks the header or the city layout for each row.
 */
package com.fendevik.myzallsteel.entity;

import com.chad.library.adapter.base.entity.MultiItemEntity;

/** An entry of the city list: a letter head (itemType 1) or a city (itemType 2). */
public class CityData implements MultiItemEntity {

    /**
     * It stays 0 unless set, and 0 matches neither a header nor a city.
     */
    private int itemType;
    private String name;
    /** Pinyin initial; read directly by HomeCityAdapter. */
    public String pys;

    public String getName() {
        return name;
    }

    public String getPys() {
        return pys;
    }

    @Override
    public int getItemType() {
        return itemType;
    }
}
