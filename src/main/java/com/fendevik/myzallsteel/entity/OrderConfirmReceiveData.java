/*
 * Carries only a boolean result; an absent value reads as false, the same as a failure.
 */
package com.fendevik.myzallsteel.entity;

/** Reply to a confirm-receipt request: data is true when it went through. */
public class OrderConfirmReceiveData extends BaseData {
    private boolean data;

    public boolean isData() {
        return data;
    }
}
