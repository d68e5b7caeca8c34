/*
 * Holds the new request's id as a bare long; an absent id reads as 0.
 */
package com.fendevik.myzallsteel.entity;

/** Reply to publishing a purchase request: the id of the new request. */
public class RequestBuyResultData extends BaseData {
    private long data;

    public long getData() {
        return data;
    }
}
