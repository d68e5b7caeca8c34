/*
 * Sends order ids as the request's data. setData keeps the caller's array reference, so later
 * changes to that array show in the body.
 */
package com.fendevik.myzallsteel.requestentity;

/**
 * Request body whose data is the array of order ids itself, not an object.
 */
public class ReApplyTakeGoodsDetailData extends BaseRequestData {

    private Long[] data;

    public void setData(Long[] data) {
        this.data = data;
    }
}
