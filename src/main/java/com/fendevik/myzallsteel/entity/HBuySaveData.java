/*
 * Holds the saved id as a primitive long, so an unset value reads 0.
 */
package com.fendevik.myzallsteel.entity;

/** Reply to helpBuyService: the id of the saved help-buy request. */
public class HBuySaveData extends BaseData {

    private long data;

    public long getData() {
        return data;
    }
}
